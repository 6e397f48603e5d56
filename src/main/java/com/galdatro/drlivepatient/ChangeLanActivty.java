/*
 * Lets the user switch the app language between "en" and "bn". Each option's click handler sets
 * the locale through LocaleHelper, sends the code to the server, restyles the two option views and
 * saves the code under the "language" preference, all without waiting for the reply. getUpdateLan
 * posts the stored token and the code with Retrofit and shows a loading dialog while the call
 * runs. Only when the reply status is SUCCESS does it write the code again and open
 * NewHomeActivity. The @BindView fields are filled by ButterKnife in onCreate, so every listener
 * set-up must come after that bind.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;
import com.galdatro.drlivepatient.response.MyPlanResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.galdatro.drlivepatient.utility.LocaleHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeLanActivty extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_en)
    TextView tv_en;
    @BindView(R.id.tv_hind)
    TextView tv_hind;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_change_lans);
        // Binding must follow setContentView so the fields are found in this layout; before it the
        // three view fields are still null and the listener calls below would throw.
        ButterKnife.bind(this);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The locale change, request, restyle and preference write all run at once on the
                // tap, so the saved language is "en" even if the request is never sent or fails.
                LocaleHelper.setLocale(ChangeLanActivty.this, "en");
                getUpdateLan("en");
                tv_en.setBackgroundResource(R.drawable.bg_blue);
                tv_en.setTextColor(getResources().getColor(R.color.white));
                // Both options keep white text, so only the background (bg_blue versus bg_greys)
                // shows which language is selected.
                tv_hind.setTextColor(getResources().getColor(R.color.white));
                tv_hind.setBackgroundResource(R.drawable.bg_greys);
                SharedPreferenceWriter.getInstance(ChangeLanActivty.this).writeStringValue("language", "en");

            }
        });
        tv_hind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "bn", home opens only after the server answers SUCCESS, as getUpdateLan
                // starts it then.
                LocaleHelper.setLocale(ChangeLanActivty.this, "bn");
                getUpdateLan("bn");

                SharedPreferenceWriter.getInstance(ChangeLanActivty.this).writeStringValue("language", "bn");
                tv_hind.setBackgroundResource(R.drawable.bg_blue);
                tv_hind.setTextColor(getResources().getColor(R.color.white));
                tv_en.setTextColor(getResources().getColor(R.color.white));
                tv_en.setBackgroundResource(R.drawable.bg_greys);

            }
        });




    }
    /**
     * status is the language code sent to the server. When InternetCheck reports no connection,
     * the method returns without a request, dialog or message.
     */
    private void getUpdateLan(final String status) {
        // The token saved at sign-in under "token" is passed as the first argument of saveLanu.
        String token= SharedPreferenceWriter.getInstance(this).getString("token");

        InternetCheck internetCheck = new InternetCheck(this);
        if (internetCheck.isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            Call<MyPlanResponse> call = RetrofitInit.getConnect().createConnection().saveLanu(
                    token, status);
            // The call runs asynchronously and Retrofit delivers the callbacks on the main thread.
            // Each branch below dismisses the loading dialog, including HTTP errors and network
            // failures.
            call.enqueue(new Callback<MyPlanResponse>() {
                @Override
                public void onResponse(Call<MyPlanResponse> call, Response<MyPlanResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();

                        MyPlanResponse fMLResponse = response.body();
                        Log.d("resposne", fMLResponse.toString());
                        // Any status text other than the exact string "SUCCESS" only closes the
                        // dialog and leaves the user on this screen.
                        if (fMLResponse.getStatus().equals("SUCCESS")) {
                                dialog.dismissLoadingDialog();
                            SharedPreferenceWriter.getInstance(ChangeLanActivty.this).writeStringValue("language", status);

                            // NewHomeActivity is started on top of this screen; this activity is
                            // not finished here.
                            Intent intent=new Intent(ChangeLanActivty.this, NewHomeActivity.class);
                            startActivity(intent);

                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<MyPlanResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

}
