package com.galdatro.drlivepatient.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.galdatro.drlivepatient.database.SPreferenceKey;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;

/**
 * Takes one GPS fix. It is stored under "latitude"/"longitude", where the login and booking
 * screens read it, and handed to the listener. Start it only after CommonUtil.checkGPS passed, and
 * stop it when the calling screen pauses, as a fix may never come.
 */
public class GPSService implements LocationListener {

    private final Context context;
    private final GetLocationUpdate getLocationUpdate;
    private final LocationManager locationManager;

    @SuppressLint("MissingPermission")
    public GPSService(Context context, GetLocationUpdate getLocationUpdate) {
        this.context = context;
        this.getLocationUpdate = getLocationUpdate;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        locationManager.removeUpdates(this);
        SharedPreferenceWriter.getInstance(context).writeStringValue(SPreferenceKey.LATITUDE, String.valueOf(location.getLatitude()));
        SharedPreferenceWriter.getInstance(context).writeStringValue(SPreferenceKey.LONGITUDE, String.valueOf(location.getLongitude()));
        getLocationUpdate.getLocationUpdate(location.getLatitude(), location.getLongitude());
    }

    public void stop() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public interface GetLocationUpdate {
        void getLocationUpdate(Double latitude, Double longitude);
    }
}
