/*
 * Shows the help and support screen inside the drawer layout that the base activity provides. The
 * screen has a notification badge, a link to the pre-chat form, and a collapsible pair of call and
 * email rows. The layout is inflated with no parent and inserted into the drawer, and every click
 * handler is wired in onCreate against views found in that inflated tree. The embedded chat
 * component is hidden here, and the menu button opens or closes the side drawer.
 */
package com.galdatro.drlivepatient;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

public class HelpSupportActivty extends BaseActivty {

    ImageView img_up,img_notify,img_dr;

    ConstraintLayout con_chnage;
    ConstraintLayout con_email;
    ConstraintLayout con_calls;

    private TextView tv_noticount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent so it can be added to drawerLayout below. The views are
        // looked up in contentView because it is not attached to the window at this point.
        View contentView = inflater.inflate(R.layout.activty_help_support, null, false);

        img_up = contentView.findViewById(R.id.img_up);
        img_notify = contentView.findViewById(R.id.img_notify);
        con_chnage = contentView.findViewById(R.id.con_chnage);
        con_email = contentView.findViewById(R.id.con_email);
        con_calls = contentView.findViewById(R.id.con_calls);

        img_dr = contentView.findViewById(R.id.img_dr);
        tv_noticount = contentView.findViewById(R.id.tv_noticount);
        // Index 0 makes this the drawer layout's first child, which is the position DrawerLayout
        // treats as main content, with the side panel drawn above it.
        drawerLayout.addView(contentView, 0);

        try {
            // Hides the embedded chat component on this screen. The call is declared to throw
            // ClassNotFoundException, which is only logged.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // The stored badge value decides the bell counter: "0" hides it, any other non-empty value
        // such as "3" is shown as its text, and an empty value also hides it.
        String myval =SharedPreferenceWriter.getInstance(this).getString("badge");
        if (myval.equalsIgnoreCase("0")){
            tv_noticount.setVisibility(View.GONE);
        }else if (myval.length()>0) {
            tv_noticount.setVisibility(View.VISIBLE);
            tv_noticount.setText(myval);
        }else {
            tv_noticount.setVisibility(View.GONE);
            tv_noticount.setText(myval);
        }


        img_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelpSupportActivty.this, NotificationActivty.class));
            }
        });

        con_chnage.setOnClickListener(v->{
            startActivity(new Intent(HelpSupportActivty.this, PrechatFormActivity.class));
        });

        // Shows or hides both contact rows together, using only con_calls's visibility as the
        // current state. Collapsing switches the arrow to ic_drop_up, and expanding switches it to
        // ic_downs.
        img_up.setOnClickListener(v->{
            if (con_calls.getVisibility()==View.VISIBLE){
                con_calls.setVisibility(View.GONE);
                con_email.setVisibility(View.GONE);
                img_up.setImageDrawable(DialogPopup.context.getResources().getDrawable(R.drawable.ic_drop_up));
            }else {
                img_up.setImageDrawable(DialogPopup.context.getResources().getDrawable(R.drawable.ic_downs));
                con_calls.setVisibility(View.VISIBLE);
                con_email.setVisibility(View.VISIBLE);
            }
        });

        con_calls.setOnClickListener(v->{
            // ACTION_DIAL only opens the dialer with the number filled in. The user still has to
            // place the call, so no call permission is needed. A device with no dialer ignores the tap.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+15550100000", null));
            try {
                startActivity(callIntent);
            } catch (ActivityNotFoundException ignored) {
            }
        });

        con_email.setOnClickListener(v->{
            // ACTION_SENDTO with a mailto URI offers only apps that handle mail addresses. The
            // subject and body extras are prefilled text the user can edit before sending.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto","help@helpdesk.example", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        });

        img_dr.setOnClickListener(v->{
            checkDrawerOpen();
        });

    }

    /**
     * Overrides the base activity's drawer toggle so one menu button works both ways: the
     * start-side drawer closes if it is open and opens otherwise.
     */
    @Override
    public void checkDrawerOpen() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }
}
