/*
 * Loads one office's details, saves an edited office, and submits a card number and real name for
 * verification, reporting each outcome to a View_Biz_Post view. Requests run on the IO scheduler
 * and deliver on the main thread. They are collected in a CompositeSubscription that the
 * constructor creates for itself. saveOffice and toVerify serialize their beans with Gson and send
 * them as UTF-8 JSON bodies.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfOfficeDetailBean;
import com.sydator.chuang.data.bean.DataBeanOfStatus;
import com.sydator.chuang.data.bean.OfficeCertifyBaseBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Biz_Post;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BizCompleteOfficePresenter {
    private View_Biz_Post view;
    private Context context;
    private CompositeSubscription mCompositeSubscription;

    public BizCompleteOfficePresenter(Context context, View_Biz_Post view, CompositeSubscription compositeSubscription) {
        this.view = view;
        // A new CompositeSubscription is built here instead of keeping the compositeSubscription
        // argument, so unsubscribing the caller's set does not cancel requests made by this
        // presenter.
        this.mCompositeSubscription = new CompositeSubscription();
        this.context = context;
    }

    /**
     * Sends the stored USER_ID with the office id. On 10000 the room from the response is passed
     * to setOfficeBaseBean, and any other code toasts the server message. Errors are only logged.
     */
    public void queryOfficeDetailById(Integer officeId) {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .queryOfficeById(userId, officeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfOfficeDetailBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfOfficeDetailBean> baseBean) {
                        if (baseBean.getResult() == 10000) {
                            //有内容
                            view.setOfficeBaseBean(baseBean.getData().getRoom());
                        } else {
                            view.toast(baseBean.getMsg());
                        }

                    }
                })
        );
    }

    /**
     * Sends the whole office bean to updateOffice. After a 10000 result, isToNext chooses between
     * view.toNext and view.toBasePage. progressBar may be null; when it is given, it is dismissed
     * in onCompleted or onError.
     */
    public void saveOffice(OfficeDetailBaseBean officeBaseBean, final boolean isToNext, final DialogFragment_progressBar progressBar) {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        // Gson serializes every non-null field of the bean as it stands, so the view must fill in
        // the bean before calling this method.
        String requestBodity = new Gson().toJson(officeBaseBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodity);
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .updateOffice(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    // The progress bar is dismissed when the stream completes, which happens
                    // after onNext, or when it fails.
                    @Override
                    public void onCompleted() {
                        if (progressBar != null) {
                            progressBar.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", String.valueOf(e.getMessage()));
                        if (progressBar != null) {
                            progressBar.dismiss();
                        }
                        // A failed request shows a fixed failure toast, after the progress bar has
                        // been dismissed.
                        view.toast("保存失败");
                    }

                    @Override
                    public void onNext(BaseDataBean dataBeanOfRoom) {
                        if (dataBeanOfRoom.getResult() == 10000) {
                            if (isToNext) {
                                view.toNext();
                            } else {
                                view.toBasePage();
                            }
                        } else {
                            // A non-10000 result shows the server message and leaves the page
                            // unchanged, and onCompleted still closes the progress bar.
                            view.toast(dataBeanOfRoom.getMsg());
                        }

                    }
                })
        );
    }

    /**
     * Posts the card number and real name together with the stored USER_ID. The view learns
     * success or failure, or gets a toast when the request fails.
     */
    public void toVerify(String cardNum, String realName) {
        Gson gson = new Gson();
        //得到userId
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        OfficeCertifyBaseBean officeCertifyBaseBean = new OfficeCertifyBaseBean();
        officeCertifyBaseBean.setCardNum(cardNum);
        officeCertifyBaseBean.setCardName(realName);
        // The stored USER_ID is sent alongside the card number and name. If no id has been stored
        // it is an empty string.
        officeCertifyBaseBean.setUserId(userId);
        //转化为json
        String json = gson.toJson(officeCertifyBaseBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Sent to createOfficeCertify. The DataBeanOfStatus payload is never read; only the result
        // code decides what the view is told.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .createOfficeCertify(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfStatus>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", String.valueOf(e.getMessage()));
                        view.toast("验证失败");
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfStatus> baseBean) {
                        // Any result other than 10000 reports false. A network error only
                        // toasts 验证失败.
                        if (baseBean.getResult() == 10000) {
                            view.setRequestResult(true);
                        } else {
                            view.setRequestResult(false);
                        }
                    }
                })
        );
    }
}
