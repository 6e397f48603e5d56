package com.galdatro.drlivepatient;

import android.os.Handler;
import android.os.Looper;

import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCommerzInitialization;
import com.sslwireless.sslcommerzlibrary.model.response.SSLCTransactionInfoModel;
import com.sslwireless.sslcommerzlibrary.view.singleton.IntegrateSSLCommerz;
import com.sslwireless.sslcommerzlibrary.viewmodel.listener.SSLCTransactionResponseListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Tests only: a gateway that pays. A test that needs a paid payment enables it with
 * {@code @Config(shadows = PaidSSLCommerz.class)}; transactionSuccess then gets the amount, currency and
 * transaction id that were asked for. The billing stand-in itself always answers unpaid.
 */
@Implements(IntegrateSSLCommerz.class)
public class PaidSSLCommerz {
    @RealObject
    private IntegrateSSLCommerz real;
    private SSLCommerzInitialization payment;

    @Implementation
    protected IntegrateSSLCommerz addSSLCommerzInitialization(SSLCommerzInitialization initialization) {
        payment = initialization;
        return real;
    }

    @Implementation
    protected void buildApiCall(SSLCTransactionResponseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.transactionSuccess(new SSLCTransactionInfoModel(
                payment.getTransactionId(), payment.getAmount(), payment.getCurrency(), "TEST-CARD")));
    }
}
