/*
 * Loads paged office-order notices and the current user's order list from the server, and deletes
 * orders, handing every result to a View_All_BookAndOrder. The two list queries read the user id
 * from SPUtils and build a Retrofit call. Every request runs on an IO thread, delivers its
 * callbacks on the Android main thread and is added to the CompositeSubscription passed in by the
 * caller, so unsubscribing that composite cancels any requests still running. Result code 10000
 * carries data, 11111 stands for an empty page, and the view ends its loading state when a request
 * completes or fails.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.RetrofitService.PayService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.DataBeanOf4ListOrder;
import com.sydator.chuang.data.bean.DataBeanOfNoticeAndUser;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.presenter.view_interface.View_All_BookAndOrder;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AllBookAndOrderPresenter {

    private View_All_BookAndOrder view;
    /**
     * Owned by the caller: this class only adds to it and never clears it, so stopping callbacks
     * when the view goes away is left to whoever created it.
     */
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public AllBookAndOrderPresenter(Context context,View_All_BookAndOrder view, CompositeSubscription mCompositeSubscription) {
        this.view=view;
        this.mCompositeSubscription=mCompositeSubscription;
        this.context=context;
    }

    public void queryOfficeOrder(final int page, int pageSize, final boolean isRefresh){


        //从本地读取当前用户信息
        String userId= (String) SPUtils.get(context, "USER_ID","");

        // The user id falls back to an empty string when no USER_ID is stored, and that empty
        // value is still sent. page and pageSize pass straight through, and the fixed "20"
        // argument goes unchanged with every call.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class).queryOfficeOrder(page,pageSize,"20",userId)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseDataBean<DataBeanOfNoticeAndUser>>() {
            // An Observable ends with either onCompleted or onError, so finishLoading runs once
            // per request whichever way it ends.
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.finishLoading();
                Log.e("fresh",String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean<DataBeanOfNoticeAndUser> dataBeanOfNoticeAndUserBaseDataBean) {

                // A new list is built for each response, so the view never receives a list it
                // already holds; in the 11111 branch it stays empty.
                List<BaseNoticeBean> beanList=new ArrayList<>();
                //接口请求成功
                if (dataBeanOfNoticeAndUserBaseDataBean.getResult()==10000){
                    // Copies the server's items one by one into the local list before it is handed
                    // on.
                    for (BaseNoticeBean bean:dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().getList()){
                        beanList.add(bean);
                    }

                    // isRefresh chooses whether the view replaces its contents (first page) or
                    // appends to them (later pages); hasNextPage comes from the server's page
                    // object.
                    if (isRefresh){
                        view.setRefreshResult(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                    }else {
                        view.setLoadMoreResult(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                    }
                }else if (dataBeanOfNoticeAndUserBaseDataBean.getResult()==11111){
                    // On 11111 the view gets the empty list, but hasNextPage is still read through
                    // getData().getSimple(), so this branch relies on the response carrying that
                    // object.
                    if (isRefresh){
                        view.setRefreshResult(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                    }else {
                        view.setLoadMoreResult(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                    }
                }else {
                    // Any other result code shows the server's message and leaves the view's list
                    // untouched.
                    view.toast(dataBeanOfNoticeAndUserBaseDataBean.getMsg());
                }
            }
        }));

    }

    /**
     * Follows the same flow as queryOfficeOrder, but calls PayService and delivers OrderBaseBean
     * items through setOrderRefresh or setOrderLoadMore.
     */
    public void queryOrderList(final int page, int pageSize, final boolean isRefresh){


        //从本地读取当前用户信息
        String userId= (String) SPUtils.get(context, "USER_ID","");

        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(PayService.class).queryOrderListByUserId(page,pageSize, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOf4ListOrder>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("fresh",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOf4ListOrder> dataBeanOfNoticeAndUserBaseDataBean) {

                        List<OrderBaseBean> beanList=new ArrayList<>();
                        //接口请求成功
                        if (dataBeanOfNoticeAndUserBaseDataBean.getResult()== 10000){
                            for (OrderBaseBean bean: dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().getList()){
                                beanList.add(bean);
                            }

                            if (isRefresh){
                                view.setOrderRefresh(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }else {
                                view.setOrderLoadMore(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }
                        }else if (dataBeanOfNoticeAndUserBaseDataBean.getResult()==11111){
                            if (isRefresh){
                                view.setOrderRefresh(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }else {
                                view.setOrderLoadMore(beanList,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }
                        }else {
                            view.toast(dataBeanOfNoticeAndUserBaseDataBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Deletes one order by id. Only a 10000 result shows a success toast and asks the view to
     * reload through toRefresh; any other result code is dropped silently, apart from the loading
     * state ending.
     */
    public void deleteOrder(long orderId){
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(PayService.class).deleteOrder(orderId)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.finishLoading();
                Log.e("fresh",String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseDataBean) {

                if (baseDataBean.getResult()==10000){
                    view.toast("删除成功");
                    view.toRefresh();
                }
            }
        }));
    }
}
