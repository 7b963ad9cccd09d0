/*
 * Static helpers that put EventMessages onto the EventBus from a Runnable queued on MainHandler,
 * after an optional delay in milliseconds.
 */
package com.soltaro.a.watercreditplatform.event;

import com.soltaro.a.watercreditplatform.handler.MainHandler;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Event Bus 事件发送工具
 */
public class EventPost {
    public static final String TAG = "EventBus";

    public static void postMainThread(final EventMessage eventMessage) {
        postMainThread(eventMessage, 0);
    }

    /**
     * 发布事件到主线程(推延发送)
     *
     * @param eventMessage
     * @param delay
     */
    public static void postMainThread(final EventMessage eventMessage, long delay) {
        // A null message is logged and dropped rather than queued.
        if (eventMessage == null) {
            LogUtils.logE(TAG, "EventMessage is Null");
            return;
        }
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(eventMessage);
            }
        }, delay);
    }

    /**
     * 发送消息
     *
     * @param type
     * @param classes
     */
    public static void post(EventType type, Class... classes) {
        // With no recipient classes nothing is sent; an exception while building the message, such
        // as the one for a null type, is printed instead of reaching the caller.
        if (classes == null || classes.length <= 0) {
            return;
        }
        try {
            postMainThread(new EventMessage(type, classes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
