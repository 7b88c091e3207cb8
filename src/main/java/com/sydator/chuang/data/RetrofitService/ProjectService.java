/*
 * Defines the Retrofit endpoints for news-based project records. They cover paged feeds by
 * freshness, progress, address, review status or search text, and per-user, praise, collect and
 * cooperation lists. There are also detail lookups and the write calls that create, update,
 * delete, rank, vote on, cooperate on or raise the read count of a project. Each method returns an
 * RxJava 1 Observable wrapping the server reply in BaseDataBean. The bean is typed with a payload
 * class where the reply is parsed, and left raw where only the wrapper is read. Every paged query
 * takes pageNum and pageSize as query parameters beside its own filter.
 */
package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOf2ListProjectAndUser;
import com.sydator.chuang.data.bean.DataBeanOf4ListProjectAndUser;
import com.sydator.chuang.data.bean.DataBeanOfProjectUser;
import com.sydator.chuang.data.bean.DataBeanOfSimpleBean;
import com.sydator.chuang.data.bean.OnlySimpleBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryProjectBean;
import com.sydator.chuang.data.bean.SimpleBeanOfPraiseCollectList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ProjectService {
    /**
     * 获取某个类型新闻列表
     *
     * @param pageNum
     * @param pageSize
     * @param type
     * @return
     */
    @POST("news/queryNewsByNewsPage")
    Observable<BaseDataBean<DataBeanOfSimpleBean<QueryProjectBaseBean>>> queryFreshProject(@Query("pageNum") Integer pageNum,
                                                                                           @Query("pageSize") Integer pageSize,
                                                                                           @Query("userId") String type);

    /**
     * 上传项目照片接口
     *
     * @param requestBody
     * @return
     */
    @POST("news/createNewsResources")
    Observable<BaseDataBean> createProject(@Body RequestBody requestBody);

    /**
     * 根据新闻ID查看详情
     *
     * @param newsId
     * @param userId
     * @return
     */
    @POST("news/queryNewsById")
    Observable<BaseDataBean<DataBeanOfProjectUser>> queryNewsByNewsID(@Query("id") Integer newsId,
                                                                      @Query("userId") String userId);

    /**
     * 根据用户ID查询所有项目
     *
     * @param userId
     * @return
     */
    @POST("news/queryNewsResourcesByUserId")
    Observable<BaseDataBean<QueryProjectBean>> queryProjectsByUserID(@Query("userId") String userId);

    /**
     * 根据用户ID查询所有项目
     *
     * @param userId
     * @return
     */
    @POST("news/queryNewsByToUserId")
    Observable<BaseDataBean<QueryProjectBean>> queryProjectsByOtherUserID(@Query("userId") String userId);

    /**
     * 提升项目阅读量
     *
     * @param id
     * @return
     */
    @POST("news/addNewsReadByProject")
    Observable<BaseDataBean> improveProjectReadNum(@Query("id") Integer id);

    /**
     * 根据新闻ID进行投票
     *
     * @param id
     * @return
     */
    @POST("news/orderByNewsResources")
    Observable<BaseDataBean> rankProjectByProgress(@Query("id") Integer id, @Query("pushNum") String pushNum);

    /**
     * 根据新闻ID进行排序
     *
     * @param id
     * @return
     */
    @POST("news/updateNewsOrderPushDetail")
    Observable<BaseDataBean> rankProjectByFresh(@Query("id") Integer id, @Query("pushNum") String pushNum);

    /**
     * 根据地点获取项目
     *
     * @param pageNum
     * @param pageSize
     * @param text
     * @return
     */
    @POST("news/queryNewsWinByPageForGet")
    Observable<BaseDataBean<DataBeanOf2ListProjectAndUser>> queryProjectByAddress(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("text") String text);

    /**
     * 创建合作
     *
     * @param id
     * @param status 合作状态
     * @param projectDetail
     * @return
     */
    @POST("news/updateNewsStatus")
    Observable<BaseDataBean> projectCooperate(@Query("id") Integer id, @Query("status") String status, @Query("projectDetail") String projectDetail);

    /**
     * 获取点赞项目列表
     *
     * @param pageNum
     * @param pageSize
     * @param userId
     * @return
     */
    @POST("news/queryNewsByPraise")
    Observable<BaseDataBean<OnlySimpleBean<SimpleBeanOfPraiseCollectList>>> queryProjectByPraise(@Query("pageNum") Integer pageNum,
                                                                                                 @Query("pageSize") Integer pageSize,
                                                                                                 @Query("userId") String userId);

    /**
     * 获取收藏项目列表
     *
     * @param pageNum
     * @param pageSize
     * @param userId
     * @return
     */
    @POST("news/queryNewsByCollect")
    Observable<BaseDataBean<OnlySimpleBean<SimpleBeanOfPraiseCollectList>>> queryProjectByCollect(@Query("pageNum") Integer pageNum,
                                                                                                  @Query("pageSize") Integer pageSize,
                                                                                                  @Query("userId") String userId);


    /**
     * 查询
     *
     * @param pageNum
     * @param pageSize
     * @param projectName
     * @return
     */
    @POST("news/queryNewsResourcesByLikeForProject")
    Observable<BaseDataBean<DataBeanOf4ListProjectAndUser>> searchProject(@Query("pageNum") Integer pageNum,
                                                                          @Query("pageSize") Integer pageSize,
                                                                          @Query("projectName") String projectName);


    /**
     * 更新项目内容
     *
     * @param requestBody
     * @param accessToken
     * @return
     */
    @POST("news/updateNewsResources")
    Observable<BaseDataBean> updateProject(@Body RequestBody requestBody, @Query("accessToken") String accessToken);

    /**
     * 查询不同进度的项目列表
     *
     * @param pageNum
     * @param pageSize
     * @param progress
     * @return
     */
    @POST("news/queryNewsByProgress")
    Observable<BaseDataBean<DataBeanOfSimpleBean<QueryProjectBaseBean>>> queryNewsByProgress(@Query("pageNum") Integer pageNum,
                                                                                             @Query("pageSize") Integer pageSize,
                                                                                             @Query("progress") String progress);

    /**
     * Takes the same pageNum, pageSize and progress query values as queryNewsByProgress and parses
     * the reply into the same DataBeanOfSimpleBean<QueryProjectBaseBean> payload. The only
     * difference is the path: it posts to news/queryNewsByHome instead of
     * news/queryNewsByProgress. Callers can therefore switch between the two without changing how
     * they read the result.
     */
    @POST("news/queryNewsByHome")
    Observable<BaseDataBean<DataBeanOfSimpleBean<QueryProjectBaseBean>>> queryNewsByProgressAdmin(@Query("pageNum") Integer pageNum,
                                                                                                  @Query("pageSize") Integer pageSize,
                                                                                                  @Query("progress") String progress);

    /**
     * 查询用户合作项目列表
     *
     * @param pageNum
     * @param pageSize
     * @param userId
     * @return
     */
    @POST("news/queryNewsWinPage")
    Observable<BaseDataBean<DataBeanOf2ListProjectAndUser>> queryProjectCoop(@Query("pageNum") Integer pageNum,
                                                                             @Query("pageSize") Integer pageSize,
                                                                             @Query("userId") String userId);

    /**
     * 删除项目
     *
     * @param id
     * @return
     */
    @POST("news/deleteNewsResources")
    Observable<BaseDataBean> deleteProject(@Query("id") Integer id);

    /**
     * 查询状态查询项目
     *
     * @param pageNum
     * @param pageSize
     * @param newsVertify
     * @return
     */
    @POST("news/queryNewsResourcesByVertifyForAdmin")
    Observable<BaseDataBean<DataBeanOfSimpleBean<QueryProjectBaseBean>>> queryProjectByStatus(@Query("pageNum") Integer pageNum,
                                                                                              @Query("pageSize") Integer pageSize,
                                                                                              @Query("newsVertify") String newsVertify);


}
