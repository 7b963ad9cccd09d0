package com.soltaro.a.watercreditplatform.uitl;

import android.content.Context;

import java.io.File;

/**
 * Care of a downloaded standard: the wait dialog while it downloads, and the finished file kept
 * for the app alone.
 */
public class Book_Encryption {

    public static void showProgressDialog(Context context, String message) {
        ProgressDialog.showProgressDialog(context, message);
    }

    public static void dismissProgressDialog() {
        ProgressDialog.dismissProgressDialog();
    }

    /** Makes the downloaded PDF at path readable by the app only and no longer writable. */
    public static void PDFadmin(String path) {
        File file = new File(path);
        // Missing paths and directories are left untouched, and the results of the permission
        // calls are ignored.
        if (file.isFile()) {
            // Read is first removed for everyone, then given back to the owner only. Calling only
            // setReadable(true, true) would leave others' read bit as it was.
            file.setReadable(false, false);
            file.setReadable(true, true);
            file.setWritable(false, false);
        }
    }
}
