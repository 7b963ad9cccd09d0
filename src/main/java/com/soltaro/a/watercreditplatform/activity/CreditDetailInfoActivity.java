/*
 * Shows one news item in a WebView. The item passed in the intent decides which endpoint URL is
 * loaded, and the page gets zoomable wide-view settings. A WebViewClient keeps link clicks inside
 * the view and shows the inherited loading dialog while a page loads. It also records the current
 * page URL and, when a page finishes, injects a script that wires every img to the "imagelistner"
 * JavaScript bridge. The bridge acts only when the current page's host matches the host of the URL
 * first loaded, and the share icon offers that same URL through the one-key share panel.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.bean.NewsBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;

/**
 * des:新闻资讯详情
 */
public class CreditDetailInfoActivity extends BaseActivity {
    @BindView(R.id.iv_leftIcon)
    ImageView ivLeft;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView_creditDetailInfo)
    WebView webView ;

    /**
     * Set once in initUI and read by the share code and the host check; in-page navigation changes
     * currentPageUrl but not this field.
     */
    private String url ;
    NewsBean.DataBean rowsBean ; //新闻

    String pushUrl = null;
    String title = null;
    String content = null;
    String Root = "http:";
    /**
     * Written on the UI thread in onPageStarted and read by the JavaScript bridge, whose calls
     * arrive on a separate thread, hence volatile.
     */
    private volatile String currentPageUrl;

    @Override
    public int loadView() {
        return R.layout.activity_credit_detail_info;
    }

    @Override
    public void initView() {
        initUI();
    }

    private void initUI() {
        tvTitle.setText("资讯详情");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_share);

        //获取Intent中的数据
        rowsBean = (NewsBean.DataBean) getIntent().getSerializableExtra("rowsBean");
        if (getIntent() != null && getIntent().getExtras() != null) {
            if(pushUrl != null){
                String[] pushUrla = pushUrl.split(":");
                String realUrl = pushUrla[2].replaceAll("\\\\", "");
                String realUrla = realUrl.substring(0, realUrl.length() - 2);
                url = (Root + realUrla).trim();
            }
        }

        // false clears only the in-memory cache and keeps disk files, which matters because the
        // cache mode below prefers cached copies.
        webView.clearCache(false);
        // rowsBean is the item passed by the previous screen under "rowsBean"; when it is absent
        // it is null, and this block leaves url as it was.
        if(rowsBean != null){
            // Type 11 items use the AppViewTZGG endpoint and every other type uses AppView; the
            // key always comes from getKeyPaw with the same endpoint name, so a type 11 item with
            // ID 5 gets ID=5 plus the AppViewTZGG key.
            if(rowsBean.getTYPE() == 11){
                url = "http://credit-api.example/APIIXH/APP/AppViewTZGG?ID="
                        + rowsBean.getID() + "&KEY=" + NetworkUtils.getKeyPaw("AppViewTZGG");
            }else{
                url = "http://credit-api.example/APIIXH/APP/AppView?ID=" + rowsBean.getID() + "&KEY=" + NetworkUtils.getKeyPaw("AppView");
            }
        }
        // The rewritten URL is what gets loaded, shared and used as the reference host in
        // isContentPage.
        url = ServerUrl.rewrite(url);
        webView.loadUrl(url);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);

        // 80 opens the page at 80 percent scale.
        webView.setInitialScale(80);

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        settings.setBuiltInZoomControls(true); // 显示放大缩小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true); // 可以缩放
        settings.setJavaScriptEnabled(true);// 设置使用够执行JS脚本
        settings.setDisplayZoomControls(false);
        // Serves any cached copy, even an expired one, and uses the network only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // This name must match window.imagelistner in the script that addImageClickListner
        // injects.
        webView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        webView.setWebViewClient(new MyWebViewClient());
        webView.setDownloadListener(new MyDownloadStart());

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to a browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Hides the loading dialog that onPageStarted showed for this load.
            loadBaseDialog.dismiss();
            // Runs again after every finished page, because a new page drops the onclick handlers
            // set on the previous one.
            addImageClickListner();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Captured when the page starts so openImage can check which page its call came from.
            currentPageUrl = url;
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
            loadBaseDialog.show();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

    class MyDownloadStart implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are not handled in the app; the link goes to whatever activity can view
            // it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    public class JavascriptInterface {
        private Context context;
        public JavascriptInterface(Context context) {
            this.context = context;
        }
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            // Ignores image taps from pages whose host differs from the URL first loaded, for
            // example after a link leads to another site.
            if (!isContentPage(currentPageUrl)) {
                return;
            }
            System.out.println(img);
            Intent intent = new Intent();
            intent.putExtra("image", img);
            intent.setClass(context, ShowWebImageActivity.class);
            context.startActivity(intent);
            System.out.println(img);
        }
    }

    /**
     * Compares hosts case-insensitively and returns false when either URL is null or the base URL
     * has no host, so image taps do nothing until a page has started.
     */
    private boolean isContentPage(String pageUrl) {
        String baseUrl = url;
        if (pageUrl == null || baseUrl == null) {
            return false;
        }
        String host = Uri.parse(baseUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    // 注入js函数监听
    private void addImageClickListner() {
        // Injected through a javascript: URL; each img gets an onclick that passes its src to
        // openImage.
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{    "
                + "objs[i].onclick=function()  " + "    {  "
                + "        window.imagelistner.openImage(this.src);  "
                + "    }  " + "}" + "})()");
    }

    @OnClick(R.id.iv_leftIcon)
    public void ToBack(){
        finish();
    }

    @OnClick(R.id.iv_rightIcon)
    public void ToShare(){
        showShare();
    }

    private void showShare() {
        // The title link, the link and each platform override all use url, the endpoint first
        // loaded, not the page currently shown.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(getString(R.string.share_other_platform));
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        oks.setText("新闻资讯");

        oks.setUrl(url);

        oks.setComment(" ");

        //自定义分享内容（新浪，微信）
        oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
            // Each of the three named platforms gets share type 4 and url as its link, and the
            // first also appends url to its text.
            if ("SinaWeibo".equals(platform.getName())) {//新浪微博
                paramsToShare.setShareType(4);
                paramsToShare.setText("新闻资讯" + url);
                paramsToShare.setUrl(url);
            }
            if ("Wechat".equals(platform.getName())) {//微信好友
                paramsToShare.setShareType(4);
                paramsToShare.setTitle("新闻资讯");
                paramsToShare.setUrl(url);
            }

            if ("WechatMoments".equals(platform.getName())) {//朋友圈
                paramsToShare.setShareType(4);
                paramsToShare.setTitle("新闻资讯");
                paramsToShare.setUrl(url);
            }

        });

        //启动分享GUI
        oks.show(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }
}
