/*
 * Standalone settings screen with its own drawer. setConfi pins the font scale, ButterKnife binds
 * the rows and drawer entries, and the stored badge decides whether the counter shows. Each row or
 * drawer entry starts its own screen. getUserDetails then fills the drawer header's name and
 * picture from the profile request. onResume closes the drawer every time the screen comes back to
 * the front.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;
import com.galdatro.drlivepatient.response.UserProfileResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivty extends AppCompatActivity {

    @BindView(R.id.tv_noticount)
    TextView tv_noticount;

    @BindView(R.id.con_about)
    ConstraintLayout con_about;

    @BindView(R.id.con_chnage)
    ConstraintLayout con_chnage;

    @BindView(R.id.con_refund)
    ConstraintLayout con_chnage_refund;

    @BindView(R.id.con_faqs)
    ConstraintLayout con_faqs;

    @BindView(R.id.con_privacy)
    ConstraintLayout con_privacy;

    @BindView(R.id.con_terms)
    ConstraintLayout con_terms;

    @BindView(R.id.img_dr)
    ImageView img_drw;

    @BindView(R.id.img_src)
    ImageView img_srcs;

    @BindView(R.id.con_profile)
    ConstraintLayout con_profile;


    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;


    @BindView(R.id.con_settings)
    ConstraintLayout con_settings;

    @BindView(R.id.con_home)
    ConstraintLayout con_home;

    @BindView(R.id.con_log_out)
    ConstraintLayout con_log_out;

    @BindView(R.id.tv_names)
    TextView tv_names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it needs the activity's resources and its window
        // manager.
        setConfi();
        setContentView(R.layout.activty_settings);

        ButterKnife.bind(this);

        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        String badge = SharedPreferenceWriter.getInstance(this).
                getString("badge");


        // "0" hides the counter; any other non-empty value, such as "3", shows it with that text;
        // an empty string hides it.
        if (badge.equalsIgnoreCase("0")){
            tv_noticount.setVisibility(View.GONE);
        }else  if (badge.length() > 0) {
            tv_noticount.setVisibility(View.VISIBLE);
            tv_noticount.setText(badge);
        } else {
            tv_noticount.setVisibility(View.GONE);
            tv_noticount.setText(badge);
        }


        con_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivty.this, AboutUsActivty.class));

            }
        });


        con_faqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivty.this, FaqActivty.class));

            }
        });


        con_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivty.this, PrivacyPolicyActivty.class));

            }
        });


        con_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivty.this, TermConditionActivty.class));

            }
        });

        con_chnage_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivty.this, RefundPolicyActivty.class));

            }
        });

        con_chnage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivty.this, ChangePasswordActivity.class));

            }
        });

        con_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivty.this, NewHomeActivity.class));
            }
        });

        img_drw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer_layout.openDrawer(Gravity.START);
            }
        });


        con_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Logout only overwrites the stored token with an empty string. Other stored
                // values such as language and badge remain, and this activity is not finished
                // before LoginActivty opens.
                SharedPreferenceWriter.getInstance(SettingsActivty.this).writeStringValue(
                        "token", "");

                startActivity(new Intent(SettingsActivty.this, LoginActivty.class));
            }
        });

        con_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new copy of this same activity on top of the current one, which runs
                // onCreate and the profile request again.
                startActivity(new Intent(SettingsActivty.this, SettingsActivty.class));
            }
        });


        con_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivty.this, MyProfileActivty.class));
            }
        });
        // The font-scale override is applied before the layout is inflated.
        getUserDetails();
    }


    /**
     * Same font pinning as the reset screen: fontScale is 1, so scaledDensity equals density. With
     * density 3.0, for example, scaledDensity becomes 3.0.
     */
    void setConfi() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Fills only the header name and picture; there is no notification toggle on this screen. The
     * picture loads only when the image URL is non-null.
     */
    private void getUserDetails() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this)
                .getString("language");

        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getUserDetail(language, token).
                    enqueue(new Callback<UserProfileResponse>() {
                        @Override
                        public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                            if (response.isSuccessful()) {
                                // Any 2xx reply closes the dialog before its status is checked, so
                                // the dismiss in the non-SUCCESS branch repeats it.
                                dialog.dismissLoadingDialog();
                                UserProfileResponse userProfileResponse = response.body();
                                Log.d("resposne", userProfileResponse.toString());
                                if (userProfileResponse.getStatus().equals("SUCCESS")) {
                                    tv_names.setText(userProfileResponse.getUserprofile().getName());

                                    if (userProfileResponse.getUserprofile().getImage() != null) {
                                        Glide.with(SettingsActivty.this).
                                                load(userProfileResponse.
                                                        getUserprofile().getImage()).into(img_srcs);
                                    }

                                } else {
                                    dialog.dismissLoadingDialog();
                                }

                            } else {
                                dialog.dismissLoadingDialog();
                            }
                        }

                        // A network failure leaves the header empty and shows no message.
                        @Override
                        public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                            dialog.dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Closing the drawer here means that returning from any screen opened through the drawer shows
     * the settings content, not the drawer still open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        drawer_layout.closeDrawer(Gravity.START);
    }
}
