/*
 * Hosts the patient's bookings screen inside the base activity's drawer. Three text tabs each swap
 * a freshly built pending, upcoming or previous fragment into one frame. A tab is shown by pairing
 * a selected* call, which only restyles the three labels, with a dispatchTo* call, which replaces
 * the fragment and records its name in active_fragment. onCreate picks the first tab from the
 * launching intent's extras. onResume then dispatches again, using the from and typeCall values
 * once before clearing them. Back is intercepted so that a second press is needed before the app
 * closes.
 */
package com.galdatro.drlivepatient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.fragment.PendingFragment;
import com.galdatro.drlivepatient.fragment.PreviousFragment;
import com.galdatro.drlivepatient.fragment.UpcomingFragment;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

public class MyBookingsActivty extends BaseActivty {
    /**
     * The three tab labels: tv_about selects pending, tv_exp selects upcoming and tv_feed selects
     * previous. The selected label gets the blue background and white text.
     */
    TextView tv_about, tv_exp, tv_feed;
    private String from;
    /**
     * True for three seconds after a first Back press; a Back press while it is true closes the
     * app.
     */
    private Boolean exit = false;
    /**
     * Name of the last dispatched fragment class, which onResume reads to rebuild the same tab; it
     * stays empty until the first dispatch.
     */
    private String active_fragment="";
    private UpcomingFragment upcomingFragment;
    private PendingFragment pendingFragment;
    private PreviousFragment previousFragment;

    private static final String TAG = "MyBookingsActivty";
    /**
     * typeData extra, matched against localized messages and read only in onCreate.
     */
    private String fromData;
    ImageView img_dr, img_notify;
    private TextView tv_noticount;
    /**
     * type extra; any non-empty value makes the first onResume open the previous tab, after which
     * onResume resets it to "".
     */
    private String typeCall = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and inserted as the drawer layout's first child,
        // so it is drawn beneath later children such as the drawer panel.
        View container = inflater.inflate(R.layout.activty_my_bookings, null,
                false);
        tv_about = container.findViewById(R.id.tv_about);
        tv_exp = container.findViewById(R.id.tv_exp);
        tv_feed = container.findViewById(R.id.tv_feed);
        img_dr = container.findViewById(R.id.img_dr);
        img_notify = container.findViewById(R.id.img_notify);
        tv_noticount = container.findViewById(R.id.tv_noticount);
        drawerLayout.addView(container, 0);
        // The badge is shown only when it holds a non-empty value other than "0". For example "3"
        // shows 3, while "0" or "" hides the label.
        String count= SharedPreferenceWriter.getInstance(MyBookingsActivty.this).getString("badge");
        if (count.equalsIgnoreCase("0")){
            tv_noticount.setVisibility(View.GONE);

        }else if(count.length()>0){
            tv_noticount.setVisibility(View.VISIBLE);

            tv_noticount.setText(count);
        } else{
            tv_noticount.setVisibility(View.GONE);
            tv_noticount.setText(count);
        }



        Intent intent = getIntent();
        from = intent.getStringExtra("from_pendingscreen");
        fromData = intent.getStringExtra("typeData");
        typeCall = intent.getStringExtra("type");
        if (intent != null) {

            // A push notification's push_type takes priority. accepted opens pending, rejected and
            // completed open previous, and chat and video call open upcoming; any other value
            // dispatches nothing here and leaves active_fragment empty.
            if (intent.hasExtra("push_type")) {

                String push_type = intent.getStringExtra("push_type");
                Log.d(TAG, "onCreate:......... TYPE =  " + push_type);

                if (push_type.equalsIgnoreCase("accepted")) {
                    selectedPendingFragment();
                    dispatchToPendingFragment();
                } else if (push_type.equalsIgnoreCase("rejected")) {
                    selectedPreviousFragment();
                    dispatchToPreviosFragment();
                } else if (push_type.equalsIgnoreCase("chat")) {
                    selectedUpcomingFragment();
                    dispatchToUpcomingFragment();
                } else if (push_type.equalsIgnoreCase("video call")) {
                    selectedUpcomingFragment();
                    dispatchToUpcomingFragment();
                } else if (push_type.equalsIgnoreCase("completed")) {
                    selectedPreviousFragment();
                    dispatchToPreviosFragment();
                }
            }else {

                // Without a push type, two dispatches run in turn, and the fromData chain below
                // always dispatches, so its tab is the one left showing. For example, from equal
                // to PaymentGatewayActivty.TAG with no typeData ends onCreate on pending, and
                // onResume then switches to upcoming.
                if (from != null && from.equals(PaymentGatewayActivty.TAG)) {

                    selectedUpcomingFragment();
                    dispatchToUpcomingFragment();
                } else {
                    selectedPendingFragment();
                    dispatchToPendingFragment();
                }


                // typeData is compared case-insensitively with localized message strings, so the
                // mapping follows the current locale's text.
                if (fromData != null && fromData.equalsIgnoreCase(getString(R.string.booking_accepted))){
                    selectedPendingFragment();
                    dispatchToPendingFragment();
                }else if (fromData != null && fromData.equalsIgnoreCase(getString(R.string.session_msg))){
                    selectedUpcomingFragment();
                    dispatchToUpcomingFragment();
                }else if (fromData != null && fromData.equalsIgnoreCase(getString(R.string.cancel_msg))){
                    selectedPreviousFragment();
                    dispatchToPreviosFragment();
                }else {
                    selectedPendingFragment();
                    dispatchToPendingFragment();
                }

            }
        }  else {

            selectedPendingFragment();
            dispatchToPendingFragment();
        }
        try {
            // Hides the live chat widget on this screen; the library call declares
            // ClassNotFoundException, which is only printed.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        tv_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPendingFragment();
                dispatchToPendingFragment();
            }
        });

        img_dr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDrawerOpen();
            }
        });
        img_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyBookingsActivty.this , NotificationActivty.class));
            }
        });
        tv_exp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedUpcomingFragment();
                dispatchToUpcomingFragment();
            }
        });
        tv_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPreviousFragment();
                dispatchToPreviosFragment();
            }
        });

    }

    @Override
    public void checkDrawerOpen() {

        // Called from the img_dr button; it closes the start drawer when it is open and opens it
        // otherwise.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {

        if (exit) {

            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, not just this screen.
            finishAffinity();

        } else {

            // a second press within three seconds closes the app
            Toast.makeText(this, "Press Back again to Exit.",
                    Toast.LENGTH_SHORT).show();
            exit = true;
            // The Handler is created on the main thread during the Back callback, so the reset to
            // false runs on the UI thread after 3 * 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);


        }
    }

    /**
     * Every call builds a new UpcomingFragment instead of reusing the field, replaces whatever is
     * in home_frameLayout and pushes a back-stack entry. Back presses go to onBackPressed here,
     * which does not pop these entries.
     */
    public void dispatchToUpcomingFragment() {

        active_fragment = "UpcomingFragment";
        upcomingFragment = new UpcomingFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.home_frameLayout, upcomingFragment, null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Same replace-and-push sequence as dispatchToUpcomingFragment, for the previous tab.
     */
    public void dispatchToPreviosFragment() {

        active_fragment = "PreviousFragment";
        previousFragment = new PreviousFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.home_frameLayout, previousFragment, null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Same replace-and-push sequence as dispatchToUpcomingFragment, for the pending tab.
     */
    public void dispatchToPendingFragment(){

        active_fragment = "PendingFragment";
        pendingFragment = new PendingFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.home_frameLayout, pendingFragment, null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
    /**
     * onResume also runs right after onCreate, so a first launch dispatches twice. Order: payment
     * origin forces upcoming, then a non-empty type extra forces previous, otherwise the last
     * dispatched tab is rebuilt. The launch values apply to the first resume only. While
     * active_fragment is still "" nothing is dispatched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (from!=null){
            if (from.equals(PaymentGatewayActivty.TAG)) {
                // Restyles the labels inline exactly as selectedUpcomingFragment does.
                tv_exp.setBackgroundResource(R.drawable.bg_blue);
                tv_exp.setTextColor(getResources().getColor(R.color.white));
                tv_about.setTextColor(getResources().getColor(R.color.grey_text));
                tv_about.setBackground(null);
                tv_feed.setTextColor(getResources().getColor(R.color.grey_text));
                tv_feed.setBackground(null);
                dispatchToUpcomingFragment();
            }else
            if (typeCall != null && !typeCall.equalsIgnoreCase("")) {
                selectedPreviousFragment();
                dispatchToPreviosFragment();
            } else {

                // These rebuild branches do not restyle the labels, so the highlight left by the
                // last selected* call stays.
                if (active_fragment.equals("PreviousFragment")) {
                    dispatchToPreviosFragment();


                } else if (active_fragment.equals("UpcomingFragment")) {

                    dispatchToUpcomingFragment();

                } else if (active_fragment.equals("PendingFragment")) {
                    dispatchToPendingFragment();
                }
            }
        }else if (typeCall != null && !typeCall.equalsIgnoreCase("")) {
            selectedPreviousFragment();
            dispatchToPreviosFragment();
        }else {

            if (active_fragment.equals("PreviousFragment")) {
                dispatchToPreviosFragment();


            } else if (active_fragment.equals("UpcomingFragment")) {

                dispatchToUpcomingFragment();

            } else if (active_fragment.equals("PendingFragment")) {
                dispatchToPendingFragment();
            }
        }
        // Clearing both values means every later resume, for instance after returning from
        // NotificationActivty, falls through to rebuilding active_fragment.
        from = null;
        typeCall = "";




    }

    public void getDataFromIntent() {
        Intent intent = getIntent();
        // Re-reads from_pendingscreen from the launching intent, which restores the value onResume
        // clears, so the next resume would apply the payment case again.
        from = intent.getStringExtra("from_pendingscreen");
    }

    /**
     * Only restyles the labels: pending gets bg_blue and white text, and the other two get grey
     * text and no background. Pair it with dispatchToPendingFragment to change the content.
     */
    void selectedPendingFragment() {
        tv_about.setBackgroundResource(R.drawable.bg_blue);
        tv_about.setTextColor(getResources().getColor(R.color.white));
        tv_exp.setTextColor(getResources().getColor(R.color.grey_text));
        tv_exp.setBackground(null);
        tv_feed.setTextColor(getResources().getColor(R.color.grey_text));
        tv_feed.setBackground(null);
    }

    void selectedUpcomingFragment() {
        tv_exp.setBackgroundResource(R.drawable.bg_blue);
        tv_exp.setTextColor(getResources().getColor(R.color.white));
        tv_about.setTextColor(getResources().getColor(R.color.grey_text));
        tv_about.setBackground(null);
        tv_feed.setTextColor(getResources().getColor(R.color.grey_text));
        tv_feed.setBackground(null);
    }

    void selectedPreviousFragment() {
        tv_feed.setBackgroundResource(R.drawable.bg_blue);
        tv_feed.setTextColor(getResources().getColor(R.color.white));
        tv_about.setTextColor(getResources().getColor(R.color.grey_text));
        tv_about.setBackground(null);
        tv_exp.setTextColor(getResources().getColor(R.color.grey_text));
        tv_exp.setBackground(null);
    }
}
