/*
 * Checks the phone and password input and logs in by password through LoginAndRegisterService. It
 * then tells View_PasswordLogin to enable or disable the login button, show a message or open the
 * main screen. checkPhoneAndPassword only sets the button from whether both fields are non-empty.
 * login checks the phone format first and only then sends the request. On result 10000 the
 * returned user is saved before the result reaches the main thread, so the view navigates only
 * after the save has run.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.text.TextUtils;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.LoginAndRegisterService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.LoginUserBean;
import com.sydator.chuang.presenter.view_interface.View_PasswordLogin;
import com.sydator.chuang.util.LoginSuccessUtil;
import com.sydator.chuang.util.ValidatorUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PasswordLoginPresenter {
    private View_PasswordLogin view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public PasswordLoginPresenter(Context context, View_PasswordLogin view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;

    }

    /**
     * A phone that ValidatorUtil.isMobile rejects disables the button, toasts a fixed message and
     * returns before any request is made. The password is not checked here.
     */
    public void login(String phone, String password) {
        if (!ValidatorUtil.isMobile(phone)) {
            view.setLoginClickable(false);
            view.toast("请输入正确的手机号");
            return;
        }

        // doOnNext sits before observeOn, so saveUserInfo runs on the io thread and finishes
        // before onNext below is delivered on the main thread. Moving it after observeOn would put
        // the save on the main thread.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(LoginAndRegisterService.class)
                .loginByPassword(phone, password)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BaseDataBean<LoginUserBean>>() {
                    @Override
                    public void call(BaseDataBean<LoginUserBean> bean) {
                        if (bean.getResult() == 10000) {
                            //登录成功后处理
                            LoginSuccessUtil.saveUserInfo(bean.getData().getUser(), context);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<LoginUserBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request shows no message and leaves the button state unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseDataBean<LoginUserBean> result) {
                        // On 10000 the view navigates. On 11112 the button is re-enabled after a
                        // fixed message. Other codes toast the server message and leave the button
                        // as it is.
                        if (result.getResult() == 10000) {
                            view.toast("登录成功");
                            view.toMainActivity();
                        }else if(result.getResult() == 11112){
                            view.toast("请先设置密码");
                            view.setLoginClickable(true);
                        } else {
                            view.toast(result.getMsg());
                        }
                    }
                }));
    }

    /**
     * Enables the button only when both fields are non-empty; TextUtils.isEmpty treats null and ""
     * alike. No format check happens here, so login still applies isMobile when it is called.
     */
    public void checkPhoneAndPassword(String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            view.setLoginClickable(false);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.setLoginClickable(false);
            return;
        }

        view.setLoginClickable(true);
    }
}
