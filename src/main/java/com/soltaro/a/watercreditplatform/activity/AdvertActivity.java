/*
 * Shows a full-screen splash image with a three-second countdown on a skip label. The screen then
 * opens MainActivity, either when the timer ends or when the label is tapped. Both routes go
 * through GoToNextPager, which posts a message asking the Handler to cancel the timer before
 * leaving. onDestroy also cancels the timer.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.MainActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class AdvertActivity extends BaseActivity {

    @BindView(R.id.textview_splash_id) TextView tvTheLast;
    @BindView(R.id.iv_splash) ImageView imageView;
    CountDownTimer timer;
    Animation animation;
    public final int GOTOMESSAGE = 3;

    @Override
    public int loadView() {
        // These window features are set here because loadView runs before the layout is inflated,
        // and title features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            View decorView = getWindow().getDecorView();
            // From KITKAT on, the status and navigation bars are hidden in sticky immersive mode,
            // so a swipe shows them only briefly.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);

        }
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        setSplashImageView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void setSplashImageView() {
        // The null check keeps a second timer from being started.
        if (timer == null) {
            // Counts down 3000 ms, ticking every 1000 ms.
            timer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division plus one turns a remaining time of about 2999 ms into 3,
                    // then 2 and 1.
                    int next = (int) ((millisUntilFinished / 1000) + 1);
                    tvTheLast.setText("跳过 " + next);
                }

                @Override
                public void onFinish() {
                    GoToNextPager();
                }
            }.start();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GOTOMESSAGE) {
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    };

    @OnClick(R.id.textview_splash_id)
    void GoToNextPager() {
        // The cancel is posted, not done directly, so the Handler runs it after this call returns;
        // onDestroy's cancel covers the same timer as the screen finishes.
        android.os.Message msg = new android.os.Message();
        msg.what = GOTOMESSAGE;
        handler.sendMessage(msg);
        openActivity(MainActivity.class);
        finish();
    }
}
