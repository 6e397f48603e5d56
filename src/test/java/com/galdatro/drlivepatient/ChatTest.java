/*
 * Drives the patient app's booking chat end to end under Robolectric, against a server started
 * once for the class. Each test logs in with its own mobile number, books and pays a call with
 * doctor id 3 over HTTP, and then opens the chat from the bookings list. A second socket.io client
 * plays the doctor: it joins the booking's room and emits messages. The media tests pick a file
 * through the attach menu, read the server's chat history over HTTP to check the stored message,
 * and download its bytes. The token and bookingId fields carry the current booking into the
 * helpers, and close() shuts both sockets after each test.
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
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.sockethelper.SocketConnection;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Chat with the doctor of a booking: text over socket.io, photos and videos through the upload store. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * One client serves every form post and download; it is static because post and download are
     * static.
     */
    private static final OkHttpClient http = new OkHttpClient();
    /**
     * Static because JUnit creates a new instance for each test, so a per-instance counter would
     * restart at zero. It is post-incremented, so the first booking is for now, the second for now
     * plus 60000 ms, the third for now plus 120000 ms.
     */
    private static int minute;           // each booking takes its own minute of the free doctor's time
    /**
     * Set by bookFreeCall, which must run before openChat, doctorJoins or history, since those
     * read them.
     */
    private String token, bookingId;
    /**
     * Stays null in tests that never call doctorJoins, which is why close() checks it.
     */
    private Socket doctor;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test of the class; every request below goes to the URLs held in
        // system properties.
        StubServer.start();
    }

    @After
    public void close() {
        // Closes the app's socket before the next test, so that test's socketConnected wait cannot
        // pass on a connection left over from this one.
        SocketConnection.disconnectSocket();
        if (doctor != null) doctor.disconnect();
    }

    @Test
    public void textChatFromUpcomingAndPrevious() throws Exception {
        bookFreeCall("1716000001");
        // The doctor joins before anyone speaks, so the returned list records every room message
        // from the first one on.
        List<JSONObject> heard = doctorJoins();
        doctorSays("Hello, what troubles you?");
        // The doctor's own message comes back to its socket, so a size of 1 means the server has
        // relayed the first message.
        AppRun.until(() -> heard.size() == 1);

        // The upcoming tab and its chat button; the previous-bookings tab further down uses
        // different ids.
        Activity chat = openChat("tv_exp", "con_chat");
        AppRun.until(() -> rows(chat).contains("tv_received_message \"Hello, what troubles you?\""));
        AppRun.type(chat, "edt_message", "I have a headache");
        AppRun.click(chat, "iv_send");
        // A size of 2 means the patient's message also reached the doctor's socket.
        AppRun.until(() -> rows(chat).contains("tv_sent_message \"I have a headache\"") && heard.size() == 2);
        // Sending clears the input box.
        assertEquals("", AppRun.text(chat, "edt_message"));
        // The sender id the server relays is the user_id the app stored at login.
        assertEquals(SharedPreferenceWriter.getInstance(chat).getString("user_id"), heard.get(1).getString("sender_id"));
        doctorSays("Take some rest");
        AppRun.until(() -> rows(chat).contains("tv_received_message \"Take some rest\""));

        // Dropped before reopening, so the second chat builds a new connection.
        SocketConnection.disconnectSocket();
        // Changed with a doctor's token; after this change the booking is looked for under the
        // tv_feed tab instead.
        post("api/doctor/bookingstatuschange", "token", "doctor-3-key", "booking_id", bookingId, "status", "3");
        Activity again = openChat("tv_feed", "cons_chat");
        // Waits on the last message only, then checks the whole dump for the earlier ones and
        // their row kinds.
        AppRun.until(() -> rows(again).contains("\"Take some rest\""));
        String shown = rows(again);
        // The dumped rows are the assertion message, so a failure shows what was on screen.
        assertTrue(shown, shown.contains("tv_received_message \"Hello, what troubles you?\"")
                && shown.contains("tv_sent_message \"I have a headache\""));
    }

    @Test
    public void photoIsUploadedAndOpensFullScreen() throws Exception {
        bookFreeCall("1716000002");
        Activity chat = openChat("tv_exp", "con_chat");
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        // A small file whose exact bytes are compared with the download below.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        // A photo has no length, so the duration passed is "0".
        pick(chat, "galleryLinearLayout", photo, "0");

        JSONObject sent = storedMessage();
        assertEquals("image", sent.getString("type"));
        // The stored message field is the upload's URL, and fetching it must give back the same
        // bytes that were picked.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), download(sent.getString("message")));
        AppRun.until(() -> rows(chat).contains("iv_send_image"));
        // tapRow taps inside the newest row, which is the picture just sent.
        Activity full = tapRow(chat, "iv_send_image");
        assertTrue(full instanceof ShowChatImagesActivity);
        // The full-screen activity receives the same URL in its image_path extra.
        assertEquals(sent.getString("message"), full.getIntent().getStringExtra("image_path"));
    }

    @Test
    public void videoIsUploadedAndPlays() throws Exception {
        bookFreeCall("1716000003");
        Activity chat = openChat("tv_exp", "con_chat");
        File video = File.createTempFile("clip", ".mp4");
        video.deleteOnExit();
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // 5000 ms, under the 16-second limit, so the video is sent.
        pick(chat, "videoLinearLayout", video, "5000");

        JSONObject sent = storedMessage();
        assertEquals("video", sent.getString("type"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), download(sent.getString("message")));
        AppRun.until(() -> rows(chat).contains("iv_send_video"));
        Activity player = tapRow(chat, "iv_send_video");
        assertTrue(player instanceof PlayVideoActivity);
        SimpleExoPlayerView view = (SimpleExoPlayerView) AppRun.find(player, "simpleExoPlayerView2");
        // The player is pointed at the uploaded URL, not at the local file.
        assertEquals(Uri.parse(sent.getString("message")), view.getPlayer().getMediaUri());
    }

    /** A finished session blocks the input with the app's message; a video longer than 16 s is not sent. */
    @Test
    public void closedSessionAndLongVideoAreNotSent() throws Exception {
        bookFreeCall("1716000004");
        // Launched directly with chatMode "off", as a finished session, so there is no bookings
        // list and no socket wait.
        Intent extras = new Intent().putExtra("bookingid", bookingId).putExtra("id", "3").putExtra("name", "")
                .putExtra("namee", "Dr. Nusrat Jahan").putExtra("chatMode", "off");
        Activity chat = AppRun.launch(ChatActivityNew.class, extras);
        AppRun.type(chat, "edt_message", "Are you there?");
        AppRun.click(chat, "iv_send");
        assertEquals("Your session has been completed!", ShadowToast.getTextOfLatestToast());
        // The refused text stays in the box.
        assertEquals("Are you there?", AppRun.text(chat, "edt_message"));

        File video = File.createTempFile("long", ".mp4");
        video.deleteOnExit();
        // The file is empty; only the reported 20000 ms duration, over 16 s, triggers the refusal.
        pick(chat, "videoLinearLayout", video, "20000");
        assertEquals("Video must be less than 16 seconds", ShadowToast.getTextOfLatestToast());
        // Gives any stray upload and send time to reach the server before history is checked to be
        // empty.
        AppRun.settle(1000);
        assertEquals(0, history().length());
    }

    // ---- the user's way in, the doctor's side and the picker

    /** Logs in and books the free video-call doctor now, as the booking screens do, paid (fee 0). */
    private void bookFreeCall(String mobile) throws Exception {
        Activity home = AppRun.loginWithOtp(mobile);
        token = SharedPreferenceWriter.getInstance(home).getString("token");
        // For example, with minute at 1 the booking is one minute from now, and minute becomes 2.
        Date at = new Date(System.currentTimeMillis() + 60000L * minute++);
        // The day is formatted as dd-MM-yyyy and the time in 12-hour English form, so 14:05
        // becomes "02:05 PM".
        JSONObject added = post("api/patient/booking/add", "token", token, "doctor_id", "3", "booking_type", "call",
                "day", new SimpleDateFormat("dd-MM-yyyy").format(at), "time", new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(at),
                "reason", "Headache", "pay_for", "pay fee");
        bookingId = added.getString("booking_id");
        // Pays for the booking; without this step the test does not go on to the chat.
        assertEquals("SUCCESS", post("api/patient/booking/transcation", "token", token, "booking_id", bookingId).getString("status"));
    }

    /** My bookings, the tab, then the chat button of the (only) row. */
    private Activity openChat(String tab, String chatButton) {
        Activity bookings = AppRun.launch(MyBookingsActivty.class, new Intent());
        AppRun.click(bookings, tab);
        RecyclerView list = (RecyclerView) AppRun.find(bookings, "recy_data");
        // Expects exactly one row, which relies on every test logging in with a number of its own.
        AppRun.until(() -> list.getChildCount() == 1);
        // The button id is resolved by name at runtime, from the bound row.
        View button = list.getChildAt(0).findViewById(bookings.getResources().getIdentifier(chatButton, "id", bookings.getPackageName()));
        button.performClick();
        Activity chat = AppRun.next(bookings);
        assertTrue(chat instanceof ChatActivityNew);
        // Waits for the app's own socket, not the doctor's.
        AppRun.until(ChatTest::socketConnected);
        // A short extra settle after connecting, before the test types or picks.
        AppRun.settle(300);
        return chat;
    }

    private static boolean socketConnected() {
        try {
            // mSocket is private and static, so it is read through reflection, and get(null) needs
            // no instance.
            java.lang.reflect.Field f = SocketConnection.class.getDeclaredField("mSocket");
            f.setAccessible(true);
            Socket s = (Socket) f.get(null);
            return s != null && s.connected();
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so this method can serve as the condition for AppRun.until.
            throw new IllegalStateException(e);
        }
    }

    /** Taps attach (storage and camera allowed before), the gallery or video option, and picks the file. */
    private void pick(Activity chat, String option, File file, String durationMillis) {
        // Grants both the older storage permissions and the newer media permissions, so neither
        // picker path stops at a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AppRun.click(chat, "iv_attach");
        AppRun.click(chat, option);
        // Hands the file and its duration string to the picker that the option opened.
        PickedMedia.answer(chat, file, durationMillis);
    }

    private Activity tapRow(Activity chat, String idName) {
        RecyclerView rv = (RecyclerView) AppRun.find(chat, "rv_chat");
        // The last child is the most recently added message row.
        rv.getChildAt(rv.getChildCount() - 1).findViewById(chat.getResources().getIdentifier(idName, "id", chat.getPackageName())).performClick();
        return AppRun.next(chat);
    }

    private String rows(Activity chat) {
        // The dumped text holds each view's id name and its quoted text, which the contains checks
        // match on.
        return AppRun.dump(AppRun.find(chat, "rv_chat"));
    }

    private List<JSONObject> doctorJoins() throws Exception {
        // Socket callbacks add from the socket's thread while the test thread reads, hence a
        // copy-on-write list.
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        AtomicBoolean joined = new AtomicBoolean();
        doctor = IO.socket(System.getProperty("drlive.socket.url"));
        doctor.on("message", a -> heard.add((JSONObject) a[0]));
        doctor.on("room_join", a -> joined.set(true));
        // Joins the booking's room as sender 3 on connect, including any reconnect.
        doctor.on(Socket.EVENT_CONNECT, a -> doctor.emit("room_join", json("room_id", bookingId, "sender_id", "3")));
        doctor.connect();
        // The server's room_join reply confirms that the doctor is in the room.
        AppRun.until(joined::get);
        return heard;
    }

    private void doctorSays(String text) {
        doctor.emit("message", json("room_id", bookingId, "sender_id", "3", "type", "text", "message", text, "senderType", "doctor"));
    }

    /** The one message the server holds for the booking, once the upload and the send are through. */
    private JSONObject storedMessage() throws Exception {
        // A one-element array lets the lambda store the last fetched history, so it need not be
        // requested again.
        JSONArray[] held = {null};
        // Stays at 0 while the upload and the send are still in flight.
        AppRun.until(() -> (held[0] = history()).length() == 1);
        return held[0].getJSONObject(0);
    }

    private JSONArray history() {
        try {
            // Wrapped unchecked, so it can be used inside until conditions.
            return post("api/user/userchathistory", "token", token, "room_id", bookingId).getJSONArray("userchathistory");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject json(String... kv) {
        try {
            JSONObject o = new JSONObject();
            // Keys and values alternate, so an odd count indexes past the end, and that error is
            // wrapped into an IllegalStateException.
            for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
            return o;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Same pairing; here an odd count throws ArrayIndexOutOfBoundsException unwrapped.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // The path is appended as-is, so the base URL must end with a slash.
        Request request = new Request.Builder().url(System.getProperty("drlive.base.url") + path).post(form.build()).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            // The body must be a JSON object; anything else throws a JSONException.
            return new JSONObject(response.body().string());
        }
    }

    private static byte[] download(String url) throws Exception {
        // A plain GET of the URL that the server stored for the message.
        try (okhttp3.Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
