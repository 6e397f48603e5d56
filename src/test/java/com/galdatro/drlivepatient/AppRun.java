package com.galdatro.drlivepatient;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import com.galdatro.drlivepatient.phase2.activity.NewLoginActivity;
import com.galdatro.drlivepatient.sinch.SinchService;
import com.google.firebase.auth.PhoneAuthProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric as a user would: start screens, tap, type, wait for the server, look. */
final class AppRun {
    private AppRun() {}

    /** Runs the main looper for the given time, so network callbacks and animations post back. */
    static void settle(long millis) {
        long until = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (System.currentTimeMillis() < until);
    }

    /** Runs the main looper until the condition holds (or fails after ten seconds). */
    static void until(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts an activity; SinchService is bound for real, as the system would bind it, and the user has
     * granted the microphone and camera that calls need.
     */
    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        IBinder binder = Robolectric.buildService(SinchService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SinchService.class), binder);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(300);
        return activity;
    }

    /** Builds the activity that {@code from} started last, or returns null when it started none. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in from the login screen with an OTP (the code the Firebase stand-in "sent"); returns home. */
    static Activity loginWithOtp(String mobile) {
        Activity login = launch(NewLoginActivity.class, new Intent());
        type(login, "et_num", mobile);
        String before = PhoneAuthProvider.getLastSentCode();
        click(login, "tv_login");
        until(() -> PhoneAuthProvider.getLastSentCode() != null && PhoneAuthProvider.getLastSentCode() != before);
        String code = PhoneAuthProvider.getLastSentCode();
        String[] boxes = {"one", "two", "three", "four", "five", "six"};
        for (int i = 0; i < 6; i++) type(login, boxes[i], code.substring(i, i + 1));
        click(login, "tv_verify");
        Activity[] home = new Activity[1];
        until(() -> (home[0] = next(login)) != null);   // skips the permission requests the screen makes
        return home[0];
    }

    /** The view with that id name in the dialog on top, if one shows, else in the activity. */
    static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        View view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + idName + " on " + activity.getClass().getSimpleName());
        return view;
    }

    static void click(Activity activity, String idName) {
        find(activity, idName).performClick();
        settle(200);
    }

    /** Types into a text field, or a search box's query. */
    static void type(Activity activity, String idName, String text) {
        View view = find(activity, idName);
        if (view instanceof SearchView) ((SearchView) view).setQuery(text, false);
        else ((TextView) view).setText(text);
        settle(50);
    }

    /** Sets the date picker dialog on top to that many days from today and presses its OK. */
    static void pickDate(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle(300);
    }

    static String text(Activity activity, String idName) {
        return ((TextView) find(activity, idName)).getText().toString();
    }

    /** The visible texts of a view tree, one view a line. */
    static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, 0, view.getResources(), out);
        return out.toString();
    }

    private static void dump(View v, int depth, Resources res, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(res.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, res, out);
        }
    }

    /** Draws the view (needs @GraphicsMode(NATIVE)) into a PNG. */
    static File screenshot(View root, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
