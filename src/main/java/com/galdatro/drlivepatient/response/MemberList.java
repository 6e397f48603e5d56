/*
 * Reply holding status and the "memberlist" array. The list stays null when the key is absent or
 * JSON null, and is an empty ArrayList for an empty JSON array.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MemberList {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("memberlist")
    @Expose
    private ArrayList<Member> memberlist = null;

    public String getStatus() {
        return status;
    }

    public ArrayList<Member> getMemberlist() {
        return memberlist;
    }

}
