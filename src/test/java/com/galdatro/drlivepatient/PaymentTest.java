/*
 * Drives payment for a pending booking on Robolectric against the local server, which is started
 * once for the class. Each test logs in with its own mobile number and books one call through
 * BookingTest, so payScreen can tap Pay on the first row of My bookings. The unpaid test runs the
 * gateway as it is, and the paid test adds the PaidSSLCommerz shadow. payAndConfirm then ticks the
 * terms, pays and expects the app to move on to My bookings. Outcomes are checked on screen and by
 * asking the server's mybooking endpoint for the tab where the booking should now be.
 */
package com.galdatro.drlivepatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Paying for a pending booking: My bookings, Pay, the terms, the gateway (the SSLCommerz stand-in). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @BeforeClass
    public static void server() throws Exception {
        // Login, booking and the status queries all go to this server, so it must be running
        // before any test in the class.
        StubServer.start();
    }

    @Test
    public void unpaidGatewayLeavesBookingPending() throws Exception {
        // Doctor "1" is booked here and in the paid test; the payment screen is expected to show
        // 300 as its final amount.
        String token = pendingBooking("1713000061", "1");
        Activity payment = payScreen();
        assertEquals("300", AppRun.text(payment, "tv_finalamt_value"));
        // Pay is tapped before the checkbox is ticked, so the app must only toast the terms
        // reminder and start no screen, as the next two asserts check.
        AppRun.click(payment, "tv_pays");
        assertEquals(payment.getString(R.string.please_accept_trems), ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.next(payment));
        ((CheckBox) AppRun.find(payment, "checkBox")).setChecked(true);
        AppRun.click(payment, "tv_pays");
        Activity gateway = AppRun.next(payment);
        assertTrue(gateway instanceof PaymentGatewayActivty);
        // Without PaidSSLCommerz the gateway reports the payment as not completed; settling first
        // lets that answer arrive before the toast is read.
        AppRun.settle(500);
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.next(gateway));
        // The server must still list the booking on the pending tab with its status unchanged.
        assertEquals("Pending Payment", booking(token, "pending").getString("bookingStatusName"));
    }

    /**
     * With PaidSSLCommerz the gateway reports success for the requested amount and transaction id,
     * so the booking should leave pending and carry a PDF receipt.
     */
    @Test
    @Config(shadows = PaidSSLCommerz.class)
    public void paidGatewayMovesBookingToUpcoming() throws Exception {
        String token = pendingBooking("1713000062", "1");
        Activity upcoming = payAndConfirm();
        assertEquals("Dr. Ayesha Rahman", AppRun.text(upcoming, "tv_name"));
        assertTrue(booking(token, "upcoming").getString("file_receipt").endsWith(".pdf"));
    }

    /**
     * Doctor "3"'s booking goes through the same Pay steps without the paying shadow, yet must
     * still end up on the server's upcoming tab.
     */
    @Test
    public void freeBookingConfirmsWithoutGateway() throws Exception {
        String token = pendingBooking("1713000063", "3");
        Activity upcoming = payAndConfirm();
        assertEquals("Dr. Nusrat Jahan", AppRun.text(upcoming, "tv_name"));
        assertEquals("Upcoming", booking(token, "upcoming").getString("bookingStatusName"));
    }

    /** Pay, accept the terms, the gateway answers: My bookings opens on the Upcoming tab. */
    private static Activity payAndConfirm() {
        Activity payment = payScreen();
        ((CheckBox) AppRun.find(payment, "checkBox")).setChecked(true);
        AppRun.click(payment, "tv_pays");
        Activity gateway = AppRun.next(payment);
        // Each settle gives the gateway's answer and the bookings list's load time to finish
        // before the next screen is taken or read.
        AppRun.settle(500);
        Activity bookings = AppRun.next(gateway);
        assertTrue(bookings instanceof MyBookingsActivty);
        AppRun.settle(500);
        BookingTest.row(bookings, "recy_data", 0);
        return bookings;
    }

    /** My bookings (Pending) and the Pay button of its one row. */
    private static Activity payScreen() {
        // My bookings is launched with no extras, which opens it on the pending list where the Pay
        // button lives.
        Activity bookings = AppRun.launch(MyBookingsActivty.class, new Intent());
        BookingTest.row(bookings, "recy_data", 0).findViewById(R.id.tv_payment).performClick();
        Activity payment = AppRun.next(bookings);
        assertTrue(payment instanceof PaymentActivty);
        return payment;
    }

    private static String pendingBooking(String mobile, String doctorId) throws Exception {
        // Logs in by OTP, completes the profile and books a call, returning the token that the
        // later server queries need.
        String token = BookingTest.completeProfile(AppRun.loginWithOtp(mobile));
        BookingTest.book(token, doctorId, "call", "");
        return token;
    }

    private static JSONObject booking(String token, String tab) throws Exception {
        // Returns the first booking on the given tab, which is the only booking this user made.
        return BookingTest.post("api/user/mybooking", "token", token, "booking_for", tab).getJSONArray("mybooking").getJSONObject(0);
    }
}
