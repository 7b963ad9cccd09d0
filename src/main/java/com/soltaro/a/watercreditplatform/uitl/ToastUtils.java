/*
 * Shows short or long toasts through the application context, so callers need no Context of their
 * own.
 */
package com.soltaro.a.watercreditplatform.uitl;

import android.widget.Toast;

import com.soltaro.a.watercreditplatform.app.MyApplication;

public class ToastUtils {
    /**
     * Starts true and is only read in this class, so every call shows a toast.
     */
    private static boolean isToastShow = true;

    public static void makeToast(String message) {
        if (isToastShow) {
            // Toast.makeText needs a thread with a Looper, in practice the main thread.
            Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void makeToast(String message, boolean isShort) {
        if (isToastShow) {
            if (isShort) {
                Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
