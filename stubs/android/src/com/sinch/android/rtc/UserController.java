// Stand-in for Sinch's UserController (Sinch Android RTC SDK): not served here; calling is a vendor service
// that can't be reached. Registers a user (and the push token) with the calling service; see
// DefaultSinchClient.
package com.sinch.android.rtc;

import android.content.Context;

public interface UserController {

    static Builder builder() {
        return new Builder();
    }

    void registerUser(UserRegistrationCallback userRegistrationCallback,
                      PushTokenRegistrationCallback pushTokenRegistrationCallback);

    class Builder {

        private String userId;
        private PushConfiguration pushConfiguration;

        /** The service has no address here: the context, key and host are not needed. */
        public Builder context(Context context) {
            return this;
        }

        public Builder applicationKey(String applicationKey) {
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder pushConfiguration(PushConfiguration pushConfiguration) {
            this.pushConfiguration = pushConfiguration;
            return this;
        }

        public Builder environmentHost(String environmentHost) {
            return this;
        }

        public UserController build() {
            return new DefaultSinchClient(userId, pushConfiguration);
        }
    }
}
