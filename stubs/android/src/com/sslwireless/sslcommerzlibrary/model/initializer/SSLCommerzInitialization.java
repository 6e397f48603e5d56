// Stand-in for SSLCommerz's SSLCommerzInitialization (SSLCommerz Android SDK): not served here; billing
// is a payment service that can't be reached. The payment asked for: amount, currency and the merchant's
// transaction id (the store's keys go nowhere).
package com.sslwireless.sslcommerzlibrary.model.initializer;

public class SSLCommerzInitialization {

    private final double amount;
    private final String currency;
    private final String transactionId;

    public SSLCommerzInitialization(String storeId, String storePassword, double amount, String currency,
                                    String transactionId, String productCategory, String sdkType) {
        this.amount = amount;
        this.currency = currency;
        this.transactionId = transactionId;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
