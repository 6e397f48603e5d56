// Stand-in for Sinch's UserRegistrationCallback (Sinch Android RTC SDK): not served here; calling is a
// vendor service that can't be reached.
package com.sinch.android.rtc;

public interface UserRegistrationCallback {

    void onCredentialsRequired(ClientRegistration clientRegistration);

    void onUserRegistered();

    void onUserRegistrationFailed(SinchError sinchError);
}
