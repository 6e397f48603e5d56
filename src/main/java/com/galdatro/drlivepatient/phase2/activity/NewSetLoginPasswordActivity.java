/*
 * A login screen where the user enters a country code, phone number and password, and can switch
 * the interface between English ("en") and Bangla ("bn"). The chosen language is kept under the
 * "language" shared-preference key. That key decides where the links in the terms text are placed,
 * which language pill is highlighted on resume, and the language sent with the login request.
 * Tapping login first validates the inputs and then asks the server about the phone number. Any
 * status other than "SUCCESS" leads to the password login call, which stores the returned token
 * and user id and opens the home screen.
 */
package com.galdatro.drlivepatient.phase2.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.hbb20.CountryCodePicker;
import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.ForgotActivty;
import com.galdatro.drlivepatient.PrivacyPolicyActivty;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.RefundPolicyActivty;
import com.galdatro.drlivepatient.TermConditionActivty;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.LoginwithPasswordResponse;
import com.galdatro.drlivepatient.response.ValidateResponse;
import com.galdatro.drlivepatient.retorfit.ApiInterface;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.sinch.SinchService;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.galdatro.drlivepatient.utility.LocaleHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the single click listener for every view registered in initView; onClick tells the
 * views apart by their resource id.
 */
public class NewSetLoginPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The tag is 23 characters long, which is the limit older Android releases enforce on log
     * tags.
     */
    private static final String TAG = "NewSetLoginPasswordActi";

    private ImageView ivPasswordEye;
    private CountryCodePicker selectCountryCode;
    private EditText etPassword, etPhoneNumber;
    private TextView tvLanguageBN, tvLanguageEN, tvLoginUserExistance, tvLinkPage, tvForgotPassword, tvSimpleText, tvSimpletSecond, tvLoginWithOTP;

    /**
     * Both fields start empty and are refreshed by setData just before each validation, so they
     * always hold what was typed at the last login tap.
     */
    private String phoneNo = "", mPassword = "";
    /**
     * Stays null until a language pill is tapped in this screen; it is not read back from
     * preferences, so checkValidateMobileExistance falls back to "en" while it is null.
     */
    private String language_select;
    private String selectedCode;
    /**
     * Holds the first 15 characters of the device token, set by sinch_function and sent as the
     * last argument of the login request.
     */
    private String sinch_key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before createSpan, because createSpan writes into tvLinkPage and needs
        // that view already bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_login_password);
        initView();
        createSpan();
    }

    private void initView() {

        // The subtitle texts are only bound here and get no listener; only the views registered
        // below reach onClick.
        ivPasswordEye = findViewById(R.id.img_eye);
        etPassword = findViewById(R.id.et_pass);
        tvLanguageEN = findViewById(R.id.tv_english);
        tvLanguageBN = findViewById(R.id.tv_bangla);
        selectCountryCode = findViewById(R.id.countryCodePicker);
        etPhoneNumber = findViewById(R.id.et_num);
        tvLoginUserExistance = findViewById(R.id.tv_login);
        tvLinkPage = findViewById(R.id.tv_link_page);
        tvForgotPassword = findViewById(R.id.tv_forgot_password);
        tvSimpleText = findViewById(R.id.tv_simple_text);
        tvSimpletSecond = findViewById(R.id.tv_simple_text_d);
        tvLoginWithOTP = findViewById(R.id.tv_login_otp);

        tvLinkPage.setOnClickListener(this);
        tvLoginUserExistance.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        ivPasswordEye.setOnClickListener(this);
        tvLanguageBN.setOnClickListener(this);
        tvLanguageEN.setOnClickListener(this);
        tvLoginWithOTP.setOnClickListener(this);

    }

    /**
     * Places the three clickable regions at fixed character offsets chosen by the stored language,
     * so the offsets are tied to the exact text of tterm_1 in each locale. If that text changes,
     * the offsets must be changed too, because an end past the string length makes setSpan throw.
     * Ends are exclusive; in English the terms link covers characters 28 to 46 (19 characters),
     * and the privacy link runs from 67 to the end. For any language other than "en" or "bn", no
     * spans are added and the text shows unlinked.
     */
    private void createSpan() {
        SpannableString wordToSpan = new SpannableString(getString(R.string.tterm_1));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dispatchToGetGeneralTermsService();
            }

        };


        ClickableSpan clickableRefundSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dispatchToGetGeneralRefundService();
            }


        };


        ClickableSpan clickablePrivacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dispatchToGetPrivacyPolicyService();
            }

        };

        if (SharedPreferenceWriter.getInstance(this).getString("language").equals("en")) {
            wordToSpan.setSpan(clickableSpan, 28, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(clickableRefundSpan, 49, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(clickablePrivacySpan, 67, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 28, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 49, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 67, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (SharedPreferenceWriter.getInstance(this).getString("language").equals("bn")) {
            wordToSpan.setSpan(clickableSpan, 41, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(clickableRefundSpan, 39, 65, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(clickablePrivacySpan, 70, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 41, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 39, 65, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 70, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvLinkPage.setText(wordToSpan);
        // Without LinkMovementMethod, a TextView does not pass touches to ClickableSpan.onClick,
        // and the links would not respond.
        tvLinkPage.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * PasswordTransformationMethod.getInstance returns a shared instance, so the equality check
     * tells whether the field is currently masked. A masked field switches to plain text with the
     * open-eye icon; any other state switches back to masked with the eye-off icon.
     */
    void setEyePassword() {
        if (etPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            ivPasswordEye.setImageResource(R.drawable.ic_icon_ionic_ios_eye);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivPasswordEye.setImageResource(R.drawable.ic_icon_ionic_ios_eye_off);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Highlights the English pill with the blue background and white text, and returns the Bangla
     * pill to its plain label with no background.
     */
    private void selectedEnglishLanguageColor() {
        tvLanguageEN.setBackgroundResource(R.drawable.bg_blue);
        tvLanguageEN.setTextColor(getResources().getColor(R.color.white));
        tvLanguageBN.setTextColor(getResources().getColor(R.color.new_grey));
        tvLanguageBN.setText(getResources().getString(R.string.language_bangla));
        tvLanguageBN.setTextColor(getResources().getColor(R.color.black_light));
        tvLanguageBN.setBackground(null);
    }

    /**
     * Mirror of selectedEnglishLanguageColor: highlights the Bangla pill and returns the English
     * one to its plain label.
     */
    private void selectedBanglaLanguageColor() {
        tvLanguageEN.setBackground(null);
        tvLanguageEN.setTextColor(getResources().getColor(R.color.new_grey));
        tvLanguageEN.setText(getResources().getString(R.string.language_engliish));
        tvLanguageEN.setTextColor(getResources().getColor(R.color.black_light));
        tvLanguageBN.setBackgroundResource(R.drawable.bg_blue);
        tvLanguageBN.setTextColor(getResources().getColor(R.color.white));
    }


    void setConfi() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1; // keep normal font size regardless of system setting
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // scaledDensity is recomputed from the forced scale. For example, with a density of 2.0 it
        // becomes 2.0, so 14sp text draws at 28px whatever the system font setting.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }


    /**
     * Applies the locale through LocaleHelper and persists the code under "language", which
     * createSpan, loginWithPassword and setColorForLanguage read later.
     */
    void onSelectedEnglishLanguage(String language) {
        LocaleHelper.setLocale(this, language);
        SharedPreferenceWriter.getInstance(this).writeStringValue("language", language);
    }

    void onSelectedBanglaLanguage(String language) {
        LocaleHelper.setLocale(this, language);
        SharedPreferenceWriter.getInstance(this).writeStringValue("language", language);
    }


    /**
     * Builds the same three links as createSpan, but finds them by searching for the tc, pp and rp
     * strings inside tterm_1 instead of using fixed offsets. Because of this it keeps working when
     * the wording around the link texts changes.
     */
    public void clickablePrivacyPolicy() {


        ClickableSpan clickTC = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dispatchToGetGeneralTermsService();
            }
        };
        ClickableSpan clickPP = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dispatchToGetPrivacyPolicyService();
            }
        };
        ClickableSpan clickRefund = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dispatchToGetGeneralRefundService();
            }
        };

        setClickableString(getString(R.string.tterm_1), tvLinkPage, new String[]{getString(R.string.tc), getString(R.string.pp), getString(R.string.rp)},
                new ClickableSpan[]{clickTC, clickPP, clickRefund});
    }

    /**
     * Each of the three dispatch methods opens one policy screen on top of this one; they are
     * shared by both span builders.
     */
    private void dispatchToGetPrivacyPolicyService() {
        startActivity(new Intent(NewSetLoginPasswordActivity.this, PrivacyPolicyActivty.class));
    }

    private void dispatchToGetGeneralTermsService() {
        startActivity(new Intent(NewSetLoginPasswordActivity.this, TermConditionActivty.class));
    }

    private void dispatchToGetGeneralRefundService() {
        startActivity(new Intent(NewSetLoginPasswordActivity.this, RefundPolicyActivty.class));
    }


    /**
     * Pairs checks[i] with clicks[i], so clicks needs at least as many entries as checks. Only the
     * first occurrence of each check is linked, and a check that is not found is skipped. For
     * example, with aString "Accept Terms" and check "Terms", indexOf gives 7 and the span covers
     * 7 to 12.
     */
    public void setClickableString(String aString, TextView textView, String[] checks, ClickableSpan[] clicks) {

        SpannableString spannableString = new SpannableString(aString);

        for (int i = 0; i < checks.length; i++) {
            ClickableSpan click = clicks[i];
            String check = checks[i];

            int startIndexOfLink = aString.indexOf(check);
            if (startIndexOfLink > -1)
                spannableString.setSpan(click, startIndexOfLink, startIndexOfLink + check.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        // ClickableSpan draws its text in the view's link color by default, so this colors all the
        // linked parts dark blue.
        textView.setLinkTextColor(getResources().getColor(R.color.dark_blue));
    }


    void setData() {
        selectedCode = selectCountryCode.getSelectedCountryCode();
        phoneNo = etPhoneNumber.getText().toString();
        mPassword = etPassword.getText().toString();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_eye: {
                setEyePassword();
            }
            break;

            case R.id.tv_bangla: {
                // The order matters: the language is saved before createSpan reads it back to
                // choose offsets. Also, languageBN first puts plain text into tvLinkPage, and
                // createSpan must come after it to replace that text with the linked version.
                language_select = "bn";
                selectedBanglaLanguageColor();
                onSelectedBanglaLanguage(language_select);
                languageBN();
                createSpan();
            }
            break;

            case R.id.tv_english: {
                // Same sequence as the Bangla case; languageEN also resets tvLinkPage to plain
                // text, which createSpan then replaces.
                language_select = "en";
                selectedEnglishLanguageColor();
                onSelectedEnglishLanguage(language_select);
                languageEN();
                createSpan();
            }
            break;


            case R.id.tv_forgot_password: {
                startActivity(new Intent(this, ForgotActivty.class));
            }
            break;

            case R.id.tv_link_page: {
                startActivity(new Intent(this, TermConditionActivty.class));
            }
            break;

            case R.id.tv_login: {
                // The server check runs only after all three fields pass local validation.
                if (validateNumber()) {
                    checkValidateMobileExistance();
                }
            }
            break;
            case R.id.tv_login_otp: {
                // Opens the OTP login screen without calling finish, so this screen stays on the
                // back stack.
                startActivity(new Intent(this, NewLoginActivity.class));
            }
            break;


        }
    }


    /**
     * Calls setData first so the checks see the current field contents. The checks run in the
     * order phone, country code, password. The first empty value shows its snackbar and stops the
     * checks, so only one message appears per tap.
     */
    boolean validateNumber() {

        setData();

        if (phoneNo.isEmpty()) {
            CommonUtil.showSnackBar(this, getString(R.string.valid_nu));
            return false;
        }

        if (selectedCode.isEmpty()) {
            CommonUtil.showSnackBar(this, getString(R.string.select_code));
            return false;
        }

        if (mPassword.isEmpty()) {
            CommonUtil.showSnackBar(this, getString(R.string.passssss));
            return false;
        }
        return true;
    }


    /**
     * Does nothing when there is no connection. Only the phone number and the language are sent,
     * not the country code. A "SUCCESS" status shows the server's message and stops there, and
     * every other status goes on to the password login. A non-2xx reply or a network failure only
     * closes the loading dialog, with no message to the user.
     */
    private void checkValidateMobileExistance() {
        Log.d(TAG, "checkValidateMobileExistance: " + language_select);


        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            ApiInterface ai = RetrofitInit.getConnect().createConnection();


            ai.getValidateMobileExistance(language_select == null ? "en" : language_select, phoneNo).enqueue(new Callback<ValidateResponse>() {
                @Override
                public void onResponse(@NonNull Call<ValidateResponse> call, @NonNull Response<ValidateResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        ValidateResponse validateResponse = response.body();
                        Log.d("TAG", validateResponse.toString());


                        if (validateResponse.getStatus().equals("SUCCESS")) {
                            dialog.dismissLoadingDialog();
                            CommonUtil.showSnackBar(NewSetLoginPasswordActivity.this, validateResponse.getMessage());
                        } else {
                            // loginWithPassword opens its own loading dialog, so this one is
                            // closed right after the second request is queued.
                            loginWithPassword();
                            dialog.dismissLoadingDialog();

                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ValidateResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dialog.dismissLoadingDialog();

                }

            });


        }
    }


    /**
     * Expects a device token of at least 15 characters, because substring throws on anything
     * shorter. For example, the token "abcdefghijklmnopqrstu" gives "abcdefghijklmno", which is
     * also stored under "sinch_key".
     */
    private void sinch_function(String deveice_token) {

        Log.d("sinch_function", "sinch_function: " + deveice_token);
        sinch_key = deveice_token.substring(0, 15);
        SharedPreferenceWriter.getInstance(this).writeStringValue("sinch_key", sinch_key);

    }


    /**
     * sinch_function must run before the request is built, because the call reads the sinch_key
     * field it sets. The typed password is written to "password_update" before the connectivity
     * check, so it is saved even when offline. Stored latitude and longitude that are missing are
     * sent as empty strings, and a missing language is sent as "en".
     */
    private void loginWithPassword() {

        String device_token = SharedPreferenceWriter.getInstance(this).getString("device_token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        String latitude = SharedPreferenceWriter.getInstance(this).getString("latitude");
        String longitude = SharedPreferenceWriter.getInstance(this).getString("longitude");


        sinch_function(device_token);

        SharedPreferenceWriter.getInstance(this).writeStringValue("password_update", etPassword.getText().toString());

        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");

            SinchService.PersistedSettings settings = new SinchService.PersistedSettings(this);
            // Stores the same 15-character token prefix as the username in the SinchService
            // persisted settings, matching the sinch_key sent to the server.
            settings.setUsername(device_token.substring(0, 15));
            ApiInterface apiInterface = RetrofitInit.getConnect().createConnection();


            Call<LoginwithPasswordResponse> call = apiInterface.loginWithPassword(language == null ? "en" : language,
                    selectCountryCode.getSelectedCountryCode(),
                    etPhoneNumber.getText().toString(),
                    etPassword.getText().toString().trim(),
                    device_token, "android", latitude != null ? latitude : "",
                    longitude != null ? longitude : "",
                    sinch_key);
            call.enqueue(new Callback<LoginwithPasswordResponse>() {
                @Override
                public void onResponse(@NonNull Call<LoginwithPasswordResponse> call, @NonNull Response<LoginwithPasswordResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        LoginwithPasswordResponse response1 = response.body();
                        Log.d(TAG, response1.toString());

                        if (response1.getStatus().equals("SUCCESS")) {
                            dialog.dismissLoadingDialog();
                            // The user id arrives as a number and is stored as text with
                            // String.valueOf, next to the session token under "token".
                            SharedPreferenceWriter.getInstance(NewSetLoginPasswordActivity.this).writeStringValue("token", response1.getLoginwithpassword().getToken());
                            SharedPreferenceWriter.getInstance(NewSetLoginPasswordActivity.this).writeStringValue("user_id", String.valueOf(response1.getLoginwithpassword().getUserId()));
                            Intent intent = new Intent(NewSetLoginPasswordActivity.this, NewHomeActivity.class);
                            // The home screen opens without finish being called, so back
                            // navigation can return to this login screen.
                            startActivity(intent);
                        } else {
                            // A reply that is not "SUCCESS" shows the server's message and leaves
                            // the inputs in place for another try.
                            CommonUtil.showSnackBar(NewSetLoginPasswordActivity.this, response1.getMessage());
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                        Toast.makeText(NewSetLoginPasswordActivity.this, "", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<LoginwithPasswordResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dialog.dismissLoadingDialog();
                    // A network failure shows the exception's localized message in a short toast.
                    Toast.makeText(NewSetLoginPasswordActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        }


    }


    /**
     * Writes fixed Bangla texts as Unicode escapes rather than reading them from resources.
     * Html.fromHtml renders the font tag, so one segment of the second subtitle is drawn in
     * #ED1C24. tvLinkPage receives plain text here, which createSpan replaces afterwards.
     */
    void languageBN() {
        tvSimpleText.setText("\u09b8\u09cd\u09ac\u09be\u0997\u09a4!");
        tvForgotPassword.setText("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u09ad\u09c1\u09b2\u09c7 \u0997\u09c7\u099b\u09c7\u09a8?");
        tvLoginUserExistance.setText("\u09aa\u09cd\u09b0\u09ac\u09c7\u09b6 \u0995\u09b0\u09c1\u09a8");
        tvLoginWithOTP.setText("\u0993\u099f\u09bf\u09aa\u09bf \u09a6\u09bf\u09af\u09bc\u09c7 \u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09c1\u09a8");
        tvLinkPage.setText("\u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09bf \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u09b8\u09ae\u09cd\u09ae\u09a4 \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u09a8 \u09b6\u09b0\u09cd\u09a4\u09be\u09ac\u09b2\u09c0 \u09aa\u09cd\u09b0\u09a4\u09cd\u09af\u09b0\u09cd\u09aa\u09a3 \u09a8\u09c0\u09a4\u09bf \u098f\u09ac\u0982 \u0997\u09cb\u09aa\u09a8\u09c0\u09af\u09bc\u09a4\u09be \u09a8\u09c0\u09a4\u09bf");
        etPhoneNumber.setHint("\u09ab\u09cb\u09a8 \u09a8\u09ae\u09cd\u09ac\u09b0");
        etPhoneNumber.setHintTextColor(getResources().getColor(R.color.grey));
        etPassword.setHint("\u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1");
        etPassword.setHintTextColor(getResources().getColor(R.color.grey));
        tvSimpletSecond.setText(Html.fromHtml("\u09a1\u09be\u0995\u09cd\u09a4\u09be\u09b0 \u09a6\u09c7\u0996\u09be\u09a8 " + "<font color='#ED1C24'>" + "\u09b2\u09be\u0987\u09ad" + "</font>" +
                "| \u09af\u09c7\u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09df, \u09af\u09c7\u0996\u09be\u09a8\u09c7\u0987 \u09a5\u09be\u0995\u09c1\u09a8"));
    }


    /**
     * Fills the same views as languageBN, but from string resources; tvLinkPage again gets tterm_1
     * without links until createSpan runs.
     */
    void languageEN() {
        tvSimpleText.setText(getString(R.string.welcomeeeee));
        tvSimpletSecond.setText(getString(R.string.number_not_registered_1));
        etPhoneNumber.setHint(getString(R.string.phone_numberss));
        etPhoneNumber.setHintTextColor(getResources().getColor(R.color.grey));
        etPassword.setHint(getString(R.string.password));
        etPassword.setHintTextColor(getResources().getColor(R.color.grey));
        tvForgotPassword.setText(getString(R.string.forgot_your_passworddddd));
        tvLoginUserExistance.setText(getString(R.string.loginnn));
        tvLoginWithOTP.setText(getString(R.string.login_with_otp));
        tvLinkPage.setText(getString(R.string.tterm_1));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from the policy screens, so
        // the fixed font scale is applied again each time.
        setConfi();
        SharedPreferenceWriter.getInstance(this).getString("language");
        setColorForLanguage();
    }

    /**
     * Matching ignores case here. A missing or unknown language leaves both pills as the layout or
     * the last tap left them.
     */
    private void setColorForLanguage() {

        String lang = SharedPreferenceWriter.getInstance(this).getString("language");
        if (lang != null) {
            if (lang.equalsIgnoreCase("en")) {
                selectedEnglishLanguageColor();
            } else if (lang.equalsIgnoreCase("bn")) {
                selectedBanglaLanguageColor();
            }
        }


    }


}
