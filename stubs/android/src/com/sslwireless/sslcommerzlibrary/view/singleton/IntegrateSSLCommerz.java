// Stand-in for SSLCommerz's IntegrateSSLCommerz (SSLCommerz Android SDK): not served here; billing is a
// payment service that can't be reached. Every payment ends unpaid: the listener's transactionFail is
// called on the main thread.
package com.sslwireless.sslcommerzlibrary.view.singleton;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCommerzInitialization;
import com.sslwireless.sslcommerzlibrary.viewmodel.listener.SSLCTransactionResponseListener;

public class IntegrateSSLCommerz {

    private IntegrateSSLCommerz() {
    }

    public static IntegrateSSLCommerz getInstance(Context context) {
        return new IntegrateSSLCommerz();
    }

    public IntegrateSSLCommerz addSSLCommerzInitialization(SSLCommerzInitialization initialization) {
        return this;
    }

    public void buildApiCall(SSLCTransactionResponseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.transactionFail("Payment not completed"));
    }
}
