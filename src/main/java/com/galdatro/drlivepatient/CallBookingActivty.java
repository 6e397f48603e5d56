/*
 * Lets a patient book a call with one doctor, whose id arrives as the "id" intent extra. onCreate
 * inflates the screen into the inherited drawer, wires the listeners, and starts two requests that
 * run side by side: the family member list and the doctor's details. The details response sets
 * online_status, which decides whether the Book button works and whether day and time must be
 * filled in. Picking a day fetches that day's free slots into the time spinner, and picking a
 * member sets memId. Booking sends these values with the reason and promo text, and a successful
 * booking opens the bookings screen.
 */
package com.galdatro.drlivepatient;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.adapter.CheckAvailAdapter;
import com.galdatro.drlivepatient.adapter.CustomSpinnerAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.BookResponse;
import com.galdatro.drlivepatient.response.CheckAvailResponse;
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
import retrofit2.Response;

/**
 * Date picks are handled by an inline listener in onCreate, not by this class's own onDateSet,
 * which is empty.
 */
public class CallBookingActivty extends BaseActivty  implements DatePickerDialog.OnDateSetListener {
    ImageView img_back,img_notify,img_doc,img_green;

    Spinner sp_mem,sp_time;

    ConstraintLayout  cll,con_select,con_mem,con_select_time;
    TextView tv_rates,tv_spec,tv_exp,tv_dr_name,tv_fees,tv_applys,tv_days,tv_timee,tv_mem,tv_book;
    /**
     * mYear, mMonth and mDay are reset to today each time the date dialog opens, and they seed
     * that dialog's first selection.
     */
    private int mYear, mMonth, mDay,mHour, mMinute;
    /**
     * Filled by getListData and read by position in itemSelectedListene1, so it must stay in the
     * same order as the member spinner's adapter.
     */
    private ArrayList<Member> memberslist = new ArrayList<>();
    /**
     * memId stays "" until a member is picked, and that empty value is what a booking sends if no
     * member was chosen.
     */
    String memId="",cliId="",status="";
    /**
     * online_status stays null until the doctor details arrive, and the Book button does nothing
     * while it is null or empty; call_fees holds the amount returned by a promo code that was
     * applied.
     */
    private String online_status,doctor_id,call_fees;

    EditText et_reasons,et_promos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater Inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent and added at index 0 of the base activity's drawerLayout, so
        // this screen becomes the drawer's first child, its main content.
        View x = Inflater.inflate(R.layout.activty_call_book, null, false);
        img_doc= x.findViewById(R.id.img_doc);
        img_green= x.findViewById(R.id.img_green);
        sp_mem= x.findViewById(R.id.sp_mem);
        img_notify= x.findViewById(R.id.img_notify);
        tv_days= x.findViewById(R.id.tv_days);
        tv_applys= x.findViewById(R.id.tv_applys);
        con_select_time= x.findViewById(R.id.con_select_time);
        con_mem= x.findViewById(R.id.con_mem);
        et_reasons= x.findViewById(R.id.et_reasons);
        tv_fees= x.findViewById(R.id.tv_fees);
        cll= x.findViewById(R.id.cll);
        et_promos= x.findViewById(R.id.et_promos);
        img_back= x.findViewById(R.id.img_back);
        con_select =x.findViewById(R.id.con_select);
        tv_mem =x.findViewById(R.id.tv_mem);
        tv_book =x.findViewById(R.id.tv_book);
        sp_time =x.findViewById(R.id.sp_time);
        tv_timee =x.findViewById(R.id.tv_timee);
        tv_dr_name =x.findViewById(R.id.tv_dr_name);
        tv_exp =x.findViewById(R.id.tv_exp);
        tv_spec =x.findViewById(R.id.tv_spec);
        tv_rates =x.findViewById(R.id.tv_rates);
        drawerLayout.addView(x, 0);
        // Kept for the promo request; getDoctorDetails, checkDataAp and getDOctorBooking read the
        // same extra from the intent again.
        doctor_id=getIntent().getStringExtra("id");
        Log.d("TAG", "onCreate: ="+doctor_id);



        // Hides the embedded chat launcher on this screen; if the SDK throws
        // ClassNotFoundException, the trace is printed and setup continues.
        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // The whole row opens the member spinner, and the chosen name then reaches tv_mem through
        // itemSelectedListene1.
        con_mem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sp_mem.performClick();
            }
        });
        img_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent p=new Intent(CallBookingActivty.this,NotificationActivty.class);
                startActivity(p);
            }
        });
        tv_applys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check does not trim, so text made only of spaces passes and is sent, even
                // though the watcher below trims and shows the grey style.
                String  promos=et_promos.getText().toString();
                if(promos == null || promos.equalsIgnoreCase("")){
                    Toast.makeText(CallBookingActivty.this,"PromoCode is Required",Toast.LENGTH_SHORT).show();
                }else{
                    getPrmoCOdeAplly();
                }

            }
        });
        tv_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or missing status ignores the tap, so a booking needs the doctor
                // details request to have finished; "off" also needs a day and time, and any other
                // value books at once.
                if(online_status == null || online_status.equalsIgnoreCase("")){
                }else{
                    if(online_status.equalsIgnoreCase("off")){
                        if(validateMessage()) {
                            getDOctorBooking();
                        }
                    }else{
                        getDOctorBooking();
                    }
                }
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        con_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Today's date seeds the dialog, so it always opens on the current day, whatever
                // was picked before.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Launch Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(CallBookingActivty.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set(year, month, day) keeps the current time of day, but only
                                // the date is formatted; the picker's month is zero-based like
                                // Calendar's, so day 5 with monthOfYear 2 becomes "05-03-"
                                // followed by the year.
                                Calendar myCalendar = Calendar.getInstance();
                                myCalendar.set(year, monthOfYear, dayOfMonth);
                                String myFormat = "dd-MM-yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                                tv_days.setText(sdf.format(myCalendar.getTime()));
                                // Must come after setText, because checkDataAp reads the day
                                // straight from tv_days.
                                checkDataAp();
                            }
                        }, mYear, mMonth, mDay);
                // The minimum is one second before now, so today stays selectable while earlier
                // days are blocked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
                datePickerDialog.show();
            }
        });
        con_select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The time spinner has items only after checkDataAp has set an adapter for a
                // chosen day.
                sp_time.performClick();
            }
        });
        // These two requests are not chained, each shows its own loading dialog, and either one
        // may finish first.
        getListData();
        getDoctorDetails();

        et_promos.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only changes how the apply button looks: blue when the trimmed text is
                // non-empty, grey otherwise. Clicks are still handled by the listener above.
                String amount=et_promos.getText().toString().trim();
                if(amount != null && !amount.equalsIgnoreCase("")){
                    tv_applys.setBackgroundResource(R.drawable.bg_blue);

                }else{
                    tv_applys.setBackgroundResource(R.drawable.bg_greys);

                }
            }
        });

    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

    }
    /**
     * Opens a 12-hour dialog starting at 00:00 and writes the result as "hh:mm AM/PM". For 13:05,
     * "13:05" is parsed with HH:mm and reformatted with hh:mm to "01:05", and hour 13 adds "PM".
     * Hour 0 with minute 30 gives "12:30 AM".
     */
    public static void showTimePicker(Context cc, final TextView tv) {

        TimePickerDialog mTimePicker = new TimePickerDialog(cc, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                String timestr=String.format(Locale.US, "%02d:%02d", selectedHour, selectedMinute);
                final SimpleDateFormat time2 = new SimpleDateFormat("HH:mm");
                final SimpleDateFormat format2 = new SimpleDateFormat("hh:mm");
                Date date2 = null;
                try {
                    date2 = time2.parse(timestr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String input=format2.format(date2);
                // selectedHour runs from 0 to 23, so hours 0 to 11 are AM and 12 to 23 are PM.
                final String am_pm = (selectedHour >= 0 && selectedHour < 12) ? "AM" : "PM";
                tv.setText(input+" "+am_pm);
            }
        }, 0, 0, false);//No 24 hour time
        mTimePicker.show();
    }

    /**
     * Called only when the doctor's status is "off". It checks the day before the time, so a
     * missing day is the message the user sees first.
     */
    private boolean validateMessage() {
        if (TextUtils.isEmpty(tv_days.getText().toString().trim())) {
            Toast.makeText(CallBookingActivty.this, "Please select day", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tv_timee.getText().toString().trim())) {
            Toast.makeText(CallBookingActivty.this, "Please select time", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Sends the doctor id, user id and language. With no connection no request is made and the
     * doctor fields stay as they are in the layout.
     */
    private void getDoctorDetails() {
        String user_id=SharedPreferenceWriter.getInstance(CallBookingActivty.this).getString("user_id");
        String language=SharedPreferenceWriter.getInstance(CallBookingActivty.this).getString("language");
        if (new InternetCheck(CallBookingActivty.this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(CallBookingActivty.this);
            dialog.showLoadingDialog(CallBookingActivty.this,"");
            Call<DoctorDetails> callNow = RetrofitInit.getConnect().createConnection().getDoctorDetail(getIntent().getStringExtra("id"),user_id,language);
            callNow.enqueue(new retrofit2.Callback<DoctorDetails>() {
                @Override
                public void onResponse(Call<DoctorDetails> call, Response<DoctorDetails> response) {
                    // A successful HTTP response with a non-SUCCESS status only closes the dialog,
                    // and online_status stays unset, so booking stays blocked.
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        DoctorDetails attendanceResponse = response.body();
                        Log.d("resposne",attendanceResponse.toString());
                        if (attendanceResponse.getStatus().equals("SUCCESS")) {
                            tv_dr_name.setText(attendanceResponse.getDoctordetail().getName());
                            tv_spec.setText(attendanceResponse.getDoctordetail().getSpecialty());
                            // A missing year shows as "0" followed by the years string.
                            String year=attendanceResponse.getDoctordetail().getYear() != null?attendanceResponse.getDoctordetail().getYear():"0";
                            tv_exp.setText(year+getString(R.string.years));
                            tv_rates.setText(attendanceResponse.getDoctordetail().getRating());
                            tv_fees.setText(attendanceResponse.getDoctordetail().getCallFees());
                            Glide.with(CallBookingActivty.this)
                                    .load(attendanceResponse.getDoctordetail().getImage())
                                    .placeholder(R.drawable.img_user)
                                    .into(img_doc);
                            // For "on", the day and time are prefilled with the current date and
                            // time, in the same "dd-MM-yyyy" and "hh:mm aa" patterns that
                            // getDOctorBooking compares against, so booking at once can count as
                            // an online booking.
                            if(attendanceResponse.getDoctordetail().getAvailableStatus().equals("on")){
                                con_select.setVisibility(View.VISIBLE);
                                con_select_time.setVisibility(View.VISIBLE);
                                img_green.setVisibility(View.VISIBLE);

                                String format="dd-MM-yyyy";
                                SimpleDateFormat sdf=new SimpleDateFormat(format, Locale.getDefault());
                                Date date=new Date();
                                String dt=sdf.format(date);
                                tv_days.setText(dt);

                                String format1="hh:mm aa";
                                SimpleDateFormat sdf1=new SimpleDateFormat(format1, Locale.getDefault());
                                Date date1=new Date();
                                String dt1=sdf1.format(date1);
                                tv_timee.setText(dt1);
                                status=attendanceResponse.getDoctordetail().getAvailableStatus();
                            }else{
                                // For any other status the pickers are shown but nothing is
                                // prefilled, so the user must choose a day and a time slot.
                                con_select.setVisibility(View.VISIBLE);
                                con_select_time.setVisibility(View.VISIBLE);
                                img_green.setVisibility(View.GONE);
                                status=attendanceResponse.getDoctordetail().getAvailableStatus();
                            }
                            // online_status is the value the Book button checks; status holds the
                            // same value.
                            online_status=attendanceResponse.getDoctordetail().getAvailableStatus();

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
     * One list is reused for every day picked: it is cleared and refilled so the spinner shows
     * only the latest day's slots.
     */
    ArrayList<String> avilList=new ArrayList<>();
    /**
     * Sends the token, the doctor id, the day text exactly as shown in tv_days, and the "call"
     * type.
     */
    private void checkDataAp() {
        String user_id = SharedPreferenceWriter.getInstance(CallBookingActivty.this).getString("user_id");
        String token = SharedPreferenceWriter.getInstance(CallBookingActivty.this).getString("token");
        if (new InternetCheck(CallBookingActivty.this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(CallBookingActivty.this);
            dialog.showLoadingDialog(CallBookingActivty.this,"");
            Call<CheckAvailResponse> callNow = RetrofitInit.getConnect().createConnection().checkAvila(token,getIntent().getStringExtra("id"),tv_days.getText().toString(),"call");
            callNow.enqueue(new retrofit2.Callback<CheckAvailResponse>() {
                @Override
                public void onResponse(Call<CheckAvailResponse> call, Response<CheckAvailResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        CheckAvailResponse attendanceResponse = response.body();
                        Log.d("resposne",attendanceResponse.toString());
                        if (attendanceResponse.getStatus().equals("SUCCESS")) {
                            avilList.clear();
                            avilList.addAll(attendanceResponse.getCheckavailability());
                            // A new adapter is built on each fetch; a Spinner usually reports its
                            // first item after a new adapter is set, so tv_timee takes the first
                            // slot unless the user picks another.
                            CheckAvailAdapter adapter = new CheckAvailAdapter(CallBookingActivty.this, android.R.layout.simple_spinner_dropdown_item, avilList);
                            sp_time.setAdapter(adapter);
                            sp_time.setOnItemSelectedListener(itemSelectedListener);
                        } else {
                            // On a non-SUCCESS status the server message is shown, and the spinner
                            // keeps the slots from the previous day.
                            Toast.makeText(CallBookingActivty.this, ""+attendanceResponse.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Matches the spinner position to memberslist by index, so it depends on CustomSpinnerAdapter
     * being built from that same list in the same order.
     */
    AdapterView.OnItemSelectedListener itemSelectedListene1 = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            String item = adapterView.getItemAtPosition(i).toString();
            tv_mem.setText(memberslist.get(i).getName());
            memId=memberslist.get(i).getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    /**
     * Copies the chosen slot's text into tv_timee, and that text is sent as the booking time.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            String item = adapterView.getItemAtPosition(i).toString();
            tv_timee.setText(item);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Sends the booking with whatever day and time text is on screen, plus a status worked out
     * from the clock.
     */
    private void getDOctorBooking() {
        String user_id = SharedPreferenceWriter.getInstance(CallBookingActivty.this).getString("user_id");
        String token = SharedPreferenceWriter.getInstance(CallBookingActivty.this).getString("token");
        String days=tv_days.getText().toString();
        String time=tv_timee.getText().toString();
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        String currentTime = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(new Date());

        String doctorStatus="";
        // "online" only when both strings match the current time to the minute. A time prefilled
        // as "10:15 AM" still matches if booked before the clock reaches 10:16; after that, or for
        // any picked slot at another time, it is "offline".
        if(currentDate.equals(days) && currentTime.equals(time)){
            doctorStatus="online";
        }else{
            doctorStatus="offline";
        }

        if (new InternetCheck(CallBookingActivty.this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(CallBookingActivty.this);
            dialog.showLoadingDialog(CallBookingActivty.this,"");
            // Arguments in order: token, doctor id, "call", an empty string, day, time, memId,
            // reason text, and the promo text (sent even if it was never applied), then three
            // fixed literals and doctorStatus.
            Call<BookResponse> callNow = RetrofitInit.getConnect().createConnection()
                    .addbooking(token,getIntent().getStringExtra("id"), "call","",days,
                            time,memId,et_reasons.getText().toString(),et_promos.getText().toString(),
                    "helo","28.535517","77.391029",doctorStatus);
            callNow.enqueue(new retrofit2.Callback<BookResponse>() {
                @Override
                public void onResponse(Call<BookResponse> call, Response<BookResponse> response) {
                    if (response.isSuccessful()) {
                        // The layout is made visible for any successful HTTP response, before the
                        // body's status is checked.
                        cll.setVisibility(View.VISIBLE);
                        dialog.dismissLoadingDialog();
                        BookResponse attendanceResponse = response.body();
                        Log.d("resposne",attendanceResponse.toString());
                        // Opens the bookings screen without finishing this one, so Back returns
                        // here.
                        if (attendanceResponse.getStatus().equals("SUCCESS")) {
                            Intent p=new Intent(CallBookingActivty.this,MyBookingsActivty.class);
                            startActivity(p);

                        }  else {
                            Toast.makeText(CallBookingActivty.this, ""+attendanceResponse.getMessage(), Toast.LENGTH_SHORT).show();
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

    /**
     * Sends the token, the code text, the language, "call" and doctor_id. A SUCCESS reply replaces
     * the fee shown with the returned amount, and any other status shows the same "Already in
     * used" message.
     */
    private void getPrmoCOdeAplly() {
        String user_id = SharedPreferenceWriter.getInstance(CallBookingActivty.this).getString("user_id");
        String token = SharedPreferenceWriter.getInstance(CallBookingActivty.this).getString("token");
        String language=SharedPreferenceWriter.getInstance(CallBookingActivty.this).getString("language");
        if (new InternetCheck(CallBookingActivty.this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(CallBookingActivty.this);
            dialog.showLoadingDialog(CallBookingActivty.this,"");
            Call<PromoCodeResponse> callNow = RetrofitInit.getConnect().createConnection().checkPromoCOde(token,
                    et_promos.getText().toString(),language,"call",doctor_id);
            callNow.enqueue(new retrofit2.Callback<PromoCodeResponse>() {
                @Override
                public void onResponse(Call<PromoCodeResponse> call, Response<PromoCodeResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        PromoCodeResponse attendanceResponse = response.body();
                        Log.d("resposne",attendanceResponse.toString());
                        if (attendanceResponse.getStatus().equals("SUCCESS")) {
                             // The new amount only changes the text shown; the booking request
                             // sends the promo code, not this amount.
                             call_fees=attendanceResponse.getAmount();
                            tv_fees.setText(call_fees);
                            Toast.makeText(CallBookingActivty.this, "Promo Code Applied", Toast.LENGTH_SHORT).show();


                        }  else {
                            Toast.makeText(CallBookingActivty.this, "Already in used", Toast.LENGTH_SHORT).show();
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
     * Loads the user's members with the token and language, and makes the main layout visible once
     * any successful HTTP response arrives.
     */
    private void getListData() {
        String token = SharedPreferenceWriter.getInstance(CallBookingActivty.this).getString("token");
        String language=SharedPreferenceWriter.getInstance(CallBookingActivty.this).getString("language");
        if (new InternetCheck(CallBookingActivty.this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(CallBookingActivty.this);
            dialog.showLoadingDialog(CallBookingActivty.this,"");
            Call<MemberList> callNow = RetrofitInit.getConnect().createConnection().getMemberList(token,language);
            callNow.enqueue(new retrofit2.Callback<MemberList>() {
                @Override
                public void onResponse(Call<MemberList> call, Response<MemberList> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        cll.setVisibility(View.VISIBLE);
                        MemberList attendanceResponse = response.body();
                        Log.d("resposne",attendanceResponse.toString());
                        if (attendanceResponse.getStatus().equals("SUCCESS")) {
                            // Clearing before adding keeps the list from doubling if the data
                            // loads again, which keeps positions in step with the adapter.
                            memberslist.clear();
                            memberslist.addAll(attendanceResponse.getMemberlist());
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
     * Rebuilds the member spinner from memberslist and then attaches the listener that maps
     * positions back to that list.
     */
    void updateAdapter() {
        CustomSpinnerAdapter adapter= new CustomSpinnerAdapter(this,
                android.R.layout.simple_spinner_dropdown_item,memberslist);
        sp_mem.setAdapter(adapter);
        sp_mem.setOnItemSelectedListener(itemSelectedListene1);

    }
}
