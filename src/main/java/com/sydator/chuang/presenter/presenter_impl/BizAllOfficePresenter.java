/*
 * Lists offices paired with their owners' user details and passes them to a View_Biz_AllOffice
 * view in pages: all offices, offices in a city, in an area, or matching a keyword. It also posts
 * rank and collect actions. Every request uses the USER_ID stored by SPUtils, goes through
 * RetrofitHelper on the IO scheduler, comes back on the main thread and is added to the shared
 * CompositeSubscription. List responses are turned into UserAndOfficeBean entries by
 * convert2OfficeAndUserList. That method pairs the response's office list and user list by index,
 * and the result goes to setRefreshResult or setLoadMoreResult with a hasNextPage flag. The
 * save*Rank methods send one request per office, with the rank computed from the office's position
 * in the list.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.ClickPraiseAndCollectBean;
import com.sydator.chuang.data.bean.DataBeanOfOfficeAndUser;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.UserAndOfficeBean;
import com.sydator.chuang.presenter.view_interface.View_Biz_AllOffice;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BizAllOfficePresenter {
    private View_Biz_AllOffice view;
    private Context context;
    private CompositeSubscription mCompositeSubscription;

    public BizAllOfficePresenter(Context context, View_Biz_AllOffice view, CompositeSubscription compositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = compositeSubscription;
        this.context = context;
    }

    /**
     * Fetches one page of all offices. isRefresh picks setRefreshResult or setLoadMoreResult. On
     * 10000 the entries come from convert2OfficeAndUserList, and on 11111 an empty list is
     * delivered with the response's hasNextPage.
     */
    public void queryAllOffice(final int currentPage, final int pageSize, final boolean isRefresh) {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .queryAllOffices(currentPage, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfOfficeAndUser>>() {
                    @Override
                    public void onCompleted() {
                        // finishLoading runs on completion and on error, so the view's loading
                        // state ends either way.
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfOfficeAndUser> office) {
                        // Starts empty so the 11111 branch has a list to hand the view without
                        // reading any entries from the response.
                        List<UserAndOfficeBean> officeList = new ArrayList<UserAndOfficeBean>();
                        if (office.getResult() == 10000) {
                            officeList = convert2OfficeAndUserList(office.getData());
                            if (isRefresh) {
                                view.setRefreshResult(officeList, office.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(officeList, office.getData().getSimple().isHasNextPage());
                            }
                        } else if (office.getResult() == 11111) {
                            if (isRefresh) {
                                view.setRefreshResult(officeList, office.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(officeList, office.getData().getSimple().isHasNextPage());
                            }
                        } else {
                            // For any other code only the server message is shown and the list is
                            // not updated.
                            view.toast(office.getMsg());
                        }

                    }
                })
        );
    }

    /**
     * Same flow as queryAllOffice with a city filter. The difference is the 11111 branch, which
     * shows a fixed toast and reports hasNextPage as false instead of reading it from the
     * response.
     */
    public void queryOfficeByCity(final int currentPage, final int pageSize, String city, final boolean isRefresh) {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .queryOfficesByCity(currentPage, pageSize, city, userId)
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
                    public void onNext(BaseDataBean<DataBeanOfOfficeAndUser> office) {
                        // Logs the whole data object on every response before the result code is
                        // checked.
                        Log.i("tag", "DataBeanOfOfficeAndUser: "+office.getData());
                        List<UserAndOfficeBean> officeList = new ArrayList<UserAndOfficeBean>();
                        if (office.getResult() == 10000) {
                            officeList = convert2OfficeAndUserList(office.getData());
                            if (isRefresh) {
                                view.setRefreshResult(officeList, office.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(officeList, office.getData().getSimple().isHasNextPage());
                            }
                        } else if (office.getResult() == 11111) {
                            view.toast("当前位置没有内容，已为您推荐其他地区内容");
                            if (isRefresh) {
                                // The literal false is passed whatever the response says about
                                // further pages.
                                view.setRefreshResult(officeList, false);
                            } else {
                                view.setLoadMoreResult(officeList, false);
                            }
                        } else {
                            view.toast(office.getMsg());
                        }

                    }
                })
        );
    }

    /**
     * 模糊查询
     */
    public void queryByLikeNoForPage(String keyWord, String currentPage) {
        // Keyword search. Here currentPage is a String, no pageSize is sent, and every result goes
        // to setRefreshResult, whatever page was asked for.
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .queryByLikeNoForPage(keyWord, userId,currentPage)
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
                    public void onNext(BaseDataBean<DataBeanOfOfficeAndUser> office) {
                        Log.i("tag", "DataBeanOfOfficeAndUser: "+office.getData());
                        List<UserAndOfficeBean> officeList = new ArrayList<UserAndOfficeBean>();
                        if (office.getResult() == 10000) {
                            officeList = convert2OfficeAndUserList(office.getData());
                            view.setRefreshResult(officeList, office.getData().getSimple().isHasNextPage());
                        } else if (office.getResult() == 11111) {
                            view.toast("当前位置没有内容，已为您推荐其他地区内容");
                            // Like the city query, 11111 shows the fixed toast and an empty list
                            // with hasNextPage false.
                            view.setRefreshResult(officeList, false);
                        } else {
                            view.toast(office.getMsg());
                        }

                    }
                })
        );
    }

    /**
     * Same flow as queryOfficeByCity with an area filter, except that 11111 shows no toast. It
     * only hands over an empty list with hasNextPage false.
     */
    public void queryOfficeByArea(final int currentPage, final int pageSize, String area, final boolean isRefresh) {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .queryOfficesByArea(currentPage, pageSize, area, userId)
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
                    public void onNext(BaseDataBean<DataBeanOfOfficeAndUser> office) {
                        List<UserAndOfficeBean> officeList = new ArrayList<UserAndOfficeBean>();
                        if (office.getResult() == 10000) {
                            officeList = convert2OfficeAndUserList(office.getData());
                            if (isRefresh) {
                                view.setRefreshResult(officeList, office.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(officeList, office.getData().getSimple().isHasNextPage());
                            }
                        } else if (office.getResult() == 11111) {
                            if (isRefresh) {
                                view.setRefreshResult(officeList, false);
                            } else {
                                view.setLoadMoreResult(officeList, false);
                            }
                        } else {
                            view.toast(office.getMsg());
                        }

                    }
                })
        );
    }

    /**
     * Sends one rank request per office. Each office's rank is 30 minus its index, so the first
     * office gets 30, the third gets 28, and an office at index 31 would get -1.
     */
    public void saveCityOfficeRank(List<UserAndOfficeBean> officeList) {
        for (UserAndOfficeBean officeBean : officeList) {
            // indexOf returns the first position whose element equals this bean, so two equal
            // entries would both get the rank of the first one.
            int rank = 30 - officeList.indexOf(officeBean);
            // The office id is read from each entry's OfficeDetailBaseBean, and the rank is sent
            // as a decimal string.
            rankCityOffice(officeBean.getOfficeDetailBaseBean().getId(), "" + rank);
        }
    }

    /**
     * Posts a single city rank. The response body is ignored. Because every one of these requests
     * calls finishLoading when it ends, a list of n offices leads to n finishLoading calls.
     */
    private void rankCityOffice(int id, String rank) {
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .rankOfficeByCity(id, rank)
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
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean officeList) {
                    }
                })
        );
    }

    /**
     * Area version of saveCityOfficeRank, with the same 30-minus-index rank.
     */
    public void saveAreaOfficeRank(List<UserAndOfficeBean> officeList) {
        for (UserAndOfficeBean officeBean : officeList) {
            int rank = 30 - officeList.indexOf(officeBean);
            rankAreaOffice(officeBean.getOfficeDetailBaseBean().getId(), "" + rank);
        }
    }

    /**
     * Posts a single area rank. As with rankCityOffice, the body is ignored and finishLoading runs
     * once per request.
     */
    private void rankAreaOffice(int id, String rank) {
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(BizOfficeService.class)
                .rankOfficeByArea(id, rank)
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
                        Log.e("fresh", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean officeList) {
                    }
                })
        );
    }

    /**
     * The userId parameter becomes toUserId, while the bean's own userId is the stored USER_ID.
     * The id parameter is sent as commonId, and type is fixed to "4".
     */
    public void clickCollect(String id, String userId) {
        ClickPraiseAndCollectBean clickCollectBaseBean = new ClickPraiseAndCollectBean();
        clickCollectBaseBean.setCommonId(id);
        clickCollectBaseBean.setToUserId(userId);
        clickCollectBaseBean.setType("4");
        clickCollectBaseBean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        //convert to json
        String baseBean2Json = new Gson().toJson(clickCollectBaseBean);
        //通知后台改变收藏信息
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), baseBean2Json);
        // The bean goes to CommonService as a UTF-8 JSON body. This request does not touch the
        // loading state, and a network error is only logged.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .clickCollect(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean baseDataBean) {
                        if (baseDataBean.getResult() == 10000) {
                            // collectSuccess is called only for result 10000. Any other code shows
                            // the server message instead.
                            view.collectSuccess();
                        } else {
                            //收藏失败
                            view.toast(baseDataBean.getMsg());
                        }
                    }
                })
        );
    }



    /**
     * 将后台的两个list结果转成list<userandoffice>
     */
    private List<UserAndOfficeBean> convert2OfficeAndUserList(DataBeanOfOfficeAndUser officeAndUser) {
        // Returns an empty list when simple, its office list or its user list is null, so callers
        // get an empty page rather than a null.
        List<UserAndOfficeBean> userAndOfficeBeanList = new ArrayList<UserAndOfficeBean>();
        List<QueryUserDetailBaseBean> userDetailBaseBeen = new ArrayList<QueryUserDetailBaseBean>();
        List<OfficeDetailBaseBean> officeBeanList = new ArrayList<OfficeDetailBaseBean>();

        if(officeAndUser.getSimple()==null || officeAndUser.getSimple().getList()==null || officeAndUser.getSimple().getUserList() ==null){
            return userAndOfficeBeanList;
        }
        // Copies both response lists into new lists before pairing them.
        userDetailBaseBeen.addAll(officeAndUser.getSimple().getUserList());
        officeBeanList.addAll(officeAndUser.getSimple().getList());
        // Pairs the office and user at the same index, so the user list must have at least as many
        // entries as the office list, or get(i) throws IndexOutOfBoundsException. Users beyond the
        // office count are dropped. For example, 3 offices and 3 users give 3 pairs.
        for (int i = 0; i < officeBeanList.size(); i++) {
            UserAndOfficeBean userAndOfficeBean = new UserAndOfficeBean();
            userAndOfficeBean.setOfficeDetailBaseBean(officeBeanList.get(i));
            userAndOfficeBean.setUserDetailBaseBean(userDetailBaseBeen.get(i));
            userAndOfficeBeanList.add(userAndOfficeBean);
        }
        return userAndOfficeBeanList;
    }



}
