/*
 * Exercises the health-plan flows on Robolectric against the local server. It covers buying a plan
 * through the payment gateway, listing the user's plans and their details, downloading a plan
 * receipt, and booking a call with a plan doctor. Each test logs in with its own mobile number and
 * walks the screens with AppRun. clickInRow taps a view inside a RecyclerView row, and next or
 * AppRun.next takes the screen that was started. Whether the paid plan in row 1 is bought depends
 * on the PaidSSLCommerz shadow; the free plan in row 0 is bought through buyFreePlan without it.
 */
package com.galdatro.drlivepatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.phase2.activity.MyPlanDoctorsViewAllActivity;
import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;
import com.galdatro.drlivepatient.planpackage.MyPlanNewActivity;
import com.galdatro.drlivepatient.planpackage.MyPlanViewDetailsActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The health-plan jobs: buying a plan, my plans, booking a call with a plan doctor. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Home's "Buy now" -> the plans screen; row 0 is the free "Basic Care", row 1 "Family Care" (1500). */
    private static Activity plansScreen(String mobile) {
        Activity home = AppRun.loginWithOtp(mobile);
        // buy_now_plan on the home screen starts the plans screen; the settle lets its plan list
        // load before rows are tapped.
        AppRun.click(home, "buy_now_plan");
        Activity plans = AppRun.next(home);
        AppRun.settle(500);
        return plans;
    }

    private static void clickInRow(Activity activity, String list, int position, String view) {
        RecyclerView rv = (RecyclerView) AppRun.find(activity, list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // must be on screen; the view id is looked up by its name at run time.
        rv.findViewHolderForAdapterPosition(position).itemView
                .findViewById(activity.getResources().getIdentifier(view, "id", activity.getPackageName())).performClick();
        AppRun.settle(500);
    }

    /** The next screen started, past any permission request. */
    private static Activity next(Activity from) {
        Intent i;
        // Started intents with no component, such as a permission request, are dropped until an
        // intent naming an activity is at the head or the queue is empty; in the empty case
        // AppRun.next finds nothing, which the buy-twice test expects as null.
        while ((i = shadowOf(from).peekNextStartedActivity()) != null && i.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return AppRun.next(from);
    }

    private static Activity buyFreePlan(Activity plans) {
        // Even the free plan passes through the gateway screen, which starts the next screen on
        // its own, so the test waits for that start instead of sleeping for a fixed time.
        clickInRow(plans, "my_availableplan_recyclerview", 0, "tv_buyNow");
        Activity gateway = AppRun.next(plans);
        AppRun.until(() -> shadowOf(gateway).peekNextStartedActivity() != null);
        return AppRun.next(gateway);
    }

    @Test
    public void unpaidPlanStaysUnboughtAndFreePlanIsRecorded() {
        Activity plans = plansScreen("1715000001");
        // Row 1 is the paid plan, and this test sets no paying shadow, so the gateway reports the
        // payment as not completed.
        clickInRow(plans, "my_availableplan_recyclerview", 1, "tv_buyNow");
        Activity gateway = AppRun.next(plans);
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
        // Going back from the gateway returns to the plans screen, which must still show that the
        // user has no plan.
        gateway.onBackPressed();
        plans = AppRun.next(gateway);
        assertEquals("No plan", AppRun.text(plans, "tv_pna_available"));
        assertEquals(View.VISIBLE, AppRun.find(plans, "tv_pna_available").getVisibility());

        // The free purchase must land on MyPlanNewActivity, listing the plan and hiding the
        // no-plan text.
        plans = buyFreePlan(plans);
        assertTrue(plans instanceof MyPlanNewActivity);
        assertTrue(AppRun.dump(AppRun.find(plans, "my_plan_recyclerview")).contains("Basic Care"));
        assertEquals(View.GONE, AppRun.find(plans, "tv_pna_available").getVisibility());
    }

    @Test
    @Config(shadows = PaidSSLCommerz.class)
    public void paidPlanIsRecordedAndCannotBeBoughtTwice() {
        Activity plans = plansScreen("1715000002");
        // With PaidSSLCommerz the gateway reports success and moves on to the user's plans with no
        // further input.
        clickInRow(plans, "my_availableplan_recyclerview", 1, "tv_buyNow");
        Activity gateway = AppRun.next(plans);
        AppRun.until(() -> shadowOf(gateway).peekNextStartedActivity() != null);
        plans = AppRun.next(gateway);
        assertTrue(AppRun.dump(AppRun.find(plans, "my_plan_recyclerview")).contains("Family Care"));

        // Buying the same plan a second time must start no screen, only permission requests at
        // most, and must show the plan_exist message.
        clickInRow(plans, "my_availableplan_recyclerview", 1, "tv_buyNow");
        assertEquals(null, next(plans));
        assertTrue(AppRun.dump(plans.getWindow().getDecorView()).contains(plans.getString(R.string.plan_exist)));
    }

    @Test
    public void myPlanShowsValidityDoctorsAndReceipt() {
        Activity plans = buyFreePlan(plansScreen("1715000003"));
        assertEquals("Basic Care", AppRun.text(plans, "tv_plan_name"));
        // con_view opens the full list of the user's plans, whose row 0 opens the plan details.
        AppRun.click(plans, "con_view");
        Activity list = AppRun.next(plans);
        clickInRow(list, "my_plan_recyclerview", 0, "tv_buyNow");
        Activity details = AppRun.next(list);
        assertTrue(details instanceof MyPlanViewDetailsActivity);
        assertEquals("Basic Care", AppRun.text(details, "tv_planName"));
        LocalDate today = LocalDate.now();     // the server adds the plan's month as JavaScript dates do
        // Starting on day 31 of a month followed by a 28-day month, this gives the 1st of the next
        // month plus 30 days, the 3rd of the month after it, where plusMonths(1) alone would stop
        // at the 28th.
        assertEquals(today.withDayOfMonth(1).plusMonths(1).plusDays(today.getDayOfMonth() - 1)
                .format(DateTimeFormatter.ofPattern("dd MMM yyyy")), AppRun.text(details, "tv_expired"));
        String doctors = AppRun.dump(AppRun.find(details, "plan_doctors_recyclerview"));
        assertTrue(doctors.contains("Dr. Ayesha Rahman") && doctors.contains("Dr. Nusrat Jahan"));

        // Granting storage access up front lets the receipt tap go straight to its download dialog
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.click(details, "tv_receipt");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(300);
        DownloadManager dm = (DownloadManager) details.getApplicationContext().getSystemService(Activity.DOWNLOAD_SERVICE);
        // Reads the Uri of the last request queued with DownloadManager, which must point at a
        // plan receipt PDF served by the local server.
        String receipt = shadowOf(shadowOf(dm).getRequest(shadowOf(dm).getRequestCount() - 1)).getUri().toString();
        assertTrue(receipt, receipt.matches("http://127\\.0\\.0\\.1:\\d+/files/receipt-plan-\\d+\\.pdf"));

        // A freshly launched home screen's view_all_plan must open the list of all plan doctors.
        Activity home = AppRun.launch(NewHomeActivity.class, new Intent());
        AppRun.click(home, "view_all_plan");
        Activity all = AppRun.next(home);
        assertTrue(all instanceof MyPlanDoctorsViewAllActivity);
        assertTrue(AppRun.dump(AppRun.find(all, "recycler_doctors")).contains("Dr. Nusrat Jahan"));
    }

    @Test
    public void planDoctorCallIsBookedAndShowsInMyBookings() {
        Activity plans = buyFreePlan(plansScreen("1715000004"));
        clickInRow(plans, "my_plan_recyclerview", 0, "tv_buyNow");
        Activity details = AppRun.next(plans);
        clickInRow(details, "plan_doctors_recyclerview", 0, "tv_calls");
        Activity booking = AppRun.next(details);
        assertEquals("Dr. Ayesha Rahman", AppRun.text(booking, "tv_dr_name"));     // online: booked for now
        AppRun.click(booking, "tv_book");
        // The booking screen starts its next screen only after the server answers, so the test
        // waits for it; next then skips any permission request in front of it.
        AppRun.until(() -> shadowOf(booking).peekNextStartedActivity() != null);
        Activity bookings = next(booking);
        // Gives My bookings time to load its list before its text is dumped.
        AppRun.settle(1000);
        assertTrue(bookings instanceof MyBookingsActivty);
        assertTrue(AppRun.dump(bookings.getWindow().getDecorView()).contains("Dr. Ayesha Rahman"));
    }
}
