/*
 * Publishes a new resource from a logo, a name, an email and a detail text. createResource builds
 * the bean with a time-based id, the saved user id and zeroed counters. upLoadPics then uploads
 * the logo and stores the first returned URL as the bean's logo, and only after that does
 * postCreateResource send the bean as JSON and pass the server's answer to the view on the main
 * thread. An upload failure ends the chain with a toast, and nothing is posted.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.source_remote.UploadImagesTask;
import com.sydator.chuang.presenter.view_interface.View_Post_UI;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.HttpCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PostResourcePresenter {
    private View_Post_UI view;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Needed by SPUtils to read USER_ID when the bean is built.
     */
    private Context context;

    /**
     * Keeps the view and context and starts with a CompositeSubscription of its own.
     */
    public PostResourcePresenter(Context context1, View_Post_UI viewProject, CompositeSubscription compositeSubscription) {
        this.view = viewProject;
        mCompositeSubscription = new CompositeSubscription();
        context = context1;
    }


    public void createResource(LocalMedia localMediaLogo, String resourceName, String email, String resourceDetail) {
        BaseResourceBean baseResourceBean = new BaseResourceBean();
        Random r1 = new Random();
        int random = r1.nextInt(100000 + 1);
        long curTime = System.currentTimeMillis();
        // The id is milliseconds times 100000 plus a random value from 0 to 100000, as a string;
        // for time 3 and random 12 this gives 300012.
        baseResourceBean.setOwnId(curTime * 100000 + random + "");
        baseResourceBean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        baseResourceBean.setOwnType("0");
        baseResourceBean.setReadNum("0");
        baseResourceBean.setCollectNum("0");
        baseResourceBean.setCommentNum("0");
        baseResourceBean.setPraiseNum("0");
        baseResourceBean.setOwnStatus("0");
        // ownVertify starts at "1", while the type, the status and the counters start at "0".
        baseResourceBean.setOwnVertify("1");
        baseResourceBean.setOwnName(resourceName);
        baseResourceBean.setOwnDetail(resourceDetail);
        // The email is carried in the reserveE field.
        baseResourceBean.setReserveE(email);
        baseResourceBean.setCreateTime(System.currentTimeMillis() + "");
        // No commitStart is sent in this flow, so the view first hears back on success or failure.
        upLoadPics(localMediaLogo, baseResourceBean);
    }

    /**
     * Wraps the single logo in a one-element list for uploadImages. On success the callback object
     * is cast to a list of URL strings, and its first entry becomes ownLogo, so the upload must
     * return at least one URL before the bean is posted.
     */
    private void upLoadPics(LocalMedia localMedia, final BaseResourceBean resourceBean) {
        List<LocalMedia> localMediaList = new ArrayList<>();
        localMediaList.add(localMedia);
        UploadImagesTask.uploadImages(localMediaList, new HttpCallBack() {
            @Override
            public void onSuccess(Object object) {
                    List<String> urls = (List<String>) object;
                    resourceBean.setOwnLogo(urls.get(0));
                    postCreateResource(resourceBean);

            }

            @Override
            public void onFail(String msg) {
            view.toast("上传失败");
            }
        });
    }

    /**
     * 创建resource
     */

    private void postCreateResource(BaseResourceBean resourceBean) {
        //Gson转为json串
        Gson gson = new Gson();
        // The bean is serialised by Gson and sent to ResourcesService.createResource. The request
        // runs on io and the observer runs on the main thread.
        String postUIjson = gson.toJson(resourceBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postUIjson);
        mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ResourcesService.class)
                .createResource(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                        view.toast("上传失败");
                    }

                    @Override
                    public void onNext(BaseDataBean bean) {
                        Log.e("post", Thread.currentThread().getId() + "");
                        // Only result 10000 calls commitSuccess, and other codes show the server
                        // message. Network errors are logged and shown as a toast.
                        if (bean.getResult() == 10000) {
                            // Here commitSuccess takes no argument, so the server bean is not
                            // passed on.
                            view.commitSuccess();
                        } else {
                            view.toast(bean.getMsg());
                        }
                    }
                }));
    }
}
