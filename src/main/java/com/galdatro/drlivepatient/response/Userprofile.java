/*
 * Holds one user's profile as Gson reads it from the userprofile key of a profile lookup reply:
 * identity and contact details, three named places each paired with a latitude and longitude, join
 * date, notification flag and three counters. Every field is a String, including age, the totals
 * and the coordinates, so callers must parse values themselves and handle null when a key is
 * absent. Gson binds by serialized name through reflection, so the order in which fields and
 * accessors are declared has no effect on parsing.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.SerializedName;

public class Userprofile {

    /**
     * id is kept as text, so equality checks compare strings, not numeric values.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("gender")
    private String gender;
    /**
     * age arrives as a String; a missing or non-numeric value has to be handled before any
     * arithmetic, since Integer.parseInt throws on null or text such as an empty string.
     */
    @SerializedName("age")
    private String age;
    @SerializedName("mobile")
    private String mobile;
    /**
     * country_code and mobile come from separate keys and are stored apart; nothing here combines
     * them.
     */
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("email")
    private String email;
    /**
     * address_detail is a separate key from address, and both are kept side by side.
     */
    @SerializedName("address_detail")
    private String addressDetail;

    /**
     * The three totals are strings, so they must be parsed before adding: "3" plus "4" as strings
     * gives "34", not 7.
     */
    @SerializedName("total_consult")
    private String total_consult;

    public String getDoj() {
        return doj;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    /**
     * doj is declared after its accessors; Gson matches it by its serialized name, so the
     * placement is harmless.
     */
    @SerializedName("doj")
    private String doj;
    /**
     * notification_status holds whatever text the server sends, and no boolean conversion happens
     * here.
     */
    @SerializedName("notification_status")
    private String notification_status;

    public String getTotal_consult() {
        return total_consult;
    }

    public void setTotal_consult(String total_consult) {
        this.total_consult = total_consult;
    }

    public String getTotal_call() {
        return total_call;
    }

    public void setTotal_call(String total_call) {
        this.total_call = total_call;
    }

    public String getTotal_visit() {
        return total_visit;
    }

    public void setTotal_visit(String total_visit) {
        this.total_visit = total_visit;
    }

    @SerializedName("total_call")
    private String total_call;
    @SerializedName("total_visit")
    private String total_visit;

    @SerializedName("address")
    private String address;

    @SerializedName("image")
    private String image;


    /**
     * Each place uses its own pair of coordinate keys: address goes with address_latitude and
     * address_longitude, office_address with office_latitude and office_longitude, and
     * other_address with other_latitude and other_longitude. Double.parseDouble on any of them
     * throws NumberFormatException for empty or malformed text and NullPointerException for a
     * missing key.
     */
    @SerializedName("address_latitude")
    private String addressLatitude;
    @SerializedName("address_longitude")
    private String addressLongitude;
    @SerializedName("office_address")
    private String officeAddress;
    @SerializedName("office_latitude")
    private String officeLatitude;
    @SerializedName("office_longitude")
    private String officeLongitude;
    @SerializedName("other_address")
    private String otherAddress;
    @SerializedName("other_latitude")
    private String otherLatitude;
    @SerializedName("other_longitude")
    private String otherLongitude;

    public void setAddressLatitude(String addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public String getAddressLatitude() {
        return addressLatitude;
    }

    public void setOfficeLatitude(String officeLatitude) {
        this.officeLatitude = officeLatitude;
    }

    public String getOfficeLatitude() {
        return officeLatitude;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setOfficeLongitude(String officeLongitude) {
        this.officeLongitude = officeLongitude;
    }

    public String getOfficeLongitude() {
        return officeLongitude;
    }

    public void setOtherLatitude(String otherLatitude) {
        this.otherLatitude = otherLatitude;
    }

    public String getOtherLatitude() {
        return otherLatitude;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOtherAddress(String otherAddress) {
        this.otherAddress = otherAddress;
    }

    public String getOtherAddress() {
        return otherAddress;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAddressLongitude(String addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public String getAddressLongitude() {
        return addressLongitude;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOtherLongitude(String otherLongitude) {
        this.otherLongitude = otherLongitude;
    }

    public String getOtherLongitude() {
        return otherLongitude;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The getter returns the raw string, which may be null when the reply omits the key.
     */
    public String getNotification_status() {
        return notification_status;
    }

    public void setNotification_status(String notification_status) {
        this.notification_status = notification_status;
    }

}
