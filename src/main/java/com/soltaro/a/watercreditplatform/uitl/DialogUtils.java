package com.soltaro.a.watercreditplatform.uitl;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Small standard dialogs.
 */
public class DialogUtils {

    /**
     * A titled list of choices; a tap calls listener with the chosen index and closes the dialog.
     */
    public void showListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        // setItems closes the dialog after the tap has called listener.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, listener)
                .show();
    }

    /**
     * A message with a title and an OK button; cancelable says whether back or a tap outside
     * closes it too.
     */
    public static void showDialog(Context context, String title, String message, boolean cancelable) {
        // The null positive listener still closes the dialog on OK. With cancelable false, OK is
        // the only way out.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", null)
                .show();
    }
}
