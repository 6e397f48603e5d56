/*
 * Lets the user set a new password at the end of the forgot-password flow. onCreate binds the two
 * password fields, their eye toggles and the submit view, hides the chat widget and pins the font
 * scale. Tapping submit runs ordered checks on the typed text. Only when every check passes does
 * it call changeForgotPassword, which takes the phone number and country code from the launching
 * intent, sends both passwords through Retrofit, and opens NewSetLoginPasswordActivity when the
 * status is "SUCCESS". A loading dialog is shown before the request and is dismissed in every
 * callback branch.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewSetLoginPasswordActivity;
import com.galdatro.drlivepatient.response.ResetPaswordResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetForgotPassActivty extends AppCompatActivity {

    @BindView(R.id.et_pass)
    EditText et_pass;

    @BindView(R.id.et_con_pass)
    EditText et_con_pass;

    @BindView(R.id.img_eye_one)
    ImageView img_eye_one;

    @BindView(R.id.img_eye_two)
    ImageView img_eye_two;

    @BindView(R.id.tv_submits)
    TextView tv_submits;


    String mobile="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass);

        // Must run after setContentView, because the bound ids are looked up in the layout that
        // was just inflated; a missing id makes the bind throw.
        ButterKnife.bind(this);

        // setVisibility declares the checked ClassNotFoundException, so it is caught and only
        // printed, and the screen carries on with the chat widget state unchanged.
        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


        tv_submits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure, so only one toast
                // appears. An empty password gets its own message before the length rule;
                // "abc"/"abc" stops at the length check and never reaches the match check.
                if (et_pass.getText().toString().isEmpty()){
                    Toast.makeText(ResetForgotPassActivty.this,R.string.password_declare,Toast.LENGTH_SHORT).show();

                } else if (et_pass.getText().toString().length() < 6) {
                    Toast.makeText(ResetForgotPassActivty.this, getResources().getString(R.string.please_enter_password),
                            Toast.LENGTH_SHORT).show();
                }
                else if (et_con_pass.getText().toString().length() < 6) {
                    Toast.makeText(ResetForgotPassActivty.this, getResources().getString(R.string.enter_confirm_password),
                            Toast.LENGTH_SHORT).show();
                }
                else if (!et_pass.getText().toString().equals(et_con_pass.getText().toString())) {
                    Toast.makeText(ResetForgotPassActivty.this, getResources().getString(R.string.password_confirm_pass_same),
                            Toast.LENGTH_SHORT).show();
                }else{

                    changeForgotPassword(mobile);

                }
            }
        });


        img_eye_one.setOnClickListener(view -> {
            // The field counts as masked when its transformation is the shared
            // PasswordTransformationMethod instance. A tap switches to
            // HideReturnsTransformationMethod to show plain text with the open-eye icon, and the
            // next tap restores the mask and the other icon.
            if (et_pass.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                img_eye_one.setImageResource(R.drawable.ic_eye_s);
                et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                img_eye_one.setImageResource(R.drawable.ic_eye_d);
                et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });


        // Same toggle for the confirmation field, with its own state, so the two fields can be
        // shown or hidden independently.
        img_eye_two.setOnClickListener(view -> {
            if (et_con_pass.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                img_eye_two.setImageResource(R.drawable.ic_eye_s);
                et_con_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                img_eye_two.setImageResource(R.drawable.ic_eye_d);
                et_con_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        setConfi();
    }

    /**
     * Forces fontScale to 1 whatever the system setting is, and recomputes scaledDensity as
     * fontScale times density. For example, density 2.0 gives scaledDensity 2.0, so sp sizes
     * render like dp sizes on this activity's resources.
     */
    void setConfi(){
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1; //0.85 small size, 1 normal size, 1,15 // bigger size and so on

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * When offline, this only shows a centred toast and sends nothing. The request carries the
     * "mnum" and "countrycode" intent extras, the stored language, the new password and its
     * confirmation, in that order.
     */
    private void changeForgotPassword(String mobileNo) {
        SharedPreferenceWriter.getInstance(this).getString("device_token");
        String language = SharedPreferenceWriter.getInstance(this)
                .getString("language");

        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().
                    changeForgotPassword(getIntent().getStringExtra("mnum"),getIntent().getStringExtra("countrycode"), language,et_pass.getText().toString(),et_con_pass.getText().toString()).
                    enqueue(new Callback<ResetPaswordResponse>() {
                        @Override
                        public void onResponse(Call<ResetPaswordResponse> call, Response<ResetPaswordResponse> response) {
                            if (response.isSuccessful()) {
                                // Only the exact status "SUCCESS" counts as success. Any other
                                // status on an HTTP success just closes the dialog without a
                                // message.
                                if (response.body().getStatus().equals("SUCCESS")){
                                    dialog.dismissLoadingDialog();
                                    Toast.makeText(ResetForgotPassActivty.this, R.string.pass_chnge_success, Toast.LENGTH_SHORT).show();
                                    // This screen is not finished, so it stays on the back stack
                                    // below the next screen.
                                    startActivity(new Intent(ResetForgotPassActivty.this, NewSetLoginPasswordActivity.class));

                                }else{
                                    dialog.dismissLoadingDialog();
                                }

                            }else{
                                // Reached on a non-2xx HTTP reply; the body is not read.
                                dialog.dismissLoadingDialog();
                                CommonUtil.showSnackBar(ResetForgotPassActivty.this,"Something went wrong!");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResetPaswordResponse> call, Throwable t) {
                            t.getMessage();
                            dialog.dismissLoadingDialog();
                            CommonUtil.showSnackBar(ResetForgotPassActivty.this,"Something went wrong!");
                        }
                    });


        } else {
            Toast toast = Toast.makeText(ResetForgotPassActivty.this,
                    "Internet connection lost", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
