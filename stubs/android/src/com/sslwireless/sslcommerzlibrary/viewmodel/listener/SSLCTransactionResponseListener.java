// Stand-in for SSLCommerz's SSLCTransactionResponseListener (SSLCommerz Android SDK): not served here;
// billing is a payment service that can't be reached. How a payment attempt ends.
package com.sslwireless.sslcommerzlibrary.viewmodel.listener;

import com.sslwireless.sslcommerzlibrary.model.response.SSLCTransactionInfoModel;

public interface SSLCTransactionResponseListener {

    void transactionSuccess(SSLCTransactionInfoModel transactionInfoModel);

    void transactionFail(String fail);

    void merchantValidationError(String merchantValidationStatus);
}
