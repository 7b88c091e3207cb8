package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseBeanOfSimpleAndUser;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOf2ListForumAndUser;
import com.sydator.chuang.data.bean.DataBeanOfUserAndForum;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description:论坛
 */

public interface ForumService {
    //查询帖子
    @POST("zone/queryZoneOneselfByOrder")
    Observable<BaseDataBean<DataBeanOf2ListForumAndUser>> queryForumByOrder(@Query("pageNum") Integer pageNum,
                                                                   @Query("pageSize") Integer pageSize,
                                                                   @Query("status") String value,
                                                                    @Query("userId") String userId);
    //创建帖子
    @POST("zone/createZoneOneself")
    Observable<BaseDataBean> createForum(@Body RequestBody resultInfo);

    //删除帖子
    @POST("zone/deleteZoneOneself")
    Observable<BaseDataBean> deleteForum(@Query("id") Integer pageNum);

    //查询单个帖子信息
    @POST("zone/queryOneselfById")
    Observable<BaseDataBean<DataBeanOfUserAndForum>> queryForumById(@Query("id") Integer id,@Query("userId") String userId);

    //查询用户帖子
    @POST("zone/queryZoneOneselfByUserIdPage")
    Observable<BaseDataBean<BaseBeanOfSimpleAndUser>> queryForumByUserID(@Query("pageNum") Integer pageNum,
                                                                         @Query("pageSize") Integer pageSize,
                                                                         @Query("userId") String value,
                                                                         @Query("myUserId") String myUser);
    //获取更多创意库
    @POST("user/findSimple")
    Observable<BaseDataBean> queryFollowForumByOrder(@Query("pageNum") Integer pageNum,
                                                                                    @Query("pageSize") Integer pageSize,
                                                                                    @Query("userId") String userId);

}
