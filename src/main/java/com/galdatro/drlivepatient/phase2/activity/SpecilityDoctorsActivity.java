/*
 * Shows the doctors of one speciality, whose id and display name arrive as intent extras, and
 * reloads the full list from the server on every resume. Three paths call the same
 * getSpecialityDoctor endpoint with a language and token read from shared preferences: an
 * unfiltered load, a debounced typed search, and a gender filter chosen in a full-screen dialog.
 * Each path shows its own loading popup and, when the body's status is SUCCESS, hands the doctor
 * list to updateAdapter, which replaces the RecyclerView adapter. The dialog and getFilter share
 * the filter_sort field, which keeps its value between dialog openings until it is cleared.
 */
package com.galdatro.drlivepatient.phase2.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.newadapter.DoctorListAdapterForSpecility;
import com.galdatro.drlivepatient.response.SpecialityDrList;
import com.galdatro.drlivepatient.response.SpecialityDrResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as click listener for the back arrow and the filter row, and as the adapter's Favourite
 * callback, so list rows can report profile status back to this screen.
 */
public class SpecilityDoctorsActivity extends AppCompatActivity implements View.OnClickListener, DoctorListAdapterForSpecility.Favourite {
    private ImageView img_back;
    private TextView tv_spec_name;
    private AutoCompleteTextView autoComplText;
    private RecyclerView spec_dr_recycler;
    /**
     * Both stay null if the intent lacks the extras; specilityId is passed unchanged into every
     * doctor request.
     */
    private String specilityId, specialityName;
    private DoctorListAdapterForSpecility doctorListAdapterForSpecility;
    private ConstraintLayout tv_spec_filter_cl;
    private Timer timer = new Timer(); // timer to wait for search keyword
    private final long DELAY = 500; // milliseconds

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specility_doctors);
        // Extras must be read before initView, because initView writes specialityName into the
        // header text.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            specilityId = getIntent().getStringExtra("specility_select");
            specialityName = getIntent().getStringExtra("specilityName");
        }
    }

    private void initView() {
        img_back = findViewById(R.id.img_back);
        tv_spec_name = findViewById(R.id.tv_spec_name);
        autoComplText = findViewById(R.id.autoComplText);
        spec_dr_recycler = findViewById(R.id.spec_dr_recycler);
        tv_spec_name.setText(specialityName);
        tv_spec_filter_cl = findViewById(R.id.tv_spec_filter_cl);
        img_back.setOnClickListener(this);
        tv_spec_filter_cl.setOnClickListener(this);
        autoCompltetFunctinality();
    }
    /**
     * Debounces typing: each keystroke restarts a 500 ms countdown, so only a pause in typing
     * sends a search. Typing "car" quickly schedules three tasks, but the first two are cancelled
     * and one request for "car" goes out 500 ms after the last key.
     */
    void autoCompltetFunctinality(){
        autoComplText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("first", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("second", "onTextChanged");
                // count is the number of characters just inserted, so a pure deletion (count 0)
                // schedules nothing and leaves the current list; a search already pending from
                // earlier typing still fires.
                if (count >= 1) {
                    // A cancelled Timer cannot schedule again, so a fresh one replaces it;
                    // cancelling first drops the search queued by the previous keystroke.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // Reads the field when the timer fires, so the latest text is
                                    // sent rather than the text at the keystroke that scheduled
                                    // it.
                                    getserachList(autoComplText.getText().toString());
                                }
                            },
                            DELAY
                    );
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("third", "afterTextChanged");
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only the back arrow and the filter row are registered with this listener in initView.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_spec_filter_cl:
                dialogFilterForSpeciality();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Unfiltered load used on resume: sends the given search text and an empty gender filter.
     */
    private void getDoctorForSpecilit(String search) {
        String token, language;
        String search_name;
        token = SharedPreferenceWriter.getInstance(SpecilityDoctorsActivity.this).getString("token");
        language = SharedPreferenceWriter.getInstance(SpecilityDoctorsActivity.this).getString("language");

        // Null is sent as an empty search string.
        if (search != null) {
            search_name = search;
        } else {
            search_name = "";
        }

        // When offline, no request is made and no message is shown, so the list keeps whatever it
        // showed before.
        if (new InternetCheck(SpecilityDoctorsActivity.this).isConnect()) {
            DialogPopup dialog = new DialogPopup(SpecilityDoctorsActivity.this);
            dialog.showLoadingDialog(this, "");
            // Arguments go in the order language, token, search text, speciality id, gender
            // filter.
            RetrofitInit.getConnect().createConnection().getSpecialityDoctor(language, token, search_name, specilityId, "").enqueue(new Callback<SpecialityDrResponse>() {
                @Override
                public void onResponse(Call<SpecialityDrResponse> call, Response<SpecialityDrResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        SpecialityDrResponse drResponse = response.body();
                        Log.d("resposne", drResponse.toString());
                        // A successful HTTP reply can still carry a non-SUCCESS status, which is
                        // shown as a snackbar instead of updating the list.
                        if (drResponse.getStatus().equals("SUCCESS")) {
                            //Dr info
                            updateAdapter(drResponse.getSpecialityDoctors());
                        } else {
                            CommonUtil.showSnackBar(SpecilityDoctorsActivity.this, "No Doctor Available!");
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<SpecialityDrResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so results from an earlier search or filter are
        // replaced by the full speciality list.
        getDoctorForSpecilit("");
    }

    /**
     * Builds a new adapter and layout manager on each call rather than updating the old adapter's
     * data, and passes this activity as the Favourite callback.
     */
    void updateAdapter(List<SpecialityDrList> list) {
        doctorListAdapterForSpecility = new DoctorListAdapterForSpecility(SpecilityDoctorsActivity.this, list, this);
        spec_dr_recycler.setLayoutManager(new LinearLayoutManager(SpecilityDoctorsActivity.this, LinearLayoutManager.VERTICAL, false));
        spec_dr_recycler.setAdapter(doctorListAdapterForSpecility);
    }

    @Override
    public void profilestatus(String profile_stutus, String phone, String signalUrl) {
        // Hands the row's profile status, phone and signal URL to NewHomeActivity's shared check,
        // with this activity as context.
        NewHomeActivity.checkProfileStatus(profile_stutus, phone, this, signalUrl);
    }

    @Override
    public void fav_unfav_click(int position, String doctor_id, String like_dislike_status, SpecialityDrList specialityDrList) {

    }

    /**
     * Holds the chosen gender code: "m", "f", or "" when no filter is chosen.
     */
    String filter_sort = "";

    /**
     * A typed search sends the speciality id from the intent, and no gender filter.
     */
    private void getserachList(String search) {
        String token, language;
        String search_name;
        token = SharedPreferenceWriter.getInstance(SpecilityDoctorsActivity.this).getString("token");
        language = SharedPreferenceWriter.getInstance(SpecilityDoctorsActivity.this).getString("language");

        if (search != null) {
            search_name = search;
        } else {
            search_name = "";
        }

        if (new InternetCheck(SpecilityDoctorsActivity.this).isConnect()) {
            DialogPopup dialog = new DialogPopup(SpecilityDoctorsActivity.this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getSpecialityDoctor(language, token, search_name, specilityId, "").enqueue(new Callback<SpecialityDrResponse>() {
                @Override
                public void onResponse(Call<SpecialityDrResponse> call, Response<SpecialityDrResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        SpecialityDrResponse drResponse = response.body();
                        Log.d("resposne", drResponse.toString());
                        if (drResponse.getStatus().equals("SUCCESS")) {
                            //Dr info
                            updateAdapter(drResponse.getSpecialityDoctors());
                        } else {
                            CommonUtil.showSnackBar(SpecilityDoctorsActivity.this, "No Doctor Available!");
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }
                @Override
                public void onFailure(Call<SpecialityDrResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * The dialog uses a full-screen theme with a transparent window background, so the layout
     * draws its own panel over the list.
     */
    private void dialogFilterForSpeciality() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.item_speciality_filter_dialog);

        // con_dismiss is the area around the panel; tapping it closes the dialog without sending a
        // request.
        ConstraintLayout constraintLayout = dialog.findViewById(R.id.con_dismiss);
        RadioButton rb_one = dialog.findViewById(R.id.radioButton1);
        RadioButton rb_two = dialog.findViewById(R.id.radioButton2);
        TextView tv_verify_sorty = dialog.findViewById(R.id.tv_verify_sorty);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        ImageView clear_tv = dialog.findViewById(R.id.tv_clear);
        // Clearing unchecks both buttons and resets filter_sort, but it does not reload the list.
        clear_tv.setOnClickListener(v -> {
            rb_one.setChecked(false);
            rb_two.setChecked(false);
            dialog.dismiss();
            filter_sort = "";
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Get selected RadioButton from RadioGroup
                int selectedId = radioGroup.getCheckedRadioButtonId();

                // Find the radiobutton by returned id
                RadioButton selectedRadioButton = (RadioButton) radioGroup
                        .findViewById(selectedId);
                // Maps the button by its label text, compared ignoring case with the male and
                // female filter strings, so a label matching neither leaves filter_sort unchanged.
                String var_sort = selectedRadioButton.getText().toString();
                if (var_sort.equalsIgnoreCase(getString(R.string.male_filter))) {
                    filter_sort = "m";
                } else if (var_sort.equalsIgnoreCase(getString(R.string.female_filter))) {
                    filter_sort = "f";
                }
            }
        });
        // Seeds filter_sort from any button already checked when the dialog opens; this check runs
        // once, before the user can tap anything.
        if (rb_one.isChecked()) {
            filter_sort = "f";
        } else if (rb_two.isChecked()) {
            filter_sort = "m";
        }
        constraintLayout.setOnClickListener(view -> {
            dialog.dismiss();
        });
        tv_verify_sorty.setOnClickListener(view -> {
            // With no filter chosen, the apply button only closes the dialog.
            if (filter_sort != null && !filter_sort.equalsIgnoreCase("")) {
                getFilter(filter_sort);
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Filter request: sends an empty search text with the gender code, so a typed search is not
     * combined with the filter.
     */
    private void getFilter(String filter_sort) {
        String token, language;
        String search_name;
        search_name = "";
        token = SharedPreferenceWriter.getInstance(SpecilityDoctorsActivity.this).getString("token");
        language = SharedPreferenceWriter.getInstance(SpecilityDoctorsActivity.this).getString("language");

        if (new InternetCheck(SpecilityDoctorsActivity.this).isConnect()) {
            DialogPopup dialog = new DialogPopup(SpecilityDoctorsActivity.this);
            dialog.showLoadingDialog(this, "");
            // Same endpoint and argument order as the other two requests; only the final gender
            // argument differs.
            RetrofitInit.getConnect().createConnection().getSpecialityDoctor(language, token, search_name, specilityId, filter_sort).enqueue(new Callback<SpecialityDrResponse>() {
                @Override
                public void onResponse(Call<SpecialityDrResponse> call, Response<SpecialityDrResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        SpecialityDrResponse drResponse = response.body();
                        Log.d("resposne", drResponse.toString());
                        if (drResponse.getStatus().equals("SUCCESS")) {
                            //Dr info
                            updateAdapter(drResponse.getSpecialityDoctors());
                        } else {
                            CommonUtil.showSnackBar(SpecilityDoctorsActivity.this, "No Doctor Available!");
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }
                @Override
                public void onFailure(Call<SpecialityDrResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }
}
