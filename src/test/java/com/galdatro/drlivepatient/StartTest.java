/*
 * Robolectric tests of app start-up. One follows the launcher intent to WelcomeActivty, whose
 * button opens NewLoginActivity; on a later launch the welcome screen finishes itself and passes
 * straight to login. The other checks that the language in shared preferences ("en" at first, then
 * "bn" written by the test) sets the login screen's texts. Both count the clickable links in the
 * login screen's policy sentence.
 */
package com.galdatro.drlivepatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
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
        // The manifest's launcher entry must point to WelcomeActivty.
        assertEquals(WelcomeActivty.class.getName(), launch.getComponent().getClassName());

        Activity welcome = AppRun.launch(WelcomeActivty.class, launch);
        AppRun.click(welcome, "tv_submit");
        Activity login = AppRun.next(welcome);
        assertTrue(login instanceof NewLoginActivity);

        // After the first visit, a new launch finishes the welcome screen at once and still opens
        // login.
        Activity again = AppRun.launch(WelcomeActivty.class, launch);
        assertTrue(again.isFinishing());
        assertTrue(AppRun.next(again) instanceof NewLoginActivity);
    }

    @Test
    public void storedLanguageIsAppliedAtTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = AppRun.launch(WelcomeActivty.class, launch);
        // A first start stores "en" as the language.
        assertEquals("en", SharedPreferenceWriter.getInstance(welcome).getString("language"));
        AppRun.click(welcome, "tv_submit");
        Activity login = AppRun.next(welcome);
        assertEquals(3, links(login));

        // The next start, with Bangla chosen before.
        SharedPreferenceWriter.getInstance(login).writeStringValue("language", "bn");
        // Relaunching from the welcome screen after writing "bn" gives a login screen in Bangla.
        Activity bnLogin = AppRun.next(AppRun.launch(WelcomeActivty.class, launch));
        assertEquals("\u0993\u099f\u09bf\u09aa\u09bf \u09aa\u09be\u09a0\u09be\u09a8", AppRun.text(bnLogin, "tv_login"));     // "Send OTP"
        // The Bangla sentence must keep the same three links as the English one.
        assertEquals(3, links(bnLogin));
    }

    /** The links in the login screen's policy sentence. */
    private static int links(Activity login) {
        TextView text = (TextView) AppRun.find(login, "tv_link_page");
        // Counts ClickableSpan objects over the whole text; the cast requires the text to be a
        // Spanned.
        return ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length;
    }
}
