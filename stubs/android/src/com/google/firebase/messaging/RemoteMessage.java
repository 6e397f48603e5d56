// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging): not served here; push
// messaging is a Google service that can't be reached. A push message is its data: key/value pairs.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
