package com.soltaro.peixun.peixun.url;

/** Retrofit service of the training module; the module calls none of its methods. */
public interface RetrofitAPI {
}
