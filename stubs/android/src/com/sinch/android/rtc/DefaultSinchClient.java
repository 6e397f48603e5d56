// Stand-in for the Sinch Android RTC SDK's client behind SinchClient and UserController: not served here;
// calling is a vendor service that can't be reached. One object is both (the app casts a built SinchClient
// to UserController). registerUser asks for credentials (onCredentialsRequired); a registration token
// shaped like a JWT registers the user (onUserRegistered), then the push token from the push configuration
// is registered (onPushTokenRegistered), or that step fails when there is none. Callbacks run on the main
// thread.
package com.sinch.android.rtc;

import android.os.Handler;
import android.os.Looper;

class DefaultSinchClient implements SinchClient, UserController {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String userId;
    private final PushConfiguration pushConfiguration;

    DefaultSinchClient(String userId, PushConfiguration pushConfiguration) {
        this.userId = userId;
        this.pushConfiguration = pushConfiguration;
    }

    @Override
    public void registerUser(UserRegistrationCallback userCallback, PushTokenRegistrationCallback pushCallback) {
        handler.post(() -> userCallback.onCredentialsRequired(new ClientRegistration(this, userCallback, pushCallback)));
    }

    void register(String jwt, UserRegistrationCallback userCallback, PushTokenRegistrationCallback pushCallback) {
        handler.post(() -> {
            if (jwt == null || jwt.split("\\.").length != 3) {
                userCallback.onUserRegistrationFailed(new SinchError("Invalid registration token for user " + userId));
                return;
            }
            userCallback.onUserRegistered();
            if (pushConfiguration != null && pushConfiguration.registrationToken != null
                    && !pushConfiguration.registrationToken.isEmpty()) {
                pushCallback.onPushTokenRegistered();
            } else {
                pushCallback.onPushTokenRegistrationFailed(new SinchError("No push token to register"));
            }
        });
    }
}
