/*
 * Shows a practice-unit screen whose four rows each open one acceptance screen, and whose back
 * arrow closes it. The activity registers itself as the click listener for all four rows. onClick
 * then picks the target screen from the clicked view's id. Data setup is empty here, and no
 * network or storage is touched.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhilaingyuanunit.ChangeJoinAcceptActivity;
import com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhilaingyuanunit.ChangeOutAcceptActivity;
import com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhilaingyuanunit.ZhiliangyuanContiAcceptActivity;
import com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhilaingyuanunit.ZhiliangyuanFirstAcceptActivity;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class ZhiliangyuanPracticeUnitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.ll_zhiliangyuanUnit_firstAccept)
    LinearLayout llFirstAccept;
    @BindView(R.id.ll_zhiliangyuanUnit_ContinueAccept)
    LinearLayout llContiAccept;
    @BindView(R.id.ll_zhiliangyuanUnit_ChangeJoinAccept)
    LinearLayout llJoinAccept;
    @BindView(R.id.ll_zhiliangyuanUnit_ChangeOutAccept)
    LinearLayout llOutAccept;

    @Override
    public int loadView() {return R.layout.activity_practice_unit;}

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public void initView() {
        textView.setText("执业单位");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    /**
     * All four rows share this activity as their listener, so onClick tells them apart only by
     * view id.
     */
    @Override
    public void setOnListener() {
        llFirstAccept.setOnClickListener(this);
        llContiAccept.setOnClickListener(this);
        llJoinAccept.setOnClickListener(this);
        llOutAccept.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Invoked through the binding's debouncing listener rather than through onClick.
     */
    @OnClick(R.id.leftIV)
    public void jumpToBack(){
        finish();
    }

    @Override
    public void onClick(View v) {
        // Four ids map one-to-one to four screens; any other id is ignored.
        switch (v.getId()){
            case R.id.ll_zhiliangyuanUnit_firstAccept:
                startActivity(ZhiliangyuanFirstAcceptActivity.class);
                break;
            case R.id.ll_zhiliangyuanUnit_ContinueAccept:
                startActivity(ZhiliangyuanContiAcceptActivity.class);
                break;
            case R.id.ll_zhiliangyuanUnit_ChangeJoinAccept:
                startActivity(ChangeJoinAcceptActivity.class);
                break;
            case R.id.ll_zhiliangyuanUnit_ChangeOutAccept:
                startActivity(ChangeOutAcceptActivity.class);
                break;
        }
    }
}
