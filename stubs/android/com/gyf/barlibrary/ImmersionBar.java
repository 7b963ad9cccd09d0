// Stand-in for ImmersionBar (com.gyf.barlibrary), written from the app's calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Status bar set-up for the activity of a fragment: init() lays the content out under the status
 * bar, colours the bar (transparent unless statusBarColor was given), sets dark or light status
 * bar icons, and, with fitsSystemWindows(true), pads the content below the bar (false undoes it;
 * not called leaves the content as it is).
 */
public class ImmersionBar {

    private final Activity activity;
    private int statusBarColorRes;
    private boolean darkFont;
    private Boolean fitsSystemWindows;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** The status bar height in pixels (0 when the platform gives none). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Makes room for the status bar above a title bar: its top padding (and fixed height) grow by the bar height. */
    public static void setTitleBar(Activity activity, View view) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Dark status bar icons when true; the alpha (for platforms without dark icons) is not used. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        return this;
    }

    /** Only styles (colour blending while scrolling); kept as given. */
    public ImmersionBar statusBarColorTransformEnable(boolean enable) {
        return this;
    }

    /** The status bar colour, a colour resource id. */
    public ImmersionBar statusBarColor(int statusBarColorRes) {
        this.statusBarColorRes = statusBarColorRes;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    /** When true the window resizes for the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColorRes != 0
                ? ContextCompat.getColor(activity, statusBarColorRes) : Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows != null && content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitsSystemWindows);
            root.requestApplyInsets();
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
