/*
 * Shows a splash image with an animation and a skip countdown, then moves on: a first launch goes
 * to GuideActivity and later launches go to TopHomeActivity. The first launch is recorded as the
 * isUsed flag in the "gars" preferences when the animation ends. A handler tick every second
 * updates the skip label, and tapping that label goes straight to TopHomeActivity.
 */
package com.soltaro.peixun.peixun.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    SharedPreferences sp;
    ImageView imageView;
    TextView tvTheLast;
    Animation animation;
    /**
     * Countdown start: each tick decrements first, so the label shows 3, 2, 1, 0, and the fifth
     * tick, at -1, finishes the activity.
     */
    int count=4;
    @Override
    public int loadView() {
        return R.layout.activity_splash_top;
    }
    @Override
    public void initFindViewById() {
        imageView = (ImageView) findViewById(R.id.iv_splash);
        tvTheLast=(TextView)findViewById(R.id.textview_splash_id);
        tvTheLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToMain();
            }
        });

    }

    @Override
    public void initView() {

        setSplashImageView();
    }
    private void setSplashImageView() {
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       imageView.setImageResource(R.mipmap.ic_ad);
                       tvTheLast.setVisibility(View.VISIBLE);
                       --count;
                       if (count>=0){
                           tvTheLast.setText("跳过 "+count);
                           // Reposts this same Runnable, so the countdown keeps running on the
                           // handler until count drops below 0.
                           handler.postDelayed(this,1000);
                       }else {
                           finish();
                       }
                   }
               });
            }
        },1000);
        animation= AnimationUtils.loadAnimation(this,R.anim.anim);
        imageView.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                GoToNextPager();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            private void GoToNextPager() {
                sp = getSharedPreferences("gars", MODE_PRIVATE);
                // Only a stored true counts as used; the flag is written with commit before the
                // guide opens, so later launches skip the guide.
                if (sp.getBoolean("isUsed", false)) {
                    JumpTomainActivity();
                } else {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isUsed", true);
                    editor.commit();
                    Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
    }
    private void JumpTomainActivity() {
        openActivity(TopHomeActivity.class);
        finish();
    }
    public void ToMain(){
      JumpTomainActivity();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }
}
