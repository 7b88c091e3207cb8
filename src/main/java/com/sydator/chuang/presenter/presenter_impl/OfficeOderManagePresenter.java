/*
 * Feeds View_Office_Order_manage from three requests for the USER_ID stored in SPUtils: a paged
 * CommonService office-order query with type "20", a paged PayService order list, and a
 * purse-money lookup. Each runs on the io scheduler and delivers on the main thread. Each is also
 * added to the caller's CompositeSubscription and calls finishLoading on completion and on error.
 * The two paged queries use isRefresh to choose between a refresh setter and a load-more setter,
 * passing the server's hasNextPage.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.RetrofitService.PayService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.DataBeanOf4ListOrder;
import com.sydator.chuang.data.bean.DataBeanOfNoticeAndUser;
import com.sydator.chuang.data.bean.DataBeanOfPurseBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Office_Order_manage;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OfficeOderManagePresenter {
    private View_Office_Order_manage view;

    private CompositeSubscription mCompositeSubscription;


    /**
     * Used only to read USER_ID from SPUtils.
     */
    private Context context;

    public OfficeOderManagePresenter(Context context, View_Office_Order_manage view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;

    }


    /**
     * On 10000 the page's items are copied into a fresh list before reaching setRefreshResult or
     * setLoadMoreResult. On 11111 the empty list is sent with the response's hasNextPage, and
     * other codes toast the server message.
     */
    public void queryOfficeOrder(int pageIndex, int pageSize, boolean isRefresh) {
        String userID = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .queryOfficeOrder(pageIndex, pageSize, "20", userID)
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

                        List<BaseNoticeBean> dataList = new ArrayList<>();

                        if (baseDataBean.getResult() == 10000) {
                            dataList.addAll(baseDataBean.getData().getSimple().getList());
                            if (isRefresh) {
                                view.setRefreshResult(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            }
                        } else if (baseDataBean.getResult() == 11111) {
                            if (isRefresh) {
                                view.setRefreshResult(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            view.toast(baseDataBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Pages the stored user's orders from PayService.queryOrderListByUserId, with the same
     * refresh/load-more split as queryOfficeOrder.
     */
    public void queryOrderList(int pageIndex, int pageSize, boolean isRefresh) {
        String userID = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(PayService.class)
                .queryOrderListByUserId(pageIndex, pageSize, userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOf4ListOrder>>() {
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
                    public void onNext(BaseDataBean<DataBeanOf4ListOrder> baseDataBean) {

                        List<OrderBaseBean> dataList = new ArrayList<>();
                        // The null-data check comes before the result-code checks. A response
                        // without data always goes to setOrderRefresh with an empty list and
                        // hasNextPage false, whatever isRefresh is.
                        if (baseDataBean.getData() == null) {
                            view.setOrderRefresh(dataList, false);
                        } else if (baseDataBean.getResult() == 10000) {
                            // Items are copied into the local list, so the view never holds the
                            // response's own list object.
                            dataList.addAll(baseDataBean.getData().getSimple().getList());
                            if (isRefresh) {
                                view.setOrderRefresh(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setOrderLoadMore(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            }
                        } else if (baseDataBean.getResult() == 11111) {
                            if (isRefresh) {
                                view.setOrderRefresh(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setOrderLoadMore(dataList, baseDataBean.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            view.toast(baseDataBean.getMsg());
                        }
                    }
                }));
    }


    /**
     * Reads the stored user's purse balance. A 10000 result passes getAppPurse().getPurseMoney()
     * to setMoney. Any other code shows a fixed message instead of the server's msg, unlike the
     * list queries.
     */
    public void queryPurseMoney() {
        String userID = (String) SPUtils.get(context, "USER_ID", "");

        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(PayService.class)
                .queryPurseMoney(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfPurseBean>>() {
                    @Override
                    public void onCompleted() {
                        // finishLoading also runs here, so a balance request ends the same loading
                        // state that the list queries use.
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }


                    @Override
                    public void onNext(BaseDataBean<DataBeanOfPurseBean> baseDataBean) {

                        if (baseDataBean.getResult() == 10000) {
                            view.setMoney(baseDataBean.getData().getAppPurse().getPurseMoney());
                        } else {
                            view.toast("请求错误");
                        }
                    }
                }));
    }


}
