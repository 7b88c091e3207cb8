/*
 * Loads paged notification lists for the user cached at construction, and marks single messages as
 * read. The three query methods share the same response handling and differ only in endpoint:
 * queryNotifyByType with "2" or "3", or queryAllMyNotify. Each one converts the page with
 * BeanConvertUtil and passes it, together with hasNextPage, to the refresh or load-more callback.
 * finishLoading runs on completion and on error. All subscriptions go into the caller's
 * CompositeSubscription.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfNoticeAndUser;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.presenter.view_interface.View_Comment_Notice;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CommentNoticePresenter {

    private View_Comment_Notice view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;
    /**
     * Read from SPUtils in the constructor and used by every query. readMessage re-reads it, so
     * queries made after readMessage use the refreshed value.
     */
    private String myUserId;

    public CommentNoticePresenter(Context context, View_Comment_Notice view,
                                  CompositeSubscription compositeSubscription) {
        this.view = view;
        mCompositeSubscription = compositeSubscription;
        this.context = context;
        myUserId = (String) SPUtils.get(context,"USER_ID","");
    }

    /**
     * pageNum and pageSize go to the server unchanged. refresh only decides which view callback
     * receives the page.
     */
    public void queryOfficeCommentNotice(int pageNum, int pageSize, boolean refresh) {

        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .queryNotifyByType(pageNum,pageSize,"2",myUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfNoticeAndUser>>() {
                    @Override
                    public void onCompleted() {
                        // finishLoading is called from both onCompleted and onError, so the view's
                        // loading state ends whether the request completes or errors.
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        // String.valueOf turns a null exception message into "null", so a string
                        // is always logged.
                        Log.e("fresh",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfNoticeAndUser> dataBeanOfNoticeAndUserBaseDataBean) {

                        // A new list is built for each response. It stays empty in the 11111
                        // branch.
                        List<NoticeAndUserBean> list = new ArrayList<>();


                        if(dataBeanOfNoticeAndUserBaseDataBean.getResult() == 10000){

                            // The converted notices are copied into the list before the refresh
                            // flag picks the view callback.
                            list.addAll(BeanConvertUtil.converData2NoticeAndUser(dataBeanOfNoticeAndUserBaseDataBean));

                            if(refresh){
                                view.setRefreshResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }else{
                                view.setLoadMoreResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }

                        }else if(dataBeanOfNoticeAndUserBaseDataBean.getResult() == 11111){
                            // On 11111 an empty list is delivered along with hasNextPage, which
                            // still reads getData().getSimple(), so that response must carry data.
                            if(refresh){
                                view.setRefreshResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }else{
                                view.setLoadMoreResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }
                        }else{
                            // Other codes only show a toast. Neither list callback is called, and
                            // finishLoading still comes from onCompleted.
                            view.toast(dataBeanOfNoticeAndUserBaseDataBean.getMsg());
                        }

                    }
                }));
    }


    //全部评论
    public void queryAllNotice(int pageNum, int pageSize, boolean refresh) {

        // Takes no type argument but otherwise handles the response the same way as the type-based
        // queries.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .queryAllMyNotify(pageNum,pageSize,myUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfNoticeAndUser>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("fresh",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfNoticeAndUser> dataBeanOfNoticeAndUserBaseDataBean) {

                        List<NoticeAndUserBean> list = new ArrayList<>();


                        if(dataBeanOfNoticeAndUserBaseDataBean.getResult() == 10000){

                            list.addAll(BeanConvertUtil.converData2NoticeAndUser(dataBeanOfNoticeAndUserBaseDataBean));

                            if(refresh){
                                view.setRefreshResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }else{
                                view.setLoadMoreResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }

                        }else if(dataBeanOfNoticeAndUserBaseDataBean.getResult() == 11111){
                            if(refresh){
                                view.setRefreshResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }else{
                                view.setLoadMoreResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }
                        }else{
                            view.toast(dataBeanOfNoticeAndUserBaseDataBean.getMsg());
                        }

                    }
                }));
    }

    /**
     * Same handling as queryOfficeCommentNotice, but with type "3" instead of "2".
     */
    public void queryForumCommentNotice(int pageNum, int pageSize, boolean refresh) {


        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .queryNotifyByType(pageNum,pageSize,"3",myUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfNoticeAndUser>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("fresh",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfNoticeAndUser> dataBeanOfNoticeAndUserBaseDataBean) {

                        List<NoticeAndUserBean> list = new ArrayList<>();


                        if(dataBeanOfNoticeAndUserBaseDataBean.getResult() == 10000){

                            list.addAll(BeanConvertUtil.converData2NoticeAndUser(dataBeanOfNoticeAndUserBaseDataBean));

                            if(refresh){
                                view.setRefreshResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }else{
                                view.setLoadMoreResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }

                        }else if(dataBeanOfNoticeAndUserBaseDataBean.getResult() == 11111){
                            if(refresh){
                                view.setRefreshResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }else{
                                view.setLoadMoreResult(list,dataBeanOfNoticeAndUserBaseDataBean.getData().getSimple().isHasNextPage());
                            }
                        }else{
                            view.toast(dataBeanOfNoticeAndUserBaseDataBean.getMsg());
                        }

                    }
                }));
    }

    /**
     * Refreshes myUserId from SPUtils before the request, which also updates the id later queries
     * use.
     */
    public void readMessage(String messageId){
        myUserId = (String) SPUtils.get(context,"USER_ID","");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .readMessage(messageId,myUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("fresh",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean dataBeanOfNoticeAndUserBaseDataBean) {

                        List<NoticeAndUserBean> list = new ArrayList<>();


                        if(dataBeanOfNoticeAndUserBaseDataBean.getResult() == 10000){

                            // On 10000 the view is asked to refresh. On 11111 the server message
                            // is shown. Any other code produces no view call beyond finishLoading.
                            view.toRefresh();

                        }else if(dataBeanOfNoticeAndUserBaseDataBean.getResult() == 11111){
                            view.toast(dataBeanOfNoticeAndUserBaseDataBean.getMsg());
                        }

                    }
                }));
    }

}
