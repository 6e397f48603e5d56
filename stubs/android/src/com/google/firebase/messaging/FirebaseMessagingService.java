// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging): not served
// here; push messaging is a Google service that can't be reached. The app's service extends it and is
// registered in the manifest for the action com.google.firebase.MESSAGING_EVENT. A new device token
// (from FirebaseMessaging) is handed to that service's onNewToken. No push server reaches this
// device, so onMessageReceived is called only by whoever holds a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs onNewToken on a fresh instance of each messaging service the app registers, attached to
     * the application, the way the library starts the service for a token event.
     */
    static void deliverNewToken(Context context, String token) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            FirebaseMessagingService service;
            try {
                service = (FirebaseMessagingService) Class.forName(info.serviceInfo.name, true, context.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start " + info.serviceInfo.name, e);
            }
            service.attachBaseContext(context);
            service.onCreate();
            service.onNewToken(token);
            service.onDestroy();
        }
    }
}
