/*
 * Screen that only shows a fixed title and a back icon; it loads no data and handles no events,
 * and tapping the back icon closes it.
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

public class ContinueTeachActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle ;
    @BindView(R.id.iv_leftIcon )
    ImageView ivLeft ;

    @Override
    public int loadView() {
        // Layout inflated for this screen; it must contain tv_title and iv_leftIcon or binding the
        // fields fails.
        return R.layout.activity_continue_teach;
    }

    @Override
    public void initView() {
        tvTitle.setText("继续教育");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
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

    /**
     * Ends the activity, which returns to whichever screen started it.
     */
    @OnClick(R.id.iv_leftIcon)
    public void ToBack(){
        finish();
    }
}
