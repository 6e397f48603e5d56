package com.galdatro.drlivepatient;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Not a unit test: starts the app as a launcher would (the MAIN/LAUNCHER activity of the manifest) against the
 * replacement server, then follows the steps given in -Dapp.steps, e.g.
 * {@code click:tv_submit;type:et_num=1711111111;click:tv_login;wait:500;otp:;click:tv_verify;wait:2000}
 * ({@code otp:} types the code the Firebase stand-in "sent"). It prints what is on screen and
 * saves a PNG (-Dapp.screenshot, default target/app.png).  Run: {@code mvn -q test -Dtest=AppDriver}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {

    @Test
    public void launch() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = AppRun.launch(cls, launch);
        AppRun.settle(Long.getLong("app.settleMillis", 1000));
        for (String step : System.getProperty("app.steps", "").split(";")) {
            if (step.isEmpty()) continue;
            String[] parts = step.split(":", 2);
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + step);
            if (parts[0].equals("click")) {
                AppRun.click(activity, parts[1]);
            } else if (parts[0].equals("type")) {
                String[] field = parts[1].split("=", 2);
                AppRun.type(activity, field[0], field[1]);
            } else if (parts[0].equals("wait")) {
                AppRun.settle(Long.parseLong(parts[1]));
            } else if (parts[0].equals("otp")) {
                String code = PhoneAuthProvider.getLastSentCode();
                String[] boxes = {"one", "two", "three", "four", "five", "six"};
                for (int i = 0; i < 6; i++) AppRun.type(activity, boxes[i], code.substring(i, i + 1));
            } else if (parts[0].equals("back")) {
                activity.onBackPressed();
                AppRun.settle(300);
            } else if (parts[0].equals("ok")) {              // the positive button of the dialog on top
                ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
                AppRun.settle(200);
            } else if (parts[0].equals("date")) {            // date:<days from today> in the date picker on top, then OK
                AppRun.pickDate(Integer.parseInt(parts[1]));
            } else if (parts[0].equals("link")) {            // link:<text view id>=<n>: the n-th link in its text
                String[] link = parts[1].split("=", 2);
                TextView text = (TextView) AppRun.find(activity, link[0]);
                ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[Integer.parseInt(link[1])].onClick(text);
                AppRun.settle(200);
            } else if (parts[0].equals("row")) {             // row:<list id>/<position>[/<view id in the row>]
                String[] at = parts[1].split("/");
                RecyclerView list = (RecyclerView) AppRun.find(activity, at[0]);
                AppRun.until(() -> list.findViewHolderForAdapterPosition(Integer.parseInt(at[1])) != null);
                View row = list.findViewHolderForAdapterPosition(Integer.parseInt(at[1])).itemView;
                (at.length < 3 ? row : row.findViewById(activity.getResources().getIdentifier(at[2], "id", activity.getPackageName()))).performClick();
                AppRun.settle(200);
            } else if (parts[0].equals("allow")) {           // the user allows the permissions just asked for
                ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
                Shadows.shadowOf(app).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                AppRun.settle(200);
            } else if (parts[0].equals("pick")) {            // pick:<file>[=<video length ms>] in the picker just started
                String[] file = parts[1].split("=", 2);
                PickedMedia.answer(activity, new File(file[0]), file.length > 1 ? file[1] : "0");
            } else if (parts[0].equals("rate")) {            // rate:<rating bar id>=<stars>
                String[] stars = parts[1].split("=", 2);
                ((RatingBar) AppRun.find(activity, stars[0])).setRating(Float.parseFloat(stars[1]));
            } else if (parts[0].equals("choose")) {          // choose:<spinner id>=<n>: the n-th entry of the open spinner
                String[] entry = parts[1].split("=", 2);
                ((Spinner) AppRun.find(activity, entry[0])).setSelection(Integer.parseInt(entry[1]));
                AppRun.settle(200);
            } else if (parts[0].equals("frames")) {          // frames:<ms>: lets animations (e.g. the drawer opening) run
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(parts[1])));
            }
            Activity started = AppRun.next(activity);
            if (started != null) activity = started;
        }
        AppRun.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        System.out.print(AppRun.dump(root));
        File png = AppRun.screenshot(root, System.getProperty("app.screenshot", "target/app.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
