// Stand-in for Firebase Authentication's AuthResult (firebase-auth): not served here; phone sign-in is a
// Google service that can't be reached. The app reads nothing from it: a result means signed in.
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
