/*
 * Shows the message page with a title taken from a string resource and a back icon that closes the
 * screen; no data is loaded.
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

public class MessagePageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @Override
    public int loadView() {
        return R.layout.activity_message_page;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.message_title);
        // The back icon is made visible here, and its click reaches Onfinish through the generated
        // binding.
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }


    /**
     * Closing just finishes the activity, which returns to the screen that started it.
     */
    @OnClick(R.id.iv_left)
    public void Onfinish(){
        finish();
    }

}
