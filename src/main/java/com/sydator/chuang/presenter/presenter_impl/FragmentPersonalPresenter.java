/*
 * Loads the details for the user id stored under USER_ID and hands them to the personal-page view.
 * queryUserInfo builds the request through RetrofitHelper, runs it on the io scheduler and handles
 * the answer on the main thread. Before the view is called, the answer's fields are written back
 * to SPUtils. The subscription goes into the caller's CompositeSubscription, so unsubscribing that
 * composite drops any callback still pending.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfUserDetail;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Personal;
import com.sydator.chuang.util.SPUtils;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FragmentPersonalPresenter {

    /**
     * Owned by the caller. Each request adds its Subscription here, and this class never
     * unsubscribes it.
     */
    private CompositeSubscription mCompositeSubscription;
    private View_Fragment_Personal view;
    private Context context;

    public FragmentPersonalPresenter(Context context, View_Fragment_Personal v, CompositeSubscription mCompositeSubscription) {
        this.view = v;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    public void queryUserInfo() {
        // The cast assumes a String was stored under USER_ID. The same id is then passed as both
        // arguments of queryUserDetail.
        String userId = (String)SPUtils.get(context, "USER_ID", "");
        UserInfoService infoService = RetrofitHelper.getInstance().createReq(UserInfoService.class);
        Observable<BaseDataBean<DataBeanOfUserDetail>> observable = infoService.queryUserDetail(userId, userId);

        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfUserDetail>>() {
                    @Override
                    public void onCompleted() {
                        // RxJava ends a stream with either onError or onCompleted, never both, so
                        // finishLoading is called once on either path.
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        view.toast("加载失败");
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfUserDetail> modelBaseDataBean) {
                        // Only result 10000 reaches the view. On that code, eight fields are
                        // written to SPUtils under their keys, then showUserDetail gets the whole
                        // data object. Any other code shows getMsg() as a toast.
                        if (modelBaseDataBean.getResult() == 10000) {
                            SPUtils.put(context, "EXIST", modelBaseDataBean.getData().getExist());
                            // TYPE is filled from getUsesCertify, not from a field named type.
                            SPUtils.put(context, "TYPE", modelBaseDataBean.getData().getUser().getUsesCertify());
                            SPUtils.put(context, "USER_IMAGE", modelBaseDataBean.getData().getUser().getHeadImg());
                            SPUtils.put(context, "USER_NAME", modelBaseDataBean.getData().getUser().getUserName());
                            SPUtils.put(context, "IS_OPEN_SPACE", modelBaseDataBean.getData().getUser().getIsOpenSpace());
                            SPUtils.put(context, "IS_OPEN_ALBUM", modelBaseDataBean.getData().getUser().getIsOpenAlbum());
                            SPUtils.put(context, "IS_LIST", modelBaseDataBean.getData().getUser().getIsList());
                            SPUtils.put(context, "IS_IMAGE", modelBaseDataBean.getData().getUser().getIsImage());
                            view.showUserDetail(modelBaseDataBean.getData());
                        } else {
                            view.toast(modelBaseDataBean.getMsg());
                        }
                    }
                }));

    }

    public void saveUserDetail() {

    }

}
