/*
 * Shows the user-agreement screen, with a black title on a white toolbar and a back icon that
 * simply finishes the activity; the content itself comes from the layout.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;

/**
 * Describe:  用户协议
 */
public class UserAgreementActivity extends BaseActivity {

    LinearLayout llToolbar;
    TextView textView;
    ImageView leftIV;//返回

    @Override
    public int loadView() {
        return R.layout.activity_user_agreement_top;
    }

    @Override
    public void initFindViewById() {
        llToolbar = (LinearLayout) findViewById(R.id.ll_toolbar_layout);
        textView = (TextView) findViewById(R.id.tv_title);
        leftIV = (ImageView) findViewById(R.id.iv_leftIcon);

        // The click listener goes on the same view as leftIV, looked up a second time by its id.
        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToBack();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        textView.setText("用户注册协议");
        textView.setTextColor(getResources().getColor(R.color.black));
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.mipmap.ic_back1);
        llToolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void setOnListener() {

    }

    public void jumpToBack(){
        finish();
    }
}
