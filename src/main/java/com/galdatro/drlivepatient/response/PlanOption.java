/*
 * Holds one plan option, made of id, consultation and consultation_num strings, filled by Gson and
 * passed between Android components as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel must handle the same three strings in the same order, because a Parcel is read
 * back purely by position.
 */
package com.galdatro.drlivepatient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanOption implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("consultation")
    @Expose
    private String consultation;

    @SerializedName("consultation_num")
    @Expose
    private String consultationNum;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultation() {
        return consultation;
    }

    public void setConsultation(String consultation) {
        this.consultation = consultation;
    }

    public String getConsultationNum() {
        return consultationNum;
    }

    public void setConsultationNum(String consultationNum) {
        this.consultationNum = consultationNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, consultation, consultationNum must match the reads below. Swapping two
        // writes would silently swap those values on the receiving side.
        dest.writeString(this.id);
        dest.writeString(this.consultation);
        dest.writeString(this.consultationNum);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.consultation = source.readString();
        this.consultationNum = source.readString();
    }

    public PlanOption() {
    }

    protected PlanOption(Parcel in) {
        this.id = in.readString();
        this.consultation = in.readString();
        this.consultationNum = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild PlanOption instances and arrays from
     * a Parcel.
     */
    public static final Creator<PlanOption> CREATOR = new Creator<PlanOption>() {
        @Override
        public PlanOption createFromParcel(Parcel source) {
            return new PlanOption(source);
        }

        @Override
        public PlanOption[] newArray(int size) {
            return new PlanOption[size];
        }
    };

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}
