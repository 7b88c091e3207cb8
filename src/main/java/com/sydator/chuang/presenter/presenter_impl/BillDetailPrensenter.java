/*
 * Loads the signed-in user's pages of bills, one bill and one order from PayService, and hands the
 * results to the View_Bill_Detail view. Each method builds its request through RetrofitHelper,
 * runs it on the IO scheduler and delivers it on the Android main thread. Each subscription is
 * added to the shared CompositeSubscription. Responses are routed by result code: 10000 passes
 * data to the view, and other codes toast the server message, except that the bill list treats
 * 11111 as an empty page.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.PayService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BillDetailBaseBean;
import com.sydator.chuang.data.bean.DataBeanOf4ListBill;
import com.sydator.chuang.data.bean.DataBeanOfBillDetailBean;
import com.sydator.chuang.data.bean.DataBeanOfOrderBean;
import com.sydator.chuang.presenter.view_interface.View_Bill_Detail;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BillDetailPrensenter {
    private View_Bill_Detail view;
    private Context context;
    private CompositeSubscription mCompositeSubscription;

    /**
     * The presenter keeps the caller's CompositeSubscription here, and every request below is added
     * to it, so unsubscribing it drops all pending callbacks at once.
     */
    public BillDetailPrensenter(Context context, View_Bill_Detail view, CompositeSubscription compositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = compositeSubscription;
        this.context = context;
    }

    /**
     * Fetches one page of bills for the stored USER_ID, passing currentPage and pageSize to the
     * service unchanged. isRefresh only decides whether the view gets the list through
     * setRefreshResult or through setLoadMoreResult, together with the response's hasNextPage
     * flag.
     */
    public void queryMyBills(final int currentPage, final int pageSize, final boolean isRefresh) {
        // SPUtils falls back to an empty string when no USER_ID has been stored, and the request
        // is still sent with that value.
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(PayService.class)
                .queryBillListByUserId(currentPage, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOf4ListBill>>() {
                    // finishLoading is called from both onCompleted and onError, so the view's
                    // loading state ends however the stream finishes. onNext never calls it.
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
                    public void onNext(BaseDataBean<DataBeanOf4ListBill> bill) {
                        // The list starts empty, so the 11111 branch hands the view an empty list
                        // while still reading hasNextPage from the response.
                        List<BillDetailBaseBean> billList = new ArrayList<BillDetailBaseBean>();
                        if (bill.getResult() == 10000) {
                            // On 10000 the page's bills come from data.simple.list.
                            billList = bill.getData().getSimple().getList();
                            if (isRefresh) {
                                view.setRefreshResult(billList, bill.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(billList, bill.getData().getSimple().isHasNextPage());
                            }
                        } else if (bill.getResult() == 11111) {
                            // For 11111 the same refresh/load-more choice is made as for 10000,
                            // but with the empty list created above.
                            if (isRefresh) {
                                view.setRefreshResult(billList, bill.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(billList, bill.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            // For any other code neither setter runs, so the view's list is left
                            // as it was. onCompleted still ends the loading state.
                            view.toast(bill.getMsg());
                        }

                    }
                })
        );
    }

    /**
     * Loads a single bill. On 10000 the bill is passed to setBillDetail. Nothing here touches the
     * loading state, and a failed request is only logged, so the view is not told about it.
     */
    public void queryBillById(int billId) {
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(PayService.class)
                .queryBillById(billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfBillDetailBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfBillDetailBean> dataBeanOfBillDetailBean) {
                        if (dataBeanOfBillDetailBean.getResult() == 10000) {
                            view.setBillDetail(dataBeanOfBillDetailBean.getData().getAppDetailBill());
                        } else {
                            view.toast(dataBeanOfBillDetailBean.getMsg());
                        }

                    }
                })
        );
    }


    /**
     * Loads a single order by its Long id. On 10000 the order is passed to setOrderDetail, and any
     * other code toasts the server message. As in queryBillById, an error only reaches the log.
     */
    public void queryOrderDetailById(Long orderId) {
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(PayService.class)
                .queryOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfOrderBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfOrderBean> order) {
                        if (order.getResult() == 10000) {
                            view.setOrderDetail(order.getData().getAppOrder());
                        } else {
                            view.toast(order.getMsg());
                        }

                    }
                })
        );
    }
}
