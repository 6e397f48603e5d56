/*
 * Reply with status and message at the top level, plus a nested "login" object mapped onto Login.
 * Gson builds the Login instance only when that key is present; otherwise getLogin returns null.
 * Callers must check status, or check for null, before reading the user id and token.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("login")
    @Expose
    private Login login;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Login getLogin() {
        return login;
    }

    /**
     * Static nested, so an instance needs no enclosing LoginResponse object.
     */
    public static class Login {

        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("token")
        @Expose
        private String token;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("language_type")
        @Expose
        private String language_type;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLanguage_type() {
            return language_type;
        }

    }

}
