/*
 * Shows the user's past bookings and opens a booking's receipt file. It follows the same flow as
 * PendingFragment: getPendingList fetches bookings of type "previous" with the stored token and
 * language, refills mybookings and builds a new PreviousAdapter, with the order picked from the
 * spinner. As the adapter's OnClick, the fragment receives receiptFile calls and opens
 * WebViewActivity with the file. A "BOOKING_REQUEST" broadcast reloads the list using the last
 * order recorded in item.
 */
package com.galdatro.drlivepatient.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.galdatro.drlivepatient.WebViewActivity;
import com.galdatro.drlivepatient.adapter.PreviousAdapter;
import com.galdatro.drlivepatient.database.SPreferenceKey;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.MyBookingResponse;
import com.galdatro.drlivepatient.response.Mybooking;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.DataHelper;
import com.galdatro.drlivepatient.utility.InternetCheck;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviousFragment extends Fragment implements PreviousAdapter.OnClick {

    public static final String TAG="PreviousFragment";
    View view;

    RecyclerView recy_data;

    PreviousAdapter homeAdapter;
    ConstraintLayout con_book;

    Spinner sp_book;

    TextView tv_types;
    /**
     * Text of the last spinner entry the listener reported, including the first entry; it is null
     * until the listener first fires, and the broadcast receiver reads it to repeat that order.
     */
    private String item;

    MyBroadcastReceiver myBroadcastReceiver;
    private ArrayList<Mybooking> mybookings = new ArrayList<>();

    public PreviousFragment() {
    }




    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_previous, container, false);
        recy_data = view.findViewById(R.id.recy_data);
        tv_types = view.findViewById(R.id.tv_types);
        sp_book = view.findViewById(R.id.sp_book);
        con_book = view.findViewById(R.id.con_book);
        // The first load uses "all" order, since the spinner listener skips its first entry and
        // never fetches for it.
        getPendingList("all");
        String[] tax_array = getResources().getStringArray(R.array.bookingtype);
        DataHelper.setSpinner(getActivity(), sp_book, tax_array);
        sp_book.setOnItemSelectedListener(itemSelectedListener);
        con_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp_book.performClick();
            }
        });


        return view;
    }



    /**
     * This fetches the "previous" booking type; orderBy is sent unchanged, and when offline
     * nothing is requested and the current rows stay.
     */
    private void getPendingList(String orderBy) {
        String token = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.TOKEN);
        String language = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.LANGUAGE);

        if (new InternetCheck(getActivity()).isConnect()) {
            DialogPopup dialog = new DialogPopup(getActivity());
            dialog.showLoadingDialog(getActivity(), "");
            RetrofitInit.getConnect().createConnection().myBookingList(language,
                    token, "previous",orderBy).enqueue(new Callback<MyBookingResponse>() {
                @Override
                public void onResponse(@NonNull @NotNull Call<MyBookingResponse> call, @NonNull @NotNull Response<MyBookingResponse> response) {
                    if (response.isSuccessful()){
                        dialog.dismissLoadingDialog();

                        MyBookingResponse dataResponse =response.body();


                        Log.d("resposne",dataResponse.toString());
                        // A non-SUCCESS status keeps the current rows; the loading dialog is
                        // dismissed in every branch, including onFailure.
                        if (dataResponse.getStatus().equals("SUCCESS")){

                            mybookings.clear();
                            mybookings.addAll(dataResponse.getMybooking()) ;

                            // The fragment is passed to the adapter as its OnClick listener, which
                            // is how receiptFile gets called.
                            homeAdapter = new PreviousAdapter(getActivity(),mybookings,PreviousFragment.this);
                            RecyclerView.LayoutManager myManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            recy_data.setLayoutManager(myManager);
                            recy_data.setHasFixedSize(true);
                            recy_data.setAdapter(homeAdapter);



                        }else {
                            dialog.dismissLoadingDialog();

                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }



                }

                @Override
                public void onFailure(@NonNull @NotNull Call<MyBookingResponse> call, @NonNull @NotNull Throwable t) {
                    dialog.dismissLoadingDialog();

                }


            });
        }


    }
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1,
                                   int position, long id) {
            // item is updated before the position check, so choosing the first entry records its
            // text even though no request is made.
            item = arg0.getItemAtPosition(position).toString();


            if (position == 0) {

                    return;



            }

            // Any other entry updates the label and fetches with that entry's text as orderBy.
            tv_types.setText(item);
            getPendingList(item);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };




    @Override
    public void receiptFile(String pdf_file) {
        // Opens WebViewActivity with the given value under the "pdf_file" extra, passed on exactly
        // as received.
        Intent view_intent = new Intent(getActivity(), WebViewActivity.class);
        view_intent.putExtra("pdf_file", pdf_file);

        startActivity(view_intent);


    }

    @Override
    public void onResume() {
        super.onResume();
        // register once, kept until the fragment is destroyed
        if (myBroadcastReceiver == null) {
            myBroadcastReceiver = new MyBroadcastReceiver();

            // This fragment listens for "BOOKING_REQUEST", unlike PendingFragment, which listens
            // for "BOOKING_ACCEPTED".
            IntentFilter intentFilter = new IntentFilter("BOOKING_REQUEST");

            getActivity().registerReceiver(myBroadcastReceiver, intentFilter);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only a receiver that onResume registered, then sets the field back to null.
        if (myBroadcastReceiver != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        private static final String TAG = "MyBroadcastReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BOOKING_REQUEST")) {

                // Before the spinner listener has fired, item is null and the broadcast is
                // ignored. After that it reloads with item, so if the first entry was chosen last,
                // its text rather than "all" is sent.
                if (!(item ==null)){
                    getPendingList(item);

                }


            }
        }
    }
}
