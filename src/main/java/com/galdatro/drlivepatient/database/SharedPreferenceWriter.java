package com.galdatro.drlivepatient.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every stored value of the app, as strings in one preferences file. A key that was never
 * written reads as "", so callers can compare the result without a null check.
 */
public class SharedPreferenceWriter {

    private static final String PREF_NAME = "drlivepatient_pref";
    private final SharedPreferences preferences;

    private SharedPreferenceWriter(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A fresh writer over the application's preferences each time, so it never holds on to a
     * context that has gone away.
     */
    public static SharedPreferenceWriter getInstance(Context context) {
        return new SharedPreferenceWriter(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void writeStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
