/*
 * Callback that reports a click with an image URL and the id of its booking.
 */
package com.galdatro.drlivepatient.callback;

public interface ClickCallback {

    public void onClick(String imgUrl,String bookingId);

}
