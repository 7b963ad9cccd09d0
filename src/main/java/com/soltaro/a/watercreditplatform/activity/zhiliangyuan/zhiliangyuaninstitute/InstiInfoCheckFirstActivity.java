/*
 * Builds a query screen with an administrative-area picker and two date pickers, each of which
 * writes its choice into a text view. initData loads the area names from the unitBelong string
 * array and reads today's date once into year, month and day. Choosing an area stores its name in
 * oneBelong, derives prvid from its position and logs it. Choosing a date formats it as
 * year-month-day. The @OnClick handlers are reached through the binding class, and the back icon
 * calls finish.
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
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.view.BottomAnimDialog;

import java.util.Calendar;

public class InstiInfoCheckFirstActivity extends BaseActivity {

    @BindView(R.id.tv_instiInfo_check_first_area)
    TextView tvInstiInfoCheckFirstArea;
    @BindView(R.id.ll_instiInfo_check_first_area)
    LinearLayout llInstiInfoCheckFirstArea;
    @BindView(R.id.tv_instiInfo_check_first_validity_start)
    TextView tvValidityStart;
    @BindView(R.id.tv_instiInfo_check_first_validity_end)
    TextView tvValidityEnd;
    @BindView(R.id.imageView_back_zlylxrxx)
    ImageView leftIV;
    @BindView(R.id.textView_zlyzlcz)
    TextView textView;

    private String oneBelong;//所属行政区
    String[] strBelong;
    private int prvid;

    /**
     * Filled once by getDate, so both pickers open at the date read then, not at a date chosen
     * earlier.
     */
    private Calendar cal;
    private int year;
    private int month;
    private int day;

    @Override
    protected void onNotifyThisClass(EventMessage message) {
    }

    @Override
    public void initView() {
        textView.setText("查询已审核首次");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        strBelong = getResources().getStringArray(R.array.unitBelong);
        getDate();
    }

    @OnClick (R.id.ll_instiInfo_check_first_validity_start)
    public void choiceStartData() {
        setDate(true);
    }

    @OnClick (R.id.ll_instiInfo_check_first_validity_end)
    public void choiceEndData() {
        setDate(false);
    }

    /**
     * isStart selects which text view the listener writes to, so one body serves both the start
     * and end rows.
     */
    private void setDate(Boolean isStart) {
        DatePickerDialog.OnDateSetListener mDateListener = (view, yearOfYear, monthOfYear, dayOfMonth) -> {
            if (isStart) {
                // monthOfYear is zero-based, so 1 is added: picking month index 2 and day 5 shows
                // "-3-5" after the year, with no zero padding.
                tvValidityStart.setText(yearOfYear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            } else {
                tvValidityEnd.setText(yearOfYear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        };
        // Theme id 0 makes the dialog use the activity's default date-picker theme.
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, 0, mDateListener, year, month, day);
        mDatePickerDialog.show();
    }

    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    @OnClick (R.id.imageView_back_zlylxrxx)
    public void jumpToBack() {
        finish();
    }

    @OnClick (R.id.ll_instiInfo_check_first_area)
    public void choiceAdminArea() {
        BottomAnimDialog dialog = new BottomAnimDialog(InstiInfoCheckFirstActivity.this, strBelong);
        dialog.setClickListener((position) -> {
            // Only i equal to position has an effect, so this reads strBelong[position]; for
            // position 2, prvid becomes 7.
            for (int i = 0; i < strBelong.length; i++) {
                if (i == position) {
                    oneBelong = strBelong[position];
                    prvid = i+5;//省份对应id为下标加5
                    LogUtils.logE("TAG","省份ID"+prvid);
                }
            }
            tvInstiInfoCheckFirstArea.setText(oneBelong.toString());
            // The bottom dialog does not close itself, so it is dismissed after the text is set.
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public int loadView() {
        return R.layout.activity_insti_info_check_first;
    }

    @Override
    public void setOnListener() {

    }
}
