/*
 * Loads the current user's praised or collected projects page by page and hands each page to a
 * View_Project_CollectAndPraise screen. Each query builds a request through RetrofitHelper, runs
 * it on the IO scheduler, delivers on the Android main thread, and adds its subscription to a
 * CompositeSubscription the caller owns, so unsubscribing that composite cancels pending requests.
 * The user id is read from SPUtils under "USER_ID" at call time. convertPraiseData2BaseProject is
 * a separate step the screen can apply to a returned page to get project beans carrying praise
 * time and user fields.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ProjectService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.OnlySimpleBean;
import com.sydator.chuang.data.bean.PraiseAndCollectBaseBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.SimpleBeanOfPraiseCollectList;
import com.sydator.chuang.presenter.view_interface.View_Project_CollectAndPraise;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProjectCollectAndPraisePresenter {

    private View_Project_CollectAndPraise view;
    private CompositeSubscription mCompositeSubscription;

    private Context context;


    public ProjectCollectAndPraisePresenter(Context context,View_Project_CollectAndPraise view, CompositeSubscription compositeSubscription) {
        this.view = view;
        mCompositeSubscription = compositeSubscription;
        this.context=context;
    }

    /**
     * IsRefresh picks whether the page replaces the list through setPraiseRefresh or extends it
     * through setPraiseLoadMore. The page's own hasNextPage flag is passed along so the screen can
     * stop paging. The user id falls back to an empty string when none is stored.
     */
    public void queryProjectByPraise(int pageNum,int pageSize,final boolean IsRefresh){
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ProjectService.class)
                .queryProjectByPraise(pageNum,pageSize,(String)SPUtils.get(context,"USER_ID",""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<OnlySimpleBean<SimpleBeanOfPraiseCollectList>>>() {
                    @Override
                    public void onCompleted() {
                        // Runs only on normal completion. The error path below logs and also
                        // calls finishLoading when the request fails.
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error", e.toString());
                        view.finishLoading();
                    }

                    @Override
                    public void onNext(BaseDataBean<OnlySimpleBean<SimpleBeanOfPraiseCollectList>> o) {
                        // Result 10000 delivers data, 11111 is dropped with no message, and any
                        // other code shows the server's msg as a toast. For example, result 20001
                        // toasts msg and leaves the list as it was.
                        if (o.getResult()==10000){
                            if (IsRefresh)view.setPraiseRefresh(o.getData().getSimple(),o.getData().getSimple().isHasNextPage());
                            else view.setPraiseLoadMore(o.getData().getSimple(),o.getData().getSimple().isHasNextPage());
                        }else if (o.getResult()!=11111)view.toast(o.getMsg());
                    }
                }));
    }

    /**
     * Same flow as queryProjectByPraise against the collect endpoint, reporting through
     * setCollectRefresh or setCollectLoadMore. finishLoading runs on completion and on error
     * alike.
     */
    public void queryProjectByCollect(int pageNum,int pageSize,final boolean IsRefresh){
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ProjectService.class)
                .queryProjectByCollect(pageNum,pageSize,(String)SPUtils.get(context,"USER_ID",""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<OnlySimpleBean<SimpleBeanOfPraiseCollectList>>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error", e.toString());
                        view.finishLoading();
                    }

                    @Override
                    public void onNext(BaseDataBean<OnlySimpleBean<SimpleBeanOfPraiseCollectList>> o) {
                        if (o.getResult()==10000){
                            if (IsRefresh)view.setCollectRefresh(o.getData().getSimple(),o.getData().getSimple().isHasNextPage());
                            else view.setCollectLoadMore(o.getData().getSimple(),o.getData().getSimple().isHasNextPage());
                        }else if (o.getResult()!=11111)view.toast(o.getMsg());
                    }
                }));
    }

    /**
     * Matches each praise record to a project where commonId equals newsId and returns the matches
     * in praise-record order, changing the project beans in place. userList is read at the same
     * index as list, so the two must be parallel, and userList must be at least as long as the
     * matched index. Example: comPraiseList ids [B, A] against list [A, B] returns [B, A], with B
     * filled from userList[1] and A from userList[0].
     */
    public List<QueryProjectBaseBean> convertPraiseData2BaseProject(SimpleBeanOfPraiseCollectList list){
        List<QueryProjectBaseBean> list1=new ArrayList<>();
        List<QueryProjectBaseBean> baseList=list.getList();
        List<QueryUserDetailBaseBean> baseUserList=list.getUserList();
        // A record with no matching newsId adds nothing. A commonId that appears twice adds the
        // same bean twice, and the second pass overwrites its createTime.
        for (PraiseAndCollectBaseBean baseBean:list.getComPraiseList()){
            String newsId=baseBean.getCommonId();
            for (int i = 0; i < baseList.size(); i++) {
                QueryProjectBaseBean bean=baseList.get(i);
                QueryUserDetailBaseBean userBean=baseUserList.get(i);
                if (bean.getNewsId().equals(newsId)){
                    bean.setCreateTime(baseBean.getCreateTime());
                    bean.setPhotoA(userBean.getHeadImg());
                    bean.setTextA(userBean.getUserName());
                    bean.setTextB(userBean.getUserId());
                    list1.add(bean);
                    // Stops at the first project with that newsId, so a newsId repeated in list
                    // only ever matches its earlier entry.
                    break;
                }
            }
        }
        return list1;
    }
}
