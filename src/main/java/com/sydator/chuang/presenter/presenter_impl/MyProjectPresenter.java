/*
 * Loads, deletes and shares a user's projects and fetches an advert, reporting each outcome to
 * View_MyProject. Every method builds its request from RetrofitHelper and runs it on the io
 * scheduler. Results are delivered on the Android main thread, and each subscription is added to
 * the CompositeSubscription the caller passed in. The list queries share one rule: result code
 * 10000 sends the response's list, 11111 sends an empty list, and any other code toasts the server
 * message. Delete and cooperate call toRefresh after a 10000 result, so the view reloads through
 * the list queries.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.AdvertService;
import com.sydator.chuang.data.RetrofitService.ProjectService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryProjectBean;
import com.sydator.chuang.presenter.view_interface.View_MyProject;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyProjectPresenter {
    private View_MyProject view;

    /**
     * Owned and shared by the caller; each request below is added to it, so unsubscribing it stops
     * any pending result from reaching the view.
     */
    private CompositeSubscription mCompositeSubscription;


    /**
     * Read only by getAdavert, to fetch the stored USER_ID through SPUtils.
     */
    private Context context;

    public MyProjectPresenter(Context context, View_MyProject view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;

        this.context = context;
    }

    /**
     * On a 10000 result the view gets getNewsResources() from the response. On 11111 it gets a
     * fresh empty list, so it still receives a result with no rows. Any other code only toasts the
     * server message and does not call setRefreshResult.
     */
    public void queryMyProjects(String userId) {
        // The call runs on the io scheduler and the Observer runs on the main thread, which is why
        // the callbacks below can touch the view directly.
        mCompositeSubscription.add(
                RetrofitHelper.getInstance().createReq(ProjectService.class).queryProjectsByUserID(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<QueryProjectBean>>() {
                            @Override
                            public void onCompleted() {
                                view.finishLoading();
                            }

                            // finishLoading runs on both terminal paths, so the loading state ends
                            // whether the request completes or fails; the error itself is only
                            // logged and never shown to the user.
                            @Override
                            public void onError(Throwable e) {
                                view.finishLoading();
                                Log.e("message error", e.toString());
                            }

                            @Override
                            public void onNext(BaseDataBean<QueryProjectBean> data) {

                                if (data.getResult() == 10000) {
                                    view.setRefreshResult(data.getData().getNewsResources());
                                } else if (data.getResult()==11111){
                                    ArrayList<QueryProjectBaseBean> dataList = new ArrayList<>();
                                    view.setRefreshResult(dataList);
                                }else {
                                    view.toast(data.getMsg());
                                }
                            }
                        }));
    }

    /**
     * Same flow and result-code handling as queryMyProjects, but the request goes to
     * queryProjectsByOtherUserID.
     */
    public void queryOtherProjects(String userId) {
        mCompositeSubscription.add(
                RetrofitHelper.getInstance().createReq(ProjectService.class).queryProjectsByOtherUserID(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<QueryProjectBean>>() {
                            @Override
                            public void onCompleted() {
                                view.finishLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.finishLoading();
                                Log.e("message error", e.toString());
                            }

                            @Override
                            public void onNext(BaseDataBean<QueryProjectBean> data) {
                                if (data.getResult() == 10000) {
                                    view.setRefreshResult(data.getData().getNewsResources());
                                }else if (data.getResult()==11111){
                                    ArrayList<QueryProjectBaseBean> dataList = new ArrayList<>();
                                    view.setRefreshResult(dataList);
                                }  else {
                                    view.toast(data.getMsg());
                                }
                            }
                        }));
    }

    /**
     * On 10000 this toasts a fixed message and then calls toRefresh, so the view asks for the list
     * again; other codes toast the server message and trigger no refresh.
     */
    public void deleteMyProjects(int projectID) {
        mCompositeSubscription.add(
                RetrofitHelper.getInstance().createReq(ProjectService.class).deleteProject(projectID)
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
                                Log.e("message error", e.toString());
                            }

                            @Override
                            public void onNext(BaseDataBean data) {

                                if (data.getResult() == 10000) {
                                    view.toast("项目已成功删除");
                                    view.toRefresh();
                                } else {
                                    view.toast(data.getMsg());
                                }
                            }
                        }));
    }

    /**
     * status and info are passed to projectCooperate unchanged. The confirmation text depends only
     * on the status argument, not on the response: exactly "0" gives one fixed message and any
     * other value gives the other. Both are followed by toRefresh.
     */
    public void cooperateProjects(int projectID, String status, String info) {
        mCompositeSubscription.add(
                RetrofitHelper.getInstance().createReq(ProjectService.class)
                        .projectCooperate(projectID, status, info)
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
                                Log.e("message error", e.toString());
                            }

                            @Override
                            public void onNext(BaseDataBean data) {

                                if (data.getResult() == 10000) {
                                    if(status.equals("0"))
                                        view.toast("项目合作已取消");
                                    else
                                        view.toast("项目合作已发起");
                                    view.toRefresh();
                                } else {
                                    view.toast(data.getMsg());
                                }
                            }
                        }));
    }

    /**
     * Sends the stored USER_ID, or an empty string when none is stored, with 0 as the second
     * argument. Only a 10000 response is forwarded, through the caller's observer.onNext. That
     * observer never gets onCompleted or onError from here; other codes go to view.toast, failures
     * are only logged, and finishLoading is not called.
     */
    public void getAdavert(Observer observer) {
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(AdvertService.class)
                .getAdvert((String) SPUtils.get(context, "USER_ID", ""), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean baseDataBean) {
                        // Logs the id of the delivering thread; after observeOn this is the main
                        // thread.
                        Log.e("post", "" + Thread.currentThread().getId());
                        if (baseDataBean.getResult() == 10000) {
                            observer.onNext(baseDataBean);
                        } else {
                            view.toast(baseDataBean.getMsg());
                        }
                    }
                }));
    }

}
