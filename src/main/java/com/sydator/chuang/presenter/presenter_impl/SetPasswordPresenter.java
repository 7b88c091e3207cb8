/*
 * Lets a user set a new password, either for the account whose access token is stored or for a
 * phone number, and enables the submit button only while both password fields hold text. Each
 * submit first compares the two entries and stops with a toast if they differ. Otherwise it sends
 * the request on an IO thread and handles the reply on the main thread. A reply opens the main
 * screen only when the result code is 10000 and the data flag is true. Any other reply, or a
 * transport error, shows a failure toast.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.text.TextUtils;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.LoginAndRegisterService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.presenter.view_interface.View_PasswordLogin;
import com.sydator.chuang.util.SPUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the set-password screen. Requests are added to the CompositeSubscription that the
 * caller passes to the constructor.
 */
public class SetPasswordPresenter {
    private View_PasswordLogin view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    /**
     * Only stores the references; no request starts until setPassword or phoneSetPassword is
     * called.
     */
    public SetPasswordPresenter(Context context, View_PasswordLogin view, CompositeSubscription compositeSubscription) {
        this.view = view;
        mCompositeSubscription = compositeSubscription;
        this.context = context;
    }

    /**
     * The entries are compared with equals, so a null pwd throws a NullPointerException while a
     * null pwdReEnter is treated as a mismatch. Emptiness is not checked here; checkPassword
     * handles that.
     */
    public void setPassword(String pwd, String pwdReEnter) {
        if (!pwd.equals(pwdReEnter)) {
            view.toast("两次密码输入不一致");
            return;
        }
        // The token read from preferences is sent with the new password; when none is stored, the
        // empty default is sent as it is.
        String accessToken = (String) SPUtils.get(context, "ACCESS_TOKEN", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(LoginAndRegisterService.class)
                .setPassword(accessToken, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.toast("密码修改失败");
                    }

                    @Override
                    public void onNext(BaseDataBean<Boolean> booleanBaseDataBean) {
                        // Both conditions must hold: for example, result 10000 with data false
                        // still shows the failure toast and stays on this screen.
                        if (booleanBaseDataBean.getResult() == 10000 && booleanBaseDataBean.getData()) {
                            view.toast("密码修改成功");
                            view.toMainActivity();
                        } else view.toast("密码修改失败");
                    }
                })
        );
    }

    //手机登录设置密码
    public void phoneSetPassword(String phone, String pwd, String pwdReEnter) {
        if (!pwd.equals(pwdReEnter)) {
            view.toast("两次密码输入不一致");
            return;
        }
        String accessToken = (String) SPUtils.get(context, "ACCESS_TOKEN", "");
        // Unlike setPassword, this request sends the phone number with the password and does not
        // pass the token.
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(LoginAndRegisterService.class)
                .phoneSetPassword(phone, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.toast("密码修改失败");
                    }

                    @Override
                    public void onNext(BaseDataBean<Boolean> booleanBaseDataBean) {
                        if (booleanBaseDataBean.getResult() == 10000 && booleanBaseDataBean.getData()) {
                            view.toast("密码修改成功");
                            view.toMainActivity();
                        } else view.toast("密码修改失败");
                    }
                })
        );

    }

    /**
     * The button is enabled only when neither field is empty (TextUtils.isEmpty treats null and
     * empty alike). For example, pwd "abc" with an empty pwdReEnter disables it. Whether the two
     * entries match is checked only on submit.
     */
    public void checkPassword(String pwd, String pwdReEnter) {
        if (TextUtils.isEmpty(pwd)) {
            view.setLoginClickable(false);
            return;
        }
        if (TextUtils.isEmpty(pwdReEnter)) {
            view.setLoginClickable(false);
            return;
        }
        view.setLoginClickable(true);
    }
}
