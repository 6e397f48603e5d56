/*
 * Carries two strings from a JSON reply, bookingstatuschange and status. Gson or the setters
 * assign them, and the getters return them unchanged, null when the key was missing.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingStatus {
    @SerializedName("bookingstatuschange")
    @Expose
    private String bookingstatuschange;
    @SerializedName("status")
    @Expose
    private String status;

    public String getBookingstatuschange() {
        return bookingstatuschange;
    }

    public void setBookingstatuschange(String bookingstatuschange) {
        this.bookingstatuschange = bookingstatuschange;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
