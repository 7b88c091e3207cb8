/*
 * Fetches an upload token for Qiniu storage through TokenService and reports the outcome to an
 * HttpCallBack. The request runs on an io thread, and the callback fires on the Android main
 * thread with either the token or a failure message.
 */
package com.sydator.chuang.data.source_remote;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.TokenService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.QiNiuTokenBean;
import com.sydator.chuang.util_interfaces.HttpCallBack;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取Token
 */
public class QINiuTokenTask {

    /**
     * 获取七牛Token
     */
    public static void getQiNiuToken(final HttpCallBack httpCallBack) {

        CompositeSubscription mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(TokenService.class)
                .getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<QiNiuTokenBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A transport error passes its message to onFail.
                    @Override
                    public void onError(Throwable e) {
                        httpCallBack.onFail(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseDataBean<QiNiuTokenBean> data) {
                        // Only result 10000 counts as success; then the token is read from the
                        // data payload and passed to onSuccess, where UploadImagesTask casts it to
                        // String. Any other code sends the server message to onFail.
                        if (data.getResult() == 10000) {
                            httpCallBack.onSuccess(data.getData().getQiNiuToken());
                        } else {
                            httpCallBack.onFail(data.getMsg());
                        }
                    }
                }));
    }
}
