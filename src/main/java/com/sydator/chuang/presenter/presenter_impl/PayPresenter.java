/*
 * Handles payment for an order: getOrderInfo asks the pay service for a payment sign and passes it
 * to the view, and updatePayStatus sends an Alipay response back to the server and reports the
 * outcome to the view. Both requests run on the IO scheduler and deliver their results on the
 * Android main thread. Each subscription is added to the presenter's own CompositeSubscription,
 * and results reach the screen through View_Pay callbacks.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.PayService;
import com.sydator.chuang.data.bean.AliPayResultBean;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BooleanCodeBean;
import com.sydator.chuang.data.bean.PayStringBean;
import com.sydator.chuang.presenter.view_interface.View_Pay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PayPresenter {
    private Context context;
    private View_Pay view;
    private CompositeSubscription mCompositeSubscription;

    public PayPresenter(Context context, View_Pay view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        // Holds the subscriptions of both network requests this presenter makes.
        this.mCompositeSubscription = new CompositeSubscription();
        this.context = context;

    }

    public void getOrderInfo(Integer orderId){
        // The server's result code and the returned sign decide together whether payment can
        // start; the sign itself is what view.toPay receives.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(PayService.class).toPay(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<PayStringBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged; the view gets no callback, so the
                        // screen stays as it was.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<PayStringBean> baseDataBean) {
                        // Payment starts only when the result code is 10000 and the sign is not
                        // the marker "orderRecurByPay"; any other combination is shown to the user
                        // as an expired order.
                        if(baseDataBean.getResult()==10000 && !baseDataBean.getData().getSign().equals("orderRecurByPay")){
                            view.toPay(baseDataBean.getData().getSign());
                        }else {
                            view.toast("订单已失效");
                        }
                    }
                }));


    }

    public void checkPurse() {

    }

    public void updatePayStatus(Long orderId, AliPayResultBean.ResponseBean body){
        // The Alipay response part is serialized with Gson and sent as a JSON body together with
        // the order id.
        String data=new Gson().toJson(body);
        RequestBody bodyReq=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(PayService.class).updatePayStatus(orderId, bodyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<BooleanCodeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures and rejected updates both end in getInfoError, so the
                        // view cannot tell them apart.
                        view.getInfoError();
                    }

                    @Override
                    public void onNext(BaseDataBean<BooleanCodeBean> baseDataBean) {
                        // Success needs both result code 10000 and a true code flag in the
                        // returned data.
                        if(baseDataBean.getResult()==10000 && baseDataBean.getData().isCode()){
                            view.paySuccess();
                        }else {
                            view.getInfoError();
                        }
                    }
                }));

    }
}
