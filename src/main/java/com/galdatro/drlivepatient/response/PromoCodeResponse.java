/*
 * Gson model for a promo code reply with three strings, "amount", "checkpromocode" and "status",
 * each stored as sent.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCodeResponse {
    /**
     * The amount is text: a JSON number such as 100 becomes "100". Callers must parse it before
     * applying a discount and must handle null.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("checkpromocode")
    @Expose
    private String checkpromocode;
    @SerializedName("status")
    @Expose
    private String status;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCheckpromocode() {
        return checkpromocode;
    }

    public void setCheckpromocode(String checkpromocode) {
        this.checkpromocode = checkpromocode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
