/*
 * Gson wrapper that pairs a status string with one Paymentinfo read from the "paymentinfo" key.
 * getPaymentinfo returns null when the reply omits that key.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentinfoRespnse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("paymentinfo")
    @Expose
    private Paymentinfo paymentinfo;

    public Paymentinfo getPaymentinfo() {
        return paymentinfo;
    }

    public void setPaymentinfo(Paymentinfo paymentinfo) {
        this.paymentinfo = paymentinfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
