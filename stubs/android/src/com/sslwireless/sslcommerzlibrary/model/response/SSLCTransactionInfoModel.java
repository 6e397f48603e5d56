// Stand-in for SSLCommerz's SSLCTransactionInfoModel (SSLCommerz Android SDK): not served here; billing
// is a payment service that can't be reached. The record of a completed payment.
package com.sslwireless.sslcommerzlibrary.model.response;

public class SSLCTransactionInfoModel {

    private final String tranId;
    private final double amount;
    private final String currency;
    private final String cardType;

    public SSLCTransactionInfoModel(String tranId, double amount, String currency, String cardType) {
        this.tranId = tranId;
        this.amount = amount;
        this.currency = currency;
        this.cardType = cardType;
    }

    public String getTranId() {
        return tranId;
    }

    public String getCardType() {
        return cardType;
    }

    @Override
    public String toString() {
        return "SSLCTransactionInfoModel{tranId=" + tranId + ", amount=" + amount + ", currency=" + currency
                + ", cardType=" + cardType + "}";
    }
}
