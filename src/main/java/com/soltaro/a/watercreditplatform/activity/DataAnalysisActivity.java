/*
 * Data analysis screen that sets its title and back icon. The bound list and refresh layout are
 * only looked up, no data is loaded, and tapping the back icon closes the screen.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * des:数据分析
 */
public class DataAnalysisActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle ;
    @BindView(R.id.iv_leftIcon)
    ImageView leftIV ;
    @BindView(R.id.recyclerView_dataAnalysis)
    RecyclerView recyclerView ;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout ;

    @Override
    public int loadView() {
        return R.layout.activity_data_analysis;
    }

    @Override
    public void initView() {
        // Makes the header's back icon visible and gives it the back drawable, so the icon bound
        // to JumpToBack can be seen and tapped.
        tvTitle.setText("数据分析");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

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
     * Called through the binding class when iv_leftIcon is tapped; finishing returns to the
     * previous screen.
     */
    @OnClick(R.id.iv_leftIcon)
    public void JumpToBack(){
        finish();
    }
}
