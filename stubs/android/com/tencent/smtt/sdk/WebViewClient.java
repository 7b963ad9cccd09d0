// Stand-in for the Tencent X5 (TBS) SDK, written from the app's calls: the page-loading callbacks
// the app overrides; WebView.setWebViewClient connects them to the platform web view.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class WebViewClient {

    /** Returns a response to serve instead of loading the request; null loads it normally. */
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }

    /** Called after the page's zoom changed; nothing to do by default. */
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
    }
}
