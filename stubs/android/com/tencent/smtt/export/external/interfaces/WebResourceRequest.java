// Stand-in for the Tencent X5 (TBS) SDK, written from the app's calls: the request handed to
// WebViewClient.shouldInterceptRequest.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/**
 * Only getUrl here; X5's interface also has getMethod and getRequestHeaders.
 */
public interface WebResourceRequest {
    Uri getUrl();
}
