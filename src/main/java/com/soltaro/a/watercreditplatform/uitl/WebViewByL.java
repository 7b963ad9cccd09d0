/*
 * WebView that calls a registered listener whenever invalidate() runs and the loaded content has
 * height. All three constructors end in init().
 */
package com.soltaro.a.watercreditplatform.uitl;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewByL extends WebView {

    public WebViewByL(Context context) {
        super(context);
        init();
    }

    public WebViewByL(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebViewByL(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    /**
     * Null until setOnDrawFinishListener is called. Only one listener is kept, and a new one
     * replaces the old.
     */
    onDrawFinish finish;

    public void setOnDrawFinishListener(onDrawFinish finish) {
        this.finish = finish;
    }

    public interface onDrawFinish {
        void onDrawFinish();
    }

    // notifies the listener on every redraw once the page has content
    @Override
    public void invalidate() {
        super.invalidate();
        // getContentHeight reports CSS pixels. The listener runs after super.invalidate(), on
        // whatever thread called invalidate.
        if (getContentHeight() > 1) {
            if (finish != null) {
                finish.onDrawFinish();
            }
        }
    }
}
