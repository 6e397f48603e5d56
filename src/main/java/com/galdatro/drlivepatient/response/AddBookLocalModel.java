/*
 * Holds the values of one booking as plain strings. Each field is tied by @SerializedName to a
 * snake_case JSON key that Gson reads and writes. Callers fill the model through one setter per
 * field and read it back through the matching getters. Nothing here validates, parses or links the
 * values, so ids, day and time, coordinates and money amounts all go in and come out as text.
 * toString renders every field in declaration order.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-arg constructor leaves every field null until a
 * setter or Gson assigns it.
 */
public class AddBookLocalModel {

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Ids are held as String, and Gson's string handling accepts a JSON number here and stores its
     * text, so doctor_id 12 in JSON becomes "12".
     */
    @SerializedName("doctor_id")
    @Expose
    private String doctor_id;

    @SerializedName("booking_type")
    @Expose
    private String booking_type;

    @SerializedName("clinic_id")
    @Expose
    private String clinic_id;

    /**
     * day and time are kept as free text; no date or time format is checked or normalised anywhere
     * in this class.
     */
    @SerializedName("day")
    @Expose
    private String day;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("member_id")
    @Expose
    private String member_id;

    @SerializedName("reason")
    @Expose
    private String reason;

    @SerializedName("promocode")
    @Expose
    private String promocode;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * latitude and longitude are strings, so any numeric use needs parsing first, for example
     * Double.parseDouble("28.6"). A null value makes that call throw a NullPointerException, and
     * text that is not a number makes it throw a NumberFormatException.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("booking_for")
    @Expose
    private String booking_for;

    /**
     * The money fields, fees through doctor_amount, are independent strings. No arithmetic happens
     * here, so final_amount or pay_amount is exactly what was set and is never recomputed from
     * fees and the three discount amounts.
     */
    @SerializedName("fees")
    @Expose
    private String fees;

    @SerializedName("corporate_discount_amount")
    @Expose
    private String corporate_discount_amount;

    @SerializedName("plan_discount_amount")
    @Expose
    private String plan_discount_amount;

    @SerializedName("plan_name")
    @Expose
    private String plan_name;

    @SerializedName("promo_discount_amount")
    @Expose
    private String promo_discount_amount;

    @SerializedName("final_amount")
    @Expose
    private String final_amount;

    /**
     * pay_for is stored apart from pay_amount; nothing in this class ties the two together or
     * requires both to be set.
     */
    @SerializedName("pay_for")
    @Expose
    private String pay_for;

    @SerializedName("pay_amount")
    @Expose
    private String pay_amount;

    @SerializedName("admin_commission")
    @Expose
    private String admin_commission;

    @SerializedName("doctor_amount")
    @Expose
    private String doctor_amount;

    /**
     * language_type is the last mapped key; it follows the same String and null-by-default rules
     * as the fields above.
     */
    @SerializedName("language_type")
    @Expose
    private String language_type;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getBooking_type() {
        return booking_type;
    }

    public void setBooking_type(String booking_type) {
        this.booking_type = booking_type;
    }

    public String getClinic_id() {
        return clinic_id;
    }

    public void setClinic_id(String clinic_id) {
        this.clinic_id = clinic_id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBooking_for() {
        return booking_for;
    }

    public void setBooking_for(String booking_for) {
        this.booking_for = booking_for;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getCorporate_discount_amount() {
        return corporate_discount_amount;
    }

    public void setCorporate_discount_amount(String corporate_discount_amount) {
        this.corporate_discount_amount = corporate_discount_amount;
    }

    public String getPlan_discount_amount() {
        return plan_discount_amount;
    }

    public void setPlan_discount_amount(String plan_discount_amount) {
        this.plan_discount_amount = plan_discount_amount;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getPromo_discount_amount() {
        return promo_discount_amount;
    }

    public void setPromo_discount_amount(String promo_discount_amount) {
        this.promo_discount_amount = promo_discount_amount;
    }

    public String getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(String final_amount) {
        this.final_amount = final_amount;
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

    public String getLanguage_type() {
        return language_type;
    }

    public void setLanguage_type(String language_type) {
        this.language_type = language_type;
    }

    /**
     * Each value is wrapped in single quotes, and unset fields print as the text null. For
     * example, a model with only doctor_id set to "12" begins AddBookLocalModel{token='null',
     * doctor_id='12', booking_type='null'.
     */
    @Override
    public String toString() {
        return "AddBookLocalModel{" +
                "token='" + token + '\'' +
                ", doctor_id='" + doctor_id + '\'' +
                ", booking_type='" + booking_type + '\'' +
                ", clinic_id='" + clinic_id + '\'' +
                ", day='" + day + '\'' +
                ", time='" + time + '\'' +
                ", member_id='" + member_id + '\'' +
                ", reason='" + reason + '\'' +
                ", promocode='" + promocode + '\'' +
                ", address='" + address + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", booking_for='" + booking_for + '\'' +
                ", fees='" + fees + '\'' +
                ", corporate_discount_amount='" + corporate_discount_amount + '\'' +
                ", plan_discount_amount='" + plan_discount_amount + '\'' +
                ", plan_name='" + plan_name + '\'' +
                ", promo_discount_amount='" + promo_discount_amount + '\'' +
                ", final_amount='" + final_amount + '\'' +
                ", pay_for='" + pay_for + '\'' +
                ", pay_amount='" + pay_amount + '\'' +
                ", admin_commission='" + admin_commission + '\'' +
                ", doctor_amount='" + doctor_amount + '\'' +
                ", language_type='" + language_type + '\'' +
                '}';
    }
}
