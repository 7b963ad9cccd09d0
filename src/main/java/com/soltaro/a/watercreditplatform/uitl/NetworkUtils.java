package com.soltaro.a.watercreditplatform.uitl;

import android.util.Base64;

import com.soltaro.a.watercreditplatform.base.CustomCallBack;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * HTTP helper of the credit platform, same wire format as the training module's NetworkUtils:
 * every request carries KEY = getKeyPaw(last path segment of the url, query included). Answers
 * reach the CustomCallBack on the main thread.
 */
public class NetworkUtils {
    /**
     * 6 seconds each, for connecting and for reading.
     */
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

    /**
     * One shared client, so connections and the ServerUrl interceptor are set up once.
     */
    public static synchronized NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    /** GET of url with the query parameter KEY added. */
    public Call get(String url, CustomCallBack callback) {
        // KEY comes from the url as passed in, query included: ".../api/x?id=1" gives the action
        // "x?id=1". HttpUrl.get throws IllegalArgumentException for a url that is not http(s).
        HttpUrl httpUrl = HttpUrl.get(url).newBuilder()
                .addQueryParameter("KEY", getKeyPaw(action(url)))
                .build();
        return enqueue(new Request.Builder().url(httpUrl).get().build(), callback);
    }

    /** Form POST of the pairs key1, value1, key2, value2... (a null value is sent as "") plus KEY. */
    public Call post(String url, CustomCallBack callback, String... keyValues) {
        FormBody.Builder builder = pairs(keyValues);
        // KEY is added after the caller's pairs. A caller pair named "KEY" is therefore sent as a
        // second field.
        builder.add("KEY", getKeyPaw(action(url)));
        return enqueue(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    /** As post, with KEY = getKeyPaw1(last path segment). */
    public Call post1(String url, CustomCallBack callback, String... keyValues) {
        FormBody.Builder builder = pairs(keyValues);
        builder.add("KEY", getKeyPaw1(action(url)));
        return enqueue(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    /** Form POST of one field USINFO = the values joined by "," (not escaped), plus KEY. */
    public Call postValue(String url, CustomCallBack callback, String... values) {
        // A null value appears as the text "null", and a comma inside a value cannot be told apart
        // from a separator.
        FormBody body = new FormBody.Builder()
                .add("USINFO", String.join(",", values))
                .add("KEY", getKeyPaw(action(url)))
                .build();
        return enqueue(new Request.Builder().url(url).post(body).build(), callback);
    }

    /** Standard Base64 (no line breaks) of the UTF-8 action. */
    public static String getKeyPaw(String action) {
        // Example: action "abc" gives "YWJj".
        return Base64.encodeToString(action.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Standard Base64 of "action,arg1,arg2,...": the KEY from which the server reads the arguments. */
    public static String getKeyPaw(String action, Object... args) {
        // A null arg is appended as "null"; with no args the result equals getKeyPaw(action).
        StringBuilder sb = new StringBuilder(action);
        for (Object arg : args) {
            sb.append(',').append(arg);
        }
        return getKeyPaw(sb.toString());
    }

    /** KEY of the api/SLBZInfo requests; same shape as getKeyPaw(action). */
    public static String getKeyPaw1(String action) {
        return getKeyPaw(action);
    }

    private static String action(String url) {
        // The text after the last '/', or the whole url when it has none; a url ending in '/'
        // gives "".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private static FormBody.Builder pairs(String... keyValues) {
        FormBody.Builder builder = new FormBody.Builder();
        // A trailing key without a value is dropped: ("a", "1", "b") sends only a=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String value = keyValues[i + 1];
            builder.add(keyValues[i], value == null ? "" : value);
        }
        return builder;
    }

    private Call enqueue(Request request, CustomCallBack callback) {
        Call call = okHttpClient.newCall(request);
        // The returned Call lets the caller cancel the request.
        call.enqueue(callback);
        return call;
    }
}
