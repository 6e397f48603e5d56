package com.galdatro.drlivepatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.galdatro.drlivepatient.phase2.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening the app: the launcher shows the welcome page, whose button opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void welcomeOpensLoginThenIsSkipped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivty.class.getName(), launch.getComponent().getClassName());

        Activity welcome = AppRun.launch(WelcomeActivty.class, launch);
        AppRun.click(welcome, "tv_submit");
        Activity login = AppRun.next(welcome);
        assertTrue(login instanceof NewLoginActivity);

        Activity again = AppRun.launch(WelcomeActivty.class, launch);
        assertTrue(again.isFinishing());
        assertTrue(AppRun.next(again) instanceof NewLoginActivity);
    }
}
