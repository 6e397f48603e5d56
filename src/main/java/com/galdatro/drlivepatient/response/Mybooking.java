/*
 * One booking entry parsed by Gson: the doctor's id, name and speciality, name and member name,
 * type and status, fees, address, reason, schedule, ETA, chat mode, rating flag and three file
 * keys. Every field is a String with only a getter, so callers cannot change an entry. The JSON
 * keys mix snake_case ("booking_id", "booking_type", "file_img") with camelCase ("bookingStatus",
 * "memberName"), and Gson matches them exactly. Renaming a Java field does no harm, but a wrong
 * @SerializedName value leaves that field null with no error.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mybooking {

    @SerializedName("booking_id")
    @Expose
    private String booking_id;
    @SerializedName("doctor_id")
    @Expose
    private String doctor_id;
    @SerializedName("doctor_name")
    @Expose
    private String doctorName;
    @SerializedName("doctorSpeciality")
    @Expose
    private String doctorSpeciality;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("memberName")
    @Expose
    private String memberName;
    @SerializedName("booking_type")
    @Expose
    private String bookingType;
    /**
     * A JSON number becomes text here; for example a status of 2 reads as "2". Compare with equals
     * against string constants, not ==.
     */
    @SerializedName("bookingStatus")
    @Expose
    private String bookingStatus;
    @SerializedName("bookingStatusName")
    @Expose
    private String bookingStatusName;
    @SerializedName("fees")
    @Expose
    private String fees;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("reasonVisit")
    @Expose
    private String reasonVisit;
    @SerializedName("scheduleDate")
    @Expose
    private String scheduleDate;
    @SerializedName("scheduleTime")
    @Expose
    private String scheduleTime;
    @SerializedName("etatime")
    @Expose
    private String etatime;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("chatMode")
    @Expose
    private String chatMode;
    /**
     * haveRating is text too; a JSON true would read as "true".
     */
    @SerializedName("haveRating")
    @Expose
    private String haveRating;
    /**
     * Each file key reads as null when the reply omits it, so check before loading the file.
     */
    @SerializedName("file_img")
    @Expose
    private String file_img;
    @SerializedName("file_pdf")
    @Expose
    private String file_pdf;
    @SerializedName("file_receipt")
    @Expose
    private String file_receipt;

    public String getBooking_id() {
        return booking_id;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorSpeciality() {
        return doctorSpeciality;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getBookingStatusName() {
        return bookingStatusName;
    }

    public String getFees() {
        return fees;
    }

    public String getAddress() {
        return address;
    }

    public String getReasonVisit() {
        return reasonVisit;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getEtatime() {
        return etatime;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getChatMode() {
        return chatMode;
    }

    public String getHaveRating() {
        return haveRating;
    }

    public String getFile_img() {
        return file_img;
    }

    public String getFile_pdf() {
        return file_pdf;
    }

    public String getFile_receipt() {
        return file_receipt;
    }

}
