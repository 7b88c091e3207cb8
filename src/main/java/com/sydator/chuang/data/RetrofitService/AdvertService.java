/*
 * Declares Retrofit endpoints for adverts and banners. Each method issues a POST whose arguments
 * become URL query parameters, and the returned RxJava Observable carries the untyped BaseDataBean
 * envelope.
 */
package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseDataBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description:广告
 */

public interface AdvertService {
//获取广告
    @POST("advert/findProject")
    Observable<BaseDataBean> getAdvert(@Query("_id") String id,@Query("status") int status);

    //创建广告
    @POST("advert/addAdImg")
    Observable<BaseDataBean> createAdvert(@Query("_id") String _id,@Query("img") String img,@Query("url") String url,@Query("title") String title,@Query("status") int id);

    //获取banner
    @POST("advert/findStatus")
    Observable<BaseDataBean> getBanner(@Query("status") int status);

    /**
     * Sends a caller-built RequestBody as the POST body plus two query parameters; the argument
     * named adPid is sent as page and id as count.
     */
    @POST("business/findPhone")
    Observable<BaseDataBean> getTest(@Body RequestBody resultInfo, @Query("page") int adPid, @Query("count") int id);
}
