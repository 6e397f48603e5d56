/*
 * Lets a patient choose a clinic, a day and a time for an in-person visit with one doctor, then
 * leads to the booking screen. onCreate reads the doctor id and availability type from the
 * launching intent, binds the views and requests the doctor's details and fees. Each onResume
 * reloads the doctor's clinics, picks one, requests that clinic's "visit" slots and lists its
 * days; tapping a day fills a time grid, and tapping a time reveals the proceed bar. Proceeding
 * first asks the server whether the patient profile is complete, showing a profile form when it is
 * not, and only then opens the booking screen. The current clinic lives in the c* fields, in
 * shared preferences and in the ClinicObjectModelForAll singleton, which onDestroy clears.
 */
package com.galdatro.drlivepatient.phase2.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.galdatro.drlivepatient.newadapter.ClinicListAdapter;
import com.galdatro.drlivepatient.response.AvSlot;
import com.galdatro.drlivepatient.response.AvailabilitySlotPhaseNew;
import com.galdatro.drlivepatient.response.CheckProfileStatusResponse;
import com.galdatro.drlivepatient.response.ClinicListDataResponse;
import com.galdatro.drlivepatient.response.ClinicObjectModelForAll;
import com.galdatro.drlivepatient.response.DoctorDetailNew;
import com.galdatro.drlivepatient.response.DoctordetailNewResponse;
import com.galdatro.drlivepatient.response.FetchClinicResponse;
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
 * Acts as the listener for all three adapters: day taps arrive in slotTime(int, List, String),
 * time taps in slotTimer, and clinic row taps and map icons in clinicSelect and ivMap.
 */
public class ClinicVisitSlotTimeActivity extends AppCompatActivity implements View.OnClickListener, AvailSlotDaysNewAdapter.SlotTime, AvailNewSlotAdapter1.SlotTSelect, ClinicListAdapter.ClinicClick {
    private static final String TAG = "ClinicVisitSlotTimeActi";

    private ImageView img_doc, img_bg, iv_favourites;
    private TextView tv_dr_name, tv_spec, tv_exp, tv_rates, tv_totalconsultatnt, tv_proceed, selectedDate, tv_slot_selected_day, tv_fees_proceed;
    private ConstraintLayout image_news, cl_procd, cl_clinicselectd, cl_selectClinicDetail;
    private ImageView img_back, iv_location;
    private TextView tv_clinicAddressSelected;
    private TextView tv_clinicDistanceSelected;
    private TextView tv_clinicNameSelected;
    /**
     * day_recyler carries the horizontal day strip and slotdays_recyler carries the time grid for
     * the chosen day.
     */
    private RecyclerView slotdays_recyler, day_recyler;
    private AvailNewSlotAdapter1 availNewSlotAdapter;
    /**
     * Both come from the intent extras and are forwarded unchanged, doctorId to every request and
     * both to the booking screen; either is null when its extra is absent.
     */
    private String doctorId, avilabeType;
    private AvailSlotDaysNewAdapter availSlotDaysNewAdapter;
    /**
     * mSelectedDay is set by a day tap and mSelectedTime by a time tap; a new day tap resets the
     * time to null, so the two always describe the same day when proceedForBook saves them.
     */
    private String mSelectedDay, mSelectedTime;
    /**
     * Replaced by each successful clinic list response and null until the first one arrives; the
     * popup, showCSelected and setClinicDetails all index into this list.
     */
    private List<ClinicListDataResponse.CliniclistingD> cliniclisting;
    RecyclerView recycler_clinic_select;
    private ClinicListAdapter clinicListAdapter;
    /**
     * Together with cID and cName these describe the clinic in use; cID picks the clinic whose
     * slots are requested, and the rest feed the summary texts, preferences and the singleton.
     */
    private String cDistance, cAddress, cLatitude, cLongitude;
    private TextView tv_no_clinic;
    private String cID;
    private String cName;
    /**
     * -1 until a clinic is confirmed in the popup; after a reload clinicListing reuses it only
     * while it is still a valid index, e.g. 2 is kept for a list of 3 clinics but falls back to 0
     * for a list of 2.
     */
    private int cSelectedPosition = -1;
    /**
     * Filled from the doctor detail response and empty until then; only visitFees reaches the
     * screen, through the proceed bar.
     */
    private String callFees = "", visitFees = "";
    private String selectPopup = "closed";
    /**
     * navigateToMap appends "lat,lng" to the URI prefix and limits the view intent to this maps
     * package.
     */
    public final static String GOOGLE_MAP_PACKAGE = "com.google.android.apps.maps";
    public final static String GOOGLE_MAP_URI_PART = "http://maps.google.com/maps?daddr=";
    /**
     * Both come from the doctor detail response and stay null until it arrives; the proceed button
     * passes them through to the profile check and form.
     */
    private String doctorIDForProfile;
    private String doctorImage;

    /**
     * The profile form views are fields because the spinner listeners, validation and
     * updateProfile read them; each dialogForCreateProfile call rebinds them to the newest dialog.
     */
    TextView etAge;
    TextView etGenders;


    EditText etName, et_pass;


    ImageView img_eye_one;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getIntentData must run before getDoctorDetails because the request sends doctorId, and
        // initView before any callback writes to the views; the clinic list is loaded later by
        // onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinic_visit_slot_time);
        getIntentData();
        initView();
        getDoctorDetails();
    }

    /**
     * Copies the singleton's clinic into the summary when a name was stored there, and then marks
     * one row of the list as selected: the stored position when it is in range, else the first
     * row. clinicListing calls it only for a non-empty list, so index 0 exists. Because it runs
     * after setClinicDetails, any remembered clinic overrides the first-row texts that method
     * wrote.
     */
    private void showCSelected() {
        ClinicObjectModelForAll clinicModel = ClinicObjectModelForAll.getInstance();
        if (clinicModel != null && clinicModel.getcNameDisplay() != null) {
            tv_no_clinic.setVisibility(View.GONE);
            image_news.setVisibility(View.VISIBLE);
            cl_selectClinicDetail.setVisibility(View.VISIBLE);
            tv_clinicNameSelected.setText(clinicModel.getcNameDisplay());
            tv_clinicAddressSelected.setText(clinicModel.getcAddressDisplay());
            tv_clinicDistanceSelected.setText(clinicModel.getcDistanceDisplay());
            // Coordinates are read from the singleton when the icon is tapped, so a later clinic
            // choice changes where the map opens.
            iv_location.setOnClickListener(v -> {
                String lat = clinicModel.getcLatitudeDisplay();
                String lng = clinicModel.getcLongitudeDisplay();
                navigateToMap(lat, lng);
            });
        }
        if (clinicModel != null) {
            // A stored position of -1 or one past the end, e.g. 3 when only 3 clinics came back,
            // selects row 0 instead.
            if (clinicModel.getcSelectedPos() != -1 && clinicModel.getcSelectedPos() < cliniclisting.size()) {
                cliniclisting.get(clinicModel.getcSelectedPos()).setSelected(true);
            } else {
                cliniclisting.get(0).setSelected(true);
            }
        }
    }

    private void getIntentData() {
        // getStringExtra returns null for a missing key, so absent extras leave doctorId or
        // avilabeType null.
        if (getIntent() != null) {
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
        img_back = findViewById(R.id.img_back);
        tv_rates = findViewById(R.id.tv_rates);
        iv_location = findViewById(R.id.iv_location);
        tv_totalconsultatnt = findViewById(R.id.tv_totalconsultatnt);
        day_recyler = findViewById(R.id.day_recyler);
        slotdays_recyler = findViewById(R.id.slotdays_recyler);
        selectedDate = findViewById(R.id.selectedDate);
        cl_procd = findViewById(R.id.cl_procd);
        cl_clinicselectd = findViewById(R.id.cl_clinicselectd);
        cl_selectClinicDetail = findViewById(R.id.cl_selectClinicDetail);
        tv_clinicAddressSelected = findViewById(R.id.tv_clinicAddressSelected);
        tv_clinicDistanceSelected = findViewById(R.id.tv_clinicDistanceSelected);
        tv_clinicNameSelected = findViewById(R.id.tv_clinicNameSelected);
        tv_no_clinic = findViewById(R.id.tv_no_clinic);
        cl_selectClinicDetail = findViewById(R.id.cl_selectClinicDetail);
        tv_slot_selected_day = findViewById(R.id.tv_slot_selected_day);
        tv_fees_proceed = findViewById(R.id.tv_fees_proceed);
        tv_proceed = findViewById(R.id.tv_proceed);
        image_news = findViewById(R.id.image_news);
        // INVISIBLE keeps the proceed bar's space in the layout; dataProceed shows it once a time
        // is picked, and a new day tap hides it again.
        cl_procd.setVisibility(View.INVISIBLE);


        // All three clicks go to onClick, which switches on the view id.
        img_back.setOnClickListener(this);
        cl_clinicselectd.setOnClickListener(this);
        tv_proceed.setOnClickListener(this);


    }

    /**
     * Opens a full-screen dialog that lists the clinics; choosing a row only records it through
     * clinicSelect, and the confirm button applies the choice and loads its slots.
     */
    private void clinicSelectPopup() {

        selectPopup = "open";
        final Dialog dialog = new Dialog(ClinicVisitSlotTimeActivity.this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.item_clinic_book);
        // Stored in a field because updateClinic builds the list into recycler_clinic_select, so
        // that method only works after this assignment.
        recycler_clinic_select = dialog.findViewById(R.id.recycler_clinic_select);
        ImageView tv_clear = dialog.findViewById(R.id.tv_clear);
        TextView tv_clinicSelect = dialog.findViewById(R.id.tv_clinicSelect);
        tv_clear.setOnClickListener(v -> dialog.dismiss());
        tv_clinicSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no adapter yet, meaning the list has not loaded, the position is -1 and no
                // clinic is applied.
                int pos = clinicListAdapter != null ? clinicListAdapter.getSelectedPosition() : -1;
                ClinicListDataResponse.CliniclistingD clinicListingObj = null;
                if (pos != -1) {
                    clinicListingObj = cliniclisting.get(pos);
                }

                // Only a confirmed row overwrites the current clinic, its preferences and the
                // singleton; with none, the clinic chosen earlier by clinicListing stays in
                // effect.
                if (clinicListingObj != null) {

                    cID = clinicListingObj.getClinicId();
                    cName = clinicListingObj.getClinicName();
                    cDistance = clinicListingObj.getDistance();
                    cAddress = clinicListingObj.getAddress();
                    cLatitude = clinicListingObj.getLatitude();
                    cLongitude = clinicListingObj.getLongitude();
                    cSelectedPosition = pos;
                    SharedPreferenceWriter.getInstance(ClinicVisitSlotTimeActivity.this).writeStringValue("cName", cName);
                    SharedPreferenceWriter.getInstance(ClinicVisitSlotTimeActivity.this).writeStringValue("cAddress", cAddress);
                    SharedPreferenceWriter.getInstance(ClinicVisitSlotTimeActivity.this).writeStringValue("cDistance", cDistance);
                    SharedPreferenceWriter.getInstance(ClinicVisitSlotTimeActivity.this).writeStringValue("cId", cID);
                    makeClinicModel();
                }

                // The popup is passed along so that a successful slot fetch can dismiss it; a
                // blank clinic name keeps it open with a hint instead.
                if (cName != null && !cName.equalsIgnoreCase("")) {
                    fetchSlotClinicapi(dialog);

                } else {
                    CommonUtil.showSnackBar(ClinicVisitSlotTimeActivity.this, getString(R.string.select_clinic_detail));
                }

                if (cName != null && !cName.equalsIgnoreCase("")) {
                    fetchSlotClinicapi(dialog);

                } else {
                    CommonUtil.showSnackBar(ClinicVisitSlotTimeActivity.this, getString(R.string.select_clinic_detail));
                }
            }
        });

        // Until the clinic list has loaded no adapter is built, and the dialog opens with an empty
        // list.
        if (cliniclisting != null) {
            updateClinic(cliniclisting);
        }
        dialog.show();
    }


    // getDoctorDetails Api Calling
    private void getDoctorDetails() {
        // The loading dialog is shown only when a connection exists, and every response or failure
        // branch dismisses it; offline, nothing is requested and nothing is shown.
        String userId = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internetCheck = new InternetCheck(this);

        if (internetCheck.isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            RetrofitInit.getConnect().createConnection().getDoctorDetailNew(doctorId, userId, language, avilabeType).enqueue(new Callback<DoctordetailNewResponse>() {
                @Override
                public void onResponse(Call<DoctordetailNewResponse> call, Response<DoctordetailNewResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        DoctordetailNewResponse doctordetailResponse = response.body();
                        Log.d("response", doctordetailResponse.toString());
                        // The status is compared case-sensitively with "SUCCESS"; any other value
                        // just closes the loader and leaves the doctor fields empty.
                        if (doctordetailResponse.getStatus().equals("SUCCESS")) {
                            // These values are read later: the id and image by the proceed flow
                            // and visitFees by dataProceed, so proceeding before this response
                            // lands sends nulls and shows an empty fee.
                            doctorIDForProfile = doctordetailResponse.getDoctordetail().getId();
                            doctorImage = doctordetailResponse.getDoctordetail().getImage();
                            setpreferences(doctordetailResponse.getDoctordetail());
                            callFees = doctordetailResponse.getDoctordetail().getCallFees();
                            visitFees = doctordetailResponse.getDoctordetail().getVisitFees();
                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<DoctordetailNewResponse> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("msgyeh", t.getLocalizedMessage());
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    // Set Here data of doctor
    private void setpreferences(DoctorDetailNew doctorDetail) {

        // A null detail leaves every doctor view unchanged.
        if (doctorDetail != null) {
            tv_dr_name.setText(doctorDetail.getName());
            tv_spec.setText(doctorDetail.getSpecialty());
            String year = "0";
            // A missing year shows as zero, e.g. "0" followed by the years string.
            if (doctorDetail.getYear() == null) {
                year = "0";
            } else {
                year = doctorDetail.getYear();
            }

            tv_exp.setText(year + getString(R.string.years));
            tv_totalconsultatnt.setText(doctorDetail.getConsult());
            tv_rates.setText(doctorDetail.getRating());

            Glide.with(this)
                    .load(doctorDetail.getImage())
                    .placeholder(R.drawable.img_user).into(img_doc);


            // Only the exact value "on" shows img_bg; any other status hides it.
            if (doctorDetail.getAvailableStatus().equals("on")) {
                img_bg.setVisibility(View.VISIBLE);
            } else {
                img_bg.setVisibility(View.GONE);
            }
            //setting on Favourites
            if (doctorDetail.getFavourite().equalsIgnoreCase("1")) {
                iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);
            } else if (doctorDetail.getFavourite().equalsIgnoreCase("0")) {
                iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
            }

        }
    }

    // Update Days On Slot
    private void updateDays(List<AvSlot> availabilitySlots) {
        // A fresh adapter is built for each slot response, so the day strip always matches the
        // clinic whose slots came back last.
        availSlotDaysNewAdapter = new AvailSlotDaysNewAdapter(this, availabilitySlots, this);
        day_recyler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        day_recyler.setAdapter(availSlotDaysNewAdapter);
    }


    @Override
    public void slotTime(int pos, List<AvailabilitySlotPhaseNew> availabilitySlotList, String date) {
        Log.d(TAG, "slotTime: ........." + date);
        mSelectedDay = date;
        mSelectedTime = null;
        cl_procd.setVisibility(View.INVISIBLE);
        selectedDate.setVisibility(View.VISIBLE);
        selectedDate.setText(mSelectedDay);
        slotTime(availabilitySlotList);
    }

    // Update Slot According Days
    void slotTime(List<AvailabilitySlotPhaseNew> availabilitySlotList) {
        // A null or empty slot list detaches the adapter, so no times from another day stay
        // visible.
        if (availabilitySlotList != null) {
            if (availabilitySlotList.size() > 0) {
                availNewSlotAdapter = new AvailNewSlotAdapter1(ClinicVisitSlotTimeActivity.this, availabilitySlotList, this);
                // Times are laid out four per row.
                slotdays_recyler.setLayoutManager(new GridLayoutManager(this, 4));
                RecyclerView.ItemDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset5dp);
                // The offset decoration is added only once; adding it on every day tap would stack
                // the offsets and widen the gaps each time.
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

    // intent for book Appointment
    void proceedForBook() {
        // The date and time reach the booking screen through shared preferences, while the doctor
        // id and availability type go as intent extras.
        SharedPreferenceWriter.getInstance(this).writeStringValue("selectedDate", mSelectedDay);
        SharedPreferenceWriter.getInstance(this).writeStringValue("selectedTime", mSelectedTime);
        Intent intent = new Intent(ClinicVisitSlotTimeActivity.this, ClinicVisitBookingActivity.class);
        intent.putExtra("id", doctorId);
        intent.putExtra("availableType", avilabeType);
        startActivity(intent);
    }

    //Show For Completed Details
    private void dataProceed() {
        cl_procd.setVisibility(View.VISIBLE);
        // Shows the pair as "<day>,<time>" and formats visitFees through the currency_holder
        // string resource.
        tv_slot_selected_day.setText(mSelectedDay + "," + mSelectedTime);
        tv_fees_proceed.setText(getString(R.string.currency_holder, visitFees));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // Proceeding goes through the profile check first, and that check opens the booking
            // screen only when the profile is complete or has just been completed.
            case R.id.tv_proceed:
                checkProfileStatus(doctorIDForProfile,doctorImage, ClinicVisitSlotTimeActivity.this,avilabeType);
                break;

            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.cl_clinicselectd:
                clinicSelectPopup();
                break;
        }
    }

    private void visitData() {

        Calendar calobj = Calendar.getInstance();
        Date currentTime = calobj.getTime();
        System.out.println("Current time => " + currentTime);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aaa");
        String currentTime2 = simpleDateFormat.format(currentTime);
        String time = mSelectedTime.toLowerCase();
        SimpleDateFormat parser1 = new SimpleDateFormat("hh:mm a");
        Date date1 = null;
        try {
            date1 = parser1.parse(currentTime2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        calendar.add(Calendar.MINUTE, 30);
        String currentTimePlus30 = parser1.format(calendar.getTime());

        Log.d(TAG, "visitData1: " + currentTimePlus30);
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
            Date scedulTime = sdf1.parse(time);
            Date currentTime1 = sdf1.parse(currentTime2);

            Date current = new SimpleDateFormat("hh:mm a").parse(currentTimePlus30);
            Date dateRow = new SimpleDateFormat("hh:mm a").parse(time);

            Log.d(TAG, "visitData: " + CommonUtil.parseDateFormatDay(mSelectedDay));

            if (mSelectedDay.toLowerCase().contains("today") || mSelectedDay.contains("Today")) {
                if (isTimeAfter(current, dateRow)) {
                    proceedForBook();
                    Log.d(TAG, " Schedule Time After Current Time ....... ");
                } else {
                    CommonUtil.showSnackBar(this, "Please select the correct time!");
                    Log.d(TAG, "visitData: TIme Condition false........");
                }
            } else {
                proceedForBook();
            }


            Log.d(TAG, "visitData: ScheduleTIme = " + scedulTime + " , CurrentTime = " + currentTime1);
        } catch (ParseException ex) {
            Log.e(TAG, "visitData: " + ex.getMessage(), ex);
        }

        Log.d("TAG", "visitData: Current Time = " + currentTime2 + ", Schedule Time = " + time);
    }

    /**
     * True when dateRow equals or follows current; for example two slots both at 10:30 give true,
     * and 10:00 against 10:30 gives false.
     */
    public boolean isTimeAfter(Date current, Date dateRow) {
        return !dateRow.before(current);
    }

    /**
     * Runs on every onResume, so the clinic list and slots are fetched again whenever the screen
     * returns to the front, for example after coming back from the map or the booking screen. The
     * request sends the doctor id with the coordinates and language kept in preferences.
     */
    private void clinicListing() {
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        String lat = SharedPreferenceWriter.getInstance(this).getString("latitude");
        String lng = SharedPreferenceWriter.getInstance(this).getString("longitude");
        InternetCheck internetCheck = new InternetCheck(this);

        if (internetCheck.isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            RetrofitInit.getConnect().createConnection().getClinicListData(doctorId, lat, lng, language).enqueue(new Callback<ClinicListDataResponse>() {
                @Override
                public void onResponse(Call<ClinicListDataResponse> call, Response<ClinicListDataResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        ClinicListDataResponse timeDurationResponse = response.body();
                        Log.d(TAG, timeDurationResponse.toString());
                        if (timeDurationResponse.getStatus().equals("SUCCESS")) {
                            dialog.dismissLoadingDialog();
                            cliniclisting = timeDurationResponse.getCliniclisting();
                            // A clinic picked here before the screen was left stays chosen, else the first.
                            int at = cSelectedPosition != -1 && cSelectedPosition < cliniclisting.size() ? cSelectedPosition : 0;
                            // Slots are fetched with no dialog to dismiss, and only when the list
                            // is non-empty and the chosen clinic has an id.
                            if (cliniclisting.size() > 0 && cliniclisting.get(at).getClinicId() != null) {
                                cID = cliniclisting.get(at).getClinicId();
                                cName = cliniclisting.get(at).getClinicName();
                                cDistance = cliniclisting.get(at).getDistance();
                                cAddress = cliniclisting.get(at).getAddress();
                                // fetch the slots of that clinic
                                fetchSlotClinicapi(null);
                            }
                            // An empty list replaces the summary with the no-clinic message and
                            // makes the clinic picker unclickable.
                            if (cliniclisting.size() > 0) {
                                setClinicDetails();
                                showCSelected();
                            } else {
                                tv_no_clinic.setText(R.string.no_clinic_availble);
                                tv_no_clinic.setVisibility(View.VISIBLE);
                                cl_selectClinicDetail.setVisibility(View.GONE);
                                image_news.setVisibility(View.INVISIBLE);
                                cl_clinicselectd.setClickable(false);
                            }
                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<ClinicListDataResponse> call, Throwable t) {
                    t.printStackTrace();
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Fills the summary from the list's first row and saves the current clinic under the keys
     * cName, cAddress, cDistance and cId; showCSelected, which runs next, replaces these texts
     * whenever the singleton holds a clinic name.
     */
    private void setClinicDetails() {
        cl_selectClinicDetail.setVisibility(View.VISIBLE);
        tv_no_clinic.setVisibility(View.GONE);
        image_news.setVisibility(View.VISIBLE);
        tv_clinicNameSelected.setText(cliniclisting.get(0).getClinicName());
        tv_clinicDistanceSelected.setText(cliniclisting.get(0).getDistance() + " " + getString(R.string.km));
        tv_clinicAddressSelected.setText(cliniclisting.get(0).getAddress());
        SharedPreferenceWriter.getInstance(this).writeStringValue("cName", cName);
        SharedPreferenceWriter.getInstance(this).writeStringValue("cAddress", cAddress);
        SharedPreferenceWriter.getInstance(this).writeStringValue("cDistance", cDistance);
        SharedPreferenceWriter.getInstance(this).writeStringValue("cId", cID);
    }

    private void updateClinic(List<ClinicListDataResponse.CliniclistingD> cliniclisting) {
        // Needs recycler_clinic_select to be set, so it is called only from the popup after that
        // view is bound.
        clinicListAdapter = new ClinicListAdapter(this, cliniclisting, this);
        recycler_clinic_select.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler_clinic_select.setAdapter(clinicListAdapter);
    }

    @Override
    public void clinicSelect(ClinicListDataResponse.CliniclistingD clinicListing) {
        cID = clinicListing.getClinicId();
        cName = clinicListing.getClinicName();
        // Here the distance is stored with the km suffix already appended.
        cDistance = clinicListing.getDistance() + " " + getString(R.string.km);
        cAddress = clinicListing.getAddress();
        cLatitude = clinicListing.getLatitude();
        cLongitude = clinicListing.getLongitude();
        makeClinicModel();
    }

    /**
     * Copies the current clinic fields and cSelectedPosition into the shared singleton, where
     * showCSelected reads them back after the next list reload.
     */
    private void makeClinicModel() {
        ClinicObjectModelForAll clinicAll = ClinicObjectModelForAll.getInstance();
        clinicAll.setcNameDisplay(cName);
        clinicAll.setcAddressDisplay(cAddress);
        clinicAll.setcDistanceDisplay(cDistance);
        clinicAll.setcLatitudeDisplay(cLatitude);
        clinicAll.setcLongitudeDisplay(cLongitude);
        clinicAll.setcSelectedPos(cSelectedPosition);
    }

    @Override
    public void ivMap(ClinicListDataResponse.CliniclistingD clinicListing) {
        String lat = clinicListing.getLatitude();
        String lng = clinicListing.getLongitude();
        navigateToMap(lat, lng);
    }

    /**
     * The dialog argument may be null, when called from clinicListing, or the clinic popup, when
     * called from its confirm button; it is dismissed only on a successful response, so a failed
     * fetch leaves the popup open for another try.
     */
    private void fetchSlotClinicapi(Dialog dialog) {
        String userId = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internetCheck = new InternetCheck(this);

        if (internetCheck.isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);
            dialogPopup.showLoadingDialog(this, "");

            // Slots are always requested for the visit type and for whichever clinic cID holds
            // when the request is made.
            RetrofitInit.getConnect().createConnection().getFetchSlot(language, userId, doctorId, "visit", cID).enqueue(new Callback<FetchClinicResponse>() {
                @Override
                public void onResponse(Call<FetchClinicResponse> call, Response<FetchClinicResponse> response) {
                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        FetchClinicResponse clinicResponse = response.body();
                        Log.d(TAG, clinicResponse.toString());
                        if (clinicResponse.getStatus().equals("SUCCESS")) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            cl_selectClinicDetail.setVisibility(View.VISIBLE);
                            tv_no_clinic.setVisibility(View.GONE);
                            tv_clinicNameSelected.setText(cName);
                            tv_clinicDistanceSelected.setText(cDistance + " " + getString(R.string.km));
                            tv_clinicAddressSelected.setText(cAddress);
                            // Rebuilding the day strip leaves the time grid and the proceed bar as
                            // they were until a day is tapped again.
                            updateDays(clinicResponse.getFetchslotbyclinic().getAvailabilitySlots());
                        } else {
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<FetchClinicResponse> call, Throwable t) {
                    t.printStackTrace();
                    dialogPopup.dismissLoadingDialog();
                }
            });
        }
    }

    private void navigateToMap(String lat, String lng) {
        // With lat "12.9" and lng "77.6" the URI becomes the daddr prefix followed by "12.9,77.6";
        // a null coordinate shows a generic error toast instead.
        if (lat != null && lng != null) {
            Uri gmmIntentUri = Uri.parse(GOOGLE_MAP_URI_PART + lat + "," + lng);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage(GOOGLE_MAP_PACKAGE);
            // resolveActivity returns null when no installed app can handle the intent limited to
            // that package, so the toast replaces a failed start.
            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                Toast.makeText(this, "Google maps is not installed", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "something went wrong, Please try again", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the singleton means the next instance of this screen starts with no remembered
        // clinic.
        ClinicObjectModelForAll.setModelNull();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the clinics every time the screen becomes active, including the first time after
        // onCreate.
        clinicListing();
    }


    /**
     * Asks the server, using the stored token, whether the patient profile is complete.
     * "Completed" opens the booking screen at once, "Not Completed" opens the profile form and
     * passes the arguments on unchanged, and any other value does nothing beyond closing the
     * loader.
     */
    public void checkProfileStatus(String doctoId, String docImgae, Context context, String available) {

        String token = SharedPreferenceWriter.getInstance(context).getString("token");
        String language = SharedPreferenceWriter.getInstance(context).getString("language");
        Log.d(TAG, "getDoctorList: ...........");
        InternetCheck internetCheck = new InternetCheck(context);

        if (internetCheck.isConnect()) {
            DialogPopup dialog = new DialogPopup(context);
            dialog.showLoadingDialog(context, "");

            RetrofitInit.getConnect().createConnection().getCompleteORNotProfile(language, token).enqueue(new Callback<CheckProfileStatusResponse>() {
                @Override
                public void onResponse(Call<CheckProfileStatusResponse> call, Response<CheckProfileStatusResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        CheckProfileStatusResponse loginResponse = response.body();
                        Log.d("response", loginResponse.toString());
                        if (loginResponse.getStatus().equals("SUCCESS")) {
                            if (loginResponse.getCompleted().equalsIgnoreCase("Completed")) {
                                proceedForBook();
                            } else if (loginResponse.getCompleted().equalsIgnoreCase("Not Completed")) {
                                dialogForCreateProfile(doctoId, docImgae, context, available);
                            }
                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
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
     * Builds the profile form each time it is needed. The age and gender texts open hidden
     * spinners through performClick, and the spinner listeners copy each pick back into those
     * texts. Saving validates the fields first and sends the update only when all of them are
     * filled.
     */
    void dialogForCreateProfile(String doctoId, String docImage, Context context, String available) {

        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.create_profile_screen);


        et_pass = dialog.findViewById(R.id.et_pass);
        etName = dialog.findViewById(R.id.etName);
        etAge = dialog.findViewById(R.id.tv_age);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView savePorfile = dialog.findViewById(R.id.savePorfile);
        etGenders = dialog.findViewById(R.id.tv_gender);
        Spinner spinner_gender = dialog.findViewById(R.id.spinner_gender);
        Spinner spinner_age = dialog.findViewById(R.id.spinner_age);

        img_eye_one = dialog.findViewById(R.id.img_eye_one);


        DataHelper.setSpinner(context, spinner_gender, context.getResources().getStringArray(R.array.genders));
        spinner_gender.setOnItemSelectedListener(itemSelectedListener);


        DataHelper.setSpinner1(context, spinner_age, ageArray());
        spinner_age.setOnItemSelectedListener(itemSelectedListenerAge);


        img_eye_one.setOnClickListener(v -> {
            setEyePassword();
        });

        etGenders.setOnClickListener(v -> {
            spinner_gender.performClick();
        });

        etAge.setOnClickListener(v -> {
            spinner_age.performClick();
        });


        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
        });

        savePorfile.setOnClickListener(v -> {
            if (checkProfileValidation(context)) {
                updateProfile(doctoId, docImage, dialog, context, available);
            }
        });


        dialog.show();
    }

    /**
     * Spinners report position 0 once when they are first laid out; skipping it keeps the gender
     * text empty until a real choice, which validation then demands.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = parent.getItemAtPosition(position).toString();
            if (position == 0) {
                return;
            }
            etGenders.setText(item);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * Every position is copied, including 0, so the text first shows "Age", a value that
     * validation rejects.
     */
    AdapterView.OnItemSelectedListener itemSelectedListenerAge = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            String item = parent.getItemAtPosition(position).toString();
            etAge.setText(item);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * Sends the trimmed form values with the stored token and leaves the last three fields empty.
     * On success it stores the new password locally, closes the form and opens the booking screen;
     * on any failure the form stays open with its input.
     */
    private void updateProfile(String doctoId, String docImage, Dialog dialog, Context context, String available) {
        String name = etName.getText().toString().trim();
        String age = etAge.getText().toString().trim();
        String gender = etGenders.getText().toString().trim();
        String password = et_pass.getText().toString().trim();
        String token = SharedPreferenceWriter.getInstance(context).getString("token");
        String language = SharedPreferenceWriter.getInstance(context).getString("language");
        Log.d(TAG, "getDoctorList: ...........");
        InternetCheck internetCheck = new InternetCheck(context);

        if (internetCheck.isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(context);
            dialogPopup.showLoadingDialog(context, "");

            RetrofitInit.getConnect().createConnection().updateProfile(language, token, name, age, gender, password, "", "", "").enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        UpdateProfileResponse loginResponse = response.body();
                        Log.d("response", loginResponse.toString());
                        if (loginResponse.getStatus().equals("SUCCESS")) {
                            SharedPreferenceWriter.getInstance(ClinicVisitSlotTimeActivity.this).writeStringValue("password_update", password);
                            dialog.dismiss();
                            proceedForBook();

                        } else {
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                    dialogPopup.dismissLoadingDialog();
                    Log.d("TAG", "onFailure: =" + t.getMessage());
                }
            });
        }
    }

    /**
     * Builds 101 entries: index 0 holds the "Age" placeholder and indexes 1 to 100 hold "1" to
     * "100", so a spinner position equals the age it shows.
     */
    private static String[] ageArray() {
        String ages[] = new String[101];
        ages[0] = "Age";
        for (int i = 1; i <= 100; i++) {
            ages[i] = "" + i;
        }
        return ages;
    }


    /**
     * Toggles the password between masked and plain text: a masked field is switched to visible
     * with the open-eye icon, and any other state is masked again with the eye-off icon.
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
     * Checks name, gender, age and password in that order and stops at the first blank one, so
     * only one toast shows at a time; the age also fails while it still reads "Age" in any letter
     * case.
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
        } else {
            return true;
        }
    }

}
