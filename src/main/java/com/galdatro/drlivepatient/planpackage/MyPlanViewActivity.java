/*
 * Full-screen vertical list of the user's plans with a back button. Tapping a plan opens
 * MyPlanViewDetailsActivity with that plan as the "Details" extra. The list is requested in
 * onResume, so it loads on first display and refreshes each time the screen returns to the
 * foreground. The request uses the token and language from SharedPreferenceWriter and runs only
 * when InternetCheck reports a connection. The loading dialog is dismissed on the success,
 * error-status and failure paths.
 */
package com.galdatro.drlivepatient.planpackage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.adapter.MyPlanNewAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.MyPlanNew;
import com.galdatro.drlivepatient.response.MyPlanNewResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPlanViewActivity extends AppCompatActivity implements View.OnClickListener, MyPlanNewAdapter.onClick {

    private ImageView img_back;
    private RecyclerView my_plan_recyclerview;
    private MyPlanNewAdapter myPlanNewAdapter;
    private TextView tv_nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan_view);
        initView();
    }

    private void initView() {
        img_back = findViewById(R.id.img_back);
        my_plan_recyclerview = findViewById(R.id.my_plan_recyclerview);
        tv_nodata = findViewById(R.id.tv_nodata);
        // Only the back button is wired here. Taps on list items arrive through the adapter
        // callback myPlanViewDetails.
        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Uses the same path as the system back key, which finishes this screen.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Fetches the user's plans. Without a connection no request is made and the list keeps
     * whatever it showed before.
     */
    private void getMyPlan() {
        String deviceToken = SharedPreferenceWriter.getInstance(MyPlanViewActivity.this).getString("token");
        String lan = SharedPreferenceWriter.getInstance(MyPlanViewActivity.this).getString("language");
        if (new InternetCheck(MyPlanViewActivity.this).isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);

            dialogPopup.showLoadingDialog(MyPlanViewActivity.this, "");
            RetrofitInit.getConnect().createConnection()
                    .getMyPlanPackages(deviceToken, lan).enqueue(new Callback<MyPlanNewResponse>() {
                @Override
                public void onResponse(Call<MyPlanNewResponse> call, Response<MyPlanNewResponse> response) {
                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        MyPlanNewResponse myPlanNewResponse = response.body();
                        Log.d("resposne", myPlanNewResponse.toString());
                        if (myPlanNewResponse.getStatus().equals("SUCCESS")) {
                            // A non-empty list replaces the adapter and hides tv_nodata. An empty
                            // list only shows tv_nodata and leaves any earlier adapter in place.
                            if (myPlanNewResponse.getMyplan().size() > 0) {
                                updateMyPlanAdapter(myPlanNewResponse.getMyplan());
                                tv_nodata.setVisibility(View.GONE);
                            } else {
                                tv_nodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On a non-success status, the server's message replaces the
                            // placeholder text.
                            tv_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText(myPlanNewResponse.getMessage());
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<MyPlanNewResponse> call, Throwable t) {
                    Log.d("TAG", "onFailure: =" + t.getMessage());
                    dialogPopup.dismissLoadingDialog();
                }
            });
        }
    }


    void updateMyPlanAdapter(List<MyPlanNew> myPlanPackages) {
        // This activity is passed as the adapter's onClick, so item taps come back to
        // myPlanViewDetails.
        myPlanNewAdapter = new MyPlanNewAdapter(MyPlanViewActivity.this, myPlanPackages, this);
        my_plan_recyclerview.setLayoutManager(new LinearLayoutManager(MyPlanViewActivity.this, LinearLayoutManager.VERTICAL, false));
        my_plan_recyclerview.setAdapter(myPlanNewAdapter);
    }

    @Override
    public void myPlanViewDetails(int position, String status, MyPlanNew item) {
        // A null item cannot be opened, so a toast is shown instead of starting the detail screen.
        if (item != null) {
            Intent planDetails = new Intent(MyPlanViewActivity.this, MyPlanViewDetailsActivity.class);
            planDetails.putExtra("Details", item);
            startActivity(planDetails);
        } else {
            Toast.makeText(MyPlanViewActivity.this, "No Plan Details Available!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so this is also where the first load happens.
        getMyPlan();
    }


    @Override
    protected void onPause() {
        Drawable icon = AppCompatResources.getDrawable(this, R.drawable.bg_whites);
        Drawable wrapIcon = DrawableCompat.wrap(icon);
        DrawableCompat.setTint(wrapIcon, Color.parseColor("#ffffff"));
        super.onPause();
    }

}
