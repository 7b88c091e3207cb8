/*
 * Loads paged follow and follower lists and follows or unfollows users, pushing each outcome into
 * a View_Concern. Every method builds a request through RetrofitHelper's UserInfoService and runs
 * it on the io scheduler. Callbacks arrive on the Android main thread. Each subscription is added
 * to the CompositeSubscription handed in by the caller, so unsubscribing that composite drops
 * pending callbacks. The signed-in user's ID and access token are read from SPUtils under
 * "USER_ID" and "ACCESS_TOKEN", defaulting to an empty string. List results go to setRefreshResult
 * or setLoadMoreResult according to the isRefresh flag, and a successful follow change asks the
 * view to refresh.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfSimpleBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Concern;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds no paging state of its own: the caller supplies page, pageSize and isRefresh on every
 * call.
 */
public class ConcernPresenter {

    private View_Concern view;
    /**
     * Shared with the caller; each request adds its subscription here rather than keeping its own.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Used to read the stored user ID and access token through SPUtils.
     */
    private Context context;

    public ConcernPresenter(Context context, View_Concern view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    /**
     * Queries the watch list of the signed-in user, whose ID is read from SPUtils at call time, so
     * it uses whatever ID was stored last. The third argument passed to the view is false in every
     * branch here, while the overload taking a userId passes true.
     */
    public void queryConcern(int page, int pageSize, final boolean isRefresh) {
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .queryWatchList((String) SPUtils.get(context, "USER_ID", ""), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfSimpleBean<QueryUserDetailBaseBean>>>() {
                    @Override
                    public void onCompleted() {
                        // finishLoading runs on completion, and onError also ends the view's
                        // loading state after logging.
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error", e.toString());
                        view.finishLoading();
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfSimpleBean<QueryUserDetailBaseBean>> data) {
                        // Result 10000 carries a page: its list and hasNextPage flag go to
                        // setRefreshResult when isRefresh is true, otherwise to setLoadMoreResult.
                        if(data.getResult()==10000){
                            if(isRefresh){
                                view.setRefreshResult(data.getData().getSimple().getList(), data.getData().getSimple().isHasNextPage(), false);
                            }else{
                                view.setLoadMoreResult(data.getData().getSimple().getList(), data.getData().getSimple().isHasNextPage(), false);
                            }
                        }else if (data.getResult() == 11111){
                            // Result 11111 is handled as an empty page: a new empty list is passed
                            // to the view instead of the response's list.
                            ArrayList<QueryUserDetailBaseBean> beans = new ArrayList<>();
                            // With no data in the response, the view gets an empty refresh result
                            // with hasNextPage false even when isRefresh is false, so a load-more
                            // call also lands in setRefreshResult.
                            if(data.getData() == null){
                                view.setRefreshResult(beans, false, false);
                            }else {
                                if(isRefresh){
                                    view.setRefreshResult(beans, data.getData().getSimple().isHasNextPage(), false);
                                }else{
                                    view.setLoadMoreResult(beans, data.getData().getSimple().isHasNextPage(), false);
                                }
                            }
                        }else {
                            // Any other result code only shows the server's message, without
                            // calling either result method.
                            view.toast(data.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Same request and result handling as the signed-in-user query, but for the given userId, and
     * the view receives true as the third argument in every branch.
     */
    public void queryConcern(int page, int pageSize, final boolean isRefresh,String userId) {
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .queryWatchList(userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfSimpleBean<QueryUserDetailBaseBean>>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error", e.toString());
                        view.finishLoading();
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfSimpleBean<QueryUserDetailBaseBean>> data) {
                        if(data.getResult()==10000){
                            if(isRefresh){
                                view.setRefreshResult(data.getData().getSimple().getList(), data.getData().getSimple().isHasNextPage(), true);
                            }else{
                                view.setLoadMoreResult(data.getData().getSimple().getList(), data.getData().getSimple().isHasNextPage(), true);
                            }
                        }else if (data.getResult() == 11111){
                            // This 11111 branch reads hasNextPage from the response body without a
                            // null-data case, so it relies on the body carrying data.
                            ArrayList<QueryUserDetailBaseBean> beans = new ArrayList<>();
                            if(isRefresh){
                                view.setRefreshResult(beans, data.getData().getSimple().isHasNextPage(), true);
                            }else{
                                view.setLoadMoreResult(beans, data.getData().getSimple().isHasNextPage(), true);
                            }
                        }else {
                            view.toast(data.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Follower-list counterpart of queryConcern for the signed-in user, whose ID is read from
     * SPUtils; the third view argument is false in every branch.
     */
    public void queryFans(int page, int pageSize, final boolean isRefresh) {
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .queryFansList((String) SPUtils.get(context, "USER_ID", ""), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfSimpleBean<QueryUserDetailBaseBean>>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error", e.toString());
                        view.finishLoading();
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfSimpleBean<QueryUserDetailBaseBean>> data) {
                        if(data.getResult()==10000){
                            if(isRefresh){
                                view.setRefreshResult(data.getData().getSimple().getList(), data.getData().getSimple().isHasNextPage(), false);
                            }else{
                                view.setLoadMoreResult(data.getData().getSimple().getList(), data.getData().getSimple().isHasNextPage(), false);
                            }
                        }else if (data.getResult() == 11111){
                            // As in the userId overloads, 11111 dispatches by isRefresh directly,
                            // with no separate handling for missing data.
                            ArrayList<QueryUserDetailBaseBean> beans = new ArrayList<>();
                            if(isRefresh){
                                view.setRefreshResult(beans, data.getData().getSimple().isHasNextPage(), false);
                            }else{
                                view.setLoadMoreResult(beans, data.getData().getSimple().isHasNextPage(), false);
                            }
                        }else {
                            view.toast(data.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Follower list for an arbitrary userId, passing true as the third view argument, mirroring
     * the userId overload of queryConcern.
     */
    public void queryFans(int page, int pageSize, final boolean isRefresh,String userId) {
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .queryFansList(userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfSimpleBean<QueryUserDetailBaseBean>>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error", e.toString());
                        view.finishLoading();
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfSimpleBean<QueryUserDetailBaseBean>> data) {
                        if(data.getResult()==10000){
                            if(isRefresh){
                                view.setRefreshResult(data.getData().getSimple().getList(), data.getData().getSimple().isHasNextPage(), true);
                            }else{
                                view.setLoadMoreResult(data.getData().getSimple().getList(), data.getData().getSimple().isHasNextPage(), true);
                            }
                        }else if (data.getResult() == 11111){
                            ArrayList<QueryUserDetailBaseBean> beans = new ArrayList<>();
                            if(isRefresh){
                                view.setRefreshResult(beans, data.getData().getSimple().isHasNextPage(), true);
                            }else{
                                view.setLoadMoreResult(beans, data.getData().getSimple().isHasNextPage(), true);
                            }
                        }else {
                            view.toast(data.getMsg());
                        }
                    }
                })
        );
    }


    /**
     * Follows userId as the signed-in user, authenticated with the stored access token. userId
     * must be non-null because equals is called on it. Following oneself is refused with a toast
     * before any request is made.
     */
    public void watchUser(String userId) {
        if(userId.equals((String) SPUtils.get(context, "USER_ID", ""))){
            view.toast("无效操作");
            return;
        }
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .watchUser(userId, (String) SPUtils.get(context, "ACCESS_TOKEN", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        // Loading ends here on completion; onError ends it on failure.
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure ends loading and shows the same generic failure message,
                        // whatever its cause. The exception itself only goes to the log.
                        view.finishLoading();
                        view.toast("操作失败");
                        Log.i("tag", "onError: " + e);
                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        // Only 10000 counts as success: it confirms with a toast and asks the view
                        // to refresh; any other code shows the server's message.
                        if(data.getResult()==10000){
                            view.toast("关注成功");
                            view.toRefresh();
                        }else{
                            view.toast(data.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Reverse of watchUser with the same self-check, token and result handling; on 10000 it shows
     * an unfollow confirmation and asks the view to refresh.
     */
    public void unWatchUser(String userId) {

        if(userId.equals((String) SPUtils.get(context, "USER_ID", ""))){
            view.toast("无效操作");
            return;
        }

        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .unWatchUser(userId, (String) SPUtils.get(context, "ACCESS_TOKEN", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        view.toast("操作失败");
                        Log.i("tag", "onError: " + e);
                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        if(data.getResult()==10000){
                            view.toast("已取消关注");
                            view.toRefresh();
                        }else{
                            view.toast(data.getMsg());
                        }
                    }
                })
        );
    }
}
