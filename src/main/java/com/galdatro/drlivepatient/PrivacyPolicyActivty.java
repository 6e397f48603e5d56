/*
 * Full-screen WebView that loads the privacy policy page from a fixed address after binding the
 * view. The live-chat widget is hidden during onCreate.
 */
package com.galdatro.drlivepatient;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

public class PrivacyPolicyActivty extends AppCompatActivity {
    @BindView(R.id.web_view) WebView web_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        try {
            // setVisibility declares ClassNotFoundException. Catching it means a failure only
            // leaves the chat visible and the page still loads.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        web_view.loadUrl("https://clinic-portal.example/api/user/privacy");

    }
}
