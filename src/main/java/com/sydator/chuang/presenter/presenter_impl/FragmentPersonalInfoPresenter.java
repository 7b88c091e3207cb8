/*
 * Fetches the signed-in user's certification details for the personal info screen: queryCertify
 * reads USER_ID from SPUtils, requests the details from UserInfoService on the io scheduler and
 * reports to the view on the main thread. Any response that arrives sets the static
 * M5_Personal_Info_Fragment.isNetwork flag before the result code is checked, while transport
 * errors are only logged.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.QueryUserCertifyBean;
import com.sydator.chuang.presenter.view_interface.View_Fragment_personal_info;
import com.sydator.chuang.ui.fragment.M5_Personal_Info_Fragment;
import com.sydator.chuang.util.SPUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the personal info screen. It adds its requests to the CompositeSubscription passed
 * in, so the owner can unsubscribe them.
 */
public class FragmentPersonalInfoPresenter {

     private View_Fragment_personal_info view;
     private CompositeSubscription mCompositeSubscription;
     private Context context;


    public FragmentPersonalInfoPresenter(Context context, View_Fragment_personal_info view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }


    /**
     * On 10000 the certification object goes to setCertifyInfo. On 11111 the toast depends on the
     * stored IS_LOGIN flag, so a logged-out user and a user without certification see different
     * messages. Other codes show the server message.
     */
    public void queryCertify(){//查看认证信息
        String userId = (String)SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(UserInfoService.class).queryCertify(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<QueryUserCertifyBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No view callback on failure, so the screen keeps whatever it showed
                        // before.
                        Log.e("error",e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<QueryUserCertifyBean> dataBean) {
                        // Set for every delivered response, success or not, but never in onError,
                        // so it becomes true only once a response body has arrived.
                        M5_Personal_Info_Fragment.isNetwork=true;
                        if(dataBean.getResult()==10000){//成功
                            view.setCertifyInfo(dataBean.getData().getUserCertify());
                        }else if(dataBean.getResult()==11111) {
                            // false is passed as the default for IS_LOGIN, so a missing flag takes
                            // the not-logged-in message.
                            if (!(Boolean)SPUtils.get(context, "IS_LOGIN", false))
                                view.toast("尚未登录");
                            else
                                view.toast("尚未填写认证信息");
                        }else {
                            view.toast(dataBean.getMsg());
                        }
                    }
                })
        );

    }

    public void saveUserDetail(){

    }

}
