/*
 * Declares the Retrofit endpoints under MCUp1/ for shops, courses, group buying, purchases,
 * wallets and withdrawals. Every method is a POST whose arguments all travel as URL query
 * parameters and whose result is the untyped BaseDataBean, so callers must read the data field
 * themselves. Money amounts, ids and names are passed as Strings, except the int course id and
 * type used by upCurriculum and the int type used by setInterview.
 */
package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseDataBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * purchaseCount and purchaseCountByTime both post to MCUp1/purchaseCount with only roomId, so the
 * two send identical requests. saveGroupBooking and test share the request, start and end
 * parameters but target different paths, so choosing between them decides which server action
 * runs.
 */
public interface MCUp1 {

    /**
     * 创建用户测试空间(即我要开店)
     * 传入:userId
     * 返回：状态码
     */
    @POST("MCUp1/CreateNullRoom")
    Observable<BaseDataBean> createNullRoom(@Query("userId") String userId);


    /**
     * 不为空判断IsBuy     true    已购买      false未购买
     * 传入：userId   roomId  curriculumId
     */
    @POST("MCUp1/isBuy")
    Observable<BaseDataBean> isBuy(@Query("userId") String userId, @Query("roomId") String roomId, @Query("curriculumId") String curriculumId);

    /**
     * 查询是否成为服务商
     * 传入：userId
     * 返回:true/false
     */
    @POST("MCUp1/isPurchase")
    Observable<BaseDataBean> isPurchase(@Query("userId") String userId);

    /**
     * 查询room 购买总量和购买用户量
     * 传入：roomId
     * 返回:buyCount：购买总量，userCount：购买人
     */
    @POST("MCUp1/purchaseCount")
    Observable<BaseDataBean> purchaseCount(@Query("roomId") String roomId);


    /**
     * 查询room 购买总量
     * 传入：roomId
     */
    @POST("MCUp1/purchaseCount")
    Observable<BaseDataBean> purchaseCountByTime(@Query("roomId") String roomId);

    /**
     * 查询 room是否为拼团
     * 传入：userId,roomId
     * 返回:true/false
     */
    @POST("MCUp1/isJoin")
    Observable<BaseDataBean> isJoin(@Query("userId") String userId, @Query("roomId") String roomId);

    /**
     * 获取用户名下所有room的拼团(发起)
     * 传入:userId
     * 返回:list
     */
    @POST("MCUp1/getGroupBooking")
    Observable<BaseDataBean> getGroupBooking(@Query("userId") String userId);

    /**
     * 用户发起拼团接口
     * 传入：userId, roomId, money, name
     * 返回：true/false
     */
    @POST("MCUp1/PaySpellGroup")
    Observable<BaseDataBean> PaySpellGroup(@Query("userId") String userId, @Query("roomId") String roomId, @Query("money") String money, @Query("name") String name);

    /**
     * 用户拼团/购买接口
     * 传入：userId, roomId, money, name, bookingId
     * 返回：true/false
     */
    @POST("MCUp1/courseDeals")
    Observable<BaseDataBean> courseDeals(@Query("userId") String userId, @Query("roomId") String roomId, @Query("money") String money, @Query("name") String name, @Query("bookingId") String bookingId);

    //保存拼团
    @POST("MCUp1/saveGroupBooking")
    Observable<BaseDataBean> saveGroupBooking(@Query("request") String request, @Query("start") String start, @Query("end") String end);

    /**
     * 用户预约
     * 传入：roomId type
     * 返回：true/false
     */
    @POST("MCUp1/setInterview")
    Observable<BaseDataBean> setInterview(@Query("roomId") String roomId, @Query("type") int type);

    /**
     * Adds a course to a room for a user, with name, money and type all sent as query strings.
     * upCurriculum below changes an existing course by its int id instead and sends no room or
     * user.
     */
    @POST("MCUp1/addCurriculum")
    Observable<BaseDataBean> addCurriculum(@Query("roomId") String roomId, @Query("userId") String userId, @Query("name") String name, @Query("money") String money, @Query("type") String type);
    //更新课程
    @POST("MCUp1/upCurriculum")
    Observable<BaseDataBean> upCurriculum(@Query("id") int id, @Query("name") String name, @Query("money") String money, @Query("type") String type);
    //获取课程
    @POST("MCUp1/getCurriculumList")
    Observable<BaseDataBean> getCurriculumList(@Query("roomId") String roomId);


    //获取钱包
    @POST("MCUp1/getUserWallet")
    Observable<BaseDataBean> getUserWallet(@Query("userId") String userId);

    //服务商获取历史交易记录
    @POST("MCUp1/tradingRecord")
    Observable<BaseDataBean> tradingRecord(@Query("userId") String userId);
    //服务商生成提现单
    @POST("MCUp1/generateWithdrawalOrders")
    Observable<BaseDataBean> generateWithdrawalOrders(@Query("userId") String userId, @Query("money") String money, @Query("name") String name, @Query("aliPayAccount") String aliPayAccount, @Query("phone") String phone);

    //查询订单
    @POST("MCUp1/getUserOrder")
    Observable<BaseDataBean> getUserOrder(@Query("userId") String userId);


    //测试
    @POST("MCUp1/test")
    Observable<BaseDataBean> test(@Query("request") String request, @Query("start") String start, @Query("end") String end);

    /**
     * Looks up a discount for a room and course; the argument named id is sent as curriculumId,
     * the same key isBuy uses.
     */
    @POST("MCUp1/getDiscount")
    Observable<BaseDataBean> getDiscount(@Query("roomId") String roomId, @Query("curriculumId") String id);
}
