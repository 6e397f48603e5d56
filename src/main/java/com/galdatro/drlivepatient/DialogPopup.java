package com.galdatro.drlivepatient;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The loading dialog shown while a request runs. The last context given to a DialogPopup is kept
 * in the static context field, which some screens use for resources.
 */
public class DialogPopup {

    public static Context context;
    private ProgressDialog progressDialog;

    public DialogPopup(Context context) {
        DialogPopup.context = context;
    }

    public void showLoadingDialog(Context context, String message) {
        // A search may start its request from a timer thread: the dialog is made on the main thread,
        // ahead of the request's answer.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showLoadingDialog(context, message));
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call more than once, and before the dialog was shown.
     */
    public void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
