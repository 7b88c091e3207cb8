package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ForumService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.source_remote.UploadImagesTask;
import com.sydator.chuang.presenter.view_interface.View_PostForum;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.HttpCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PostForumPresenter {
    private View_PostForum view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public PostForumPresenter(Context context, View_PostForum view, CompositeSubscription mCompositeSubscription){
        this.view=view;
        this.mCompositeSubscription=new CompositeSubscription();
        this.context=context;
    }

    public void createForum(List<LocalMedia> list , String text){
        BaseForumBean baseForumBean = new BaseForumBean();
        // The id is the millisecond time multiplied by 100000 plus a random number from 0 to
        // 100000 inclusive, written as decimal text. At 1234 ms with 42 drawn, the id is
        // 123400042.
        int randomNum=new Random().nextInt(100001);
        baseForumBean.setForumId((System.currentTimeMillis()*100000+randomNum)+"");
        baseForumBean.setUserId((String) SPUtils.get(context,"USER_ID",""));
        baseForumBean.setForumText(text);
        baseForumBean.setForumType("1");
        baseForumBean.setForumStatus(0);
        baseForumBean.setForumPlace("");
        baseForumBean.setReadNum("0");
        baseForumBean.setCollectNum("0");
        baseForumBean.setCommentNum("0");
        baseForumBean.setPraiseNum("0");
        baseForumBean.setCteateTime(System.currentTimeMillis()+"");
        // The view receives the bean before any picture is uploaded or the post is sent.
        view.commitStart(baseForumBean);

        upLoadPics(list , baseForumBean);
    }

    private void postCreateForum(BaseForumBean baseBean){
        String dataStr = new Gson().toJson(baseBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataStr);
        mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(ForumService.class).createForum(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error" , e.toString());
                        view.toast("发布失败，请重试");
                    }

                    @Override
                    public void onNext(BaseDataBean baseDataBean) {

                        // Code 10000 is the only success. Otherwise the server's message is shown,
                        // and no commitSuccess follows.
                        if (baseDataBean.getResult() == 10000){
                            view.commitSuccess();

                        }else {
                            view.toast(baseDataBean.getMsg());
                        }
                    }
                }));
    }


    /**
     * With an empty list the post is sent without picture keys. Otherwise the upload task's result
     * is cast to a list of keys, in the order the task returns them. A failed upload stops here
     * with a toast, so the post is never sent.
     */
    public void upLoadPics(List<LocalMedia> list ,BaseForumBean baseBean){

        if (list.size()==0){
            postCreateForum(baseBean);
        }else {
            UploadImagesTask.uploadImages(list, new HttpCallBack() {
                @Override
                public void onSuccess(Object result) {
                    List<String> photoKeys = (List<String>) result;

                    BaseForumBean baseBeanWithKeys = addKeysToForumBean(photoKeys , baseBean);
                    postCreateForum(baseBeanWithKeys);
                }

                @Override
                public void onFail(String error) {
                    view.toast("上传出错，请重新上传");
                }
            });
        }
    }

    public BaseForumBean addKeysToForumBean(List<String> photoKeys ,BaseForumBean baseBean){
        if (photoKeys.size()>0)
            baseBean.setPhotoA(photoKeys.get(0));
        if (photoKeys.size()>1)
            baseBean.setPhotoB(photoKeys.get(1));
        if (photoKeys.size()>2)
            baseBean.setPhotoC(photoKeys.get(2));
        if (photoKeys.size()>3)
            baseBean.setPhotoD(photoKeys.get(3));
        if (photoKeys.size()>4)
            baseBean.setPhotoE(photoKeys.get(4));
        if (photoKeys.size()>5)
            baseBean.setPhotoF(photoKeys.get(5));
        if (photoKeys.size()>6)
            baseBean.setPhotoG(photoKeys.get(6));
        if (photoKeys.size()>7)
            baseBean.setPhotoH(photoKeys.get(7));
        if (photoKeys.size()>8)
            baseBean.setPhotoI(photoKeys.get(8));

        return baseBean;
    }
}
