/*
 * Shows a date query screen with a title, a back arrow and a row that opens a date picker.
 * initData records today's year, month and day, and choiceData uses them as the picker's starting
 * date. The picked date is written into the row's text view as year-month-day.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

import java.util.Calendar;

public class InstiInfoYearsNopraticeActivity extends BaseActivity {

    @BindView(R.id.iv_left_icon)
    ImageView leftIV;

    @BindView(R.id.tv_years_noPractice_data)
    TextView tvData;
    @BindView(R.id.ll_years_noPractice_data)
    LinearLayout llData;

    private Calendar cal;
    private String oneBelong;private String oneInstiState;
    private int prvid;
    String[] strBelong;String[] strInstiState;
    /**
     * Filled from Calendar.MONTH, which counts from 0, the same base that DatePickerDialog takes
     * for its month argument.
     */
    private int year;
    private int month;
    private int day;
    @BindView(R.id.tv_title)
    TextView textView;

    @Override
    public int loadView() {
        return R.layout.activity_insti_info_years_nopratice;
    }

    @Override
    public void initView() {
        textView.setText("查询三年内未执业");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    /**
     * initData calls this, so the picker opens on the current date. Without it the three int
     * fields stay 0.
     */
    private void getDate() {
        cal=Calendar.getInstance();
        year=cal.get(Calendar.YEAR);
        month=cal.get(Calendar.MONTH);
        day=cal.get(Calendar.DATE);
    }

    @Override
    public void initData() {
        getDate();
    }

    @OnClick({R.id.iv_left_icon})
    public void jumpToBack() {
        finish();
    }

    @OnClick(R.id.ll_years_noPractice_data)
    public void choiceData() {
        // The lambda's parameters hide the fields of the same names, so the text shows the picked
        // date, not today's. The month arrives zero-based, so picking the third month gives month
        // 2 and day 5 renders as year-3-5, with no zero padding.
        DatePickerDialog.OnDateSetListener listener=(view, year, month, dayOfMonth) -> tvData.setText(year+"-"+(month+1)+"-"+dayOfMonth);
        // The 0 passed as the theme argument leaves the dialog's style to the platform's default
        // choice.
        DatePickerDialog dialog=new DatePickerDialog(this, 0,listener,year,month,day);
        dialog.show();
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }
}
