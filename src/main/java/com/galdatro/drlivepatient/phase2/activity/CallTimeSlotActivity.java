/*
 * Lets a patient pick a day and a time slot for a doctor, then moves on to the booking screen. On
 * start it loads the doctor's details and availability over Retrofit, fills the header, and
 * preselects the first day and that day's first slot. The day strip and slot grid adapters call
 * back into this activity, which keeps the chosen day and time in mSelectedDay and mSelectedTime
 * and shows or hides the proceed bar. Tapping proceed first asks the server whether the user's
 * profile is complete. If it is, the choice is written to shared preferences and
 * VideoCallBookingActivity starts; if not, a profile dialog must be saved first, and booking then
 * continues the same way.
 */
package com.galdatro.drlivepatient.phase2.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.newadapter.AvailNewSlotAdapter1;
import com.galdatro.drlivepatient.newadapter.AvailSlotDaysNewAdapter;
import com.galdatro.drlivepatient.response.AvSlot;
import com.galdatro.drlivepatient.response.AvailabilitySlotPhaseNew;
import com.galdatro.drlivepatient.response.CheckProfileStatusResponse;
import com.galdatro.drlivepatient.response.DoctorDetailNew;
import com.galdatro.drlivepatient.response.DoctordetailNewResponse;
import com.galdatro.drlivepatient.response.UpdateProfileResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.DataHelper;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.galdatro.drlivepatient.utility.ItemOffsetDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both adapter callback interfaces itself, so the day adapter reports a chosen day
 * through slotTime(int, List, String) and the slot adapter reports a chosen time through
 * slotTimer.
 */
public class CallTimeSlotActivity extends AppCompatActivity implements View.OnClickListener, AvailSlotDaysNewAdapter.SlotTime, AvailNewSlotAdapter1.SlotTSelect {

    private ImageView img_doc, img_bg, iv_favourites, img_back;
    private TextView tv_dr_name, tv_exp, tv_spec, tv_rates, tv_totalconsultatnt, selectedDate;
    /**
     * Both come from the launching intent and go unchanged to the detail request and to the
     * booking screen; either is null if its extra is missing.
     */
    private String doctorId, avilabeType;
    private RecyclerView day_recyler, slotdays_recyler;
    private AvailSlotDaysNewAdapter availSlotDaysNewAdapter;
    private AvailNewSlotAdapter1 availNewSlotAdapter;
    private static final String TAG = "CallTimeSlotActivity";
    /**
     * The current choice. A day change clears mSelectedTime, and both values are written to shared
     * preferences by proceedForBook.
     */
    private String mSelectedDay;
    private String mSelectedTime;
    /**
     * Proceed bar holding the chosen day, time and fee; it is visible only while a day and time
     * are both chosen.
     */
    private ConstraintLayout cl_procd;
    private TextView tv_slot_selected_day, tv_fees_proceed;
    private TextView tv_proceed;
    /**
     * Filled from the detail response and kept as empty strings until it arrives; only callFees is
     * shown in the proceed bar.
     */
    private String callFees = "";
    private String visitFees = "";
    /**
     * Set from the detail response and null until it succeeds; handed to the profile check when
     * proceed is tapped.
     */
    private String doctorIDForProfile;
    private String doctorImage;

    /**
     * Bound only when the profile dialog is built. Validation, saving and the eye toggle read
     * them, so they are null before dialogForCreateProfile runs.
     */
    EditText etName, et_pass;
    TextView etAge, etGenders;
    ImageView img_eye_one;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_time_slot);
        getIntentData();
        initView();
        getDoctorDetails();
        // The detail request is asynchronous, so this line runs before its callback. The bar stays
        // hidden unless the response supplies at least one day, in which case the callback makes
        // it visible.
        cl_procd.setVisibility(View.INVISIBLE);
    }

    private void getIntentData() {
        if (getIntent() != null) {
            // A missing extra leaves the field null, and the null is sent to the server as it is.
            doctorId = getIntent().getStringExtra("id");
            avilabeType = getIntent().getStringExtra("availableType");
        }
    }

    private void initView() {
        img_doc = findViewById(R.id.img_doc);
        img_bg = findViewById(R.id.img_bg);
        iv_favourites = findViewById(R.id.iv_favourites);

        tv_dr_name = findViewById(R.id.tv_dr_name);
        tv_spec = findViewById(R.id.tv_spec);
        tv_exp = findViewById(R.id.tv_exp);
        tv_rates = findViewById(R.id.tv_rates);
        tv_totalconsultatnt = findViewById(R.id.tv_totalconsultatnt);

        day_recyler = findViewById(R.id.day_recyler);
        slotdays_recyler = findViewById(R.id.slotdays_recyler);
        selectedDate = findViewById(R.id.selectedDate);
        img_back = findViewById(R.id.img_back);
        cl_procd = findViewById(R.id.cl_procd);
        tv_slot_selected_day = findViewById(R.id.tv_slot_selected_day);
        tv_fees_proceed = findViewById(R.id.tv_fees_proceed);
        tv_proceed = findViewById(R.id.tv_proceed);
        img_back.setOnClickListener(this);
        tv_proceed.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_proceed:
                // doctorIDForProfile and doctorImage are still null if the detail request has not
                // succeeded; they only pass through to the profile dialog.
                checkProfileStatus(doctorIDForProfile, doctorImage, this, avilabeType);
                break;
        }
    }

    private void visitData() {
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);

        SimpleDateFormat gettingDateFormat = new SimpleDateFormat("hh:mm aaa");
        String getCurrentTime = gettingDateFormat.format(currentTime);

        String getScheduleTime = mSelectedTime;
        getScheduleTime = getScheduleTime.toLowerCase();

        SimpleDateFormat spf = new SimpleDateFormat("hh:mm a");

        String newTime = null;
        Date date = null;
        try {
            date = spf.parse(getCurrentTime);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, 30);
        newTime = spf.format(calendar.getTime());
        Log.d(TAG, "visitData1: " + newTime);

        // A slot for today must start no earlier than 30 minutes from now
        try {

            SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
            Date scheduleTime = null;
            Date currentTime1 = null;
            Date nextTime = null;
            Date getSlotTime = null;

            scheduleTime = parseFormat.parse(getScheduleTime);
            currentTime1 = parseFormat.parse(getCurrentTime);
            nextTime = new SimpleDateFormat("hh:mm a").parse(newTime);
            getSlotTime = new SimpleDateFormat("hh:mm a").parse(getScheduleTime);
            Log.d(TAG, "visitData: " + CommonUtil.parseDateFormatDay(mSelectedDay));
            if (mSelectedDay.toLowerCase().contains("today") || mSelectedDay.contains("Today")) {
                if (isTimeAfter(nextTime, getSlotTime)) {
                    proceedForBook();
                    Log.d(TAG, " Schedule Time After Current Time ....... ");
                } else {
                    CommonUtil.showSnackBar(CallTimeSlotActivity.this, "Please select the correct time!");
                    Log.d(TAG, "visitData: TIme Condition false........");
                }
            } else {
                proceedForBook();
            }
            Log.d(TAG, "visitData: ScheduleTIme = " + scheduleTime + " , CurrentTime = " + currentTime1);

        } catch (ParseException e) {
            Log.e(TAG, "visitData: " + e.getMessage(), e);
        }

        Log.d("TAG", "visitData: Current Time = " + getCurrentTime + ", Schedule Time = " + getScheduleTime);
    }

    /**
     * Returns true when beforeTime is equal to or later than afterTime. For example, afterTime
     * 10:30 with beforeTime 10:30 or 10:45 gives true, and beforeTime 10:15 gives false.
     */
    public boolean isTimeAfter(Date afterTime, Date beforeTime) {
        return !beforeTime.before(afterTime);
    }

    private void getDoctorDetails() {
        // This request sends the stored user_id value, while the profile calls further down send
        // the stored token as their user id.
        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        // When offline, nothing is requested and no message is shown, so the screen keeps its
        // empty state.
        if (new InternetCheck(CallTimeSlotActivity.this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(CallTimeSlotActivity.this);
            dialog.showLoadingDialog(CallTimeSlotActivity.this, "");
            RetrofitInit.getConnect().createConnection()
                    .getDoctorDetailNew(doctorId, user_id, language, avilabeType)
                    .enqueue(new Callback<DoctordetailNewResponse>() {
                        @Override
                        public void onResponse(Call<DoctordetailNewResponse> call, Response<DoctordetailNewResponse> response) {
                            dialog.dismissLoadingDialog();
                            if (response.isSuccessful()) {
                                DoctordetailNewResponse data = response.body();
                                Log.d("response", data.toString());
                                if (data.getStatus().equals("SUCCESS")) {
                                    // Kept for the proceed button, which hands them to the profile
                                    // check and its dialog.
                                    doctorIDForProfile = data.getDoctordetail().getId();
                                    doctorImage = data.getDoctordetail().getImage();
                                    setpreferences(data.getDoctordetail());
                                    callFees = data.getDoctordetail().getCallFees();
                                    visitFees = data.getDoctordetail().getVisitFees();
                                    // With no days, the slot grid and proceed bar are left
                                    // untouched, so the bar stays hidden from onCreate.
                                    if (data.getDoctordetail().getAvailabilitySlots() != null && data.getDoctordetail().getAvailabilitySlots().size() > 0) {
                                        // The selected flag is set on the first day before the day
                                        // adapter is built from the same list.
                                        data.getDoctordetail().getAvailabilitySlots().get(0).setSelected(true);
                                        updateDays(data.getDoctordetail().getAvailabilitySlots());
                                        List<AvailabilitySlotPhaseNew> firstDaySlots = data.getDoctordetail().getAvailabilitySlots().get(0).getSlots();
                                        // A first day with no slots still clears the grid through
                                        // slotTime, and mSelectedTime then becomes null.
                                        boolean hasFirstSlot = firstDaySlots != null && !firstDaySlots.isEmpty();
                                        if (hasFirstSlot) {
                                            firstDaySlots.get(0).setSelected(true);
                                        }
                                        slotTime(firstDaySlots);
                                        mSelectedDay = data.getDoctordetail().getAvailabilitySlots().get(0).getDate();
                                        mSelectedTime = hasFirstSlot ? firstDaySlots.get(0).getSlot() : null;
                                        selectedDate.setVisibility(View.VISIBLE);
                                        selectedDate.setText(mSelectedDay);
                                        cl_procd.setVisibility(View.VISIBLE);
                                        tv_slot_selected_day.setText(mSelectedDay + "," + mSelectedTime);
                                        // The fee shown is always the call fee, formatted through
                                        // the currency_holder string resource.
                                        tv_fees_proceed.setText(getString(R.string.currency_holder, callFees));

                                    }
                                } else {
                                    dialog.dismissLoadingDialog();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<DoctordetailNewResponse> call, Throwable t) {
                            // On a network failure only the loader is closed; the day strip and
                            // slot grid stay empty.
                            t.printStackTrace();
                            Log.d("msgyeh", t.getLocalizedMessage());
                            dialog.dismissLoadingDialog();                        }
                    });
        }
    }

    /**
     * Copies the doctor's details into the header views. A null model leaves the header as laid
     * out.
     */
    private void setpreferences(DoctorDetailNew model) {
        if (model != null) {
            tv_dr_name.setText(model.getName());
            tv_spec.setText(model.getSpecialty());
            String a, b;
            // A missing year shows as 0; only the year value goes into the experience text.
            a = model.getYear() == null ? "0" : model.getYear();
            b = model.getMonth() == null ? "0" : model.getMonth();
            tv_exp.setText(a + getString(R.string.years));
            tv_totalconsultatnt.setText(model.getConsult());
            tv_rates.setText(model.getRating());
            Glide.with(this)
                    .load(model.getImage())
                    .placeholder(R.drawable.img_user)
                    .into(img_doc);

            // The image under the doctor is shown only when the availability status is exactly
            // "on".
            if (model.getAvailableStatus().equals("on")) {
                img_bg.setVisibility(View.VISIBLE);
            } else {
                img_bg.setVisibility(View.GONE);
            }
            // The bookmark icon is set only for "1" or "0"; any other value leaves the background
            // as it was.
            if (model.getFavourite().equalsIgnoreCase("1")) {
                iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);
            } else if (model.getFavourite().equalsIgnoreCase("0")) {
                iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
            }


        }

    }

    private void updateDays(List<AvSlot> slotDays) {
        // Builds a horizontal day strip and registers this activity as its SlotTime listener, so a
        // tap on a day arrives in slotTime(int, List, String).
        availSlotDaysNewAdapter = new AvailSlotDaysNewAdapter(this, slotDays, this);
        day_recyler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        day_recyler.setAdapter(availSlotDaysNewAdapter);
    }


    @Override
    public void slotTime(int position, List<AvailabilitySlotPhaseNew> slots, String date) {
        Log.d(TAG, "slotTime: ........." + date);
        mSelectedDay = date;
        // The previous time belonged to the old day, so it is cleared and the bar is hidden until
        // a new time is tapped.
        mSelectedTime = null;
        cl_procd.setVisibility(View.INVISIBLE);
        selectedDate.setVisibility(View.VISIBLE);
        selectedDate.setText(date);
        slotTime(slots);
    }

    /**
     * Shows the given slots in a four-column grid with this activity as the SlotTSelect listener.
     * A null or empty list removes the adapter so the previous day's slots disappear.
     */
    void slotTime(List<AvailabilitySlotPhaseNew> slotsTime) {
        if (slotsTime != null) {
            if (slotsTime.size() > 0) {
                availNewSlotAdapter = new AvailNewSlotAdapter1(this, slotsTime, this);
                slotdays_recyler.setLayoutManager(new GridLayoutManager(this, 4));
                ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset5dp);
                // The RecyclerView keeps its decorations when the adapter is replaced, so the
                // offset is added only on the first call; adding it on every day change would
                // stack the spacing.
                if (slotdays_recyler.getItemDecorationCount() == 0) {
                    slotdays_recyler.addItemDecoration(itemDecoration);
                }
                slotdays_recyler.setAdapter(availNewSlotAdapter);
            } else {
                slotdays_recyler.setAdapter(null);
            }
        } else {
            slotdays_recyler.setAdapter(null);
        }
    }

    @Override
    public void slotTimer(String time) {
        Log.d(TAG, "slotTime: ...." + time);
        mSelectedTime = time;
        dataProceed();
    }

    private void dataProceed() {
        cl_procd.setVisibility(View.VISIBLE);
        // The summary is the day, a comma with no space, then the time.
        tv_slot_selected_day.setText(mSelectedDay + "," + mSelectedTime);
        tv_fees_proceed.setText(getString(R.string.currency_holder, callFees));
    }

    /**
     * Saves the chosen day and time under the keys selectedDate and selectedTime, then opens the
     * booking screen with the same doctor id and availability type this screen received.
     */
    void proceedForBook() {
        SharedPreferenceWriter.getInstance(this).writeStringValue("selectedDate", mSelectedDay);
        SharedPreferenceWriter.getInstance(this).writeStringValue("selectedTime", mSelectedTime);
        Intent intent = new Intent(this, VideoCallBookingActivity.class);
        intent.putExtra("id", doctorId);
        intent.putExtra("availableType", avilabeType);
        startActivity(intent);
    }


    void checkCurrentDate() {
        mSelectedDay.contains("Today");
    }

    /**
     * Asks the server whether the user's profile is complete, sending the stored token as the user
     * id. When offline, nothing happens on tap.
     */
    public void checkProfileStatus(String d_id, String d_image, Context context, String availableType) {
        String user_id = SharedPreferenceWriter.getInstance(context).getString("token");
        String language = SharedPreferenceWriter.getInstance(context).getString("language");
        Log.d(TAG, "getDoctorList: ...........");
        if (new InternetCheck(context).isConnect()) {
            final DialogPopup dialog = new DialogPopup(context);
            dialog.showLoadingDialog(context, "");
            RetrofitInit.getConnect().createConnection()
                    .getCompleteORNotProfile(language, user_id)
                    .enqueue(new Callback<CheckProfileStatusResponse>() {
                        @Override
                        public void onResponse(Call<CheckProfileStatusResponse> call, Response<CheckProfileStatusResponse> response) {
                            dialog.dismissLoadingDialog();
                            if (response.isSuccessful()) {
                                CheckProfileStatusResponse data = response.body();
                                Log.d("response", data.toString());
                                if (data.getStatus().equals("SUCCESS")) {
                                    // A completed profile goes straight to booking, while "Not
                                    // Completed" opens the profile dialog; any other value does
                                    // nothing beyond closing the loader.
                                    if (data.getCompleted().equalsIgnoreCase("Completed")) {
                                        proceedForBook();
                                    } else if (data.getCompleted().equalsIgnoreCase("Not Completed")) {
                                        dialogForCreateProfile(d_id, d_image, context, availableType);
                                    }
                                } else {
                                    dialog.dismissLoadingDialog();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckProfileStatusResponse> call, Throwable t) {
                            dialog.dismissLoadingDialog();
                            Log.d("TAG", "onFailure: =" + t.getMessage());
                        }
                    });
        }
    }

    /**
     * Builds a full-screen profile dialog with a transparent background and binds its views into
     * the activity fields read by validation and saving.
     */
    void dialogForCreateProfile(String d_id, String d_image, Context context, String availableType) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.create_profile_screen);

        et_pass = dialog.findViewById(R.id.et_pass);
        etName = dialog.findViewById(R.id.etName);
        etAge = dialog.findViewById(R.id.tv_age);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView savePorfile = dialog.findViewById(R.id.savePorfile);

        etGenders = dialog.findViewById(R.id.tv_gender);
        Spinner gender_list = dialog.findViewById(R.id.spinner_gender);
        Spinner age_list = dialog.findViewById(R.id.spinner_age);
        img_eye_one = dialog.findViewById(R.id.img_eye_one);



        // The gender and age spinners are filled here, and their listeners copy the choice into
        // the text views that validation reads.
        DataHelper.setSpinner(context, gender_list, context.getResources().getStringArray(R.array.genders));
        gender_list.setOnItemSelectedListener(itemSelectedListener);
        DataHelper.setSpinner1(context,age_list, ageArray());
        age_list.setOnItemSelectedListener(itemSelectedListenerAge);

        img_eye_one.setOnClickListener(v -> setEyePassword());
        // Tapping the gender or age text opens the matching spinner, so the spinner list is where
        // the value is actually chosen.
        etGenders.setOnClickListener(v -> {
            gender_list.performClick();
        });

        etAge.setOnClickListener(v -> {
            age_list.performClick();
        });

        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Saving is blocked until every field passes validation; a failing field only shows a
        // toast and keeps the dialog open.
        savePorfile.setOnClickListener(v -> {
            if (checkProfileValidation(context)) {
                updateProfile(d_id, d_image, dialog, context, availableType);
            }
        });

        dialog.show();
    }

    /**
     * Position 0 is skipped, so the gender text stays empty until a real entry is picked and
     * validation keeps rejecting it until then.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String text = parent.getItemAtPosition(position).toString();
            if (position == 0) {
                return;
            } else {
                etGenders.setText(text);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Unlike the gender listener, this copies position 0 too, so the text can read "Age";
     * checkProfileValidation rejects that value.
     */
    AdapterView.OnItemSelectedListener itemSelectedListenerAge = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String text = parent.getItemAtPosition(position).toString();
            etAge.setText(text);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * Sends the dialog's values as the user's profile, using the stored token as the user id. On
     * success it closes the dialog and continues to booking.
     */
    private void updateProfile(String d_id, String d_image, Dialog dialog, Context context, String availableType) {
        // Each value is trimmed before it is sent, and the password is trimmed in the same way.
        String f_Name = etName.getText().toString().trim();
        String f_Age = etAge.getText().toString().trim();
        String f_Gender = etGenders.getText().toString().trim();
        String f_Password = et_pass.getText().toString().trim();

        String user_id = SharedPreferenceWriter.getInstance(context).getString("token");
        String language = SharedPreferenceWriter.getInstance(context).getString("language");
        Log.d(TAG, "getDoctorList: ...........");
        if (new InternetCheck(context).isConnect()) {
            final DialogPopup lo = new DialogPopup(context);
            lo.showLoadingDialog(context, "");
            RetrofitInit.getConnect().createConnection()
                    .updateProfile(language, user_id, f_Name, f_Age, f_Gender, f_Password, "", "", "")
                    .enqueue(new Callback<UpdateProfileResponse>() {
                        @Override
                        public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                            lo.dismissLoadingDialog();
                            if (response.isSuccessful()) {
                                UpdateProfileResponse data = response.body();
                                Log.d("response", data.toString());
                                if (data.getStatus().equals("SUCCESS")) {
                                    // The saved password is also kept locally under
                                    // password_update before the dialog closes.
                                    SharedPreferenceWriter.getInstance(CallTimeSlotActivity.this).writeStringValue("password_update", f_Password);
                                    dialog.dismiss();
                                    proceedForBook();

                                } else {
                                    lo.dismissLoadingDialog();
                                }
                            }
                        }

                        // On failure only the loader is closed; the profile dialog stays open with
                        // its values so the user can save again.
                        @Override
                        public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                            lo.dismissLoadingDialog();
                            Log.d("TAG", "onFailure: =" + t.getMessage());
                        }
                    });
        }


    }

    /**
     * Returns 101 entries: index 0 holds the "Age" placeholder, and index i holds i as text for 1
     * to 100, so index 25 is "25".
     */
    private static String[] ageArray() {
        String[] age = new String[101];
        age[0] = "Age";
        for (int i = 1; i <= 100; i++) {
            age[i] = i + "";
        }
        return age;
    }


    /**
     * Shows the password if it is currently masked, and masks it otherwise; any transformation
     * other than the shared password instance counts as not masked, so a tap then masks it.
     */
    void setEyePassword() {
        if (et_pass.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            img_eye_one.setImageResource(R.drawable.ic_icon_ionic_ios_eye);
            et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            img_eye_one.setImageResource(R.drawable.ic_icon_ionic_ios_eye_off);
            et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    /**
     * Checks name, gender, age and password in that order. It stops at the first empty or
     * placeholder field, shows its toast, and returns false; it returns true only when all four
     * pass.
     */
    private boolean checkProfileValidation(Context context) {
        if (etName.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, context.getString(R.string.valid_N), Toast.LENGTH_SHORT).show();
            return false;
        } else if (etGenders.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, context.getString(R.string.vali_g), Toast.LENGTH_SHORT).show();
            return false;
        } else if (etAge.getText().toString().trim().isEmpty() || etAge.getText().toString().equalsIgnoreCase("Age")) {
            Toast.makeText(context, context.getString(R.string.valid_ag), Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_pass.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, context.getString(R.string.passssss), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
