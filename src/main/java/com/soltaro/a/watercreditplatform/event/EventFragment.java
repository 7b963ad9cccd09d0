package com.soltaro.a.watercreditplatform.event;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment counterpart of EventActivity: joins the default EventBus from onCreate to onDestroy and
 * forwards only the messages addressed to its exact class to onNotifyThisClass.
 */
public abstract class EventFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when one subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * No threadMode is given, so EventBus calls this on the thread that posted the message.
     */
    @Subscribe
    public final void onEventMainThread(EventMessage eventMessage) {
        for (Class aClass : eventMessage.getClasses()) {
            // Exact class match only: a subclass of a listed class is not notified. The break
            // keeps a class listed twice from being notified twice.
            if (aClass == this.getClass()) {
                onNotifyThisClass(eventMessage);
                break;
            }
        }
    }

    protected abstract void onNotifyThisClass(EventMessage eventMessage);

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
