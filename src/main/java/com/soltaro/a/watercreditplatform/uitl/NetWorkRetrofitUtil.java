/*
 * Lazily builds a single Retrofit proxy of IURL and then hands out that same proxy. Its
 * OkHttpClient carries a ServerUrl interceptor, so the server.url origin setting applies to these
 * calls too. JSON is converted with Gson, and calls can be returned as RxJava 2 types.
 */
package com.soltaro.a.watercreditplatform.uitl;

import com.soltaro.a.watercreditplatform.iconstant.IURL;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit holder of the water-standard service IURL (base url IURL.STANDARDROOT). */
public class NetWorkRetrofitUtil {
    private static IURL api;

    /**
     * Being synchronized means concurrent first callers cannot each build a client; whoever runs
     * second finds api already set.
     */
    public static synchronized IURL getNewsApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ServerUrl())
                    .build();
            api = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(IURL.STANDARDROOT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(IURL.class);
        }
        return api;
    }
}
