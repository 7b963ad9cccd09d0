/*
 * Shows one news item, or one case item when the "type" extra is 1, as a server-rendered page in a
 * WebView. initView reads the item id from the intent, signs it into a token with today's date,
 * appends a KEY for the chosen endpoint, and loads the URL after passing it through
 * ServerUrl.rewrite. MyWebViewClient keeps every link inside the same WebView and shows the
 * inherited loadBaseDialog from page start to page finish. Downloads go to an external app through
 * an ACTION_VIEW intent. initView uses the views looked up in initFindViewById, so it has to run
 * after that method.
 */
package com.soltaro.peixun.peixun.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.uitl.ServerUrl;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.bean.NewsBean;
import com.soltaro.peixun.peixun.utils.DateUtil;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.TokenUtil;

import java.util.HashMap;

public class NewsDetailActivity extends BaseActivity {
    ImageView ivLeft;
    ImageView ivRight;
    TextView tvTitle;
    WebView webView;
    NewsBean.DataBean rowsBean;
    private int ID = 0;
    private String url;
    /**
     * The endpoint and the key passed to getKeyPaw go together: both default to AppView, and
     * initView replaces both at once for case items.
     */
    String httpHead = "http://api.training.example/API/AppView";
    String key = "AppView";
    @Override
    public int loadView() {
        return R.layout.activity_news_detail_top;
    }

    @Override
    public void initFindViewById() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivLeft = (ImageView) findViewById(R.id.iv_leftIcon);
        ivRight = (ImageView) findViewById(R.id.iv_rightIcon);
        webView = (WebView) findViewById(R.id.webView_creditDetailInfo);

        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFinishActivity();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        tvTitle.setText("资讯详情");
        ivLeft.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            // A missing "ID" extra makes getInt return 0, and the page is then requested with
            // id=0.
            ID = getIntent().getExtras().getInt("ID");
        }

        // The default of -1 means only an explicit type of 1 switches to the case endpoint; any
        // other value keeps the news endpoint and title.
        if (getIntent().getIntExtra("type",-1)==1){
            tvTitle.setText("案例详情");
            httpHead = "http://api.training.example/API/AppCASE";
            key = "AppCASE";
        }

        ivLeft.setImageResource(R.mipmap.ic_back1);

        // With false, only the in-memory cache is cleared and cached disk files stay.
        webView.clearCache(false);
        HashMap<String,String> map = new HashMap<>();
        // The signed map holds the id as a string under "a" (ID 12 gives {a="12"}), and the date
        // makes the token change from day to day.
        map.put("a",ID+"");
        String token = TokenUtil.createSign1(map, DateUtil.getCurDate("yyyy-MM-dd"));

        // For ID 12 with type 1 this gives
        // ".../AppCASE?id=12&token=<sign>&KEY=<getKeyPaw("AppCASE")>".
        String url = httpHead + "?id=" + ID + "&token=" + token +
                "&KEY=" + NetworkUtils.getInstance().getKeyPaw(key);
        // The field keeps the URL as built; the WebView gets the form returned by
        // ServerUrl.rewrite.
        this.url=url;
        webView.loadUrl(ServerUrl.rewrite(url));
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        webView.setLayoutParams(layoutParams);
        // Starts the page at 80% scale; together with the wide viewport and zoom settings below,
        // the user can zoom without on-screen buttons.
        webView.setInitialScale(80);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        // Cached resources are used even when expired, and the network is used only when nothing
        // is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.setWebViewClient(new MyWebViewClient());
        webView.setDownloadListener(new MyDownloadStart());
    }

    public void toFinishActivity() {
        finish();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Dismisses the dialog shown in onPageStarted, so each page load shows and then hides
            // it once.
            loadBaseDialog.dismiss();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
            loadBaseDialog.show();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // 断网或者网络连接超时
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

    class MyDownloadStart implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // The download URL is passed unchanged to whatever app handles ACTION_VIEW for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
