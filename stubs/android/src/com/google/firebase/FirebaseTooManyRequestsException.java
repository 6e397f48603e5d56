// Stand-in for Firebase's FirebaseTooManyRequestsException (firebase-common): not served here; Firebase
// is a Google service that can't be reached. The phone sign-in stand-in sets no SMS quota, so nothing
// here throws it; the app only tests for it.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
}
