// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth): not served here; phone sign-in is
// a Google service that can't be reached. Sign-in with a phone credential succeeds only when the code in
// it is the one PhoneAuthProvider sent for that verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final FirebaseApp app;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String sentCode = PhoneAuthProvider.sentCode(credential.getVerificationId());
        if (sentCode != null && sentCode.equals(credential.getSmsCode())) {
            source.setResult(new AuthResult());
        } else {
            source.setException(new FirebaseAuthInvalidCredentialsException("The SMS verification code is invalid"));
        }
        return source.getTask();
    }
}
