/*
 * Books an in-clinic visit with one doctor. The doctor id and availability type come from the
 * launching intent. The chosen clinic and slot are read from shared preferences, and three
 * independent network calls fill the screen: members, doctor details and payment info. The radio
 * group chooses between paying the full amount and paying only the booking fee. That choice sets
 * pay_type, final_amount and pay_amount. Applying a promo code fetches payment info again, and the
 * book button sends every collected field to the booking endpoint. The string fields are shared
 * state: async callbacks write them and bookClinicApi reads them, so booking sends whatever has
 * arrived by the time the user taps.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.galdatro.drlivepatient.response.BookPaymentResponse;
import com.galdatro.drlivepatient.response.DoctorDetailNew;
import com.galdatro.drlivepatient.response.DoctordetailNewResponse;
import com.galdatro.drlivepatient.response.Member;
import com.galdatro.drlivepatient.response.MemberList;
import com.galdatro.drlivepatient.response.PaymentInfoNewResponse;
import com.galdatro.drlivepatient.response.PromoCodeResponse;
import com.galdatro.drlivepatient.response.QualificationPhaseNew;
import com.galdatro.drlivepatient.retorfit.ApiInterface;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * One onClick implementation serves every clickable view registered in clickEvent, telling them
 * apart by view id.
 */
public class ClinicVisitBookingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Replaced by the "id" extra; getStringExtra yields null when the extra is absent, so the ""
     * default holds only if there is no intent. Sent to the doctor details, payment info, promo
     * and booking calls.
     */
    private String doctorId ="";
    private String avilabeType="";

    /**
     * Filled only by the member spinner's selection listener, so booking sends "" when no member
     * was ever selected.
     */
    private String memId="";
    /**
     * Full amount and booking-fee amount cached from payment info; the radio listener reads them,
     * and they are "" until payment info has arrived.
     */
    private String paymey_pay="";
    private String paymeny_booking_fee="";

    /**
     * Backs the member spinner; selection positions index straight into this list.
     */
    private ArrayList<Member> memberslist = new ArrayList<>();

    private RadioButton radioButton1, radioButton2;
    private RadioGroup radioGroup;


    private TextView tv_totalconsultatnt, tv_rates, tv_pay, tv_applys, tv_degree, tv_payable, tv_discount_corpvalue, tv_totalpay_amt;
    private TextView tv_consultfee, tv_mem, tv_booking_pay, tv_exp, tv_dr_name, tv_spec;

    private TextView tv_bookvc;
    private EditText et_reasons;


    private EditText et_promos;

    private ImageView img_doc, img_bg, img_back, iv_favourites;
    private ConstraintLayout cl_vcpayBook, con_mem;
    private Spinner sp_mem;

    /**
     * Set to "online" or "offline" from the doctor's availability; booking sends "online" in its
     * place only when this is null.
     */
    private String doctor_avil_status = "";
    private static final String TAG = "ClinicVisitBookingActiv";
    /**
     * "" until a radio option is chosen, then "pay fee" or "booking fee". setPref checks it to
     * decide whether to refresh the payable views, and booking sends it as is.
     */
    private String pay_type = "";
    /**
     * Each of these is copied from the latest payment info in setPref and forwarded unchanged to
     * the booking call.
     */
    private String fees = "";
    private String corporate_discount_amount = "";
    private String plan_discount_amount = "";
    private String plan_id = "";
    private String plan_name = "";
    private String promo_discount_amount = "";
    /**
     * final_amount and pay_amount are always assigned together and to the same value, either the
     * full amount or the booking fee.
     */
    private String final_amount = "";
    private String pay_for = "";
    private String pay_amount = "";

    private String admin_commission = "";
    private String doctor_amount = "";

    private TextView tv_clinicNameSelected;
    private TextView tv_clinicAddressSelected;
    private TextView tv_clinicDistanceSelected;
    private TextView tv_slotDate;
    private TextView tv_slotTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before setSharedSaveData and the network calls, because both write
        // into views that must already be bound. The three requests then run concurrently, each
        // with its own loading dialog, so their callbacks may finish in any order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinic_visit_booking);

        getIntentData();

        initView();

        setSharedSaveData();

        getMemberList();

        getDoctorDetails();

        getPaymentInfo();

    }

    private void getIntentData() {
        // Missing extras become null rather than "", and that null is passed on to the API calls.
        if (getIntent() != null) {
            doctorId = getIntent().getStringExtra("id");
            avilabeType = getIntent().getStringExtra("availableType");
        }
    }

    private void setSharedSaveData()
    {
        // Each missing preference value is shown as empty text. The distance falls back to "0 km";
        // otherwise the km string is appended, so "2.5" becomes "2.5" plus that resource.
        String cName = SharedPreferenceWriter.getInstance(this).getString("cName");
        String cAddress = SharedPreferenceWriter.getInstance(this).getString("cAddress");
        String cDistance = SharedPreferenceWriter.getInstance(this).getString("cDistance");
        String selectedDate = SharedPreferenceWriter.getInstance(this).getString("selectedDate");
        String selectedTime = SharedPreferenceWriter.getInstance(this).getString("selectedTime");

        // The clinic id is only logged here; bookClinicApi reads it from preferences again when
        // sending the booking.
        String cId = SharedPreferenceWriter.getInstance(this).getString("cId");
        Log.d(TAG, "setSharedSaveData: " + cId);
        tv_clinicNameSelected.setText(cName == null ? "" : cName);
        tv_clinicAddressSelected.setText(cAddress == null ? "" : cAddress);
        tv_clinicDistanceSelected.setText(cDistance == null ? "0 km" : cDistance + getString(R.string.km));
        tv_slotDate.setText(selectedDate == null ? "" : selectedDate);
        tv_slotTime.setText(selectedTime == null ? "" : selectedTime);
    }

    private void initView() {

        img_back = findViewById(R.id.img_back);
        img_doc = findViewById(R.id.img_doc);
        img_bg = findViewById(R.id.img_bg);
        tv_dr_name = findViewById(R.id.tv_dr_name);
        tv_spec = findViewById(R.id.tv_spec);
        tv_rates = findViewById(R.id.tv_rates);
        tv_pay = findViewById(R.id.tv_pay);
        tv_booking_pay = findViewById(R.id.tv_booking_pay);

        iv_favourites = findViewById(R.id.iv_favourites);
        tv_totalconsultatnt = findViewById(R.id.tv_totalconsultatnt);

        con_mem = findViewById(R.id.con_mem);

        tv_degree = findViewById(R.id.tv_degree);

        tv_mem = findViewById(R.id.tv_mem);
        sp_mem = findViewById(R.id.sp_mem);
        tv_exp = findViewById(R.id.tv_exp);
        tv_consultfee = findViewById(R.id.tv_consultfee);
        tv_discount_corpvalue = findViewById(R.id.tv_discount_corpvalue);
        tv_payable = findViewById(R.id.tv_payable);
        et_promos = findViewById(R.id.et_promos);
        tv_applys = findViewById(R.id.tv_applys);
        cl_vcpayBook = findViewById(R.id.cl_vcpayBook);
        tv_totalpay_amt = findViewById(R.id.tv_totalpay_amt);

        tv_bookvc = findViewById(R.id.tv_bookvc);
        et_reasons = findViewById(R.id.et_reasons);
        tv_clinicNameSelected = findViewById(R.id.tv_clinicNameSelected);
        tv_clinicAddressSelected = findViewById(R.id.tv_clinicAddressSelected);
        tv_clinicDistanceSelected = findViewById(R.id.tv_clinicDistanceSelected);
        tv_slotDate = findViewById(R.id.tv_slotDate);
        tv_slotTime = findViewById(R.id.tv_slotTime);

        radioGroup = findViewById(R.id.radioGroup);
        radioButton1 = findViewById(R.id.radioButton1);
        radioButton2 = findViewById(R.id.radioButton2);


        // Hidden from the start; setpreferences later sets the rating text and favourite
        // background, but nothing in this code makes these views visible again.
        iv_favourites.setVisibility(View.INVISIBLE);
        tv_totalconsultatnt.setVisibility(View.INVISIBLE);
        tv_rates.setVisibility(View.INVISIBLE);

        clickEvent();

        // Any edit to the promo text makes the button say "Apply" and be clickable again. This
        // undoes the disabled "Applied" state left by a successful apply, so a different code can
        // be tried.
        et_promos.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_applys.setText("Apply");
                tv_applys.setClickable(true);
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the checked button from the group and branches on its label, so the
                // layout labels must read "Pay Total" or "Pay Booking Fee", ignoring case, or
                // nothing is updated.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = radioGroup.findViewById(selectedId);
                String selected_pay_type = radioButton.getText().toString();

                // Example: with a full amount of "500" and a booking fee of "100", Pay Total shows
                // 500 in pay, payable and total, shows "0" as the booking part, and sets both
                // amounts to "500". The other branch mirrors this with "100". If payment info has
                // not arrived yet, the values are "", and setPref reapplies the choice once they
                // are known.
                if (selected_pay_type.equalsIgnoreCase("Pay Total")) {
                    pay_type = "pay fee";
                    tv_pay.setText(getString(R.string.currency_holder , paymey_pay));
                    tv_booking_pay.setText("0");
                    tv_payable.setText(getString(R.string.currency_holder,paymey_pay));
                    tv_totalpay_amt.setText(getString(R.string.currency_holder,paymey_pay));
                    final_amount = paymey_pay;
                    pay_amount = paymey_pay;
                } else if (selected_pay_type.equalsIgnoreCase("Pay Booking Fee")) {
                    pay_type = "booking fee";
                    tv_booking_pay.setText(getString(R.string.currency_holder , paymeny_booking_fee));
                    tv_pay.setText("0");
                    tv_payable.setText(getString(R.string.currency_holder , paymeny_booking_fee));
                    tv_totalpay_amt.setText(getString(R.string.currency_holder , paymeny_booking_fee));
                    final_amount = paymeny_booking_fee;
                    pay_amount = paymeny_booking_fee;

                }
            }
        });

    }

    /**
     * Both the book text and its surrounding layout lead to the same booking path in onClick.
     */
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
                // In this code the total view is written only by the radio listener and by setPref
                // once a pay type is set. So booking goes ahead only after a payment option has
                // been chosen. Because of trim, whitespace-only text counts as empty.
                String totalpayamt = tv_totalpay_amt.getText().toString().trim();
                if (totalpayamt != null && !totalpayamt.equals("")) {
                    bookClinicApi();
                } else {
                    CommonUtil.showSnackBar(this, "Payment must be their to Book!");
                }
                break;

            case R.id.con_mem:
                // Tapping the member row opens the spinner's dropdown, so the whole row acts as
                // the picker.
                sp_mem.performClick();
                break;

            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.tv_applys:
                applyPromo();
                break;
        }

    }

    void applyPromo() {
        // The text is not trimmed here, so a code made only of spaces still reaches the server
        // check.
        String promo = et_promos.getText().toString();

        if (promo != null && !promo.equalsIgnoreCase("")) {
            getPrmoCOdeAplly();
        } else {
            Toast.makeText(this, "PromoCode is Required", Toast.LENGTH_SHORT).show();
        }
    }


    private void getPrmoCOdeAplly() {
        // Nothing happens, and no message is shown, when there is no connection.
        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");

        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            ApiInterface apiInterface = RetrofitInit.getConnect().createConnection();
            // Validates the code against this doctor with the fixed type "visit".
            Call<PromoCodeResponse> call = apiInterface.checkPromoCOde(token, et_promos.getText().toString(), language,
                    "visit", doctorId);

            call.enqueue(new Callback<PromoCodeResponse>() {
                @Override
                public void onResponse(Call<PromoCodeResponse> call, retrofit2.Response<PromoCodeResponse> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {


                        PromoCodeResponse casesResponse = response.body();
                        Log.d("resposne", casesResponse.toString());

                        // On success the discount itself is not computed here. Payment info is
                        // fetched again, and that request carries the promo text, so the server
                        // returns the discounted breakdown. The button is then locked as "Applied"
                        // until the text changes. Any non-success status shows the same "Already
                        // in used" toast.
                        if (casesResponse.getStatus().equals("SUCCESS")) {
                            getPaymentInfo();

                            tv_applys.setText("Applied");
                            tv_applys.setClickable(false);
                            String amount = casesResponse.getAmount();


                            Toast.makeText(ClinicVisitBookingActivity.this, "Promo Code Applied", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(ClinicVisitBookingActivity.this, "Already in used", Toast.LENGTH_SHORT).show();
                            dialog.dismissLoadingDialog();
                        }


                    }
                }

                @Override
                public void onFailure(Call<PromoCodeResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();

                }
            });
        }
    }

    //member
    private void getMemberList() {
        // Uses the token and language saved in preferences; with no connection the list stays
        // empty.
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");

        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            ApiInterface apiInterface = RetrofitInit.getConnect().createConnection();
            Call<MemberList> call = apiInterface.getMemberList(token, language);

            call.enqueue(new Callback<MemberList>() {
                @Override
                public void onResponse(Call<MemberList> call, retrofit2.Response<MemberList> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {


                        MemberList casesResponse = response.body();
                        Log.d("resposne", casesResponse.toString());

                        if (casesResponse.getStatus().equals("SUCCESS")) {

                            // Clearing before adding replaces the list rather than appending, so a
                            // repeated response cannot duplicate members.
                            memberslist.clear();
                            memberslist.addAll(casesResponse.getMemberlist());

                            updateAdapter();


                        } else {
                            dialog.dismissLoadingDialog();
                        }


                    }
                }

                @Override
                public void onFailure(Call<MemberList> call, Throwable t) {
                    dialog.dismissLoadingDialog();

                }
            });
        }
    }

    /**
     * A new adapter is built over memberslist on each successful load. An Android Spinner reports
     * its initial selection after an adapter is set, so the first member usually fills tv_mem and
     * memId without a tap.
     */
    void updateAdapter() {
        CustomSpinnerAdapter typeAdapter = new CustomSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                memberslist);
        sp_mem.setAdapter(typeAdapter);

        sp_mem.setOnItemSelectedListener(itemSelectedMember);
    }

    AdapterView.OnItemSelectedListener itemSelectedMember = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String value = parent.getItemAtPosition(position).toString();

            // The position maps directly onto memberslist because the adapter was built from this
            // same list in the same order.
            tv_mem.setText(memberslist.get(position).getName());
            memId = memberslist.get(position).getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Get payment info
     */

    private void getPaymentInfo() {
        // Requests the price breakdown for this doctor with type "visit" and the promo text as it
        // is at call time, which is empty on the first call from onCreate. A successful response
        // with booking info goes to setPref; a non-success status shows a "Failure" toast.
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");

        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            ApiInterface apiInterface = RetrofitInit.getConnect().createConnection();
            Call<PaymentInfoNewResponse> call = apiInterface.paymentInfoDetail(language, token, doctorId,
                    "visit", et_promos.getText().toString());

            call.enqueue(new Callback<PaymentInfoNewResponse>() {
                @Override
                public void onResponse(Call<PaymentInfoNewResponse> call, retrofit2.Response<PaymentInfoNewResponse> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {

                        PaymentInfoNewResponse payResponse = response.body();

                        Log.d("response", payResponse.toString());

                        if (payResponse.getStatus().equals("SUCCESS")) {
                            PaymentInfoNewResponse.BookingInfo bookingInfo = payResponse.getBookingInfo();

                            if (bookingInfo != null) {
                                setPref(bookingInfo);
                            }
                        } else {
                            Toast.makeText(ClinicVisitBookingActivity.this, "Failure", Toast.LENGTH_SHORT).show();
                            dialog.dismissLoadingDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PaymentInfoNewResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    private void setPref(PaymentInfoNewResponse.BookingInfo bookingInfo) {
        // Only one discount line is shown. Corporate is written first and plan overwrites it, so
        // when both are non-zero the plan discount is displayed. Promo is shown only when both are
        // "0". For example corp "0", plan "0" and promo "50" gives "-" followed by the
        // currency-formatted 50. The comparisons are on strings, so a value such as "0.00" counts
        // as non-zero.
        String corpDis = bookingInfo.getCorporateDiscountAmount();
        String referDis = bookingInfo.getPlanDiscountAmount();
        String promoDis = bookingInfo.getPromoDiscountAmount();
        paymey_pay = bookingInfo.getPayTotal();
        paymeny_booking_fee = bookingInfo.getPayBookingFees();

        if (!corpDis.equals("0")) {
            tv_discount_corpvalue.setText("-"+getString(R.string.currency_holder,corpDis));
        }

        if(!referDis.equals("0")) {
            tv_discount_corpvalue.setText("-"+getString(R.string.currency_holder,referDis));
        }

        if(corpDis.equals("0") && referDis.equals("0")) {
            if(!promoDis.equals("0")) {
                tv_discount_corpvalue.setText("-"+getString(R.string.currency_holder,promoDis));
            } else {
                tv_discount_corpvalue.setText(getString(R.string.currency_holder,"0"));
            }
        }

        tv_consultfee.setText(getString(R.string.currency_holder, bookingInfo.getFees()));
        // The raw values are stored for the booking request. Plan name and id are kept even though
        // nothing here displays them.
        fees = bookingInfo.getFees();
        corporate_discount_amount = bookingInfo.getCorporateDiscountAmount();
        plan_discount_amount = bookingInfo.getPlanDiscountAmount();
        plan_name = bookingInfo.getPlanName();
        plan_id = bookingInfo.getPlan_id();
        promo_discount_amount = bookingInfo.getPromoDiscountAmount();

        admin_commission = bookingInfo.getAdmin_commission();
        doctor_amount = bookingInfo.getDoctor_amount();

        // Reapplies the current pay choice so the payable views and amounts follow a refreshed,
        // promo-adjusted breakdown. With no choice yet, these views and amounts are left as they
        // were.
        if (pay_type.equals("pay fee")) {
            tv_pay.setText(getString(R.string.currency_holder , paymey_pay));
            tv_payable.setText(getString(R.string.currency_holder,paymey_pay));
            tv_totalpay_amt.setText(getString(R.string.currency_holder,paymey_pay));
            final_amount = paymey_pay;
            pay_amount = paymey_pay;
        } else if (pay_type.equals("booking fee")) {
            tv_booking_pay.setText(getString(R.string.currency_holder , paymeny_booking_fee));
            tv_payable.setText(getString(R.string.currency_holder , paymeny_booking_fee));
            tv_totalpay_amt.setText(getString(R.string.currency_holder , paymeny_booking_fee));
            final_amount = paymeny_booking_fee;
            pay_amount = paymeny_booking_fee;
        }
    }


    /**
     * Get doctor details
     */

    private void getDoctorDetails() {
        // Unlike the other calls, this one sends the user id rather than the token, together with
        // the availability type from the intent.
        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");

        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            ApiInterface apiInterface = RetrofitInit.getConnect().createConnection();
            Call<DoctordetailNewResponse> call = apiInterface.getDoctorDetailNew(doctorId, user_id, language, avilabeType);

            call.enqueue(new Callback<DoctordetailNewResponse>() {
                @Override
                public void onResponse(Call<DoctordetailNewResponse> call, retrofit2.Response<DoctordetailNewResponse> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {

                        DoctordetailNewResponse doctordetailNewResponse = response.body();

                        Log.d("response", doctordetailNewResponse.toString());

                        if (doctordetailNewResponse.getStatus().equals("SUCCESS")) {
                            DoctorDetailNew ddn = doctordetailNewResponse.getDoctordetail();
                            setpreferences(ddn);

                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DoctordetailNewResponse> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("msgyeh", String.valueOf(t.getLocalizedMessage()));
                    dialog.dismissLoadingDialog();
                }
            });
        }

    }

    private void setpreferences(DoctorDetailNew ddn) {

        // A null detail leaves every doctor view unchanged.
        if (ddn != null) {
            tv_dr_name.setText(ddn.getName());
            tv_spec.setText(ddn.getSpecialty());

            // Experience shows only the year count, defaulting to "0" when it is absent. The month
            // value is read but not displayed.
            String yr = "0";
            if (ddn.getYear() != null) {
                yr = ddn.getYear();
            }
            String month = "";
            if (ddn.getMonth() != null) {
                month = ddn.getMonth();
            }
            tv_exp.setText(yr + getString(R.string.years));

            // Only the first qualification's degree is shown, and the degree view keeps its layout
            // text when the list is empty.
            if (!ddn.getQualification().isEmpty()) {
                QualificationPhaseNew qualificationPhaseNew = ddn.getQualification().get(0);
                tv_degree.setText(qualificationPhaseNew.getDegree());
            }

            tv_rates.setText(ddn.getRating());

            String photo = ddn.getImage();

            // Center-crops first and then rounds the corners with a 16 px radius; the user
            // placeholder shows while the image loads.
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(16));

            Glide.with(ClinicVisitBookingActivity.this)
                    .load(photo)
                    .placeholder(R.drawable.img_user)
                    .apply(requestOptions)
                    .into(img_doc);

            // Only the exact value "on" counts as online and shows img_bg; any other value is
            // treated as offline and hides it.
            if (ddn.getAvailableStatus().equals("on")) {
                doctor_avil_status = "online";
                img_bg.setVisibility(View.VISIBLE);
            } else {
                doctor_avil_status = "offline";
                img_bg.setVisibility(View.GONE);
            }

            // A favourite value other than "1" or "0" leaves the icon background untouched.
            if (ddn.getFavourite().equalsIgnoreCase("1")) {
                //bookmark
                iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);

            } else if (ddn.getFavourite().equalsIgnoreCase("0")) {
                //unbookmark
                iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
            }
        }

    }


    /**
     * Booking clinic visit api
     */

    private void bookClinicApi() {
        // Slot, location, clinic id and address come from preferences at tap time, while member,
        // reason, promo and every amount come from this screen's fields. Empty values such as a
        // missing memId are sent as they are.
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");

        String selectedDate = SharedPreferenceWriter.getInstance(this).getString("selectedDate");
        String selectedTime = SharedPreferenceWriter.getInstance(this).getString("selectedTime");
        String latitude = SharedPreferenceWriter.getInstance(this).getString("latitude");
        String longitude = SharedPreferenceWriter.getInstance(this).getString("longitude");
        String clininId = SharedPreferenceWriter.getInstance(this).getString("cId");
        String cAddress = SharedPreferenceWriter.getInstance(this).getString("cAddress");
        String text_reason = et_reasons.getText().toString().trim();
        String promo = et_promos.getText().toString().trim();

        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            ApiInterface apiInterface = RetrofitInit.getConnect().createConnection();
            // Every argument is a String passed by position, so this order must match the
            // ApiInterface declaration exactly. Swapping two arguments still compiles but sends
            // the wrong values.
            Call<BookPaymentResponse> call = apiInterface.addBookingNew(token, doctorId, "visit",
                    clininId, selectedDate, selectedTime, memId, text_reason, promo, cAddress, latitude,
                    longitude, doctor_avil_status == null ? "online" : doctor_avil_status, fees,
                    corporate_discount_amount, plan_discount_amount, plan_name,
                    promo_discount_amount, final_amount, pay_type, pay_amount,
                    admin_commission, doctor_amount, language, plan_id);

            call.enqueue(new Callback<BookPaymentResponse>() {
                @Override
                public void onResponse(Call<BookPaymentResponse> call, retrofit2.Response<BookPaymentResponse> response) {

                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {

                        BookPaymentResponse paymentResponse = response.body();

                        Log.d("response", paymentResponse.toString());

                        // Only a success status opens the bookings screen. Other statuses and
                        // network failures just close the dialog, with no message.
                        if (paymentResponse.getStatus().equals("SUCCESS")) {

                            startActivity(new Intent(ClinicVisitBookingActivity.this, MyBookingsActivty.class));

                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookPaymentResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();

                }
            });
        }
    }

}
