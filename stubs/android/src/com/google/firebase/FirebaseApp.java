// Stand-in for Firebase's FirebaseApp (firebase-common): not served here; Firebase is a Google service
// that can't be reached. It stands in for the library's start-up as well: the first use of Firebase in
// the app's process sets up the app and starts messaging (FirebaseMessaging), which hands a new install
// its device token, as the library does at start through its own init provider.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context context;
    private final FirebaseOptions options;

    private FirebaseApp(Context context) {
        this.context = context;
        this.options = new FirebaseOptions(context);
    }

    /**
     * The default app of the running application. One app per application object: a test host may
     * start several applications in one process.
     */
    public static FirebaseApp getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseApp(application);
            FirebaseMessaging.getInstance();
        }
        return instance;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    public Context getApplicationContext() {
        return context;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to start Firebase with", e);
        }
    }
}
