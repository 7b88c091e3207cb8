/*
 * Presenter for the discover screen. It builds Retrofit requests, runs each on the IO scheduler,
 * delivers results on the Android main thread and reports them to View_Fragment_Discover. Every
 * subscription is added to the CompositeSubscription passed in by the caller, so unsubscribing
 * that composite cancels pending requests. Both paged queries share queryProjects, which routes a
 * page to the view's refresh or load-more callback. The two save-rank methods send one request per
 * list item through rank.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.AdvertService;
import com.sydator.chuang.data.RetrofitService.ProjectService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfSimpleBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Discover;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 发现页：广告 banner，按阶段（新鲜/创意/已上线/成熟）分页查询项目，管理端保存项目排序
 */
public class FragmentDiscoverPresenter {

    private View_Fragment_Discover view;
    /**
     * Owned by the caller; this class only adds subscriptions to it and never clears it.
     */
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public FragmentDiscoverPresenter(Context context, View_Fragment_Discover view, CompositeSubscription mCompositeSubscription) {
        this.context = context;
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
    }

    /**
     * Only context is set here; the methods that report to the view need the three-argument
     * constructor.
     */
    public FragmentDiscoverPresenter(Context context) {
        this.context = context;
    }

    /**
     * 广告 banner：10000 时把整个返回交给 observer（data 为 MyBannerBean 数组），其他结果只 toast
     */
    public void getAdvert(final Observer observer) {
        // getBanner is called with 0. The caller's observer receives onCompleted and onError, but
        // it receives onNext only for result 10000.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(AdvertService.class)
                .getBanner(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        observer.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                        observer.onError(e);
                    }

                    @Override
                    public void onNext(BaseDataBean baseDataBean) {
                        if (baseDataBean.getResult() == 10000) {
                            observer.onNext(baseDataBean);
                        } else {
                            // For any other code the observer gets no onNext but still gets
                            // onCompleted, so it must cope with a completion that carries no data.
                            view.toast(baseDataBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * 新鲜项目（分页）
     */
    public void queryRefreshProject(int pageNo, int pageSize, boolean isRefresh) {
        // USER_ID is read from storage on every call with "" as the default, so with no stored id
        // an empty user id is sent.
        queryProjects(RetrofitHelper.getInstance().createReq(ProjectService.class)
                .queryFreshProject(pageNo, pageSize, (String) SPUtils.get(context, "USER_ID", "")), isRefresh);
    }

    /**
     * 按项目进程查询（"创意"/"已上线"/"成熟"，分页）
     */
    public void queryNewsByProgress(int pageNo, int pageSize, boolean isRefresh, String progress) {
        // Unlike the fresh query, this one sends no user id.
        queryProjects(RetrofitHelper.getInstance().createReq(ProjectService.class)
                .queryNewsByProgress(pageNo, pageSize, progress), isRefresh);
    }

    /**
     * 10000 gives the page to the view; 11111 gives an empty list with no next page; any other
     * code shows the server message.
     */
    private void queryProjects(Observable<BaseDataBean<DataBeanOfSimpleBean<QueryProjectBaseBean>>> request,
                               final boolean isRefresh) {
        mCompositeSubscription.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfSimpleBean<QueryProjectBaseBean>>>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both end the loading state. Errors are only logged,
                        // so the user sees no message.
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("fresh", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfSimpleBean<QueryProjectBaseBean>> projects) {
                        //接口请求成功
                        if (projects.getResult() == 10000) {
                            // isRefresh chooses the view callback: setRefreshResult for a first
                            // page, setLoadMoreResult for a later one.
                            if (isRefresh) {
                                view.setRefreshResult(projects.getData().getSimple().getList(),
                                        projects.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(projects.getData().getSimple().getList(),
                                        projects.getData().getSimple().isHasNextPage());
                            }
                        } else if (projects.getResult() == 11111) {
                            // 11111 is handled as no data: a new empty list is passed with
                            // hasNextPage false, so the view is told there is nothing more to
                            // load.
                            List<QueryProjectBaseBean> list = new ArrayList<>();
                            if (isRefresh) {
                                view.setRefreshResult(list, false);
                            } else {
                                view.setLoadMoreResult(list, false);
                            }
                        } else {
                            view.toast(projects.getMsg());
                        }
                    }
                }));
    }

    /**
     * 保存创意/已上线/成熟项目的排序：第一个为 50，之后依次减一
     */
    public void saveProgresRank(List<QueryProjectBaseBean> list) {
        for (QueryProjectBaseBean bean : list) {
            // indexOf finds the first equal element, so three distinct items get ranks 50, 49 and
            // 48. An item equal to an earlier one gets that earlier rank, and the 52nd item gets
            // 50 - 51 = -1.
            int rank = 50 - list.indexOf(bean);
            // Each item gets its own independently subscribed request, so the server can receive
            // them in any order and one failure does not stop the others.
            rank(RetrofitHelper.getInstance().createReq(ProjectService.class).rankProjectByProgress(bean.getId(), "" + rank));
        }
    }

    /**
     * 保存新鲜项目的排序：第一个为 50，之后依次减一
     */
    public void saveFreshProjectRank(List<QueryProjectBaseBean> list) {
        for (QueryProjectBaseBean bean : list) {
            int rank = 50 - list.indexOf(bean);
            // Uses the same ranking as saveProgresRank, sent to the fresh-project ranking call.
            rank(RetrofitHelper.getInstance().createReq(ProjectService.class).rankProjectByFresh(bean.getId(), "" + rank));
        }
    }

    /**
     * The response is only logged.
     */
    private void rank(Observable<BaseDataBean> request) {
        mCompositeSubscription.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        // Each rank request ends the view's loading state on completion or error,
                        // so saving N items calls finishLoading N times.
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("fresh", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean baseDataBean) {
                        Log.e("fresh", baseDataBean.getMsg());
                    }
                }));
    }
}
