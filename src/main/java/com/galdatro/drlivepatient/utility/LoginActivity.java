/*
 * Shows the demo login layout. On API 23 and above it asks at startup for audio, camera,
 * network-state and phone-state permissions. It looks up the name field and login button, and
 * starts with the button disabled. On pause it dismisses any progress dialog it holds.
 */
package com.galdatro.drlivepatient.utility;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.galdatro.drlivepatient.R;

public class LoginActivity extends AppCompatActivity  {



    private ProgressDialog mSpinner;
    private Button mLoginButton;
    private EditText mLoginName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_login_demo);

        // Runtime permission requests exist only from API 23. Below that, permissions are granted
        // at install. The results come back under request code 100.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.READ_PHONE_STATE
            };
            requestPermissions(permissions, 100);
        }

        mLoginName = findViewById(R.id.loginName);
        mLoginButton = findViewById(R.id.loginButton);
        // Starts disabled, and nothing in this class enables it.
        mLoginButton.setEnabled(false);



    }

    @Override
    protected void onPause() {
        // Checked for null so that a pause with no dialog ever shown does nothing. Dismissing here
        // keeps the dialog from outliving the activity's window.
        if (mSpinner != null) {
            mSpinner.dismiss();
        }
        super.onPause();
    }

   }
