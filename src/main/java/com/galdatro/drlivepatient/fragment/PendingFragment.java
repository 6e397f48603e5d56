/*
 * Shows the signed-in user's pending bookings and lets the user reject one with a reason.
 * getPendingList reads the stored token and language, asks the server for bookings of type
 * "pending" in a given order, and refills the shared mybookings list behind a freshly built
 * PendingAdapter. The order comes from the spinner, while reloads after a "BOOKING_ACCEPTED"
 * broadcast or a successful rejection use "all". The fragment passes itself to the adapter as its
 * PendingCallback, and onPending leads to rejectDialog, then validateMessage, then cancelApi.
 */
package com.galdatro.drlivepatient.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.adapter.PendingAdapter;
import com.galdatro.drlivepatient.callback.PendingCallback;
import com.galdatro.drlivepatient.database.SPreferenceKey;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.BookingStatus;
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

public class PendingFragment  extends Fragment implements PendingCallback {

    public static final String TAG="PendingFragment";
    View view;

    RecyclerView recy_data;

    PendingAdapter homeAdapter;
    private EditText et_msg;
    ConstraintLayout con_book;

    Spinner sp_book;

    TextView tv_types;

    /**
     * Null means no receiver is registered; onResume creates and registers it only while null, and
     * onDestroy unregisters it and sets it back to null.
     */
    MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Backing list given to every new PendingAdapter; each successful load clears and refills this
     * same list rather than replacing the reference.
     */
    private ArrayList<Mybooking> mybookings = new ArrayList<>();

    public PendingFragment() {
    }



    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_previous, container, false);

        recy_data = view.findViewById(R.id.recy_data);
        con_book = view.findViewById(R.id.con_book);


        sp_book = view.findViewById(R.id.sp_book);

        tv_types = view.findViewById(R.id.tv_types);

        // The first load uses "all" here because the spinner listener ignores its first entry, so
        // no selection event fetches the list at start.
        getPendingList("all");
        String[] tax_array = getResources().getStringArray(R.array.bookingtype);
        DataHelper.setSpinner(getActivity(), sp_book, tax_array);
        sp_book.setOnItemSelectedListener(itemSelectedListener);
        // A tap anywhere on the container opens the spinner's dropdown, as if the spinner itself
        // had been tapped.
        con_book.setOnClickListener(v -> {
            sp_book.performClick();
        });


        return view;
    }


    /**
     * orderBy goes to the server unchanged: "all" from internal reloads, or the visible text of
     * the chosen spinner entry. With no connection, no request is sent and the current rows stay
     * on screen.
     */
    private void getPendingList(String orderBy) {
        String token = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.TOKEN);
        String language = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.LANGUAGE);
        if (new InternetCheck(getActivity()).isConnect()) {
            DialogPopup dialog = new DialogPopup(getActivity());
            dialog.showLoadingDialog(getActivity(), "");
            // The third argument fixes the booking type to "pending"; PreviousFragment makes the
            // same call with "previous".
            RetrofitInit.getConnect().createConnection().myBookingList(language,
                    token, "pending",orderBy).enqueue(new Callback<MyBookingResponse>() {
                @Override
                public void onResponse(@NonNull @NotNull Call<MyBookingResponse> call, @NonNull @NotNull Response<MyBookingResponse> response) {
                    // The loading dialog is dismissed at the top of this branch for any HTTP
                    // success, and also in the non-SUCCESS branch, the HTTP error branch and
                    // onFailure.
                    if (response.isSuccessful()){
                        dialog.dismissLoadingDialog();

                        MyBookingResponse dataResponse =response.body();


                            Log.d("resposne",dataResponse.toString());
                            // Only a body whose status is exactly "SUCCESS" changes the list; any
                            // other status leaves the previous rows as they were.
                            if (dataResponse.getStatus().equals("SUCCESS")){

                                mybookings.clear();
                                mybookings.addAll(dataResponse.getMybooking());

                                // A new adapter and layout manager are built on each load instead
                                // of notifying the old adapter, and the adapter gets this fragment
                                // as its PendingCallback.
                                homeAdapter = new PendingAdapter(getActivity(),mybookings,PendingFragment.this);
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
            String item = arg0.getItemAtPosition(position).toString();


            // Position 0 never reaches the server: selecting it returns at once, leaving tv_types
            // and the list unchanged.
            if (position == 0) {

                return;



            }
            // For any other entry, the label shows its text and that text becomes orderBy; for
            // example, choosing index 2 sends the third string of R.array.bookingtype.
            tv_types.setText(item);
            getPendingList(item);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // register once, kept until the fragment is destroyed
        if (myBroadcastReceiver == null) {
            myBroadcastReceiver = new MyBroadcastReceiver();

            // Only intents with action "BOOKING_ACCEPTED" pass this filter, and each one reloads
            // in "all" order whatever the spinner shows.
            IntentFilter intentFilter = new IntentFilter("BOOKING_ACCEPTED");

            getActivity().registerReceiver(myBroadcastReceiver, intentFilter);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check means unregisterReceiver is called only for a receiver that onResume
        // actually registered.
        if (myBroadcastReceiver != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        private static final String TAG = "MyBroadcastReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BOOKING_ACCEPTED")) {


                getPendingList("all");


            }
        }
    }

    /**
     * Sends the rejection: bookingId and msg go to getBookingstatus together with the fixed value
     * "5". alertDialog is passed in so it closes only after the server reports SUCCESS; after any
     * other status, an HTTP error or a failure, the reject dialog stays open with its text and the
     * user can submit again.
     */
    private void cancelApi(String bookingId,AlertDialog alertDialog,String msg) {

        String token = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.TOKEN);
        String language = SharedPreferenceWriter.getInstance(getActivity()).getString(SPreferenceKey.LANGUAGE);

        if (new InternetCheck(getActivity()).isConnect()) {
            DialogPopup dialog = new DialogPopup(getActivity());
            dialog.showLoadingDialog(getActivity(), "");
            RetrofitInit.getConnect().createConnection().getBookingstatus(token, bookingId, msg,"5", language).
                    enqueue(new Callback<BookingStatus>() {
                        @Override
                        public void onResponse(@NotNull Call<BookingStatus> call, @NotNull Response<BookingStatus> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();
                                BookingStatus dataResponse = response.body();

                                Log.d("response", dataResponse.toString());

                                if (dataResponse.getStatus().equals("SUCCESS")) {

                                    getPendingList("all");
                                    // The reload starts before the reject dialog closes, and it
                                    // uses "all" regardless of the spinner selection.
                                    alertDialog.dismiss();


                                } else {
                                    dialog.dismissLoadingDialog();

                                }
                            } else {
                                dialog.dismissLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<BookingStatus> call, @NotNull Throwable t) {
                            t.printStackTrace();
                            dialog.dismissLoadingDialog();
                            Log.e("error", t.getLocalizedMessage());
                        }
                    });
        }
    }

    @Override
    public void onPending(String bookingId) {

        // A reject request only opens the reason dialog; nothing is sent to the server until a
        // reason passes validation.
        rejectDialog(bookingId);
    }

    /**
     * Builds a new dialog on every call and stores its EditText in et_msg, which validateMessage
     * reads; validateMessage therefore works only after this has set the field, and each newer
     * dialog replaces the reference.
     */
    void rejectDialog(String bookingId){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_reject, null);

        dialogBuilder.setView(dialogView);

        et_msg=dialogView.findViewById(R.id.et_msg);

        TextView tv_submit_msg=dialogView.findViewById(R.id.tv_submit_msg);

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        tv_submit_msg.setOnClickListener(v -> {

            // Validation trims the text, but cancelApi gets the raw text: "  " is refused, while "
            // late " is sent with its spaces.
            if (validateMessage()){
                cancelApi(bookingId,alertDialog,et_msg.getText().toString());

            }
        });


    }

    private boolean validateMessage() {

        String msg = et_msg.getText().toString().trim();

        // An empty or whitespace-only reason shows a toast and returns false, which keeps the
        // request from being sent.
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), "Please enter reason", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


}
