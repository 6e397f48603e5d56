/*
 * Screen where a signed-in user changes the password. onCreate fixes the font scale before
 * inflating, binds the views, hides the Zoho live chat widget, and wires a back icon, a submit
 * button and three eye icons. Submit checks the three fields in a fixed order; only when all
 * checks pass does serviceupdatePassword post the old and new passwords with the stored token
 * through Retrofit. On a SUCCESS reply it shows a toast and opens LoginActivty. Each eye icon
 * toggles its own field between masked and plain text and swaps its icon to match.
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
import com.galdatro.drlivepatient.response.CheckMobileResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.img_backs)
    ImageView img_backs;
    @BindView(R.id.et_old_pass)
    EditText et_old_pass;
    @BindView(R.id.et_new_pass)
    EditText et_new_pass;
    @BindView(R.id.et_con_pass)
    EditText et_con_pass;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.img_eye_one)
    ImageView img_eye_one;

    @BindView(R.id.image_eye_two)
    ImageView img_eye_two;

    @BindView(R.id.image_eye_three)
    ImageView image_eye_three;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the fixed font scale is already in place when the layout
        // is inflated.
        setConfi();
        setContentView(R.layout.activty_change_pass);
        ButterKnife.bind(this);
        try {
            // setVisibility is declared to throw ClassNotFoundException. Catching it lets the
            // screen open even when the chat classes cannot be loaded.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT,false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        img_backs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: old empty, new empty, new shorter than 6, confirm shorter
                // than 6, new and confirm different. The first failing check shows its toast and
                // stops the rest. For example, old "abc" with new and confirm "12345" stops at the
                // length check. The old password gets no length check.
                if (et_old_pass.getText().toString().isEmpty()){
                    Toast.makeText(ChangePasswordActivity.this, R.string.enter_password, Toast.LENGTH_SHORT).show();
                }

                else if (et_new_pass.getText().toString().isEmpty()){
                    Toast.makeText(ChangePasswordActivity.this, "Please enter password", Toast.LENGTH_SHORT).show();
                }
                else if (et_new_pass.getText().toString().length() < 6) {
                    Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.please_enter_password),Toast.LENGTH_SHORT).show();
                } else if (et_con_pass.getText().toString().length() < 6) {
                    Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.enter_confirm_password),Toast.LENGTH_SHORT).show();
                }  else if (!et_new_pass.getText().toString().equals(et_con_pass.getText().toString())) {
                    Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.password_confirm_pass_same),Toast.LENGTH_SHORT).show();
                }

                else {
                    serviceupdatePassword();
                }
            }
        });

        img_eye_one.setOnClickListener(view -> {


            // A field masked with the shared PasswordTransformationMethod instance is switched to
            // plain text and shown with the open-eye icon. Any other state is masked again with
            // the closed-eye icon.
            if(et_old_pass.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())){
                img_eye_one.setImageResource(R.drawable.ic_icon_ionic_ios_eye);
                //Show Password
                et_old_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            else{
                img_eye_one.setImageResource(R.drawable.ic_icon_ionic_ios_eye_off);
                //Hide Password
                et_old_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }



        });


        img_eye_two.setOnClickListener(view -> {


            // Same toggle as the old-password icon, applied to the new-password field.
            if(et_new_pass.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())){
                img_eye_two.setImageResource(R.drawable.ic_icon_ionic_ios_eye);
                //Show Password
                et_new_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            else{
                img_eye_two.setImageResource(R.drawable.ic_icon_ionic_ios_eye_off);
                //Hide Password
                et_new_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }



        });

        image_eye_three.setOnClickListener(view -> {


            // Same toggle, applied to the confirm field.
            if(et_con_pass.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())){
                image_eye_three.setImageResource(R.drawable.ic_icon_ionic_ios_eye);
                //Show Password
                et_con_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            else{
                image_eye_three.setImageResource(R.drawable.ic_icon_ionic_ios_eye_off);
                //Hide Password
                et_con_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }



        });




    }
    /**
     * Pins text to the normal size whatever the system font setting is. scaledDensity becomes
     * fontScale × density, so sp equals dp: at density 2.0, 14sp text draws 28 px even when the
     * user picked a larger font.
     */
    void setConfi(){
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0; //0.85 small size, 1 normal, 1,15 bigger etc

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // The configuration and metrics are written into the base context's resources.
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * When offline, shows a centred long toast and sends nothing. Otherwise it shows a loading
     * dialog until the callback dismisses it.
     */
    private void serviceupdatePassword() {
        String token= SharedPreferenceWriter.getInstance(this).getString("token");

        InternetCheck internetCheck = new InternetCheck(this);
        if (internetCheck.isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            // The new-password text fills both the second and third arguments; the confirm field
            // is not read here, since validation already required it to equal the new password.
            Call<CheckMobileResponse> call = RetrofitInit.getConnect().createConnection().chnagePassword(
                    et_old_pass.getText().toString(), et_new_pass.getText().toString(), et_new_pass.getText().toString(), token);
            call.enqueue(new Callback<CheckMobileResponse>() {
                @Override
                public void onResponse(Call<CheckMobileResponse> call, Response<CheckMobileResponse> response) {
                    if (response.isSuccessful()) {


                        CheckMobileResponse fMLResponse = response.body();
                        // Only a SUCCESS status gives feedback: a toast, then LoginActivty opened
                        // on top. Other statuses, HTTP errors and failures just close the dialog.
                        if (fMLResponse.getStatus().equals("SUCCESS")) {
                            dialog.dismissLoadingDialog();
                            Toast.makeText(ChangePasswordActivity.this, getString(R.string.pass_chnge_success), Toast.LENGTH_SHORT).show();

                            startActivity(new Intent(ChangePasswordActivity.this, LoginActivty.class));

                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<CheckMobileResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }else{
            Toast toast= Toast.makeText(this,"Internet connection lost", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
