/*
 * Writes error and verbose messages to the Android log under the caller's tag.
 */
package com.soltaro.a.watercreditplatform.uitl;

import android.util.Log;

/**
 * Log output of the app.
 */
public class LogUtils {

    public static void logE(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it is logged.
        Log.e(tag, String.valueOf(msg));
    }

    public static void logV(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
