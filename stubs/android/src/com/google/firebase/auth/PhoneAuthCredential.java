// Stand-in for Firebase Authentication's PhoneAuthCredential (firebase-auth): not served here; phone
// sign-in is a Google service that can't be reached. A verification id with the code typed for it.
package com.google.firebase.auth;

public class PhoneAuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
