/*
 * Builds one shared Retrofit client when getInstance is first called, and hands out interface
 * implementations from it through createReq. Every service therefore shares the same base URL,
 * Gson conversion and RxJava call adaptation.
 */
package com.sydator.chuang.data;

import com.sydator.chuang.data.global.GlobalConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：单例 Retrofit，createReq 返回对应的接口服务
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;

    private final Retrofit mRetrofit;

    private RetrofitHelper() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(GlobalConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls cannot each construct their own client.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public <T> T createReq(Class<T> service) {
        return mRetrofit.create(service);
    }
}
