/*
 * Pages through two lists for the stored user and feeds them to View_Office_CollectAndPraise: type
 * "1" notifications from CommonService and collected offices from BizOfficeService. Both methods
 * read USER_ID from SPUtils at call time and run the request on the io scheduler. Each delivers on
 * the main thread and adds its subscription to the caller's CompositeSubscription. The isRefresh
 * flag sends each page either to a refresh setter or to a load-more setter, along with the
 * server's hasNextPage. Result 10000 passes items, 11111 passes an empty list, and any other code
 * toasts the message; finishLoading runs on completion and on error.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfNoticeAndUser;
import com.sydator.chuang.data.bean.DataBeanOfOfficeAndUser;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Office_CollectAndPraise;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OfficeCollectAndPraisePresenter {
    private View_Office_CollectAndPraise view;

    private CompositeSubscription mCompositeSubscription;


    /**
     * Used only to read USER_ID from SPUtils when a query starts.
     */
    private Context context;

    public OfficeCollectAndPraisePresenter(Context context, View_Office_CollectAndPraise view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;

    }

    /**
     * Requests page pageIndex of size pageSize with type "1". A missing USER_ID is sent as an
     * empty string. isRefresh true routes the page to setPraiseRefresh, false to
     * setPraiseLoadMore.
     */
    public void queryOfficeByPraise(int pageIndex, int pageSize, boolean isRefresh) {
        String userID = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .queryNotifyByType(pageIndex, pageSize, "1", userID)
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
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }


                    @Override
                    public void onNext(BaseDataBean<DataBeanOfNoticeAndUser> baseDataBean) {

                        // Starts empty so the 11111 branch can hand the view an empty page while
                        // still reporting hasNextPage from the response.
                        List<NoticeAndUserBean> dataList = new ArrayList<>();

                        if (baseDataBean.getResult() == 10000) {
                            // Items pass through BeanConvertUtil.converData2NoticeAndUser, which
                            // turns the response into NoticeAndUserBean objects before they reach
                            // the view.
                            dataList.addAll(BeanConvertUtil.converData2NoticeAndUser(baseDataBean));
                            if (isRefresh) {
                                view.setPraiseRefresh(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setPraiseLoadMore(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            }
                        } else if (baseDataBean.getResult() == 11111) {
                            // Even with no items, this branch reads getData().getSimple() for
                            // hasNextPage, so it depends on the response carrying that object.
                            if (isRefresh) {
                                view.setPraiseRefresh(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setPraiseLoadMore(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            view.toast(baseDataBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Same paging flow for collected offices via queryCollectOffice, with no type argument.
     * isRefresh chooses setCollectRefresh or setCollectLoadMore.
     */
    public void queryOfficeByCollect(int pageIndex, int pageSize, boolean isRefresh) {
        String userID = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .queryCollectOffice(pageIndex, pageSize, userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfOfficeAndUser>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfOfficeAndUser> baseDataBean) {

                        List<OfficeDetailBaseBean> dataList = new ArrayList<>();
                        if (baseDataBean.getResult() == 10000) {
                            // Unlike the praise query, this hands the response's own list to the
                            // view without copying or converting it, replacing the empty list
                            // created above.
                            dataList = baseDataBean.getData().getSimple().getList();
                            if (isRefresh) {
                                view.setCollectRefresh(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setCollectLoadMore(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            }
                        } else if (baseDataBean.getResult() == 11111) {
                            // The 11111 path still sends the empty list created above, together
                            // with the response's hasNextPage.
                            if (isRefresh) {
                                view.setCollectRefresh(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setCollectLoadMore(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            view.toast(baseDataBean.getMsg());
                        }
                    }
                }));
    }

}
