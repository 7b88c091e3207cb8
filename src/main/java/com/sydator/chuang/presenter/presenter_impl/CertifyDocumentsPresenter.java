/*
 * Submits identity-document certification and loads any stored certification for the cached user.
 * certifyDocuments gathers up to three image paths. For each non-empty path it derives a key with
 * FileUtils, writes that key into the bean and queues the path and key, then uploads them together
 * before calling verify. verify fills in the user id, runs BeanConvertUtil on the bean and posts
 * it as JSON along with the bean's type. Results reach View_Certify_Documents, and each
 * subscription joins the caller's CompositeSubscription.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.QueryUserCertifyBaseBean;
import com.sydator.chuang.data.bean.QueryUserCertifyBean;
import com.sydator.chuang.data.source_remote.UploadImagesTask;
import com.sydator.chuang.presenter.view_interface.View_Certify_Documents;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.FileUtils;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CertifyDocumentsPresenter {

    private View_Certify_Documents view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public CertifyDocumentsPresenter(Context context,View_Certify_Documents view,
                                     CompositeSubscription compositeSubscription) {
        this.view = view;
        mCompositeSubscription = compositeSubscription;
        this.context = context;
    }

    /**
     * paths and keys are parallel lists: keys[i] belongs to paths[i], in the order A, B, business
     * photo. For example, if only B and the business photo are given, paths is [B, business] and
     * keys is [keyB, keyC]. A null or "" path leaves that bean field unchanged.
     */
    public void certifyDocuments(QueryUserCertifyBaseBean postBean, String idCardAPath,
                                 String idCardBPath, String businessPhotoPath) {

        List<String> paths = new ArrayList<>();
        List<String> keys = new ArrayList<>();

        if (idCardAPath != null && !idCardAPath.equals("")) {

            String keyA = FileUtils.getkeyByImagePath(idCardAPath);
            paths.add(idCardAPath);
            // The bean is given the derived key, not the local path, before the upload starts.
            // This is why verify needs nothing from the upload result.
            postBean.setIdCardA(keyA);
            keys.add(keyA);
        }

        if (idCardBPath != null && !idCardBPath.equals("")) {
            String keyB = FileUtils.getkeyByImagePath(idCardBPath);
            paths.add(idCardBPath);
            postBean.setIdCardB(keyB);
            keys.add(keyB);
        }

        if (businessPhotoPath != null && !businessPhotoPath.equals("")) {

            String keyC = FileUtils.getkeyByImagePath(businessPhotoPath);
            paths.add(businessPhotoPath);
            postBean.setBusinessPhoto(keyC);
            keys.add(keyC);

        }
        // With no new image the certification is submitted at once. If the upload fails, the view
        // is told and verify is never called.
        if (paths.size() != 0) {

            UploadImagesTask.uploadImageWithKeys(paths, keys, new HttpCallBack() {
                @Override
                public void onSuccess(Object obj) {

                    Log.i("tag", "onSuccess: " + obj);
                    // The success object is only logged; verify relies on the keys already set in
                    // postBean.
                    verify(postBean);

                }

                @Override
                public void onFail(String str) {
                    Log.i("tag", "onFail: " + str);
                    view.toast("上传失败");
                }
            });

        } else {
            verify(postBean);
        }



    }

    public void verify(QueryUserCertifyBaseBean postBean){

        // userId is overwritten from the cached USER_ID on every call, whatever the caller put
        // there.
        postBean.setUserId((String) SPUtils.get(context,"USER_ID",""));

        // The return value of the conversion is ignored, so the JSON reflects postBean as it
        // stands after this call.
        BeanConvertUtil.convertCertifyBean2Post(postBean);

        // The bean's type is sent as a separate string argument, for example type 2 becomes "2".
        String GsonString = new Gson().toJson(postBean);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonString);

        // The request is added to the shared CompositeSubscription, alongside any earlier ones.
        Subscription subscription = RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .certifyByUser(requestBody,String.valueOf(postBean.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("error",e.toString());
                        view.toast("提交失败");
                    }

                    @Override
                    public void onNext(BaseDataBean dataBeanBaseDataBean) {
                        if(dataBeanBaseDataBean.getResult() == 10000){

                            // On 10000 the view receives the same bean, now carrying the image
                            // keys and the cached userId. No progress bar is managed here.
                            view.saveImageFinish(postBean);
                        }else{
                            view.toast(dataBeanBaseDataBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Queries stored certification info for the cached USER_ID; onError only logs.
     */
    public void queryDocumentInfo() {
        String UserId = (String) SPUtils.get(context,"USER_ID","");
        Subscription subscription = RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .queryCertify(UserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<QueryUserCertifyBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("error",e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<QueryUserCertifyBean> baseDataBean) {
                // 10000 passes getUserCertify() to the view. 11111 shows a fixed toast without
                // reading getData(). Any other code shows the server message.
                if(baseDataBean.getResult() == 10000){

                    view.setCertifyInfo(baseDataBean.getData().getUserCertify());
                }else if(baseDataBean.getResult() == 11111){
                    view.toast("尚未填写认证信息");
                }else{
                    view.toast(baseDataBean.getMsg());
                }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
