/*
 * Loads paged user lists through UserInfoService with the type argument fixed at 1, either for all
 * matching users or only for those matching an address. Both methods subscribe on the io scheduler
 * and observe on the main thread. Data goes to setRefreshResult or setLoadMoreResult by isFresh,
 * with the server's hasNextPage, and finishLoading ends each run on both onCompleted and onError.
 * Nothing is read from SPUtils here, so results do not depend on a stored user id.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanof2ListUser;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space_Founder;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for paged lists of users queried with a fixed type of 1, either unfiltered or narrowed
 * by address. Every request is added to the CompositeSubscription supplied by the caller.
 */
public class FragmentSpaceFounderPresenter {

    /**
     * Supplied by the caller and only added to, never unsubscribed here, so its owner decides when
     * pending requests stop.
     */
    private CompositeSubscription mCompositeSubscription;
    private View_Fragment_Space_Founder view;
    private Context context;

    public FragmentSpaceFounderPresenter(Context context, View_Fragment_Space_Founder v, CompositeSubscription mCompositeSubscription) {
        this.view = v;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    //找创始人
    public void queryUserFounder(int pageNo, int pageSize, final boolean isFresh) {
        UserInfoService retrofitService = RetrofitHelper.getInstance().createReq(UserInfoService.class);
        // The constant 1 is passed ahead of the page numbers; pageNo and pageSize go to the
        // service as given.
        Observable<BaseDataBean<DataBeanof2ListUser>> observable = retrofitService.queryUserByType(1, pageNo, pageSize);

        mCompositeSubscription.add(observable
                //指定subscribe()发生在IO线程，并不是执行这个call()的时候switch到io线程,而是从创建Observable的时候
                .subscribeOn(Schedulers.io())
                //到主线程去更新UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanof2ListUser>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        // Failures are only logged, without a toast. String.valueOf keeps a null
                        // message from reaching Log.e as null.
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanof2ListUser> baseUserBean) {
                        // Code 10000 passes the server list. Code 11111 passes an empty list of
                        // QueryUserDetailBaseBean with the response's hasNextPage. Any other code
                        // just toasts getMsg().
                        if (baseUserBean.getResult() == 10000) {
                            if (isFresh) {
                                // For example, a refresh (isFresh true) answered with 10000 sends
                                // that page's users and its hasNextPage to setRefreshResult.
                                view.setRefreshResult(baseUserBean.getData().getSimple().getList(), baseUserBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(baseUserBean.getData().getSimple().getList(), baseUserBean.getData().getSimple().isHasNextPage());
                            }
                        } else if (baseUserBean.getResult() == 11111) {
                            ArrayList<QueryUserDetailBaseBean> list = new ArrayList<>();
                            if (isFresh) {
                                view.setRefreshResult(list, baseUserBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(list, baseUserBean.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            view.toast(baseUserBean.getMsg());
                        }
                    }
                })
        );
    }

    //根据位置找创始人
    public void queryUserFounderByLocation(int pageNo, int pageSize, String address, final boolean isFresh) {
        UserInfoService retrofitService = RetrofitHelper.getInstance().createReq(UserInfoService.class);
        // This service method takes the address second, before pageNo and pageSize, unlike
        // queryUserByType, where the page numbers follow the type directly.
        Observable<BaseDataBean<DataBeanof2ListUser>> observable = retrofitService.queryUserByTypeAndAddress(1, address, pageNo, pageSize);

        mCompositeSubscription.add(observable
                //指定subscribe()发生在IO线程，并不是执行这个call()的时候switch到io线程,而是从创建Observable的时候
                .subscribeOn(Schedulers.io())
                //到主线程去更新UI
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
                    public void onNext(BaseDataBean<DataBeanof2ListUser> baseUserBean) {
                        // Here only code 10000 reaches the list. 11111 and every other code end in
                        // a toast of getMsg().
                        if (baseUserBean.getResult() == 10000) {
                            if (isFresh) {
                                view.setRefreshResult(baseUserBean.getData().getSimple().getList(), baseUserBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(baseUserBean.getData().getSimple().getList(), baseUserBean.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            view.toast(baseUserBean.getMsg());
                        }
                    }
                })
        );

    }

}
