/*
 * Loads a user's UI resources through ResourcesService and hands them to View_myUI. The request
 * runs on the io scheduler, the result arrives on the main thread, and the subscription joins the
 * caller's CompositeSubscription. Result 10000 sends the response's list, 11111 sends an empty
 * list, and other codes toast the server message.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.QueryUIBean;
import com.sydator.chuang.presenter.view_interface.View_myUI;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyUIPresenter {
    private View_myUI view;

    private CompositeSubscription mCompositeSubscription;


    /**
     * Stored but not read by any method here.
     */
    private Context context;

    public MyUIPresenter(Context context, View_myUI view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        // The caller's CompositeSubscription is kept, so unsubscribing it cancels these requests.
        this.mCompositeSubscription = mCompositeSubscription;

        this.context = context;
    }

    /**
     * Both list paths pass true as the second setRefreshResult argument, so this method has no
     * path that passes false. finishLoading runs after completion and after an error.
     */
    public void queryMyUIs(String userId) {
        mCompositeSubscription.add(
                RetrofitHelper.getInstance().createReq(ResourcesService.class).queryUIByUserID(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<QueryUIBean>>() {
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
                            public void onNext(BaseDataBean<QueryUIBean> data) {

                                // getData() is read only on the 10000 path; 11111 builds its own
                                // empty list and never touches the response data.
                                if (data.getResult() == 10000) {
                                    view.setRefreshResult(data.getData().getNewsResources(),true);
                                }else if (data.getResult()==11111){
                                    ArrayList<BaseUIresourceBean> dataList = new ArrayList<>();
                                    view.setRefreshResult(dataList, true);
                                } else {
                                    view.toast(data.getMsg());
                                }
                            }
                        }));
    }
}
