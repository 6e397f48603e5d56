/*
 * Logs into the patient app under Robolectric with a fresh mobile number per test. It then checks
 * home, specialty and doctor lists, favourites, a doctor profile, the version prompt,
 * notifications, sharing, help and Sinch registration against data served by the test server.
 * Setup that needs no screen (a booking, a status change, a profile name, version settings) goes
 * straight to the HTTP API through post, while screens are driven by view id names through AppRun.
 * column reads list texts by binding every adapter position into fresh holders, while row takes a
 * view from a holder the list already shows. drawerHome reopens home so the screen shows changed
 * server data. The version settings are server state shared by later logins, so that test restores
 * them in finally.
 */
package com.galdatro.drlivepatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.fragment.PreviousFragment;
import com.galdatro.drlivepatient.phase2.activity.NewDoctorDetailsActivity;
import com.galdatro.drlivepatient.phase2.activity.SpecilityDoctorsActivity;
import com.galdatro.drlivepatient.sinch.SinchService;
import com.google.android.material.tabs.TabLayout;
import com.zoho.salesiqembed.ZohoSalesIQ;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Home, doctors, notifications, help and the video-call registration, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once, before any test of the class.
        StubServer.start();
    }

    @Test
    public void homeShowsSpecialtiesDoctorsTabsAndNameSearch() {
        Activity home = login("1712000001");
        // Checks inclusion only, not order or count.
        assertTrue(column(home, "specility_reccylerview", "tv_desc_name").containsAll(List.of("General Physician", "Cardiology")));
        assertTrue(column(home, "recy_data", "tv_dr_name").containsAll(List.of("Dr. Ayesha Rahman", "Dr. Kamal Hossain")));
        assertEquals(View.VISIBLE, AppRun.find(home, "myplan_tv").getVisibility());

        ((TabLayout) AppRun.find(home, "tabLayout")).getTabAt(1).view.performClick();
        AppRun.settle(500);
        assertEquals(View.VISIBLE, AppRun.find(home, "mydoctordata").getVisibility());
        assertEquals(View.GONE, AppRun.find(home, "myplandata").getVisibility());

        AppRun.click(home, "tv_search_icon");
        ((SearchView) AppRun.find(home, "rel_serach")).setQuery("KAM", false);
        AppRun.settle(100);
        assertEquals(List.of("Dr. Kamal Hossain"), column(home, "recy_data", "tv_dr_name"));
    }

    @Test
    public void filterAndSortDialogsChangeTheList() {
        Activity home = login("1712000002");
        AppRun.click(home, "img_sort");
        // Picks an option in the sort dialog and applies it with tv_verify, which leaves two
        // doctors.
        AppRun.click(home, "radioButton5");
        AppRun.click(home, "tv_verify");
        AppRun.settle(500);
        assertEquals(List.of("Dr. Ayesha Rahman", "Dr. Nusrat Jahan"), column(home, "recy_data", "tv_dr_name"));

        AppRun.click(home, "img_price");
        // The price dialog's option keeps all five doctors and reorders them into the expected
        // order.
        AppRun.click(home, "radioButton3");
        AppRun.click(home, "tv_verify_sorty");
        AppRun.settle(500);
        assertEquals(List.of("Dr. Kamal Hossain", "Dr. Tanvir Ahmed", "Dr. Ayesha Rahman", "Dr. Nusrat Jahan",
                "Dr. Imran Chowdhury"), column(home, "recy_data", "tv_dr_name"));
    }

    @Test
    public void specialtyDoctorsWithGenderFilterAndNameSearch() {
        Activity home = login("1712000003");
        AppRun.click(home, "spcility_view_all");
        Activity specialties = AppRun.next(home);
        assertEquals(List.of("General Physician", "Cardiology", "Dermatology", "Paediatrics"),
                column(specialties, "recy_spe", "tv_desc_name"));
        // Position 0 is the first specialty listed above.
        row(specialties, "recy_spe", 0, "con_home").performClick();
        Activity doctors = AppRun.next(specialties);
        assertTrue(doctors instanceof SpecilityDoctorsActivity);
        assertEquals("General Physician", AppRun.text(doctors, "tv_spec_name"));
        assertEquals(List.of("Dr. Ayesha Rahman", "Dr. Tanvir Ahmed"), column(doctors, "spec_dr_recycler", "tv_dr_name"));

        AppRun.click(doctors, "tv_spec_filter_cl");
        AppRun.click(doctors, "radioButton2");
        AppRun.click(doctors, "tv_verify_sorty");
        // until is used because the filtered list arrives asynchronously.
        AppRun.until(() -> column(doctors, "spec_dr_recycler", "tv_dr_name").equals(List.of("Dr. Tanvir Ahmed")));

        // A name search stays within the chosen specialty.
        AppRun.type(doctors, "autoComplText", "Dr");
        // Both specialty doctors come back, so typing a search does not keep the gender filter.
        AppRun.until(() -> column(doctors, "spec_dr_recycler", "tv_dr_name").equals(List.of("Dr. Ayesha Rahman", "Dr. Tanvir Ahmed")));
    }

    @Test
    public void favouriteFromHomeThenRemoveInMyDoctors() {
        Activity home = login("1712000004");
        row(home, "recy_data", 0, "iv_favourites").performClick();
        AppRun.settle(500);
        assertEquals("Doctor added to My Doctors", ShadowToast.getTextOfLatestToast());
        // The favourite shows on home's own doctor list at once, without a reload.
        assertEquals(List.of("Dr. Ayesha Rahman"), column(home, "recycler_doctorslist", "tv_dr_name"));

        AppRun.click(home, "img_drw");
        AppRun.click(home, "con_mydoctors");
        Activity mine = AppRun.next(home);
        assertEquals(List.of("Dr. Ayesha Rahman"), column(mine, "recycler_doctors", "tv_dr_name"));
        row(mine, "recycler_doctors", 0, "iv_delete").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(500);
        assertEquals(List.of(), column(mine, "recycler_doctors", "tv_dr_name"));

        AppRun.click(mine, "img_back");
        // Back leads to a new home activity, whose favourites list is empty and shows its
        // empty-state text.
        Activity again = AppRun.next(mine);
        assertEquals(List.of(), column(again, "recycler_doctorslist", "tv_dr_name"));
        assertEquals(View.VISIBLE, AppRun.find(again, "mydoctor_tv").getVisibility());
    }

    @Test
    public void doctorProfileShowsAboutExperienceFeedbackFeesAndPhoto() {
        Activity home = login("1712000005");
        row(home, "recy_data", 0, "tv_dr_name").performClick();
        Activity profile = AppRun.next(home);
        assertTrue(profile instanceof NewDoctorDetailsActivity);
        assertEquals("Dr. Ayesha Rahman", AppRun.text(profile, "tv_dr_name"));
        assertEquals("General physician with twelve years of practice in family medicine.", AppRun.text(profile, "tv_about_d"));
        // Only the number is checked, since the fee view holds more text around it.
        assertTrue(AppRun.text(profile, "textVC").contains("300"));
        assertTrue(AppRun.text(profile, "textClinic").contains("500"));

        AppRun.click(profile, "tv_exp_click");
        assertEquals(List.of("Consultant"), column(profile, "tv_experience_recylcler", "tv_des"));
        AppRun.click(profile, "tv_feed_click");
        assertEquals(List.of("Listened carefully and explained everything.", "Helpful advice."),
                column(profile, "tv_feedback_recylcler", "tv_comment"));

        AppRun.click(profile, "img_doc");
        // Reads the recorded intent; the image screen is not actually started.
        Intent photo = shadowOf(profile).getNextStartedActivity();
        assertEquals(ShowProfileImage.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.hasExtra("image_path"));
    }

    @Test
    public void updatePromptOnlyWhenTheServerVersionDiffers() throws Exception {
        Activity home = login("1712000006");
        // With the server's default settings no prompt shows.
        assertNull(versionDialog());
        try {
            // The prompt appears only once home is reopened and reads the new settings.
            post("admin/version", "apiVersion=35&recommendUpdate=1&forceUpdate=0");
            Activity recommended = drawerHome(home);
            AlertDialog dialog = versionDialog();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppRun.settle(100);
            // Declining a recommended update closes the prompt.
            assertFalse(dialog.isShowing());

            // apiVersion is left out, so it stays at 35 from the previous post.
            post("admin/version", "recommendUpdate=0&forceUpdate=1");
            Activity forced = drawerHome(recommended);
            dialog = versionDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.settle(100);
            // A forced prompt stays open after the positive button and opens the store page.
            assertTrue(dialog.isShowing());
            assertEquals("market://details?id=com.galdatro.drlivepatient",
                    shadowOf(forced).getNextStartedActivity().getDataString());
        } finally {
            // Restores the settings that every later login sees, even when an assertion above
            // fails.
            post("admin/version", "apiVersion=34&recommendUpdate=0&forceUpdate=0");
        }
    }

    @Test
    public void notificationsFromBookingEventsLowerTheBadgeAndOpenTheirTab() throws Exception {
        Activity home = login("1712000007");
        String token = stored("token");
        // Takes the first date of doctor 1's call availability, and its first slot below, so the
        // booking lands on an offered time.
        JSONObject day = post("api/patient/doctor/doctordetail", "doctor_id=1&availability_type=call")
                .getJSONObject("doctordetail").getJSONArray("availability_slots").getJSONObject(0);
        String booking = post("api/patient/booking/add", "token=" + token + "&doctor_id=1&booking_type=call&day="
                + day.getString("date") + "&time=" + day.getJSONArray("slots").getJSONObject(0).getString("slot")).getString("booking_id");
        // The patient cancels the booking; the list below expects an accepted and a cancelled
        // notification, hence a badge of 2.
        post("api/user/bookingstatuschange", "token=" + token + "&booking_id=" + booking + "&status=5");

        home = drawerHome(home);
        assertEquals("2", AppRun.text(home, "tv_noticount"));
        AppRun.click(home, "img_notify");
        Activity notifications = AppRun.next(home);
        assertEquals(List.of("Your booking has been cancelled", "Your booking has been accepted"),
                column(notifications, "recy_notify", "tv_name"));
        // Opening the newest notification leads to the bookings screen with the previous-bookings
        // fragment.
        row(notifications, "recy_notify", 0, "notification_cl").performClick();
        Activity bookings = AppRun.next(notifications);
        assertTrue(((AppCompatActivity) bookings).getSupportFragmentManager()
                .findFragmentById(R.id.home_frameLayout) instanceof PreviousFragment);

        Activity after = drawerHome(notifications);
        // Opening one notification lowers the badge from 2 to 1.
        assertEquals("1", AppRun.text(after, "tv_noticount"));
    }

    @Test
    public void shareFromTheDrawerOffersTheAppLink() {
        Activity home = login("1712000008");
        AppRun.click(home, "img_drw");
        AppRun.click(home, "con_share");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.galdatro.drlivepatient",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpDialsMailsAndStartsLiveChatWithTheStoredDetails() throws Exception {
        Activity home = login("1712000009");
        Activity help = openHelp(home);
        AppRun.click(help, "con_calls");
        assertEquals(Intent.ACTION_DIAL, shadowOf(help).getNextStartedActivity().getAction());
        // With activity checks on, starting an intent that nothing can handle throws, so the
        // second tap passes only if the app copes with it.
        shadowOf(help.getApplication()).checkActivities(true);   // a device with no dialer
        AppRun.click(help, "con_calls");
        // Checks are turned off again, so the mail chooser is recorded normally.
        shadowOf(help.getApplication()).checkActivities(false);
        AppRun.click(help, "con_email");
        Intent mail = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail intent is a mailto URI, and its scheme-specific part is the address.
        assertEquals("help@helpdesk.example", mail.getData().getSchemeSpecificPart());

        // A new account has no name yet: the form refuses to start the chat.
        AppRun.click(help, "con_chnage");
        Activity form = AppRun.next(help);
        // The contact field is filled with the login mobile.
        assertEquals("1712000009", AppRun.text(form, "contactno_edittext"));
        AppRun.type(form, "message_edittext", "I have a fever");
        AppRun.click(form, "start_chat_button");
        // The app's empty-field message, read from its string resource.
        assertEquals(form.getString(R.string.emopty), ShadowToast.getTextOfLatestToast());
        assertNull(ZohoSalesIQ.Visitor.getStartedChat());

        // Sets the name over the API, then reopens help from a fresh home so the form picks it up.
        post("api/patient/profile/updateprofile", "token=" + stored("token") + "&name=Rina Akter");
        Activity help2 = openHelp(drawerHome(help));
        AppRun.click(help2, "con_chnage");
        form = AppRun.next(help2);
        assertEquals("Rina Akter", AppRun.text(form, "name_edittext"));
        AppRun.type(form, "message_edittext", "I have a fever");
        AppRun.click(form, "start_chat_button");
        // Starting the chat passes the form's name, number and message to the SalesIQ visitor.
        assertEquals("Rina Akter", ZohoSalesIQ.Visitor.getName());
        assertEquals("1712000009", ZohoSalesIQ.Visitor.getContactNumber());
        assertEquals("I have a fever", ZohoSalesIQ.Visitor.getStartedChat());
    }

    @Test
    public void homeRegistersTheUserWithSinchUsingTheStoredKey() {
        Activity home = login("1712000010");
        String key = stored("sinch_key");
        // The stored key is 15 characters long.
        assertEquals(15, key.length());
        // The Sinch username saved in its settings is that same key.
        assertEquals(key, new SinchService.PersistedSettings(home).getUsername());
        assertTrue(((BaseActivty) home).getSinchServiceInterface().isStarted());
        // The push token was registered (the last callback), the client started and its waiting dialog is gone.
        Dialog spinner = ShadowDialog.getShownDialogs().stream()
                .filter(d -> "Sinch Logging in".equals(String.valueOf(shadowOf(d).getTitle()))).findFirst().get();
        // findFirst().get() already fails if the dialog was never shown; here it must also be
        // gone.
        assertFalse(spinner.isShowing());
    }

    // ---- helpers

    private static Activity login(String mobile) {
        Activity home = AppRun.loginWithOtp(mobile);
        // Gives home's requests time to fill the screen.
        AppRun.settle(1000);
        return home;
    }

    /** Home from the drawer (on home the specialty rows reuse the id con_home, so the drawer's own view is taken). */
    private static Activity drawerHome(Activity from) {
        ((BaseActivty) from).checkDrawerOpen();
        ((BaseActivty) from).con_home.performClick();
        // Lets the click start the next activity before it is taken.
        AppRun.settle(200);
        return AppRun.next(from);
    }

    private static Activity openHelp(Activity from) {
        // Opens the drawer, then its help entry.
        AppRun.click(from, "img_drw");
        AppRun.click(from, "con_help");
        return AppRun.next(from);
    }

    /** The texts of one view in every row of a list, each row bound as the list binds it. */
    static List<String> column(Activity activity, String list, String item) {
        // Rows are bound into new holders rather than read from the laid-out children, so rows off
        // screen are counted too.
        RecyclerView recycler = (RecyclerView) AppRun.find(activity, list);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<String> texts = new ArrayList<>();
        int id = activity.getResources().getIdentifier(item, "id", activity.getPackageName());
        // A list with no adapter yet gives an empty result.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The item must be a TextView, or the cast throws.
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** A view of a row that the list shows. */
    private static View row(Activity activity, String list, int position, String item) {
        RecyclerView recycler = (RecyclerView) AppRun.find(activity, list);
        // Holders exist only for laid-out rows, so an off-screen position gives null here and
        // fails.
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        return row.findViewById(activity.getResources().getIdentifier(item, "id", activity.getPackageName()));
    }

    private static AlertDialog versionDialog() {
        // Returns the first shown dialog that is still open and whose message begins "Latest
        // Version".
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                TextView message = dialog.findViewById(android.R.id.message);
                if (message != null && message.getText().toString().startsWith("Latest Version")) return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static String stored(String key) {
        // Reads from the application's preferences, so it works whichever activity is current.
        return SharedPreferenceWriter.getInstance(RuntimeEnvironment.getApplication()).getString(key);
    }

    /** Test setup straight through the server's HTTP API. */
    private static JSONObject post(String path, String form) throws Exception {
        // A new connection for each call, with the path appended to the base URL.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("drlive.base.url") + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            // Only spaces are encoded, as '+'; other characters in values are sent as written, so
            // values must not contain '&' or '='.
            out.write(form.replace(" ", "+").getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw IOException, which fails the test.
        return new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
