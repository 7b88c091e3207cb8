/*
 * Loads paged UI resources either in push order or by a fixed status filter, and saves a new
 * ordering by sending one rank request per item, reporting to a View_All_UI. The two query methods
 * share mQuerySubscription: each removes the previous query from the caller's
 * CompositeSubscription before adding its own, so only the latest query can deliver results. All
 * requests run on an IO thread and call back on the main thread.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.DataBeanOfSimpleBean;
import com.sydator.chuang.presenter.view_interface.View_All_UI;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AllUIPresenter {

    private View_All_UI view;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Holds the latest query started by either query method and is null until the first one. In
     * RxJava 1, CompositeSubscription.remove also unsubscribes it, which cancels a query still in
     * flight.
     */
    private Subscription mQuerySubscription;
    private Context context;

    public AllUIPresenter(Context context, View_All_UI view, CompositeSubscription mCompositeSubscription) {
        this.view=view;
        this.mCompositeSubscription=mCompositeSubscription;
        this.context=context;
    }

    public void queryUIResource(final int pageNo, int pageSize, final boolean isRefresh){


        // Cancels the previous query first, so a slow older page cannot arrive after this one and
        // overwrite or append to the wrong list.
        if (mQuerySubscription!=null) mCompositeSubscription.remove(mQuerySubscription);
        // The assignment runs before add, so the field always refers to the subscription just
        // added to the composite.
        mCompositeSubscription.add(mQuerySubscription=RetrofitHelper.getInstance().createReq(ResourcesService.class).queryUiByPush(pageNo,pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfSimpleBean<BaseUIresourceBean>>>() {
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
                    public void onNext(BaseDataBean<DataBeanOfSimpleBean<BaseUIresourceBean>> baseUIresourceBeanBaseDataBean) {

                        //接口请求成功
                        if (baseUIresourceBeanBaseDataBean.getResult()==10000){

                            if (isRefresh){
                                view.setRefreshResult(baseUIresourceBeanBaseDataBean.getData().getSimple().getList(),
                                        baseUIresourceBeanBaseDataBean.getData().getSimple().isHasNextPage());
                            }else {
                                view.setLoadMoreResult(baseUIresourceBeanBaseDataBean.getData().getSimple().getList(),
                                        baseUIresourceBeanBaseDataBean.getData().getSimple().isHasNextPage());
                            }
                        } else if (baseUIresourceBeanBaseDataBean.getResult()==11111){

                            // 11111 gives an empty list with hasNextPage false; any other code
                            // that is not 10000 shows the server's message.
                            ArrayList<BaseUIresourceBean> list =new ArrayList<>();
                            if (isRefresh){
                                view.setRefreshResult(list,false);
                            }else {
                                view.setLoadMoreResult(list,false);
                            }
                        } else {
                            view.toast(baseUIresourceBeanBaseDataBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Works like queryUIResource but queries by the fixed status "1". There is no 11111 branch, so
     * an empty result shows the server's message instead of clearing the list.
     */
    public void queryUIByManage(final int pageNo, int pageSize, final boolean isRefresh){

        if (mQuerySubscription!=null) mCompositeSubscription.remove(mQuerySubscription);
        mCompositeSubscription.add(mQuerySubscription=RetrofitHelper.getInstance().createReq(ResourcesService.class).queryUiByStatus(pageNo,pageSize,"1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfSimpleBean<BaseUIresourceBean>>>() {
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
                    public void onNext(BaseDataBean<DataBeanOfSimpleBean<BaseUIresourceBean>> baseUIresourceBeanBaseDataBean) {

                        //接口请求成功
                        if (baseUIresourceBeanBaseDataBean.getResult()==10000){

                            if (isRefresh){
                                view.setRefreshResult(baseUIresourceBeanBaseDataBean.getData().getSimple().getList(),
                                        baseUIresourceBeanBaseDataBean.getData().getSimple().isHasNextPage());
                            }else {
                                view.setLoadMoreResult(baseUIresourceBeanBaseDataBean.getData().getSimple().getList(),
                                        baseUIresourceBeanBaseDataBean.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            view.toast(baseUIresourceBeanBaseDataBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Each rank is 50 minus the item's position: a list of three gets 50, 49 and 48. indexOf finds
     * the first equal element, so equal items share a rank, and positions past 50 give zero or
     * negative ranks; index 52, for example, gives -2.
     */
    public void saveUIRank(List<BaseUIresourceBean> list){

        for (BaseUIresourceBean bean:list){
            int rank = 50 - list.indexOf(bean);
            // Each item fires its own request at once; the requests run concurrently, and each
            // calls finishLoading when it ends.
            rankUI(bean.getId(),""+rank);
        }
    }

    public void rankUI(int id,String rank){

        // The reply's message is only logged, whatever its result code, so the view is not told
        // when a rank update fails.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(ResourcesService.class).rankUI(id,rank)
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

                       Log.e("fresh",baseDataBean.getMsg());
                    }
                }));
    }
}
