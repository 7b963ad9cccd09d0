/*
 * Screen for querying qualification certificate expiry, with two filters: a practice state and an
 * expiry date. initData loads the instiInfoZLYStateAnother labels for the state list and captures
 * today's date. choiceUnitForm shows the states in a Holo light AlertDialog and copies the tapped
 * label into tvCertState. choiceData opens a DatePickerDialog at the captured date and writes the
 * pick into tvCertExpire.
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

import java.util.Calendar;

/*
 * 查询资格证书到期情况
 */

public class InstiInfoCheckExpireActivity extends BaseActivity {

    @BindView(R.id.tv_checkCert_state)
    TextView tvCertState;
    @BindView(R.id.tv_checkCert_expire)
    TextView tvCertExpire;

    @BindView(R.id.ll_checkCert_state)
    LinearLayout llCertState;
    @BindView(R.id.ll_checkCert_expire)
    LinearLayout llCertExpire;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;

    String[] strBelong;

    private int year;
    private int month;
    private int day;
    private Calendar cal;
    private int prvid;
    private String oneBelong;
    /**
     * Labels for the state dialog; tapping entry which copies strInstiState[which] into
     * oneInstiState.
     */
    String[] strInstiState;
    private String oneInstiState;

    @Override
    public void initView() {
        textView.setText("查询资格证书到期");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        strBelong = getResources().getStringArray(R.array.unitBelong);
        strInstiState = getResources().getStringArray(R.array.instiInfoZLYStateAnother);
        getDate();
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    /**
     * 左上角按钮关闭当前activity窗口
     */
    @OnClick(R.id.leftIV)
    public void jumpToBack() {
        finish();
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

    /**
     * 选择单位执业状态
     */
    @OnClick(R.id.ll_checkCert_state)
    public void choiceUnitForm() {
        // The Holo light NoActionBar MinWidth theme gives the list a light dialog with a minimum
        // width and no action bar.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        builder.setTitle("执业状态");
        // setItems closes the dialog on tap; the loop assigns only at index which, so tapping the
        // second item shows strInstiState[1].
        builder.setItems(strInstiState, (dialog, which) -> {
            for (int i = 0; i < strInstiState.length; i++) {
                if (i == which) {
                    oneInstiState = strInstiState[which];
                }
            }
            tvCertState.setText(oneInstiState.toString());
        });
        builder.show();
    }

    /**
     * 选择证书到期时间
     */
    @OnClick(R.id.ll_checkCert_expire)
    public void choiceData() {
        // Only one picker feeds one view here, so no start or end flag is needed; monthOfYear 4 is
        // shown as 5.
        DatePickerDialog.OnDateSetListener listener = (view, year, monthOfYear, dayOfMonth) -> {
            tvCertExpire.setText(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth));
        };
        // Starts at the date from getDate, not at an expiry chosen earlier.
        DatePickerDialog dialog = new DatePickerDialog(this, 0, listener, year, month, day);
        dialog.show();
    }

    @Override
    public int loadView() {
        return R.layout.activity_insti_info_check_expire;
    }
}
