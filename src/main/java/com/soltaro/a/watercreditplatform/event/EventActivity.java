/*
 * Base activity that joins the app's EventBus and lets other screens address messages to it by
 * class. onCreate registers the instance and onDestroy unregisters it, so it only receives between
 * those two calls. Every posted EventMessage reaches each registered activity, and
 * onEventMainThread passes it on to onNotifyThisClass only when the message lists this exact
 * runtime class. The startActivity overloads that take a Class open the target and then post it a
 * delayed NOTIFY_INIT message carrying the sender and any key/value data.
 */
package com.soltaro.a.watercreditplatform.event;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class EventActivity extends AppCompatActivity {
    protected final String TAG = getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard matters because EventBus throws when the same instance registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Matching uses ==, so a message addressed to a superclass does not reach its subclasses; the
     * break keeps a class listed twice from being notified twice.
     */
    @Subscribe
    public final void onEventMainThread(EventMessage eventMessage) {
        for (Class aClass : eventMessage.getClasses()) {
            if (aClass == this.getClass()) {
                onNotifyThisClass(eventMessage);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected abstract void onNotifyThisClass(EventMessage eventMessage);

    @Override
    protected void onDestroy() {
        // An exception from the superclass teardown is swallowed so the unregister below still
        // runs; otherwise the bus would keep this destroyed activity subscribed.
        try {
            super.onDestroy();
        } catch (Exception e) {
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode,
                                       Bundle options) {
        // Below API 16 the call is dropped and nothing starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    protected final void addFragment(int containerViewId, EventFragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }

    protected final void replaceFragment(int containerViewId, EventFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commit();
    }

    public final void startActivity(Class<?> cls, Object... datas) {
        startActivity(false, cls, datas);
    }

    public final void startActivity(Class<?> cls) {
        startActivity(false, cls, "");
    }

    /**
     * Extras go into the EventMessage, not the Intent: even positions must be String keys (else
     * ClassCastException) and each odd position is the value for the key before it. E.g. ("id", 5,
     * "name") stores id=5 and drops the trailing key; the "" from startActivity(cls) becomes a
     * lone key, so only hashCode is stored.
     */
    public final void startActivity(boolean finish, Class<?> cls, Object... datas) {
        startActivity(new Intent(this, cls));
        EventMessage eventMessage = new EventMessage(EventType.NOTIFY_INIT, cls);
        eventMessage.setClass_from(getClass());
        eventMessage.putData("hashCode", hashCode());
        if (datas != null) {
            if ("".equals(datas)) {
                datas = null;
            } else {
                if (datas.length > 0) {
                    String key = null;
                    for (int i = 0; i < datas.length; i++) {
                        if (i % 2 == 0) {
                            key = (String) datas[i];
                        } else {
                            eventMessage.putData(key, datas[i]);
                        }
                    }
                }
            }
        }
        // EventBus only delivers to subscribers registered when the post happens, so the 350 ms
        // delay gives the new activity time to register in onCreate; if it registers later, it
        // misses the message.
        EventPost.postMainThread(eventMessage, 350L);
        if (finish) {
            finish();
        }
    }

    protected void setTranslucentStatus(boolean on) {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }


    /**
     * 打开指定的 Activity
     *
     * @param cls
     */
    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * 打开指定的 Activity
     *
     * @param cls
     * @param bundle
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }
}
