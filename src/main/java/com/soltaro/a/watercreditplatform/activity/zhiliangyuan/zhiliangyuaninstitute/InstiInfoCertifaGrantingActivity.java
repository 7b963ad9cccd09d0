/*
 * Query screen with a start-date row and an end-date row. Each row opens a calendar dialog and
 * writes the chosen date into its own TextView. Both rows share setDate, where a boolean picks
 * which TextView receives the result. The dialog starts on the date read once in initData.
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

public class InstiInfoCertifaGrantingActivity extends BaseActivity {
    @BindView(R.id.ll_certGrant_startData)
    LinearLayout llCertGrantStartData;
    @BindView(R.id.ll_certGrant_endData)
    LinearLayout llCertGrantEndData;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.imageView_left)
    ImageView leftIV;
    @BindView(R.id.tv_certGrant_startData)
    TextView tvCertGrantStartData;
    @BindView(R.id.tv_certGrant_endData)
    TextView tvCertGrantEndData;

    private Calendar cal;
    private int year;
    private int month;
    private int day;
    /**
     * Last row tapped, true for the start row. It is only passed on to setDate, whose listener
     * keeps its own copy of the value.
     */
    private Boolean isfirst;

    @Override
    public int loadView() {
        return R.layout.activity_insti_info_certifa_granting;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void initView() {
        textView.setText("证书发放查询");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {
        getDate();
    }

    @OnClick(R.id.imageView_left)
    public void jumpToBack() {
        finish();
    }

    @OnClick(R.id.ll_certGrant_startData)
    public void choiceStartData() {
        isfirst = true;
        setDate(isfirst);
    }

    @OnClick(R.id.ll_certGrant_endData)
    public void choiceEndData() {
        isfirst = false;
        setDate(isfirst);
    }

    /**
     * afterOrEnd is captured by the listener, so each open dialog writes to the row that opened it
     * even if the other row is tapped later. The text is year, month plus 1 (Calendar months are
     * 0-based) and day, with no padding.
     */
    private void setDate(Boolean afterOrEnd) {
        DatePickerDialog.OnDateSetListener listener = (view, year, month, dayOfMonth) -> {
            if (afterOrEnd) {
                tvCertGrantStartData.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            } else {
                tvCertGrantEndData.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        };
        // Theme 0 uses the activity's default alert dialog theme. year, month and day stay 0 until
        // initData has called getDate.
        DatePickerDialog dialog = new DatePickerDialog(this, 0, listener, year, month, day);
        dialog.show();
    }

    /**
     * Captures today's date from a fresh Calendar. It is not refreshed while the screen stays
     * open.
     */
    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
    }
}
