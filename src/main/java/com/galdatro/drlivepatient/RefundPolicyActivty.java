/*
 * Full-screen WebView showing the refund policy page from a fixed address, with the live-chat
 * widget hidden while the screen is created.
 */
package com.galdatro.drlivepatient;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

public class RefundPolicyActivty extends AppCompatActivity {
    @BindView(R.id.web_view) WebView web_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        
        ButterKnife.bind(this);
        // Here the page load starts before the chat is hidden. Both steps still run inside
        // onCreate, before the screen appears.
        web_view.loadUrl("https://clinic-portal.example/api/user/returnpolicy");
        try {
            // ClassNotFoundException is caught and logged, so the page stays loaded even if hiding
            // the chat fails.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }
}
