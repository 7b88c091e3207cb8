/*
 * Drives phone-verification screens through a View_QuickLogin. getVerifyCode validates the number
 * and requests an SMS code. checkPhoneAndCode enables the submit button once both fields are
 * filled, and login or setPassword send the phone and code to loginByVerifyCode. Requests run on
 * the io scheduler, report on the Android main thread, and join the CompositeSubscription supplied
 * by the caller. A 10000 result moves the view to the password-setting step; other codes show the
 * server's message, and request errors show a generic network-error toast.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.LoginAndRegisterService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.LoginUserBean;
import com.sydator.chuang.presenter.view_interface.View_QuickLogin;
import com.sydator.chuang.util.LoginSuccessUtil;
import com.sydator.chuang.util.ValidatorUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ForgetPasswordPresenter {

    private View_QuickLogin view;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Needed by LoginSuccessUtil to persist the user after a successful verification in login.
     */
    private Context context;

    public ForgetPasswordPresenter(Context context, View_QuickLogin view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    /**
     * Empty and malformed numbers are rejected with a toast before any request is sent. Only
     * result 88888 starts the view's countdown; the server message is shown in both cases. Request
     * errors show a network-error toast.
     */
    public void getVerifyCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            view.toast("手机号码不能为空哦");
            return;
        }
        if (!ValidatorUtil.isMobile(phone)) {
            view.toast("请输入正确的手机号码");
            return;
        }
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(LoginAndRegisterService.class)
                .sendMessage(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.toast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onNext(BaseDataBean dataBean) {
                        if (dataBean.getResult() == 88888) {
                            view.toast(dataBean.getMsg());
                            view.startTimer();
                        } else {
                            view.toast(dataBean.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Only the phone format is checked here; the code is sent as given and judged by the server's
     * result.
     */
    public void login(String phone,String code) {

        if (!ValidatorUtil.isMobile(phone)) {
            view.toast("请输入正确的手机号码");
            return;
        }

        mCompositeSubscription.add(
                RetrofitHelper.getInstance().
                        createReq(LoginAndRegisterService.class).
                        loginByVerifyCode(phone, code)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new Action1<BaseDataBean<LoginUserBean>>() {
                            @Override
                            public void call(BaseDataBean<LoginUserBean> bean) {
                                // Saves only on 10000; getData().getUser() is read only in that
                                // case.
                                if(bean.getResult() == 10000){
                                    LoginSuccessUtil.saveUserInfo(bean.getData().getUser(),context);
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<LoginUserBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                view.toast("网络错误，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseDataBean<LoginUserBean> bean) {
                                if(bean.getResult()==10000){
                                    view.toast("验证成功");
                                    view.toSetPassword();
                                }else{
                                    view.toast(bean.getMsg());
                                }
                            }
                        })
        );
    }


    /**
     * Sends the same loginByVerifyCode request as login with the same result handling, but does
     * not save the user and logs completion and errors.
     */
    public void setPassword(String phone, String code) {

        if (!ValidatorUtil.isMobile(phone)) {
            view.toast("请输入正确的手机号码");
            return;
        }

        mCompositeSubscription.add(
                RetrofitHelper.getInstance().
                        createReq(LoginAndRegisterService.class).
                        loginByVerifyCode(phone, code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<LoginUserBean>>() {
                            @Override
                            public void onCompleted() {
                                Log.i("tag", "onCompleted ");

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("tag", "onError: " + e);
                                view.toast("网络错误，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseDataBean<LoginUserBean> bean) {
                                if(bean.getResult()==10000){
                                    view.toast("验证成功");
                                    view.toSetPassword();
                                }else{
                                    view.toast(bean.getMsg());
                                }
                            }
                        })
        );
    }

    /**
     * Enables the login button only when both phone and code are non-empty. TextUtils.isEmpty
     * treats null as empty, so null input also disables it. The phone format is checked later, in
     * login.
     */
    public void checkPhoneAndCode(String phone,String code) {
        if (TextUtils.isEmpty(phone)){
            view.setLoginClickable(false);
        } else if (TextUtils.isEmpty(code)){
            view.setLoginClickable(false);
        }else {
            view.setLoginClickable(true);
        }
    }
}
