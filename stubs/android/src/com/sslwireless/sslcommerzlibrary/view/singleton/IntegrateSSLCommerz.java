// Stand-in for SSLCommerz's IntegrateSSLCommerz (SSLCommerz Android SDK): not served here; billing is a
// payment service that can't be reached. Every payment ends unpaid: the listener's transactionFail is
// called on the main thread. Only a test may switch it to paid (setPaid), and then transactionSuccess
// gets a record of the amount, currency and transaction id that were asked for.
package com.sslwireless.sslcommerzlibrary.view.singleton;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCommerzInitialization;
import com.sslwireless.sslcommerzlibrary.model.response.SSLCTransactionInfoModel;
import com.sslwireless.sslcommerzlibrary.viewmodel.listener.SSLCTransactionResponseListener;

public class IntegrateSSLCommerz {

    /** The card type a paid test payment reports. */
    public static final String TEST_CARD_TYPE = "TEST-CARD";

    private static volatile boolean paid;

    private SSLCommerzInitialization initialization;

    private IntegrateSSLCommerz() {
    }

    public static IntegrateSSLCommerz getInstance(Context context) {
        return new IntegrateSSLCommerz();
    }

    /** Test switch only: true makes every payment succeed; the default, false, leaves every payment unpaid. */
    public static void setPaid(boolean paid) {
        IntegrateSSLCommerz.paid = paid;
    }

    public IntegrateSSLCommerz addSSLCommerzInitialization(SSLCommerzInitialization initialization) {
        this.initialization = initialization;
        return this;
    }

    public void buildApiCall(SSLCTransactionResponseListener listener) {
        SSLCommerzInitialization payment = initialization;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                listener.transactionSuccess(new SSLCTransactionInfoModel(payment.getTransactionId(),
                        payment.getAmount(), payment.getCurrency(), TEST_CARD_TYPE));
            } else {
                listener.transactionFail("Payment not completed");
            }
        });
    }
}
