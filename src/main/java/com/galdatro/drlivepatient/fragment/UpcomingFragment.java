/*
 * Shows the patient's upcoming bookings and lets a spinner narrow them by booking type.
 * onCreateView loads the "all" list and then fills the spinner from the bookingtype array. Each
 * later choice other than the placeholder puts its label in tv_types and asks for the list again
 * using that label. Each SUCCESS reply clears mybookings, refills it and attaches a new
 * UpcomingAdapter, so when requests overlap the last successful reply to arrive is the one shown.
 * No request is made while offline.
 */
package com.galdatro.drlivepatient.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.adapter.UpcomingAdapter;
import com.galdatro.drlivepatient.database.SPreferenceKey;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.MyBookingResponse;
import com.galdatro.drlivepatient.response.Mybooking;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.DataHelper;
import com.galdatro.drlivepatient.utility.InternetCheck;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists bookings requested with status "upcoming", using the same layout and booking-type spinner
 * as PendingFragment and PreviousFragment. Rows are drawn by UpcomingAdapter.
 */
public class UpcomingFragment extends Fragment {

    public static final String TAG = "UpcomingFragment";
    /**
     * The view fields are set in onCreateView and used by the callbacks afterwards.
     */
    View view;

    RecyclerView recy_data;

    /**
     * Replaced by a new adapter on every SUCCESS reply.
     */
    UpcomingAdapter homeAdapter;
    /**
     * The box around the spinner; tapping it opens sp_book.
     */
    ConstraintLayout con_book;

    Spinner sp_book;

    TextView tv_types;

    /**
     * The same list object is passed to each new adapter; it is cleared and refilled rather than
     * replaced.
     */
    private ArrayList<Mybooking> mybookings = new ArrayList<>();

    /**
     * The empty public constructor lets the framework recreate this fragment.
     */
    public UpcomingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_previous, container, false);
        recy_data = view.findViewById(R.id.recy_data);
        tv_types = view.findViewById(R.id.tv_types);
        sp_book = view.findViewById(R.id.sp_book);
        con_book = view.findViewById(R.id.con_book);
        // The first list is the "all" request; the spinner's own first report (position 0) is
        // skipped by the listener.
        getUpcomingList("all");
        // The array's first entry must be the placeholder, because the listener ignores position
        // 0.
        DataHelper.setSpinner(getActivity(), sp_book, getResources().getStringArray(R.array.bookingtype));
        sp_book.setOnItemSelectedListener(itemSelectedListener);
        con_book.setOnClickListener(v -> sp_book.performClick());

        return view;
    }

    /**
     * Asks for "upcoming" bookings. orderBy is "all" or the spinner label, sent as shown.
     */
    private void getUpcomingList(String orderBy) {
        // Both read "" when never stored, and are sent unchanged.
        String token = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.TOKEN);
        String language = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.LANGUAGE);

        if (new InternetCheck(getActivity()).isConnect()) {
            DialogPopup dialog = new DialogPopup(getActivity());
            dialog.showLoadingDialog(getActivity(), "");
            // The status is always "upcoming"; only orderBy varies between calls.
            RetrofitInit.getConnect().createConnection().myBookingList(language,
                    token, "upcoming", orderBy).enqueue(new Callback<MyBookingResponse>() {
                @Override
                public void onResponse(@NonNull Call<MyBookingResponse> call, @NonNull Response<MyBookingResponse> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        MyBookingResponse dataResponse = response.body();
                        // Logs the whole reply through its toString before the status is checked.
                        Log.d("resposne", dataResponse.toString());
                        if (dataResponse.getStatus().equals("SUCCESS")) {
                            // Each response replaces the list.
                            mybookings.clear();
                            mybookings.addAll(dataResponse.getMybooking());

                            homeAdapter = new UpcomingAdapter(getActivity(), mybookings);
                            recy_data.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                            recy_data.setHasFixedSize(true);
                            recy_data.setAdapter(homeAdapter);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MyBookingResponse> call, @NonNull Throwable t) {
                    // A failure only closes the dialog, and the list from the previous success
                    // stays on screen.
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Position 0 returns early, so picking the placeholder again after a filter leaves both the
     * label and the filtered list as they were.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
            if (position == 0) {
                return;
            }
            // The item's text is both shown and sent as orderBy, so each spinner label must be a
            // value the server accepts.
            String item = arg0.getItemAtPosition(position).toString();
            tv_types.setText(item);
            getUpcomingList(item);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
}
