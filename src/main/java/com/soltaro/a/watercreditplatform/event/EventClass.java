/*
 * Base for non-UI objects that receive class-addressed EventBus messages: the constructor
 * registers the instance, onEventMainThread calls onNotifyThisClass on the main thread when the
 * message lists this exact class, and onDestroy must be called to unregister it.
 */
package com.soltaro.a.watercreditplatform.event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class EventClass {

    public EventClass() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EventMessage eventMessage) {
        for (Class aClass : eventMessage.getClasses()) {
            if (aClass == this.getClass()) {
                onNotifyThisClass(eventMessage);
                break;
            }
        }
    }

    protected void onNotifyThisClass(EventMessage eventMessage) {
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }
}
