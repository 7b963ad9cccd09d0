/*
 * Shows the feedback screen's title bar with two actions. The back icon closes the screen. The
 * right-hand text opens FeebackRecorderActivity through the base class's openActivity. Views are
 * looked up in initFindViewById and given their text, image and visibility in initView.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    ImageView leftIV;
    TextView textView, tvRight;

    @Override
    public int loadView() {
        return R.layout.activity_feedback_top;
    }

    @Override
    public void initFindViewById() {
        textView = findViewById(R.id.tv_title);
        leftIV = findViewById(R.id.iv_leftIcon);
        tvRight = findViewById(R.id.tv_rightText);

        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFinishActivity();
            }
        });

        // The right-hand text is the only way this screen reaches the feedback record list.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFeedbackRecorder();
            }
        });
    }

    @Override
    public void initView() {
        textView.setText("意见反馈");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.mipmap.ic_back1);

        // The right-hand text is made visible here and labelled as the entry to the feedback
        // records.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("反馈记录");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    /**
     * Opens the record screen without extras, and this screen stays open beneath it.
     */
    public void toFeedbackRecorder() {
        openActivity(FeebackRecorderActivity.class);
    }

    public void toFinishActivity() {
        finish();
    }

}
