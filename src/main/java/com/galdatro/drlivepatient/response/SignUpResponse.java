/*
 * Without @SerializedName, Gson maps the JSON keys "message" and "status" by field name.
 */
package com.galdatro.drlivepatient.response;

public class SignUpResponse {

    private String message;
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
