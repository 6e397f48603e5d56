/*
 * Shows health-care centers as markers on a Google map placed inside the drawer layout that
 * BaseActivty provides. It also offers buttons to the call-doctor, visit-doctor and notification
 * screens. onCreate inflates the content into drawerLayout, requests the map asynchronously and
 * fetches the center list at once; onMapReady stores the map and fetches the list again.
 * getcenterLatLong turns each reply into locationArrayList plus a matching list of names. It draws
 * markers only once googleMaps is set, so markers normally come from the fetch started in
 * onMapReady. Both googleMaps and locationArrayList are written from main-thread callbacks.
 */
package com.galdatro.drlivepatient;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galdatro.drlivepatient.address.GPSTracker;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.CenterListResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthCareCenterActivty extends BaseActivty implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs. Code that reaches googleMaps before then, such as createMarker,
     * would throw.
     */
    GoogleMap googleMaps;

    ConstraintLayout con_call,con_visit;
    ImageView img_draw,img_notify;
    /**
     * Rebuilt from scratch on every successful SUCCESS reply from getcenterLatLong.
     */
    private ArrayList<LatLng> locationArrayList = new ArrayList<>();
    private double Lat=0.0,Long=0.0;
    GPSTracker gpsTracker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated without a parent and inserted at index 0, so it becomes
        // drawerLayout's main content and the drawer child stays above it.
        View contentView = inflater.inflate(R.layout.activty_book_call, null, false);
        drawerLayout.addView(contentView, 0);
        con_call=findViewById(R.id.con_call);
        img_draw=findViewById(R.id.img_draw);
        con_visit=findViewById(R.id.con_visit);
        img_notify=findViewById(R.id.img_notify);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.addressMap);
        // onMapReady is called later on the main thread. Until then googleMaps stays null.
        mapFragment.getMapAsync(this);

        gpsTracker=new GPSTracker(HealthCareCenterActivty.this);
        Double n = gpsTracker.getLatitude();
        Double m = gpsTracker.getLongitude();


        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT,false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        con_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),CallDoctorActivty.class));
            }
        });
        img_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),NotificationActivty.class));
            }
        });
        img_draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkDrawerOpen();
            }
        });
        con_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),VisitDoctorActivty.class);
                startActivity(intent);
            }
        });
        // The enqueued request cannot have replied yet, so locationArrayList is still empty and
        // getLatsData adds nothing. Markers come from the reply callbacks instead.
        getcenterLatLong();
        getLatsData();
    }

    @Override
    public void checkDrawerOpen(){
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);

        } else {

            drawerLayout.openDrawer(GravityCompat.START);

        }

    }
    /**
     * Adds a marker titled "Marker" for each stored location and moves the camera to it, so the
     * camera ends on the last location. The zoom level requested is 18.
     */
    void getLatsData(){
        for (int  i=0; i<locationArrayList.size(); i++){
            googleMaps.addMarker(new MarkerOptions().position(locationArrayList.get(i)).title("Marker"));
            googleMaps.animateCamera(CameraUpdateFactory.zoomTo(18));
            googleMaps.moveCamera(CameraUpdateFactory.newLatLng(locationArrayList.get(i)));

        }

    }

    /**
     * Only the saved "language" value is sent to getCenterList. When offline, no request or
     * message is made.
     */
    private void getcenterLatLong() {
        String token= SharedPreferenceWriter.getInstance(this).getString("token");
        String strlanguage = SharedPreferenceWriter.getInstance(this).getString("language");


        InternetCheck internetCheck = new InternetCheck(this);
        if (internetCheck.isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            Call<CenterListResponse> call = RetrofitInit.getConnect().createConnection().getCenterList(strlanguage);
            call.enqueue(new Callback<CenterListResponse>() {
                @Override
                public void onResponse(Call<CenterListResponse> call, Response<CenterListResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();

                        CenterListResponse fMLResponse = response.body();
                        Log.d("resposne", fMLResponse.toString());
                        if (fMLResponse.getStatus().equals("SUCCESS")) {

                            locationArrayList.clear();
                            // names kept in step with locationArrayList, as centers without coordinates are skipped
                            ArrayList<String> centerNames = new ArrayList<>();

                            for (int i=0; i<fMLResponse.getCenterslisting().size(); i++){
                                // Centers with a null latitude are skipped along with their name,
                                // which keeps centerNames index-aligned with locationArrayList.
                                // Both coordinate strings must parse as decimal numbers.
                                if (fMLResponse.getCenterslisting().get(i).getLatitude() != null) {

                                    LatLng latLng = new LatLng(Double.parseDouble(fMLResponse.getCenterslisting().get(i).getLatitude()), Double.parseDouble(fMLResponse.getCenterslisting().get(i).getLongitude()));

                                    locationArrayList.add(latLng);
                                    centerNames.add(fMLResponse.getCenterslisting().get(i).getName());
                                }

                            }

                            // The reply to the request from onCreate can come before the map is
                            // ready; the markers then wait for the request from onMapReady.
                            if (googleMaps != null) {
                                // Removes every earlier marker, including ones added by map taps.
                                // This stops the second reply (from onMapReady) from stacking
                                // duplicates on the first.
                                googleMaps.clear();
                            }
                            // The null test in the loop condition skips drawing entirely when this
                            // reply arrives before the map is ready.
                            for (int i=0; googleMaps != null && i<locationArrayList.size(); i++){

                                final double lat1 = locationArrayList.get(i).latitude;
                                final double lon1 = locationArrayList.get(i).longitude;

                                // createMarker always draws the ic_gps icon, whatever its last
                                // argument is.
                                createMarker(lat1 ,lon1,centerNames.get(i),"",123);

                                // Each pass aims at index 0, so with three centers the camera
                                // makes three identical moves and settles on the first center at
                                // zoom 14.
                                googleMaps.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationArrayList.get(0).latitude,locationArrayList.get(0).longitude),14));

                                // Every pass installs an identical listener and the last one wins.
                                // A tap adds an untitled default marker and pans to it.
                                googleMaps.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                                    @Override
                                    public void onMapClick(LatLng latLng) {
                                        MarkerOptions markerOptions = new MarkerOptions();
                                        markerOptions.position(latLng);
                                        googleMaps.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                                        googleMaps.addMarker(markerOptions).showInfoWindow();
                                    }
                                });


                            }

                        } else {
                            dialog.dismissLoadingDialog();

                        }




                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<CenterListResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map must be stored before the fetch below, or its reply would skip drawing on the
        // null check.
        googleMaps=googleMap;

        Lat=gpsTracker.getLatitude();
        Long=gpsTracker.getLongitude();

        // This second fetch is the one whose reply finds the map ready. If the device is offline
        // at this moment, no markers appear.
        getcenterLatLong();


    }
    protected Marker createMarker(double latitude, double longitude, String title, String snippet, int iconResID) {

        // The anchor at (0.5, 0.5) puts the icon's centre, not its bottom edge, on the coordinate.
        return googleMaps.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .title(title)
                .snippet(snippet)
                .icon(bitmapDescriptorFromVector(HealthCareCenterActivty.this, R.drawable.ic_gps)));


    }
    /**
     * Rasterizes a vector drawable, because BitmapDescriptorFactory takes a bitmap. A 24dp icon on
     * a density-3 screen has an intrinsic size of 72×72 px, so the bitmap is 72×72 ARGB_8888.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        // Bounds must be set before draw, because a drawable with the default empty bounds draws
        // nothing onto the canvas.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
