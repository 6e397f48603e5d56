// Stand-in for Sinch's SinchClient (Sinch Android RTC SDK): not served here; calling is a vendor service
// that can't be reached. The calling client of one user; see DefaultSinchClient.
package com.sinch.android.rtc;

import android.content.Context;

import java.io.IOException;

public interface SinchClient {

    static Builder builder() {
        return new Builder();
    }

    class Builder {

        private String userId;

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

        public Builder environmentHost(String environmentHost) {
            return this;
        }

        /** Declares IOException as the callers expect; this stand-in opens nothing that could fail. */
        public SinchClient build() throws IOException {
            return new DefaultSinchClient(userId, null);
        }
    }
}
