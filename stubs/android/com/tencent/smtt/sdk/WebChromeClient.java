// Stand-in for the Tencent X5 (TBS) SDK, written from the app's calls: the loading-progress
// callback; WebView.setWebChromeClient connects it to the platform web view.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    /** Called as a page loads, with 0 to 100; nothing to do by default. */
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
