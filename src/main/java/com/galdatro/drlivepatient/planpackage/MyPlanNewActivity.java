/*
 * Screen inside the BaseActivty drawer that lists purchasable plan packages and the user's own
 * plans. A purchase starts only after the server confirms the user does not already hold that
 * plan. onCreate inflates the layout into drawerLayout and loads the available packages once.
 * onResume reloads the user's plans each time the screen returns to the foreground. Each server
 * call reads the token and language from SharedPreferenceWriter and runs only when InternetCheck
 * reports a connection. It shows a loading dialog that is dismissed in both the response and
 * failure callbacks.
 */
package com.galdatro.drlivepatient.planpackage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.BaseActivty;
import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.NotificationActivty;
import com.galdatro.drlivepatient.PaymentGatewaySubcribe;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.adapter.AvailablePlanAdapter;
import com.galdatro.drlivepatient.adapter.MyPlanNewAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.CheckPlanResponse;
import com.galdatro.drlivepatient.response.MyPlanNew;
import com.galdatro.drlivepatient.response.MyPlanNewResponse;
import com.galdatro.drlivepatient.response.MyPlanPackagesResponse;
import com.galdatro.drlivepatient.response.PlanPackagesNew;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPlanNewActivity extends BaseActivty implements View.OnClickListener, MyPlanNewAdapter.onClick, AvailablePlanAdapter.onClickPayment {

    private AvailablePlanAdapter availablePlanAdapter;
    private MyPlanNewAdapter myPlanNewAdapter;
    private RecyclerView my_availableplan_recyclerview, my_plan_recyclerview;
    private TextView tv_pna_available;
    private static final String TAG = "MyPlanNewActivity";
    private ImageView img_side_panel, img_notify;
    private ConstraintLayout con_view_myplan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because it is attached by hand. Index 0 makes it the drawer
        // layout's first child, the content position beneath the drawer panel.
        @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.activity_my_plan_new, null, false);
        drawerLayout.addView(contentView, 0);
        initView();
        // Available packages are fetched once per creation. The user's own plans are fetched in
        // onResume instead.
        getAvailablePlan();
    }

    private void clickListener() {
        img_side_panel.setOnClickListener(this);
        img_notify.setOnClickListener(this);
        // The con_view container opens the full vertical plan list in MyPlanViewActivity.
        con_view_myplan.setOnClickListener(this);
    }

    private void initView() {
        my_availableplan_recyclerview = findViewById(R.id.my_availableplan_recyclerview);
        my_plan_recyclerview = findViewById(R.id.my_plan_recyclerview);
        img_side_panel = findViewById(R.id.img_drw);
        img_notify = findViewById(R.id.img_notify);
        tv_pna_available = findViewById(R.id.tv_pna_available);
        con_view_myplan = findViewById(R.id.con_view);
        // Listeners are registered only after every view field has been looked up, because
        // clickListener dereferences all three.
        clickListener();
    }


    /**
     * Loads purchasable packages. Without a connection it does nothing: no dialog appears and the
     * list stays empty.
     */
    private void getAvailablePlan() {
        String deviceToken = SharedPreferenceWriter.getInstance(MyPlanNewActivity.this).getString("token");
        String lan = SharedPreferenceWriter.getInstance(MyPlanNewActivity.this).getString("language");
        if (new InternetCheck(MyPlanNewActivity.this).isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);

            dialogPopup.showLoadingDialog(MyPlanNewActivity.this, "");
            RetrofitInit.getConnect().createConnection()
                    .getAvailablePlan(lan, deviceToken).enqueue(new Callback<MyPlanPackagesResponse>() {
                @Override
                public void onResponse(Call<MyPlanPackagesResponse> call, Response<MyPlanPackagesResponse> response) {
                    dialogPopup.dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        MyPlanPackagesResponse planPackagesResponse = response.body();
                        Log.d("resposne", planPackagesResponse.toString());
                        // The status must equal "SUCCESS" exactly, in the same letter case. Any
                        // other value leaves the package list unchanged.
                        if (planPackagesResponse.getStatus().equals("SUCCESS")) {
                            updateAdapte(planPackagesResponse.getPlanpackages());
                        } else {
                            dialogPopup.dismissLoadingDialog();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MyPlanPackagesResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: =" + t.getMessage());
                    dialogPopup.dismissLoadingDialog();
                }
            });
        }
    }

    void updateAdapte(List<PlanPackagesNew> planpackagesNews) {

        // The adapter gets this activity as its onClickPayment, so buy taps on a package reach
        // planBuy with that package's id and price.
        availablePlanAdapter = new AvailablePlanAdapter(MyPlanNewActivity.this, planpackagesNews, this);

        my_availableplan_recyclerview.setLayoutManager(new LinearLayoutManager(MyPlanNewActivity.this, LinearLayoutManager.VERTICAL, false));
        my_availableplan_recyclerview.setAdapter(availablePlanAdapter);
    }


    /**
     * Fetches the user's plans. Because onResume calls this, returning from the payment gateway or
     * the detail screen refreshes the horizontal list.
     */
    private void getMyPlan() {
        String deviceToken = SharedPreferenceWriter.getInstance(MyPlanNewActivity.this).getString("token");
        String lan = SharedPreferenceWriter.getInstance(MyPlanNewActivity.this).getString("language");
        if (new InternetCheck(MyPlanNewActivity.this).isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);

            dialogPopup.showLoadingDialog(MyPlanNewActivity.this, "");
            RetrofitInit.getConnect().createConnection()
                    .getMyPlanPackages(deviceToken, lan).enqueue(new Callback<MyPlanNewResponse>() {
                @Override
                public void onResponse(Call<MyPlanNewResponse> call, Response<MyPlanNewResponse> response) {
                    dialogPopup.dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        MyPlanNewResponse myPlanNewResponse = response.body();
                        Log.d("response", myPlanNewResponse.toString());
                        if (myPlanNewResponse.getStatus().equals("SUCCESS")) {
                            // A non-empty list replaces the adapter and hides the placeholder. An
                            // empty list only shows the placeholder with its current text and
                            // leaves any earlier adapter in place.
                            if (myPlanNewResponse.getMyplan().size() > 0) {
                                updateMyPlanAdapter(myPlanNewResponse.getMyplan());
                                tv_pna_available.setVisibility(View.GONE);
                            } else {
                                tv_pna_available.setVisibility(View.VISIBLE);
                            }
                        } else {

                            // On a non-success status, the placeholder shows the server's message
                            // instead of its default text.
                            tv_pna_available.setText(myPlanNewResponse.getMessage());
                            tv_pna_available.setVisibility(View.VISIBLE);
                            dialogPopup.dismissLoadingDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyPlanNewResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: =" + t.getMessage());
                    dialogPopup.dismissLoadingDialog();
                }
            });
        }
    }

    void updateMyPlanAdapter(List<MyPlanNew> myPlanPackages) {

        myPlanNewAdapter = new MyPlanNewAdapter(MyPlanNewActivity.this, myPlanPackages, this);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so plans scroll sideways here, unlike
        // the vertical list in MyPlanViewActivity.
        my_plan_recyclerview.setLayoutManager(new LinearLayoutManager(MyPlanNewActivity.this, 0, false));
        my_plan_recyclerview.setAdapter(myPlanNewAdapter);
    }


    @Override
    public void checkDrawerOpen() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. The drawer icon, notification icon and plan container are the
        // only views registered in clickListener.
        switch (view.getId()) {
            case R.id.img_drw:
                checkDrawerOpen();
                break;
            case R.id.img_notify:
                startActivity(new Intent(MyPlanNewActivity.this, NotificationActivty.class));
                break;
            case R.id.con_view:
                startActivity(new Intent(MyPlanNewActivity.this, MyPlanViewActivity.class));
                break;
        }
    }

    @Override
    public void myPlanViewDetails(int position, String status, MyPlanNew item) {
        // The item is passed as the "Details" extra, so MyPlanNew must be Serializable or
        // Parcelable for putExtra to accept it. A null item shows a toast instead.
        if (item != null) {
            Intent planDetails = new Intent(MyPlanNewActivity.this, MyPlanViewDetailsActivity.class);
            planDetails.putExtra("Details", item);
            startActivity(planDetails);

        } else {
            Toast.makeText(MyPlanNewActivity.this, "No Plan Details Available!", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the user's plans are always
        // reloaded from the server here.
        getMyPlan();
        Log.d(TAG, "onResume: .......");
    }

    @Override
    public void planBuy(String id, String price) {
        getCheckPlanPayment(id, price);
    }

    /**
     * Asks the server whether the user already holds plan id. The price is not sent and is kept
     * only to forward to the payment screen.
     */
    private void getCheckPlanPayment(String id, String price) {
        String deviceToken = SharedPreferenceWriter.getInstance(MyPlanNewActivity.this).getString("token");
        String lan = SharedPreferenceWriter.getInstance(MyPlanNewActivity.this).getString("language");
        if (new InternetCheck(MyPlanNewActivity.this).isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);

            dialogPopup.showLoadingDialog(MyPlanNewActivity.this, "");
            RetrofitInit.getConnect().createConnection()
                    .getCheckPlanPayment(deviceToken, lan, id).enqueue(new Callback<CheckPlanResponse>() {
                @Override
                public void onResponse(Call<CheckPlanResponse> call, Response<CheckPlanResponse> response) {
                    dialogPopup.dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        CheckPlanResponse checkPlanResponse = response.body();
                        Log.d("resposne", checkPlanResponse.toString());
                        if (checkPlanResponse.getStatus().equals("SUCCESS")) {
                            // The reply text is compared ignoring case. "Plan exists" stops with a
                            // snackbar, and "Plan not exists" opens PaymentGatewaySubcribe with
                            // the price and id extras. Any other text does nothing visible.
                            if (checkPlanResponse.getPlantranscation().equalsIgnoreCase("Plan exists")) {
                                CommonUtil.showSnackBar(MyPlanNewActivity.this, MyPlanNewActivity.this.getString(R.string.plan_exist));
                            } else if (checkPlanResponse.getPlantranscation().equalsIgnoreCase("Plan not exists")) {
                                startActivity(new Intent(MyPlanNewActivity.this, PaymentGatewaySubcribe.class)
                                        .putExtra("price", price).putExtra("id", id));
                            }
                        } else
                            dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<CheckPlanResponse> call, Throwable t) {
                    Log.d("TAG", "onFailure: =" + t.getMessage());
                    dialogPopup.dismissLoadingDialog();
                }
            });
        }

    }
}
