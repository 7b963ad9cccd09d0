// Stand-in for XUI (com.xuexiang.xui) BaseSplashActivity, written from the app's calls.
package com.xuexiang.xui.widget.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the splash image full-screen and, once {@link #getSplashDurationMillis()} has passed after
 * the last {@link #startSplash(boolean)}, calls {@link #onSplashFinished()} once.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishSplash = this::onSplashFinished;
    private ImageView splashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        splashView = new ImageView(this);
        splashView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(splashView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onCreateActivity();
    }

    /** Called from onCreate once the splash view is in place. */
    protected abstract void onCreateActivity();

    /** Called once when the splash time is over. */
    protected abstract void onSplashFinished();

    /** The image shown; by default the app icon. */
    protected int getSplashImgResId() {
        return getApplicationInfo().icon;
    }

    protected long getSplashDurationMillis() {
        return 2000;
    }

    /**
     * Shows the splash image (fading it in when {@code fade}) and schedules onSplashFinished; a
     * later call replaces the one still pending.
     */
    protected void startSplash(boolean fade) {
        int resId = getSplashImgResId();
        if (resId != 0) {
            splashView.setImageResource(resId);
        }
        if (fade) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(Math.min(500, getSplashDurationMillis()));
            splashView.startAnimation(fadeIn);
        }
        handler.removeCallbacks(finishSplash);
        handler.postDelayed(finishSplash, getSplashDurationMillis());
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(finishSplash);
        super.onDestroy();
    }
}
