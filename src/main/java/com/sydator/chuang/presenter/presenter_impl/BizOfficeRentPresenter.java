/*
 * Runs the office rent payment steps against the pay service. checkPurse asks whether the current
 * user's wallet is in order and, only when the reply has result 10000 and a true code, chains into
 * getOrder, which fetches an order for the other user and hands it to the view. createOrder is a
 * separate entry point: it posts an OrderBaseBean as JSON and moves the view to payment on
 * success. Each request runs on an io thread, reports on the main thread and is added to the
 * caller's subscription set, so the caller can unsubscribe them all at once.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.PayService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BooleanCodeBean;
import com.sydator.chuang.data.bean.DataBeanOfOrderBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Office_Rent;
import com.sydator.chuang.util.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 *
 * 创收-办公室  租赁约定
 *
 */
public class BizOfficeRentPresenter {
    /**
     * Used only to read the stored user id through SPUtils.
     */
    private Context context;
    private View_Office_Rent view;
    //观察者的集合
    private CompositeSubscription mCompositeSubscription;

    /**
     * Requests started by this presenter are collected in the subscription set passed in, and
     * their results are delivered to the view on the main thread.
     */
    public BizOfficeRentPresenter(Context context, View_Office_Rent view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }


    /**
     * Entry point of the rent flow. toUserId plays no part in the wallet check and is only passed
     * on to getOrder. When no user id was saved, the default empty string is still sent as the
     * user.
     */
    public void checkPurse(String toUserId){
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        PayService service = RetrofitHelper.getInstance()
                .createReq(PayService.class);
        mCompositeSubscription.add(
                service.checkPurse(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<BooleanCodeBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            // Network errors are logged and shown through the view, and the rent
                            // flow stops.
                            @Override
                            public void onError(Throwable e) {
                                Log.e("error", String.valueOf(e.getMessage()));
                                view.toast("网络错误，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseDataBean<BooleanCodeBean> bean) {
                                // There are three outcomes. Result 10000 with a true code starts
                                // the order request, result 10000 with a false code shows a wallet
                                // message, and any other result shows the server's msg.
                                if (bean.getResult() == 10000){
                                    if (bean.getData().isCode()){
                                        getOrder(toUserId);
                                    }else {
                                        view.toast("钱包信息有误");
                                    }
                                }else{
                                    view.toast(bean.getMsg());
                                }
                            }
                        }));
    }


    /**
     * Reached only from checkPurse's success branch, so an order is requested only after the
     * wallet check has passed.
     */
    private void getOrder(String toUserId){
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        PayService service = RetrofitHelper.getInstance()
                .createReq(PayService.class);
        // Sends the current user, the target user and the fixed "0" argument. On result 10000 the
        // reply's app order goes to view.setOrderInfo.
        mCompositeSubscription.add(
                service.getOrderId(userId,toUserId,"0")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<DataBeanOfOrderBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Handled the same way as in the wallet check: the error is
                                // logged, a toast is shown and the view's order setter is not
                                // called.
                                Log.e("error", String.valueOf(e.getMessage()));
                                view.toast("网络错误，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseDataBean<DataBeanOfOrderBean> bean) {
                                if (bean.getResult() == 10000){
                                    view.setOrderInfo(bean.getData().getAppOrder());
                                }else{
                                    view.toast(bean.getMsg());
                                }
                            }
                        }));
    }


    /**
     * 创建租赁办公室订单
     * @param bean
     */
    public void createOrder(OrderBaseBean bean){
        // The whole bean is serialized with a default Gson, so OrderBaseBean's field names, unless
        // annotated, become the JSON keys. The body is sent with a UTF-8 JSON content type.
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PayService service = RetrofitHelper.getInstance()
                .createReq(PayService.class);
        mCompositeSubscription.add(
                service.createOrder(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("error", String.valueOf(e.getMessage()));
                                view.toast("网络错误，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseDataBean bean) {
                                // Only result 10000 moves the view to payment, and the reply's
                                // data is not read.
                                if (bean.getResult() == 10000){
                                    view.toPay();
                                }else{
                                    view.toast(bean.getMsg());
                                }
                            }
                        }));
    }


}
