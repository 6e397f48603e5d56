/*
 * Settings screen shown inside the drawer that BaseActivty provides. onCreate inflates the
 * settings layout into drawerLayout, finds the rows by id, shows the stored notification badge and
 * makes each row open its screen. getUserDetails fetches the profile to fill the name, the picture
 * and the notification toggle. Tapping the toggle calls getUpdateNotify, which calls
 * getUserDetails again on success, so the toggle then shows what the server returned. Both
 * requests show a loading dialog and do nothing at all when offline.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.UserProfileResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetActivity extends BaseActivty {

    ConstraintLayout con_refund, con_terms, con_faqs, con_privacy, con_about, con_chnage_lan, con_chnage, con_pass;
    ImageView img_dr, img_notify;
    ToggleButton tog_on;

    private TextView tv_noticount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the view gets its layout params from the addView call
        // below.
        View contentView = inflater.inflate(R.layout.activty_settings, null, false);
        // Index 0 makes this the drawer layout's first child. DrawerLayout treats its first child
        // as the main content and draws the drawer panel above it.
        drawerLayout.addView(contentView, 0);

        img_dr = findViewById(R.id.img_dr);
        con_chnage_lan = findViewById(R.id.con_chnage_lan);
        con_terms = findViewById(R.id.con_terms);
        con_privacy = findViewById(R.id.con_privacy);
        img_notify = findViewById(R.id.img_notify);
        con_faqs = findViewById(R.id.con_faqs);
        con_about = findViewById(R.id.con_about);
        tog_on = findViewById(R.id.tog_on);

        con_chnage = findViewById(R.id.con_chnage);
        // This row is bound to the con_chnage11 id and, like con_chnage, opens
        // ChangePasswordActivity.
        con_pass = findViewById(R.id.con_chnage11);


        tv_noticount = findViewById(R.id.tv_noticount);
        con_refund = findViewById(R.id.con_refund);



        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


        String badge = SharedPreferenceWriter.getInstance(this).
                getString("badge");

        // Any non-empty stored badge shows the counter, "0" included; only an empty string hides
        // it.
        if (badge.length() > 0) {
            tv_noticount.setVisibility(View.VISIBLE);
            tv_noticount.setText(badge);
        } else {
            tv_noticount.setVisibility(View.GONE);
            tv_noticount.setText(badge);
        }

        img_dr.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.START));

        con_chnage_lan.setOnClickListener(v -> startActivity(new Intent(SetActivity.this, ChangeLanActivty.class)));

        img_notify.setOnClickListener(v -> startActivity(new Intent(SetActivity.this, NotificationActivty.class)));

        con_about.setOnClickListener(v -> startActivity(new Intent(SetActivity.this, AboutUsActivty.class)));

        con_faqs.setOnClickListener(v -> startActivity(new Intent(SetActivity.this, FaqActivty.class)));

        con_privacy.setOnClickListener(v -> startActivity(new Intent(SetActivity.this, PrivacyPolicyActivty.class)));

        con_terms.setOnClickListener(v -> startActivity(new Intent(SetActivity.this, TermConditionActivty.class)));

        con_pass.setOnClickListener(v -> startActivity(new Intent(SetActivity.this, ChangePasswordActivity.class)));

        con_chnage.setOnClickListener(v -> startActivity(new Intent(SetActivity.this, ChangePasswordActivity.class)));
        con_refund.setOnClickListener(v -> startActivity(new Intent(SetActivity.this, RefundPolicyActivty.class)));


        // isChecked is read after the click has already flipped the state. Going from off to on
        // therefore sends "on", and going from on to off sends "off".
        tog_on.setOnClickListener(v -> {
            if (tog_on.isChecked()) {
                getUpdateNotify("on");
            } else {
                getUpdateNotify("off");
            }
        });

        // Runs last so that every view above is already found before the asynchronous reply fills
        // them.
        getUserDetails();
    }


    /**
     * Sends the stored language and token. When the reply is an HTTP success with status
     * "SUCCESS", it sets the name, the toggle and, if the image URL is non-null, loads the picture
     * with Glide. Other outcomes only close the dialog.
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
                                // The dialog closes as soon as any 2xx reply arrives, so the later
                                // dismiss in the non-SUCCESS branch repeats it.
                                dialog.dismissLoadingDialog();
                                UserProfileResponse userProfileResponse = response.body();
                                Log.d("resposne", userProfileResponse.toString());
                                if (userProfileResponse.getStatus().equals("SUCCESS")) {
                                    tv_names.setText(userProfileResponse.getUserprofile().getName());

                                    // Only the exact value "off" unchecks the toggle. "on" or any
                                    // other value, such as "ON", leaves it checked.
                                    if (userProfileResponse.getUserprofile().getNotification_status().equals("off")) {
                                        // setChecked does not fire the toggle's click listener, so
                                        // syncing from the server does not send another update.
                                        tog_on.setChecked(false);
                                    } else {
                                        tog_on.setChecked(true);
                                    }
                                    if (userProfileResponse.getUserprofile().getImage() != null) {
                                        Glide.with(SetActivity.this).load(userProfileResponse.getUserprofile().
                                                getImage()).into(img_srcs);
                                    }

                                } else {
                                    dialog.dismissLoadingDialog();
                                }

                            } else {
                                dialog.dismissLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                            dialog.dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Sends the token and "on" or "off". On "SUCCESS" it reloads the profile through
     * getUserDetails, which opens a second loading dialog of its own. Any other status shows
     * "faill" followed by the returned notification status, or by nothing when the profile is
     * null.
     */
    private void getUpdateNotify(String status) {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");

        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().updateSatusNotify(token, status).
                    enqueue(new Callback<UserProfileResponse>() {
                        @Override
                        public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();
                                UserProfileResponse userProfileResponse = response.body();
                                Log.d("resposne", userProfileResponse.toString());
                                if (userProfileResponse.getStatus().equals("SUCCESS")) {
                                    dialog.dismissLoadingDialog();
                                    getUserDetails();

                                } else {
                                    Toast.makeText(SetActivity.this, "faill" +
                                            (userProfileResponse.getUserprofile() != null ? userProfileResponse.getUserprofile().getNotification_status() : ""), Toast.LENGTH_SHORT).show();
                                    dialog.dismissLoadingDialog();
                                }

                            } else {
                                dialog.dismissLoadingDialog();
                                // On an HTTP error the toggle goes back to where it was before the
                                // tap. For example, a failed "off" request sets it checked again,
                                // and a failed "on" request sets it unchecked.
                                tog_on.setChecked(status.equals("off"));
                            }
                        }

                        // On a network failure the toggle keeps the state the user gave it, even
                        // though the server was not updated.
                        @Override
                        public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                            dialog.dismissLoadingDialog();
                        }
                    });
        }
    }


}
