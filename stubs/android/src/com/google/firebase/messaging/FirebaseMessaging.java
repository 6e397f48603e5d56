// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging): not served here; push
// messaging is a Google service that can't be reached. The device token is a random string made once per
// install and kept in this stand-in's own preferences. When it is new, it is handed to the app's
// messaging service (onNewToken), as the library does when an install first gets its token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final FirebaseApp app;
    private final String token;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
        Context context = app.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String stored = preferences.getString("token", null);
        token = stored != null ? stored
                : UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        if (stored == null) {
            preferences.edit().putString("token", token).commit();
            FirebaseMessagingService.deliverNewToken(context, token);
        }
    }

    public static FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
