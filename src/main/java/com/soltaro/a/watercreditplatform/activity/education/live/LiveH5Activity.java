/*
 * Builds a one-video HTML page in code and loads it into a WebView, so playback uses the WebView's
 * own HTML5 player. The WebView is paused, resumed and destroyed along with the activity.
 */
package com.soltaro.a.watercreditplatform.activity.education.live;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;

/**
 * H5直播: the live stream played by the page's own HTML5 video player instead of JiaoZi.
 */
public class LiveH5Activity extends BaseActivity {

    /**
     * Shares LIVE_ROOT with the JiaoZi tiles, so moving the live server means changing one
     * constant for all of them.
     */
    static final String STREAM = LivePlayActivity.LIVE_ROOT + "live_h5.mp4";

    TextView tvTitle;
    ImageView leftIV;
    WebView webView;

    @Override
    public int loadView() {
        return R.layout.activity_live_h5;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_toptitle);
        leftIV = findViewById(R.id.lv_top_left);
        webView = findViewById(R.id.wv_live_h5);
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        tvTitle.setText("H5直播");
        // Without this setting, the page's autoplay attribute would wait for a tap before starting
        // the video.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        String html = "<html><body style=\"margin:0;background:#000\">"
                + "<video src=\"" + ServerUrl.rewrite(STREAM) + "\" controls autoplay playsinline style=\"width:100%\"></video>"
                + "</body></html>";
        // With a null base URL the page has no origin of its own; the video loads because its src
        // is an absolute address.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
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
    protected void onPause() {
        super.onPause();
        // Pausing the WebView stops its media and timers while the screen is hidden; onResume
        // undoes it.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
