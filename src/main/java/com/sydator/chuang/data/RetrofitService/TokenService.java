/*
 * A single GET call fetches an upload token from common/qiNiuToken and parses it into
 * QiNiuTokenBean inside the BaseDataBean wrapper.
 */
package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.QiNiuTokenBean;

import retrofit2.http.GET;

import rx.Observable;

public interface TokenService {
    /**
     * 获取七牛token
     *
     * @return
     */
    @GET("common/qiNiuToken")
    Observable<BaseDataBean<QiNiuTokenBean>> getQiNiuToken();
}
