/*
 * Loads the signed-in user's plan packages when the screen opens and lists their recommended
 * doctors. The request uses the stored token and language. Every plan's recommended doctors are
 * merged into one vertical list. A "no plan" layout appears when the reply status is not SUCCESS
 * or the plan list fails the null check. A loading dialog covers the request. Taps that the
 * adapter reports through the status callback go to NewHomeActivity's profile-status check, and
 * the back image closes the screen.
 */
package com.galdatro.drlivepatient.phase2.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.newadapter.RecommendedDoctorPlanAdapter;
import com.galdatro.drlivepatient.response.MyPlanNew;
import com.galdatro.drlivepatient.response.MyPlanNewResponse;
import com.galdatro.drlivepatient.response.RecommendedDoctorsNew;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPlanDoctorsViewAllActivity extends AppCompatActivity implements View.OnClickListener, RecommendedDoctorPlanAdapter.status {

    private static final String TAG = "MyPlanDoctorsViewAllActivity";
    private RecyclerView recycler_doctors;
    private RecommendedDoctorPlanAdapter myPlanNewAdapter;
    private ImageView img_back;
    /**
     * Empty-state layout, looked up by the id myplan_tv; only the plan-loading callback toggles
     * it.
     */
    private ConstraintLayout clNoPlanData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan_doctors_view_all);
        initView();
        // Must run after initView, since the response callback writes to clNoPlanData and
        // recycler_doctors.
        getMyPlan();
    }

    private void initView(){
        recycler_doctors = findViewById(R.id.recycler_doctors);
        clNoPlanData = findViewById(R.id.myplan_tv);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
    }

    private void getMyPlan() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");

        // When offline, no request is sent and no dialog or empty-state message is shown, so the
        // screen stays as laid out.
        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);
            dialogPopup.showLoadingDialog(this, "");
            // Retrofit's enqueue on Android delivers these callbacks on the main thread, so the
            // views can be updated directly inside them.
            RetrofitInit.getConnect().createConnection().getMyPlanPackages(token, language).enqueue(new Callback<MyPlanNewResponse>() {
                @Override
                public void onResponse(@NonNull Call<MyPlanNewResponse> call, @NonNull Response<MyPlanNewResponse> response) {
                    if (response.isSuccessful()) {
                        // For any successful HTTP reply, the dialog is closed here before the body
                        // is read.
                        dialogPopup.dismissLoadingDialog();
                        MyPlanNewResponse myPlanNewResponse = response.body();
                        Log.d("TAG", myPlanNewResponse.toString());
                        if (myPlanNewResponse.getStatus().equals("SUCCESS")) {
                            // The empty-state view is hidden only when CommonUtil.nullCheck
                            // accepts the plan list.
                            if (CommonUtil.nullCheck(myPlanNewResponse.getMyplan())) {
                                clNoPlanData.setVisibility(View.GONE);
                                // Gather the recommended doctors of every plan into one list
                                ArrayList<RecommendedDoctorsNew> recommendedDoctors = new ArrayList<>();
                                // Plans are walked in reply order and their doctors are appended
                                // in order. For example, plans with 2 and 3 doctors give a list of
                                // 5, with the first plan's doctors first. A plan whose doctor list
                                // fails nullCheck adds nothing.
                                for (MyPlanNew myplanes : myPlanNewResponse.getMyplan()) {
                                    if (CommonUtil.nullCheck(myplanes.getRecommendedDoctors())) {
                                        for (RecommendedDoctorsNew recommendedDoctorsNews : myplanes.getRecommendedDoctors()) {
                                            recommendedDoctors.add(recommendedDoctorsNews);
                                        }
                                    }
                                }
                                // If no plan has doctors, no adapter is set and the empty-state
                                // view stays hidden, so the screen shows an empty list.
                                if(recommendedDoctors.size() >0){
                                    updateMyPlanAdapter(recommendedDoctors);
                                }
                            } else {
                                clNoPlanData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            clNoPlanData.setVisibility(View.VISIBLE);
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        // A non-2xx reply only closes the dialog and leaves the empty-state view
                        // unchanged.
                        dialogPopup.dismissLoadingDialog();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<MyPlanNewResponse> call, @NonNull Throwable t) {
                    // On a network or parsing failure, only the message is logged and the dialog
                    // closed; nothing is retried.
                    Log.d("TAG", "onFailure: =" + t.getMessage());
                    dialogPopup.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Builds a new adapter on each call. The activity is passed both as context and as the status
     * listener, so the adapter's profileStatus calls come back to this class.
     */
    void updateMyPlanAdapter(List<RecommendedDoctorsNew> recommendedDoctorsNews) {
        myPlanNewAdapter = new RecommendedDoctorPlanAdapter(this, recommendedDoctorsNews, this);
        recycler_doctors.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler_doctors.setAdapter(myPlanNewAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, so other ids fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void profileStatus(String profilestatus, String doctor_id, String doctor_name) {
        // This activity is passed as the context, after the id and before the name, matching the
        // helper's argument order.
        NewHomeActivity.checkProfileStatus(profilestatus, doctor_id, MyPlanDoctorsViewAllActivity.this, doctor_name);
    }
}
