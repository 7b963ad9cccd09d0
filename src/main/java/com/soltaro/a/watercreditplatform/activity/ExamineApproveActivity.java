/*
 * Shows a static approval screen that sets its title and back arrow when built and closes when the
 * arrow is tapped; it loads no data and ignores event messages.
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

public class ExamineApproveActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @Override
    public void initView() {
        tvTitle.setText(R.string.examine_approve);
        // The arrow is made visible and given its icon here; ToBack below handles its click.
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {

    }

    @Override
    public int loadView() {
        return R.layout.activity_examine_approve;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }


    @OnClick(R.id.iv_left)
    public void ToBack() {
        finish();
    }
}
