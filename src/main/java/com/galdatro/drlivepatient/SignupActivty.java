/*
 * Collects a new patient's details, checks them on the device, then sends one sign-up request.
 * onCreate binds the views, fills the gender spinner and wires the terms link and the two password
 * eye icons. onClick, bound to four views, sends date of birth and gender taps to their pickers
 * and the sign-up tap through isValidate to signUp. signUp goes ahead only when online and only
 * once the FCM token arrives, then posts every field together with the stored language and
 * coordinates.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.SignUpResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.DataHelper;
import com.galdatro.drlivepatient.utility.InternetCheck;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up screen of the old login flow, opened from LoginActivty. A successful sign-up returns to
 * the login screen. Fields and the four click sources are bound by SignupActivty_ViewBinding.
 */
public class SignupActivty extends AppCompatActivity implements View.OnClickListener {

    /**
     * These fields are not private because the generated binding class assigns them directly. They
     * stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.et_names)
    EditText et_names;

    @BindView(R.id.et_email_id)
    EditText et_email_id;

    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;

    @BindView(R.id.et_nums)
    EditText et_nums;

    /**
     * A TextView rather than an input: its text comes only from the date picker that onClick
     * opens.
     */
    @BindView(R.id.et_dobs)
    TextView et_dobs;

    /**
     * Shows the spinner choice and stays empty until a real gender is picked, which is what
     * isValidate checks.
     */
    @BindView(R.id.et_genders)
    TextView et_genders;

    /**
     * Opened through et_genders by performClick; its choices reach et_genders through
     * itemSelectedListener.
     */
    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.et_add)
    EditText et_add;

    @BindView(R.id.et_add_det)
    EditText et_add_det;

    @BindView(R.id.et_pass)
    EditText et_pass;

    @BindView(R.id.et_con_pass)
    EditText et_con_pass;

    @BindView(R.id.img_eye_one)
    ImageView img_eye_one;

    @BindView(R.id.img_eye_two)
    ImageView img_eye_two;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    @BindView(R.id.tv_terms)
    TextView tv_terms;

    @BindView(R.id.tv_sign_ups)
    TextView tv_sign_ups;

    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the "Gender" placeholder.
            if (position == 0) {
                return;
            }
            // The shown label, not the position, is what signUp later turns into a gender code.
            et_genders.setText(parent.getItemAtPosition(position).toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Must come before any use of the annotated fields below.
        ButterKnife.bind(this);

        // Items come from the genders array, and itemSelectedListener relies on item 0 being the
        // placeholder.
        DataHelper.setSpinner(this, spinner, getResources().getStringArray(R.array.genders));
        spinner.setOnItemSelectedListener(itemSelectedListener);

        tv_terms.setOnClickListener(v -> startActivity(new Intent(SignupActivty.this, TermConditionActivty.class)));
        img_eye_one.setOnClickListener(v -> toggle(et_pass, img_eye_one));
        img_eye_two.setOnClickListener(v -> toggle(et_con_pass, img_eye_two));
    }

    /**
     * Compares against the shared PasswordTransformationMethod instance. A masked field becomes
     * plain text with the ic_eye_s icon; any other state is masked again with ic_eye_d.
     */
    private void toggle(EditText editText, ImageView eye) {
        if (editText.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            eye.setImageResource(R.drawable.ic_eye_s);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            eye.setImageResource(R.drawable.ic_eye_d);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * ButterKnife routes clicks on the four listed ids here. Any other id falls to the default
     * branch and does nothing.
     */
    @OnClick({R.id.et_dobs, R.id.et_genders, R.id.tv_sign_ups, R.id.img_backs})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_dobs:
                DataHelper.getInstance().showDatePickerDialog(this, et_dobs);
                break;
            case R.id.et_genders:
                // Opens the spinner's dropdown; the chosen item comes back through
                // itemSelectedListener.
                spinner.performClick();
                break;
            case R.id.tv_sign_ups:
                // On failure isValidate has already shown its toast, so nothing more happens here.
                if (isValidate()) {
                    signUp();
                }
                break;
            case R.id.img_backs:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in screen order and shows a message for the first one that fails.
     */
    private boolean isValidate() {
        // message stays null only if every check passes. The chain stops at the first failure, so
        // with a bad email and a short password only the email message appears.
        String message = null;
        String mobile = et_nums.getText().toString().trim();
        if (TextUtils.isEmpty(et_names.getText().toString().trim())) {
            message = "Please enter your name";
        } else if (!Patterns.EMAIL_ADDRESS.matcher(et_email_id.getText().toString().trim()).matches()) {
            message = "Please enter a valid email";
        } else if (mobile.length() < 6 || mobile.length() > 15) {
            message = "Please enter valid mobile number";
        } else if (TextUtils.isEmpty(et_dobs.getText())) {
            message = "Please choose your date of birth";
        } else if (TextUtils.isEmpty(et_genders.getText())) {
            message = "Please choose your gender";
        } else if (TextUtils.isEmpty(et_add.getText().toString().trim())) {
            message = "Please enter your address";
        } else if (et_pass.getText().toString().length() < 6) {
            message = getString(R.string.please_enter_password);
        } else if (!et_pass.getText().toString().equals(et_con_pass.getText().toString())) {
            message = getString(R.string.password_confirm_pass_same);
        } else if (!checkBox.isChecked()) {
            message = "Please accept the terms and conditions";
        }
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Like LoginActivty, the request goes out once the FCM token is known; sinch_key is its first
     * 15 characters.
     */
    private void signUp() {
        // While offline only the toast appears; no token is requested and no request is sent.
        if (!new InternetCheck(this).isConnect()) {
            Toast.makeText(this, "Internet connection lost", Toast.LENGTH_LONG).show();
            return;
        }
        // The listener is registered with this activity, so the Tasks API removes it when the
        // activity stops, and a token that arrives after that sends nothing.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, token -> {
            SharedPreferenceWriter preferences = SharedPreferenceWriter.getInstance(SignupActivty.this);
            // Only the exact text "Male" maps to "m" and "Female" to "f"; anything else is "o".
            String gender = "o";
            if (et_genders.getText().toString().equals("Male")) {
                gender = "m";
            } else if (et_genders.getText().toString().equals("Female")) {
                gender = "f";
            }
            // One loading dialog per request; both callbacks below dismiss it.
            DialogPopup dialog = new DialogPopup(SignupActivty.this);
            dialog.showLoadingDialog(SignupActivty.this, "");
            // The passwords are sent as typed, while the other text fields are trimmed. The token
            // serves as the device token, and latitude and longitude are "" if they were never
            // stored.
            RetrofitInit.getConnect().createConnection().signup(et_names.getText().toString().trim(),
                    et_email_id.getText().toString().trim(), et_pass.getText().toString(),
                    et_con_pass.getText().toString(), et_nums.getText().toString().trim(),
                    et_dobs.getText().toString(), gender, et_add.getText().toString().trim(),
                    et_add_det.getText().toString().trim(), "normal", preferences.getString("language"),
                    "android", token, countryCodePicker.getSelectedCountryCode(),
                    preferences.getString("latitude"), preferences.getString("longitude"),
                    token.substring(0, 15)).enqueue(new Callback<SignUpResponse>() {
                @Override
                public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                    dialog.dismissLoadingDialog();
                    // If the HTTP status is not successful, the dialog closes and the form stays
                    // open with no message.
                    if (response.isSuccessful()) {
                        Toast.makeText(SignupActivty.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // Only "SUCCESS" goes back to the login screen.
                        if (response.body().getStatus().equals("SUCCESS")) {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SignUpResponse> call, Throwable t) {
                    // On a network or parsing failure the form keeps its input, so the user can
                    // tap sign up again.
                    dialog.dismissLoadingDialog();
                    t.printStackTrace();
                    Toast.makeText(SignupActivty.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
