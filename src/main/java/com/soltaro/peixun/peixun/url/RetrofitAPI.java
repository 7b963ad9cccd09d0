package com.soltaro.peixun.peixun.url;

import com.soltaro.peixun.peixun.bean.NewsBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Retrofit service of the training module (base http://training.example/). */
public interface RetrofitAPI {

    /**
     * A page of the training news, signed: the form fields PAGE, PAGESIZE, TITLE, KEY and token
     * (TokenUtil.createSign1 of the others with today's date). Reply {"data": {"rows": [...]}}.
     */
    @FormUrlEncoded
    @POST("API/GetAllNEWS")
    Observable<NewsBean> getAllNews(@FieldMap Map<String, String> fields);
}
