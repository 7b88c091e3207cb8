/*
 * Declares the Retrofit endpoints for comments, favourites, likes and notifications, each a POST
 * under common/. Writes such as creating a comment or notification, collecting and liking send a
 * caller-built RequestBody as the POST body and return the untyped BaseDataBean. Paged reads send
 * pageNum, pageSize and an id or user as query parameters and declare a typed envelope for the
 * converter to fill. The request goes out when the returned Observable is subscribed.
 */
package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfCommentBean;
import com.sydator.chuang.data.bean.DataBeanOfNoticeAndUser;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * queryNotifyByType and queryOfficeOrder share one signature but post to different paths, so
 * swapping them changes which server list is read; in both, the cateType argument is sent as
 * notifyType. queryAllMyNotify has no type filter. pushSystemNotice sends all five strings as
 * query parameters, so their text is URL-encoded into the request line rather than placed in a
 * body, and a null value drops that parameter.
 */
public interface CommonService {

    //创建评论
    @POST("common/createComment")
    Observable<BaseDataBean> createComment(@Body RequestBody resultInfo);

    //查询评论
    @POST("common/queryCommentByComIdForPage")
    Observable<BaseDataBean<DataBeanOfCommentBean>> queryComment(@Query("pageNum") Integer pageNum,
                                                                 @Query("pageSize") Integer pageSize,
                                                                 @Query("comId") String comId);

    //删除评论
    @POST("common/deleteCommentById")
    Observable<BaseDataBean> deleteComment(@Query("id") Integer id);

    //收藏
    @POST("common/clickCollect")
    Observable<BaseDataBean> clickCollect(@Body RequestBody resultInfo);

    //评论点赞
    @POST("common/clickPraise")
    Observable<BaseDataBean> clickPraise(@Body RequestBody resultInfo);

    //查询通知
    @POST("common/queryNotifyByAllForPage")
    Observable<BaseDataBean<DataBeanOfNoticeAndUser>> queryAllMyNotify(@Query("pageNum") Integer pageNum,
                                                                       @Query("pageSize") Integer pageSize,
                                                                       @Query("userId") String userId);

    //更新通知读取状态
    @POST("common/updateNotifyByRead")
    Observable<BaseDataBean> updateNotifyByRead(@Query("id")Integer id);

    //查询通知
    @POST("common/queryNotifyByTypeForPage")
    Observable<BaseDataBean<DataBeanOfNoticeAndUser>> queryNotifyByType(@Query("pageNum") Integer pageNum,
                                                                        @Query("pageSize") Integer pageSize,
                                                                        @Query("notifyType") String cateType,
                                                                        @Query("userId") String userId);
    //创建通知
    @POST("common/createNotify")
    Observable<BaseDataBean> createNotify(@Body RequestBody resultInfo);

    //查询订单
    @POST("common/queryNotifyByTypeForUserPage")
    Observable<BaseDataBean<DataBeanOfNoticeAndUser>> queryOfficeOrder(@Query("pageNum") Integer pageNum,
                                                                       @Query("pageSize") Integer pageSize,
                                                                       @Query("notifyType") String cateType,
                                                                       @Query("userId") String userId);
    //推送系统通知
    @POST("common/pushMessageByUser")
    Observable<BaseDataBean> pushSystemNotice(@Query("userId") String userId,
                                              @Query("notifyUserId") String notifyUserId,
                                              @Query("pushContent") String pushContent,
                                              @Query("pushData") String pushData,
                                              @Query("message") String message);
    //是否查看讯息
    @POST("common/findRed")
    Observable<BaseDataBean> readMessage(@Query("type") String type, @Query("userId") String userId);

}
