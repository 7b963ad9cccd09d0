/*
 * Sends GET and form POST requests through one lazily built OkHttp client and reports each result
 * asynchronously to a CustomCallBack. Each request method first checks connectivity through the
 * application context and, when offline, shows a toast and returns null. Otherwise it records the
 * URL on the callback, adds a KEY value taken from the URL's last path segment, enqueues the call
 * and returns it so the caller can cancel it. The class also owns a fixed thread pool for
 * background work.
 */
package com.soltaro.peixun.peixun.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soltaro.peixun.peixun.app.TopicApplication;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NetworkUtils {
    public final String TAG = getClass().getSimpleName();

    /**
     * The pool size grows with the CPU count: for example, 4 reported processors give 4 * 2 + 1 =
     * 9 threads.
     */
    private static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 2 + 1; // 线程基数

    private static final String CODE = "000000";
    public static final String NAME_SPACE = "http://tempuri.org/";
    public static final String BASE_URL = "http://192.168.5.13:8053/PDAWebService.asmx";
    private static final String WSDL_URL = "";
    private static final String PWD = "";
    private static final int TIME_OUT = 6000;
    private static NetworkUtils instance;
    private OkHttpClient okHttpClient;

    /**
     * The executor field is static but is filled here, so each constructor call creates a new pool
     * and replaces the shared one. Going through getInstance() limits this to a single
     * construction.
     */
    public NetworkUtils() {
        mFixedThreadExecutor = Executors.newFixedThreadPool(THREAD_COUNT);
        LogUtils.logE(TAG, "THREAD_COUNT = " + THREAD_COUNT);
    }

    /**
     * Creates the singleton lazily while holding a lock on the class, so two threads making the
     * first call at once cannot create two instances.
     */
    public static NetworkUtils getInstance() {
        synchronized (NetworkUtils.class) {
            if (instance == null) {
                instance = new NetworkUtils();
            }
        }
        return instance;
    }

    private static ExecutorService mFixedThreadExecutor = null;

    /**
     * An instance must have been constructed first, because the executor is only created in the
     * constructor. Runnables wait in the pool's queue while all threads are busy.
     */
    public void runOnExecutorServiceThread(Runnable runnable) {
        mFixedThreadExecutor.execute(runnable);
    }


    /**
     * 检查网络是否可用
     * @return
     */
    public static boolean isNetworkConnected() {
        // Returns false both when the application context is not yet available and when there is
        // no active network. Only an active network whose isAvailable() is true counts as
        // connected.
        if(TopicApplication.getContext() != null){
            ConnectivityManager mConnectivityManager = (ConnectivityManager) TopicApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }else{
            LogUtils.logE("NetworkUtils","Context is null");
        }
        return false;
    }

    /**
     * 描述：判断当前网络是否为wifi.
     *
     * @return true, if is wifi
     */
    public boolean isWifi(Context context) {
        boolean isWifi = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Compares the active network's type name with the literal WIFI; when there is no active
        // network the result is false.
        if (activeNetInfo != null && activeNetInfo.getTypeName().equals("WIFI")) {
            isWifi = true;
        }
        return isWifi;
    }


    /**
     * The client is built on first use and then reused by every request method. Connect and read
     * timeouts are 6000 ms each, and because retryOnConnectionFailure is off, a failed connection
     * goes to the callback as a failure instead of being retried.
     */
    private OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false)
                    .addInterceptor(new com.soltaro.a.watercreditplatform.uitl.ServerUrl())
                    .sslSocketFactory(RxUtils.createSSLSocketFactory(), RxUtils.trustManager())
                    .build();
        }
        return okHttpClient;
    }

    /**
     * get请求
     *
     * @param url
     * @param callback
     */
    public Call get(String url, CustomCallBack callback) {
        LogUtils.logE(TAG, "url = " + url);
        // When offline, the method shows a toast and returns null without touching the callback,
        // so callers must handle a null Call and should not wait for a response.
        if (!isNetworkConnected()) {
            ToastUtils.makeToast("");
            return null;
        }
        callback.setUrl(url);
        Request.Builder requestBuilder = new Request.Builder();
        // HttpUrl.parse returns null for a malformed URL, so url must be an absolute http or https
        // address. The action is the text after the last slash: for .../Service.asmx/GetList it is
        // GetList, and any query string already in url becomes part of that text.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        urlBuilder.addQueryParameter("KEY", getKeyPaw(url.substring(url.lastIndexOf("/") + 1)));
        HttpUrl httpUrl = urlBuilder.build();
        Request request = new Request.Builder()
                .url(httpUrl)
                .method("GET", null)
                .build();
        // Goes through getInstance() rather than this object, so every instance shares the
        // singleton's client.
        Call call = getInstance().getOkHttpClient().newCall(request);
        call.enqueue(callback);
        return call;
    }
    /**
     * get请求
     *
     * @param url
     * @param callback
     */
    public Call get(String url, CustomCallBack callback,String key) {
        LogUtils.logE(TAG, "url = " + url);
        if (!isNetworkConnected()) {
            ToastUtils.makeToast("");
            return null;
        }
        callback.setUrl(url);
        // Builds the same request as the two-argument get, with KEY taken from the URL's last path
        // segment.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        urlBuilder.addQueryParameter("KEY", getKeyPaw(url.substring(url.lastIndexOf("/") + 1)));
        HttpUrl httpUrl = urlBuilder.build();
        Request request = new Request.Builder()
                .url(httpUrl)
                .method("GET", null)
                .build();
        Call call = getInstance().getOkHttpClient().newCall(request);
        call.enqueue(callback);
        return call;
    }
    /**
     * post请求
     *
     * @param url
     * @return
     */
    public Call post(String url, CustomCallBack callback, String... values) {
        LogUtils.logE(TAG, "url = " + url);
        if (!isNetworkConnected()) {
            ToastUtils.makeToast("");
            return null;
        }
        callback.setUrl(url);
        FormBody body = null;
        FormBody.Builder builder = new FormBody.Builder();
        String keys = null;
        // values are read as name/value pairs: even indexes are field names, odd indexes are
        // values, and a null value is sent as an empty string. For (user, a, pwd, null) the body
        // is user=a&pwd= followed by KEY. With an odd count, the last name has no value and is
        // dropped.
        for (int i = 0; i < values.length; i++) {
            if (i % 2 == 0) {
                keys = values[i];
                LogUtils.logE(TAG, "key = " + keys);
            } else {
                String value = values[i];
                LogUtils.logE(TAG, "value = " + value);
                if (value == null) {
                    value = "";
                }
                builder.add(keys, value);
            }
        }
        // KEY is appended after the caller's fields, using the same last-path-segment rule as get.
        builder.add("KEY", getKeyPaw(url.substring(url.lastIndexOf("/") + 1)));
        body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Call call = getInstance().getOkHttpClient().newCall(request);
        call.enqueue(callback);
        return call;
    }
    /**
     *
     * post请求，参数以逗号拼接后作为USINFO提交
     */
    public Call postValue(String url, CustomCallBack callback, String... values) {
        LogUtils.logE(TAG, "url = " + url);
        if (!isNetworkConnected()) {
            ToastUtils.makeToast("");
            return null;
        }
        callback.setUrl(url);
        FormBody body = null;
        FormBody.Builder builder = new FormBody.Builder();
        String usinfo="";
        // Joins all values with commas into one USINFO field: (a, b, c) gives a,b,c, no values
        // give an empty field, and a null element becomes the text null through string
        // concatenation.
        for (int i = 0; i < values.length; i++) {
                if (i == values.length - 1) {
                    usinfo +=values[i];
                }else {
                    usinfo +=values[i]+",";
                }
        }
        builder.add("USINFO",usinfo);
        LogUtils.logE("TAG",usinfo);
        builder.add("KEY", getKeyPaw(url.substring(url.lastIndexOf("/") + 1)));
        body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = getInstance().getOkHttpClient().newCall(request);
        call.enqueue(callback);
        return call;
    }
    /**
     * post请求
     *
     * @return
     */
    public Call posts(String url, CustomCallBack callback, String name, String value) {
        LogUtils.logE(TAG, "url = " + url);
        if (!isNetworkConnected()) {
            ToastUtils.makeToast("");
            return null;
        }
        callback.setUrl(url);
        FormBody body = null;
        FormBody.Builder builder = new FormBody.Builder();
        // Sends the two arguments as the dbUser and passwd form fields, followed by KEY.
        builder.add("dbUser", name);
        builder.add("passwd", value);
        builder.add("KEY", getKeyPaw(url.substring(url.lastIndexOf("/") + 1)));
        body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Call call = getInstance().getOkHttpClient().newCall(request);
        call.enqueue(callback);
        return call;
    }
    /**
     * post请求
     *
     * @return
     */
    public Call postCancelSeat(String url, CustomCallBack callback, String name, String value) {
        LogUtils.logE(TAG, "url = " + url);
        if (!isNetworkConnected()) {
            ToastUtils.makeToast("");
            return null;
        }
        callback.setUrl(url);
        FormBody body = null;
        FormBody.Builder builder = new FormBody.Builder();
            builder.add("", name);
            builder.add("", value);
            builder.add("KEY", getKeyPaw(url.substring(url.lastIndexOf("/") + 1)));
        body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Call call = getInstance().getOkHttpClient().newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取Key和password
     *
     * @return
     */
    public static String getKeyPaw(String action) {
        // Passes the action's UTF-8 bytes to Base64.encode. The result depends only on the last
        // path segment, so every call to the same endpoint sends the same KEY.
        StringBuilder sb = new StringBuilder();
        sb.append(action);
        byte[] data = sb.toString().getBytes(StandardCharsets.UTF_8);
        String base64KeyPwd = Base64.encode(data);
        return base64KeyPwd;
    }
}
