/*
 * Collects a country code and a mobile number and asks the server whether a password reset may
 * start for that number. An empty entry is refused locally with a snackbar. An accepted number
 * opens the next screen, while a server refusal or an error shows a snackbar. When offline, only a
 * toast is shown.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hbb20.CountryCodePicker;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.CheckMobileResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First step of a password reset: the number is checked with api/patient/auth/forgotpassword, and
 * only a number the server accepts goes on to ResetForgotPassActivty, which gets it as "mnum" and
 * "countrycode".
 */
public class ForgotActivty extends AppCompatActivity {

    /**
     * The picker supplies the country code, which is sent alongside the number typed in et_num.
     */
    private CountryCodePicker countryCodePicker;
    private EditText et_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);

        countryCodePicker = findViewById(R.id.countryCodePicker);
        et_num = findViewById(R.id.et_num);
        ImageView img_back = findViewById(R.id.img_back);
        TextView tv_submit = findViewById(R.id.tv_submit);

        img_back.setOnClickListener(v -> onBackPressed());
        tv_submit.setOnClickListener(v -> {
            // The check runs on the trimmed text, so input of only spaces counts as empty and no
            // request is sent.
            if (et_num.getText().toString().trim().isEmpty()) {
                CommonUtil.showSnackBar(this, getString(R.string.valid_nu));
            } else {
                // The number is trimmed again here, so the server and the next screen both receive
                // it without surrounding spaces.
                forgotPassword(countryCodePicker.getSelectedCountryCode(), et_num.getText().toString().trim());
            }
        });
    }

    private void forgotPassword(String countryCode, String mobile) {
        // The stored app language is sent with the request.
        String language = SharedPreferenceWriter.getInstance(this).getString("language");

        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            // The call is enqueued asynchronously, and the loader stays up until one of the two
            // callbacks dismisses it.
            RetrofitInit.getConnect().createConnection().forgotPassword(countryCode, mobile, language)
                    .enqueue(new Callback<CheckMobileResponse>() {
                        @Override
                        public void onResponse(Call<CheckMobileResponse> call, Response<CheckMobileResponse> response) {
                            dialog.dismissLoadingDialog();
                            // A non-2xx reply falls through to the generic error snackbar.
                            if (response.isSuccessful()) {
                                if (response.body().getStatus().equals("SUCCESS")) {
                                    // This screen is not finished, so pressing back from the reset
                                    // screen returns here.
                                    startActivity(new Intent(ForgotActivty.this, ResetForgotPassActivty.class)
                                            .putExtra("mnum", mobile)
                                            .putExtra("countrycode", countryCode));
                                } else {
                                    // A refused number shows the server's own message.
                                    CommonUtil.showSnackBar(ForgotActivty.this, response.body().getMessage());
                                }
                            } else {
                                CommonUtil.showSnackBar(ForgotActivty.this, "Something went wrong!");
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckMobileResponse> call, Throwable t) {
                            // Network and parsing failures are logged before the generic snackbar
                            // is shown.
                            t.printStackTrace();
                            dialog.dismissLoadingDialog();
                            CommonUtil.showSnackBar(ForgotActivty.this, "Something went wrong!");
                        }
                    });
        } else {
            Toast toast = Toast.makeText(this, "Internet connection lost", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
