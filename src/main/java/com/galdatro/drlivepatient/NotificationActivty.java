/*
 * Shows the user's notifications in a list inside the drawer layout that the base activity
 * provides. On creation it inflates its content into drawerLayout and fetches the list from the
 * server using the stored token and language. When the reply reports SUCCESS, it rebuilds the
 * adapter from doctorlistings. Tapping an item comes back through the adapter's click callback: it
 * opens the bookings screen with the item's type and also marks the notification read, and a
 * successful mark fetches the list again. Each request shows its own loading dialog and is sent
 * only if the connection check passes.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.adapter.NotifyListAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.Mynotification;
import com.galdatro.drlivepatient.response.NotificationListResponse;
import com.galdatro.drlivepatient.response.NotificationReadResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivty extends BaseActivty implements NotifyListAdapter.clickNotification{
    ImageView img_dr;
    NotifyListAdapter notifyListAdapter;
    RecyclerView recy_notify;
    /**
     * Every adapter this activity builds is given this same list. Each successful fetch clears it
     * and refills it in place.
     */
    private ArrayList<Mynotification> doctorlistings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // adding layout xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activty_notification,null,false);
        // Inserting at index 0 makes this view the first child of the drawer layout, ahead of any
        // drawer panels already in it.
        drawerLayout.addView(view,0);
        img_dr=view.findViewById(R.id.img_dr);
        recy_notify=view.findViewById(R.id.recy_notify);
        // The fetch starts only after recy_notify is looked up, because the success path writes
        // into it.
        getNotifyList();

        try {
            // Hides the embedded chat button on this screen. The ClassNotFoundException that the
            // call declares is only logged.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT , false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        img_dr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDrawerOpen();

            }
        });


    }
    @Override
    public void checkDrawerOpen() {
        // Toggles the start-side drawer: it closes the drawer if it is open and opens it
        // otherwise.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {

             drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * When the connection check fails, nothing is sent and no dialog appears, so the list keeps
     * whatever it showed before.
     */
    private void getNotifyList() {
        String token = SharedPreferenceWriter.getInstance(NotificationActivty.this).getString("token");
        String language = SharedPreferenceWriter.getInstance(NotificationActivty.this).getString("language");
        if (new InternetCheck(NotificationActivty.this).isConnect()) {
            DialogPopup dialog = new DialogPopup(NotificationActivty.this);
            dialog.showLoadingDialog(NotificationActivty.this,"");
            RetrofitInit.getConnect().createConnection().getNotifyList(token,language).enqueue(new Callback<NotificationListResponse>() {
                @Override
                public void onResponse(Call<NotificationListResponse> call, Response<NotificationListResponse> response) {
                    if (response.isSuccessful()) {

                        dialog.dismissLoadingDialog();
                        NotificationListResponse notificationListResponse = response.body();
                        Log.d("resposne", notificationListResponse.toString());
                        // If the HTTP reply succeeds but the status is not "SUCCESS", the current
                        // list and adapter stay as they are.
                        if (notificationListResponse.getStatus().equals("SUCCESS")) {
                            doctorlistings.clear();
                            doctorlistings.addAll(notificationListResponse.getMynotification());
                            updateAdapter();
                           }
                        else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<NotificationListResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }
    /**
     * Each call builds a new adapter and layout manager over doctorlistings. setHasFixedSize tells
     * the RecyclerView that its own size does not depend on the adapter's contents.
     */
    void updateAdapter(){
        notifyListAdapter=new NotifyListAdapter(this,doctorlistings,this);
        recy_notify.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recy_notify.setHasFixedSize(true);
        recy_notify.setAdapter(notifyListAdapter);

    }

    @Override
    public void notifyClick(String id, String type) {
        String data = type;

        dispatchToMYBookingScreen(data);
        getnotificationRead(id);
    }

    /**
     * Uses the same token, language and connection-check pattern as getNotifyList, and adds the
     * notification id to the request.
     */
    private void getnotificationRead(String notificationid){
        String language = SharedPreferenceWriter.getInstance(NotificationActivty.this).getString("language");
        String token=SharedPreferenceWriter.getInstance(NotificationActivty.this).getString("token");
        if (new InternetCheck(NotificationActivty.this).isConnect()) {
            DialogPopup dialog = new DialogPopup(NotificationActivty.this);
            dialog.showLoadingDialog(NotificationActivty.this,"");
            RetrofitInit.getConnect().createConnection().getNotificationRead(token,language,notificationid).enqueue(new Callback<NotificationReadResponse>() {
                @Override
                public void onResponse(Call<NotificationReadResponse> call, Response<NotificationReadResponse> response) {
                    if (response.isSuccessful()) {

                        dialog.dismissLoadingDialog();
                        NotificationReadResponse otifyCountResponse = response.body();
                        Log.d("response",otifyCountResponse.toString());
                        if (otifyCountResponse.getStatus().equals("SUCCESS")) {

                          // Fetches the list again so it reflects the server's read state.
                          // getNotifyList shows its own loading dialog for this.
                          getNotifyList();
                        }
                        else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<NotificationReadResponse> call, Throwable t) {
                    t.printStackTrace();
                    dialog.dismissLoadingDialog();
                    Log.e("tag",String.valueOf(t.getLocalizedMessage()));
                }
            });
        }

    }
    /**
     * The notification type is passed under the "typeData" extra.
     */
    public void dispatchToMYBookingScreen(String text) {
        Intent intent = new Intent(NotificationActivty.this, MyBookingsActivty.class);
        intent.putExtra("typeData",text);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
