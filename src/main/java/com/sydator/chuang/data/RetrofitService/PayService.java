/*
 * Declares the Retrofit endpoints under order/ for orders, payment, bills and the wallet. Orders
 * are created from a caller-built RequestBody, fetched, deleted or paid by id, and their pay
 * status is updated with both a query id and a body. Bill and order listings are paged by pageNum
 * and pageSize. Typed envelopes let the converter fill order, bill, purse, boolean-code and
 * pay-string beans, and each request is sent when its Observable is subscribed.
 */
package com.sydator.chuang.data.RetrofitService;

import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BooleanCodeBean;
import com.sydator.chuang.data.bean.DataBeanOf4ListBill;
import com.sydator.chuang.data.bean.DataBeanOf4ListOrder;
import com.sydator.chuang.data.bean.DataBeanOfBillDetailBean;
import com.sydator.chuang.data.bean.DataBeanOfOrderBean;
import com.sydator.chuang.data.bean.DataBeanOfPurseBean;
import com.sydator.chuang.data.bean.PayStringBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Order ids are Long for queryOrderById, deleteOrder and updatePayStatus but Integer for toPay and
 * queryBillById, so an id above Integer.MAX_VALUE cannot be passed to toPay. updatePayStatus sends
 * its pageNum argument under the id key. cashAdvance sends money, payNum and payName as query
 * strings, and getOrderId sends its type argument as orderType.
 */
public interface PayService {
    //查询支付订单
    @POST("order/queryOrderById")
    Observable<BaseDataBean<DataBeanOfOrderBean>> queryOrderById(@Query("id") Long orderId);

    //创建订单
    @POST("order/createOrder")
    Observable<BaseDataBean> createOrder(@Body RequestBody resultInfo);

    //删除订单
    @POST("order/deleteOrder")
    Observable<BaseDataBean> deleteOrder(@Query("id") Long orderId);

    //更改订单
    @POST("order/updatePayStatus")
    Observable<BaseDataBean<BooleanCodeBean>> updatePayStatus(@Query("id") Long pageNum, @Body RequestBody resultInfo);

    //支付
    @POST("order/pay")
    Observable<BaseDataBean<PayStringBean>> toPay(@Query("id") Integer pageNum);

    //**********************账单************************

    //查询账单列表
    @POST("order/queryBillListByUserId")
    Observable<BaseDataBean<DataBeanOf4ListBill>> queryBillListByUserId(@Query("pageNum") Integer pageNum,
                                                                        @Query("pageSize") Integer pageSize,
                                                                        @Query("userId") String userId);

    //查询账单详情
    @POST("order/queryBillById")
    Observable<BaseDataBean<DataBeanOfBillDetailBean>> queryBillById(@Query("id") Integer id);


    //查询订单
    @POST("order/queryOrderByUserId")
    Observable<BaseDataBean<DataBeanOf4ListOrder>> queryOrderListByUserId(@Query("pageNum") Integer pageNum,
                                                                          @Query("pageSize") Integer pageSize,
                                                                          @Query("userId") String userId);

    //*************************钱包******************************

    //查询余额
    @POST("order/queryPurseByUserId")
    Observable<BaseDataBean<DataBeanOfPurseBean>> queryPurseMoney(@Query("userId") String userId);

    //提现
    @POST("order/userByWithdrawMoney")
    Observable<BaseDataBean> cashAdvance(@Query("money") String money, @Query("userId") String userId, @Query("payNum") String payNum, @Query("payName") String payName);

    //获取订单ID
    @POST("order/getOrder")
    Observable<BaseDataBean<DataBeanOfOrderBean>> getOrderId(@Query("userId") String userId, @Query("orderUserId") String orderUserId,@Query("orderType") String type);

    //验证密码
    @POST("order/vertifyPurseBySafe")
    Observable<BaseDataBean<BooleanCodeBean>> checkPurse(@Query("userId") String userId);


}
