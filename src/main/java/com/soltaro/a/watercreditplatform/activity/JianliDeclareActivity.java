/*
 * Shows a static screen for submitting supervising-engineer information, with a titled bar and a
 * back arrow that finishes the activity; it loads no data and reacts to no events.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class JianliDeclareActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView textView;
    @BindView(R.id.iv_left)
    ImageView leftIV;
    @Override
    public void initView() {
        textView.setText("监理工程师信息报送");
        // The arrow is made visible and given its icon here; jumpToBack below handles its click.
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {

    }

    @Override
    public int loadView() {
        return R.layout.activity_jianli_declare;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }


    @OnClick(R.id.iv_left)
    public void jumpToBack(){
        finish();
    }
}
