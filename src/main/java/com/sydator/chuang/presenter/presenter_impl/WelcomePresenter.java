/*
 * At startup, checks whether the saved access token is still accepted and records the outcome in
 * the IS_LOGIN preference. With no token, the flag is set false at once. Otherwise the token is
 * verified on an IO thread. On result code 10000, the stored RongIM token is used to connect and
 * the stored id, name and avatar refresh RongIM's user cache before IS_LOGIN is set true. Other
 * codes set the flag false, and a network error leaves it as it was.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.net.Uri;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.LoginAndRegisterService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.presenter.view_interface.View_Welcome;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.MyApplication;
import com.sydator.chuang.util.SPUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WelcomePresenter {
    private View_Welcome view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public WelcomePresenter(Context context, View_Welcome view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        // The subscription passed in is not kept; requests go into a container created here.
        this.mCompositeSubscription = new CompositeSubscription();
        this.context = context;
    }


    /**
     * 查询缓存中的Token
     */

    public void checkToken() {

        String token = (String) SPUtils.get(context, "ACCESS_TOKEN", "");
        // Null and empty are treated alike: IS_LOGIN becomes false and no request is sent.
        if (token == null || token.equals("")) {
            SPUtils.put(context, "IS_LOGIN",false);
        } else {
            mCompositeSubscription.add(RetrofitHelper.getInstance()
                            .createReq(LoginAndRegisterService.class)
                            .verifyToken(token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseDataBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(BaseDataBean stringBaseDataBean) {

                                    if (stringBaseDataBean.getResult() == 10000) {
                                        //登录融云并且刷新缓存
                                        String userId = (String) SPUtils.get(context, "USER_ID", "");
                                        String userName = (String) SPUtils.get(context, "USER_NAME", "");
                                        // The stored avatar path goes through getriginalImage
                                        // before it becomes the portrait Uri.
                                        String headImg = ImageURLConvertUtil.getriginalImage((String) SPUtils.get(context, "USER_IMAGE", ""));
                                        String rongToken = (String) SPUtils.get(context, "RONG_TOKEN", "");
                                        // The RongIM connection is opened before the cache
                                        // refresh, and IS_LOGIN is set true only after both calls
                                        // return.
                                        MyApplication.getInstance().connect(rongToken);
                                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userName, Uri.parse(headImg)));

                                        SPUtils.put(context, "IS_LOGIN", true);
                                    } else {
                                        SPUtils.put(context, "IS_LOGIN", false);
                                    }
                                }
                            })

            );
        }
    }
}
