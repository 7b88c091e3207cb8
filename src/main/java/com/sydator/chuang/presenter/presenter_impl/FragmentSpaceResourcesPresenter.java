/*
 * Loads office lists, pushed UI resources and paged resource lists for one screen and hands each
 * result to the view. Each public method builds a Retrofit request, runs it on the io scheduler,
 * delivers it on the Android main thread and adds its subscription to the shared
 * CompositeSubscription, so unsubscribing that composite cancels any request still in flight.
 * Responses are split by result code: 10000 delivers the returned list, 11111 gets its own branch
 * (an empty list, or a fallback query), and any other code toasts the server message. The stored
 * user ID is read through SPUtils under "USER_ID" at call time, with an empty string if none is
 * stored.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.DataBeanOfOfficeAndUser;
import com.sydator.chuang.data.bean.DataBeanOfSimpleBean;
import com.sydator.chuang.data.bean.DataBeanof2ListReourceAndUser;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.UserAndOfficeBean;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space_Resource;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the space resources screen. It loads offices, UI resources and resource lists
 * through Retrofit and hands the results to the view on the main thread. Every request is added to
 * the CompositeSubscription passed to the constructor.
 */
public class FragmentSpaceResourcesPresenter {

    /**
     * Receives every result and toast; these calls run on the main thread because each request
     * uses observeOn(AndroidSchedulers.mainThread()).
     */
    private View_Fragment_Space_Resource view;

    /**
     * Owned by the caller, which decides when to unsubscribe it and so cancel every request
     * started here.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Used to read stored values through SPUtils.
     */
    private Context context;

    public FragmentSpaceResourcesPresenter(Context context,View_Fragment_Space_Resource view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    /**
     * Sends the fixed arguments 1 and 1 together with the stored user ID.
     */
    public void queryOffice() {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .queryAllOffices(1, 1, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfOfficeAndUser>>() {
                    // RxJava ends a stream with either onCompleted or onError and never both, so
                    // finishLoading appears in each to stop loading once per request.
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        // String.valueOf turns a null exception message into the text "null"
                        // before it is logged.
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfOfficeAndUser> resultBean) {
                        // On 10000 the whole office list is passed on. On 11111 the view gets an
                        // empty list rather than nothing. Any other code only toasts and leaves
                        // the view's office list as it was.
                        if (resultBean.getResult() == 10000) {
                            view.setRefreshOfficeResult(resultBean.getData().getSimple().getList());
                        } else if(resultBean.getResult() == 11111) {
                            List<OfficeDetailBaseBean> list = new ArrayList<>();
                            view.setRefreshOfficeResult(list);
                        } else {
                            view.toast(resultBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Same request shape as queryOffice, but filtered by the given city.
     */
    public void queryOfficeByCity(String city) {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .queryOfficesByCity(1, 1, city, userId)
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
                    public void onNext(BaseDataBean<DataBeanOfOfficeAndUser> resultBean) {
                        List<OfficeDetailBaseBean> list = new ArrayList<>();
                        // On 10000 only the first office of the returned list is kept, so the view
                        // gets a one-element list. The 11111 fallback starts a second, separately
                        // subscribed request, so finishLoading runs once more when that request
                        // ends.
                        if (resultBean.getResult() == 10000) {
                            list.add(resultBean.getData().getSimple().getList().get(0));
                            view.setRefreshOfficeResult(list);
                        } else if(resultBean.getResult() == 11111) {
                            // No office in this city: fall back to all offices
                            queryOffice();
                        } else {
                            view.toast(resultBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Fetches one page of pushed UI resources. Results reach the view only when fresh is true.
     * With fresh false, a 10000 or 11111 response is dropped without any view call, and only other
     * codes produce a toast.
     */
    public void queryUIResource(final int pageno, int rows, boolean fresh) {
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(ResourcesService.class)
                .queryUiByPush(pageno, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfSimpleBean<BaseUIresourceBean>>>() {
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
                    public void onNext(BaseDataBean<DataBeanOfSimpleBean<BaseUIresourceBean>> resultBean) {
                        // The list is passed on as returned. The 11111 branch below substitutes an
                        // empty list.
                        if (resultBean.getResult() == 10000) {
                            if (fresh) {
                                view.setRefreshUIResult(resultBean.getData().getSimple().getList());
                            }
                        } else if(resultBean.getResult() == 11111) {
                            List<BaseUIresourceBean> list = new ArrayList<>();
                            if (fresh) {
                                view.setRefreshUIResult(list);
                            }
                        } else {
                            view.toast(resultBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Pages through resources for the stored user. fresh selects setRefreshResourceResult,
     * otherwise setLoadMoreResourceResult, and either one also receives the response's hasNextPage
     * flag.
     */
    public void queryResource(final int pageno, int rows, boolean fresh) {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(ResourcesService.class)
                .queryNewResources(pageno, rows, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanof2ListReourceAndUser>>() {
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
                    public void onNext(BaseDataBean<DataBeanof2ListReourceAndUser> resultBean) {
                        // A new list is built for each response. On 10000 it holds the page. On
                        // 11111 it stays empty, but it is still delivered.
                        List<BaseResourceBean> list = new ArrayList<>();
                        if (resultBean.getResult() == 10000) {
                            list.addAll(resultBean.getData().getSimple().getList());
                            if (fresh) {
                                view.setRefreshResourceResult(list, resultBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResourceResult(list, resultBean.getData().getSimple().isHasNextPage());
                            }
                        } else if(resultBean.getResult() == 11111) {
                            // This branch still reads hasNextPage from getData().getSimple(), so
                            // even a response with no items is expected to carry data and simple.
                            if (fresh) {
                                view.setRefreshResourceResult(list,resultBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResourceResult(list, resultBean.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            view.toast(resultBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Pairs the office at index i with the user at index i. The response's user list is expected
     * to line up with its office list position by position. A null simple gives an empty result.
     */
    private List<UserAndOfficeBean> convert2OfficeAndUserList(DataBeanOfOfficeAndUser dataBean) {
        List<UserAndOfficeBean> list = new ArrayList<>();

        List<QueryUserDetailBaseBean> userList = new ArrayList<>();
        List<OfficeDetailBaseBean> officeList = new ArrayList<>();
        if (dataBean.getSimple() != null) {
            userList.addAll(dataBean.getSimple().getUserList());
            officeList.addAll(dataBean.getSimple().getList());
        }
        // The office count bounds the loop, and each index also reads userList.get(i).
        for (int i = 0;i<officeList.size();i++) {
            UserAndOfficeBean userAndOfficeBean = new UserAndOfficeBean();
            userAndOfficeBean.setOfficeDetailBaseBean(officeList.get(i));
            userAndOfficeBean.setUserDetailBaseBean(userList.get(i));
           list.add(userAndOfficeBean);
        }
        return list;
    }
}
