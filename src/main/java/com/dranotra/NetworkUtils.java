package com.dranotra;

import android.app.Application;
import android.util.Base64;

import com.soltaro.a.watercreditplatform.uitl.ServerUrl;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * HTTP helper of the payment module: form POSTs in the app's wire format (KEY = Base64 of the
 * last path segment of the url). Answers reach the CustomCallBack on the main thread.
 */
public class NetworkUtils {
    private static final int TIME_OUT = 6000;
    private static NetworkUtils instance;
    private final OkHttpClient okHttpClient;

    private NetworkUtils() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new ServerUrl())
                .build();
    }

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
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String value = keyValues[i + 1];
            builder.add(keyValues[i], value == null ? "" : value);
        }
        String action = url.substring(url.lastIndexOf('/') + 1);
        builder.add("KEY", Base64.encodeToString(action.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        Call call = okHttpClient.newCall(new Request.Builder().url(url).post(builder.build()).build());
        call.enqueue(callback);
        return call;
    }
}
