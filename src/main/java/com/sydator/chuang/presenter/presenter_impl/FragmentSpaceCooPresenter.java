/*
 * Fetches paged project lists in two ways: by the stored user id through queryProjectCoop, or by
 * an address string through queryProjectByAddress. Both methods run the call on the io scheduler,
 * handle it on the main thread and add the subscription to the caller's composite. Results go to
 * setRefreshResult when isFresh is true and to setLoadMoreResult otherwise, along with the
 * server's hasNextPage flag. finishLoading closes every run, whether it ends in onCompleted or
 * onError.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ProjectService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOf2ListProjectAndUser;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space_Coo;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for project lists, either the user's cooperation projects or projects filtered by
 * address. Every request is added to the CompositeSubscription passed in by the caller.
 */
public class FragmentSpaceCooPresenter {

    /**
     * Supplied by the caller and only added to here, so the owner of the composite decides when
     * pending requests are dropped.
     */
    private CompositeSubscription mCompositeSubscription;
    private View_Fragment_Space_Coo view;
    private Context context;

    public FragmentSpaceCooPresenter(Context context, View_Fragment_Space_Coo v, CompositeSubscription mCompositeSubscription) {
        this.view = v;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    /**
     * The query uses the id stored under USER_ID at the moment of the call. pageNo and pageSize go
     * to the service unchanged.
     */
    public void queryProjectsCoop(int pageNo, int pageSize, final boolean isFresh) {
        ProjectService projectService = RetrofitHelper.getInstance().createReq(ProjectService.class);
        Observable<BaseDataBean<DataBeanOf2ListProjectAndUser>> observable = projectService.queryProjectCoop(pageNo, pageSize,
                (String) SPUtils.get(context, "USER_ID", ""));

        mCompositeSubscription.add(observable
                //指定subscribe()发生在IO线程，并不是执行这个call()的时候switch到io线程,而是从创建Observable的时候
                .subscribeOn(Schedulers.io())
                //到主线程去更新UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOf2ListProjectAndUser>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        // String.valueOf turns a null exception message into the text "null", so
                        // Log.e always receives a string. No toast is shown on failure.
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOf2ListProjectAndUser> dataBean) {
                        // Only code 10000 delivers data. Every other code, 11111 included, shows
                        // getMsg() as a toast without touching the list.
                        if (dataBean.getResult() == 10000) {
                            if (isFresh) {
                                view.setRefreshResult(dataBean.getData().getSimple().getList(), dataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(dataBean.getData().getSimple().getList(), dataBean.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            view.toast(dataBean.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Unlike queryProjectsCoop, this request carries no user id: only the page numbers and the
     * address.
     */
    public void queryProjectsCoopByLocation(int pageNo, int pageSize, String address, final boolean isFresh) {
        ProjectService projectService = RetrofitHelper.getInstance().createReq(ProjectService.class);
        Observable<BaseDataBean<DataBeanOf2ListProjectAndUser>> observable = projectService.queryProjectByAddress(pageNo, pageSize, address);

        mCompositeSubscription.add(observable
                //指定subscribe()发生在IO线程，并不是执行这个call()的时候switch到io线程,而是从创建Observable的时候
                .subscribeOn(Schedulers.io())
                //到主线程去更新UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOf2ListProjectAndUser>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOf2ListProjectAndUser> dataBean) {
                        // For example, a load-more call (isFresh false) answered with 10000 sends
                        // that page's projects and its hasNextPage to setLoadMoreResult.
                        if (dataBean.getResult() == 10000) {
                            if (isFresh) {
                                view.setRefreshResult(dataBean.getData().getSimple().getList(), dataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(dataBean.getData().getSimple().getList(), dataBean.getData().getSimple().isHasNextPage());
                            }
                        } else if (dataBean.getResult() == 11111) {
                            ArrayList<QueryProjectBaseBean> list = new ArrayList<>();
                            if (isFresh) {
                                view.setRefreshResult(list, dataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(list, dataBean.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            view.toast(dataBean.getMsg());
                        }
                    }
                })
        );
    }

}
