/*
 * Shows one doctor's profile and lets the patient pick a slot and start booking it, either as a
 * video call or as a clinic visit. The doctor id and starting mode arrive as intent extras, and
 * one network request fills the header, the About, Experience and Feedback tabs, the two fee
 * labels and the slot list. One of two fragments is then placed in the frame; each reports a
 * chosen date and time back through its callback, which shows the bottom Book bar with the
 * matching fee. Tapping Book checks whether the patient's profile is complete, shows a
 * create-profile dialog if it is not, and finally opens the call or visit booking screen. The
 * mode, date and time are passed along through the shared preference keys "availableType",
 * "selectedDate" and "selectedTime", so the order of those writes decides where booking goes.
 */
package com.galdatro.drlivepatient.phase2.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.ShowProfileImage;
import com.galdatro.drlivepatient.adapter.ExpAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.newadapter.NewFeedbackAdapter;
import com.galdatro.drlivepatient.phase2.fragment.ClinicBookFragment;
import com.galdatro.drlivepatient.phase2.fragment.VideoCallFragment;
import com.galdatro.drlivepatient.response.AvSlot;
import com.galdatro.drlivepatient.response.CheckProfileStatusResponse;
import com.galdatro.drlivepatient.response.ClinicObjectModel;
import com.galdatro.drlivepatient.response.DoctorDetailNew;
import com.galdatro.drlivepatient.response.DoctordetailNewResponse;
import com.galdatro.drlivepatient.response.UpdateProfileResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.DataHelper;
import com.galdatro.drlivepatient.utility.InternetCheck;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every tappable view it wires up, and as the schedule callback for
 * both booking fragments, so all user input is routed back into this one class.
 */
public class NewDoctorDetailsActivity extends AppCompatActivity implements View.OnClickListener, VideoCallFragment.OnScheduleMeeting, ClinicBookFragment.OnScheduleMeeting1 {

    private ImageView img_doc, img_back;
    private TextView text_1, text_11, tv_dr_name, tv_spec, tv_exp, tv_totalconsultatnt, tv_rates, tv_recommended, tv_qualification;
    private static final String TAG = "NewDoctorDetailsActivit";


    /**
     * doctorId and avilabeType come from the launching intent; doctorIDForProfile and doctorImage
     * stay null until the details request succeeds.
     */
    private String doctorId, doctorIDForProfile, avilabeType,doctorImage;
    /**
     * cl_proceed is the bottom bar holding the selected slot, the fee and the Book button; it
     * stays hidden until a fragment reports a chosen slot.
     */
    private ConstraintLayout cl_video, cl_clinic, cl_proceed;
    private View viewlineVc, viewlineclinic;
    private TextView textVC, textClinic, tv_slot_selected_day, tv_feesProceed, tv_proceed;


    private RecyclerView tv_feedback_recylcler, tv_experience_recylcler;
    private TextView tv_about_click, tv_about_name, tv_about_d, tv_exp_click, tv_feed_click;
    private LinearLayout linearLayout1;


    private ExpAdapter expAdapter;
    private NewFeedbackAdapter feedbackAdapter;

    private ImageView img_bg;

    private ImageView iv_favourites;



    /**
     * The intent must be read before the request is built, because getDoctorDetails sends doctorId
     * and avilabeType. The views must exist before the proceed bar is hidden and before the
     * asynchronous response writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_doctor_details);
        getIntentData();
        initView();
        cl_proceed.setVisibility(View.INVISIBLE);
        getDoctorDetails();
    }

    /**
     * Copies the starting mode into the "availableType" preference as well, because proceedForBook
     * reads the mode from there and not from the field.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            doctorId = getIntent().getStringExtra("id");
            avilabeType = getIntent().getStringExtra("availableType");
            SharedPreferenceWriter.getInstance(this).writeStringValue("availableType", avilabeType);
        }
    }

    private void initView() {
        img_doc = findViewById(R.id.img_doc);
        iv_favourites=findViewById(R.id.iv_favourites);
        tv_dr_name = findViewById(R.id.tv_dr_name);
        tv_spec = findViewById(R.id.tv_spec);
        tv_exp = findViewById(R.id.tv_exp);
        tv_totalconsultatnt = findViewById(R.id.tv_totalconsultatnt);
        tv_rates = findViewById(R.id.tv_rates);
        tv_recommended = findViewById(R.id.tv_recommended);
        tv_qualification = findViewById(R.id.tv_qualification);
        img_bg = findViewById(R.id.img_bg);

        linearLayout1 = findViewById(R.id.linearLayout1);
        img_back = findViewById(R.id.img_back);

        textClinic = findViewById(R.id.textClinic);
        textVC = findViewById(R.id.textVC);
        text_1 = findViewById(R.id.text_1);
        text_11 = findViewById(R.id.text_11);


        viewlineVc = findViewById(R.id.viewlineVc);
        viewlineclinic = findViewById(R.id.viewlineclinic);
        cl_video = findViewById(R.id.cl_video);
        cl_clinic = findViewById(R.id.cl_clinic);
        cl_proceed = findViewById(R.id.cl_procd);
        tv_slot_selected_day = findViewById(R.id.tv_slot_selected_day);
        tv_feesProceed = findViewById(R.id.tv_fees_proceed);
        tv_proceed = findViewById(R.id.tv_proceed);
        // The proceed button's label is set here in code, overriding whatever text the layout
        // gives it.
        tv_proceed.setText("Book");


        tv_about_click = findViewById(R.id.tv_about_click);
        tv_exp_click = findViewById(R.id.tv_exp_click);
        tv_feed_click = findViewById(R.id.tv_feed_click);
        tv_about_name = findViewById(R.id.tv_about_name);
        tv_about_d = findViewById(R.id.tv_about_d);

        tv_feedback_recylcler = findViewById(R.id.tv_feedback_recylcler);
        tv_experience_recylcler = findViewById(R.id.tv_experience_recylcler);


        // Starts on the About tab: the description is shown and the heading hidden, matching what
        // setAboutVisibility does when that tab is tapped later.
        tv_about_name.setVisibility(View.GONE);
        tv_about_d.setVisibility(View.VISIBLE);

        tv_about_click.setOnClickListener(this);
        tv_exp_click.setOnClickListener(this);
        tv_feed_click.setOnClickListener(this);

        img_back.setOnClickListener(this);
        cl_video.setOnClickListener(this);
        cl_clinic.setOnClickListener(this);
        tv_proceed.setOnClickListener(this);
        img_doc.setOnClickListener(this);
    }

    /**
     * Used as the fragment tag in replace(); it holds the name of the fragment that was placed
     * last.
     */
    private String active_fragment = "";

    /**
     * Shows the video-call slot picker. Writing "call" to the preference here means that switching
     * tabs also changes which booking screen proceedForBook opens later.
     */
    public void dispatchToVideoCallFragment(List<AvSlot> slotForAvailableType) {
        SharedPreferenceWriter.getInstance(this).writeStringValue("availableType", "call");
        active_fragment = "VideoCallFragment";
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The cast requires the list's runtime class to be Serializable; a list that is not would
        // throw ClassCastException here.
        bundle.putSerializable("list", (Serializable) slotForAvailableType);
        videoCallFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.framelayout, videoCallFragment, active_fragment);
        // Allows the commit after the activity's state has been saved, which can happen because
        // this runs from an asynchronous network callback; the cost is that such a transaction may
        // be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Mirror of dispatchToVideoCallFragment for clinic visits: it stores "visit" as the mode and
     * places the clinic fragment in the same frame.
     */
    public void dispatchToClinicBookFragment(List<AvSlot> slotForAvailableType) {
        SharedPreferenceWriter.getInstance(this).writeStringValue("availableType", "visit");
        active_fragment = "ClinicBookFragment";
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) slotForAvailableType);
        clinicBookFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.framelayout, clinicBookFragment, active_fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Both fragments are created once with the activity, so every dispatch reuses the same
     * instance and only replaces its arguments bundle.
     */
    private final VideoCallFragment videoCallFragment = new VideoCallFragment();
    private final ClinicBookFragment clinicBookFragment = new ClinicBookFragment();


    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ............");
    }

    /**
     * Both fees start empty and are filled by the details response; until then, a fee label built
     * from them shows an empty amount.
     */
    private String callFees = "", visitFees = "";
    /**
     * Holds the availability slots from the server; the tab click handlers do nothing while it is
     * still null.
     */
    private List<AvSlot> slotForAvailableType;

    /**
     * Fetches the doctor's details for the given id, user id, language and starting mode. On a
     * SUCCESS body it fills the header and tabs, stores the fees and slots, and shows the fragment
     * for the starting mode. With no connection nothing is sent and the screen keeps its blank
     * layout.
     */
    private void getDoctorDetails() {
        String doc_id = SharedPreferenceWriter.getInstance(NewDoctorDetailsActivity.this).getString("user_id");
        String language = SharedPreferenceWriter.getInstance(NewDoctorDetailsActivity.this).getString("language");

        if (new InternetCheck(NewDoctorDetailsActivity.this).isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(NewDoctorDetailsActivity.this);
            dialogPopup.showLoadingDialog(NewDoctorDetailsActivity.this, "");


            RetrofitInit.getConnect().createConnection()
                    .getDoctorDetailNew(doctorId, doc_id, language, avilabeType)

                    .enqueue(new Callback<DoctordetailNewResponse>() {
                        @Override
                        public void onResponse(Call<DoctordetailNewResponse> call, Response<DoctordetailNewResponse> response) {

                            // The loading dialog is dismissed before anything is checked, so it
                            // closes for error responses too.
                            dialogPopup.dismissLoadingDialog();
                            if (response.isSuccessful()) {
                                DoctordetailNewResponse doctordetailNewResponse = response.body();
                                Log.d("response", doctordetailNewResponse.toString());
                                // Only the string "SUCCESS" is accepted; any other status leaves
                                // the screen unfilled.
                                if (doctordetailNewResponse.getStatus().equals("SUCCESS")) {
                                    doctorIDForProfile = doctordetailNewResponse.getDoctordetail().getId();
                                    doctorImage = doctordetailNewResponse.getDoctordetail().getImage();
                                    setpreferences(doctordetailNewResponse.getDoctordetail());
                                    callFees = doctordetailNewResponse.getDoctordetail().getCallFees();
                                    visitFees = doctordetailNewResponse.getDoctordetail().getVisitFees();
                                    slotForAvailableType = doctordetailNewResponse.getDoctordetail().getAvailabilitySlots();
                                    // Has to run after the fees are stored, because it builds both
                                    // fee labels from them.
                                    setTabClickAccrdinggly(doctordetailNewResponse.getDoctordetail().getAvailabilitySlots(), callFees, visitFees);

                                } else {
                                    dialogPopup.dismissLoadingDialog();
                                }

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
     * Builds the video-call fee label from two spans: the fees word plus a space in black_light,
     * followed by the currency-formatted amount in green. Each span covers its whole piece, so the
     * two colours meet exactly at the join.
     */
    void setVc(String vc) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String li2 = getString(R.string.feess) + " ";
        SpannableString red = new SpannableString(li2);
        red.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_light)), 0, li2.length(), 0);
        builder.append(red);


        String li1 = getString(R.string.currency_holder, vc);
        SpannableString green = new SpannableString(li1);
        green.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 0, li1.length(), 0);
        builder.append(green);
        textVC.setText(builder, TextView.BufferType.SPANNABLE);

    }

    /**
     * Same two-colour label as setVc, built from the visit fee and written to the clinic tab.
     */
    void setVisit(String visit) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String li2 = getString(R.string.feess) + " ";
        SpannableString red = new SpannableString(li2);
        red.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_light)), 0, li2.length(), 0);
        builder.append(red);

        String li1 = getString(R.string.currency_holder, visit);
        SpannableString green = new SpannableString(li1);
        green.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 0, li1.length(), 0);
        builder.append(green);
        textClinic.setText(builder, TextView.BufferType.SPANNABLE);
    }


    /**
     * Fills both fee labels, then opens the fragment for the starting mode and underlines its tab.
     * A null mode skips everything, labels included, and a mode other than "call" or "visit" sets
     * the labels but shows no fragment.
     */
    private void setTabClickAccrdinggly(List<AvSlot> slotForAvailableType, String callFees, String visitFees) {
        if (avilabeType != null) {
            setVc(callFees);
            setVisit(visitFees);
            if (avilabeType.equals("call")) {
                dispatchToVideoCallFragment(slotForAvailableType);

                viewlineVc.setVisibility(View.VISIBLE);
                viewlineclinic.setVisibility(View.INVISIBLE);
            } else if (avilabeType.equals("visit")) {
                dispatchToClinicBookFragment(slotForAvailableType);
                viewlineclinic.setVisibility(View.VISIBLE);
                viewlineVc.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Copies the doctor's detail object into the header views and the three info tabs. A null
     * object leaves every view unchanged.
     */
    private void setpreferences( DoctorDetailNew doctordetail) {

        if (doctordetail != null) {
            String name = doctordetail.getName();
            tv_dr_name.setText(name);
            String specialty = doctordetail.getSpecialty();
            tv_spec.setText(specialty);
            // A missing year or month becomes "0", so a doctor with no year is shown as "0"
            // followed by the years string.
            String year = doctordetail.getYear() == null ? "0" : doctordetail.getYear();
            String month = doctordetail.getMonth() == null ? "0" : doctordetail.getMonth();
            tv_exp.setText(year + " " + getString(R.string.years));
            tv_totalconsultatnt.setText(doctordetail.getConsult());
            tv_rates.setText(doctordetail.getRating());
            // Glide crops the photo to fill the view and then rounds its corners by 16 pixels; the
            // user placeholder shows while it loads.
            RequestOptions requestOptions =   new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16));

            Glide.with(NewDoctorDetailsActivity.this).load(doctordetail.getImage())
                    .placeholder(R.drawable.img_user)
                    .apply(requestOptions)
                    .into(img_doc);


            // The img_bg view is shown only when the status is exactly "on"; any other value hides
            // it.
            if(doctordetail.getAvailableStatus().equals("on")){
                img_bg.setVisibility(View.VISIBLE);
            }else{
                img_bg.setVisibility(View.GONE);
            }

            // "1" shows the filled bookmark and "0" the empty one; any other value leaves the
            // background as it was.
            if(doctordetail.getFavourite().equalsIgnoreCase("1")){
                iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);

            }else if(doctordetail.getFavourite().equalsIgnoreCase("0")){
                iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);

            }

            // Shows only the first entry's degree; an empty list leaves the qualification text as
            // the layout set it.
            if (!doctordetail.getQualification().isEmpty()) {
                String qualification = doctordetail.getQualification().get(0).getDegree();
                tv_qualification.setText(qualification);
            }

            // Each list gets a vertical adapter only when the server sent one, so a null list
            // leaves its RecyclerView with no adapter.
            if (doctordetail.getExperience() != null) {
                expAdapter = new ExpAdapter(NewDoctorDetailsActivity.this, doctordetail.getExperience());
                tv_experience_recylcler.setLayoutManager(new LinearLayoutManager(NewDoctorDetailsActivity.this, RecyclerView.VERTICAL, false));
                tv_experience_recylcler.setAdapter(expAdapter);
            }

            if (doctordetail.getFeedbacks() != null) {
                feedbackAdapter = new NewFeedbackAdapter(NewDoctorDetailsActivity.this, doctordetail.getFeedbacks());
                tv_feedback_recylcler.setLayoutManager(new LinearLayoutManager(NewDoctorDetailsActivity.this, RecyclerView.VERTICAL, false));
                tv_feedback_recylcler.setAdapter(feedbackAdapter);
            }

            tv_about_d.setText(doctordetail.getAbout());


        }
    }

    /**
     * Dispatches on the tapped view's id: the mode tabs swap the slot fragment, the three info
     * tabs swap the visible section and highlight, Book starts the profile check, and the photo
     * opens a full-size view.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_clinic:
                setColorForVisit();
                // The slot list is null until the details request succeeds, so an early tap only
                // recolours the tab.
                if (slotForAvailableType != null) {
                    dispatchToClinicBookFragment(slotForAvailableType);
                }
                break;

            case R.id.cl_video:
                setColorForCall();
                if (slotForAvailableType != null) {
                    dispatchToVideoCallFragment(slotForAvailableType);
                }
                break;
            case R.id.tv_proceed:
                // The field avilabeType keeps the starting mode even after the tab is switched;
                // the booking screen chosen later depends on the preference instead.
                checkProfileStatus(doctorIDForProfile,doctorImage, NewDoctorDetailsActivity.this,avilabeType);
                break;

            case R.id.tv_about_click:
                setAboutVisibility();
                setSelectedAboutBg();
                break;
            case R.id.tv_exp_click:
                setExpeClickVisibility();
                setSelectedExperienceBg();

                break;
            case R.id.tv_feed_click:
                setFeedbackVisibility();
                setSelectedFeedbackBg();
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_doc:

                // The photo URL is null until the details response arrives, so an early tap does
                // nothing.
                if(doctorImage!=null){

                    CommonUtil.showLargeImage(NewDoctorDetailsActivity.this,ShowProfileImage.class,img_doc,doctorImage);
                }

                break;

        }
    }

    /**
     * Lets a slot through for booking only when it is at least 30 minutes from now, and only for
     * dates labelled today. Both times are parsed with an "hh:mm a" pattern alone, so just the
     * time of day is compared. For example, at 10:15 AM the earliest allowed is 10:45 AM: 11:00 AM
     * proceeds, 10:30 AM gets the snackbar. Near midnight the sum wraps; 11:45 PM plus 30 minutes
     * becomes 12:15 AM.
     */
    private void visitData() {
        String selectedTime = SharedPreferenceWriter.getInstance(this).getString("selectedTime");
        String selectedDate = SharedPreferenceWriter.getInstance(this).getString("selectedDate");


        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);

        // The current time is formatted to text and parsed back, which drops the date so it can be
        // compared with the stored slot time, which has no date.
        SimpleDateFormat df = new SimpleDateFormat("hh:mm aaa");

        String formattedDate = df.format(currentTime);
        String formattedDate1 = selectedTime.toLowerCase();


        Log.d(TAG, "visitData: " + CommonUtil.timeCalculation(formattedDate));
        SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a");
        Date date = null;
        try {
            date = parseFormat.parse(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Current time plus 30 minutes is the earliest bookable slot for today
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, 30);
        String newTime = parseFormat.format(calendar.getTime());

        Log.d(TAG, "visitData1: " + newTime);


        try {
            Date timeDate = new SimpleDateFormat("hh:mm a").parse(newTime);
            Date timeDate1 = new SimpleDateFormat("hh:mm a").parse(formattedDate1);
            Log.d(TAG, "visitData: " + timeDate1);
            // Any other date text skips the time check and goes straight to booking.
            if (selectedDate.toLowerCase().contains("today") || selectedDate.contains("Today")) {
                if (isTimeAfter(timeDate, timeDate1)) {
                    proceedForBook();
                    Log.d(TAG, " Schedule Time After Current Time ....... ");

                } else {
                    CommonUtil.showSnackBar(NewDoctorDetailsActivity.this, "Please select the correct time!");
                    Log.d(TAG, "visitData: TIme Condition false........");
                }

            } else {
                proceedForBook();
            }

        } catch (ParseException e) {
            Log.e(TAG, "visitData: " + e.getMessage(), e);
        }


    }

    /**
     * True when endTime is equal to or later than startTime, so a slot exactly at the earliest
     * allowed time passes: 10:45 against 10:45 returns true.
     */
    public boolean isTimeAfter(Date startTime, Date endTime) {
        return !endTime.before(startTime);
    }

    /**
     * Opens the booking screen that matches the stored "availableType" preference, not the field,
     * passing the doctor id and the mode. If the stored value is neither "call" nor "visit",
     * nothing opens.
     */
    private void proceedForBook() {
        String avialeType = SharedPreferenceWriter.getInstance(this).getString("availableType");
        if (avialeType.equalsIgnoreCase("call")) {
            Intent intent = new Intent(NewDoctorDetailsActivity.this, VideoCallBookingActivity.class);
            intent.putExtra("id", doctorId);
            intent.putExtra("availableType",avialeType);
            startActivity(intent);
        } else if (avialeType.equalsIgnoreCase("visit")) {
            Intent intent = new Intent(NewDoctorDetailsActivity.this, ClinicVisitBookingActivity.class);
            intent.putExtra("id", doctorId);
            intent.putExtra("availableType",avialeType);
            startActivity(intent);
        }
    }

    /**
     * Recolours the two mode tab captions and moves the underline to the video tab.
     */
    void setColorForCall() {
        text_1.setTextColor(getResources().getColor(R.color.black_light));
        text_11.setTextColor(getResources().getColor(R.color.g_grey));
        viewlineVc.setVisibility(View.VISIBLE);
        viewlineclinic.setVisibility(View.INVISIBLE);
    }

    void setColorForVisit() {
        text_1.setTextColor(getResources().getColor(R.color.g_grey));
        text_11.setTextColor(getResources().getColor(R.color.black_light));
        viewlineVc.setVisibility(View.INVISIBLE);
        viewlineclinic.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the experience list and linearLayout1 together; the About and Feedback handlers both
     * hide linearLayout1, so it is visible only on this tab.
     */
    void setExpeClickVisibility() {
        tv_experience_recylcler.setVisibility(View.VISIBLE);
        tv_about_name.setVisibility(View.GONE);
        tv_about_d.setVisibility(View.GONE);
        tv_feedback_recylcler.setVisibility(View.GONE);
        linearLayout1.setVisibility(View.VISIBLE);

    }

    /**
     * Puts the tab sections back to their first-launch state: description shown, both lists and
     * linearLayout1 hidden.
     */
    void setAboutVisibility() {
        tv_about_name.setVisibility(View.GONE);
        tv_about_d.setVisibility(View.VISIBLE);
        tv_feedback_recylcler.setVisibility(View.GONE);
        tv_experience_recylcler.setVisibility(View.GONE);
        linearLayout1.setVisibility(View.GONE);
    }

    void setFeedbackVisibility() {
        tv_about_name.setVisibility(View.GONE);
        tv_about_d.setVisibility(View.GONE);
        tv_feedback_recylcler.setVisibility(View.VISIBLE);
        tv_experience_recylcler.setVisibility(View.GONE);
        linearLayout1.setVisibility(View.GONE);

    }

    /**
     * Highlights one info tab with the blue background and white text and resets the other two to
     * grey with no background; the Experience and Feedback variants below do the same for their
     * own tab.
     */
    void setSelectedAboutBg() {
        tv_about_click.setTextColor(getResources().getColor(R.color.white));
        tv_about_click.setBackgroundResource(R.drawable.bg_blue);
        tv_exp_click.setBackground(null);
        tv_feed_click.setBackground(null);
        tv_exp_click.setTextColor(getResources().getColor(R.color.grey_text));
        tv_feed_click.setTextColor(getResources().getColor(R.color.grey_text));
    }

    void setSelectedExperienceBg() {
        tv_exp_click.setTextColor(getResources().getColor(R.color.white));
        tv_exp_click.setBackgroundResource(R.drawable.bg_blue);
        tv_about_click.setBackground(null);
        tv_feed_click.setBackground(null);
        tv_about_click.setTextColor(getResources().getColor(R.color.grey_text));
        tv_feed_click.setTextColor(getResources().getColor(R.color.grey_text));
    }

    void setSelectedFeedbackBg() {
        tv_feed_click.setTextColor(getResources().getColor(R.color.white));
        tv_feed_click.setBackgroundResource(R.drawable.bg_blue);
        tv_about_click.setBackground(null);
        tv_exp_click.setBackground(null);
        tv_about_click.setTextColor(getResources().getColor(R.color.grey_text));
        tv_exp_click.setTextColor(getResources().getColor(R.color.grey_text));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called by the video-call fragment when a slot is picked; it reveals the Book bar and fills
     * it with the call fee.
     */
    @Override
    public void onScheduleMeeting(String selectedDate, String selectedTime) {
        Log.d(TAG, "onScheduleMeeting: ..." + selectedDate + "\n" + selectedTime);
        cl_proceed.setVisibility(View.VISIBLE);
        setFees(selectedDate, selectedTime);
    }

    private String selectedSchdule = "";

    /**
     * Shows the chosen slot as "date, time" with the call fee, and stores both values for the
     * later booking screens.
     */
    void setFees(String selectedDate, String selectedTime) {
        selectedSchdule = "call_selected";
        String val1 = selectedDate + ", " + selectedTime;
        tv_slot_selected_day.setText(val1);

        tv_feesProceed.setText(getString(R.string.currency_holder, callFees));
        SharedPreferenceWriter.getInstance(this).writeStringValue("selectedDate", selectedDate);
        SharedPreferenceWriter.getInstance(this).writeStringValue("selectedTime", selectedTime);
    }

    /**
     * Called by the clinic fragment when a slot is picked; it reveals the Book bar and fills it
     * with the visit fee.
     */
    @Override
    public void onScheduleMeeting1(String selectedDate, String selectedTime) {
        selectedSchdule = "visit_selected";
        Log.d(TAG, "onScheduleMeeting: ..." + selectedDate + "\n" + selectedTime);
        cl_proceed.setVisibility(View.VISIBLE);
        setFees1(selectedDate, selectedTime);
        SharedPreferenceWriter.getInstance(this).writeStringValue("selectedDate", selectedDate);
        SharedPreferenceWriter.getInstance(this).writeStringValue("selectedTime", selectedTime);
    }

    /**
     * Same as setFees but shows the visit fee.
     */
    void setFees1(String selectedDate, String selectedTime) {
        selectedSchdule = "call_selected";
        String val1 = selectedDate + ", " + selectedTime;
        tv_slot_selected_day.setText(val1);
        tv_feesProceed.setText(getString(R.string.currency_holder, visitFees));
        SharedPreferenceWriter.getInstance(this).writeStringValue("selectedDate", selectedDate);
        SharedPreferenceWriter.getInstance(this).writeStringValue("selectedTime", selectedTime);
    }

    /**
     * Calls ClinicObjectModel.setModelNull() once this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ClinicObjectModel.setModelNull();
    }

    /**
     * Asks the server whether the patient's profile is complete, using the stored token and
     * language. "Completed" goes straight to booking and "Not Completed" opens the create-profile
     * dialog; any other answer, a non-success status or a failed call only closes the loading
     * dialog. With no connection nothing happens.
     */
    public void checkProfileStatus(String profileDoctorId,String profileDoctorImage, Context context,String profileAvailableType) {
        String token = SharedPreferenceWriter.getInstance(context).getString("token");
        String language = SharedPreferenceWriter.getInstance(context).getString("language");
        Log.d(TAG, "getDoctorList: ...........");

        if (new InternetCheck(context).isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(context);
            dialogPopup.showLoadingDialog(context, "");


            RetrofitInit.getConnect().createConnection()
                    .getCompleteORNotProfile(language, token)

                    .enqueue(new Callback<CheckProfileStatusResponse>() {
                        @Override
                        public void onResponse(Call<CheckProfileStatusResponse> call, Response<CheckProfileStatusResponse> response) {

                            dialogPopup.dismissLoadingDialog();
                            if (response.isSuccessful()) {
                                CheckProfileStatusResponse checkProfileStatusResponse = response.body();
                                Log.d("response", checkProfileStatusResponse.toString());
                                if (checkProfileStatusResponse.getStatus().equals("SUCCESS")) {


                                    // Both comparisons ignore case, so "completed" also matches.
                                    if(checkProfileStatusResponse.getCompleted().equalsIgnoreCase("Completed")){
                                        proceedForBook();
                                    }else  if(checkProfileStatusResponse.getCompleted().equalsIgnoreCase("Not Completed")){

                                        dialogForCreateProfile(profileDoctorId,profileDoctorImage,context,profileAvailableType);
                                    }


                                } else {
                                    dialogPopup.dismissLoadingDialog();
                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<CheckProfileStatusResponse> call, Throwable t) {
                            dialogPopup.dismissLoadingDialog();
                            Log.d("TAG", "onFailure: ="+t.getMessage());

                        }
                    });
        }
    }

    /**
     * These views belong to the create-profile dialog. They are reassigned each time the dialog is
     * built, so the listeners, validation and updateProfile always work on the dialog shown most
     * recently.
     */
    ImageView img_eye_one;

    EditText et_pass;

    TextView etAge,etGenders;
    EditText etName;


    /**
     * Copies the picked gender into the visible label. Position 0 is never copied, so choosing it
     * leaves the label unchanged.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String selectedPriceTitle = parent.getItemAtPosition(position).toString();

            if (position != 0) {
                etGenders.setText(selectedPriceTitle);

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };



    /**
     * Copies every position, including index 0, so picking the "Age" entry puts that word into the
     * label; checkProfileValidation rejects that value.
     */
    AdapterView.OnItemSelectedListener itemSelectedListenerAge = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String selectedPriceTitle = parent.getItemAtPosition(position).toString();

            etAge.setText(selectedPriceTitle);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };


    /**
     * Builds and shows a full-screen dialog for creating a profile. Two spinners feed the gender
     * and age labels, the eye icon toggles password visibility, and Save runs the validation
     * before sending the update. It must run on the activity's thread, since it creates views.
     */
    void dialogForCreateProfile(String profileDoctorId, String profileDoctorImage, Context context, String profileAvailableType) {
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

        Spinner etGender = dialog.findViewById(R.id.spinner_gender);
        Spinner spinner_age = dialog.findViewById(R.id.spinner_age);
        img_eye_one = dialog.findViewById(R.id.img_eye_one);

        // The gender spinner is filled from the genders string array and the age spinner from
        // ageArray().
        DataHelper.setSpinner(context, etGender, context.getResources().getStringArray(R.array.genders));
        etGender.setOnItemSelectedListener(itemSelectedListener);

        DataHelper.setSpinner1(context, spinner_age, ageArray());
        spinner_age.setOnItemSelectedListener(itemSelectedListenerAge);


        img_eye_one.setOnClickListener(view -> {
            setEyePassword();
        });



        // The labels themselves are what the user taps; each one opens its hidden spinner through
        // performClick.
        etGenders.setOnClickListener(view -> {
            etGender.performClick();
        });

        etAge.setOnClickListener(view -> {
            spinner_age.performClick();
        });

        iv_close.setOnClickListener(view -> {
                dialog.dismiss();

        });
        // Nothing is sent unless every field passes validation; a failure shows a toast and leaves
        // the dialog open.
        savePorfile.setOnClickListener(view -> {

            if(checkProfileValidation(context)) {
                updateProfile(profileDoctorId,profileDoctorImage, dialog, context, profileAvailableType);
            }

        });
        dialog.show();


    }

    /**
     * If the field currently uses the password transformation it switches to plain text with the
     * open-eye icon; otherwise it masks the text again and shows the eye-off icon.
     */
    void setEyePassword() {
        if (et_pass.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            img_eye_one.setImageResource(R.drawable.ic_icon_ionic_ios_eye);

            //Show Password
            et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            img_eye_one.setImageResource(R.drawable.ic_icon_ionic_ios_eye_off);
            //Hide Password
            et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }



    /**
     * Returns 101 entries: "Age" at index 0 and the strings "1" to "100" at indexes 1 to 100, so
     * the spinner position equals the age.
     */
    private static String[] ageArray() {
        int maxVal = 100;

        // Index 0 holds the "Age" hint, 1..maxVal the ages
        String[] copy = new String[maxVal + 1];
        copy[0] = "Age";
        for (int i = 1; i <= maxVal; i++) {
            copy[i] = "" + i;
        }

        return copy;
    }


    /**
     * Sends the dialog's name, age, gender code and password, plus three empty strings, to the
     * profile update endpoint. On a SUCCESS body it stores the password, closes the dialog and
     * continues to booking. On any other outcome only the loading dialog closes, so the user can
     * correct the form and save again.
     */
    private void updateProfile(String profileDoctorId,String profileDoctorImage,Dialog dialog, Context context, String profileAvailableType) {

        String uName = etName.getText().toString().trim();
        // Despite its name, this variable holds the age label's text, which is sent in the
        // position right after the name.
        String gender = etAge.getText().toString().trim();
        String pass = et_pass.getText().toString().trim();

        // Maps the gender label to a one-letter code: "Male" gives "m", "Female" gives "f", and
        // any other text gives "o". Both comparisons ignore case.
        String user_gender = (etGenders.getText().toString().equalsIgnoreCase("male")) ? "m" : (etGenders.getText().toString().equalsIgnoreCase("female")) ? "f" : "o";


        String token = SharedPreferenceWriter.getInstance(context).getString("token");
        String language = SharedPreferenceWriter.getInstance(context).getString("language");
        Log.d(TAG, "getDoctorList: ...........");

        if (new InternetCheck(context).isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(context);
            dialogPopup.showLoadingDialog(context, "");


            RetrofitInit.getConnect().createConnection()
                    .updateProfile(language, token,  uName, gender,user_gender, pass, "", "", "")

                    .enqueue(new Callback<UpdateProfileResponse>() {
                        @Override
                        public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {

                            if (response.isSuccessful()) {
                                dialogPopup.dismissLoadingDialog();
                                UpdateProfileResponse updateProfileResponse = response.body();
                                Log.d("response", updateProfileResponse.toString());
                                if (updateProfileResponse.getStatus().equals("SUCCESS")) {
                                    // The password is saved under "password_update" only after the
                                    // server accepts it.
                                    SharedPreferenceWriter.getInstance(NewDoctorDetailsActivity.this).writeStringValue("password_update", pass);
                                    dialog.dismiss();
                                    proceedForBook( );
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
                            Log.d("TAG", "onFailure: ="+t.getMessage());

                        }
                    });

        }
    }


    /**
     * Checks name, gender, age and password in that order and stops at the first empty one, so
     * only one toast is shown per tap.
     */
    private boolean checkProfileValidation(Context context) {
        if (etName.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, context.getString(R.string.valid_N),
                    Toast.LENGTH_SHORT).show();
            return false;
        }  else if (etGenders.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, context.getString(R.string.vali_g),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (etAge.getText().toString().trim().isEmpty() || etAge.getText().toString().equalsIgnoreCase("Age")) {
            Toast.makeText(context, context.getString(R.string.valid_ag),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (et_pass.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, context.getString(R.string.passssss),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


}
