// Stand-in for Sinch's SinchError (Sinch Android RTC SDK): not served here; calling is a vendor service
// that can't be reached. Why a registration or a start failed.
package com.sinch.android.rtc;

public class SinchError {

    private final String message;

    SinchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "SinchError: " + message;
    }
}
