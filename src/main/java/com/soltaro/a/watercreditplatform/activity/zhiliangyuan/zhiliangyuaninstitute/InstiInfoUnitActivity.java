/*
 * Runs the unit-information query form. An administrative area comes from a bottom dialog, a unit
 * type from a list dialog and a validity date from a date picker, and each is written into its own
 * text view. initData loads the two option arrays from string resources and stores today's date,
 * which the date picker opens at. The area picker also stores the chosen name and derives prvid
 * from its position, then logs it.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ImageView;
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

/**
 * @description 单位信息查询页
 * <p>
 * 1.默认有效期 为当前日期
 * 2.本地数据：所属行政区：strBelong;
 * 3.单位类型:strUnitForm
 */
public class InstiInfoUnitActivity extends BaseActivity {

    @BindView(R.id.tv_instiInfo_area)
    TextView tvInstiInfoArea;
    @BindView(R.id.tv_instiInfo_unitForm)
    TextView tvUnitForm;
    @BindView(R.id.tv_instiInfo_validity)
    TextView tvInstiInfoValidity;
    @BindView(R.id.imageView_back_zlylxrxx)
    ImageView leftIV;
    @BindView(R.id.textView_zlyzlcz)
    TextView textView;

    private String oneBelong;//所属行政区
    String[] strBelong;
    private int prvid;

    private String oneUnitForm;
    String[] strUnitForm;

    /**
     * Set once in getDate; choiceData opens the picker at these values every time.
     */
    private Calendar cal;
    private int year;
    private int month;
    private int day;

    @Override
    public void initView() {
        textView.setText("单位信息查询");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        strBelong = getResources().getStringArray(R.array.unitBelong);
        strUnitForm = getResources().getStringArray(R.array.instiInfoUnitForm);
        getDate();
    }

    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is stored without
        // adjustment.
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    @OnClick(R.id.imageView_back_zlylxrxx)
    public void jumpToBack() {
        finish();
    }

    @OnClick(R.id.ll_instiInfo_area)
    public void choiceAdminArea() {
        BottomAnimDialog dialog = new BottomAnimDialog(InstiInfoUnitActivity.this, strBelong);
        dialog.setClickListener((position) -> {
            for (int i = 0; i < strBelong.length; i++) {
                // Only i equal to position takes effect, so this reads strBelong[position]; the
                // fourth entry (position 3) gives prvid 8.
                if (i == position) {
                    oneBelong = strBelong[position];
                    prvid = i + 5;//省份对应id为下标加5
                    LogUtils.logE("TAG", "省份ID" + prvid);
                }
            }
            tvInstiInfoArea.setText(oneBelong.toString());
            // The bottom dialog must be dismissed by hand once the text is set.
            dialog.dismiss();
        });
        dialog.show();
    }

    @OnClick(R.id.ll_instiInfo_unitForm)
    public void choiceUnitForm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(InstiInfoUnitActivity.this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        builder.setTitle("单位类型");
        // Tapping a row passes its index as which, and the list dialog then closes on its own.
        builder.setItems(strUnitForm, (dialogInterface, which) -> {
            for (int i = 0; i < strUnitForm.length; i++) {
                if (i == which) {
                    oneUnitForm = strUnitForm[which];
                }
            }
            tvUnitForm.setText(oneUnitForm.toString());
        });
        builder.show();
    }

    @OnClick(R.id.ll_instiInfo_validity)
    public void choiceData() {
        DatePickerDialog.OnDateSetListener mDateListener = (view, yearOfYear, monthOfYear, dayOfMonth)
                -> tvInstiInfoValidity.setText(yearOfYear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        // Theme id 0 uses the activity's default date-picker theme.
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, 0, mDateListener, year, month, day);
        mDatePickerDialog.show();
    }

    @OnClick(R.id.btn_instiInfo_unit_search)
    public void btnSearch() {
    }

    @Override
    public int loadView() {
        return R.layout.activity_insti_info_unit;
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public void setOnListener() {

    }

}
