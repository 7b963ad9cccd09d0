/*
 * Shows one short video passed in the "data" intent extra: it plays the video in a JzvdStd player
 * with most player controls hidden, and fills in the like count, name, content and creation time.
 * Toggling the like icon sends a like or unlike request. On success it moves the local count by
 * one and copies the video ID and count into static fields of ShortVideoFragment. The player's
 * static playback state is paused, resumed and released along with this activity's lifecycle.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.bean.ShortVideoShowBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.fragment.ShortVideoFragment;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetWorkRetrofitUtil;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.iconcountview.IconCountView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 短视频详情
 */
public class ShortVideoDeByL extends BaseActivity {
    @BindView(R.id.jzVideoPlayer_shortVideoShow)
    JzvdStd jzvdStd;
    @BindView(R.id.iv_leftIcon)
    ImageView iv_leftIcon;
    @BindView(R.id.icv_shortVideoShow_like)
    IconCountView icv_shortVideoShow_like;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvcontent)
    TextView tvcontent;
    @BindView(R.id.tvtime)
    TextView tvtime;
    /**
     * ID of the shown video, sent with every like request.
     */
    int Id;
    /**
     * Local like count, seeded from DZS and changed by one only after a request succeeds.
     */
    int dzs;
    @Override
    public int loadView() {
        // Sets the translucent-status flag on the window when the layout id is requested.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//全透明
        return R.layout.activity_short_video_de_by_l;
    }

    @Override
    public void initView() {
        // Hides the player's title, time labels, fullscreen button and progress bar.
        jzvdStd.titleTextView.setVisibility(View.GONE);
        jzvdStd.currentTimeTextView.setVisibility(View.GONE);
        jzvdStd.totalTimeTextView.setVisibility(View.GONE);
        jzvdStd.fullscreenButton.setVisibility(View.GONE);
        jzvdStd.progressBar.setVisibility(View.GONE);
        ShortVideoShowBean.DataBean dataBean = (ShortVideoShowBean.DataBean) getIntent().getSerializableExtra("data");
        // Without the extra there is nothing to play or show, so the screen closes before any bean
        // field is read.
        if(dataBean==null){
            finish();
            return;
        }
        Id = dataBean.getID();
        jzvdStd.setUp(ServerUrl.rewrite("http://203.0.113.10" + dataBean.getVURL()),
                "");
        // The thumbnail is loaded from the same URL as the video.
        Glide.with(this)
                .load(ServerUrl.rewrite("http://203.0.113.10" + dataBean.getVURL()))
                .into(jzvdStd.thumbImageView);
        jzvdStd.startVideo();
        icv_shortVideoShow_like.setCount(Long.valueOf(dataBean.getDZS()));
        dzs = dataBean.getDZS();
        tvname.setText(dataBean.getNAME());
        tvcontent.setText(dataBean.getVCONTENT());
        tvtime.setText(dataTOstring(dataBean.getCREATTIME()));
    }

    /**
     * Takes the text between the first "(" and the first ")" as milliseconds since the epoch and
     * formats it in the device's default time zone. For example, "/Date(1500000000000)/" (21
     * characters) yields "1500000000000". Null or input of 10 characters or fewer gives
     * "0000-00-00".
     */
    public String dataTOstring(String datatimes) {
        String Time = null;
        if (datatimes != null && datatimes.length() > 10) {
            Time = datatimes.substring(datatimes.indexOf("(") + 1, datatimes.indexOf(")"));//括号内为毫秒时间戳
        }
        String s;
        if (Time != null) {
            s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(Time)));
        } else {
            s = "0000-00-00";
        }
        return s;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {
        iv_leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Checked sends ISDZ 1 and unchecked sends ISDZ 0, once for each state change.
        icv_shortVideoShow_like.setOnStateChangedListener(isChecked -> {
            if (isChecked) {
                loadData1(Id, 1);
            } else {
                loadData1(Id, 0);
            }
        });
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {
    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread. On success
     * dzs goes up for ISDZ 1 and down otherwise. On error it only logs and shows a toast, so dzs
     * stays unchanged.
     */
    private void loadData1(int Id, int ISDZ) {
        Observable<Object> observable = getObservalbe1(Id, ISDZ);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                        LogUtils.logE("TAG+s",""+s);
                    if (ISDZ == 1) {
                        ++dzs;
                    } else {
                        --dzs;
                    }
                    // These static fields outlive this activity, so ShortVideoFragment can read
                    // the latest ID and count after this screen closes.
                    ShortVideoFragment.uuId = this.Id;
                    ShortVideoFragment.dzs = dzs;
                }, trhwable -> {
                    LogUtils.logE("TAG+trhwable",trhwable.getMessage());
                    LogUtils.logE("TAG+trhwable",trhwable.toString());
                    ToastUtils.makeToast("失败");
                });
    }

    private Observable<Object> getObservalbe1(int Id, int ISDZ) {
        // LinkedHashMap keeps the parameters in insertion order: ID, ISDZ, then the KEY returned
        // by NetworkUtils.getKeyPaw for "UpdDZS".
        Map<String, String> stringMap = new LinkedHashMap<String, String>();
        stringMap.put("ID", Id + "");//点赞Id
        stringMap.put("ISDZ", ISDZ + "");//取消为“0”，点赞为“1”
        stringMap.put("KEY", NetworkUtils.getKeyPaw("UpdDZS"));
        return NetWorkRetrofitUtil.getNewsApi().likeNumInt(stringMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback state is static in JzvdStd, so it is paused in onPause and resumed here.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every JzvdStd video, not just this view's, once the activity is destroyed.
        if (jzvdStd != null) {
            JzvdStd.releaseAllVideos();
        }
    }
}
