/*
 * Displays one plan passed in by MyPlanActivty. It reads the Myplan from the intent extra under
 * MyPlanActivty.PLAN_DETAIL, copies its name, amount, creation time and doctor limits into fields,
 * and lists its plan details in a vertical RecyclerView. initView must run before recyclerDataSet
 * and setData, because both write into the views it looks up.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.adapter.PlanDetailAdapter;
import com.galdatro.drlivepatient.response.Myplan;
import com.galdatro.drlivepatient.response.PlanDetails;

import java.util.List;

public class MyPlanDetailActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Null when the plan carries no details; in that case the adapter is built with null.
     */
    private List<PlanDetails> mPlanDetailsList;
    private PlanDetailAdapter mAdapter;

    private RecyclerView recyclerViewPlan;

    private TextView tv_planName,tv_purchasedon,tv_planAmount,tv_date_range;
    private Myplan mPlan=null;

    private String planName,planAmount,created_at,plan_max_limit,plan_min_limit,purchasedOn;

    private ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_details);
        initView();
        Intent intent=getIntent();
        if(intent!=null){
            // The extra was stored with putExtra as a serializable Myplan, so it is read back with
            // getSerializableExtra and cast.
            mPlan = (Myplan) intent.getSerializableExtra(MyPlanActivty.PLAN_DETAIL);
             planName = mPlan.getPlanName();
             planAmount=mPlan.getAmount();
             created_at=mPlan.getCreatedAt();
             plan_max_limit = mPlan.getDoctor_limit_max();
             plan_min_limit = mPlan.getDoctor_limit_min();

            if(mPlan.getPlanDetails()!=null) {
                mPlanDetailsList = mPlan.getPlanDetails();
            }
        }
        recyclerDataSet();
        setData();
    }

    private void setData() {

        tv_planName.setText(planName);
        tv_planAmount.setText(planAmount);
        tv_purchasedon.setText(created_at);
        // The range is shown as min and max joined by a dash, so limits "2" and "5" give "2-5";
        // when the minimum is null the text view keeps its layout value.
        if(plan_min_limit!= null) {

            tv_date_range.setText(plan_min_limit + "-" + plan_max_limit);
        }
    }

    private void initView() {

        tv_planName = findViewById(R.id.tv_plan_name);
        tv_purchasedon = findViewById(R.id.tv_plan_purchased_on);
        tv_planAmount = findViewById(R.id.tv_amount);
        recyclerViewPlan = findViewById(R.id.recyclerview_plan);
        tv_date_range = findViewById(R.id.prchd);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);

    }

    void recyclerDataSet(){
        mAdapter = new PlanDetailAdapter(this, mPlanDetailsList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewPlan.setLayoutManager(mLayoutManager);
        recyclerViewPlan.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {

        // The back arrow is the only view registered with this listener, and it leaves the screen
        // through the normal back handling.
        if(v.getId() == R.id.img_back){
            onBackPressed();
        }
    }
}
