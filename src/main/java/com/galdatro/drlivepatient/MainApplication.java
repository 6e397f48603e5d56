/*
 * An application class whose onCreate only calls the superclass and adds nothing.
 */
package com.galdatro.drlivepatient;

import android.app.Application;

public class MainApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();


    }
}
