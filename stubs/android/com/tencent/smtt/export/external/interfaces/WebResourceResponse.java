// Stand-in for the Tencent X5 (TBS) SDK, written from the app's calls: a response served from
// the app, which the platform web view takes as it is.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

/**
 * Extends the platform class here so it can be returned to android.webkit; X5's own class does
 * not.
 */
public class WebResourceResponse extends android.webkit.WebResourceResponse {

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
