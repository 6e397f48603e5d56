/*
 * Handles sign-in by phone number and password. The form is first checked locally. Then a
 * messaging token is fetched, and a login request is sent with the selected country code, the
 * number, the password, the platform, the token, the stored language and a key cut from the token.
 * On a SUCCESS status the returned session fields are saved to shared preferences and the home
 * screen opens. View fields and the click handler are wired by ButterKnife in onCreate, and
 * several text links open the phone dialer with a fixed number.
 */
package com.galdatro.drlivepatient;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;
import com.galdatro.drlivepatient.response.LoginResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivty extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.et_num)
    EditText et_num;

    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;

    @BindView(R.id.et_pass)
    EditText et_pass;

    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.tv_forgots)
    TextView tv_forgot;

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.textView2)
    TextView textView2;

    @BindView(R.id.textView3)
    TextView textView3;


    @BindView(R.id.img_eye)
    ImageView img_eye;



    final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[A-Z])(?=.*[@#$%^&+=!])(?=\\S+$).{4,}$";

    private String sinch_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_login);
        // Must come after setContentView, because the binding looks the annotated fields up in the
        // content view. The listeners set below would hit null fields if this ran later.
        ButterKnife.bind(this);
        // Resets font scaling for this activity's resources before any text is shown.
        setConfi();

        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


        // All three text links dial the same fixed number through openDialPad.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialPad("999");
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialPad("999");
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialPad("999");
            }
        });

        // Compares against the shared PasswordTransformationMethod instance. While the password is
        // masked, a tap shows the plain text and the open-eye icon; otherwise a tap masks it again
        // and shows the crossed-out icon.
        img_eye.setOnClickListener(v->{
            if (et_pass.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())){
            img_eye.setImageResource(R.drawable.ic_icon_ionic_ios_eye);
            et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                img_eye.setImageResource(R.drawable.ic_icon_ionic_ios_eye_off);
                et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears both fields whenever the screen comes back to the foreground, for example after
        // returning from sign-up, so a number or password is never left filled in.
        et_num.setText("");
        et_pass.setText("");

    }

    private void selectLan() {
        // Builds a full-screen dialog from activty_dialog_med. Tapping either container or the no
        // button only dismisses it, while yes opens the dialer before dismissing.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.activty_dialog_med);
        ConstraintLayout con = dialog.findViewById(R.id.cons1);
        ConstraintLayout con2 = dialog.findViewById(R.id.cons2);
        TextView tv_yes = dialog.findViewById(R.id.tv_yes);
        TextView tv_no = dialog.findViewById(R.id.tv_no);

        dialog.show();

        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        con2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialPad("999");
                dialog.dismiss();
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



    }

    /**
     * Only opens the dialer with the number filled in. If starting it throws SecurityException, or
     * ActivityNotFoundException on a device with no dialer, the tap does nothing.
     */
    private void openDialPad(String phoneNum) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneNum));
        try {
            startActivity(dialIntent);
        } catch (SecurityException | ActivityNotFoundException e) {
        }
    }

    void setConfi(){
        // Forces fontScale to 1 and derives scaledDensity from density, so sp sizes render like dp
        // and the system font-size setting does not enlarge text. For example, with density 2.0,
        // scaledDensity becomes 2.0 whatever scale the user chose.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

    }

    /**
     * The annotation lists the ids that the binding routes to this method. Both sign-up ids open
     * the same screen.
     */
    @OnClick({R.id.tv_login,R.id.tv_forgots,R.id.tv_sign_upp,R.id.tv_sign_ups})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_login:
                isValidate();
                break;
            case R.id.tv_forgots:
                startActivity(new Intent(LoginActivty.this, ForgotActivty.class));
                break;

            case R.id.tv_sign_upp:
                startActivity(new Intent(LoginActivty.this, SignupActivty.class));
                break;

            case R.id.tv_sign_ups:
                startActivity(new Intent(LoginActivty.this, SignupActivty.class));
                break;
            default:
                break;
        }
    }






    /**
     * The checks run in order and stop at the first failure, each showing a toast, and only a form
     * that passes all of them reaches serviceLogin. The method returns true on every path, whether
     * or not the form passed.
     */
    public boolean isValidate() {
        String username = et_num.getText().toString().trim();
        String password = et_pass.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            et_num.setFocusable(true);
            et_num.requestFocus();
            Toast.makeText(this, "Please enter valid mobile number  ", Toast.LENGTH_SHORT).show();
        }else if(username.matches("[0-9]+") && username.length() < 6 ||username.matches("[0-9]+") && username.length() > 15){
            Toast.makeText(this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            et_pass.setFocusable(true);
            et_pass.requestFocus();
            Toast.makeText(this, "Please enter  password ", Toast.LENGTH_SHORT).show();
        } else {
            serviceLogin();
        }
        return true;
    }

    private void serviceLogin() {


        // Only a success listener is registered, so the login request is sent only once a token
        // arrives. Passing the activity scopes the listener, so it is removed when the activity
        // stops.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(LoginActivty.this,
                new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        // The token is saved first, so device_token is stored even when no login
                        // request is sent afterwards.
                        SharedPreferenceWriter.getInstance(getBaseContext()).writeStringValue("device_token",token);
                        String lanValue = SharedPreferenceWriter.getInstance(LoginActivty.this).getString("language");

                        Log.d("serviceLogin", "onSuccess: token received");
                        // Must run before the request is built, because it sets the sinch_key
                        // field that the sigin call reads.
                        sinch_function(token);
                        // With no connection, the callback ends here: no request is sent and no
                        // message is shown.
                        if (new InternetCheck(getBaseContext()).isConnect()) {
                            DialogPopup dialog = new DialogPopup(getBaseContext());
                            dialog.showLoadingDialog(getBaseContext(), "");
                            // Number and password are read again from the fields at this moment,
                            // so edits made while waiting for the token are the ones sent.
                            Call<LoginResponse> call = RetrofitInit.getConnect().createConnection().sigin(countryCodePicker.getSelectedCountryCode(), et_num.getText().toString().trim(), et_pass.getText().toString().trim(), "android",token,lanValue,sinch_key);
                            call.enqueue(new Callback<LoginResponse>() {
                                @Override
                                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                                    // Only an HTTP success carrying status SUCCESS stores the
                                    // session. Any other status shows the server's message, and a
                                    // non-success HTTP code just closes the loading dialog.
                                    if (response.isSuccessful()) {
                                        dialog.dismissLoadingDialog();
                                        LoginResponse user = response.body();
                                        Log.d("resposne",user.toString());
                                        if (user.getStatus().equals("SUCCESS")) {

                                            // These five keys form the stored session. The
                                            // language key is overwritten with the value the
                                            // server returns, replacing the one just sent in the
                                            // request.
                                            SharedPreferenceWriter.getInstance(LoginActivty.this).writeStringValue("token", user.getLogin().getToken());
                                            SharedPreferenceWriter.getInstance(LoginActivty.this).writeStringValue("user_id", user.getLogin().getUserId());
                                            SharedPreferenceWriter.getInstance(LoginActivty.this).writeStringValue("name", user.getLogin().getName());
                                            SharedPreferenceWriter.getInstance(LoginActivty.this).writeStringValue("mobile", user.getLogin().getMobile());
                                            SharedPreferenceWriter.getInstance(LoginActivty.this).writeStringValue("language", user.getLogin().getLanguage_type());

                                            Intent go = new Intent(LoginActivty.this, NewHomeActivity.class);
                                            go.putExtra("value","0");
                                            startActivity(go);
                                        } else {
                                            Toast.makeText(LoginActivty.this, user.getMessage().toString(), Toast.LENGTH_SHORT).show();
                                            dialog.dismissLoadingDialog();
                                        }
                                    } else {
                                        dialog.dismissLoadingDialog();
                                    }

                                }

                                @Override
                                public void onFailure(Call<LoginResponse> call, Throwable t) {
                                    // Network and conversion errors land here: the loading dialog
                                    // closes and a generic toast is shown.
                                    dialog.dismissLoadingDialog();
                                    t.printStackTrace();
                                    Toast.makeText(LoginActivty.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    }
                });

    }

    /**
     * Stores the first 15 characters of the messaging token as sinch_key. The token must be at
     * least 15 characters long, since a shorter one makes substring throw.
     */
    private void sinch_function(String token) {
        String FCMToken = token;
        Log.d("initilizeUserController", "device_token received");

        String sinchToken = FCMToken.substring(0,15);
        sinch_key = sinchToken;
        SharedPreferenceWriter.getInstance(this).writeStringValue("sinch_key",sinch_key);
    }

    @Override
    public void onBackPressed() {

        // finishAffinity closes this activity and the ones beneath it in the task, so pressing
        // back on login leaves the app instead of returning to an earlier screen.
        finishAffinity();


    }
}
