/*
 * Runs a business-trip form with separate start-time and end-time rows. Each row opens its own
 * date-and-time picker and writes the chosen value into its own text view. initData creates both
 * pickers from one captured current time, setOnListener attaches the rows, and onClick picks the
 * picker by row id. Both pickers must therefore exist before a row is tapped.
 */
package com.soltaro.a.watercreditplatform.activity.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 出差
 */
public class OnBusinessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_toptitle)
    TextView tvTitle;
    @BindView(R.id.lv_top_left)
    ImageView leftIV;
    @BindView(R.id.ll_onbusiness_startTime)
    LinearLayout llStartTime;
    @BindView(R.id.tv_onbusiness_startTime)
    TextView tvStartTime;
    @BindView(R.id.ll_onbusiness_endTime)
    LinearLayout llendTime;
    @BindView(R.id.tv_onbusiness_endTime)
    TextView tvEndTime;

    /**
     * customDatePicker serves the start row and customDatePicker1 the end row. Swapping them would
     * send a selection to the wrong text view.
     */
    private CustomDatePicker customDatePicker, customDatePicker1;
    private String now, strNow;

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_on_business;
    }

    @Override
    public void initView() {
        tvTitle.setText("出差");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void setOnListener() {
        llStartTime.setOnClickListener(this);
        llendTime.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initDatePicker();
    }

    @OnClick(R.id.lv_top_left)
    public void JumpToBack() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Both pickers open at the time captured when initDatePicker ran, whichever row is
            // tapped.
            case R.id.ll_onbusiness_endTime:
                customDatePicker1.show(now);
                break;
            case R.id.ll_onbusiness_startTime:
                customDatePicker.show(now);
                break;
            default:break;
        }
    }

    private void initDatePicker() {
        // The pattern and fixed locale match the form of the bound strings passed to both pickers.
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new Date());
        // strNow keeps only the date part before the space.
        strNow = now.split(" ")[0];
        LogUtils.logV("TAG", strNow);
        LogUtils.logV("TAG", now);
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(String timestamp) {
                tvStartTime.setText(timestamp);
            }
        }, "2010-01-01 00:00", "2099-01-01 00:00");
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
        // Built with the same bounds as the start picker, but its callback writes only to the
        // end-time view.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(String timestamp) {
                tvEndTime.setText(timestamp);
            }
        }, "2010-01-01 00:00", "2099-01-01 00:00");
        customDatePicker1.setIsLoop(true);
        customDatePicker1.showSpecificTime(true);
    }
}
