/*
 * Screen with three pickers that fill read-only text rows: an area chosen from a bottom sheet
 * list, a date chosen from a calendar dialog, and a status chosen from an alert dialog list.
 * initData loads both option arrays and today's date. The area and status pickers index into those
 * arrays, and the date dialog starts on that date, so all three depend on initData having run
 * first. Each picker writes its choice straight into its TextView and also keeps the area label,
 * its derived number and the status label in fields that nothing in this class reads back.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.view.BottomAnimDialog;

import java.util.Calendar;

public class InstiInfoCancelZlyActivity extends BaseActivity {
    @BindView(R.id.ll_cancel_zly_area)
    LinearLayout llArea;
    @BindView(R.id.ll_cancel_zly_overage)
    LinearLayout llOverage;
    @BindView(R.id.ll_cancel_zly_state)
    LinearLayout llState;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.imageView_left)
    ImageView leftIV;
    @BindView(R.id.tv_cancel_zly_area)
    TextView tvArea;
    @BindView(R.id.tv_cancel_zly_overage)
    TextView tvOverage;
    @BindView(R.id.tv_cancel_zly_state)
    TextView tvState;

    /**
     * Today's year, 0-based month and day, filled by getDate. They stay 0 until initData runs it,
     * and they are the date dialog's starting selection.
     */
    private Calendar cal;
    private int year;
    private int month;
    private int day;

    /**
     * Latest area label picked and its number, which is the picked index plus 5. Both stay unset
     * until the first pick.
     */
    private String oneBelong;
    private int prvid;
    private String oneInstiState;
    /**
     * Option lists for the area sheet and the status dialog, loaded from string-array resources in
     * initData. The pickers look entries up by the tapped position.
     */
    String strBelong[];
    String strInstiState[];

    @Override
    public int loadView() {
        return R.layout.activity_insti_info_cancel_zly;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void initView() {
        // Title bar text plus a visible back arrow, whose click is routed to jumpToBack.
        textView.setText("注销质检员");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {
        strBelong = getResources().getStringArray(R.array.unitBelong);
        strInstiState = getResources().getStringArray(R.array.instiInfoZLYStateAnother);
        getDate();
    }

    /**
     * Reads the current date once from a fresh Calendar in the default time zone, so the dialog
     * keeps opening on that day even if the screen stays open past midnight.
     */
    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    @OnClick(R.id.imageView_left)
    public void jumpToBack() {
        finish();
    }

    @OnClick(R.id.ll_cancel_zly_area)
    public void choiceAdminArea() {

        // The sheet lists the area labels, and its listener receives the tapped position as data.
        final BottomAnimDialog bottomAnimDialog = new BottomAnimDialog(this, strBelong);
        bottomAnimDialog.setClickListener(data -> {
            // Scans every index for the one equal to data, so oneBelong and prvid change only when
            // data is a valid position. For example, data 2 sets the third label and prvid 7, then
            // logs that number.
            for (int i = 0; i < strBelong.length; i++) {
                if (i == data) {
                    oneBelong = strBelong[data];
                    prvid = i + 5;
                    LogUtils.logE("TAG", "省份ID" + prvid);
                }
            }
            // Shows whatever label oneBelong now holds, then closes the sheet from inside its own
            // listener.
            tvArea.setText(oneBelong.toString());
            bottomAnimDialog.dismiss();
        });
        bottomAnimDialog.show();

    }


    @OnClick(R.id.ll_cancel_zly_overage)
    public void choiceData() {

        // The listener's year, month and dayOfMonth shadow the fields. Month is 0-based as in
        // Calendar, so it is shifted by 1, and nothing is zero-padded: month 0 and day 5 produce
        // year-1-5.
        DatePickerDialog.OnDateSetListener listener = (view, year, month, dayOfMonth) -> {

            tvOverage.setText(year + "-" + (month + 1) + "-" + dayOfMonth);

        };
        // Theme 0 makes the dialog use the activity's default alert dialog theme, and it opens on
        // the date captured by getDate.
        DatePickerDialog dialog = new DatePickerDialog(this, 0, listener, year, month, day);
        dialog.show();
    }

    @OnClick(R.id.ll_cancel_zly_state)
    public void choiceUnitForm() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        builder.setTitle("执业状态");
        // which is the tapped row, and the loop copies strInstiState[which] into oneInstiState.
        // Tapping an item in a setItems list also dismisses the dialog.
        builder.setItems(strInstiState, (dialog, which) -> {
            for (int i = 0; i < strInstiState.length; i++) {
                if (i == which) {
                    oneInstiState = strInstiState[which];

                }
            }
            tvState.setText(oneInstiState.toString());
        });
        builder.show();
    }

}
