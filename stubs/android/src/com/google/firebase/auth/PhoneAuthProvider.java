// Stand-in for Firebase Authentication's PhoneAuthProvider (firebase-auth): not served here; phone
// sign-in and its SMS are a Google service that can't be reached. verifyPhoneNumber "sends" a random
// 6-digit code by printing it (standard output and the log) and reports onCodeSent on the main thread;
// only that code signs in (FirebaseAuth.signInWithCredential). getLastSentCode lets a test type it.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {

    private static final String TAG = "PhoneAuthProvider";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> SENT_CODES = new ConcurrentHashMap<>();
    private static volatile String lastSentCode;

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (options.phoneNumber == null || !options.phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("The format of the phone number is incorrect: " + options.phoneNumber)));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        SENT_CODES.put(verificationId, code);
        lastSentCode = code;
        String message = "SMS code " + code + " sent to " + options.phoneNumber;
        System.out.println(TAG + ": " + message);
        Log.i(TAG, message);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        main.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), options.timeoutMillis);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The code of the last verifyPhoneNumber, for tests (the SMS a user would read). */
    public static String getLastSentCode() {
        return lastSentCode;
    }

    static String sentCode(String verificationId) {
        return verificationId == null ? null : SENT_CODES.get(verificationId);
    }

    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public abstract void onCodeSent(String verificationId, ForceResendingToken token);

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
