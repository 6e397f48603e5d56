package com.galdatro.drlivepatient;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account jobs, through the login screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void otpLoginOpensHome() {
        Activity home = AppRun.loginWithOtp("1711000001");
        assertTrue(home instanceof NewHomeActivity);
        AppRun.settle(1500);
        assertTrue(!home.isFinishing());
    }
}
