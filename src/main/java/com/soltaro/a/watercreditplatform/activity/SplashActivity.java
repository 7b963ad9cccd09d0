/*
 * Splash screen that lasts one second and then routes on a first-launch flag kept in the private
 * "gars" preferences. The flag is read during onCreateActivity. When it is false, onSplashFinished
 * writes it as true and opens GuideActivity; when it is true, it opens AdvertActivity. Either way,
 * the splash finishes itself.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import com.xuexiang.xui.widget.activity.BaseSplashActivity;

/**
 * 闪屏页面
 *
 */
public class SplashActivity extends BaseSplashActivity {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    boolean isUsed;

    @Override
    protected void onCreateActivity() {
        startSplash(true);
        preferences = getSharedPreferences("gars", MODE_PRIVATE);
        // Read before the splash ends so that onSplashFinished can branch on it.
        isUsed = preferences.getBoolean("isUsed", false);
        editor = preferences.edit();
        startSplash(false);
    }

    @Override
    protected void onSplashFinished() {
        Intent intent;
        if (isUsed){
            intent = new Intent(this, AdvertActivity.class);
        }else{
            // commit writes synchronously, so the flag is stored before the next screen starts and
            // later launches go to AdvertActivity.
            editor.putBoolean("isUsed",true);
            editor.commit();
            intent = new Intent(this, GuideActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected int getSplashImgResId() {
        return super.getSplashImgResId();
    }

    /**
     * 获取闪页时间
     */
    @Override
    protected long getSplashDurationMillis() {
        // Value in milliseconds: 1000 ms is one second.
        return 1000;
    }
}
