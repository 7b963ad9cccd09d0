/*
 * Shows the activity_my_collect screen with a titled header and a back arrow that closes it. The
 * event, listener and data hooks are empty, so nothing is loaded and the only action is going
 * back.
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

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.leftIV)
    ImageView ivLeft;

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void initView() {
        // Needs tvTitle and ivLeft already filled by MyCollectActivity_ViewBinding; otherwise
        // these calls throw NullPointerException.
        tvTitle.setText(R.string.mycollect_title);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.leftIV)
    public void Onfinish(){
        finish();
    }

    @Override
    public int loadView() {
        return R.layout.activity_my_collect;
    }
}
