package com.galdatro.drlivepatient;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

/**
 * Shows the FAQ page in a WebView, with the Zoho chat widget hidden on this screen. The page sits
 * beside the other static pages of MyAppConstants (about-us, privacy, terms, contact).
 */
public class FaqActivty extends AppCompatActivity {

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
        web_view.loadUrl("https://portal.example/staticContent/faq.html");
    }
}
