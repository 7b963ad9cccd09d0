/*
 * Runs a goods-requisition form that lets the user attach one picture. Tapping the picture area
 * checks storage and camera permissions, then offers either the camera or the album. The camera
 * writes to a fixed file in the app's external files folder. onActivityResult hands that same file
 * and the returned intent to SystemProgramUtils, together with the picture view.
 */
package com.soltaro.a.watercreditplatform.activity.office;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 物品领用
 */
public class GoodsUsedActivity extends BaseActivity {

    @BindView(R.id.tv_toptitle)
    TextView tvTitle;
    @BindView(R.id.lv_top_left)
    ImageView leftIV;
    @BindView(R.id.et_goods_title)
    EditText etGoodsTitle;

    LinearLayout llView;

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_goods_used;
    }

    @Override
    public void initView() {
        tvTitle.setText("物品领用");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @OnClick(R.id.lv_top_left)
    public void JumpToBack() {
        finish();
    }

    /**
     * The binding class attaches this to the picture view. That view is not kept as a field, which
     * is why onActivityResult looks it up by id.
     */
    @OnClick(R.id.iv_goods_uploadPic)
    public void uploadPic() {
        MyPermission();
    }

    /**
     * 动态获取权限
     */
    private void MyPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All three permissions must be granted. If any one is missing, all three are
            // requested together under request code 100 and a toast asks the user to enable them.
            // In that case this call does not go on to the chooser.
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
            // Below API level M, permissions are granted at install time, so the chooser opens at
            // once.
            showDialogChoice();
        }
    }

    /**
     * 选择器 选择拍照或相册上传图片
     */
    private void showDialogChoice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(GoodsUsedActivity.this);
        builder.setItems(new String[]{"拍摄照片", "相册选择照片"}, (dialogInterface, i) -> {
            // Indexes 0 and 1 follow the order of the two labels above, and the list has no other
            // items.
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
        SystemProgramUtils.takePhotoAlbum(GoodsUsedActivity.this);
    }

    private void takePicture() {
        // onActivityResult rebuilds this same path. The file name must stay equal in both places,
        // or the result points at a different file.
        File file = new File(getExternalFilesDir(null), "tupian.jpg");
        SystemProgramUtils.takePicture(GoodsUsedActivity.this, file);
    }

    /**
     * Shows the attachment: the photo the camera wrote, or the picture picked in the album.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code, result code and intent are passed on unfiltered, so interpreting them
        // is left to SystemProgramUtils.
        SystemProgramUtils.showPicture((ImageView) findViewById(R.id.iv_goods_uploadPic), new File(getExternalFilesDir(null), "tupian.jpg"), requestCode, resultCode, data);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }
}
