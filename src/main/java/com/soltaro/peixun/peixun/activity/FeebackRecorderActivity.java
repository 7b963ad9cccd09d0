/*
 * Shows a screen for feedback records that consists of a title bar with a back icon. It loads no
 * data.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;

public class FeebackRecorderActivity extends BaseActivity {

    ImageView leftIV;
    TextView textView;

    @Override
    public int loadView() {
        return R.layout.activity_feeback_recorder_top;
    }

    @Override
    public void initFindViewById() {
        textView = findViewById(R.id.tv_title);
        leftIV = findViewById(R.id.iv_leftIcon);

        // Finishing returns to the screen that opened this one, such as FeedbackActivity through
        // its right-hand text.
        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFinishActivity();
            }
        });
    }

    @Override
    public void initView() {
        textView.setText("反馈记录");
        // The back icon is made visible here and given the back image.
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.mipmap.ic_back1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    public void toFinishActivity() {
        finish();
    }

}
