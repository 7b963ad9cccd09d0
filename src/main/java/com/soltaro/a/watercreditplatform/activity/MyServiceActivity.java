/*
 * Shows the activity_my_service screen with a header and a back arrow that closes it. The event,
 * listener and data hooks are empty, so the only action is going back.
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

public class MyServiceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void initView() {
        // The title is a literal string, not a string resource. It needs tvTitle and leftIV
        // already bound by MyServiceActivity_ViewBinding.
        tvTitle.setText("我的客服");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    /**
     * Wired to clicks on leftIV by MyServiceActivity_ViewBinding.
     */
    @OnClick(R.id.leftIV)
    public void JumpToBack(){finish();}
    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int loadView() {
        return R.layout.activity_my_service;
    }
}
