// Stand-in for Sinch's PushTokenRegistrationCallback (Sinch Android RTC SDK): not served here; calling is a
// vendor service that can't be reached.
package com.sinch.android.rtc;

public interface PushTokenRegistrationCallback {

    void onPushTokenRegistered();

    void onPushTokenRegistrationFailed(SinchError sinchError);
}
