package com.galdatro.drlivepatient;

import android.app.ProgressDialog;
import android.content.Context;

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
