/*
 * Screen for querying reviewed continuation records, with the same form as the change screen plus
 * a search button. initData loads the unitBelong labels and today's date. choiceAdminArea shows
 * those labels in a BottomAnimDialog and writes the pick into tvContiArea and prvid.
 * choiceStartData and choiceEndData both go through setDate, whose flag picks the target text
 * view. btnSearch is bound but gets no click handler in this class, and setOnListener and
 * onNotifyThisClass are empty.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.view.BottomAnimDialog;

import java.util.Calendar;

/*
 * 查询已审核的延续信息
 */

public class InstiInfoCheckContiActivity extends BaseActivity {

    @BindView(R.id.tv_instiInfo_check_conti_area)
    TextView tvContiArea;
    @BindView(R.id.tv_instiInfo_check_conti_startData)
    TextView tvStartData;
    @BindView(R.id.tv_instiInfo_check_conti_endData)
    TextView tvEndData;

    @BindView(R.id.ll_instiInfo_check_conti_area)
    LinearLayout llContiArea;
    @BindView(R.id.ll_instiInfo_check_conti_startData)
    LinearLayout llStartData;
    @BindView(R.id.ll_instiInfo_check_conti_endData)
    LinearLayout llEndData;

    /**
     * Bound only; nothing in this class reads it or sets a listener on it.
     */
    @BindView(R.id.btn_checkConti_search)
    Button btnSearch;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;

    /**
     * Filled once by getDate, so a reopened picker still starts from this date, not from the last
     * pick.
     */
    private int year;
    private int month;
    private int day;
    private Calendar cal;
    /**
     * Index of the chosen area plus five; logged and not read elsewhere in this class.
     */
    private int prvid;
    private String oneBelong;

    String[] strBelong;

    @Override
    public void initView() {

        textView.setText("查询已审核延续");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {

        strBelong = getResources().getStringArray(R.array.unitBelong);
        // Runs after the array load; year, month and day stay zero until this call, and setDate
        // reads them.
        getDate();

    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    /**
     * 选择开始时间
     */
    @OnClick(R.id.ll_instiInfo_check_conti_startData)
    public void choiceStartData() {
        setDate(true);
    }

    /**
     * 选择结束时间
     */
    @OnClick(R.id.ll_instiInfo_check_conti_endData)
    public void choiceEndData() {
        setDate(false);
    }

    /**
     * 获取当前时间的函数
     */
    private void getDate() {
        //获取当前年份、月份、日期
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);
    }

    //传进来的是用来判断是开始时间还是结束时间

    /**
     * 初始化时间选择器
     */
    private void setDate(Boolean isStart) {
        // isStart decides the target view at pick time; setDate(false) with monthOfYear 11 and
        // dayOfMonth 31 writes year-12-31 into tvEndData.
        DatePickerDialog.OnDateSetListener listener = (view, year, monthOfYear, dayOfMonth) -> {
            if (isStart) {
                tvStartData.setText(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth));
            } else {
                tvEndData.setText(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth));
            }
        };
        // Closing the dialog without picking leaves both text views as they were.
        DatePickerDialog dialog = new DatePickerDialog(this, 0, listener, year, month, day);
        dialog.show();
    }

    /**
     * 左上角按钮
     */
    @OnClick(R.id.leftIV)
    public void jumpToBack() {
        finish();
    }

    /**
     * 选择所属行政区域
     */
    @OnClick(R.id.ll_instiInfo_check_conti_area)
    public void choiceAdminArea() {
        BottomAnimDialog bad = new BottomAnimDialog(this, strBelong);
        bad.setClickListener(position -> {
            // The loop assigns only at index position, so it equals strBelong[position]; for
            // position 0, prvid becomes 5.
            for (int i = 0; i < strBelong.length; i++) {
                if (i == position) {
                    oneBelong = strBelong[position];
                    prvid = i + 5;
                    LogUtils.logE("TAG", "省份ID" + prvid);
                }
            }
            tvContiArea.setText(oneBelong.toString());
            // Dismissed only after the area text has been updated.
            bad.dismiss();
        });
        bad.show();
    }

    @Override
    public int loadView() {
        return R.layout.activity_insti_info_check_conti;
    }
}
