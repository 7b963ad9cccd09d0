// Stand-in for the Tencent X5 (TBS) SDK, written from the app's calls: the X5 WebView is a
// FrameLayout holding a platform android.webkit.WebView, to which its calls go, and it adapts the
// X5 clients to the platform ones. (Its own methods carry no nullability annotations, as X5's
// don't, so Kotlin callers may pass nullable strings.)
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView webView;
    private WebViewClient webViewClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the platform settings here; X5's getSettings returns its own
     * com.tencent.smtt.sdk.WebSettings.
     */
    public android.webkit.WebSettings getSettings() {
        return webView.getSettings();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public int getWebScrollX() {
        return webView.getScrollX();
    }

    public int getWebScrollY() {
        return webView.getScrollY();
    }

    public boolean zoomIn() {
        return webView.zoomIn();
    }

    public boolean zoomOut() {
        return webView.zoomOut();
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void clearFormData() {
        webView.clearFormData();
    }

    public void clearMatches() {
        webView.clearMatches();
    }

    public void clearCache(boolean includeDiskFiles) {
        webView.clearCache(includeDiskFiles);
    }

    public void destroy() {
        webView.destroy();
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    /** The client's callbacks get this X5 view and X5 request types. */
    public void setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
        // Only shouldInterceptRequest and onScaleChanged reach the client here; X5 also delivers
        // its other page callbacks.
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                                                                             android.webkit.WebResourceRequest request) {
                if (client == null) {
                    return null;
                }
                return client.shouldInterceptRequest(WebView.this, request::getUrl);
            }

            @Override
            public void onScaleChanged(android.webkit.WebView view, float oldScale, float newScale) {
                if (client != null) {
                    client.onScaleChanged(WebView.this, oldScale, newScale);
                }
            }
        });
    }

    /** The client's callbacks get this X5 view. */
    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                if (client != null) {
                    client.onProgressChanged(WebView.this, newProgress);
                }
            }
        });
    }
}
