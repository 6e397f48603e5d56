package com.galdatro.drlivepatient;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.galdatro.drlivepatient.utility.MyAppConstants;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

/**
 * Shows the terms and conditions page in a WebView, with the Zoho chat widget hidden on this
 * screen. The other static pages (about us, FAQ) are the same screen with another address.
 */
public class TermConditionActivty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView web_view = findViewById(R.id.web_view);
        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        web_view.loadUrl(pageUrl());
    }

    protected String pageUrl() {
        return MyAppConstants.TERMS_CONDITIONS_URL;
    }
}
