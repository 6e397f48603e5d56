package com.galdatro.drlivepatient;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.database.SPreferenceKey;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewLoginActivity;
import com.galdatro.drlivepatient.utility.LocaleHelper;

/**
 * First screen of the app. The welcome page is shown until the login screen has been reached
 * once: NewLoginActivity stores "store" = "1", and from then on the app opens on it directly.
 */
public class WelcomeActivty extends AppCompatActivity {

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.parent)
    ConstraintLayout parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh install starts in English; the stored language is applied before any screen builds its texts.
        SharedPreferenceWriter preferences = SharedPreferenceWriter.getInstance(this);
        if (preferences.getString(SPreferenceKey.LANGUAGE).isEmpty()) {
            preferences.writeStringValue(SPreferenceKey.LANGUAGE, "en");
        }
        LocaleHelper.setLocale(this, preferences.getString(SPreferenceKey.LANGUAGE));
        if (preferences.getString(SPreferenceKey.STORE).equals("1")) {
            openLogin();
            return;
        }
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        tv_submit.setOnClickListener(v -> openLogin());
    }

    private void openLogin() {
        startActivity(new Intent(WelcomeActivty.this, NewLoginActivity.class));
        finish();
    }
}
