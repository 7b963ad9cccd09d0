/*
 * Search screen with an area row filled from a bottom sheet list, plus start and end date rows
 * filled from calendar dialogs. initData loads the area labels and today's date, which
 * choiceAdminArea and the date dialogs depend on, so they work only after it has run. Each choice
 * goes into its TextView, and the area label and its derived number are also kept in fields that
 * nothing in this class reads back.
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

/**
 * @Description: 查信息审核注销
 **/
public class InstiInfoCheckCancelActivity extends BaseActivity {
    @BindView(R.id.ll_instiInfo_check_cancel_area)
    LinearLayout llContiArea;
    @BindView(R.id.ll_instiInfo_check_cancel_startData)
    LinearLayout llStartData;
    @BindView(R.id.ll_instiInfo_check_cancel_endData)
    LinearLayout llEndData;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.imageView_left)
    ImageView leftIV;
    @BindView(R.id.tv_instiInfo_check_cancel_area)
    TextView tvContiArea;
    @BindView(R.id.tv_instiInfo_check_cancel_startData)
    TextView tvStartData;
    @BindView(R.id.tv_instiInfo_check_cancel_endData)
    TextView tvEndData;

    /**
     * Start date for both dialogs, with a 0-based month. All three fields stay 0 until getDate
     * runs.
     */
    private Calendar cal;
    private int year;
    private int month;
    private int day;

    /**
     * Latest picked area label and prvid, which is the picked index plus 5. Both stay unset before
     * the first pick.
     */
    private String oneBelong;
    private int prvid;

    /**
     * Area labels from a string-array resource, indexed by the position the sheet reports.
     */
    String strBelong[];

    @Override
    public int loadView() {
        return R.layout.activity_insti_info_check_cancel;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void initView() {
        textView.setText("查询已审核注销");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {
        strBelong = getResources().getStringArray(R.array.unitBelong);
        getDate();
    }

    @OnClick(R.id.imageView_left)
    public void jumpToBack() {
        finish();
    }

    @OnClick(R.id.ll_instiInfo_check_cancel_startData)
    public void choiceStartData() {
        setDate(true);
    }

    @OnClick(R.id.ll_instiInfo_check_cancel_endData)
    public void choiceEndData() {
        setDate(false);
    }

    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The flag picks the target TextView: true writes the start row, false the end row. The
     * listener captures it, so each dialog keeps its own target. The text is year-(month+1)-day
     * without padding, so month 11 is shown as 12.
     */
    private void setDate(Boolean isYesterday) {
        DatePickerDialog.OnDateSetListener listener = (view, year, month, dayOfMonth) -> {
            if (isYesterday) {
                tvStartData.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            } else {
                tvEndData.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        };
        // Theme 0 takes the activity's default alert dialog theme, and the dialog opens on the
        // date from getDate.
        DatePickerDialog dialog = new DatePickerDialog(this, 0, listener, year, month, day);
        dialog.show();
    }

    @OnClick(R.id.ll_instiInfo_check_cancel_area)
    public void choiceAdminArea() {

        // Bottom sheet over strBelong, and data is the tapped position.
        final BottomAnimDialog bottomAnimDialog = new BottomAnimDialog(this, strBelong);
        bottomAnimDialog.setClickListener(data -> {
            // Only the index equal to data updates the fields, so an out-of-range data leaves them
            // as they were. For example, data 0 gives the first label and prvid 5.
            for (int i = 0; i < strBelong.length; i++) {
                if (i == data) {
                    oneBelong = strBelong[data];
                    prvid = i + 5;
                    LogUtils.logE("TAG", "省份ID" + prvid);
                }
            }
            // Shows the current area label and closes the sheet from inside its own listener.
            tvContiArea.setText(oneBelong.toString());
            bottomAnimDialog.dismiss();
        });
        bottomAnimDialog.show();

    }
}
