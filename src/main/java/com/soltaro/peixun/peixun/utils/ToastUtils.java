/*
 * Shows short or long toasts through the application context, with every call gated by one static
 * switch.
 */
package com.soltaro.peixun.peixun.utils;

import android.widget.Toast;

import com.soltaro.peixun.peixun.app.TopicApplication;

public class ToastUtils {
    /**
     * Starts as true and nothing in this class changes it, so every call shows its toast.
     */
    private static boolean isToastShow = true;

    public static void makeToast(String msg) {
        if (isToastShow) {
            Toast.makeText(TopicApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

	// 可以控制toast显示时间长短的重载
    public static void makeToast(String msg, boolean isShortToast) {
        if (isToastShow) {
            if(isShortToast) {
                Toast.makeText(TopicApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(TopicApplication.getContext(), msg, Toast.LENGTH_LONG).show();
            }
        }
    }
}
