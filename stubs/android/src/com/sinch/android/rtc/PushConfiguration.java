// Stand-in for Sinch's PushConfiguration (Sinch Android RTC SDK): not served here; calling is a vendor
// service that can't be reached. The device token that incoming calls would be announced to.
package com.sinch.android.rtc;

public class PushConfiguration {

    final String registrationToken;

    private PushConfiguration(Builder builder) {
        registrationToken = builder.registrationToken;
    }

    public static Builder fcmPushConfigurationBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String registrationToken;

        /** No push is ever sent here, so the sender is not needed. */
        public Builder senderID(String senderId) {
            return this;
        }

        public Builder registrationToken(String registrationToken) {
            this.registrationToken = registrationToken;
            return this;
        }

        public PushConfiguration build() {
            return new PushConfiguration(this);
        }
    }
}
