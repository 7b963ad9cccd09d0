/*
 * Runs an expense-claim form whose start-time row opens a date-and-time picker and shows the
 * chosen value in a text view. initData builds the picker, setOnListener attaches the row's click,
 * and onClick opens the picker preset to the moment it was built. The picker must therefore exist
 * before the row is tapped.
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
 * 费用报销
 */
public class ExpenseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_toptitle)
    TextView tvTitle;
    @BindView(R.id.lv_top_left)
    ImageView leftIV;
    @BindView(R.id.ll_expense_startTime)
    LinearLayout lldataChoice;
    @BindView(R.id.tv_expense_startTime)
    TextView tvData;

    private CustomDatePicker customDatePicker;
    /**
     * now holds the build time in the form year-month-day hour:minute and is the picker's starting
     * value. strNow keeps only the day part before the space.
     */
    private String now, strNow;

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_expense;
    }

    @Override
    public void initView() {
        tvTitle.setText("费用报销");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @OnClick(R.id.lv_top_left)
    public void JumpToBack() {
        finish();
    }

    @Override
    public void setOnListener() {
        lldataChoice.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initDatePicker();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_expense_startTime:
                // Opens at the time captured in initDatePicker, not at the time of the tap.
                customDatePicker.show(now);
                break;
            default:break;
        }
    }

    private void initDatePicker() {
        // A fixed locale keeps the output in the same numeric form as the bound strings passed to
        // the picker below.
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new Date());
        strNow = now.split(" ")[0];
        LogUtils.logV("TAG", strNow);
        LogUtils.logV("TAG", now);
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(String timestamp) {
                // The picker hands back the selection as a string, which is shown unchanged.
                tvData.setText(timestamp);
            }
        }, "2010-01-01 00:00", "2099-01-01 00:00");
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
    }
}
