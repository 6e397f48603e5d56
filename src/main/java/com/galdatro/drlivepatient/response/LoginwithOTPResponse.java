/*
 * Reply with status, message and, under the "loginWithOtp" key, a nested object holding an id and
 * a token. The nested object is null whenever the reply omits that key, so read status first.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginwithOTPResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("loginWithOtp")
    @Expose
    private LoginWithOtp loginWithOtp;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginWithOtp getLoginWithOtp() {
        return loginWithOtp;
    }

    public static class LoginWithOtp {

        /**
         * Keyed "id", unlike the "user_id" key of the other two login replies.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("token")
        @Expose
        private String token;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

    }

}
