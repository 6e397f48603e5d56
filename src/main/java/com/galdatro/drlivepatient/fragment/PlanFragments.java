/*
 * Lists the user's plan packages and opens a detail screen for one of them. onCreateView inflates
 * the layout and calls getPlanData, which reads the stored token and language, fetches the plans
 * and, on a SUCCESS status, hands them to updateAdapte. The adapter is given this fragment, so it
 * can call the public dispatchToViewPlanDetailsScreen, which starts ViewPlanDetailsActivity with
 * the chosen plan.
 */
package com.galdatro.drlivepatient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.ViewPlanDetailsActivity;
import com.galdatro.drlivepatient.adapter.PlanAdapter;
import com.galdatro.drlivepatient.database.SPreferenceKey;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.PlanPackageResponse;
import com.galdatro.drlivepatient.response.Planpackage;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanFragments extends Fragment {

    private static final String TAG="PlanFragments";
    View view;

    RecyclerView recy_plans;



    PlanAdapter planAdapter;

    public PlanFragments() {
    }



    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_plan, container, false);
        recy_plans=view.findViewById(R.id.recy_plans);
        //get my plan list from server

        getPlanData();
        return view;
    }

    private void getPlanData() {
        String token = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.TOKEN);
        String language = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.LANGUAGE);

        // getPlanData runs only from onCreateView, so when offline no request is made and no
        // adapter is set for this view.
        if (new InternetCheck(getActivity()).isConnect()) {
            DialogPopup dialog = new DialogPopup(getActivity());
            dialog.showLoadingDialog(getActivity(), "");

            RetrofitInit.getConnect().createConnection().getMyPlanData(language,token).enqueue(new Callback<PlanPackageResponse>() {
                @Override
                public void onResponse(@NonNull @NotNull Call<PlanPackageResponse> call, @NonNull @NotNull Response<PlanPackageResponse> response) {
                    // The loading dialog is dismissed at the top of this branch for an HTTP
                    // success, again for a non-SUCCESS status or an HTTP error, and in onFailure.
                    if (response.isSuccessful()){
                        dialog.dismissLoadingDialog();

                        PlanPackageResponse dataResponse =response.body();


                        Log.d("resposne",dataResponse.toString());
                        // Only an exact "SUCCESS" status fills the list; any other status leaves
                        // the RecyclerView without data.
                        if (dataResponse.getStatus().equals("SUCCESS")){

                            updateAdapte(dataResponse.getPlanpackages());



                        }else {
                            dialog.dismissLoadingDialog();

                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull @NotNull Call<PlanPackageResponse> call, @NonNull @NotNull Throwable t) {
                   // A failure is only logged with its message, and the user sees no error.
                   Log.d(TAG, "onFailure: ="+t.getMessage());
                    dialog.dismissLoadingDialog();

                }


            });
        }
    }

    /**
     * Sets a new adapter over the list as received, with a vertical LinearLayoutManager, replacing
     * any adapter set before.
     */
    void updateAdapte(List<Planpackage> planpackages){

    planAdapter=    new PlanAdapter(getActivity(),planpackages,PlanFragments.this);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recy_plans.setLayoutManager(layoutManager);
        recy_plans.setHasFixedSize(true);
        recy_plans.setAdapter(planAdapter);



    }

    //go for to view plan details screen

    public void dispatchToViewPlanDetailsScreen(Planpackage planpackage)
    {


       Intent view_intent = new Intent(getActivity(), ViewPlanDetailsActivity.class);
        // putExtra accepts this object only because Planpackage is Parcelable or Serializable; the
        // receiving screen must read it back under the same "PLAN_DETAIL" key.
        view_intent.putExtra("PLAN_DETAIL",planpackage);
        startActivity(view_intent);




    }


}
