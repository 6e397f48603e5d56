package com.galdatro.drlivepatient.sinch;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import com.sinch.android.rtc.SinchClient;
import com.sinch.android.rtc.SinchError;

import java.io.IOException;

/**
 * Holds the Sinch calling client of the logged-in user. BaseActivty binds to it and reaches it
 * through SinchServiceInterface. Calls need the microphone and the camera: when one is missing,
 * the service asks the bound screen for it through the Messenger of the bind intent ("MESSENGER";
 * message what = 1 carrying "REQUIRED_PERMISSION"), and the screen calls
 * retryStartAfterPermissionGranted when the answer comes.
 */
public class SinchService extends Service {

    private static final String APP_KEY = "YOUR_SINCH_APPLICATION_KEY";
    private static final String ENVIRONMENT = "ocra.api.sinch.com";
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    private final SinchServiceInterface mSinchServiceInterface = new SinchServiceInterface();
    private PersistedSettings mSettings;
    private Messenger messenger;
    private SinchClient mSinchClient;
    private StartFailedListener mListener;
    private String mUserId;
    private String askedPermission;

    @Override
    public void onCreate() {
        super.onCreate();
        mSettings = new PersistedSettings(getApplicationContext());
        mUserId = mSettings.getUsername();
    }

    @Override
    public IBinder onBind(Intent intent) {
        messenger = intent.getParcelableExtra("MESSENGER");
        return mSinchServiceInterface;
    }

    private void start() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                askPermission(permission);
                return;
            }
        }
        try {
            mSinchClient = SinchClient.builder().context(getApplicationContext()).applicationKey(APP_KEY)
                    .userId(mUserId).environmentHost(ENVIRONMENT).build();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The client reports that it has started afterwards, as a starting client does, so the
        // screen that asked has shown its waiting dialog by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onStarted();
            }
        });
    }

    private void askPermission(String permission) {
        askedPermission = permission;
        Message message = Message.obtain(null, 1);
        Bundle data = new Bundle();
        data.putString("REQUIRED_PERMISSION", permission);
        message.setData(data);
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public class SinchServiceInterface extends Binder {

        public boolean isStarted() {
            return mSinchClient != null;
        }

        public void startClient() {
            start();
        }

        public void setUsername(String username) {
            mUserId = username;
            mSettings.setUsername(username);
        }

        public void setStartListener(StartFailedListener listener) {
            mListener = listener;
        }

        /**
         * The screen calls this for every permission answer. The start is tried again only when
         * the permission this service asked for has now been granted.
         */
        public void retryStartAfterPermissionGranted() {
            if (askedPermission != null && ContextCompat.checkSelfPermission(SinchService.this, askedPermission) == PackageManager.PERMISSION_GRANTED) {
                askedPermission = null;
                start();
            }
        }
    }

    public interface StartFailedListener {

        void onFailed(SinchError error);

        void onStarted();
    }

    /**
     * The Sinch user name, kept across restarts so the service starts with the last user.
     */
    public static class PersistedSettings {

        private final SharedPreferences mStore;

        public PersistedSettings(Context context) {
            mStore = context.getSharedPreferences("Sinch", Context.MODE_PRIVATE);
        }

        public String getUsername() {
            return mStore.getString("Username", "");
        }

        public void setUsername(String username) {
            mStore.edit().putString("Username", username).apply();
        }
    }
}
