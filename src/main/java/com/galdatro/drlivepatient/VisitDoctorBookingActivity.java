/*
 * Lets a patient book an in-person visit with one doctor, whose id comes from the launching
 * intent's "id" extra. On creation it starts asynchronous requests for the clinic list and the
 * member list, plus the doctor's details when the id extra is present. Each response fills the
 * header views or a spinner. Picking a date asks the server for that day's free slots and rebuilds
 * the time spinner. Spinner listeners copy the chosen clinic id, member id and slot text into
 * fields, and the book button sends them with the reason and promo text in one booking request.
 * Each request first checks connectivity, then shows its own loading dialog, which its callbacks
 * dismiss.
 */
package com.galdatro.drlivepatient;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.adapter.CheckAvailAdapter;
import com.galdatro.drlivepatient.adapter.ClinicListAdapter;
import com.galdatro.drlivepatient.adapter.CustomSpinnerAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.BookResponse;
import com.galdatro.drlivepatient.response.CheckAvailResponse;
import com.galdatro.drlivepatient.response.ClinicListResponse;
import com.galdatro.drlivepatient.response.Cliniclisting;
import com.galdatro.drlivepatient.response.DoctorDetails;
import com.galdatro.drlivepatient.response.Member;
import com.galdatro.drlivepatient.response.MemberList;
import com.galdatro.drlivepatient.response.PromoCodeResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitDoctorBookingActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    Calendar myCalendar;
    /**
     * Set to today's date on each tap of the date row and passed to the picker as its starting
     * day.
     */
    private int mDay;
    private int mMonth;
    private int mYear;
    private int mHour;
    private int mMinute;

    @BindView(R.id.tv_book)
    TextView tv_book;

    @BindView(R.id.img_notify)
    ImageView img_notify;

    @BindView(R.id.tv_applys)
    TextView tv_applys;

    @BindView(R.id.tv_cls)
    TextView tv_cls;

    @BindView(R.id.tv_days)
    TextView tv_days;

    @BindView(R.id.tv_timee)
    TextView tv_timee;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.tv_dr_name)
    TextView tv_dr_name;

    @BindView(R.id.tv_spec)
    TextView tv_spec;

    @BindView(R.id.tv_exp)
    TextView tv_exp;

    @BindView(R.id.tv_rates)
    TextView tv_rates;

    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.tv_fees)
    TextView tv_fees;

    @BindView(R.id.tv_day_time)
    TextView tv_day_time;

    @BindView(R.id.tv_km)
    TextView tv_km;

    @BindView(R.id.et_reasons)
    EditText et_reasons;

    @BindView(R.id.et_prmo)
    EditText et_prmo;

    @BindView(R.id.sp_clinic)
    Spinner sp_clinic;

    @BindView(R.id.sp_mem)
    Spinner sp_mem;

    @BindView(R.id.con_select)
    ConstraintLayout con_select;

    @BindView(R.id.sp_visit)
    Spinner sp_visit;

    @BindView(R.id.tv_mem)
    TextView tv_mem;

    @BindView(R.id.con_select_time)
    ConstraintLayout con_select_time;

    /**
     * Doctor id sent with the booking. It stays empty when the intent has no "id" extra, and then
     * the details request is never made.
     */
    String idd ="";
    @BindView(R.id.con_mem)
    ConstraintLayout con_mem;

    @BindView(R.id.con_clinic)
    ConstraintLayout con_clinic;

    @BindView(R.id.img_doc)
    ImageView img_doc;

    @BindView(R.id.img_green)
    ImageView img_green;

    /**
     * Holds the amount from a successful promo check, for display only. The booking request sends
     * the promo code text, not this amount.
     */
    private String visit_fees;


    /**
     * Backs the clinic spinner's adapter, so a spinner position indexes straight into this list.
     * It is refilled in place and then wrapped in a new adapter.
     */
    private ArrayList<Cliniclisting> doctorlistings = new ArrayList<>();
    /**
     * Backs the member spinner in the same way, and positions in that spinner index into this
     * list.
     */
    private ArrayList<Member> memberslist = new ArrayList<>();
    /**
     * Same extra as idd, but null rather than empty when it is missing. The promo check sends it
     * as the doctor.
     */
    private String doctor_id;
    /**
     * Slot strings for the time spinner, replaced on every availability response.
     */
    ArrayList<String> avilList = new ArrayList<>();
    /**
     * Empty until the clinic spinner reports a selection. It is sent as-is in the booking, so an
     * empty value can be sent.
     */
    String cliId="";
    String memId="";

    /**
     * Availability status from the doctor details response. It is null until that response
     * arrives, and the book button does nothing while it is null or empty.
     */
    private String online_status;
    String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because the bound fields are looked up in the
        // inflated layout and are null before this.
        setContentView(R.layout.activty_book_calls_nows);
        ButterKnife.bind(this);
        // Without the id extra the header stays blank and online_status stays null, so booking can
        // never start.
        if (getIntent().getStringExtra("id") != null){
            idd = getIntent().getStringExtra("id");
            getDoctorDetails();
        }
        doctor_id  = getIntent().getStringExtra("id");
        // The call declares ClassNotFoundException. The exception is only printed, so the screen
        // still opens.
        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // The row opens the spinner's dropdown, and the spinner's selection listener writes the
        // chosen clinic into the row's label and into cliId.
        con_clinic.setOnClickListener(view -> {
            sp_clinic.performClick();
        });

        img_back.setOnClickListener(view -> {
            onBackPressed();
        });

        tv_book.setOnClickListener(view -> {
            // While doctor details are not loaded, or they carry no status, online_status is null
            // or empty and the tap does nothing. Any other status books only after checking day
            // and time. The "on" path has already filled both fields with the current
            // date and time.
            if (online_status == null || online_status.equalsIgnoreCase("")) {
            } else {
                if (online_status.equalsIgnoreCase("off")) {
                    if (validateMessage()) {
                        getDOctorBooking();
                    }
                } else {
                    if (validateMessage()) {
                        getDOctorBooking();
                    }
                }
            }
        });

        img_notify.setOnClickListener(view -> {
            startActivity(new Intent(VisitDoctorBookingActivity.this, NotificationActivty.class));
        });

        // The emptiness check uses the untrimmed text. Spaces alone therefore reach the request,
        // even though the watcher below keeps the button grey for them.
        tv_applys.setOnClickListener(view -> {
            String s = et_prmo.getText().toString();
            if (s == null || s.equalsIgnoreCase("")) {
                Toast.makeText(VisitDoctorBookingActivity.this, "PromoCode is Required", Toast.LENGTH_SHORT).show();
            } else {
                getPrmoCOdeAplly();
            }
        });

        // Each tap resets the picker's starting day to today, not to the last chosen date.
        con_select.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // Launch Date Picker Dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(VisitDoctorBookingActivity.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Only the date part of cal is used. monthOfYear is zero-based, so
                            // month 2 and day 5 format as "05-03-" followed by the year.
                            Calendar cal = Calendar.getInstance();
                            cal.set(year, monthOfYear, dayOfMonth);

                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            String strDate = sdf.format(cal.getTime());

                            // The text must be set before checkDataAp runs, because that request
                            // reads the date from tv_days.
                            tv_days.setText(strDate);
                            checkDataAp();
                        }
                    }, mYear, mMonth, mDay);
            // Days before today cannot be chosen, while today stays selectable.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });

        // The slot spinner has entries only after an availability response for a chosen date has
        // set its adapter.
        con_select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sp_visit.performClick();
            }
        });


        con_mem.setOnClickListener(view -> {
            sp_mem.performClick();
        });

        // These requests run independently and in parallel with the details request, and each
        // shows its own loading dialog.
        getClinicList();
        getListData();

        // The watcher only recolours the apply button. It is grey while the trimmed text is empty
        // and blue otherwise.
        et_prmo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = et_prmo.getText().toString().trim();
                if (text == null || text.equalsIgnoreCase("")) {
                    tv_applys.setBackgroundResource(R.drawable.bg_greys);
                } else {
                    tv_applys.setBackgroundResource(R.drawable.bg_blue);
                }
            }
        });
    }


    /**
     * Checks the trimmed day text first, then the trimmed time text. It toasts about the first one
     * that is empty and returns false. The clinic and member choices are not checked.
     */
    private boolean validateMessage(){
        if (tv_days.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please select day", Toast.LENGTH_SHORT).show();
            return false;
        }else if (tv_timee.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please select time", Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;
    }

    void getDate() {

    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Date date = new Date();
        String dayOfTheWeek = new SimpleDateFormat("EEE").format(date);
        System.out.println("Today is: " + dayOfTheWeek);

    }

    /**
     * Fetches free slots for this doctor on the date shown in tv_days, with mode "visit",
     * authenticated by the stored token. When offline it does nothing, and the previous slots stay
     * in the spinner.
     */
    final void checkDataAp() {
        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String token = SharedPreferenceWriter.getInstance(this).getString("token");

        if (new InternetCheck(this).isConnect()) {

            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            RetrofitInit.getConnect().createConnection().checkAvila(token, getIntent().getStringExtra("id"), tv_days.getText().toString(),"visit").enqueue(new Callback<CheckAvailResponse>() {
                @Override
                public void onResponse(Call<CheckAvailResponse> call, Response<CheckAvailResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();

                        CheckAvailResponse myRequestResponce = response.body();

                        Log.d("resposne", myRequestResponce.toString());
                        // The status must equal "SUCCESS" exactly, with case sensitivity. Any
                        // other value shows the server's message and leaves the slots unchanged.
                        if (myRequestResponce.getStatus().equals("SUCCESS")) {

                            // Both branches rebuild the time spinner from the returned list. An
                            // empty list therefore leaves no slots, and tv_timee is cleared.
                            if (myRequestResponce.getCheckavailability().size() > 0) {
                                // avilList is cleared and refilled before a new adapter wraps it.
                                // The listener is attached again so that a reported selection
                                // copies the slot text into tv_timee.
                                avilList.clear();
                                avilList.addAll(myRequestResponce.getCheckavailability());
                                CheckAvailAdapter clAdapter = new CheckAvailAdapter(VisitDoctorBookingActivity.this, android.R.layout.simple_spinner_dropdown_item, avilList);
                                sp_visit.setAdapter(clAdapter);
                                sp_visit.setOnItemSelectedListener(itemSelectedListene2);
                            } else {
                                tv_timee.setText("");
                                avilList.clear();
                                avilList.addAll(myRequestResponce.getCheckavailability());
                                CheckAvailAdapter clAdapter = new CheckAvailAdapter(VisitDoctorBookingActivity.this, android.R.layout.simple_spinner_dropdown_item, avilList);
                                sp_visit.setAdapter(clAdapter);
                                sp_visit.setOnItemSelectedListener(itemSelectedListene2);
                            }
                        } else {
                            // The "" prefix turns a null message into the text "null" instead of
                            // failing.
                            Toast.makeText(VisitDoctorBookingActivity.this, "" + myRequestResponce.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog.dismissLoadingDialog();

                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }
                @Override
                public void onFailure(Call<CheckAvailResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }
    /**
     * The adapter wraps doctorlistings itself, so position selects the matching clinic. Its name
     * fills the row label, and its id becomes cliId for the booking.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int
                position, long id) {

            String item = arg0.getItemAtPosition(position).toString();
            tv_cls.setText(doctorlistings.get(position).getClinicName());
            cliId = doctorlistings.get(position).getClinicId();

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    };

    /**
     * Same pattern for members. The name fills the label, and the id becomes memId, sent as the
     * patient in the booking.
     */
    AdapterView.OnItemSelectedListener itemSelectedListene1 = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int
                position, long id) {

            String item = arg0.getItemAtPosition(position).toString();
            tv_mem.setText(memberslist.get(position).getName());
            memId = memberslist.get(position).getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    };

    /**
     * The slot text becomes tv_timee. It is sent as the booking time and is also compared with the
     * current time to pick the visit mode.
     */
    AdapterView.OnItemSelectedListener itemSelectedListene2 = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int
                position, long id) {

            String item = arg0.getItemAtPosition(position).toString();
            tv_timee.setText(item);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    };

    /**
     * Sends the untrimmed code with the token, the language, mode "visit" and doctor_id. On
     * success the fee label shows the returned amount. Any other status shows one fixed toast
     * text.
     */
    private void getPrmoCOdeAplly() {
        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String languages = SharedPreferenceWriter.getInstance(this).getString("language");

        if (new InternetCheck(this).isConnect()) {

            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            RetrofitInit.getConnect().createConnection().checkPromoCOde(token,et_prmo.getText().toString(), languages,"visit",doctor_id).enqueue(new Callback<PromoCodeResponse>() {
                @Override
                public void onResponse(Call<PromoCodeResponse> call, Response<PromoCodeResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();

                        PromoCodeResponse myRequestResponce = response.body();

                        Log.d("resposne", myRequestResponce.toString());
                        if (myRequestResponce.getStatus().equals("SUCCESS")) {
                            visit_fees = myRequestResponce.getAmount();
                            tv_fees.setText(visit_fees);
                            Toast.makeText(VisitDoctorBookingActivity.this, "Promo Code Applied", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VisitDoctorBookingActivity.this, "Already in used", Toast.LENGTH_SHORT).show();
                            dialog.dismissLoadingDialog();

                        }

                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<PromoCodeResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Converts a 24-hour pick to 12-hour text. For example, hour 14 and minute 5 become "14:05",
     * which is reformatted as "02:05" and then given "PM". Hour 0 formats as "12:00 AM", because
     * "hh" shows midnight as 12.
     */
    public static void showTimePicker(Context context, TextView textView) {
        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                // format hour minutes
                String time = String.format(Locale.US, "%02d:%02d", hour, minute);
                SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
                SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm");
                Date dateIn = null;
                try {
                    dateIn = inputFormat.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String outText = outputFormat.format(dateIn);
                String am_pm;
                // The suffix is chosen from the raw hour, since "hh" alone loses the AM/PM
                // distinction.
                if (hour >= 0 && hour < 12) {
                    am_pm = "AM";
                } else {
                    am_pm = "PM";
                }
                //set AM PM
                textView.setText(outText + " " + am_pm);
            }
        };

        // start at 00:00 in 12-hour view
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, onTimeSetListener, 0, 0, false);
        timePickerDialog.show();
    }

    /**
     * Loads the account's members with the token and language. On success it replaces memberslist
     * and rebuilds the member spinner. On any failure the old list stays.
     */
    private void getListData() {

        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String languages = SharedPreferenceWriter.getInstance(this).getString("language");


        if (new InternetCheck(this).isConnect()) {

            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            RetrofitInit.getConnect().createConnection().getMemberList(token, languages).enqueue(new Callback<MemberList>() {
                @Override
                public void onResponse(Call<MemberList> call, Response<MemberList> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();

                        MemberList myRequestResponce = response.body();

                        Log.d("resposne", myRequestResponce.toString());
                        if (myRequestResponce.getStatus().equals("SUCCESS")) {
                            memberslist.clear();
                            memberslist.addAll(myRequestResponce.getMemberlist());
                            updateAdapter();
                        } else {
                            dialog.dismissLoadingDialog();

                        }

                    } else {
                        dialog.dismissLoadingDialog();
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
     * Call only after memberslist is filled. Each call makes a new adapter over that same list and
     * attaches the listener again.
     */
    void updateAdapter() {
        CustomSpinnerAdapter clAdapter = new CustomSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, memberslist);
        sp_mem.setAdapter(clAdapter);
        sp_mem.setOnItemSelectedListener(itemSelectedListene1);
    }

    /**
     * Books with whatever day and time text is on screen. Both are checked by validateMessage
     * before this is called.
     */
    private void getDOctorBooking() {
        String date = tv_days.getText().toString();
        String time = tv_timee.getText().toString();
        // These use the same patterns as the "on" prefill in getDoctorDetails, so the prefilled
        // text can match exactly. For example, a prefill of "10:15 AM" booked at 10:16 yields
        // "10:16 AM", the strings differ, and the mode becomes "offline".
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        String currentTime = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(new Date());

        String visitMode;

        // only a booking for the current minute counts as online
        if(currentDate.equals(date) && currentTime.equals(time)){
            visitMode="online";
        }else {
            visitMode="offline";
        }


        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String token = SharedPreferenceWriter.getInstance(this).getString("token");

        if (new InternetCheck(this).isConnect()) {

            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");


            // The doctor id, "visit", the clinic and member ids, the date and time text, the
            // reason and the trimmed promo code come from the screen. The literals after them are
            // sent unchanged on every booking.
            RetrofitInit.getConnect().createConnection().addbooking(token,idd,"visit",cliId,tv_days.getText().toString(),
                    tv_timee.getText().toString(),memId,et_reasons.getText().toString(),et_prmo.getText().toString().trim(),"data","28.535517","77.391029",visitMode).
                    enqueue(new Callback<BookResponse>() {
                        @Override
                        public void onResponse(Call<BookResponse> call, Response<BookResponse> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();

                                BookResponse myRequestResponce = response.body();

                                Log.d("resposne", myRequestResponce.toString());
                                // On success it opens the bookings list without finishing this
                                // screen, so back returns here. Otherwise the server message is
                                // shown.
                                if (myRequestResponce.getStatus().equals("SUCCESS")) {
                                    startActivity(new Intent(VisitDoctorBookingActivity.this,MyBookingsActivty.class));
                                } else {
                                    Toast.makeText(VisitDoctorBookingActivity.this, ""+myRequestResponce.getMessage(), Toast.LENGTH_SHORT).show();
                                    dialog.dismissLoadingDialog();

                                }

                            } else {
                                dialog.dismissLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<BookResponse> call, Throwable t) {
                            dialog.dismissLoadingDialog();
                        }
                    });
        }
    }

    private void dialogBooking(){
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_booking);
        dialog.show();
    }

    /**
     * Loads the doctor's profile by intent id, user id and language, and fills the header. It also
     * sets online_status, which enables the book button.
     */
    private void getDoctorDetails() {
        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String languages = SharedPreferenceWriter.getInstance(this).getString("language");

        if (new InternetCheck(this).isConnect()) {

            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");


            RetrofitInit.getConnect().createConnection().getDoctorDetail(getIntent().getStringExtra("id"), user_id, languages).enqueue(new Callback<DoctorDetails>() {
                @Override
                public void onResponse(Call<DoctorDetails> call, Response<DoctorDetails> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();

                        DoctorDetails myRequestResponce = response.body();

                        Log.d("resposne", myRequestResponce.toString());
                        if (myRequestResponce.getStatus().equals("SUCCESS")) {
                            tv_dr_name.setText(myRequestResponce.getDoctordetail().getName());
                            tv_spec.setText(myRequestResponce.getDoctordetail().getSpecialty());
                            // Experience defaults to "0" when the year field is null, so the label
                            // then reads "0" followed by the years string.
                            String years = "0";
                            String month = "0";
                            if(myRequestResponce.getDoctordetail().getYear()!=null){
                                years = myRequestResponce.getDoctordetail().getYear();
                            }
                            if(myRequestResponce.getDoctordetail().getMonth()!=null){
                                month = myRequestResponce.getDoctordetail().getMonth();
                            }
                            tv_exp.setText(years+getString(R.string.years));
                            tv_rates.setText(myRequestResponce.getDoctordetail().getRating());
                            tv_add.setText(myRequestResponce.getDoctordetail().getAddress());
                            tv_fees.setText(myRequestResponce.getDoctordetail().getVisitFees());
                            // String.valueOf converts whatever type the ETA has into text.
                            tv_day_time.setText(String.valueOf(myRequestResponce.getDoctordetail().getEtaTime()));
                            tv_km.setText(myRequestResponce.getDoctordetail().getDistance()+" km");
                            online_status = myRequestResponce.getDoctordetail().getAvailableStatus();
                            Glide.with(VisitDoctorBookingActivity.this).load(myRequestResponce.getDoctordetail().getImage()).
                                    placeholder(R.drawable.img_user).into(img_doc);
                            // This comparison is case-sensitive, while the book button tests "off"
                            // ignoring case. A status such as "ON" therefore gets no prefill here,
                            // and its day and time must be picked before booking.
                            if ("on".equals(myRequestResponce.getDoctordetail().getAvailableStatus())) {
                                con_select.setVisibility(View.VISIBLE);
                                con_select_time.setVisibility(View.VISIBLE);
                                img_green.setVisibility(View.VISIBLE);
                                String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
                                tv_days.setText(currentDate);
                                String currentTime = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(new Date());
                                tv_timee.setText(currentTime);
                                status = myRequestResponce.getDoctordetail().getAvailableStatus();
                            } else {
                                // Both branches show the day and time rows. Only the green
                                // indicator and the prefilled day and time differ.
                                con_select.setVisibility(View.VISIBLE);
                                con_select_time.setVisibility(View.VISIBLE);
                                img_green.setVisibility(View.GONE);
                                status = myRequestResponce.getDoctordetail().getAvailableStatus();

                            }
                        } else {
                            dialog.dismissLoadingDialog();

                        }

                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<DoctorDetails> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Loads the clinics for this doctor and user. On success it replaces doctorlistings and
     * rebuilds the clinic spinner. When offline or on failure the spinner keeps what it had.
     */
    private void getClinicList() {
        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");

        if (new InternetCheck(this).isConnect()) {

            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            RetrofitInit.getConnect().createConnection().getCLinicList(getIntent().getStringExtra("id"), user_id).enqueue(new Callback<ClinicListResponse>() {
                @Override
                public void onResponse(Call<ClinicListResponse> call, Response<ClinicListResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();

                        ClinicListResponse myRequestResponce = response.body();

                        Log.d("resposne", myRequestResponce.toString());
                        if (myRequestResponce.getStatus().equals("SUCCESS")) {
                            doctorlistings.clear();
                            doctorlistings.addAll(myRequestResponce.getCliniclisting());
                            ClinicListAdapter clAdapter = new ClinicListAdapter(VisitDoctorBookingActivity.this, android.R.layout.simple_spinner_dropdown_item, doctorlistings);
                            // The listener is attached after the adapter, so the selection the
                            // spinner reports is the one that fills tv_cls and cliId.
                            sp_clinic.setAdapter(clAdapter);
                            sp_clinic.setOnItemSelectedListener(itemSelectedListener);

                        } else {
                            dialog.dismissLoadingDialog();

                        }

                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }
                @Override
                public void onFailure(Call<ClinicListResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }
}
