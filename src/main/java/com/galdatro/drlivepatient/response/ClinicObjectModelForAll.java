/*
 * Keeps a second, separate process-wide set of clinic display details with the same fields as
 * ClinicObjectModel. Its static instance is distinct from that class's, so setting or clearing one
 * never touches the other. getInstance creates the object on first use and returns it until
 * setModelNull clears the reference.
 */
package com.galdatro.drlivepatient.response;

public class ClinicObjectModelForAll {

    private static ClinicObjectModelForAll instance;

    public String cNameDisplay;
    public String cAddressDisplay;
    public String cDistanceDisplay;
    public String cLatitudeDisplay;
    public String cLongitudeDisplay;
    /**
     * cSelectedPos is a primitive int, so a fresh instance reports 0 until it is set, not an unset
     * marker.
     */
    public int cSelectedPos;

    private ClinicObjectModelForAll() {

    }


    /**
     * Lazily builds the instance only when the reference is null; the private constructor blocks
     * any other way to create one.
     */
    public static ClinicObjectModelForAll getInstance() {
        if (instance != null)
            return instance;
        else {
            instance = new ClinicObjectModelForAll();
        }
        return instance;
    }

    /**
     * After this call the next getInstance starts over with null strings and position 0;
     * references taken earlier still point to the old object.
     */
    public static void setModelNull() {
        instance = null;
    }

    public String getcNameDisplay() {
        return cNameDisplay;
    }

    public void setcNameDisplay(String cNameDisplay) {
        this.cNameDisplay = cNameDisplay;
    }

    public String getcAddressDisplay() {
        return cAddressDisplay;
    }

    public void setcAddressDisplay(String cAddressDisplay) {
        this.cAddressDisplay = cAddressDisplay;
    }

    public String getcDistanceDisplay() {
        return cDistanceDisplay;
    }

    public void setcDistanceDisplay(String cDistanceDisplay) {
        this.cDistanceDisplay = cDistanceDisplay;
    }

    public String getcLatitudeDisplay() {
        return cLatitudeDisplay;
    }

    public void setcLatitudeDisplay(String cLatitudeDisplay) {
        this.cLatitudeDisplay = cLatitudeDisplay;
    }

    public String getcLongitudeDisplay() {
        return cLongitudeDisplay;
    }

    public void setcLongitudeDisplay(String cLongitudeDisplay) {
        this.cLongitudeDisplay = cLongitudeDisplay;
    }


    public int getcSelectedPos() {
        return cSelectedPos;
    }

    public void setcSelectedPos(int cSelectedPos) {
        this.cSelectedPos = cSelectedPos;
    }


}
