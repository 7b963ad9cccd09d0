/*
 * Keeps one list of payment result listeners for the whole process. Screens add and remove
 * themselves, and the code that learns a payment's outcome calls addSuccess, addCancel or
 * addError. Each of these calls the matching method on every listener, in the order they were
 * added.
 */
package com.dranotra.pay;

import android.content.Context;

import com.dranotra.interFace.PayResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the outcome of a payment (from the WeChat entry screen or the Alipay result) to every
 * screen that registered for it.
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> listeners = new ArrayList<>();

    private PayListenerUtils() {
    }

    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // Adding the same listener twice is ignored, so each listener hears an outcome once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void addSuccess() {
        // Iterates over a copy, so a listener can remove itself during the callback without
        // breaking the loop.
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPaySuccess();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayCancel();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayError();
        }
    }
}
