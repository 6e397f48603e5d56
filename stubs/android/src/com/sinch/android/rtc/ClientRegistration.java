// Stand-in for Sinch's ClientRegistration (Sinch Android RTC SDK): not served here; calling is a vendor
// service that can't be reached. Handed to onCredentialsRequired; register takes the user's signed
// registration token (a JWT).
package com.sinch.android.rtc;

public class ClientRegistration {

    private final DefaultSinchClient client;
    private final UserRegistrationCallback userCallback;
    private final PushTokenRegistrationCallback pushCallback;

    ClientRegistration(DefaultSinchClient client, UserRegistrationCallback userCallback,
                       PushTokenRegistrationCallback pushCallback) {
        this.client = client;
        this.userCallback = userCallback;
        this.pushCallback = pushCallback;
    }

    public void register(String jwt) {
        client.register(jwt, userCallback, pushCallback);
    }
}
