/*
 * Runs a log-entry screen whose image view lets the user attach one picture. The click reaches
 * onClick through setOnListener, which checks storage and camera permissions and then offers
 * either the camera or the album. The camera writes to a fixed file in the app's external files
 * folder. onActivityResult passes that file and the returned intent to SystemProgramUtils, along
 * with the same bound image view.
 */
package com.soltaro.a.watercreditplatform.activity.office;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.uitl.uri.SystemProgramUtils;

import java.io.File;

/**
 * 日志
 */
public class LogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_toptitle)
    TextView tvTitle;
    @BindView(R.id.lv_top_left)
    ImageView leftIV;
    @BindView(R.id.iv_log_uploadPic)
    ImageView ivUploadPic;


    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_log;
    }

    @Override
    public void initView() {
        tvTitle.setText("日志");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {
        // The picture's click goes through this listener rather than @OnClick, so it works only
        // after setOnListener has been called.
        ivUploadPic.setOnClickListener(this);
    }

    @OnClick(R.id.lv_top_left)
    public void JumpToBack() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon is handled by the binding class, so this picture is the only id this
            // switch acts on.
            case R.id.iv_log_uploadPic:
                upLoadPic();
                break;
            default:
                break;
        }
    }

    private void upLoadPic() {
        MyPermission();
    }

    /**
     * 动态获取权限
     */
    private void MyPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any of the three permissions is missing, all three are requested with code 100
            // and a toast is shown. The chooser opens only when a later tap finds all of them
            // granted.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 100);
                ToastUtils.makeToast("请到设置去开启应用读取和拍照权限");
            } else {
                showDialogChoice();
            }
        } else {
            // Below API level M there are no runtime checks, so the chooser opens directly.
            showDialogChoice();
        }
    }

    /**
     * 选择器 选择拍照或相册上传图片
     */
    private void showDialogChoice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{"拍摄照片", "相册选择照片"}, (dialogInterface, i) -> {
            // Positions 0 and 1 match the order of the two labels, so the camera comes first.
            switch (i) {
                case 0:
                    takePicture();
                    break;
                case 1:
                    takeFromAlbum();
                    break;
            }
        });
        builder.show();
    }

    private void takeFromAlbum() {
        SystemProgramUtils.takePhotoAlbum(this);
    }

    private void takePicture() {
        // Every photo goes to this one fixed path, and onActivityResult rebuilds the same path to
        // find it.
        File file = new File(getExternalFilesDir(null), "tupian.jpg");
        SystemProgramUtils.takePicture(this, file);
    }

    /**
     * Shows the attachment: the photo the camera wrote, or the picture picked in the album.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any returning activity. The codes and intent are forwarded unfiltered, with the
        // same file path as in takePicture.
        SystemProgramUtils.showPicture(ivUploadPic, new File(getExternalFilesDir(null), "tupian.jpg"), requestCode, resultCode, data);
    }

}
