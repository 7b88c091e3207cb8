/*
 * Loads pages of resources for the info list: queryResource sends pageSize, pageNum and the fixed
 * argument "1" through ResourcesService on the io scheduler. The result reaches the view on the
 * main thread. Like the other presenters, it treats 10000 as success and 11111 as an empty page.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.DataBeanof2ListReourceAndUser;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Info;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the resource list. It adds its subscriptions to the CompositeSubscription passed
 * to the constructor.
 */
public class FragmentInfoPresenter {
    /**
     * Every call on it happens on the main thread because of observeOn.
     */
    private View_Fragment_Info view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;
    public FragmentInfoPresenter(Context context, View_Fragment_Info view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }
    /**
     * Result 10000 passes the server page list to the view unchanged. 11111 passes an empty list,
     * so a refresh empties the view, and still reads isHasNextPage from the response. Other codes
     * only show a toast. isRefresh chooses between setRefreshResult and setLoadMoreResult.
     */
    public void queryResource(int pageSize, int pageNum, final boolean isRefresh){
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(ResourcesService.class).queryResources(pageSize,pageNum,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanof2ListReourceAndUser>>() {

                    // finishLoading runs once per request, either here or in onError.
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of handing null to Log.e.
                        Log.e("fresh",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanof2ListReourceAndUser>  listBaseDataBean) {

                            if (listBaseDataBean.getResult() ==10000) {
                                if(isRefresh)
                                    view.setRefreshResult(listBaseDataBean.getData().getSimple().getList(),
                                            listBaseDataBean.getData().getSimple().isHasNextPage());
                                else
                                    view.setLoadMoreResult(listBaseDataBean.getData().getSimple().getList(),
                                            listBaseDataBean.getData().getSimple().isHasNextPage());

                            } else if(listBaseDataBean.getResult() == 11111){ // 暂无数据
                                ArrayList<BaseResourceBean> temp = new ArrayList<>();
                                if(isRefresh)
                                    view.setRefreshResult(temp,listBaseDataBean.getData().getSimple().isHasNextPage());
                                else
                                    view.setLoadMoreResult(temp,listBaseDataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.toast(listBaseDataBean.getMsg());
                            }
                    }
                }));
    }
}
