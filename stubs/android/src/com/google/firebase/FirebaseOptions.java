// Stand-in for Firebase's FirebaseOptions (firebase-common): not served here; Firebase is a Google
// service that can't be reached. Like the library, it reads the project's settings from the app's
// string resources (gcm_defaultSenderId); an app without them has no sender id.
package com.google.firebase;

import android.content.Context;

public class FirebaseOptions {

    private final String gcmSenderId;

    FirebaseOptions(Context context) {
        int id = context.getResources().getIdentifier("gcm_defaultSenderId", "string", context.getPackageName());
        gcmSenderId = id == 0 ? null : context.getString(id);
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }
}
