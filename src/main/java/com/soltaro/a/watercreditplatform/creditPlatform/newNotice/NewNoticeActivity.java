/*
 * Shows a titled screen with a back arrow and nothing else. initView sets the header text and
 * reveals the back icon, a click on that icon finishes the activity, and loadView supplies the
 * layout. The listener, data and event hooks are left empty.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.newNotice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class NewNoticeActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        tvTitle.setText("最新通知");

        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);

    }

    @Override
    public void initData() {

    }
    @OnClick({R.id.ivLeft})
    public void ToBack(){
        finish();
    }
    @Override
    public int loadView() {
        return R.layout.activity_new_notice;
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }
}
