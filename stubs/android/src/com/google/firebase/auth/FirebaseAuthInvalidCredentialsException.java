// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (firebase-auth): not
// served here; phone sign-in is a Google service that can't be reached. Raised for a wrong code or a
// malformed phone number.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
