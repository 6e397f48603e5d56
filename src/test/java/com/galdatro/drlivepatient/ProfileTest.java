/*
 * Covers the profile, family-member and health-record screens reached from the home drawer,
 * against the local server. Setup that is not under test, such as a profile update, a family
 * member or a health record, goes straight through the app's Retrofit ApiInterface with the token
 * the app saved at login. Results are read back through the same API as well as from the screens.
 * forget drains the activities a screen has started, so that a later wait or peek sees only what
 * the next tap starts. pickImage answers the photo chooser by writing a PNG into the file named by
 * the camera intent. choose and AppRun.type fill the forms as a user would.
 */
package com.galdatro.drlivepatient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.phase2.activity.VideoCallBookingActivity;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.Member;
import com.galdatro.drlivepatient.retorfit.ApiInterface;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** My profile, family members and health records, from the drawer against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void server() throws Exception {
        // Every test logs in and calls the API through this server, so it must be running before
        // the first test.
        StubServer.start();
    }

    /** Opens a drawer entry (con_profile, con_health) from the home screen. */
    private static Activity fromDrawer(Activity home, String entry) {
        // The drawer has to be opened with img_drw before its entry can be tapped.
        AppRun.click(home, "img_drw");
        AppRun.click(home, entry);
        Activity screen = AppRun.next(home);
        AppRun.settle(500);
        return screen;
    }

    private static ApiInterface api() {
        // Calls through the app's own Retrofit setup reach the same server as the screens under
        // test.
        return RetrofitInit.getConnect().createConnection();
    }

    private static String token() {
        // Reads the token the app saved at login, so API calls act as the user the screens show.
        return SharedPreferenceWriter.getInstance(RuntimeEnvironment.getApplication()).getString("token");
    }

    private static Map<String, RequestBody> parts(String... namesAndValues) {
        Map<String, RequestBody> parts = new HashMap<>();
        // Arguments come as name and value pairs, so an odd count makes namesAndValues[i + 1]
        // throw; each value becomes a text/plain part, and a repeated name keeps its last value.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            parts.put(namesAndValues[i], RequestBody.create(MediaType.parse("text/plain"), namesAndValues[i + 1]));
        }
        return parts;
    }

    private static List<Member> members() throws Exception {
        return api().getMemberList(token(), "en").execute().body().getMemberlist();
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8x8 RGB image is encoded as PNG; each call gives the same bytes, so asserts can
        // compare the server's stored photo with a fresh call.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Drops the activities started so far (the home screen asks for a permission the calling service needs). */
    private static void forget(Activity activity) {
        // Each get removes one started intent, so the empty loops drain the for-result queue and
        // then the plain queue until both are empty.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    /** Taps the photo view, and answers the chooser as the camera does: a picture in its output file. */
    private static void pickImage(Activity activity, String idName) throws Exception {
        // Granting the media read permissions lets the tap open the chooser at once instead of
        // asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // Earlier starts are dropped so that the for-result entry read below is the chooser this
        // tap opens.
        forget(activity);
        // FileProvider keeps the folders it resolved in a static cache, and each Robolectric test has new ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppRun.click(activity, idName);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The first initial intent of the chooser is the camera capture, and its EXTRA_OUTPUT Uri
        // names the file the app expects the picture in.
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The app made the file in its pictures folder and handed it out through its FileProvider.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // The app must have created the file before the chooser opened; only then is the PNG
        // written into it.
        assertTrue(file.exists());
        Files.write(file.toPath(), png());
        // An OK result without a data intent is what a camera that wrote to EXTRA_OUTPUT returns,
        // so the app has to read the picture from that file.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        AppRun.settle(200);
    }

    @Test
    public void profileShowsDetailsFamilyAndPhoto() throws Exception {
        Activity home = AppRun.loginWithOtp("1714000101");
        // The profile is set through the API: name, age "34", gender "f", email, image URL and
        // city, which the profile screen must show after the drawer opens it.
        api().updateProfile("en", token(), "Rina Das", "34", "f", "", "rina@example.com", "http://127.0.0.1/p.png", "Dhaka")
                .execute();
        addMember("Mita Das", "Daughter");
        Activity profile = fromDrawer(home, "con_profile");
        assertEquals("Rina Das", AppRun.text(profile, "tv_name"));
        // The stored gender "f" must be shown as the word female.
        assertEquals("female", AppRun.text(profile, "tv_gen"));
        assertEquals("34", AppRun.text(profile, "tv_dob"));
        assertEquals("1714000101", AppRun.text(profile, "tv_phone"));

        String family = familyTab(profile);
        // The family tab must list the added member and relationship, and its dump must not hold
        // the quoted "Me" entry.
        assertTrue(family, family.contains("Mita Das") && family.contains("Daughter") && !family.contains("\"Me\""));

        AppRun.click(profile, "img_srcs");
        // Tapping the photo starts ShowProfileImage with the stored image URL in its image_path
        // extra.
        Intent shown = shadowOf(profile).getNextStartedActivity();
        assertEquals(ShowProfileImage.class.getName(), shown.getComponent().getClassName());
        assertEquals("http://127.0.0.1/p.png", shown.getStringExtra("image_path"));
    }

    private static String snackbar(Activity activity) {
        // The snackbar view exists only once it is shown, so the test waits for it before reading
        // its text.
        AppRun.until(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return AppRun.text(activity, "snackbar_text");
    }

    /** Opens a hidden spinner through its text field, as a tap does, and chooses an entry. */
    private static void choose(Activity activity, String field, String spinner, int position) {
        // The spinner is hidden behind the text field, so the field is tapped first, as a user
        // would, and the entry is then chosen by position.
        AppRun.click(activity, field);
        ((Spinner) activity.findViewById(activity.getResources().getIdentifier(spinner, "id", activity.getPackageName())))
                .setSelection(position);
        AppRun.settle(200);
    }

    @Test
    public void editProfileSavesAndProfileShowsIt() throws Exception {
        Activity profile = fromDrawer(AppRun.loginWithOtp("1714000102"), "con_profile");
        AppRun.click(profile, "im_edits");
        Activity edit = AppRun.next(profile);
        assertEquals("1714000102", AppRun.text(edit, "et_phone"));

        AppRun.click(edit, "tv_updates");
        // Saving with an empty name must show the valid_N message and leave the name on the server
        // empty.
        assertEquals(edit.getString(R.string.valid_N), snackbar(edit));
        assertEquals("", api().getUserDetail("en", token()).execute().body().getUserprofile().getName());

        AppRun.type(edit, "et_name", "Karim Uddin");
        // Age spinner position 41 must be saved and shown as age 41; sex position 1 must be shown
        // as male.
        choose(edit, "et_dob", "spinner_age", 41);
        choose(edit, "et_sex", "spin_click", 1);
        AppRun.type(edit, "et_email", "karim@example.com");
        AppRun.type(edit, "et_add", "Road 5, Chattogram");
        pickImage(edit, "img_pick");
        AppRun.click(edit, "tv_updates");
        // A save that succeeds starts the profile screen, so the test waits for that start before
        // reading it.
        AppRun.until(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Activity shown = AppRun.next(edit);
        assertEquals("Karim Uddin", AppRun.text(shown, "tv_name"));
        assertEquals("41", AppRun.text(shown, "tv_dob"));
        assertEquals("male", AppRun.text(shown, "tv_gen"));
        assertEquals("karim@example.com", AppRun.text(shown, "tv_email_id"));
        assertEquals("Road 5, Chattogram", AppRun.text(shown, "tv_add"));
        String photo = api().getUserDetail("en", token()).execute().body().getUserprofile().getImage();
        // The photo URL stored on the server must serve exactly the PNG bytes written into the
        // camera file.
        assertArrayEquals(photo, png(), new URL(photo).openStream().readAllBytes());

        AppRun.click(shown, "im_edits");
        Activity again = AppRun.next(shown);
        AppRun.settle(500);
        AppRun.click(again, "img_pick");
        // This time the chooser is cancelled, so the save that follows must keep the photo already
        // stored.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // The chooser's leftover starts are drained so that the wait below sees only the screen
        // started by the save.
        forget(again);
        choose(again, "et_dob", "spinner_age", 41);
        AppRun.click(again, "tv_updates");
        AppRun.until(() -> shadowOf(again).peekNextStartedActivity() != null);
        // After the second save, the server's image URL must be the one from the first save.
        assertEquals(photo, api().getUserDetail("en", token()).execute().body().getUserprofile().getImage());
    }

    /** Answers "Yes" (or "OK") in the dialog on top. */
    private static void confirm() {
        // button1 is the positive button of the dialog, its Yes or OK.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppRun.settle(500);
    }

    /** The view with that id name in a row of a list. */
    private static View inRow(Activity activity, String list, int row, String idName) {
        RecyclerView recycler = (RecyclerView) AppRun.find(activity, list);
        // getChildAt counts only laid-out children, so the row index is a position on screen and
        // must be visible.
        return recycler.getChildAt(row).findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** The family tab of a freshly opened profile screen, and the texts it lists. */
    private static String familyTab(Activity profile) {
        AppRun.click(profile, "tv_fam");
        AppRun.settle(500);
        return AppRun.dump(AppRun.find(profile, "recy_fm"));
    }

    private static String addMember(String name, String relationship) throws Exception {
        // The member is added with age "12", gender "m", the given relationship and no image part.
        api().addFamilyMember(parts("name", name, "dob", "12", "gender", "m", "relationship", relationship,
                "token", token(), "language_type", "en"), null).execute();
        List<Member> all = members();
        // The last entry of the list is taken to be the newly added member, and its id is returned
        // for records.
        return all.get(all.size() - 1).getId();
    }

    @Test
    public void addedMemberShowsInFamilyAndBooking() throws Exception {
        Activity profile = fromDrawer(AppRun.loginWithOtp("1714000103"), "con_profile");
        familyTab(profile);
        AppRun.click(profile, "tv_adddd");
        Activity add = AppRun.next(profile);
        AppRun.type(add, "et_name", "Sumi Akter");
        // Gender position 2 must show Female, age position 9 must be stored as dob "9", and
        // relationship position 5 must show Daughter.
        choose(add, "et_genders", "spin_genders", 2);
        choose(add, "et_rels", "spinner_age", 9);
        choose(add, "sp_rel", "sp_rel", 5);
        pickImage(add, "cards");
        AppRun.click(add, "tv_updates");
        AppRun.until(() -> shadowOf(add).peekNextStartedActivity() != null);
        String family = familyTab(AppRun.next(add));
        assertTrue(family, family.contains("Sumi Akter") && family.contains("Daughter") && family.contains("Female"));

        // The member list has the user's own entry before the added members, so index 1 is the
        // first added member.
        Member added = members().get(1);
        assertEquals("9", added.getDob());
        byte[] photo = new OkHttpClient().newCall(new Request.Builder().url(added.getImage()).build()).execute().body().bytes();
        assertTrue(photo.length > 0);

        // A call booking for doctor "1" must offer two choices in its for-whom spinner, the user
        // and the new member at position 1.
        Activity booking = AppRun.launch(VideoCallBookingActivity.class, new Intent().putExtra("id", "1").putExtra("availableType", "call"));
        AppRun.settle(500);
        Spinner forWhom = (Spinner) AppRun.find(booking, "sp_mem");
        assertEquals(2, forWhom.getCount());
        assertEquals("Sumi Akter", ((Member) forWhom.getItemAtPosition(1)).getName());
    }

    @Test
    public void editedMemberIsSavedAndListed() throws Exception {
        Activity home = AppRun.loginWithOtp("1714000104");
        addMember("Rafiq Islam", "Father");
        Activity profile = fromDrawer(home, "con_profile");
        familyTab(profile);
        // Tapping the first family row opens the edit screen filled with that member's name,
        // relationship and gender.
        inRow(profile, "recy_fm", 0, "con_lay").performClick();
        Activity edit = AppRun.next(profile);
        assertEquals("Rafiq Islam", AppRun.text(edit, "et_name"));
        assertEquals("Father", AppRun.text(edit, "et_rel"));
        assertEquals("Male", AppRun.text(edit, "et_genders"));

        AppRun.type(edit, "et_name", "Rafiqul Islam");
        // Age position 61 must show as 61 in the family list after saving.
        choose(edit, "et_rels", "spinner_age", 61);
        // Earlier starts are drained so that the wait below sees only the screen started by the
        // save.
        forget(edit);
        AppRun.click(edit, "tv_updates");
        AppRun.until(() -> shadowOf(edit).peekNextStartedActivity() != null);
        String family = familyTab(AppRun.next(edit));
        assertTrue(family, family.contains("Rafiqul Islam") && family.contains("61") && family.contains("Father"));
    }

    @Test
    public void deletedMemberLeavesTheList() throws Exception {
        Activity home = AppRun.loginWithOtp("1714000105");
        addMember("Jamal Mia", "Brother");
        addMember("Lipi Mia", "Sister");
        Activity profile = fromDrawer(home, "con_profile");
        familyTab(profile);
        // Row 0 is the member added first, and it must be the one that disappears once the dialog
        // is confirmed.
        inRow(profile, "recy_fm", 0, "iv_delete").performClick();
        AppRun.settle(200);
        confirm();
        String family = AppRun.dump(AppRun.find(profile, "recy_fm"));
        assertTrue(family, !family.contains("Jamal Mia") && family.contains("Lipi Mia"));
        // Two entries remain on the server: the user's own and the member that was not deleted.
        assertEquals(2, members().size());
    }

    private static void addRecord(String memberId, String type, String hospital, String date) throws Exception {
        // Sends one health record for the given member as multipart text parts, with the PNG as
        // the report_file part.
        api().addMember(parts("token", token(), "member_id", memberId, "report_type", type, "hospital_name", hospital,
                "report_date", date, "language_type", "en"), MultipartBody.Part.createFormData("report_file", "report.png",
                RequestBody.create(MediaType.parse("image/png"), png()))).execute();
    }

    private static String records(Activity health) {
        return AppRun.dump(AppRun.find(health, "recy_heal"));
    }

    @Test
    public void healthRecordsListWithTheirImages() throws Exception {
        Activity home = AppRun.loginWithOtp("1714000106");
        String mother = addMember("Parul Begum", "Mother");
        addRecord(mother, "X-Ray", "Square Hospital", "02-03-2024");
        addRecord(mother, "Prescription", "City Clinic", "10-04-2024");
        Activity health = fromDrawer(home, "con_health");
        String list = records(health);
        // The Prescription record, added second and with the later date, must be listed above the
        // X-Ray one.
        assertTrue(list, list.indexOf("Prescription") < list.indexOf("X-Ray") && list.contains("Square Hospital")
                && list.contains("02-03-2024") && list.contains("Parul Begum"));

        // Opening the row's arrow loads its image; the test waits for the drawable and then
        // expects the progress bar to be hidden.
        inRow(health, "recy_heal", 0, "im_arrow").performClick();
        ImageView image = (ImageView) inRow(health, "recy_heal", 0, "im_name");
        AppRun.until(() -> image.getDrawable() != null);
        assertEquals(View.GONE, inRow(health, "recy_heal", 0, "progressbar").getVisibility());
    }

    @Test
    public void addedRecordShowsInTheList() throws Exception {
        Activity home = AppRun.loginWithOtp("1714000107");
        addMember("Nila Roy", "Spouse");
        Activity health = fromDrawer(home, "con_health");
        AppRun.click(health, "img_add");
        Activity add = AppRun.next(health);
        // Patient position 1 is the added member, and report type position 2 must show as Lab
        // Report in the list.
        choose(add, "tv_patient", "sp_pat", 1);
        choose(add, "tv_reports", "sp_reprt_type", 2);
        AppRun.type(add, "tv_hos_name", "Labaid");
        // The date field opens a picker, and confirming it without changes must fill in today's
        // date.
        AppRun.click(add, "tv_report");
        confirm();
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals(today, AppRun.text(add, "tv_report"));

        forget(add);
        AppRun.click(add, "tv_submit");
        // Submitting without an image must only toast upload_select_image and start no screen.
        assertEquals(add.getString(R.string.upload_select_image), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(add).peekNextStartedActivity());

        // The picture is picked through con_data, and the submit that follows must lead to the
        // records list showing the new record.
        pickImage(add, "con_data");
        AppRun.click(add, "tv_submit");
        AppRun.until(() -> shadowOf(add).peekNextStartedActivity() != null);
        String list = records(AppRun.next(add));
        assertTrue(list, list.contains("Nila Roy") && list.contains("Lab Report") && list.contains("Labaid")
                && list.contains(today));
    }

    @Test
    public void deletedRecordLeavesTheList() throws Exception {
        Activity home = AppRun.loginWithOtp("1714000108");
        String son = addMember("Tanvir Ahmed", "Son");
        addRecord(son, "Scan", "Popular Diagnostic", "01-01-2025");
        addRecord(son, "Other", "Ibn Sina", "02-01-2025");
        Activity health = fromDrawer(home, "con_health");
        // Row 1 holds the Scan record added first, and it must be the one removed after the dialog
        // is confirmed.
        inRow(health, "recy_heal", 1, "iv_delete").performClick();
        AppRun.settle(200);
        confirm();
        String list = records(health);
        assertTrue(list, list.contains("Ibn Sina") && !list.contains("Popular Diagnostic"));
        // The server must keep one record for the user, the one that was not deleted.
        assertEquals(1, api().getPatientList(token(), "en").execute().body().getPatientrecord().size());
    }
}
