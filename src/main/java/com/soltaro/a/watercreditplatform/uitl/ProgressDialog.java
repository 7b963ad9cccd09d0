package com.soltaro.a.watercreditplatform.uitl;

import android.content.Context;

public class ProgressDialog {

    /**
     * Only one dialog exists at a time; every show replaces whatever was shown before.
     */
    static android.app.ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, String message) {

        dismissProgressDialog(); // for ensuring only a single progressdialog

        if (progressDialog == null) {
            // Built only when no instance survives, which after the dismiss above is on every
            // call.
            progressDialog = new android.app.ProgressDialog(context);
            progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        }

        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);

        // Showing can throw when the context's window is gone, so the reference is dropped instead
        // of kept.
        try {
            progressDialog.show();
        } catch (Exception e) {
            // the dialog could not be shown, drop it
            progressDialog=null;
        }
    }

    /**
     * Returns true only if a dialog was actually on screen; the reference is cleared on both
     * paths.
     */
    public static Boolean dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
                return true;
            }
        }
        progressDialog = null;
        return false;
    }
}
