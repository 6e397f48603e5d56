/*
 * Shows a booking summary for a video call with one doctor and submits the booking. onCreate reads
 * the doctor id and availability type from the intent, binds the views, then starts three
 * independent requests: the member list fills a spinner, the doctor details fill the header, and
 * the payment info fills the fee and discount lines and stores the amounts in fields. Applying a
 * promo code asks the server to check it and, on success, fetches payment info again with that
 * code. Booking sends the stored amounts together with the slot, member and reason, and opens the
 * bookings list when the server reports SUCCESS.
 */
package com.galdatro.drlivepatient.phase2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.MyBookingsActivty;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.adapter.CustomSpinnerAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.AddBookLocalModel;
import com.galdatro.drlivepatient.response.BookPaymentResponse;
import com.galdatro.drlivepatient.response.DoctorDetailNew;
import com.galdatro.drlivepatient.response.DoctordetailNewResponse;
import com.galdatro.drlivepatient.response.Member;
import com.galdatro.drlivepatient.response.MemberList;
import com.galdatro.drlivepatient.response.PaymentInfoNewResponse;
import com.galdatro.drlivepatient.response.PromoCodeResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoCallBookingActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "VideoCallBookingActivit";
    private ImageView img_back, img_doc, img_bg;
    private EditText et_reasons, et_promos;
    private TextView tv_dr_name, tv_spec, tv_exp, tv_rates, tv_degree, tv_totalconsultatnt, tv_slotDate, tv_slotTime, tv_mem, tv_applys,
            tv_consultfee, tv_discount_corpvalue, tv_payable, tv_totalpay_amt, tv_bookvc, tv_bookfee;
    private Spinner sp_mem;
    private ConstraintLayout con_mem, cl_vcpayBook;
    private ImageView iv_favourites;
    /**
     * Doctor id from the intent extra "id". Every doctor request and the booking send it, so
     * getIntentData must run before them.
     */
    private String doctorId = "";
    private String avilabeType = "";
    /**
     * Id of the member chosen in the spinner. It stays empty until a selection event sets it, and
     * it is sent as-is with the booking.
     */
    private String memId = "";
    /**
     * Backs the spinner adapter. The selection listener indexes it by spinner position, so it must
     * hold the same items in the same order as the adapter.
     */
    private ArrayList<Member> memberslist = new ArrayList<>();
    private AddBookLocalModel addBookLocalModel = new AddBookLocalModel();
    /**
     * Set to "online" or "offline" by setpreferences from the doctor's status, then sent with the
     * booking.
     */
    private String doctor_avil_status = "";
    /**
     * Amounts and plan data copied from the latest payment info response by setPref. bookVcApi
     * sends them unchanged, so they stay empty strings if payment info never loaded.
     */
    private String fees = "", corporate_discount_amount = "", plan_discount_amount = "", plan_id = "", plan_name = "", promo_discount_amount = "", final_amount = "", pay_for = "", pay_amount = "", admin_commission = "", doctor_amount = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_booking);
        // Intent data is read first because the three requests below use doctorId and avilabeType.
        getIntentData();
        initView();
        // The three requests run in parallel, and each shows and dismisses its own loading dialog.
        // Their callbacks may arrive in any order, since they write separate views and fields.
        getMemberList();
        getDoctorDetails();
        getPaymentInfo();
    }

    private void getIntentData() {
        // If the extras are absent, getStringExtra returns null, so the ids can end up null rather
        // than the empty default.
        if (getIntent() != null) {
            doctorId = getIntent().getStringExtra("id");
            avilabeType = getIntent().getStringExtra("availableType");
        }
    }

    private void initView() {
        img_back = findViewById(R.id.img_back);
        img_doc = findViewById(R.id.img_doc);
        img_bg = findViewById(R.id.img_bg);
        tv_dr_name = findViewById(R.id.tv_dr_name);
        tv_spec = findViewById(R.id.tv_spec);
        tv_exp = findViewById(R.id.tv_exp);
        tv_rates = findViewById(R.id.tv_rates);
        iv_favourites = findViewById(R.id.iv_favourites);
        tv_degree = findViewById(R.id.tv_degree);
        tv_totalconsultatnt = findViewById(R.id.tv_totalconsultatnt);
        tv_slotDate = findViewById(R.id.tv_slotDate);
        tv_slotTime = findViewById(R.id.tv_slotTime);
        con_mem = findViewById(R.id.con_mem);
        tv_mem = findViewById(R.id.tv_mem);
        sp_mem = findViewById(R.id.sp_mem);
        et_promos = findViewById(R.id.et_promos);
        tv_applys = findViewById(R.id.tv_applys);
        tv_consultfee = findViewById(R.id.tv_consultfee);
        tv_discount_corpvalue = findViewById(R.id.tv_discount_corpvalue);
        tv_payable = findViewById(R.id.tv_payable);
        cl_vcpayBook = findViewById(R.id.cl_vcpayBook);
        tv_totalpay_amt = findViewById(R.id.tv_totalpay_amt);
        tv_bookvc = findViewById(R.id.tv_bookvc);
        tv_bookfee = findViewById(R.id.tv_bookfee);
        et_reasons = findViewById(R.id.et_reasons);

        // Favourite icon, consultation count and rating start hidden, even though setpreferences
        // later sets the icon background and the rating text.
        iv_favourites.setVisibility(View.INVISIBLE);
        tv_totalconsultatnt.setVisibility(View.INVISIBLE);
        tv_rates.setVisibility(View.INVISIBLE);
        clickEvent();
        setVcDataThroughShared();
        // Any edit to the promo field, including one made after a code was applied, restores the
        // Apply label and makes it clickable again. This lets a changed code be sent for checking.
        et_promos.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_applys.setText(getString(R.string.apply));
                tv_applys.setClickable(true);
            }
        });
    }

    void clickEvent() {
        img_back.setOnClickListener(this);
        con_mem.setOnClickListener(this);
        tv_applys.setOnClickListener(this);
        tv_bookvc.setOnClickListener(this);
        cl_vcpayBook.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bookvc:
            case R.id.cl_vcpayBook:
                // setPref fills this label from the payment info response. Booking proceeds only
                // when the label holds non-blank text; otherwise a snackbar is shown.
                String ss = tv_totalpay_amt.getText().toString().trim();
                if (ss != null && !ss.equals("")) {
                    bookVcApi();
                } else {
                    CommonUtil.showSnackBar(this, "Payment must be their to Book!");
                }
                break;
            case R.id.con_mem:
                // The member row opens the spinner's dropdown programmatically.
                sp_mem.performClick();
                break;
            case R.id.img_back:
                // Back starts a new home activity rather than finishing this one, the same as
                // onBackPressed.
                startActivity(new Intent(this, NewHomeActivity.class));
                break;
            case R.id.tv_applys:
                applyPromo();
                break;
        }
    }

    void setVcDataThroughShared() {
        // The slot date and time come from preferences. bookVcApi reads the same two keys again
        // when it sends the booking.
        String date = SharedPreferenceWriter.getInstance(this).getString("selectedDate");
        String time = SharedPreferenceWriter.getInstance(this).getString("selectedTime");
        // The labels are set only when both values exist; if either is missing, both keep their
        // layout text.
        if (date != null && time != null) {
            tv_slotDate.setText(date);
            tv_slotTime.setText(time);
        }
    }

    void applyPromo() {
        // Only a non-empty code reaches the server. The text is not trimmed here, so a field
        // holding only spaces counts as a code.
        String s1 = et_promos.getText().toString();
        if (s1 != null && !s1.equalsIgnoreCase("")) {
            getPrmoCOdeAplly();
        } else {
            Toast.makeText(this, R.string.p_code_required, Toast.LENGTH_SHORT).show();
        }
    }

    private void getPrmoCOdeAplly() {
        String id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internetCheck = new InternetCheck(this);
        if (internetCheck.isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);
            dialogPopup.showLoadingDialog(this, "");
            // The code is checked for the "call" service type and this doctor. The raw field text
            // is sent, the same text getPaymentInfo sends afterwards.
            RetrofitInit.getConnect().createConnection().checkPromoCOde(token, et_promos.getText().toString(), language, "call", doctorId).enqueue(new Callback<PromoCodeResponse>() {
                @Override
                public void onResponse(Call<PromoCodeResponse> call, Response<PromoCodeResponse> response) {
                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        PromoCodeResponse response1 = response.body();
                        Log.d("resposne", response1.toString());
                        // On SUCCESS, payment info is fetched again, this time carrying the
                        // entered code, so the discount and totals come from the server. The Apply
                        // control stays locked until the text changes.
                        if (response1.getStatus().equals("SUCCESS")) {
                            getPaymentInfo();
                            tv_applys.setText(getString(R.string.applied));
                            tv_applys.setClickable(false);

                            response1.getAmount();
                            Toast.makeText(VideoCallBookingActivity.this, "Promo Code Applied", Toast.LENGTH_SHORT).show();
                        } else {
                            // Any non-SUCCESS status is reported as the code already being in use,
                            // whatever the server's reason.
                            Toast.makeText(VideoCallBookingActivity.this, "Already in used", Toast.LENGTH_SHORT).show();
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<PromoCodeResponse> call, Throwable t) {
                    // A network failure only closes the dialog; the user sees no message.
                    dialogPopup.dismissLoadingDialog();
                }
            });
        }
    }

    //getDoctorDetails
    private void getDoctorDetails() {
        // Details are requested with the user id, language and availability type. On SUCCESS the
        // nested doctor detail fills the header.
        String id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internetCheck = new InternetCheck(this);
        if (internetCheck.isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);
            dialogPopup.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getDoctorDetailNew(doctorId, id, language, avilabeType).enqueue(new Callback<DoctordetailNewResponse>() {
                @Override
                public void onResponse(Call<DoctordetailNewResponse> call, Response<DoctordetailNewResponse> response) {
                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        DoctordetailNewResponse response1 = response.body();
                        Log.d("response", response1.toString());

                        if (response1.getStatus().equals("SUCCESS")) {
                            setpreferences(response1.getDoctordetail());

                        } else {
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<DoctordetailNewResponse> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("msgyeh", t.getLocalizedMessage());
                    dialogPopup.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Fills the doctor header from the detail object and records the doctor's availability. A null
     * detail leaves everything unchanged.
     */
    private void setpreferences(DoctorDetailNew response1) {
        if (response1 != null) {
            tv_dr_name.setText(response1.getName());
            tv_spec.setText(response1.getSpecialty());
            // A missing year shows as 0: a null year gives "0" followed by the years string.
            String year = response1.getYear() == null ? "0" : response1.getYear();
            String month = response1.getMonth() != null ? response1.getMonth() : null;
            tv_exp.setText(year + getString(R.string.years));
            // Only the first qualification's degree is shown, so the list must be non-empty.
            tv_degree.setText(response1.getQualification().get(0).getDegree());
            tv_rates.setText(response1.getRating());
            // The image is center-cropped and then rounded with a 16-pixel corner radius. The
            // placeholder shows while it loads.
            RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16));
            Glide.with(VideoCallBookingActivity.this).load(response1.getImage())
                    .placeholder(R.drawable.img_user).apply(requestOptions).into(img_doc);
            // Only the exact value "on" counts as online and shows img_bg; any other value marks
            // the doctor offline and hides it.
            if (response1.getAvailableStatus().equals("on")) {
                doctor_avil_status = "online";
                img_bg.setVisibility(View.VISIBLE);
            } else {
                doctor_avil_status = "offline";
                img_bg.setVisibility(View.GONE);
            }

            // Favourite values "1" and "0" pick the two icons. Any other value leaves the icon's
            // background as it was.
            if (response1.getFavourite().equalsIgnoreCase("1")) {
                iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);

            } else if (response1.getFavourite().equalsIgnoreCase("0")) {
                iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);

            }
        }
    }

    //mem
    private void getMemberList() {
        // Fetches the user's members with the stored token. On SUCCESS the response list replaces
        // memberslist entirely before the adapter is rebuilt.
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internetCheck = new InternetCheck(this);
        if (internetCheck.isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);
            dialogPopup.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getMemberList(token, language).enqueue(new Callback<MemberList>() {
                @Override
                public void onResponse(Call<MemberList> call, Response<MemberList> response) {
                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        MemberList memberList = response.body();
                        Log.d("resposne", memberList.toString());
                        if (memberList.getStatus().equals("SUCCESS")) {
                            memberslist.clear();
                            memberslist.addAll(memberList.getMemberlist());
                            updateAdapter();
                        } else {
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<MemberList> call, Throwable t) {
                    dialogPopup.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * A new adapter is built over memberslist on each call. The listener is attached after it, so
     * selection positions map onto that same list.
     */
    void updateAdapter() {
        CustomSpinnerAdapter customAdapter = new CustomSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, memberslist);
        sp_mem.setAdapter(customAdapter);
        sp_mem.setOnItemSelectedListener(itemSelectedMember);
    }

    AdapterView.OnItemSelectedListener itemSelectedMember = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            String fild1 = adapterView.getItemAtPosition(i).toString();
            // Position i indexes memberslist directly, which holds because the adapter wraps that
            // list. The chosen member's name goes to the label and its id to memId.
            tv_mem.setText(memberslist.get(i).getName());
            memId = memberslist.get(i).getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    //paymentInfo
    private void getPaymentInfo() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internetCheck = new InternetCheck(this);
        if (internetCheck.isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);
            dialogPopup.showLoadingDialog(this, "");
            // The promo field text goes with the request, so the call from onCreate sends whatever
            // the field holds at startup. The call made after a successful promo check includes
            // the code.
            RetrofitInit.getConnect().createConnection().paymentInfoDetail(language, token, doctorId, "call", et_promos.getText().toString()).enqueue(new Callback<PaymentInfoNewResponse>() {
                @Override
                public void onResponse(Call<PaymentInfoNewResponse> call, Response<PaymentInfoNewResponse> response) {
                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        PaymentInfoNewResponse response1 = response.body();
                        Log.d("response", response1.toString());

                        if (response1.getStatus().equals("SUCCESS")) {
                            // A SUCCESS response without booking info leaves the previously stored
                            // amounts and labels in place.
                            if (response1.getBookingInfo() != null) {
                                setPref(response1.getBookingInfo());
                            }

                        } else {
                            Toast.makeText(VideoCallBookingActivity.this, "Failure", Toast.LENGTH_SHORT).show();
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<PaymentInfoNewResponse> call, Throwable t) {
                    dialogPopup.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Shows the discount line by precedence. The corporate discount shows if it is not "0"; the
     * plan discount replaces it if that is not "0"; the promo discount shows only when both are
     * "0". Example: corporate "50", plan "0", promo "20" shows minus 50; corporate "0", plan "0",
     * promo "20" shows minus 20; all "0" shows 0 with no sign. Values are compared as exact
     * strings, so "0.00" counts as a discount.
     */
    private void setPref(PaymentInfoNewResponse.BookingInfo bookingInfo) {
        String cor_discount = bookingInfo.getCorporateDiscountAmount();
        String pln_discount = bookingInfo.getPlanDiscountAmount();
        String prmo_code = bookingInfo.getPromoDiscountAmount();
        if (!cor_discount.equals("0")) {
            tv_discount_corpvalue.setText("-" + getString(R.string.currency_holder, cor_discount));
        }
        if (!pln_discount.equals("0")) {
            tv_discount_corpvalue.setText("-" + getString(R.string.currency_holder, pln_discount));
        }
        if (cor_discount.equals("0") && pln_discount.equals("0")) {
            if (!prmo_code.equals("0")) {
                tv_discount_corpvalue.setText("-" + getString(R.string.currency_holder, prmo_code));

            } else {
                tv_discount_corpvalue.setText(getString(R.string.currency_holder, "0"));
            }
        }
        // Fee and pay total are displayed. The pay total also goes into the label that onClick
        // checks before allowing a booking.
        tv_consultfee.setText(getString(R.string.currency_holder, bookingInfo.getFees()));
        tv_payable.setText(getString(R.string.currency_holder, bookingInfo.getPayTotal()));
        tv_totalpay_amt.setText(getString(R.string.currency_holder, bookingInfo.getPayTotal()));

        // Stores each amount for bookVcApi. A later call, such as the one after a promo,
        // overwrites all of them, so the booking uses the values from the most recent response.
        fees = bookingInfo.getFees();
        corporate_discount_amount = bookingInfo.getCorporateDiscountAmount();
        plan_discount_amount = bookingInfo.getPlanDiscountAmount();
        plan_name = bookingInfo.getPlanName();
        plan_id = bookingInfo.getPlan_id();
        promo_discount_amount = bookingInfo.getPromoDiscountAmount();
        final_amount = bookingInfo.getFinalAmount();
        pay_amount = bookingInfo.getPayTotal();
        admin_commission = bookingInfo.getAdmin_commission();
        doctor_amount = bookingInfo.getDoctor_amount();
        Log.d(TAG, "setPref: " + plan_id);
    }

    /**
     * Formats a numeric string to two decimals only when it contains a dot: "12.5" becomes "12.50"
     * and "3.14159" becomes "3.14", while "15" is returned unchanged. Formatting follows the
     * default locale, so the separator may be a comma. Any exception, such as a null input or
     * "1.2.3" failing to parse, is logged and yields an empty string.
     */
    public static String getTwoDigitDecimal(String numString) {
        String output = "";
        try {
            if (numString.contains(".")) {
                double number = Double.parseDouble(numString);
                output = String.format("%.2f", number);
            } else {
                output = String.valueOf(numString);
            }
        } catch (Exception e) {
            Log.d(TAG, "getTwoDigitDecimal: ");
        }
        return output;
    }

    /**
     * Sends the booking with the "call" service type. It includes the slot date, time and
     * coordinates from preferences, the selected member, the reason text, and the payment amounts
     * and plan id stored by setPref.
     */
    private void bookVcApi() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        String date = SharedPreferenceWriter.getInstance(this).getString("selectedDate");
        String time = SharedPreferenceWriter.getInstance(this).getString("selectedTime");
        String lat = SharedPreferenceWriter.getInstance(this).getString("latitude");
        String lang = SharedPreferenceWriter.getInstance(this).getString("longitude");

        String  reason_drop = et_reasons.getText().toString().trim();
        // The trimmed promo field text is passed as the parameter named repeat_type.
        String repeat_type = et_promos.getText().toString().trim();

        InternetCheck internetCheck = new InternetCheck(this);
        if (internetCheck.isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);
            dialogPopup.showLoadingDialog(this, "");
            // "online" is sent only if doctor_avil_status is null. The field starts as an empty
            // string, and setpreferences replaces it once the details load.
            RetrofitInit.getConnect().createConnection().addBookingNew(token, doctorId, "call", "",
                    date, time, memId, reason_drop, repeat_type, "", lat, lang, doctor_avil_status == null ? "online" : doctor_avil_status, fees, corporate_discount_amount, plan_discount_amount
                    , plan_name, promo_discount_amount, final_amount, "pay fee", pay_amount, admin_commission, doctor_amount, language, plan_id).enqueue(new Callback<BookPaymentResponse>() {
                @Override
                public void onResponse(Call<BookPaymentResponse> call, Response<BookPaymentResponse> response) {
                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        BookPaymentResponse response1 = response.body();
                        Log.d("response", response1.toString());

                        // On SUCCESS the bookings list opens. This activity is not finished, so it
                        // stays on the back stack.
                        if (response1.getStatus().equals("SUCCESS")) {
                            Intent i = new Intent(VideoCallBookingActivity.this, MyBookingsActivty.class);
                            startActivity(i);
                        } else {
                            // On a non-SUCCESS status the server's message appears in a snackbar
                            // and the user stays on this screen to retry.
                            CommonUtil.showSnackBar(VideoCallBookingActivity.this, response1.getMessage());
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<BookPaymentResponse> call, Throwable t) {
                    dialogPopup.dismissLoadingDialog();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so Back never finishes this activity; instead it
        // opens the home screen on top.
        startActivity(new Intent(this, NewHomeActivity.class));
    }
}
