/*
 * Runs a phone-number login screen. The user picks English or Bangla, enters a country code and
 * number, and taps login. That starts Firebase phone verification and opens a full-screen six-box
 * OTP dialog with a 60-second countdown. Once Firebase signs the user in, either by auto-retrieval
 * or by the typed code, loginWithOTP posts the number, device token, language and stored
 * coordinates to the backend through Retrofit, saves the returned token and user id, and opens the
 * home screen. mVerificationId (written by onCodeSent, read by verifyCode), the OTP boxes and the
 * timer views are shared fields that only showOtpDialog assigns.
 */
package com.galdatro.drlivepatient.phase2.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.PrivacyPolicyActivty;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.RefundPolicyActivty;
import com.galdatro.drlivepatient.TermConditionActivty;
import com.galdatro.drlivepatient.database.SPreferenceKey;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.LoginwithOTPResponse;
import com.galdatro.drlivepatient.response.ValidateResponse;
import com.galdatro.drlivepatient.retorfit.ApiInterface;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.GPSService;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.galdatro.drlivepatient.utility.LocaleHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the language toggles, the terms link and the two login
 * buttons. It also acts as the GPSService callback target, though that callback does nothing.
 */
public class NewLoginActivity extends AppCompatActivity implements View.OnClickListener, GPSService.GetLocationUpdate {
    private TextView tvLanguageEN;
    private TextView tvLanguageBN;
    private CountryCodePicker selectCountryCode;
    private EditText etPhoneNumber;
    private TextView tvLoginUserExistance;
    private TextView tvLinkPage;
    private TextView tvLoginWithPassword;
    private TextView tvSimpleText;
    private TextView tvSimpleTextSecond;
    /**
     * Country code without the plus sign, as read by setData. validateNumber checks it, but the
     * Firebase request reads the picker again with the plus sign.
     */
    private String selectedCode;
    /**
     * Raw typed number captured by setData. The resend path sends this captured value, not the
     * live EditText text.
     */
    private String phoneNo = "";
    private Intent intent;
    /**
     * Filled by sinch_function with the first 15 characters of the device token just before the
     * login request, and sent as its last argument.
     */
    private String sinch_key;
    /**
     * Either "en" or "bn" from the toggle taps, or the "my_lang" intent extra, which getIntentData
     * reloads on every resume. When it is null, the mobile-validation call falls back to "en".
     */
    private String language_select;
    private static final String TAG = "NewLoginActivity";
    /**
     * Holds the current OTP dialog. Each showOtpDialog replaces it, so the listeners inside always
     * refer to the latest instance.
     */
    private Dialog dialog;
    private GPSService gpsService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login2);
        // mAuth has to exist before any sendVerificationCode or sign-in call, and both run only
        // after user taps that come after onCreate.
        mAuth = FirebaseAuth.getInstance();
        initView();
        // Writes "1" under the STORE key on every creation of this screen, including recreation
        // after a configuration change.
        SharedPreferenceWriter.getInstance(this).writeStringValue(SPreferenceKey.STORE, "1");
    }

    /**
     * Rebuilt by startFirebaselogin before each verification request, so every request gets a
     * fresh callback object.
     */
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    FirebaseAuth mAuth;
    /**
     * Stays empty until onCodeSent fires. Until then verifyCode refuses to build a credential and
     * shows a toast instead.
     */
    String mVerificationId = "";

    //The method is used to get firebase method callbacks
    void startFirebaselogin() {
        // sendVerificationCode calls this first so that mCallbacks is non-null when it is passed
        // to PhoneAuthOptions.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                Log.d(TAG, "onVerificationCompleted");
                // Instant or auto-retrieved verification skips the Verify button. The code is
                // copied into the six boxes for display only, and sign-in starts right away with
                // the ready credential.
                autofillOtp(credential.getSmsCode());
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.w(TAG, "onVerificationFailed", e);
                // Every failure gets this generic toast. Only the two exception types below add a
                // specific snackbar; any other failure is just logged with the toast.
                Toast.makeText(NewLoginActivity.this, "Number Verification Failed", Toast.LENGTH_SHORT).show();
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    CommonUtil.showSnackBar(NewLoginActivity.this, "Invalid credential");
                    Log.e(TAG, "onVerificationFailed: " + e.getMessage(), e);
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                    CommonUtil.showSnackBar(NewLoginActivity.this, "SMS quota has been exceeded, Please try again later");
                    Log.e(TAG, "onVerificationFailed: " + e.getMessage(), e);
                }
            }

            @Override
            public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                // Keeps the id that verifyCode pairs with the typed code. A later resend
                // overwrites it with the new request's id.
                mVerificationId = verificationId;
                Toast.makeText(NewLoginActivity.this, R.string.otp_sent, Toast.LENGTH_SHORT).show();
                // Save verification ID so we can use it later
                Log.d(TAG, "onCodeSent:" + verificationId);
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                // Auto-retrieval timing out changes nothing on screen. The dialog's own countdown
                // decides when the resend link appears.
                super.onCodeAutoRetrievalTimeOut(s);
            }
        };
    }

    /**
     * Reads the persisted "language" preference and colours the toggle to match. The check ignores
     * case, and a null or any other value leaves the toggle untouched.
     */
    private void setColorForLanguage() {
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        if (language != null) {
            if (language.equalsIgnoreCase("en")) {
                selectedEnglishLanguageColor();
            } else if (language.equalsIgnoreCase("bn")) {
                selectedBanglaLanguageColor();
            }
        }


    }

    /**
     * When the activity was started without a "my_lang" extra, getStringExtra returns null and
     * language_select becomes null. Any earlier tap choice is lost.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            language_select = intent.getStringExtra("my_lang");
        }

    }


    /**
     * Binds the views and registers this activity as their click handler. It then builds the terms
     * link text with createSpan from whatever language is already stored.
     */
    private void initView() {
        tvLanguageEN = findViewById(R.id.tv_english);
        tvLanguageBN = findViewById(R.id.tv_bangla);
        selectCountryCode = findViewById(R.id.countryCodePicker);
        etPhoneNumber = findViewById(R.id.et_num);
        tvLoginUserExistance = findViewById(R.id.tv_login);
        tvLinkPage = findViewById(R.id.tv_link_page);
        tvLoginWithPassword = findViewById(R.id.tv_login_password);
        tvSimpleText = findViewById(R.id.tv_simple_text);
        tvSimpleTextSecond = findViewById(R.id.tv_simple_text_d);

        tvLinkPage.setOnClickListener(this);
        tvLanguageEN.setOnClickListener(this);
        tvLanguageBN.setOnClickListener(this);
        tvLoginWithPassword.setOnClickListener(this);
        tvLoginUserExistance.setOnClickListener(this);


        createSpan();
    }

    /***
     * This method is used to get values or data of phone number from RespectiveEditText
     */
    void setData() {
        // getSelectedCountryCode returns digits only, for example "880". The Firebase number is
        // built with getSelectedCountryCodeWithPlus instead.
        selectedCode = selectCountryCode.getSelectedCountryCode();
        phoneNo = etPhoneNumber.getText().toString();

    }


    /**
     * Builds the terms link by searching for the substrings rather than using the fixed offsets
     * that createSpan uses.
     */
    private void callingFromOnCreate() {
        clickablePrivacyPolicy();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_english:
                // The order matters here. The field and toggle are set, then
                // onSelectedEnglishLanguage persists "en", and then createSpan reads that
                // preference back to choose its offsets. Calling createSpan earlier would use the
                // old language.
                language_select = "en";
                selectedEnglishLanguageColor();
                onSelectedEnglishLanguage(language_select);
                languageEN();
                createSpan();
                break;
            case R.id.tv_bangla:
                // Same sequence as English with "bn", so createSpan picks the Bangla offsets only
                // after the preference is written.
                language_select = "bn";
                selectedBanglaLanguageColor();
                onSelectedBanglaLanguage(language_select);
                languageBN();
                createSpan();
                break;
            case R.id.tv_link_page:
                // Tapping the link view outside any clickable span ends up here and opens the
                // terms screen.
                Intent intent = new Intent(this, TermConditionActivty.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                boolean valid = validateNumber();
                if (valid) {
                    // The E.164-style number is the plus-prefixed code followed by the typed
                    // digits. For example, 880 and "12345" give "+88012345".
                    sendVerificationCode(selectCountryCode.getSelectedCountryCodeWithPlus() + etPhoneNumber.getText().toString());
                    // The dialog opens immediately, without waiting for Firebase. Verify only
                    // works once onCodeSent has set mVerificationId.
                    showOtpDialog();
                }
                break;


            case R.id.tv_login_password:
                // Starts the password-login screen while this activity stays on the back stack.
                startActivity(new Intent(NewLoginActivity.this, NewSetLoginPasswordActivity.class));

                break;

        }
    }


    /**
     * Links the three policy phrases inside tterm_1 to their screens. The substring array and the
     * span array are paired by index.
     */
    public void clickablePrivacyPolicy() {
        ClickableSpan terms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                dispatchToGetGeneralTermsService();
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                dispatchToGetPrivacyPolicyService();
            }
        };

        ClickableSpan refund = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                dispatchToGetGeneralRefundService();

            }
        };

        // The order has to match across both arrays: tc goes to the terms span, pp to privacy and
        // rp to refund.
        setClickableString(getString(R.string.tterm_1), tvLinkPage,
                new String[]{getString(R.string.tc), getString(R.string.pp), getString(R.string.rp)},
                new ClickableSpan[]{terms, privacy, refund});
    }


    private void dispatchToGetPrivacyPolicyService() {
        Intent intent = new Intent(this, PrivacyPolicyActivty.class);
        startActivity(intent);
    }

    private void dispatchToGetGeneralTermsService() {
        Intent i = new Intent(NewLoginActivity.this, TermConditionActivty.class);
        startActivity(i);


    }

    private void dispatchToGetGeneralRefundService() {
        Intent ii = new Intent(NewLoginActivity.this, RefundPolicyActivty.class);
        startActivity(ii);


    }


    /**
     * Each substring is linked at its first occurrence only, found with indexOf. A substring that
     * does not occur is skipped silently. clickableSpans needs at least as many entries as
     * subStrings, or the loop goes out of bounds. For example, "PP" in "Read T&C and PP" starts at
     * 13, so its span covers 13 to 15.
     */
    public void setClickableString(String text, TextView textView, String[] subStrings, ClickableSpan[] clickableSpans) {

        SpannableString spannableString = new SpannableString(text);
        for (int i = 0; i < subStrings.length; ++i) {
            ClickableSpan clickableSpan = clickableSpans[i];
            String subString = subStrings[i];
            int startIndex = text.indexOf(subString);
            if (startIndex > -1) {
                spannableString.setSpan(clickableSpan, startIndex, startIndex + subString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setLinkTextColor(getResources().getColor(R.color.dark_blue));
        // The ClickableSpans receive taps only when LinkMovementMethod is installed on the
        // TextView.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }


    /**
     * Places the three links at fixed character offsets for each language instead of searching for
     * them. The offsets only fit the current wording of tterm_1. The string must be at least 67
     * characters long in English and 70 in Bangla, or setSpan throws. With no stored language, or
     * any other value, the text is shown without links.
     */
    private void createSpan() {
        SpannableString spannableString = new SpannableString(getString(R.string.tterm_1));
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                dispatchToGetGeneralTermsService();

            }
        };

        ClickableSpan refundSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                dispatchToGetGeneralRefundService();
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                dispatchToGetPrivacyPolicyService();


            }
        };


        if ("en".equals(SharedPreferenceWriter.getInstance(this).getString("language"))) {
            // English ranges are end-exclusive. Terms covers 28 to 46 (19 characters), refund
            // covers 49 to 61, and privacy runs from 67 to the end.
            spannableString.setSpan(termsSpan, 28, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(refundSpan, 49, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(privacySpan, 67, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each clickable range gets a matching dark_blue ForegroundColorSpan over the same
            // offsets, so the links stand out from the plain text.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 28, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 49, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 67, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if ("bn".equals(SharedPreferenceWriter.getInstance(this).getString("language"))) {
            // Bangla uses its own offsets: terms 41 to 48, refund 39 to 65, and privacy from 70 to
            // the end. The colour spans below repeat the same ranges.
            spannableString.setSpan(termsSpan, 41, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(refundSpan, 39, 65, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(privacySpan, 70, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 41, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 39, 65, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_blue)), 70, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        }
        // This replaces whatever languageEN or languageBN just put in tvLinkPage. That is why
        // onClick calls createSpan after them.
        tvLinkPage.setText(spannableString);
        tvLinkPage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * One box per OTP digit. showOtpDialog reassigns them on every call, so they always point at
     * the latest dialog's views.
     */
    private EditText one;
    private EditText two;
    private EditText three;
    private EditText four;
    private EditText five;
    private EditText six;

    /**
     * Fills the boxes only when the code is exactly six characters. Null or other lengths leave
     * them unchanged. Each setText fires the box's watcher, so focus moves forward and ends on the
     * sixth box. An exception during filling is logged and does not stop the sign-in that follows
     * in onVerificationCompleted.
     */
    private void autofillOtp(String smsCode) {
        try {
            if (smsCode != null && smsCode.length() == 6) {
                one.setText(String.valueOf(smsCode.charAt(0)));
                two.setText(String.valueOf(smsCode.charAt(1)));
                three.setText(String.valueOf(smsCode.charAt(2)));
                four.setText(String.valueOf(smsCode.charAt(3)));
                five.setText(String.valueOf(smsCode.charAt(4)));
                six.setText(String.valueOf(smsCode.charAt(5)));
            }
        } catch (Exception e) {
            Log.e(TAG, "autofillOtp: " + e.getMessage(), e);
        }
    }

    /**
     * Timer views from the current dialog. updateCountDownText writes to these fields on every
     * tick.
     */
    TextView con_time;
    TextView tv_resend;

    private void showOtpDialog() {


        // Closing the previous dialog first means a resend swaps the dialog rather than stacking a
        // second one on top.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.new_dialog_otp);
        // The timer is started before con_time and tv_resend are looked up. CountDownTimer
        // delivers its ticks through the main-thread message queue, so the first tick runs after
        // this method has assigned both views.
        startTimer();
        con_time = dialog.findViewById(R.id.con_time);

        ImageView img_edit = dialog.findViewById(R.id.img_edit);
        tv_resend = dialog.findViewById(R.id.tv_resend);
        TextView chnge_no = dialog.findViewById(R.id.chnge_no);
        one = dialog.findViewById(R.id.one);
        two = dialog.findViewById(R.id.two);
        three = dialog.findViewById(R.id.three);
        four = dialog.findViewById(R.id.four);
        five = dialog.findViewById(R.id.five);
        six = dialog.findViewById(R.id.six);
        TextView verify = dialog.findViewById(R.id.tv_verify);

        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        chnge_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Each box moves focus to the next box when it gains text and to the previous box when it
        // is cleared. The first box keeps focus when emptied and the last box keeps focus when
        // filled.
        one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged sees the new content, so an empty sequence here means the box was
                // just cleared.
                if (!charSequence.toString().isEmpty()) {
                    two.requestFocus();
                } else {
                    one.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    three.requestFocus();
                } else {
                    one.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    four.requestFocus();
                } else {
                    two.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    five.requestFocus();
                } else {
                    three.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        five.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    six.requestFocus();
                } else {
                    four.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        six.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // As the last box, a filled entry keeps focus here instead of moving on.
                if (!charSequence.toString().isEmpty()) {
                    six.requestFocus();
                } else {
                    five.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is the six trimmed box contents joined in order, so a blank box simply
                // shortens it.
                String code = one.getText().toString().trim()
                        + two.getText().toString().trim()
                        + three.getText().toString().trim()
                        + four.getText().toString().trim()
                        + five.getText().toString().trim()
                        + six.getText().toString().trim();

                // Only a total of exactly six characters goes on to verifyCode. Empty input, or
                // any other length, gets the "enter otp first" toast.
                if (!code.isEmpty() && code.length() == 6) {
                    if (code.length() == 6) {
                        verifyCode(code);

                    } else {
                        Toast.makeText(NewLoginActivity.this, "Please enter 6 digit otp", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(NewLoginActivity.this, "Please enter otp first!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend checks the number with the backend first. Only when that succeeds does it
                // request a new code and rebuild the dialog, which also restarts the countdown.
                checkValidateMobileExistance();

            }
        });

        // The window is set to full size after the content view, so the full-screen dialog fills
        // the display.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    private void verifyCode(String smsCode) {

        // An empty mVerificationId means onCodeSent has not fired yet, so there is nothing to pair
        // the code with.
        if (!mVerificationId.isEmpty()) {
            //creating the credential
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, smsCode);

            //signing the user
            signInWithPhoneAuthCredential(credential);

        } else {
            Toast.makeText(NewLoginActivity.this, "Please enter code", Toast.LENGTH_SHORT).show();

        }

    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // The listener is tied to this activity, so Play Services removes it when the activity
        // stops. A result that arrives after that is not delivered here.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Firebase sign-in only proves the number. The backend session comes
                            // from loginWithOTP.
                            loginWithOTP();
                        } else {

                            Log.d(TAG, "signInWithCredential:failure", task.getException());
                            // Only a wrong or expired code gets a toast. Other sign-in failures
                            // are only logged.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                Toast.makeText(NewLoginActivity.this, "Invalid Otp", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }


    /**
     * Expects a plus-prefixed number. The 60-second Firebase timeout matches START_TIME_IN_MILLIS,
     * so auto-retrieval and the on-screen countdown end together.
     */
    public void sendVerificationCode(String number) {
        startFirebaselogin();
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(number)     // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(this)                 // Activity for callback binding
                .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Missing preferences get defaults: language falls back to "en", and latitude and longitude to
     * empty strings. The device token is passed as stored.
     */
    private void loginWithOTP() {
        String deviceToken = SharedPreferenceWriter
                .getInstance(NewLoginActivity.this).getString("device_token");
        String my_lang = SharedPreferenceWriter
                .getInstance(NewLoginActivity.this).getString("language");
        String lat = SharedPreferenceWriter
                .getInstance(NewLoginActivity.this).getString("latitude");
        String lon = SharedPreferenceWriter
                .getInstance(NewLoginActivity.this).getString("longitude");
        // This runs before the connectivity check, so sinch_key is computed and saved even when
        // the request is never sent. deviceToken must be non-null and at least 15 characters long.
        sinch_function(deviceToken);


        InternetCheck internetCheck = new InternetCheck(NewLoginActivity.this);
        // With no connection the method ends silently. There is no loader and no message.
        if (internetCheck.isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(NewLoginActivity.this);
            dialogPopup.showLoadingDialog(NewLoginActivity.this, "");
            ApiInterface connection = RetrofitInit.getConnect().createConnection();
            connection.loginWithOTP(
                            my_lang == null ? "en" : my_lang,
                            selectCountryCode.getSelectedCountryCode(),
                            etPhoneNumber.getText().toString(),
                            deviceToken, "android",
                            lat == null ? "" : lat,
                            lon == null ? "" : lon,
                            sinch_key)
                    .enqueue(new Callback<LoginwithOTPResponse>() {
                        @Override
                        public void onResponse(Call<LoginwithOTPResponse> call, Response<LoginwithOTPResponse> response) {
                            if (response.isSuccessful()) {
                                dialogPopup.dismissLoadingDialog();
                                LoginwithOTPResponse body = response.body();
                                Log.d(TAG, body.toString());
                                // The status must equal "SUCCESS" exactly, including case.
                                // Anything else shows the server's message as a snackbar.
                                if (body.getStatus().equals("SUCCESS")) {
                                    dialogPopup.dismissLoadingDialog();
                                    Toast.makeText(NewLoginActivity.this, "Success", Toast.LENGTH_SHORT).show();
                                    // The token and user id are saved before the home screen
                                    // starts, so the next screen can read them. This activity is
                                    // not finished here.
                                    SharedPreferenceWriter
                                            .getInstance(NewLoginActivity.this).writeStringValue("token", body.getLoginWithOtp().getToken());
                                    SharedPreferenceWriter
                                            .getInstance(NewLoginActivity.this).writeStringValue("user_id", String.valueOf(body.getLoginWithOtp().getId()));
                                    Intent intent = new Intent(NewLoginActivity.this, NewHomeActivity.class);
                                    startActivity(intent);
                                } else {
                                    CommonUtil.showSnackBar(NewLoginActivity.this, body.getMessage());
                                    dialogPopup.dismissLoadingDialog();
                                }
                            } else {
                                dialogPopup.dismissLoadingDialog();
                                // An unsuccessful HTTP response shows a toast with empty text
                                // after closing the loader.
                                Toast.makeText(NewLoginActivity.this, "", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginwithOTPResponse> call, Throwable t) {
                            t.printStackTrace();
                            dialogPopup.dismissLoadingDialog();
                            // A transport failure shows the throwable's localized message as a
                            // toast.
                            Toast.makeText(NewLoginActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }


    }

    private void sinch_function(String deviceToken) {
        Log.d("sinch_function", "sinch_function");
        // Keeps characters 0 to 14 of the token. For example, "abcdefghijklmnopqrst" becomes
        // "abcdefghijklmno".
        sinch_key = deviceToken.substring(0, 15);

        SharedPreferenceWriter
                .getInstance(NewLoginActivity.this).writeStringValue("sinch_key", sinch_key);

    }

    /**
     * 60000 ms gives a 60-second countdown with one tick per second.
     */
    private static final long START_TIME_IN_MILLIS = 60000;
    private CountDownTimer mCountDownTimer;

    /**
     * True from startTimer until onFinish. updateCountDownText uses it to choose between showing
     * the countdown and showing the resend link.
     */
    private boolean mTimerRunning;

    /**
     * Seeds the timer's duration only when it is first created. After that each tick overwrites it
     * with the remaining time.
     */
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;

    /**
     * The first call creates a timer for 60000 ms. Later calls cancel and restart the same object,
     * which counts again from its original full duration, so each new dialog gets a fresh 60
     * seconds. Visibility changes only when the first tick runs.
     */
    private void startTimer() {
        mTimerRunning = true;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.start();
        } else {
            mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining time is stored before redrawing, because updateCountDownText
                    // reads the field, not the parameter.
                    mTimeLeftInMillis = millisUntilFinished;
                    updateCountDownText();
                }

                @Override
                public void onFinish() {
                    // Clearing the flag before the redraw makes updateCountDownText hide the
                    // countdown and show the resend link.
                    mTimerRunning = false;
                    updateCountDownText();
                }
            }.start();
        }
    }

    /**
     * Converts to whole seconds first, then splits into minutes and seconds. For example, 75000 ms
     * gives 75 s, which shows as "01:15", and 59000 ms shows as "00:59".
     */
    private void updateCountDownText() {
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d", minutes, seconds);
        con_time.setText(timeLeftFormatted);

        if (mTimerRunning) {
            con_time.setVisibility(View.VISIBLE);
            tv_resend.setVisibility(View.GONE);
        } else {
            con_time.setVisibility(View.GONE);
            tv_resend.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Asks the backend whether phoneNo may log in, using language_select or "en" as the language.
     * On "SUCCESS" it starts a new Firebase request and a new dialog. A non-success HTTP status or
     * a network failure only closes the loader, and offline nothing happens.
     */
    private void checkValidateMobileExistance() {
        InternetCheck internetCheck = new InternetCheck(this);
        if (internetCheck.isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(this);

            dialogPopup.showLoadingDialog(this, "");
            ApiInterface connection = RetrofitInit.getConnect().createConnection();
            connection.getValidateMobileExistance(language_select == null ? "en" : language_select, phoneNo)
                    .enqueue(new Callback<ValidateResponse>() {
                        @Override
                        public void onResponse(Call<ValidateResponse> call, Response<ValidateResponse> response) {
                            if (response.isSuccessful()) {
                                dialogPopup.dismissLoadingDialog();
                                ValidateResponse body = response.body();
                                Log.d(TAG, body.toString());
                                if (body.getStatus().equals("SUCCESS")) {
                                    dialogPopup.dismissLoadingDialog();
                                    // The new request again reads the picker and the EditText
                                    // directly, not selectedCode or phoneNo.
                                    sendVerificationCode(selectCountryCode.getSelectedCountryCodeWithPlus() + etPhoneNumber.getText().toString());
                                    showOtpDialog();
                                } else {
                                    CommonUtil.showSnackBar(NewLoginActivity.this, body.getMessage());
                                    dialogPopup.dismissLoadingDialog();
                                }
                            } else {
                                dialogPopup.dismissLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<ValidateResponse> call, Throwable t) {
                            t.printStackTrace();
                            dialogPopup.dismissLoadingDialog();

                        }
                    });
        }
    }


    /**
     * Marks English as active with a blue background and white text, and resets the Bangla label.
     * The black_light colour set after new_grey is the one that sticks.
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
     * Mirror of the English version. The EN label is reset and dimmed, with black_light overriding
     * new_grey, and BN gets the blue highlight.
     */
    private void selectedBanglaLanguageColor() {
        tvLanguageEN.setBackground(null);
        tvLanguageEN.setTextColor(getResources().getColor(R.color.new_grey));
        tvLanguageEN.setText(getResources().getString(R.string.language_engliish));
        tvLanguageEN.setTextColor(getResources().getColor(R.color.black_light));
        tvLanguageBN.setBackgroundResource(R.drawable.bg_blue);
        tvLanguageBN.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Forces the font scale to 1 whatever the system setting is, and makes scaledDensity equal
     * density. For example, a density of 2.0 gives a scaledDensity of 2.0. onResume re-applies it
     * every time.
     */
    void setConfi() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;//0.85 small size, 1 normal size, 1,15 bigger etc

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Applies the locale and persists the code under "language", the key that createSpan,
     * setColorForLanguage and loginWithOTP read. onSelectedBanglaLanguage does exactly the same.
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
     * Refreshes the fields through setData, then rejects only an empty phone number. An empty
     * country code shows a snackbar but still returns true. No length or format check is done.
     */
    boolean validateNumber() {
        setData();
        if (phoneNo.isEmpty()) {
            CommonUtil.showSnackBar(NewLoginActivity.this, getString(R.string.valid_nu));
            return false;
        }
        if (selectedCode.isEmpty()) {
            CommonUtil.showSnackBar(NewLoginActivity.this, getString(R.string.select_code));
        }
        return true;
    }


    /**
     * getIntentData runs here rather than in onCreate, so language_select is reloaded from the
     * intent on every resume, replacing any language picked by tapping. The location service is
     * only started when the GPS check passes, and stopped again in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getIntentData();
        setConfi();
        SharedPreferenceWriter.getInstance(this).getString("language");

        // A fresh GPSService is created on each resume only when the GPS check passes.
        // getLocationUpdate here is empty, so the coordinates sent at login come from the
        // "latitude" and "longitude" preferences.
        if (CommonUtil.checkGPS(this)) {
            gpsService = new GPSService(this, this);
        }
        setColorForLanguage();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nulling the field after stopping means onPause on a later cycle will not stop it twice,
        // and onResume can build a new one.
        if (gpsService != null) {
            gpsService.stop();
            gpsService = null;
        }
    }

    /**
     * Relabels the screen from string resources. The tvLinkPage text set here is replaced straight
     * after by createSpan in onClick.
     */
    void languageEN() {
        tvSimpleText.setText(getString(R.string.welcomeeeee));
        tvSimpleTextSecond.setText(getString(R.string.number_not_registered_1));
        etPhoneNumber.setHint(getString(R.string.phone_numberss));
        etPhoneNumber.setHintTextColor(getResources().getColor(R.color.grey));
        tvLoginUserExistance.setText(getString(R.string.loginnn));
        tvLoginWithPassword.setText(getString(R.string.login_with_password));
        tvLinkPage.setText(getString(R.string.tterm_1));

    }

    /**
     * Sets the same views as languageEN, but from inline Unicode literals instead of string
     * resources. Changing the link sentence would invalidate the fixed Bangla offsets in
     * createSpan.
     */
    void languageBN() {
        tvSimpleText.setText("\u09b8\u09cd\u09ac\u09be\u0997\u09a4!");
        tvLoginUserExistance.setText("\u09aa\u09cd\u09b0\u09ac\u09c7\u09b6 \u0995\u09b0\u09c1\u09a8");
        tvLoginWithPassword.setText("\u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u09a6\u09bf\u09af\u09bc\u09c7 \u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09c1\u09a8");
        tvLinkPage.setText("\u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09bf \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u09b8\u09ae\u09cd\u09ae\u09a4 \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u09a8 \u09b6\u09b0\u09cd\u09a4\u09be\u09ac\u09b2\u09c0 \u09aa\u09cd\u09b0\u09a4\u09cd\u09af\u09b0\u09cd\u09aa\u09a3 \u09a8\u09c0\u09a4\u09bf \u098f\u09ac\u0982 \u0997\u09cb\u09aa\u09a8\u09c0\u09af\u09bc\u09a4\u09be \u09a8\u09c0\u09a4\u09bf");
        etPhoneNumber.setHint("\u09ab\u09cb\u09a8 \u09a8\u09ae\u09cd\u09ac\u09b0");
        etPhoneNumber.setHintTextColor(getResources().getColor(R.color.grey));

        // Html.fromHtml turns the font tag into a coloured middle segment within the second line.
        tvSimpleTextSecond.setText(Html.fromHtml("\u09a1\u09be\u0995\u09cd\u09a4\u09be\u09b0 \u09a6\u09c7\u0996\u09be\u09a8 " + "<font color='#ED1C24'>\u09b2\u09be\u0987\u09ad</font>" + "| \u09af\u09c7\u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09df, \u09af\u09c7\u0996\u09be\u09a8\u09c7\u0987 \u09a5\u09be\u0995\u09c1\u09a8"));


    }

    @Override
    public void getLocationUpdate(Double lati, Double longi) {

    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task, so back
        // leaves the app's stack instead of returning to an earlier screen.
        finishAffinity();
    }
}
