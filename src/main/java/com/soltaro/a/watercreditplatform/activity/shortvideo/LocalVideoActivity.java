/*
 * Previews a local video file with a JzvdStd player and uploads it as a form map together with a
 * title and a description. The file path arrives as the filepath intent extra and is read once in
 * initView, which also starts playback. Publishing reads the form on the main thread, then
 * Base64-encodes and URL-encodes the file and posts it on an io thread, with a progress dialog
 * shown until the result comes back. On success the screen finishes; on error it stays open.
 */
package com.soltaro.a.watercreditplatform.activity.shortvideo;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.DateUtil;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetWorkRetrofitUtil;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToStreamUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocalVideoActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.toolbar_leftIcon)
    ImageView ivLeft;
    @BindView(R.id.et_shortVideo_title)
    EditText etTitle;
    @BindView(R.id.jcvidio_localVideo)
    JzvdStd standardGSYVideoPlayer;
    @BindView(R.id.et_shortVideo_edit)
    EditText etContent;
    /**
     * Path from the filepath extra; the player, the Glide thumbnail and the upload all use it.
     */
    private String strFilePath;

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("视频发布");


        strFilePath = getIntent().getStringExtra("filepath");
        standardGSYVideoPlayer.setUp(strFilePath, "", 0);
        standardGSYVideoPlayer.backButton.setVisibility(View.GONE);
        standardGSYVideoPlayer.batteryTimeLayout.setVisibility(View.GONE);

        // Glide decodes an image from the same file into the player's thumbnail view.
        Glide.with(this)
                .load(strFilePath)
                .into(standardGSYVideoPlayer.thumbImageView);
        standardGSYVideoPlayer.startVideo();
    }

    @Override
    public void initData() {


    }


    @Override
    public int loadView() {
        return R.layout.activity_local_video;
    }

    @Override
    public void setOnListener() {


    }

    ///onPuase，onResume。fullscreen 都需要加入。方法名自行对应。
    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, such as leaving fullscreen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.toolbar_leftIcon)
    public void ToBack() {
        finish();
    }

    @OnClick(R.id.tv_rightIcon)
    public void toPublishVideo() {
        progressDialog.show();
        progressDialog.setMessage("上传中");
        loadData();



    }

    private void loadData() {
        Observable<Object> observable = getObservalbe();

        // The form fields are read on the calling thread; the Base64 of the whole file and the
        // request run on io.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> {
                    LogUtils.logE("TAG+s", o + "");
                    progressDialog.dismiss();
                    myDialog();
                    closePage();
                }, (Throwable e) -> {
                    LogUtils.logE("TAG+trhwable", e.getMessage());
                    LogUtils.logE("TAG+trhwable", e.toString());
                    ToastUtils.makeToast("失败");
                    progressDialog.dismiss();
                });
    }

    private Observable<Object> getObservalbe() {


        // LinkedHashMap keeps insertion order, so logging and iteration see the fields in the
        // order they are put here.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Name", etTitle.getText().toString() + "");
        map.put("unitName", SharedPreferencesHelper.getPrefString(this, "LOGINUSERPHONE", "") + "");
        map.put("CreateTime", DateUtil.getCurDate("yyyy-MM-dd HH:mm:ss"));
        map.put("Vcontent", etContent.getText().toString() + "");

        // defer postpones reading and encoding the file until subscription, so that heavy work
        // runs on the io scheduler chosen in loadData.
        return Observable.defer(() -> {
        String videoStream = ToStreamUtils.fileToBase64(strFilePath);
        try {
            // If URL-encoding throws, the exception is swallowed and the request goes out without
            // a Files entry.
            map.put("Files", ToStreamUtils.toURLEncoded(videoStream));
        } catch (Exception e) {

        }

        LogUtils.logE("TAG+map", map.toString());

        // KEY is added after the map is logged, so it never appears in the log line.
        map.put("KEY", NetworkUtils.getKeyPaw("UploadVideo"));

        return NetWorkRetrofitUtil.getNewsApi().uploadVideo1(map);
        });
    }

    private void myDialog() {
        Dialog dialog = new Dialog(this, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_hint);

        try {
            // An exception from showing the dialog is ignored, so the success path still reaches
            // closePage.
            dialog.show();
        } catch (Exception e) {

        }
    }

    private void closePage() {
        ToastUtils.makeToast("审核后视频即可展示", false);
        finish();
    }
}
