/*
 * Reads a Planpackage from the launching intent and fills the plan name, price and doctor limit
 * texts. It then lists getPlanOptions in a vertical RecyclerView through ViewPlanAdapter. The back
 * arrow behaves like the system back button.
 */
package com.galdatro.drlivepatient;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.adapter.ViewPlanAdapter;
import com.galdatro.drlivepatient.response.Planpackage;

/**
 * Shows one plan package passed by PlanFragments under "PLAN_DETAIL": name, price, doctor limit
 * and its consultation options.
 */
public class ViewPlanDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_plan_details);
        // The sender must have put a Planpackage under this key, because every line below reads
        // from it. When getDoctor_limit_min is null, tv_doctor_limit keeps its layout text.
        Planpackage planpackage = getIntent().getParcelableExtra("PLAN_DETAIL");

        ((TextView) findViewById(R.id.tv_plan_name)).setText(planpackage.getPlanName());
        ((TextView) findViewById(R.id.tv_amount)).setText(planpackage.getPlanPrice());
        // Shown as "min-max", as on MyPlanDetailActivity, when a minimum is given.
        if (planpackage.getDoctor_limit_min() != null) {
            ((TextView) findViewById(R.id.tv_doctor_limit)).setText(planpackage.getDoctor_limit_min() + "-" + planpackage.getDoctor_limit_max());
        }
        RecyclerView recy_options = findViewById(R.id.recy_options);
        recy_options.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The options list is passed to the adapter as the parcel returns it.
        recy_options.setAdapter(new ViewPlanAdapter(this, planpackage.getPlanOptions()));

        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
    }
}
