/*
 * Shows a screen titled with the cancellation-review text and a back arrow that finishes the
 * activity. Besides the back arrow it sets no listeners and loads no data.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class InstitudeCancelCheckActivity extends BaseActivity {

    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int loadView() {
        return R.layout.activity_institude_cancel_check;
    }

    @Override
    public void initView() {
        // initView runs after the fields are bound, so tvTitle and ivLeftIcon are set here.
        tvTitle.setText("注销审核");
        ivLeftIcon.setVisibility(View.VISIBLE);
        // Makes the back icon visible and sets its image, since jumpToBack handles taps on it.
        ivLeftIcon.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }
    @OnClick({R.id.iv_left_icon})
    public void jumpToBack() {
        finish();
    }
}
