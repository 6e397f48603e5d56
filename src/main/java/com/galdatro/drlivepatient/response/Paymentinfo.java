/*
 * Gson model for one booking's payment details. It holds booking, doctor and user ids and names,
 * the booking type and reason, the fee with its promo, corporate and plan discounts, the final
 * amount, and a separate pay_for and pay_amount pair. Every value, including rating, experience
 * and money, is held as a String and passed through unchanged by its getter and setter.
 * PaymentinfoRespnse wraps one instance under the "paymentinfo" key, and nothing in the class
 * computes or validates any field.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paymentinfo {


    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    @SerializedName("doctor_id")
    @Expose
    private String doctorId;
    @SerializedName("doctor_name")
    @Expose
    private String doctorName;
    /**
     * The rating is text, so sorting or comparing ratings needs parsing first; Gson turns a JSON
     * number such as 4.5 into "4.5".
     */
    @SerializedName("doctor_rating")
    @Expose
    private String doctorRating;
    @SerializedName("speciality")
    @Expose
    private String speciality;
    /**
     * Experience comes as two separate strings, years and months. Combining them, for example "3"
     * and "6" into three years and six months, is up to the caller.
     */
    @SerializedName("exp_year")
    @Expose
    private String expYear;
    @SerializedName("exp_month")
    @Expose
    private String expMonth;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("booking_type")
    @Expose
    private String bookingType;
    @SerializedName("reason")
    @Expose
    private String reason;
    /**
     * No code here relates fees and the three discount strings that follow to finalAmount. A
     * caller computing a total must parse each one and treat null as absent.
     */
    @SerializedName("fees")
    @Expose
    private String fees;
    @SerializedName("promo_discount_amount")
    @Expose
    private String promoDiscountAmount;
    @SerializedName("corporate_discount_amount")
    @Expose
    private String corporateDiscountAmount;
    @SerializedName("plan_discount_amount")
    @Expose
    private String planDiscountAmount;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("final_amount")
    @Expose
    private String finalAmount;
    @SerializedName("clinic_name")
    @Expose
    private String clinicName;
    /**
     * pay_for and pay_amount keep their JSON spelling as Java names, which gives getters
     * getPay_for and getPay_amount; the annotations, not the names, fix the keys.
     */
    @SerializedName("pay_for")
    @Expose
    private String pay_for;
    /**
     * Kept apart from finalAmount: both are copied from the reply as sent, and no code here ties
     * one to the other.
     */
    @SerializedName("pay_amount")
    @Expose
    private String pay_amount;


    /**
     * The accessors below are plain field reads and writes with no checks, so passing null to a
     * setter simply stores null.
     */
    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getExpYear() {
        return expYear;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Placed after getUserId rather than with the doctor accessors. It returns the raw rating text
     * set by Gson or by setDoctorRating.
     */
    public String getDoctorRating() {
        return doctorRating;
    }

    public void setDoctorRating(String doctorRating) {
        this.doctorRating = doctorRating;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getPromoDiscountAmount() {
        return promoDiscountAmount;
    }

    public void setPromoDiscountAmount(String promoDiscountAmount) {
        this.promoDiscountAmount = promoDiscountAmount;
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

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getPay_for() {
        return pay_for;
    }

    public void setPay_for(String pay_for) {
        this.pay_for = pay_for;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }
}
