package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOf4ListUserAndUser;
import com.sydator.chuang.data.bean.DataBeanOfSimpleBean;
import com.sydator.chuang.data.bean.DataBeanOfUserDetail;
import com.sydator.chuang.data.bean.DataBeanof2ListUser;
import com.sydator.chuang.data.bean.QueryUserCertifyBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 关于用户信息的服务
 */
public interface UserInfoService {
    /**
     * 获取用户的首条动态
     *
     * @param requestBody
     * @return
     */
    @POST("dynamic/findFirstOne")
    Observable<BaseDataBean> findFirstOne(@Query("userId") String requestBody);

    /**
     * 关注用户
     *
     * @param requestBody
     * @return
     */
    @FormUrlEncoded
    @POST("user/attentionByUser")
    Observable<BaseDataBean> watchUser(@Query("attentId") String requestBody, @Field("accessToken") String accToken);

    /**
     * 取关用户
     *
     * @param requestBody
     * @return
     */
    @FormUrlEncoded
    @POST("user/cancelAttentByUser")
    Observable<BaseDataBean> unWatchUser(@Query("attentId") String requestBody, @Field("accessToken") String accToken);

    /**
     * 关注列表
     *
     * @param utype
     * @return
     */
    @POST("user/queryAtentByUserIdList")
    Observable<BaseDataBean<DataBeanOfSimpleBean<QueryUserDetailBaseBean>>> queryWatchList(@Query("userId") String utype,
                                                                                           @Query("pageNum") Integer pageNum,
                                                                                           @Query("pageSize") Integer pageSize);

    /**
     * 粉丝列表
     *
     * @param type
     * @return
     */
    @POST("user/queryUserByAtentIdList")
    Observable<BaseDataBean<DataBeanOfSimpleBean<QueryUserDetailBaseBean>>> queryFansList(@Query("userId") String type,
                                                                                          @Query("pageNum") Integer pageNum,
                                                                                          @Query("pageSize") Integer pageSize);

    /**
     * 上传用户信息
     *
     * @param requestBody
     * @return
     */
    @POST("user/createUserInfo")
    Observable<BaseDataBean> createUserInfo(@Body RequestBody requestBody);

    /**
     * 查询用户信息 自己的
     *
     * @param userId
     * @param toUserId
     * @return
     */
    @POST("user/findUserDetail")
    Observable<BaseDataBean<DataBeanOfUserDetail>> queryUser(@Query("userId") String userId, @Query("toUserId") String toUserId);

    /**
     * 查询用户信息 别人的
     *
     * @param userId
     * @param toUserId
     * @return
     */
    @POST("user/queryUserDetail")
    Observable<BaseDataBean<DataBeanOfUserDetail>> queryUserDetail(@Query("userId") String userId, @Query("toUserId") String toUserId);

    /**
     * 搜索用户
     *
     * @param text
     * @return
     */
    @POST("user/queryUserByLike")
    Observable<BaseDataBean<DataBeanOf4ListUserAndUser>> searchUsers(@Query("text") String text,
                                                                     @Query("pageNum") Integer pageNum,
                                                                     @Query("pageSize") Integer pageSize);

    /**
     * 查询人才列表
     *
     * @param stauts
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("user/queryUserByWin")
    Observable<BaseDataBean<DataBeanof2ListUser>> queryUserByType(@Query("stauts") Integer stauts,
                                                                  @Query("pageNum") Integer pageNum,
                                                                  @Query("pageSize") Integer pageSize);

    /**
     * 查询人才列表
     *
     * @param stauts
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("user/queryUserByWinByGet")
    Observable<BaseDataBean<DataBeanof2ListUser>> queryUserByTypeAndAddress(@Query("stauts") Integer stauts,
                                                                            @Query("text") String stext,
                                                                            @Query("pageNum") Integer pageNum,
                                                                            @Query("pageSize") Integer pageSize);

    /**
     * 用户认证
     *
     * @param requsetBody
     * @return
     */
    @POST("user/certifyByUser")
    Observable<BaseDataBean> certifyByUser(@Body RequestBody requsetBody, @Query("type") String type);

    /**
     * 查询用户认证信息
     *
     * @param userId
     * @return
     */
    @POST("user/queryCertifyByUser")
    Observable<BaseDataBean<QueryUserCertifyBean>> queryCertify(@Query("userId") String userId);

    /**
     * 创造营推荐账号
     * @return
     */
    @POST("advert/findRandom")
    Observable<BaseDataBean> getRandomUser();


    /**
     * 手机联系人获取
     * @param requestBody 通讯录
     * @return
     */
    @POST("business/findPhone")
    Observable<BaseDataBean> getPhoneUser(@Body RequestBody requestBody,
                                          @Query("page") int page,
                                          @Query("count") int count);
}
