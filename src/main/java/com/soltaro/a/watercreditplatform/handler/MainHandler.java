package com.soltaro.a.watercreditplatform.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of the main (UI) thread, shared by the app.
 */
public class MainHandler extends Handler {

    private static MainHandler instance;

    /**
     * Each instance is bound to the main looper, so every task posted through it runs on the UI
     * thread.
     */
    protected MainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainHandler getInstance() {
        // A new main looper (a new test environment) gets a new handler.
        if (instance == null || instance.getLooper() != Looper.getMainLooper()) {
            instance = new MainHandler();
        }
        return instance;
    }

    /**
     * Runs the task on the main thread: at once when called there, else posted to it.
     */
    public static void runOnUI(Runnable runnable) {
        // Compares loopers, not threads. Running in place keeps the caller's order; a post runs
        // after tasks already queued on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getInstance().post(runnable);
        }
    }
}
