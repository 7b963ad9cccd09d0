/*
 * Shows a screen with a title bar whose left icon becomes a back arrow that closes the activity.
 * The content comes only from its layout, and the data, listener and event hooks inherited from
 * the base activity are left empty.
 */
package com.soltaro.a.watercreditplatform.activity.education;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

/**
 * 水务教育---视频活动界面
 */
public class EducationVideoMoreActivity extends BaseActivity {

    @BindView(R.id.tv_toptitle)
    TextView tvTitle;
    @BindView(R.id.lv_top_left)
    ImageView leftIV;

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_education_video_more;
    }

    /**
     * ButterKnife attaches this to the left title-bar icon, so setOnListener needs no manual
     * listener for it.
     */
    @OnClick(R.id.lv_top_left)
    public void jumpToBack() {
        finish();
    }

    @Override
    public void initView() {
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        tvTitle.setText("视频推荐");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }
}
