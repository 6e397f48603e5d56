/*
 * Drives the login, sign-up, password, logout and language flows of the real screens under
 * Robolectric, with the replacement server started once for the class. Each test types into and
 * clicks views found by their id names, then waits for the next screen through the
 * started-activity intents. Accounts are made either directly through the signup call or through
 * the sign-up screen, and every test uses its own mobile number, so state left on the shared
 * server by one test does not clash with another.
 */
package com.galdatro.drlivepatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galdatro.drlivepatient.database.SPreferenceKey;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;
import com.galdatro.drlivepatient.phase2.activity.NewLoginActivity;
import com.galdatro.drlivepatient.phase2.activity.NewSetLoginPasswordActivity;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.MyAppConstants;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, through the login screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once before all tests, so accounts and tokens created by one test stay on the
        // server for the rest of the class.
        StubServer.start();
    }

    private static SharedPreferenceWriter prefs() {
        // Reads and writes the same preferences the screens use, which is how the tests check the
        // kept language, token and location.
        return SharedPreferenceWriter.getInstance(RuntimeEnvironment.getApplication());
    }

    /** An account with a password, made the way SignupActivty makes one (its screen is tested below). */
    private static void signUp(String mobile, String password) throws Exception {
        // The test fails at once unless the server answers status "SUCCESS", so a later login
        // failure can't come from a missing account.
        assertEquals("SUCCESS", RetrofitInit.getConnect().createConnection().signup("Rahim", mobile + "@mail.test", password, password,
                mobile, "01-01-1990", "m", "Dhaka", "", "normal", "en", "android", "token-of-another-phone", "880", "", "", "token-of-anoth")
                .execute().body().getStatus());
    }

    /** Whether a screen of the app was started last (the system's permission screen is not one). */
    private static boolean opened(Activity from) {
        Intent started = shadowOf(from).peekNextStartedActivity();
        // Only an intent that names a component counts as an opened screen; a started intent
        // without one is ignored.
        return started != null && started.getComponent() != null;
    }

    /** Clicks the view, waits for the screen it opens and opens it. */
    private static Activity open(Activity from, String idName) {
        AppRun.click(from, idName);
        AppRun.until(() -> opened(from));
        return AppRun.next(from);
    }

    /** Waits until the screen shows the message (a snackbar's text is on the screen itself). */
    private static void shows(Activity activity, String message) {
        // Searches the dump of the whole window for the quoted text, so a message shown in a
        // snackbar counts as soon as it is on screen.
        AppRun.until(() -> AppRun.dump(activity.getWindow().getDecorView()).contains('"' + message + '"'));
    }

    @Test
    public void languageChoiceChangesTextsAndIsKept() {
        Activity login = AppRun.launch(NewLoginActivity.class, new Intent());
        AppRun.click(login, "tv_bangla");
        // The login button must now show the Bangla text right after the click, without restarting
        // the screen.
        assertEquals("\u09aa\u09cd\u09b0\u09ac\u09c7\u09b6 \u0995\u09b0\u09c1\u09a8", AppRun.text(login, "tv_login"));
        assertEquals("bn", prefs().getString("language"));

        Activity password = open(login, "tv_login_password");
        // The kept choice shows on the next screen as tv_bangla drawn in white, and switching back
        // there sets "en" again.
        int white = password.getResources().getColor(R.color.white);
        assertEquals(white, ((TextView) AppRun.find(password, "tv_bangla")).getCurrentTextColor());
        AppRun.click(password, "tv_english");
        assertEquals("Login", AppRun.text(password, "tv_login"));
        assertEquals("en", prefs().getString("language"));
    }

    @Test
    public void otpLoginRefusesAWrongCodeThenOpensHomeWhichStays() {
        Activity login = AppRun.launch(NewLoginActivity.class, new Intent());
        AppRun.type(login, "et_num", "1711000003");
        // The last code is remembered before the click, and the wait below runs until a different
        // code has been sent.
        String before = PhoneAuthProvider.getLastSentCode();
        AppRun.click(login, "tv_login");
        AppRun.until(() -> PhoneAuthProvider.getLastSentCode() != null && PhoneAuthProvider.getLastSentCode() != before);
        String code = PhoneAuthProvider.getLastSentCode();
        String[] boxes = {"one", "two", "three", "four", "five", "six"};
        // Each box gets the sent digit plus one modulo 10, so every digit is wrong: a code
        // "123459" is typed as "234560".
        for (int i = 0; i < 6; i++) AppRun.type(login, boxes[i], String.valueOf((code.charAt(i) - '0' + 1) % 10));
        AppRun.click(login, "tv_verify");
        // After the wrong code the screen must show the toast and start nothing.
        AppRun.settle(500);
        assertEquals("Invalid Otp", ShadowToast.getTextOfLatestToast());
        assertFalse(opened(login));

        for (int i = 0; i < 6; i++) AppRun.type(login, boxes[i], code.substring(i, i + 1));
        Activity home = open(login, "tv_verify");
        assertTrue(home instanceof NewHomeActivity);
        // Home is given two seconds, then must neither be finishing nor have started another
        // screen, which shows it accepted the new login.
        AppRun.settle(2000);
        assertFalse(home.isFinishing());
        assertFalse(opened(home));
        // Both lists are filled from the server, and a fresh account has no plan.
        assertTrue(((RecyclerView) AppRun.find(home, "specility_reccylerview")).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) AppRun.find(home, "recy_data")).getAdapter().getItemCount() > 0);
        assertEquals("No Plan!", AppRun.text(home, "tv_plan_name"));
    }

    @Test
    public void loginScreenWaitsForALocationFixOnlyWhileInFront() {
        // With the fine location permission granted, CommonUtil.checkGPS does not ask for it, and
        // the screen can start a GPSService.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity login = AppRun.launch(NewLoginActivity.class, new Intent());
        ShadowLocationManager gps = shadowOf((LocationManager) login.getSystemService(Context.LOCATION_SERVICE));
        // Exactly one GPS listener exists while the screen is in front; pausing must remove it.
        assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(login);
        assertTrue(gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(login);
        // A fix delivered after the resume is stored as the string "23.7461", and the listener
        // then removes itself, so a single fix ends the updates.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.7461);
        here.setLongitude(90.3742);
        gps.simulateLocation(here);
        AppRun.settle(100);
        assertEquals("23.7461", prefs().getString(SPreferenceKey.LATITUDE));
        assertTrue(gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void passwordLoginShowsTheServersRefusalsThenOpensHome() throws Exception {
        Activity password = open(AppRun.launch(NewLoginActivity.class, new Intent()), "tv_login_password");
        AppRun.type(password, "et_num", "1711000004");
        AppRun.type(password, "et_pass", "secret1");
        AppRun.click(password, "tv_login");
        // The number has no account yet, so the server's refusal for an unknown number is shown.
        shows(password, "This mobile number is not registered. Please log in with OTP");

        // The account is created while the screen stays open, so the next try reaches the
        // wrong-password refusal instead.
        signUp("1711000004", "secret1");
        AppRun.type(password, "et_pass", "secret2");
        AppRun.click(password, "tv_login");
        shows(password, "Incorrect password");
        assertFalse(opened(password));

        AppRun.type(password, "et_pass", "secret1");
        assertTrue(open(password, "tv_login") instanceof NewHomeActivity);
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        signUp("1711000005", "before1");
        Activity password = open(AppRun.launch(NewLoginActivity.class, new Intent()), "tv_login_password");
        Activity forgot = open(password, "tv_forgot_password");
        // This number was never signed up, so the forgot-password screen must refuse it before the
        // right number is tried.
        AppRun.type(forgot, "et_num", "1711000095");
        AppRun.click(forgot, "tv_submit");
        shows(forgot, "This mobile number is not registered");
        AppRun.type(forgot, "et_num", "1711000005");
        Activity reset = open(forgot, "tv_submit");
        AppRun.type(reset, "et_pass", "after12");
        AppRun.type(reset, "et_con_pass", "after12");
        Activity again = open(reset, "tv_submits");
        // After the reset, the app opens the password login screen, where the new password must
        // work.
        assertTrue(again instanceof NewSetLoginPasswordActivity);
        AppRun.type(again, "et_num", "1711000005");
        AppRun.type(again, "et_pass", "after12");
        assertTrue(open(again, "tv_login") instanceof NewHomeActivity);
    }

    @Test
    public void signUpFromTheLoginScreenThenLogIn() {
        // This test uses the older login screen, whose sign-up link opens the sign-up form.
        Activity login = AppRun.launch(LoginActivty.class, new Intent());
        Activity signup = open(login, "tv_sign_upp");
        AppRun.type(signup, "et_names", "Karim");
        AppRun.type(signup, "et_email_id", "karim@mail.test");
        AppRun.type(signup, "et_nums", "1711000006");
        AppRun.type(signup, "et_dobs", "02-03-1985");
        AppRun.type(signup, "et_genders", "Male");
        AppRun.type(signup, "et_add", "Chittagong");
        AppRun.type(signup, "et_pass", "karim12");
        AppRun.type(signup, "et_con_pass", "karim12");
        AppRun.click(signup, "checkBox");
        AppRun.click(signup, "tv_sign_ups");
        // The sign-up screen finishes once the account is made, leaving the login screen
        // underneath for the password login.
        AppRun.until(signup::isFinishing);

        AppRun.type(login, "et_num", "1711000006");
        AppRun.type(login, "et_pass", "karim12");
        assertTrue(open(login, "tv_login") instanceof NewHomeActivity);
    }

    @Test
    public void changedPasswordLogsInOnTheLoginScreen() throws Exception {
        signUp("1711000007", "first12");
        Activity home = AppRun.loginWithOtp("1711000007");
        AppRun.click(home, "img_drw");
        Activity change = open(open(home, "con_settings"), "con_chnage");
        AppRun.type(change, "et_old_pass", "first12");
        AppRun.type(change, "et_new_pass", "second2");
        AppRun.type(change, "et_con_pass", "second2");
        // Submitting the change leads to the older login screen, where only the new password is
        // tried.
        Activity login = open(change, "tv_submit");
        assertTrue(login instanceof LoginActivty);
        AppRun.type(login, "et_num", "1711000007");
        AppRun.type(login, "et_pass", "second2");
        assertTrue(open(login, "tv_login") instanceof NewHomeActivity);
    }

    @Test
    public void logoutOpensLoginAndTheOldTokenNoLongerOpensHome() {
        Activity home = AppRun.loginWithOtp("1711000008");
        String token = prefs().getString("token");
        AppRun.click(home, "img_drw");
        AppRun.click(home, "con_log_out");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.until(() -> opened(home));
        assertTrue(AppRun.next(home) instanceof NewLoginActivity);
        // Logging out empties the kept token, and home is finishing.
        assertEquals("", prefs().getString("token"));
        assertTrue(home.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
        // Destroying home must unbind its service connection.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(home));

        // The old token is put back by hand; home must still send the user to login, so the server
        // no longer accepts it.
        prefs().writeStringValue("token", token);
        Activity again = AppRun.launch(NewHomeActivity.class, new Intent());
        AppRun.until(() -> opened(again));
        assertTrue(AppRun.next(again) instanceof NewLoginActivity);
    }

    @Test
    public void policyLinksOfBothLoginScreensOpenTheirPages() {
        // Expected pages, in the order of the three spans of each link text.
        String[] pages = {MyAppConstants.TERMS_CONDITIONS_URL, "https://clinic-portal.example/api/user/returnpolicy",
                "https://clinic-portal.example/api/user/privacy"};
        Activity login = AppRun.launch(NewLoginActivity.class, new Intent());
        AppRun.click(login, "tv_english");
        // The password screen is opened while the array is built, before any span of the login
        // screen is clicked; both screens must give the same three pages.
        for (Activity screen : new Activity[]{login, open(login, "tv_login_password")}) {
            TextView links = (TextView) AppRun.find(screen, "tv_link_page");
            Spanned text = (Spanned) links.getText();
            ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
            assertEquals(3, spans.length);
            for (int i = 0; i < 3; i++) {
                spans[i].onClick(links);
                Activity page = AppRun.next(screen);
                assertEquals(pages[i], shadowOf((WebView) AppRun.find(page, "web_view")).getLastLoadedUrl());
            }
        }
    }
}
