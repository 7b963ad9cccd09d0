/*
 * Lazily builds one Retrofit proxy for RetrofitAPI and gives the same instance to every later
 * caller. Responses are parsed with Gson, calls can be returned as RxJava 2 types, and every
 * request passes through an OkHttp client that carries the ServerUrl interceptor.
 */
package com.soltaro.peixun.peixun.utils;

import com.soltaro.peixun.peixun.url.RetrofitAPI;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkRetrofitUtil {
    //网络请求接口
    private static RetrofitAPI retrofitAPI;
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    /**
     * This client is created once, when the class loads, so every request from the proxy shares
     * its connection pool and interceptor.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new com.soltaro.a.watercreditplatform.uitl.ServerUrl()).build();

    public static RetrofitAPI getNewsApi()
    {
        if (retrofitAPI == null)
        {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://training.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            // Retrofit generates the implementation from the annotations on RetrofitAPI. The
            // result is cached in the static field, so later calls do not rebuild it.
            retrofitAPI = retrofit.create(RetrofitAPI.class);

        }
        return retrofitAPI;
    }

}
