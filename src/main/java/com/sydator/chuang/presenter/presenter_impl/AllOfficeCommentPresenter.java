/*
 * Loads paged comments for one comId, deletes a comment and posts a new one, reporting to a
 * View_All_Office_Comment. Requests run on an IO thread, call back on the main thread and are
 * added to the caller's CompositeSubscription. Only queryComment ends the view's loading state;
 * the delete and create calls report through toasts, deleteSuccess or toRefresh instead.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfCommentBean;
import com.sydator.chuang.presenter.view_interface.View_All_Office_Comment;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AllOfficeCommentPresenter {

    private View_All_Office_Comment view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public AllOfficeCommentPresenter(Context context, View_All_Office_Comment view, CompositeSubscription mCompositeSubscription) {
        this.view=view;
        this.mCompositeSubscription=mCompositeSubscription;
        this.context=context;
    }

    public void queryComment(int page, int pageSize, String comId, final boolean isRefresh){


        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class).queryComment(page, pageSize, comId)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseDataBean<DataBeanOfCommentBean>>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.finishLoading();
                Log.e("error",e.toString());
            }

            @Override
            public void onNext(BaseDataBean<DataBeanOfCommentBean> dataBeanOfCommentBeanBaseDataBean) {

                // Used only in the 11111 branch, where the view receives it together with
                // hasNextPage false.
                ArrayList<BaseCommentBean> beanList=new ArrayList<>();
                //接口请求成功
                if (dataBeanOfCommentBeanBaseDataBean.getResult()==10000){

                    // On 10000 the server's comment list and hasNextPage are passed to the view as
                    // they are.
                    if (isRefresh){
                        view.setRefreshResult(dataBeanOfCommentBeanBaseDataBean.getData().getSimple().getList(),dataBeanOfCommentBeanBaseDataBean.getData().getSimple().isHasNextPage());
                    }else {
                        view.setLoadMoreResult(dataBeanOfCommentBeanBaseDataBean.getData().getSimple().getList(),dataBeanOfCommentBeanBaseDataBean.getData().getSimple().isHasNextPage());
                    }
                }else if (dataBeanOfCommentBeanBaseDataBean.getResult()==11111){
                    if (isRefresh){
                        view.setRefreshResult(beanList,false);
                    }else {
                        view.setLoadMoreResult(beanList,false);
                    }
                }
            }
        }));
    }

    /**
     * Neither terminal callback calls finishLoading here. A network failure shows a delete-failed
     * toast, a 10000 reply calls deleteSuccess, and any other code shows the server's message.
     */
    public void deleteOfficeComment(int commentId){

        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class).deleteComment(commentId)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseDataBean>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.toast("删除失败");
                Log.e("error",e.toString());

            }

            @Override
            public void onNext(BaseDataBean baseDataBean) {

                if (baseDataBean.getResult()==10000){
                    view.deleteSuccess();
                }else {
                    view.toast(baseDataBean.getMsg());
                    Log.e("error",baseDataBean.getMsg());
                }

            }
        }));
    }

    public void commentOffice(String comId,String commentText){

        // The client makes the comment id: current millis times 100000, plus a random value from 0
        // to 100000 inclusive. For example, millis 1234 and random 42 give 123400042. The product
        // stays within long range while millis is below about 9.2e13.
        Random random = new Random();
        int name = random.nextInt(100001);
        long  commentId = ((long)System.currentTimeMillis()) * 100000 + name;

        BaseCommentBean bean = new BaseCommentBean();
        bean.setComId(comId);
        bean.setCommentId(commentId+"");
        // creatTime comes from a second clock read, so it can differ by a few milliseconds from
        // the millis inside commentId.
        bean.setCreatTime(System.currentTimeMillis()+"");
        // commentLike, exitType and commentType are sent as the fixed string "0"; the user id,
        // name and image come from SPUtils with empty-string defaults.
        bean.setCommentLike("0");
        bean.setUserId((String) SPUtils.get(context, "USER_ID",""));
        bean.setUserName((String) SPUtils.get(context,"USER_NAME",""));
        bean.setUserImg((String) SPUtils.get(context,"USER_IMAGE",""));
        bean.setCommentText(commentText);
        bean.setExitType("0");
        bean.setCommentType("0");

        // Gson serialises the bean, and the JSON is sent as the request body with a UTF-8 JSON
        // media type.
        Gson gson = new Gson();
        String comment = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), comment);
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class).createComment(body)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseDataBean>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error",e.toString());

            }

            @Override
            public void onNext(BaseDataBean baseDataBean) {
                // Only a 10000 reply triggers toRefresh, so the new comment shows up; errors and
                // other codes are only logged, and the view gets no message.
                if (baseDataBean.getResult()==10000){
                    view.toRefresh();

                }else {

                    Log.e("error",baseDataBean.getMsg());
                }

            }
        }));
    }


}
