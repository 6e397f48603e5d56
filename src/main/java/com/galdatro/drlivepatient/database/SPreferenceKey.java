/*
 * Central string keys for the app's stored preferences, so code that writes a value and code that
 * reads it use the same name. The fragments here pass TOKEN and LANGUAGE to
 * SharedPreferenceWriter.getString to build each server request. A value is stored under the key's
 * string, not the constant's name, so renaming a constant is harmless, but changing a string
 * leaves data saved under the old string unreachable.
 */
package com.galdatro.drlivepatient.database;

public class SPreferenceKey {

    public static final String TOKEN = "token";
    public static final String MEMBER_CODE = "member_code";
    public static final String USER_NAME = "user_name";
    public static final String USERID = "user_id";
    public static final String USER_MOBILE = "mobile";
    public static final String USER_REG_MOBILE = "user_reg_mobile";
    public static final String ISLOGIN = "login";
    /**
     * LANGUAGE_TYPE ("lang") and LANGUAGE ("language") are distinct keys; the booking and plan
     * fragments read LANGUAGE, not this one.
     */
    public static final String LANGUAGE_TYPE="lang";
    public static final String AVAILABLE_TYPE="availableType";
    public static final String AVAIABLE_STATUS="available_status";
    public static final String DEVICETOKEN = "device_token";
    /**
     * The constant BADGE_COUNT maps to "badge", while the string "badge_count" belongs to
     * NOTIFICATION_BADGE, so choose by constant rather than by matching names.
     */
    public static final String NOTIFICATION_BADGE = "badge_count";
    public static final String  BADGE_COUNT = "badge";
    public static final String CHAT_NOTIFICATION_BADGE = "chat_badge_count";
    public static final String PASSWORD_UPDATE="password_update";
    public static final String SELECTEDTIME="selectedTime";
    public static final String SELETEDDATE="selectedDate";
    public static final String CNAME="cName";
    public static final String CID="cId";
    public static final String CADDRESS="cAddress";
    public static final String CALLFEES="call_f";
    public static final String VISITFEE="visit_f";
    public static final String FEESVALUE="selectedFee";
    public static final String CDISTANCE="cDistance";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    /**
     * Unlike the rest, DURATION, AMOUNT and STORE are not final, so any code can reassign them at
     * runtime; AMOUNT has no initializer and is null until assigned.
     */
    public static  String DURATION="duration";
    public static  String AMOUNT;
    public static  String STORE = "store";
    public static final String LANGUAGE = "language";
    public static final String IS_POPUP="is_popup_click";
    public static final String TOTAL_CALL="total_call";
    public static final String TOTAL_VISIT="total_visit";
    public static final String TOTAL_CONSULTATIONS="total_consultation";
    public static final String OFFICE_ADDRESS="office_address";
    public static final String OTHER_ADDRESS="other_address";
    public static final String USER_IMAGE="user_image";
    public static final String SINCH_KEY="sinch_key";
    public static final String USER_EMAIL="user_email";
    public static final String NAME_USER = "name";


    public static final String IS_SOCIAL_LOGIN="is_social_login";
    public static final String IS_LAN_SAVE="islan_save";
    public static final String IS_USER_LOGIN="is_user_login";


}
