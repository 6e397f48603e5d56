/*
 * Runs the app's booking journeys under Robolectric and checks them twice: on screen through
 * AppRun, and on the server through direct form posts. Each test logs in with its own mobile
 * number, so its account, token and bookings stay apart from the others' on the one shared server.
 * Screens are followed by tapping a view and then calling AppRun.next, which builds whatever
 * activity the last one started. The static helpers at the end put bookings, payments, completed
 * consultations and uploaded files straight onto the server, so a test can begin at a later stage,
 * such as a finished consultation. They post to the URL in the drlive.base.url system property.
 */
package com.galdatro.drlivepatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.CallTimeSlotActivity;
import com.galdatro.drlivepatient.phase2.activity.ClinicVisitBookingActivity;
import com.galdatro.drlivepatient.phase2.activity.ClinicVisitSlotTimeActivity;
import com.galdatro.drlivepatient.phase2.activity.NewDoctorDetailsActivity;
import com.galdatro.drlivepatient.phase2.activity.VideoCallBookingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The booking jobs: from a doctor's profile to a booking in My bookings, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * BeforeClass runs once for the whole class, so every test talks to the same server and relies
     * on its distinct login number to avoid seeing another test's bookings.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Unlike the other booking tests, this one never calls completeProfile, so the account is
     * still incomplete when Proceed is tapped and the profile dialog appears.
     */
    @Test
    public void createProfileDialogThenBookingGoesOn() throws Exception {
        Activity home = AppRun.loginWithOtp("1713000001");
        AppRun.settle(1000);
        // Row 0 of the home list is the first doctor; AppRun.next then builds the details screen
        // that the tap started.
        row(home, "recy_data", 0).performClick();
        Activity details = AppRun.next(home);
        // A slot must be picked before Proceed.
        row(details, "slotdays_recyler", 0).performClick();
        AppRun.click(details, "tv_proceed");
        AppRun.settle(300);
        // find searches the showing dialog before the activity, so these ids resolve inside the
        // profile dialog. The asserts below expect spinner positions 2 and 31 to be saved as
        // gender "f" and age "31".
        AppRun.type(details, "etName", "Rina Akter");
        ((Spinner) AppRun.find(details, "spinner_gender")).setSelection(2);
        ((Spinner) AppRun.find(details, "spinner_age")).setSelection(31);
        AppRun.type(details, "et_pass", "secret1");
        AppRun.settle(100);
        AppRun.click(details, "savePorfile");
        // Saving waits on a server reply, so a fixed settle could be too short.
        // peekNextStartedActivity leaves the intent queued, so next() on the following line still
        // receives it.
        AppRun.until(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertTrue(AppRun.next(details) instanceof VideoCallBookingActivity);
        // The login flow stores the token in shared preferences; the test reads it from there to
        // ask the server directly.
        String token = SharedPreferenceWriter.getInstance(home).getString("token");
        assertEquals("Completed", post("api/patient/profile/completed", "token", token).getString("completed"));
        JSONObject profile = post("api/user/userprofile", "token", token).getJSONObject("userprofile");
        assertEquals("Rina Akter f 31", profile.getString("name") + " " + profile.getString("gender") + " " + profile.getString("age"));
    }

    /**
     * completeProfile runs first, so Proceed goes straight on without the profile dialog.
     */
    @Test
    public void videoCallSlotPickedOnViewAllIsBooked() throws Exception {
        Activity home = AppRun.loginWithOtp("1713000002");
        completeProfile(home);
        AppRun.settle(1000);
        row(home, "recy_data", 0).performClick();
        Activity details = AppRun.next(home);
        assertTrue(details instanceof NewDoctorDetailsActivity);
        AppRun.click(details, "view_allslots");
        Activity slots = AppRun.next(details);
        assertTrue(slots instanceof CallTimeSlotActivity);
        // Day row 1 is the second day shown; the selectedDate text read next becomes the expected
        // date on the booking screen.
        row(slots, "day_recyler", 1).performClick();
        AppRun.settle(200);
        String day = AppRun.text(slots, "selectedDate");
        row(slots, "slotdays_recyler", 1).performClick();
        AppRun.settle(200);
        // tv_slot_selected_day holds the day and time joined by a comma, and index 1 keeps the
        // part after the first comma. For "Tue,10:00" this gives "10:00", which must match
        // tv_slotTime.
        String time = AppRun.text(slots, "tv_slot_selected_day").split(",")[1];
        AppRun.click(slots, "tv_proceed");
        Activity booking = AppRun.next(slots);
        assertTrue(booking instanceof VideoCallBookingActivity);
        assertEquals(day, AppRun.text(booking, "tv_slotDate"));
        assertEquals(time, AppRun.text(booking, "tv_slotTime"));
        AppRun.type(booking, "et_reasons", "Fever since Monday");
        AppRun.type(booking, "et_promos", "WELCOME50");
        AppRun.click(booking, "tv_applys");
        AppRun.settle(500);
        // The test expects WELCOME50 to show a 50 discount (the taka sign followed by 50) and a
        // total of 250 to pay.
        assertEquals("-\u09f350", AppRun.text(booking, "tv_discount_corpvalue"));
        assertEquals("\u09f3250", AppRun.text(booking, "tv_totalpay_amt"));
        AppRun.click(booking, "cl_vcpayBook");
        Activity bookings = AppRun.next(booking);
        assertTrue(bookings instanceof MyBookingsActivty);
        AppRun.settle(500);
        // The My bookings row joins the same day and time with ", ", so both values read earlier
        // must still match after booking.
        assertEquals(day + ", " + time, ((TextView) row(bookings, "recy_data", 0).findViewById(R.id.tv_date)).getText().toString());
    }

    /**
     * Location is granted before login and a fix is simulated on the home screen, so the clinic
     * screens have a position to measure the distance from.
     */
    @Test
    public void clinicVisitBooksThePickedClinic() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity home = AppRun.loginWithOtp("1713000003");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.7461);
        here.setLongitude(90.3742);
        // The location is set before completeProfile and the settle, so the home screen's later
        // work runs after it is available.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        String token = completeProfile(home);
        AppRun.settle(1000);
        row(home, "recy_data", 0).performClick();
        Activity details = AppRun.next(home);
        AppRun.click(details, "cl_clinic");
        AppRun.settle(500);
        // Opening the clinic option is expected to preselect this clinic before any choice is
        // made.
        assertEquals("Dhanmondi Family Clinic", AppRun.text(details, "tv_clinicNameSelected"));
        AppRun.click(details, "view_allslots");
        Activity slots = AppRun.next(details);
        assertTrue(slots instanceof ClinicVisitSlotTimeActivity);
        // Opens the clinic chooser; row 1 is its second clinic.
        AppRun.click(slots, "cl_clinicselectd");
        row(slots, "recycler_clinic_select", 1).findViewById(R.id.cl_clinicselectItem).performClick();
        AppRun.settle(100);
        // Registers an activity that handles ACTION_VIEW http intents, so the package manager
        // knows an app able to open the map link.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        shadowOf(slots.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(slots.getPackageManager()).addIntentFilterForActivity(maps, view);
        row(slots, "recycler_clinic_select", 1).findViewById(R.id.iv_map).performClick();
        // getNextStartedActivity removes the maps intent from the queue, so the later
        // AppRun.next(slots) does not build it instead of the booking screen.
        assertEquals("http://maps.google.com/maps?daddr=23.8687,90.3973", shadowOf(slots).getNextStartedActivity().getDataString());
        AppRun.click(slots, "tv_clinicSelect");
        AppRun.settle(300);
        assertEquals("Uttara Health Point", AppRun.text(slots, "tv_clinicNameSelected"));
        // Leaving the screen and coming back keeps the picked clinic.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(slots);
        // Pausing and then resuming must keep the clinic picked in the chooser, as the next assert
        // shows.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(slots);
        AppRun.settle(500);
        row(slots, "day_recyler", 0).performClick();
        AppRun.settle(100);
        row(slots, "slotdays_recyler", 0).performClick();
        String slot = AppRun.text(slots, "tv_slot_selected_day");
        AppRun.click(slots, "tv_proceed");
        Activity booking = AppRun.next(slots);
        assertTrue(booking instanceof ClinicVisitBookingActivity);
        assertEquals("Uttara Health Point", AppRun.text(booking, "tv_clinicNameSelected"));
        assertEquals("Sector 7, Uttara, Dhaka", AppRun.text(booking, "tv_clinicAddressSelected"));
        // Only the leading digits are checked, since the distance comes from the simulated
        // location and its formatting may carry more digits.
        assertTrue(AppRun.text(booking, "tv_clinicDistanceSelected").startsWith("13.8"));
        // Joining date and time with "," rebuilds the slot text taken from the slot screen.
        assertEquals(slot, AppRun.text(booking, "tv_slotDate") + "," + AppRun.text(booking, "tv_slotTime"));
        AppRun.click(booking, "radioButton1");
        // substring(1) drops the currency sign. For a total of "৳700", VISIT100 must leave "৳600".
        String total = AppRun.text(booking, "tv_totalpay_amt");
        AppRun.type(booking, "et_promos", "VISIT100");
        AppRun.click(booking, "tv_applys");
        AppRun.settle(500);
        assertEquals("\u09f3" + (Integer.parseInt(total.substring(1)) - 100), AppRun.text(booking, "tv_totalpay_amt"));
        // The test expects radioButton2 to set the amount to pay to 100 once the promo has been
        // applied.
        AppRun.click(booking, "radioButton2");
        assertEquals("\u09f3100", AppRun.text(booking, "tv_totalpay_amt"));
        AppRun.click(booking, "cl_vcpayBook");
        Activity bookings = AppRun.next(booking);
        assertTrue(bookings instanceof MyBookingsActivty);
        AppRun.settle(500);
        // Index 0 of the pending list is this booking, since this account has no other bookings.
        JSONObject mine = post("api/user/mybooking", "token", token, "booking_for", "pending").getJSONArray("mybooking").getJSONObject(0);
        assertEquals("Uttara Health Point, Sector 7, Uttara, Dhaka", mine.getString("address"));
        assertEquals(slot, mine.getString("scheduleDate") + "," + mine.getString("scheduleTime"));
    }

    @Test
    public void callADoctorFromHealthCareCentres() throws Exception {
        Activity home = AppRun.loginWithOtp("1713000011");
        String token = completeProfile(home);
        Activity calls = fromCentres(home, "con_call");
        assertTrue(calls instanceof CallDoctorActivty);
        // The unfiltered call list, in server order.
        assertEquals(List.of("Dr. Ayesha Rahman", "Dr. Kamal Hossain", "Dr. Nusrat Jahan", "Dr. Tanvir Ahmed"),
                HomeTest.column(calls, "recy_data", "tv_dr_name"));
        AppRun.type(calls, "rel_serach", "kamal");
        assertEquals(List.of("Dr. Kamal Hossain"), HomeTest.column(calls, "recy_data", "tv_dr_name"));
        // Clearing the query must restore the full list, so the row tapped next is again Dr.
        // Ayesha Rahman.
        AppRun.type(calls, "rel_serach", "");
        row(calls, "recy_data", 0).findViewById(R.id.iv_favourites).performClick();
        AppRun.settle(300);
        // Index 0 of the server's call listing is the doctor just favourited, who now reads "1".
        assertEquals("1", post("api/patient/doctor/call", "token", token).getJSONArray("doctorlisting").getJSONObject(0).getString("favourite"));
        AppRun.click(calls, "img_sort");
        AppRun.click(calls, "radioButton2");
        // The sort dialog's radioButton2 and tv_verify apply a filter that the test expects to
        // leave only two doctors.
        AppRun.click(calls, "tv_verify");
        AppRun.settle(300);
        assertEquals(List.of("Dr. Ayesha Rahman", "Dr. Nusrat Jahan"), HomeTest.column(calls, "recy_data", "tv_dr_name"));
        // Row 1 of the filtered list is Dr. Nusrat Jahan, who is index 2 in the unfiltered server
        // listing checked below.
        row(calls, "recy_data", 1).findViewById(R.id.iv_favourites).performClick();
        AppRun.settle(300);
        assertEquals("1", post("api/patient/doctor/call", "token", token).getJSONArray("doctorlisting").getJSONObject(2).getString("favourite"));

        row(calls, "recy_data", 0).performClick();
        Activity details = AppRun.next(calls);
        assertTrue(details instanceof DoctorDetailActivty);
        AppRun.click(details, "tv_call");
        Activity booking = AppRun.next(details);
        assertTrue(booking instanceof CallBookingActivty);
        // The patient name comes from completeProfile.
        assertEquals("Test Patient", AppRun.text(booking, "tv_mem"));
        AppRun.type(booking, "et_reasons", "Cough at night");
        // WELCOME50 is expected to leave a fee of 250, and the returned slot is "date time" joined
        // by a space.
        String slot = bookTomorrow(booking, "et_promos", "WELCOME50", "250");
        Activity bookings = AppRun.next(booking);
        assertTrue(bookings instanceof MyBookingsActivty);
        assertEquals("[Dr. Ayesha Rahman call]", shown(bookings, "tv_consult"));
        JSONObject mine = post("api/user/mybooking", "token", token, "booking_for", "pending").getJSONArray("mybooking").getJSONObject(0);
        // scheduleDate and scheduleTime joined by a space must equal the slot string that
        // bookTomorrow built.
        assertEquals(slot + " Cough at night 250", mine.getString("scheduleDate") + " " + mine.getString("scheduleTime")
                + " " + mine.getString("reasonVisit") + " " + mine.getString("fees"));
    }

    @Test
    public void visitADoctorFromHealthCareCentres() throws Exception {
        Activity home = AppRun.loginWithOtp("1713000012");
        String token = completeProfile(home);
        Activity visits = fromCentres(home, "con_visit");
        assertTrue(visits instanceof VisitDoctorActivty);
        assertEquals(List.of("Dr. Ayesha Rahman", "Dr. Kamal Hossain", "Dr. Imran Chowdhury"),
                HomeTest.column(visits, "recy_data", "tv_dr_name"));
        // Searching "imran" leaves one row, so row 0 below is Dr. Imran Chowdhury.
        AppRun.type(visits, "rel_serach", "imran");
        assertEquals(List.of("Dr. Imran Chowdhury"), HomeTest.column(visits, "recy_data", "tv_dr_name"));

        row(visits, "recy_data", 0).performClick();
        Activity details = AppRun.next(visits);
        assertTrue(details instanceof DoctorDetailActivty);
        AppRun.click(details, "tv_visit");
        Activity booking = AppRun.next(details);
        assertTrue(booking instanceof VisitDoctorBookingActivity);
        assertEquals("Agrabad Child Care", AppRun.text(booking, "tv_cls"));
        // The visit fee before a promo; VISIT100 below is expected to bring 700 down to 600.
        assertEquals("700", AppRun.text(booking, "tv_fees"));
        assertEquals("Test Patient", AppRun.text(booking, "tv_mem"));
        String slot = bookTomorrow(booking, "et_prmo", "VISIT100", "600");
        Activity bookings = AppRun.next(booking);
        assertTrue(bookings instanceof MyBookingsActivty);
        assertEquals("[Dr. Imran Chowdhury visit]", shown(bookings, "tv_consult"));
        JSONObject mine = post("api/user/mybooking", "token", token, "booking_for", "pending").getJSONArray("mybooking").getJSONObject(0);
        // The address begins with the clinic name; split(",")[0] keeps only that part.
        assertEquals(slot + " Agrabad Child Care", mine.getString("scheduleDate") + " " + mine.getString("scheduleTime")
                + " " + mine.getString("address").split(",")[0]);
    }

    @Test
    public void myBookingsTabsAndTypeFilter() throws Exception {
        Activity home = AppRun.loginWithOtp("1713000004");
        String token = completeProfile(home);
        // Four seeded bookings: two unpaid for doctor 1 (a call and a visit at clinic 1), one paid
        // call for doctor 3, and one paid and completed call for doctor 3. The asserts expect
        // doctor 1 to show as Dr. Ayesha Rahman and doctor 3 as Dr. Nusrat Jahan.
        book(token, "1", "call", "");
        book(token, "1", "visit", "1");
        paid(token, book(token, "3", "call", ""));
        completed(paid(token, book(token, "3", "call", "")), "", "");
        AppRun.click(home, "img_drw");
        AppRun.click(home, "con_book");
        Activity bookings = AppRun.next(home);
        assertTrue(bookings instanceof MyBookingsActivty);
        // The pending tab is expected to list only the two unpaid bookings.
        assertEquals("[Dr. Ayesha Rahman call, Dr. Ayesha Rahman visit]", shown(bookings, "tv_consult"));
        ((Spinner) AppRun.find(bookings, "sp_book")).setSelection(3);
        // After spinner position 3 is chosen, only the visit booking is expected to remain.
        AppRun.settle(500);
        assertEquals("[Dr. Ayesha Rahman visit]", shown(bookings, "tv_consult"));
        // These tabs show the booking type in tv_type rather than tv_consult, so shown receives
        // that id.
        AppRun.click(bookings, "tv_exp");
        assertEquals("[Dr. Nusrat Jahan call]", shown(bookings, "tv_type"));
        AppRun.click(bookings, "tv_feed");
        assertEquals("[Dr. Nusrat Jahan call]", shown(bookings, "tv_type"));
    }

    @Test
    public void cancelledBookingLeavesPending() throws Exception {
        Activity home = AppRun.loginWithOtp("1713000005");
        String token = completeProfile(home);
        book(token, "1", "call", "");
        // The bookings screen is started directly; the drawer path is covered in
        // myBookingsTabsAndTypeFilter.
        Activity bookings = AppRun.launch(MyBookingsActivty.class, new Intent());
        // The cancel button opens a dialog; et_msg and tv_submit_msg belong to that dialog and are
        // found there.
        row(bookings, "recy_data", 0).findViewById(R.id.con_cancel).performClick();
        AppRun.settle(200);
        AppRun.type(bookings, "et_msg", "Feeling better");
        AppRun.click(bookings, "tv_submit_msg");
        AppRun.settle(500);
        // After cancelling, the pending list must be empty.
        assertEquals(0, ((RecyclerView) AppRun.find(bookings, "recy_data")).getAdapter().getItemCount());
        AppRun.click(bookings, "tv_feed");
        assertEquals(bookings.getString(R.string.cancelled), ((TextView) row(bookings, "recy_data", 0).findViewById(R.id.tv_booking_status)).getText().toString());
    }

    @Test
    public void ratingFromPreviousShowsInDoctorFeedback() throws Exception {
        Activity home = AppRun.loginWithOtp("1713000007");
        String token = completeProfile(home);
        // Rating needs a completed consultation, so the booking is seeded as paid and completed,
        // with files uploaded first.
        completed(paid(token, book(token, "3", "call", "")), upload("rx.pdf"), upload("rx.jpg"));
        Activity bookings = AppRun.launch(MyBookingsActivty.class, new Intent());
        AppRun.click(bookings, "tv_feed");
        assertEquals(View.VISIBLE, row(bookings, "recy_data", 0).findViewById(R.id.con_rate).getVisibility());
        row(bookings, "recy_data", 0).findViewById(R.id.con_rate).performClick();
        Activity rating = AppRun.next(bookings);
        assertTrue(rating instanceof RatingActivty);
        ((RatingBar) AppRun.find(rating, "rate_bars")).setRating(4);
        AppRun.type(rating, "et_comments", "Clear advice, thank you");
        // The rating is set directly on the bar just above; submitting it is expected to start My
        // bookings again.
        AppRun.click(rating, "tv_verify");
        AppRun.settle(300);
        assertTrue(AppRun.next(rating) instanceof MyBookingsActivty);
        // Opens doctor 3's profile with the same extras the app passes, then shows its feedback
        // tab.
        Intent profile = new Intent().putExtra("id", "3").putExtra("availableType", "call");
        Activity details = AppRun.launch(NewDoctorDetailsActivity.class, profile);
        AppRun.click(details, "tv_feed_click");
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        // dump indents two spaces per level, so the created-at view sits at depth 2 directly after
        // the comment line. Its text must start with today's date in dd-MM-yyyy format.
        assertTrue(AppRun.dump(AppRun.find(details, "tv_feedback_recylcler")).contains("\"Clear advice, thank you\"\n    MaterialTextView #tv_fcreated_at \"" + today));
    }

    @Test
    public void prescriptionAndReceiptFromPrevious() throws Exception {
        Activity home = AppRun.loginWithOtp("1713000008");
        String token = completeProfile(home);
        String pdf = upload("rx.pdf"), img = upload("rx.jpg");
        completed(paid(token, book(token, "3", "call", "")), pdf, img);
        // Camera and storage are granted before the screens start, as for a user who has already
        // allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity bookings = AppRun.launch(MyBookingsActivty.class, new Intent());
        AppRun.click(bookings, "tv_feed");
        row(bookings, "recy_data", 0).findViewById(R.id.con_pre).performClick();
        Activity prescription = AppRun.next(bookings);
        assertTrue(prescription instanceof PrescriptionActivty);
        AppRun.click(prescription, "tv_savepdf");
        // The saved PDF must be downloaded from the same address that upload returned.
        assertEquals(pdf, lastDownload(prescription));
        AppRun.click(prescription, "tv_savegallery");
        assertEquals(img, lastDownload(prescription));
        // The bookings activity is still alive after the prescription screen, so its row can be
        // tapped again.
        row(bookings, "recy_data", 0).findViewById(R.id.cons_invoice).performClick();
        Activity receipt = AppRun.next(bookings);
        assertTrue(receipt instanceof WebViewActivity);
        AppRun.click(receipt, "tv_download");
        // The receipt is expected to be a per-booking PDF on the local test server, on whatever
        // port it uses.
        assertTrue(lastDownload(receipt).matches("http://127\\.0\\.0\\.1:\\d+/files/receipt-booking-\\d+\\.pdf"));
    }

    /** Drawer, Health care centres, then its "Call a doctor" or "Visit a doctor". */
    private static Activity fromCentres(Activity home, String item) {
        AppRun.click(home, "tv_health");
        Activity centres = AppRun.next(home);
        // Health care centres offers both jobs; item is the id of the one to open.
        AppRun.click(centres, item);
        return AppRun.next(centres);
    }

    /** On the older booking screens: tomorrow's first slot, the promo code (and the fee it leaves), Book; the slot. */
    private static String bookTomorrow(Activity booking, String promoField, String code, String fee) {
        // con_select opens a date picker; pickDate(1) sets tomorrow and presses OK, which picks
        // the first slot.
        AppRun.click(booking, "con_select");
        AppRun.pickDate(1);
        // The date and time texts are read before booking so the caller can compare them with the
        // server's record.
        String slot = AppRun.text(booking, "tv_days") + " " + AppRun.text(booking, "tv_timee");
        AppRun.type(booking, promoField, code);
        AppRun.click(booking, "tv_applys");
        AppRun.settle(300);
        // tv_fees shows the fee after the promo, so fee is the amount the promo code is expected
        // to leave.
        assertEquals(fee, AppRun.text(booking, "tv_fees"));
        AppRun.click(booking, "tv_book");
        AppRun.settle(300);
        return slot;
    }

    /** "doctor type" of each row of the bookings list, sorted (the type's view differs between the tabs). */
    private static String shown(Activity bookings, String typeId) {
        RecyclerView list = (RecyclerView) AppRun.find(bookings, "recy_data");
        // The settle lets the list finish loading before its item count is read.
        AppRun.settle(300);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row scrolls each position into view, so rows beyond the first screen still get a
            // bound holder.
            View row = row(bookings, "recy_data", i);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " "
                    + ((TextView) row.findViewById(bookings.getResources().getIdentifier(typeId, "id", bookings.getPackageName()))).getText());
        }
        // Sorting makes the result independent of the order the list shows.
        Collections.sort(rows);
        return rows.toString();
    }

    private static String lastDownload(Activity activity) {
        DownloadManager dm = (DownloadManager) activity.getApplicationContext().getSystemService(Activity.DOWNLOAD_SERVICE);
        // The newest request is the one at getRequestCount() - 1, so at least one download must
        // have been queued.
        return shadowOf(shadowOf(dm).getRequest(shadowOf(dm).getRequestCount() - 1)).getUri().toString();
    }

    /** The row at that adapter position of a RecyclerView, laid out. */
    static View row(Activity activity, String recyclerId, int position) {
        RecyclerView list = (RecyclerView) AppRun.find(activity, recyclerId);
        // Waits up to AppRun's ten-second limit for the adapter to hold the position; scrolling to
        // it and settling then lets the holder be laid out.
        AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        AppRun.settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A holder can still be missing if the position never gets bound, and that case fails the
        // test here.
        if (holder == null) throw new AssertionError("row " + position + " of " + recyclerId + " is not shown");
        return holder.itemView;
    }

    /** Test setup: the account's profile made complete on the server (job 1 goes through the dialog); its token. */
    static String completeProfile(Activity activity) throws Exception {
        // The token is the one login stored; the profile is completed through the API, skipping
        // the dialog covered by createProfileDialogThenBookingGoesOn.
        String token = SharedPreferenceWriter.getInstance(activity).getString("token");
        post("api/patient/profile/updateprofile", "token", token, "name", "Test Patient", "age", "30", "gender", "m", "password", "secret1");
        return token;
    }

    /** Test setup: a booking of the doctor's first free slot (the clinic's for a visit), as the booking screens send it. */
    static String book(String token, String doctorId, String type, String clinicId) throws Exception {
        // A visit reads slots per clinic, while a call reads them from the doctor's detail for
        // that availability type.
        JSONObject slots = type.equals("visit")
                ? post("api/patient/doctor/fetchslotbyclinic", "doctor_id", doctorId, "clinic_id", clinicId).getJSONObject("fetchslotbyclinic")
                : post("api/patient/doctor/doctordetail", "doctor_id", doctorId, "availability_type", type).getJSONObject("doctordetail");
        // Takes the first listed day and, below, that day's first slot.
        JSONObject day = slots.getJSONArray("availability_slots").getJSONObject(0);
        // The reply's booking_id is returned so paid and completed can act on the same booking.
        return post("api/patient/booking/add", "token", token, "doctor_id", doctorId, "booking_type", type, "clinic_id", clinicId,
                "day", day.getString("date"), "time", day.getJSONArray("slots").getJSONObject(0).getString("slot"),
                "reason", "Checkup", "pay_for", "pay fee").getString("booking_id");
    }

    /** Test setup: a free booking confirmed (no gateway payment needed). */
    static String paid(String token, String bookingId) throws Exception {
        // The endpoint name is spelled as the server expects.
        assertEquals("SUCCESS", post("api/patient/booking/transcation", "token", token, "booking_id", bookingId).getString("status"));
        return bookingId;
    }

    /** Test setup, the doctor's side (no doctor app here): the consultation completed with its prescription files. */
    static void completed(String bookingId, String pdf, String img) throws Exception {
        // Posts as the doctor, using the doctor's key as the token; pdf and img are file addresses
        // and may be empty when no files are needed.
        assertEquals("SUCCESS", post("api/doctor/bookingstatuschange", "token", "doctor-3-key", "booking_id", bookingId,
                "status", "3", "file_pdf", pdf, "file_img", img).getString("status"));
    }

    /** Test setup: a small file in the upload store, as the doctor's side would put it; its address. */
    static String upload(String name) throws Exception {
        // The same small byte content is sent for any name, so rx.jpg carries the same bytes as
        // rx.pdf; only the part's filename differs.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(null, "%PDF-1.4 test".getBytes(StandardCharsets.UTF_8))).build();
        // Paths are appended with no separator, so drlive.base.url is expected to end with a
        // slash.
        Request request = new Request.Builder().url(System.getProperty("drlive.base.url") + "upload").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getString("url");
        }
    }

    static JSONObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // kv holds name and value pairs in turn; an odd count fails with an index error on the
        // last name.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("drlive.base.url") + path).post(form.build()).build();
        // try-with-resources closes the response; a body that is not a JSON object makes the
        // constructor throw.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
