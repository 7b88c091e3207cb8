/*
 * Loads one user's detail for the view and watches or unwatches that user. Each method sends a
 * UserInfoService request on the io scheduler, observes on the main thread and adds the
 * subscription to the caller's CompositeSubscription. The signed-in user's ID and access token are
 * read through SPUtils at call time under "USER_ID" and "ACCESS_TOKEN". Watch and unwatch refuse
 * the signed-in user's own ID before sending any request. A stream error ends loading and shows a
 * fixed toast, while a result code other than 10000 shows the server's message.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfUserDetail;
import com.sydator.chuang.presenter.view_interface.View_HomePage;
import com.sydator.chuang.util.SPUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomePagePresenter {
    /**
     * Receives results and toasts on the main thread.
     */
    private View_HomePage view;

    private CompositeSubscription mCompositeSubscription;

    private Context context;

    /**
     * The context is kept for SPUtils reads.
     */
    public HomePagePresenter(Context context, View_HomePage view, CompositeSubscription mCompositeSubscription){
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    /**
     * 获取用户详情
     */
    public void queryUserInfo(String targetUserId) {
        // Sends both the viewer's ID and the target ID. An empty string is sent if no user ID is
        // stored.
        String userId = (String) SPUtils.get(context,"USER_ID","");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(UserInfoService.class)
                .queryUserDetail(userId,targetUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfUserDetail>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        // A stream error shows a fixed load-failure text, and the exception is
                        // logged at info level.
                        view.toast("加载失败");
                        Log.i("tag", "onError: "+e);
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfUserDetail> resultBean) {
                        // On 10000 the whole data object goes to showUserDetail. There is no
                        // separate 11111 branch here.
                        if (resultBean.getResult() == 10000) {
                            view.showUserDetail(resultBean.getData());
                        } else {
                            view.toast(resultBean.getMsg());
                        }
                    }
                }));
    }

    public void watchUser(String targetUserId) {
        // equals is called on targetUserId, so it must be non-null. Matching the stored ID returns
        // early with a toast, so finishLoading is not called on this path.
        if (targetUserId.equals((String) SPUtils.get(context,"USER_ID",""))) {
            view.toast("无效操作");
            return;
        }
        // The access token is read again on each call, with an empty string if none is stored.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(UserInfoService.class)
                .watchUser(targetUserId, (String) SPUtils.get(context, "ACCESS_TOKEN", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure ends loading and shows the same generic failure message,
                        // whatever its cause. The exception itself only goes to the log.
                        view.finishLoading();
                        view.toast("操作失败");
                        Log.i("tag", "onError: "+e);
                    }

                    @Override
                    public void onNext(BaseDataBean baseDateBean) {
                        // Only 10000 calls watchSuccess. Every other code just toasts the server
                        // message.
                        if (baseDateBean.getResult() == 10000) {
                            view.watchSuccess();
                        } else {
                            view.toast(baseDateBean.getMsg());
                        }
                    }
                }));
    }

    public void unWatchUser(String targetUserId){
        // Same self-check as watchUser, with the same early return before any request.
        if (targetUserId.equals((String) SPUtils.get(context,"USER_ID",""))) {
            view.toast("无效操作");
            return;
        }
        // Sends the target ID with the stored access token, mirroring watchUser.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(UserInfoService.class)
                .unWatchUser(targetUserId, (String) SPUtils.get(context, "ACCESS_TOKEN", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same catch-all failure handling as watchUser, for any failure.
                        view.finishLoading();
                        view.toast("操作失败");
                        Log.i("tag", "onError: "+e);
                    }

                    @Override
                    public void onNext(BaseDataBean baseDateBean) {
                        // Only 10000 calls unWatchSuccess. Every other code just toasts the server
                        // message.
                        if (baseDateBean.getResult() == 10000) {
                            view.unWatchSuccess();
                        } else {
                            view.toast(baseDateBean.getMsg());
                        }
                    }
                }));
    }
}
