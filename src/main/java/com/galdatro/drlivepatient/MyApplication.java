/*
 * At process start, before any activity runs, initialises the SalesIQ SDK with an app key and an
 * access key. It then hides the launcher button and the embedded chat component, logging any
 * ClassNotFoundException.
 */
package com.galdatro.drlivepatient;

import android.app.Application;

import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.salesiqembed.ZohoSalesIQ;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        String appKey = "YOUR_ZOHO_APP_KEY";
        String accessKey = "YOUR_ZOHO_ACCESS_KEY";
        ZohoSalesIQ.init(MyApplication.this, appKey , accessKey);
        ZohoSalesIQ.showLauncher(false);


        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
