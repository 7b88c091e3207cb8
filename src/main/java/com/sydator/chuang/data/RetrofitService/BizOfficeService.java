/*
 * Declares the Retrofit endpoints for office rooms: status and review changes, edits, deletion,
 * image and certification uploads, per-user, per-city and per-area listings, ranking, favourites
 * and keyword search. Each method maps to a POST under the room/ path. Simple arguments travel as
 * URL query parameters, while whole records travel as a caller-built RequestBody in the POST body.
 * Lists and details declare a typed BaseDataBean so Retrofit's converter fills the matching data
 * bean, while plain writes return the raw envelope. With Retrofit's RxJava adapter the request is
 * sent when the returned Observable is subscribed, not when the method is called.
 */
package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfBizImage;
import com.sydator.chuang.data.bean.DataBeanOfOfficeAndUser;
import com.sydator.chuang.data.bean.DataBeanOfOfficeDetailBean;
import com.sydator.chuang.data.bean.DataBeanOfOffices;
import com.sydator.chuang.data.bean.DataBeanOfStatus;
import com.sydator.chuang.data.bean.DataBeanOfUpperShelfOffices;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paged queries take pageNum and pageSize as boxed Integers; Retrofit drops a query parameter
 * whose value is null, so passing null leaves it out of the URL rather than sending an empty
 * value. Several Java parameter names differ from the keys actually sent, and only the annotation
 * decides the key. updateOfficeRoomStatus sends its adminStatus argument as status and its userId
 * argument as roomCertifyDetail. queryByLikeNoForPage sends its pageNum argument as the search
 * text, and the area and city arguments both go out as text. rankOfficeByArea and rankOfficeByCity
 * pass num as a String and expect the same paged type as the listings.
 */
public interface BizOfficeService {
    //修改办公室状态
    @POST("room/updateRoomStatusByUser")
    Observable<BaseDataBean> updateOfficeStatus(@Query("id") Integer officeId, @Query("adminStatus") String adminStatus, @Query("userId") String userId);

    //修改审核信息
    @POST("room/updateStatusByRoom")
    Observable<BaseDataBean> updateOfficeRoomStatus(@Query("id") Integer officeId, @Query("status") String adminStatus, @Query("roomCertifyDetail") String userId);

    //删除办公室信息
    @POST("room/deleteRoomById")
    Observable<BaseDataBean> deleteOffice(@Query("id")Integer id);

    //修改办公室信息
    @POST("room/updateRoomDetail")
    Observable<BaseDataBean> updateOffice(@Body RequestBody resultInfo);

    //查询我的办公室
    @POST("room/findAdmin")
    Observable<BaseDataBean<DataBeanOfUpperShelfOffices>> queryMyOffice(@Query("userId") String userId);

    //查询我的预定列表
    @POST("room/getCurriculumList")
    Observable<BaseDataBean<DataBeanOfOfficeAndUser>> getCurriculumList(@Query("pageNum") Integer pageNum,
                                                                        @Query("pageSize") Integer pageSize,
                                                                        @Query("userId") String userId);

    //查询办公室列表
    @POST("room/queryRoomDetailByUserIdForPage")
    Observable<BaseDataBean<DataBeanOfOffices>> queryMyOffices(@Query("pageNum") Integer pageNum,
                                                               @Query("pageSize") Integer pageSize,
                                                               @Query("userId") String userId);

    //根据ID查询办公室
    @POST("room/queryIdByRoomDetail")
    Observable<BaseDataBean<DataBeanOfOfficeDetailBean>> queryOfficeById(@Query("userId")String userId,
                                                                         @Query("id") Integer id);
    //根据Id查询图片
    @POST("room/queryRoomIdByRoomImg")
    Observable<BaseDataBean<DataBeanOfBizImage>> queryOfficeImage(@Query("roomId") String officeId);

    //查询办公室列表
    @POST("room/queryRoomByCityPushForPage")
    Observable<BaseDataBean<DataBeanOfOfficeAndUser>> queryAllOffices(@Query("pageNum") Integer pageNum,
                                                                      @Query("pageSize") Integer pageSize,
                                                                      @Query("userId")String userId);

    //根据地址查询办公室列表
    @POST("room/queryRoomByAddressPushForPage")
    Observable<BaseDataBean<DataBeanOfOfficeAndUser>> queryOfficesByArea(@Query("pageNum") Integer pageNum,
                                                                         @Query("pageSize") Integer pageSize,
                                                                         @Query("text") String area,
                                                                         @Query("userId")String userId);

    //更新办公室地区排序
    @POST("room/updateRoomByAddressPush")
    Observable<BaseDataBean<DataBeanOfOfficeAndUser>> rankOfficeByArea(@Query("id") Integer id,
                                                                       @Query("num") String num);

    //根据城市查询办公室列表
    @POST("room/queryRoomAddressByLikeForPage")
    Observable<BaseDataBean<DataBeanOfOfficeAndUser>> queryOfficesByCity(@Query("pageNum") Integer pageNum,
                                                                         @Query("pageSize") Integer pageSize,
                                                                         @Query("text") String city,
                                                                         @Query("userId")String userId);

    //更新办公室城市排序
    @POST("room/updateRoomByCityPush")
    Observable<BaseDataBean<DataBeanOfOfficeAndUser>> rankOfficeByCity(@Query("id") Integer id,
                                                                       @Query("num") String num);

    //查询我的空间
    @POST("room/getRoomIdByRoomDetail")
    Observable<BaseDataBean<DataBeanOfOfficeDetailBean>> getOfficeId(@Query("userId")String userId);

    //保存办公室图片
    @POST("room/updateRoomImg")
    Observable<BaseDataBean> updateOfficeImage(@Body RequestBody resultInfo);

    //创建办公室认证
    @POST("room/createRoomCertify")
    Observable<BaseDataBean<DataBeanOfStatus>> createOfficeCertify(@Body RequestBody resultInfo);

    //查询新办公室认证
    @POST("room/queryUserIdByRoomCertify")
    Observable<BaseDataBean<DataBeanOfStatus>> queryCertifyByUser(@Query("userId")String userId);

    //上传办公室热度
    @POST("room/addRoomReadByDetail")
    Observable<BaseDataBean> improveOfficeReadNum(@Query("id")Integer id);

    //获取收藏空间列表
    @POST("room/queryCollectByRoomForUserIdPage")
    Observable<BaseDataBean<DataBeanOfOfficeAndUser>> queryCollectOffice(@Query("pageNum") Integer pageNum,
                                                                         @Query("pageSize") Integer pageSize,
                                                                         @Query("userId")String userId);


    //关键字查询办公室
    @POST("room/queryByLikeNoForPage")
    Observable<BaseDataBean<DataBeanOfOfficeAndUser>> queryByLikeNoForPage(@Query("text") String pageNum,
                                                                         @Query("userId")String userId,
                                                                         @Query("city")String city);

}
