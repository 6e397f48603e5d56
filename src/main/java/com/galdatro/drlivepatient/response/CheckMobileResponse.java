/*
 * Has no setters or annotations, so only Gson reflection or code in this class assigns message and
 * status.
 */
package com.galdatro.drlivepatient.response;

public class CheckMobileResponse {

    private String message;
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
