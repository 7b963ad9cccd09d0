/*
 * Shows the signed-in user's profile (nickname, name, phone, gender and header picture) and saves
 * any edits to a local store through DBMeInfoUtil. On start it fills the views from the first
 * stored row; if there is no row, it builds a masked nickname from MyApplication.LOGINUSERPHONE.
 * Edits to name and gender change only the TextViews. A new header goes through a permission
 * check, then camera or album, then a crop, each step coming back through onActivityResult.
 * saveToDB copies the current view text and header Uri into meInfoBean, and runs on every key
 * event and on the title-bar back button.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.app.MyApplication;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.bean.MeInfoBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.uitl.database.DBMeInfoUtil;
import com.soltaro.a.watercreditplatform.uitl.uri.FileProviderUtils;
import com.soltaro.a.watercreditplatform.uitl.uri.SystemProgramUtils;
import com.soltaro.a.watercreditplatform.view.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class LoginedInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cirIv_loginedInfo_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_loginedInfo_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_loginedInfo_name)
    TextView tvName;
    @BindView(R.id.tv_loginedInfo_phone)
    TextView tvPhone;
    @BindView(R.id.tv_loginedInfo_gender)
    TextView tvGender;
    @BindView(R.id.iv_titleBar_left)
    ImageView ivBack;
    @BindView(R.id.tv_titleBar)
    TextView tvTitle;
    @BindView(R.id.tv_loginedInfo_header)
    TextView tvChangeHeader;


    /**
     * Full-size header dialog built by showBigImage; kept in a field so the image's click listener
     * can dismiss it.
     */
    private Dialog dialog;
    private ImageView mImageView;
    DBMeInfoUtil dbMeInfoUtil;
    /**
     * Last gender picked in amendGender, taken from strGender.
     */
    private String strOne;
    private String[] strGender = {"男", "女"};

    private MeInfoBean meInfoBean;
    /**
     * Header string read from the first stored row in initView; getImageView tests it again to
     * pick between the stored picture and the default drawable.
     */
    private String strPic;
    private Bitmap bit;
    /**
     * File Uri of the last successful crop; null until REQUEST_CODE_CROP returns OK, and saveToDB
     * uses it ahead of the stored header.
     */
    private Uri uri;

    @Override
    public int loadView() {
        return R.layout.activity_logined_info;
    }

    @Override
    public void initView() {
        tvTitle.setText("个人信息");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);


        if (dbMeInfoUtil.query().size() != 0) {
            if (dbMeInfoUtil.query().get(0).getNickName()!=null){
                tvNickName.setText(dbMeInfoUtil.query().get(0).getNickName());
            }
            if (dbMeInfoUtil.query().get(0).getPhone()!=null){
                tvPhone.setText(dbMeInfoUtil.query().get(0).getPhone());
            }
            if (dbMeInfoUtil.query().get(0).getName()!=null){
                tvName.setText(dbMeInfoUtil.query().get(0).getName());
            }
            if (dbMeInfoUtil.query().get(0).getGender()!=null){
                tvGender.setText(dbMeInfoUtil.query().get(0).getGender());
            }
            strPic = dbMeInfoUtil.query().get(0).getStrPicHeader();
            // A null header, or one exactly four characters long, falls back to the default
            // ic_header drawable.
            if (null != strPic && strPic.length() != 4) {
                try {
                    Uri uri = Uri.parse(dbMeInfoUtil.query().get(0).getStrPicHeader());
                    // If the stored Uri no longer opens, the exception is only printed and the
                    // view keeps whatever image it had.
                    Bitmap bit = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                    civHeader.setImageBitmap(bit);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                civHeader.setImageResource(R.drawable.ic_header);
            }
        } else {
            // The masked nickname needs a phone of at least eight characters, or substring(8)
            // throws; e.g. "13812345678" gives "138" + "***" + "678" = "138***678".
            if (null != MyApplication.LOGINUSERPHONE && MyApplication.LOGINUSERPHONE.length() > 0) {
                String nickName = MyApplication.LOGINUSERPHONE.substring(0, 3) + "***" + MyApplication.LOGINUSERPHONE.substring(8);
                tvNickName.setText(nickName);
                tvPhone.setText(MyApplication.LOGINUSERPHONE);
                civHeader.setImageResource(R.drawable.ic_header);
            }
        }
    }

    @Override
    public void initData() {
        dbMeInfoUtil = new DBMeInfoUtil(this);
        meInfoBean = new MeInfoBean();
        LogUtils.logE("TAG", dbMeInfoUtil.query().toString());
    }

    @Override
    public void setOnListener() {
        civHeader.setOnClickListener(this);
        tvNickName.setOnClickListener(this);
        tvChangeHeader.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cirIv_loginedInfo_header:
                showBigImage();
                break;
            case R.id.tv_loginedInfo_header:
                MyPermission();
                break;
            default:
                break;
        }
    }

    private void showBigImage() {
        dialog = new Dialog(this, R.style.AlertDialog_AppCompat_Light_);
        mImageView = getImageView();
        dialog.setContentView(mImageView);
        dialog.show();
        mImageView.setOnClickListener(v -> dialog.dismiss());
        mImageView.setOnLongClickListener(v -> {
            AlertDialog.Builder dialog1 = new AlertDialog.Builder(LoginedInfoActivity.this);
            dialog1.setItems(new String[]{getResources().getString(R.string.save_picture)},
                    (dialog11, which) -> SystemProgramUtils.saveImageToGallery(LoginedInfoActivity.this, ((BitmapDrawable) (mImageView.getDrawable())).getBitmap()));
            dialog1.show();
            return true;
        });
    }

    private void MyPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // PERMISSION_GRANTED is 0 and a denial is -1, so the sum of the three checks is 0 only
            // when all three are granted.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    + checkSelfPermission(Manifest.permission.CAMERA)
                    + checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                showDialogChoice();
            } else {
                // Request code 100 is not checked in onRequestPermissionsResult; any grant result
                // goes through the same test there.
                requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA},
                        100);
                ToastUtils.makeToast("请到设置去开启应用读取和拍照权限");
            }
        } else {
            showDialogChoice();
        }
    }

    private void showDialogChoice() {
        // The item index decides the source: 0 takes a photo, 1 opens the album.
        new AlertDialog.Builder(this).setTitle(R.string.change_header)
                .setItems(new String[]{"拍摄照片", "相册选择照片"}, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            takePicture();
                            break;
                        case 1:
                            takeFromAlbum();
                            break;
                        default:
                            break;
                    }
                })
                .show();
    }

    /**
     * CROP_PHOTO has the same value, 1, as REQUEST_CODE_TAKEPICTURE, so a result with code 1 is
     * handled by the CROP_PHOTO case below.
     */
    private static final int CROP_PHOTO = 1;
    public static final int REQUEST_CODE_TAKEPICTURE = 1;
    public static final int REQUEST_CODE_TAKEALBUM = 2;
    public static final int REQUEST_CODE_CROP = 3;

    private void takeFromAlbum() {
        SystemProgramUtils.takePhotoAlbum(this);
    }

    private void takePicture() {
        // The name tupian.jpg must match the file the CROP_PHOTO case reads back in
        // onActivityResult.
        File outputImage = new File(getExternalFilesDir(null), "tupian.jpg");
        SystemProgramUtils.takePicture(this, outputImage);
    }

    Uri imageUri;

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads results by the order in the request array: index 0 is write storage and index 1 is
        // read storage.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            showDialogChoice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera, album or crop step ends here, leaving the header and uri
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Every crop writes to the same tupian_out.jpg, so a new crop replaces the previous output
        // file.
        final File ouputImage = new File(getExternalFilesDir(null), "tupian_out.jpg");
        switch (requestCode) {
            case CROP_PHOTO:
                // Wraps the photo in a FileProvider Uri from FileProviderUtils before sending it
                // to the crop step.
                File picture = new File(getExternalFilesDir(null), "tupian.jpg");
                Uri inputUri = FileProviderUtils.uriFromFile(this, picture);
                SystemProgramUtils.cropPicture(this, inputUri, ouputImage);
                break;
            case REQUEST_CODE_TAKEALBUM:
                // Album results without data, or without a data Uri, are ignored and nothing is
                // cropped.
                if (data != null && data.getData() != null) {
                    SystemProgramUtils.cropPicture(this, data.getData(), ouputImage);
                }
                break;
            case REQUEST_CODE_CROP:
                try {
                    // Sets uri before decoding, so saveToDB stores this file Uri even if the
                    // decode below throws.
                    uri = Uri.fromFile(ouputImage);
                    Bitmap bit1 = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                    civHeader.setImageBitmap(bit1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_loginedInfo_name)
    public void changeNameInfo() {
        // The name is shown in tvName only; it reaches the database when saveToDB next runs.
        final EditText etName = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("姓名").setView(etName)
                .setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog1, which) -> {
            String name = etName.getText().toString();
            tvName.setText(name);
        });
        builder.show();
    }

    @OnClick(R.id.ll_loginedInfo_gender)
    public void amendGender() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        builder.setTitle("性别");
        builder.setItems(strGender, (dialog, which) -> {
            // The loop only ever assigns strGender[which], so strOne ends up the same as indexing
            // directly.
            for (int i = 0; i < strGender.length; i++) {
                if (i == which) {
                    strOne = strGender[which];
                }
            }
            tvGender.setText(strOne.toString());
        });
        builder.show();
    }

    @OnClick(R.id.iv_titleBar_left)
    public void Toback() {
        // Saves before finish() so the edited fields are stored when leaving through the title-bar
        // arrow.
        saveToDB();
        finish();
    }

    private void saveToDB(){
        // A fresh crop wins; otherwise the header already stored in row 0 is kept, and with no
        // stored row the bean keeps whatever header it already had.
        if (!"".equals(uri) && null != uri) {
            meInfoBean.setStrPicHeader(String.valueOf(uri));
        } else {
            if (dbMeInfoUtil.query().size() != 0) {
                meInfoBean.setStrPicHeader(dbMeInfoUtil.query().get(0).getStrPicHeader());
            }
        }
        // Text fields are taken from the views, so placeholder text shown when no data was loaded
        // is saved as well.
        meInfoBean.setNickName(tvNickName.getText().toString());
        meInfoBean.setName(tvName.getText().toString());
        meInfoBean.setGender(tvGender.getText().toString());
        meInfoBean.setPhone(tvPhone.getText().toString());
        // A first save, when query() returns no rows, goes through insert; later saves go through
        // update.
        if (!meInfoBean.equals("") && dbMeInfoUtil.query().size() == 0) {
            dbMeInfoUtil.insert(meInfoBean);
        } else {
            dbMeInfoUtil.update(meInfoBean);
        }
    }

    private ImageView getImageView() {
        // Builds the content view for the big-image dialog: full width, wrap height, 20px padding
        // on each side.
        ImageView photoView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        photoView.setLayoutParams(layoutParams);
        photoView.setPadding(20, 20, 20, 20);
        try {
            // Uses the same four-character and null fallback as initView, and shows the header
            // stored in the database, not one just cropped in this session.
            if (null != strPic && strPic.length() != 4) {
                Uri uri1 = Uri.parse(dbMeInfoUtil.query().get(0).getStrPicHeader());
                InputStream ins = getContentResolver().openInputStream(uri1);
                Bitmap bit = BitmapFactory.decodeStream(ins);
                photoView.setImageBitmap(bit);
            } else {
                photoView.setImageResource(R.drawable.ic_header);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return photoView;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs on every key event, both down and up, before normal dispatch, so leaving with the
        // hardware back key also stores the fields.
        saveToDB();
        return super.dispatchKeyEvent(event);
    }
}
