/*
 * Shows a screen with a header title and a back arrow over the layout returned by loadView, and
 * closes it when the arrow is tapped. initView sets the title and icon. It needs leftIV and
 * tvTitle, which ZhiliangyuanFirstAcceptActivity_ViewBinding assigns, to be non-null when it runs.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhilaingyuanunit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class ZhiliangyuanFirstAcceptActivity extends BaseActivity {

    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("首次申报受理");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public int loadView() {
        return R.layout.activity_zhiliangyuan_first_accept;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @OnClick(R.id.leftIV)
    public void JumpToBack() {
        // Ends the activity so the previous screen shows again.
        finish();
    }

}
