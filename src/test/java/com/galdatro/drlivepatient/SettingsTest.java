/*
 * Robolectric tests that log into the app by OTP, each with a different phone number, then open
 * screens from the drawer and check what they show and what the app and the server keep. A test
 * reaches a screen by clicking a view by its id name and taking the activity that click started.
 * The local server is started once, before any test, and its state lasts for the whole class.
 */
package com.galdatro.drlivepatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ToggleButton;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.retorfit.ApiInterface;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.MyAppConstants;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings and the other drawer screens: notifications, language, about us and FAQ, health-care centres. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * StubServer.start sets the drlive.* address properties before the first login; later calls
     * return at once because drlive.base.url is already set.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Clicks the view with id name item on screen and returns the activity that click started,
     * after AppRun.settle(500). Two calls with the same screen (home at 53, settings at 82) each
     * start a new child of that screen.
     */
    private static Activity fromDrawer(Activity screen, String item) {
        AppRun.click(screen, item);
        Activity next = AppRun.next(screen);
        AppRun.settle(500);
        return next;
    }

    @Test
    public void notificationSettingIsStoredAndShownAgain() {
        Activity home = AppRun.loginWithOtp("1715000011");
        Activity settings = fromDrawer(home, "con_settings");
        ToggleButton toggle = (ToggleButton) AppRun.find(settings, "tog_on");
        // A new account starts with notifications on; one tap turns the toggle off.
        assertTrue(toggle.isChecked());
        AppRun.click(settings, "tog_on");
        AppRun.settle(500);
        assertFalse(toggle.isChecked());

        // A new settings activity is opened, so the unchecked state must have been stored, not
        // merely kept by the old view.
        Activity again = fromDrawer(home, "con_settings");
        assertFalse(((ToggleButton) AppRun.find(again, "tog_on")).isChecked());
    }

    @Test
    public void languageChangesTextsAndServerKeepsIt() throws Exception {
        Activity home = AppRun.loginWithOtp("1715000012");
        Activity lan = fromDrawer(home, "con_change");
        // Picking the language starts a new home screen. Its whole view tree is searched for
        // Bangla text, and the choice is stored as "bn".
        AppRun.click(lan, "tv_hind");
        Activity bnHome = AppRun.next(lan);
        AppRun.settle(1000);
        assertTrue(AppRun.dump(bnHome.getWindow().getDecorView()).contains("12 বছর"));     // "12 years", Dr. Ayesha Rahman
        assertTrue(AppRun.dump(bnHome.getWindow().getDecorView()).contains("প্রস্তাবিত ডাক্তার"));  // home heading
        assertEquals("স্বাস্থ্যসেবা কেন্দ্র", AppRun.text(bnHome, "tv_health"));          // drawer entry
        assertEquals("bn", SharedPreferenceWriter.getInstance(bnHome).getString("language"));

        // To prove the server kept the language, the test sets a password with the stored token,
        // signs in again with number and password, and reads language_type from the login reply.
        ApiInterface api = RetrofitInit.getConnect().createConnection();
        String token = SharedPreferenceWriter.getInstance(bnHome).getString("token");
        api.chnagePassword(null, "secret1", "secret1", token).execute();
        assertEquals("bn", api.sigin(null, "1715000012", "secret1", "android", null, null, null).execute().body()
                .getLogin().getLanguage_type());
    }

    @Test
    public void aboutUsAndFaqShowTheirPages() {
        Activity home = AppRun.loginWithOtp("1715000013");
        Activity settings = fromDrawer(home, "con_settings");
        Activity about = fromDrawer(settings, "con_about");
        // The about page must load exactly ABOUT_US_URL; for the FAQ page only the ending of its
        // address is checked.
        assertEquals(MyAppConstants.ABOUT_US_URL, shadowOf((WebView) AppRun.find(about, "web_view")).getLastLoadedUrl());
        Activity faq = fromDrawer(settings, "con_faqs");
        assertTrue(shadowOf((WebView) AppRun.find(faq, "web_view")).getLastLoadedUrl().endsWith("/faq.html"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void healthCareCentresFromDrawer() throws Exception {
        Activity home = AppRun.loginWithOtp("1715000014");
        Activity centres = fromDrawer(home, "tv_health");
        assertTrue(centres instanceof HealthCareCenterActivty);
        // The map needs Google Play services and doesn't draw here: look at the points its markers are made from.
        Field field = HealthCareCenterActivty.class.getDeclaredField("locationArrayList");
        field.setAccessible(true);
        List<LatLng> points = (List<LatLng>) field.get(centres);
        assertEquals(3, points.size());
        assertEquals(23.7256, points.get(0).latitude, 1e-9);
        assertEquals(90.3976, points.get(0).longitude, 1e-9);
    }
}
