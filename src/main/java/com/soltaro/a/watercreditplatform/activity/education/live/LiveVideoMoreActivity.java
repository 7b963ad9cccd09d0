/*
 * Displays a screen for the live-video section that only sets up its title bar, with the left icon
 * shown as a back arrow that finishes the activity. The event callback, data loading and listener
 * setup are all empty.
 */
package com.soltaro.a.watercreditplatform.activity.education.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

/**
 * 正在直播详情
 */
public class LiveVideoMoreActivity extends BaseActivity {

    @BindView(R.id.tv_toptitle)
    TextView tvTitle;
    @BindView(R.id.lv_top_left)
    ImageView leftIV;

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_live_video_more;
    }

    @Override
    public void initView() {
        tvTitle.setText("正在直播");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    /**
     * The binding class calls this method by its exact capitalised name, so a rename here must
     * also be made in LiveVideoMoreActivity_ViewBinding.
     */
    @OnClick(R.id.lv_top_left)
    public void JumpToBack() {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }
}
