/*
 * Answers whether the device has an active network that is connected; no active network counts as
 * offline, so a false result means there is no connection to try.
 */
package com.galdatro.drlivepatient.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetCheck {

    private final Context context;

    public InternetCheck(Context context) {
        this.context = context;
    }

    public boolean isConnect() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
