/*
 * Builds this tab from fragment_plan and requests the plan data with the stored token and language
 * each time onCreateView runs. A SUCCESS reply fills recy_plans with getTranscations through
 * TransAdapter. A reply without SUCCESS, or a failed call, leaves the list empty and shows the
 * user no message. No request is made while offline.
 */
package com.galdatro.drlivepatient.fragment;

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
import com.galdatro.drlivepatient.adapter.TransAdapter;
import com.galdatro.drlivepatient.database.SPreferenceKey;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.PlanPackageResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The transactions tab of MyPlanActivty. The plan packages reply that PlanFragments reads also
 * carries the user's plan transactions, which are listed here with TransAdapter.
 */
public class TransactionFragments extends Fragment {

    private static final String TAG = "TransactionFragments";
    /**
     * Set in onCreateView and read later by the response callback.
     */
    View view;

    RecyclerView recy_plans;

    /**
     * The empty public constructor lets the framework recreate this fragment.
     */
    public TransactionFragments() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_plan, container, false);
        recy_plans = view.findViewById(R.id.recy_plans);
        // Runs on every view creation, so coming back to the tab requests the data again.
        getTransactionData();
        return view;
    }

    private void getTransactionData() {
        // Both read "" if never stored, and are sent unchanged.
        String token = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.TOKEN);
        String language = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.LANGUAGE);

        if (new InternetCheck(getActivity()).isConnect()) {
            DialogPopup dialog = new DialogPopup(getActivity());
            // One loading dialog per request, dismissed in both callbacks.
            dialog.showLoadingDialog(getActivity(), "");

            RetrofitInit.getConnect().createConnection().getMyPlanData(language, token).enqueue(new Callback<PlanPackageResponse>() {
                @Override
                public void onResponse(@NonNull Call<PlanPackageResponse> call, @NonNull Response<PlanPackageResponse> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful() && response.body().getStatus().equals("SUCCESS")) {
                        // The layout manager and adapter are attached only here, so until a
                        // SUCCESS reply the RecyclerView has neither.
                        recy_plans.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                        recy_plans.setHasFixedSize(true);
                        recy_plans.setAdapter(new TransAdapter(getActivity(), response.body().getTranscations()));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PlanPackageResponse> call, @NonNull Throwable t) {
                    // The failure is only logged; the user sees the dialog close over an empty
                    // list.
                    Log.d(TAG, "onFailure: =" + t.getMessage());
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }
}
