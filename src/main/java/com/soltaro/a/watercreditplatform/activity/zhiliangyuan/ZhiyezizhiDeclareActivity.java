/*
 * Sets the title text and shows a back arrow that finishes the activity; the screen registers no
 * listeners and loads no data.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class ZhiyezizhiDeclareActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;

    @Override
    public int loadView() {
        return R.layout.activity_zhiyezizhi_declare;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void initView() {
        textView.setText("执业资格信息报送");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.leftIV)
    public void jumpToBack() {
        finish();
    }
}
