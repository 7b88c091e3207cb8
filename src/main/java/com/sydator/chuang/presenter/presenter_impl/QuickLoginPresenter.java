/*
 * Drives phone-number login by verification code. getVerifyCode checks the number locally, asks
 * the server to send a code and starts the view's resend timer. login sends the phone and code,
 * saves the returned user through LoginSuccessUtil on the IO thread, then decides on the main
 * thread whether to open the main screen. checkPhoneAndCode only toggles the login button from the
 * two input values and makes no request.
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

public class QuickLoginPresenter {
    private View_QuickLogin view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;


    public QuickLoginPresenter(Context context,View_QuickLogin view, CompositeSubscription compositeSubscription) {
        this.view = view;
        mCompositeSubscription = compositeSubscription;
        this.context = context;
    }

    /**
     * An empty number, or one that fails ValidatorUtil.isMobile, is rejected with a toast before
     * any request is made.
     */
    public void getVerifyCode(final String phone){
        if (TextUtils.isEmpty(phone)){
            view.toast("手机号码不能为空哦");
            return;
        }if (!ValidatorUtil.isMobile(phone)){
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
                        Log.e("message error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean bean) {
                        // This endpoint reports a sent code with 88888 rather than 10000, and only
                        // then does startTimer run. The server msg is toasted in every case.
                        if (bean.getResult()==88888){
                            view.toast(bean.getMsg());
                            view.startTimer();
                        }
                        else view.toast(bean.getMsg());
                    }
                }));
    }

    /**
     * Only the phone format is checked here. An empty verifyCode is sent as it is, and the server
     * decides.
     */
    public void login(final String phone,String verifyCode){
        if (!ValidatorUtil.isMobile(phone)){
            view.toast("请输入正确的手机号码");
            return;
        }
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(LoginAndRegisterService.class)
                .loginByVerifyCode(phone,verifyCode)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BaseDataBean<LoginUserBean>>() {
                    @Override
                    public void call(BaseDataBean<LoginUserBean> userInfoBaseBeen) {
                        if (userInfoBaseBeen.getResult()==10000)
                            LoginSuccessUtil.saveUserInfo(userInfoBaseBeen.getData().getUser(),context);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<LoginUserBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("quickLogin error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<LoginUserBean> o) {
                        // With result 10000, a user whose password is null gets the success toast
                        // and a re-enabled login button but stays on this screen. Any other user
                        // with 10000 goes to the main activity. In both branches the user was
                        // already saved in doOnNext.
                        if (o.getData()!=null&&o.getData().getUser().getPassword()==null&& o.getResult() == 10000){
                            view.toast("登录成功");
                            view.setLoginClickable(true);
                        }else if (o.getResult() == 10000) {
                            view.toast("登录成功");
                            view.toMainActivity();
                        } else {
                            view.toast(o.getMsg());
                        }

                    }
                }));
    }



    /**
     * Enables login only when both values are non-empty; for example, a phone with an empty code
     * disables it. No format check happens here, which is left to login.
     */
    public void checkPhoneAndCode(String phone,String verifyCode) {
        if (TextUtils.isEmpty(phone)){
            view.setLoginClickable(false);
            return;
        }else if (TextUtils.isEmpty(verifyCode)){
            view.setLoginClickable(false);
            return;
        }
        view.setLoginClickable(true);
    }
}
