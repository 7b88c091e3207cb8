package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.LoginUserBean;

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
    @POST("user/userLoginByPassword")
    Observable<BaseDataBean<LoginUserBean>> loginByPassword(@Query("phone") String phoneNumber, @Query("password") String password);

    //设置密码
    @POST("user/userSetPassword")
    Observable<BaseDataBean<Boolean>> setPassword(@Query("accessToken") String phoneNumber, @Query("password") String password);

    //手机验证码验证
    @POST("user/userVerifyByPhone")
    Observable<BaseDataBean<LoginUserBean>> setPasswordByVerifyCode(@Query("phone") String phoneNumber, @Query("smsCode") String code);

    //手机设置密码
    @POST("user/userUpDatePassword")
    Observable<BaseDataBean<Boolean>> phoneSetPassword(@Query("phone") String phoneNumber, @Query("password") String password);

    //验证令牌
    @POST("user/verifyToken")
    Observable<BaseDataBean> verifyToken(@Query("accessToken") String token);
}
