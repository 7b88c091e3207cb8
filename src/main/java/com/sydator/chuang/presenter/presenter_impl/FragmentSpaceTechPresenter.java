/*
 * Loads paged lists of users' technical information, either for all users or for one location, and
 * hands them to the view. Each method sends a UserInfoService request with type argument 0, runs
 * it on the io scheduler, observes on the main thread and adds the subscription to the caller's
 * CompositeSubscription. On result code 10000, fresh selects setRefreshResult or
 * setLoadMoreResult, each with the page and its hasNextPage flag. The two methods differ on 11111:
 * only queryUserTech turns it into an empty page, while the location query toasts it like any
 * other code.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanof2ListUser;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space_tech;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps no paging state; callers track page numbers and pass fresh themselves.
 */
public class FragmentSpaceTechPresenter {

    private View_Fragment_Space_tech view;

    /**
     * Supplied by the caller, who owns its lifetime; unsubscribing it cancels pending queries.
     */
    private CompositeSubscription mCompositeSubscription;

    private Context context;

    public FragmentSpaceTechPresenter(Context context, View_Fragment_Space_tech view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    /**
     * 获取用户技术信息
     */
    public void queryUserTech(int pageno, int rows, boolean fresh) {

        // pageno and rows are passed to the service as given, with no checks.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(UserInfoService.class)
                .queryUserByType(0, pageno, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanof2ListUser>>() {
                    // finishLoading is in both terminal callbacks because a stream ends with
                    // exactly one of them.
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
                    public void onNext(BaseDataBean<DataBeanof2ListUser> resultBean) {
                        if (resultBean.getResult() == 10000) {
                            if (fresh) {
                                view.setRefreshResult(resultBean.getData().getSimple().getList(),resultBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(resultBean.getData().getSimple().getList(), resultBean.getData().getSimple().isHasNextPage());
                            }

                        } else if (resultBean.getResult() == 11111) {
                            // Delivers an empty page but still takes hasNextPage from
                            // getData().getSimple(), so data and simple must be present on this
                            // path.
                            List<QueryUserDetailBaseBean> list = new ArrayList<>();
                            if (fresh) {
                                view.setRefreshResult(list,resultBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(list, resultBean.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            view.toast(resultBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * 根据区域获取用户技术信息
     */
    public void queryUserTechByLocation(int pageno, int rows, String location, boolean fresh) {

        // The argument order here is type, location, page, rows, unlike the type, page, rows order
        // in queryUserTech.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(UserInfoService.class)
                .queryUserByTypeAndAddress(0, location, pageno, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanof2ListUser>>() {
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
                    public void onNext(BaseDataBean<DataBeanof2ListUser> resultBean) {
                        // There is no 11111 branch. Any code other than 10000, including 11111,
                        // reaches the toast and the view's list is not updated.
                        if (resultBean.getResult() == 10000) {
                            if (fresh) {
                                view.setRefreshResult(resultBean.getData().getSimple().getList(),resultBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(resultBean.getData().getSimple().getList(), resultBean.getData().getSimple().isHasNextPage());
                            }

                        } else {
                            view.toast(resultBean.getMsg());
                        }
                    }
                }));
    }
}
