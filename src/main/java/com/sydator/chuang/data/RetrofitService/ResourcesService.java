/*
 * Holds the Retrofit endpoints under zone/ for pushed resources and UI news. On the resource side
 * it covers paged feeds, per-user and own lists, certification check and submission, detail
 * lookup, creation and deletion. On the UI-news side it covers the pushed list, the per-user
 * query, read-count increase, deletion, review, ranking and an admin status filter. Most methods
 * return an RxJava 1 Observable of BaseDataBean, typed with a payload where the reply is parsed
 * and raw where only the wrapper matters. Two list calls instead return the undecoded okhttp3
 * ResponseBody, which leaves parsing the reply and closing the body to the subscriber.
 */
package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseBeanOfResourceBean;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.DataBeanOfSimpleBean;
import com.sydator.chuang.data.bean.DataBeanOfStatus;
import com.sydator.chuang.data.bean.DataBeanof2ListReourceAndUser;
import com.sydator.chuang.data.bean.QueryUIBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ResourcesService {
    /**
     * 获取某个类型新闻列表
     *
     * @param pageNum
     * @param pageSize
     * @param type
     * @return
     */
    @POST("zone/queryOwnListOrderBy")
    Observable<BaseDataBean<DataBeanof2ListReourceAndUser>> queryResources(@Query("pageNum") Integer pageNum,
                                                                           @Query("pageSize") Integer pageSize,
                                                                           @Query("status") String type);


    /**
     * 扇区量身定制新的资源
     *
     * @param pageNum
     * @param pageSize
     * @param userId
     * @return
     */
    @POST("zone/queryZoneOweByPage")
    Observable<BaseDataBean<DataBeanof2ListReourceAndUser>> queryNewResources(@Query("pageNum") Integer pageNum,
                                                                              @Query("pageSize") Integer pageSize,
                                                                              @Query("userId") String userId);

    /**
     * 扇区量身定制热门的资源
     *
     * @param pageNum
     * @param pageSize
     * @param userId
     * @return
     */
    @POST("zone/queryZoneOweByPage")
    Observable<ResponseBody> queryRankResource(@Query("pageNum") Integer pageNum,
                                               @Query("pageSize") Integer pageSize,
                                               @Query("userId") String userId);

    /**
     * 根据用户添加的资源
     *
     * @param pageNum
     * @param pageSize
     * @param userId
     * @return
     */
    @POST("zone/queryZoneOwnByToUserId")
    Observable<ResponseBody> queryUserResource(@Query("pageNum") Integer pageNum,
                                               @Query("pageSize") Integer pageSize,
                                               @Query("userId") String userId);

    /**
     * 根据用户ID查找我的推送
     *
     * @param pageNum
     * @param pageSize
     * @param userId
     * @return
     */
    @POST("zone/queryUserByOwnForPage")
    Observable<BaseDataBean<DataBeanof2ListReourceAndUser>> queryMyResource(@Query("pageNum") Integer pageNum,
                                                                            @Query("pageSize") Integer pageSize,
                                                                            @Query("userId") String userId);


    /**
     * 查看认证
     *
     * @param userId
     * @return
     */
    @POST("zone/queryZoneOwnByUser")
    Observable<BaseDataBean<DataBeanOfStatus>> checkResourceCertify(@Query("userId") String userId);

    /**
     * 提交认证申请
     *
     * @param requestBody
     * @return
     */
    @POST("zone/createZoneOwnByVertify")
    Observable<BaseDataBean> createCertify(@Body RequestBody requestBody);

    /**
     * 获取推送详情
     *
     * @param id
     * @return
     */
    @POST("zone/queryZoneOwnById")
    Observable<BaseDataBean<BaseBeanOfResourceBean>> queryResById(@Query("Id") Integer id);

    /**
     * 添加新的推送资源
     *
     * @param requestBody
     * @return
     */
    @POST("zone/createZoneOwn")
    Observable<BaseDataBean> createResource(@Body RequestBody requestBody);

    /**
     * 删除某条推送数据
     *
     * @param id
     * @return
     */
    @POST("zone/deleteZoneOwn")
    Observable<BaseDataBean> deteleResource(@Query("id") Integer id);

    /**
     * Posts a caller-built UI resource body to zone/createZoneUi and reads back only the untyped
     * BaseDataBean wrapper, so callers can inspect only the wrapper's own fields.
     */
    @POST("zone/createZoneUi")
    Observable<BaseDataBean> createUIResource(@Body RequestBody requestBody);

    /**
     * 查询ui新闻列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("zone/queryUiByPush")
    Observable<BaseDataBean<DataBeanOfSimpleBean<BaseUIresourceBean>>> queryUiByPush(@Query("pageNum") Integer pageNum,
                                                                                     @Query("pageSize") Integer pageSize);

    /**
     * 根据UserID查询UI新闻列表
     *
     * @return
     */
    @POST("zone/queryNewsResourcesByUserId")
    Observable<BaseDataBean<QueryUIBean>> queryUIByUserID(@Query("userId") String userId);

    /**
     * 提升UI新闻阅读量
     *
     * @param id
     * @return
     */
    @POST("zone/addZoneUiByNum")
    Observable<BaseDataBean> improveUIReadNum(@Query("id") Integer id);

    /**
     * 删除UI新闻
     *
     * @param id
     * @return
     */
    @POST("zone/deleteZoneUi")
    Observable<BaseDataBean> deteleUIResource(@Query("id") Integer id);

    /**
     * 审核ui新闻列表
     *
     * @param id
     * @param uiVertify
     * @param uiDetail
     * @param userId
     * @return
     */
    @POST("zone/updateUiByNewsVertify")
    Observable<BaseDataBean> veriyUI(@Query("id") Integer id,
                                     @Query("uiVertify") String uiVertify,
                                     @Query("uiDetail") String uiDetail,
                                     @Query("userId") String userId);

    /**
     * ui新闻排序
     *
     * @param id
     * @return
     */
    @POST("zone/orderByUi")
    Observable<BaseDataBean> rankUI(@Query("id") Integer id, @Query("pushNum") String pushNum);

    /**
     * 根据UI状态查询ui列表
     *
     * @param pageNum
     * @param pageSize
     * @param uiVertify
     * @return
     */
    @POST("zone/queryUiByVertifyForAdmin")
    Observable<BaseDataBean<DataBeanOfSimpleBean<BaseUIresourceBean>>> queryUiByStatus(@Query("pageNum") Integer pageNum,
                                                                                       @Query("pageSize") Integer pageSize,
                                                                                       @Query("uiVertify") String uiVertify);
}
