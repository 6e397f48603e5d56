/*
 * Callback that PendingFragment implements, whose onPending opens the reject-reason dialog for a
 * booking.
 */
package com.galdatro.drlivepatient.callback;

public interface PendingCallback {

     void onPending(String bookingId);
}
