// Stand-in for the Tencent X5 (TBS) SDK, written from the app's calls: the cache-mode constant,
// with the platform's value (the settings object itself is android.webkit.WebSettings).
package com.tencent.smtt.sdk;

public abstract class WebSettings {
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;
}
