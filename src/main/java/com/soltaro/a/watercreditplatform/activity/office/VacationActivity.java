/*
 * Builds a leave-request form with three parts: a leave type picked in a dialog, start and end
 * times picked with two date pickers, and a photo attachment taken by camera or chosen from the
 * album. BaseActivity's hooks drive setup: initView styles the toolbar, setOnListener routes four
 * views to onClick, and initData builds the pickers and loads the type list, so onClick depends on
 * initData having run. An attachment goes from a click through a permission check and a choice
 * dialog to SystemProgramUtils, and comes back through onActivityResult into the same ImageView.
 */
package com.soltaro.a.watercreditplatform.activity.office;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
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
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.uitl.uri.SystemProgramUtils;
import com.soltaro.a.watercreditplatform.uitl.widget.CustomDatePicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VacationActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.toolbar_leftIcon)
    ImageView leftIV;
    @BindView(R.id.ll_vacation_type)
    LinearLayout llVacationclass;
    @BindView(R.id.tv_vacation_type)
    TextView tvVacationClass;
    @BindView(R.id.ll_vacation_startTime)
    LinearLayout llStartTime;
    @BindView(R.id.ll_vacation_endTime)
    LinearLayout llendTime;
    @BindView(R.id.tv_vacation_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_vacation_endTime)
    TextView tvEndTime;
    @BindView(R.id.iv_vacation_uploadPic)
    ImageView ivUpLoadPic;
    /**
     * customDatePicker writes the start time and customDatePicker1 the end time; both are null
     * until initDatePicker runs.
     */
    private CustomDatePicker customDatePicker, customDatePicker1;
    /**
     * Current time as yyyy-MM-dd HH:mm, taken once in initDatePicker and used as the opening
     * position of both pickers.
     */
    private String now;
    String[] strVacationClass;
    private String strNow;
    /**
     * Last leave type chosen; stays null until the first pick in the type dialog.
     */
    private String oneVacation;

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public void initView() {
        tvTitle.setText("请假");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

    }

    @Override
    public void setOnListener() {
        llStartTime.setOnClickListener(this);
        llendTime.setOnClickListener(this);
        llVacationclass.setOnClickListener(this);
        ivUpLoadPic.setOnClickListener(this);
    }

    @Override
    public void initData() {

        initDatePicker();
        strVacationClass = getResources().getStringArray(R.array.vacationClasss);

    }


    @OnClick(R.id.toolbar_leftIcon)
    public void JumpToBack() {
        finish();
    }

    @Override
    public int loadView() {
        return R.layout.activity_vacation;
    }

    @Override
    public void onClick(View view) {
        // Both pickers open at now, the time captured when the screen was built, not the time of
        // the tap.
        switch (view.getId()) {
            case R.id.ll_vacation_endTime:
                customDatePicker1.show(now);
                break;
            case R.id.ll_vacation_startTime:
                customDatePicker.show(now);
                break;
            case R.id.ll_vacation_type:
                choiceVacationType();
                break;
            case R.id.iv_vacation_uploadPic:
                upLoadPic();
                break;
        }

    }
    private void upLoadPic() {
        MyPermission();
    }
    /**
     * Below API 23, permissions are granted at install, so the choice dialog opens at once. From
     * API 23 on, if any of the three grants is missing, all three are requested with request code
     * 100 and a toast is shown; this path does not open the dialog, so the user must tap again
     * once the grants are in place.
     */
    private void MyPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED

            ) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
                ToastUtils.makeToast("请到设置去开启应用读取和拍照权限");
            } else {
                showDialogChoice();
            }
        } else {
            showDialogChoice();
        }
    }
    private void showDialogChoice() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍摄照片", "相册选择照片"}, (di, i) -> {
                    switch (i) {
                        case 0:
                            takePicture();
                            break;
                        case 1:
                            takeFromAlbum();
                            break;
                    }
                })
                .show();
    }
    private void takeFromAlbum() {
        SystemProgramUtils.takePhotoAlbum(this);
    }

    private void takePicture() {
        // The same fixed file in the app's external files directory is used for every photo, and
        // onActivityResult reads from that path.
        SystemProgramUtils.takePicture(this, new File(getExternalFilesDir(null), "tupian.jpg"));
    }

    /**
     * Shows the attachment: the photo the camera wrote, or the picture picked in the album.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file name must match the one in takePicture; requestCode, resultCode and data are
        // passed through unchanged for SystemProgramUtils to decide what to show.
        SystemProgramUtils.showPicture(ivUpLoadPic, new File(getExternalFilesDir(null), "tupian.jpg"), requestCode, resultCode, data);
    }
    private void choiceVacationType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        // The loop only ends up copying strVacationClass[i], the tapped entry, into oneVacation
        // before it is shown; tapping the third row gives i = 2 and shows strVacationClass[2].
        builder.setItems(strVacationClass, (di, i) -> {
            for (int j = 0; j < strVacationClass.length; j++) {
                if (j == i) {
                    oneVacation = strVacationClass[i];
                }
            }
            tvVacationClass.setText(oneVacation.toString());
        });
        builder.show();
    }

    private void initDatePicker() {
        // The pattern must stay in the yyyy-MM-dd HH:mm form the pickers are given below, since
        // now is passed to their show calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        strNow = now.split(" ")[0];
        LogUtils.logV("TAG",strNow);
        LogUtils.logV("TAG", now);
        // Each picker's handler writes the chosen string directly into its own TextView: this one
        // into tvStartTime and the second one into tvEndTime.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvStartTime.setText(time);
            }
        }, "2010-01-01 00:00", "2099-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(true); //显示时和分
        customDatePicker.setIsLoop(true); //允许循环滚动


        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvEndTime.setText(time);
            }
        }, "2010-01-01 00:00", "2099-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker1.setIsLoop(true); //允许循环滚动
        customDatePicker1.showSpecificTime(true); //显示时和分
    }
}
