package com.dranotra;

import android.app.Application;

import okhttp3.Call;

/**
 * HTTP helper of the payment module. It hands each request to the app's NetworkUtils, which sends
 * it in the same wire format (KEY = Base64 of the last path segment of the url). Answers reach the
 * CustomCallBack on the main thread.
 */
public class NetworkUtils {
    private static NetworkUtils instance;

    /**
     * One shared instance, created on first use. The lock keeps two threads from creating two.
     */
    public static synchronized NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    /**
     * Form POST of the pairs key1, value1, key2, value2... (a null value is sent as "") plus KEY.
     * An address OkHttp cannot parse (such as "") throws IllegalArgumentException here.
     */
    public Call post1(Application app, String url, CustomCallBack callback, String... keyValues) {
        // Nothing is held here; each call goes through the app helper's shared instance.
        return com.soltaro.a.watercreditplatform.uitl.NetworkUtils.getInstance().post(url, callback, keyValues);
    }
}
