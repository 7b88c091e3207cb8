/*
 * Backs the basic-info and resource certification screens: it fetches and caches the current
 * user's profile, and submits certification data as JSON. Each submit path can upload one image
 * first, and the POST is only sent from the upload's success callback, after the first returned
 * entry has been written into the bean. Every Retrofit call runs on the io scheduler and reports
 * on the Android main thread. Each subscription is added to the caller-owned
 * CompositeSubscription, so the owner can cancel all of them at once. Outcomes go back through
 * View_Certify_Basic as toasts, progress-bar changes, query results or finishing the activity.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.ApplyResourceBean;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfUserDetail;
import com.sydator.chuang.data.bean.PostUserBean;
import com.sydator.chuang.data.source_remote.UploadImagesTask;
import com.sydator.chuang.presenter.view_interface.View_Certify_Basic;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.HttpCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CertifyBasicPresenter {


    /**
     * Every UI callback goes here, and each one runs on the main thread because of observeOn.
     */
    private View_Certify_Basic view;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Used only for SPUtils reads and writes of the cached user id, image and name.
     */
    private Context context;

    public CertifyBasicPresenter(Context context, View_Certify_Basic view,
                                 CompositeSubscription compositeSubscription) {
        this.view = view;
        // Requests from this presenter are collected in the CompositeSubscription passed in.
        mCompositeSubscription = compositeSubscription;
        this.context = context;
    }


    /**
     * Reads USER_ID from SPUtils, with "" as the default argument, and passes that same id as both
     * arguments of queryUserDetail.
     */
    public void getUserInfo(){

        String UserId = (String) SPUtils.get(context,"USER_ID","");



        Observable<BaseDataBean<DataBeanOfUserDetail>> observable =
                RetrofitHelper.getInstance()
                        .createReq(UserInfoService.class)
                        .queryUserDetail(UserId,UserId);
       // subscribeOn keeps the network work off the main thread, and observeOn brings the
       // callbacks back to it so the view can be touched directly.
       Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfUserDetail>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error ends up here. It only logs and shows a
                        // fixed toast, and nothing is cached.
                        Log.e("error",e.toString());
                        view.toast("获取用户信息失败");
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfUserDetail> dataBeanBaseDataBean) {
                        // Only result 10000 reads getData(); any other code shows the server's
                        // message instead.
                        if(dataBeanBaseDataBean.getResult() == 10000){
                            // These cache writes run only after the result code shows success.
                            SPUtils.put(context,"USER_IMAGE",dataBeanBaseDataBean.getData().getUser().getHeadImg());
                            SPUtils.put(context,"USER_NAME",dataBeanBaseDataBean.getData().getUser().getUserName());
                            // The view receives the user object only after its head image and name
                            // have been cached.
                            view.showQueryResult(dataBeanBaseDataBean.getData().getUser());
                        }else{
                            view.toast(dataBeanBaseDataBean.getMsg());
                        }
                    }
                });

        // Adding the subscription lets the owner of the CompositeSubscription cancel this request
        // together with the others.
        mCompositeSubscription.add(subscription);
    }

    /**
     * With a LocalMedia, that single image is uploaded through uploadImages and the POST waits for
     * the upload to succeed. With null, the bean is posted at once with whatever homeImg it
     * already holds.
     */
    public void certifyResource(ApplyResourceBean postResBean, LocalMedia resBeanLocalMedia) {

        if (resBeanLocalMedia != null) {

            List<LocalMedia> imageList = new ArrayList<>();
            imageList.add(resBeanLocalMedia);

            UploadImagesTask.uploadImages(imageList, new HttpCallBack() {
                @Override
                public void onSuccess(Object obj) {


                    // The callback object is cast unchecked to a list of strings. Only one image
                    // was sent, so entry 0 is the one used.
                    List<String> list = (List<String>) obj;

                    postResBean.setHomeImg(list.get(0));

                    postCertifyUserInfo(postResBean);

                }

                @Override
                public void onFail(String str) {

                    // On upload failure only a toast is shown; postCertifyUserInfo is not called,
                    // so nothing is submitted.
                    view.toast("上传失败");
                }
            });
        } else {
            postCertifyUserInfo(postResBean);
        }


    }

    private void postCertifyUserInfo(ApplyResourceBean postResBean) {

        // createTime is set on every submit to the current epoch milliseconds as a decimal string,
        // overwriting any earlier value.
        postResBean.setCreateTime(System.currentTimeMillis()+"");

        String GsonString = new Gson().toJson(postResBean);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonString);

        // The progress bar is shown before subscribing. It is hidden in onCompleted, in onError
        // and in the 10000 branch of onNext.
        view.showProgressBar();
        Subscription subscription = RetrofitHelper.getInstance()
                .createReq(ResourcesService.class)
                .createCertify(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.dismissProgressBar();
                        Log.e("error",e.toString());
                        view.toast("提交申请失败");
                    }

                    @Override
                    public void onNext(BaseDataBean dataBeanBaseDataBean) {

                        // On 10000 the view toasts, finishes and hides progress. On any other code
                        // only the server message is shown, and onCompleted still hides the
                        // progress bar.
                        if (dataBeanBaseDataBean.getResult() == 10000) {

                            view.toast("提交申请成功");
                            view.finishActivity();
                            view.dismissProgressBar();
                        } else {
                            view.toast(dataBeanBaseDataBean.getMsg());
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * Same flow as certifyResource, but it uses uploadCutedImages and writes the first returned
     * entry into headImg instead of homeImg.
     */
    public void certifyBasic(PostUserBean userBean, LocalMedia cutPath) {


        if (cutPath != null) {

            List<LocalMedia> imageList = new ArrayList<>();
            imageList.add(cutPath);

            UploadImagesTask.uploadCutedImages(imageList, new HttpCallBack() {
                @Override
                public void onSuccess(Object obj) {


                    List<String> list = (List<String>) obj;

                    userBean.setHeadImg(list.get(0));

                    certifyUserInfo(userBean);

                }

                @Override
                public void onFail(String str) {

                    view.toast("上传失败");
                }
            });
        } else {
            certifyUserInfo(userBean);
        }


    }

    /**
     * Public, so callers can submit without an upload. The bean is serialized as it stands, with
     * no createTime stamp.
     */
    public void certifyUserInfo(PostUserBean userBean){

        String GsonString = new Gson().toJson(userBean);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonString);

        view.showProgressBar();
        Subscription subscription = RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .createUserInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissProgressBar();

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissProgressBar();
                        // This error path logs and hides the progress bar but shows no toast.
                        Log.e("error",e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean dataBeanBaseDataBean) {
                        if (dataBeanBaseDataBean.getResult() == 10000) {

                            // The cached image and name come from the bean that was just sent, not
                            // from the response, so they match what was submitted.
                            SPUtils.put(context,"USER_IMAGE",userBean.getHeadImg());
                            SPUtils.put(context,"USER_NAME",userBean.getUserName());
                            view.toast("基本信息保存成功");
                            view.finishActivity();
                            view.dismissProgressBar();
                        } else {
                            view.toast(dataBeanBaseDataBean.getMsg());
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

}
