package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.LoginUserBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description:登陆注册
 */

public interface LoginAndRegisterService {
    //获取验证码
    @POST("user/sendSms")
    Observable<BaseDataBean> sendMessage(@Query("phone") String phoneNumber);

    //手机登陆
    @POST("user/userLoginByPhone")
    Observable<BaseDataBean<LoginUserBean>> loginByVerifyCode(@Query("phone") String phoneNumber, @Query("smsCode") String code);

    //密码登陆
    @FormUrlEncoded
    @POST("user/userLoginByPassword")
    Observable<BaseDataBean<LoginUserBean>> loginByPassword(@Query("phone") String phoneNumber, @Field("password") String password);

    //设置密码
    @FormUrlEncoded
    @POST("user/userSetPassword")
    Observable<BaseDataBean<Boolean>> setPassword(@Field("accessToken") String phoneNumber, @Field("password") String password);

    //手机验证码验证
    @POST("user/userVerifyByPhone")
    Observable<BaseDataBean<LoginUserBean>> setPasswordByVerifyCode(@Query("phone") String phoneNumber, @Query("smsCode") String code);

    //手机设置密码
    @FormUrlEncoded
    @POST("user/userUpDatePassword")
    Observable<BaseDataBean<Boolean>> phoneSetPassword(@Query("phone") String phoneNumber, @Field("password") String password);

    //验证令牌
    @FormUrlEncoded
    @POST("user/verifyToken")
    Observable<BaseDataBean> verifyToken(@Field("accessToken") String token);
}
