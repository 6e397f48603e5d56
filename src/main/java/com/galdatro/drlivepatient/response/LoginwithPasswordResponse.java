/*
 * Same shape as LoginwithOTPResponse, except that the nested key is "loginwithpassword", all in
 * lower case, and the id key is "user_id". Gson matches keys by exact case, so a
 * "loginWithPassword" key in the JSON would leave the nested object null.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginwithPasswordResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("loginwithpassword")
    @Expose
    private Loginwithpassword loginwithpassword;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Loginwithpassword getLoginwithpassword() {
        return loginwithpassword;
    }

    public static class Loginwithpassword {

        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("token")
        @Expose
        private String token;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

    }

}
