/*
 * Gson model for a booking payment reply: a status string plus one nested BookingInfo object under
 * "booking_info". Gson fills every id and amount in BookingInfo as a String by its JSON key. No
 * field is computed or checked here, so any arithmetic on the fees, discounts and totals is left
 * to callers, which must parse the strings themselves.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentInfoNewResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply lacks "booking_info", so callers must check getBookingInfo before
     * reading its fields.
     */
    @SerializedName("booking_info")
    @Expose
    private BookingInfo bookingInfo;

    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public void setBookingInfo(BookingInfo bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static, so it can be created on its own without an enclosing PaymentInfoNewResponse
     * instance.
     */
    public static class BookingInfo {

        @SerializedName("doctor_id")
        @Expose
        private String doctorId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("booking_type")
        @Expose
        private String bookingType;
        /**
         * Amounts arrive as strings: Gson reads a JSON number such as 500 as the text "500".
         * Callers must parse before adding or subtracting, and must handle null or non-numeric
         * text.
         */
        @SerializedName("fees")
        @Expose
        private String fees;
        @SerializedName("corporate_discount_amount")
        @Expose
        private String corporateDiscountAmount;
        @SerializedName("plan_discount_amount")
        @Expose
        private String planDiscountAmount;
        @SerializedName("plan_name")
        @Expose
        private String planName;
        @SerializedName("promo_discount_amount")
        @Expose
        private String promoDiscountAmount;
        /**
         * Stored exactly as sent; nothing here derives it from fees and the discount fields, so a
         * caller that shows both cannot assume they agree.
         */
        @SerializedName("final_amount")
        @Expose
        private String finalAmount;
        /**
         * These two keys are camelCase while the others use underscores. Gson matches keys
         * case-sensitively, so each annotation value must match the reply exactly.
         */
        @SerializedName("payTotal")
        @Expose
        private String payTotal;
        @SerializedName("payBookingFees")
        @Expose
        private String payBookingFees;

        /**
         * These three fields keep underscore names, which gives getters such as
         * getAdmin_commission. Renaming them in Java leaves the JSON key unchanged, because the
         * annotation fixes it.
         */
        @SerializedName("admin_commission")
        @Expose
        private String admin_commission;

        @SerializedName("doctor_amount")
        @Expose
        private String doctor_amount;

        /**
         * Arrives as a string like the other ids, and is null when the reply has no "plan_id".
         */
        @SerializedName("plan_id")
        @Expose
        private String plan_id;

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBookingType() {
            return bookingType;
        }

        public void setBookingType(String bookingType) {
            this.bookingType = bookingType;
        }

        public String getFees() {
            return fees;
        }

        public void setFees(String fees) {
            this.fees = fees;
        }

        public String getCorporateDiscountAmount() {
            return corporateDiscountAmount;
        }

        public void setCorporateDiscountAmount(String corporateDiscountAmount) {
            this.corporateDiscountAmount = corporateDiscountAmount;
        }

        public String getPlanDiscountAmount() {
            return planDiscountAmount;
        }

        public void setPlanDiscountAmount(String planDiscountAmount) {
            this.planDiscountAmount = planDiscountAmount;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPromoDiscountAmount() {
            return promoDiscountAmount;
        }

        public void setPromoDiscountAmount(String promoDiscountAmount) {
            this.promoDiscountAmount = promoDiscountAmount;
        }

        public String getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(String finalAmount) {
            this.finalAmount = finalAmount;
        }

        public String getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(String payTotal) {
            this.payTotal = payTotal;
        }

        public String getPayBookingFees() {
            return payBookingFees;
        }

        public void setPayBookingFees(String payBookingFees) {
            this.payBookingFees = payBookingFees;
        }

        public String getAdmin_commission() {
            return admin_commission;
        }

        public void setAdmin_commission(String admin_commission) {
            this.admin_commission = admin_commission;
        }

        public String getDoctor_amount() {
            return doctor_amount;
        }

        public void setDoctor_amount(String doctor_amount) {
            this.doctor_amount = doctor_amount;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }
    }
}
