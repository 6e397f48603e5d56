// Stand-in for Sinch's PushConfiguration (Sinch Android RTC SDK): not served here; calling is a vendor service that can't be reached.
// Which push sender and device token calls would be announced through.
package com.sinch.android.rtc;

public class PushConfiguration {

    final String senderId;
    final String registrationToken;

    private PushConfiguration(Builder builder) {
        senderId = builder.senderId;
        registrationToken = builder.registrationToken;
    }

    public static Builder fcmPushConfigurationBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String senderId;
        private String registrationToken;

        public Builder senderID(String senderId) {
            this.senderId = senderId;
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
