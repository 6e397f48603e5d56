/*
 * Maps the deletemember and status keys of a JSON reply to two strings, each null when the reply
 * omits it and returned unchanged by its getter.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteMemberResponse {

    @SerializedName("deletemember")
    @Expose
    private String deletemember;
    @SerializedName("status")
    @Expose
    private String status;

    public String getDeletemember() {
        return deletemember;
    }

    public void setDeletemember(String deletemember) {
        this.deletemember = deletemember;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
