package com.soltaro.a.watercreditplatform.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * LazyLoadingFragment for the main tabs that set their own status bar: mActivity is the host
 * activity, and each time the tab becomes visible, initImmersionBar() runs when
 * immersionBarEnabled() says so (before onFirstVisibleToUser/onVisibleToUser).
 */
public abstract class LazyLoadingAFragment extends LazyLoadingFragment {

    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast assumes the fragment is attached to an Activity.
        mActivity = (Activity) context;
    }

    @Override
    void onUserVisibilityChanged(boolean visible) {
        if (visible && immersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * Sets this tab's status bar; tabs override it with their ImmersionBar settings.
     */
    public void initImmersionBar() {
    }

    /**
     * @return whether initImmersionBar() runs when the tab is shown
     */
    public boolean immersionBarEnabled() {
        // Tabs that leave the status bar alone return false.
        return true;
    }
}
