package com.soltaro.a.watercreditplatform.activity.education.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;

/**
 * A live stream of the education tab, played under the title bar as soon as the screen opens.
 * Live1Activity, Live2Activity and Live3Activity name their title and stream.
 */
public abstract class LivePlayActivity extends BaseActivity {

    /** The live streams sit on the server of the short videos. */
    static final String LIVE_ROOT = "http://203.0.113.10/Upload/Live/";

    TextView tvTitle;
    ImageView leftIV;
    JzvdStd player;

    /** @return the title shown in the bar */
    protected abstract String liveTitle();

    /** @return the stream's file name under {@link #LIVE_ROOT} */
    protected abstract String streamName();

    @Override
    public int loadView() {
        return R.layout.activity_live_play;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_toptitle);
        leftIV = findViewById(R.id.lv_top_left);
        player = findViewById(R.id.jz_live_player);
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        tvTitle.setText(liveTitle());
        // streamName() is appended directly, so LIVE_ROOT must keep its trailing slash.
        player.setUp(ServerUrl.rewrite(LIVE_ROOT + streamName()), liveTitle());
        // Playback starts as soon as the screen opens, without waiting for a tap.
        player.startVideo();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
        leftIV.setOnClickListener(v -> finish());
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These are static: they act on whichever JiaoZi player is current, resuming or pausing it
        // along with the screen.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // Full screen is left first; the screen closes on the next press.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every JiaoZi player so no stream keeps playing once the screen is gone.
        Jzvd.releaseAllVideos();
    }
}
