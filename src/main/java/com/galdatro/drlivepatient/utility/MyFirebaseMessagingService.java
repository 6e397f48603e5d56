package com.galdatro.drlivepatient.utility;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galdatro.drlivepatient.database.SPreferenceKey;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Keeps the push token under "device_token" and shows each push as a notification. The data keys
 * are "title", "message", "type" (accepted, rejected, chat, video call, completed) and "badge"
 * (the unread count). A tap opens the home screen with "push_message" and "push_type", which
 * passes on to the bookings screen.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "drlive_push";
    private static MessageEvent messageEvent;

    public static void setMessageListner(MessageEvent event) {
        messageEvent = event;
    }

    @Override
    public void onNewToken(String token) {
        SharedPreferenceWriter.getInstance(this).writeStringValue(SPreferenceKey.DEVICETOKEN, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Intent intent = new Intent(this, NewHomeActivity.class);
        intent.putExtra("push_message", data.get("message"));
        intent.putExtra("push_type", data.get("type"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());

        if (messageEvent != null) {
            String badge = data.get("badge");
            messageEvent.onMessage(badge == null ? 0 : Integer.parseInt(badge));
        }
    }

    public interface MessageEvent {
        void onMessage(int count);
    }
}
