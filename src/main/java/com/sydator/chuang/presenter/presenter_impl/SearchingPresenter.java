/*
 * Runs two searches for a search screen from one term: users by name and projects by keyword, each
 * reporting its list to View_Searching. Both requests run on the IO scheduler, deliver on the main
 * thread and are added to the caller's CompositeSubscription. They are independent, so when both
 * are called their results can arrive in either order.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ProjectService;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOf4ListProjectAndUser;
import com.sydator.chuang.data.bean.DataBeanOf4ListUserAndUser;
import com.sydator.chuang.presenter.view_interface.View_Searching;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SearchingPresenter {
    private View_Searching view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;


    public SearchingPresenter(Context context,View_Searching view, CompositeSubscription compositeSubscription) {
        this.view = view;
        mCompositeSubscription = compositeSubscription;
        this.context = context;
    }

    /**
     * Always requests page 1 with size 10 and has no paging, so only that first page reaches
     * setUserResult.
     */
    public void searchUser(String userName){
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .searchUsers(userName,1,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOf4ListUserAndUser>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged. The view keeps its previous results and
                        // shows no toast.
                        Log.e("message error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOf4ListUserAndUser> searchBaseBean) {
                        if (searchBaseBean.getResult() == 10000) {
                            view.setUserResult(searchBaseBean.getData().getSimple().getList());
                        } else {
                            view.toast(searchBaseBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * The argument, though named userName, is sent as the project search term.
     * ProjectService.searchProject takes page and size first, unlike searchUsers, which takes the
     * term first. As with users, only page 1 with size 10 is requested, and the list is read from
     * getData().getSimple().getList().
     */
    public void searchProject(String userName){
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ProjectService.class)
                .searchProject(1,10,userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOf4ListProjectAndUser>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the user search, failures are only logged, so the project
                        // results shown stay unchanged.
                        Log.e("message error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOf4ListProjectAndUser> searchBaseBean) {
                        if (searchBaseBean.getResult() == 10000) {
                            view.setProjectResult(searchBaseBean.getData().getSimple().getList());
                        } else {
                            view.toast(searchBaseBean.getMsg());
                        }
                    }
                }));
    }

}
