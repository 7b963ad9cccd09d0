package com.soltaro.peixun.peixun.utils;

/**
 * Answer of a {@link NetworkUtils} request: the app's one callback, delivered on the main thread.
 */
public abstract class CustomCallBack extends com.soltaro.a.watercreditplatform.base.CustomCallBack {

    /**
     * Stays null until setUrl is called.
     */
    private String url;

    /** The address this callback's request was sent to. */
    public void setUrl(String url) {
        this.url = url;
    }
}
