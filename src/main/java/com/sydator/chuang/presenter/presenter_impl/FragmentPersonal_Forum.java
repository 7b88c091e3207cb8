/*
 * Drives the list of the stored user's own forum posts and two actions on them. queryMyForums
 * fetches one page, turns it into UserAndForumBean items through convert2ForumAndUserList, and
 * routes them to the view according to isFresh. deleteForum asks the view to reload after a delete
 * answered with code 10000. praiseForum posts a JSON body and only logs problems. All three run
 * the call on the io scheduler and handle the answer on the main thread.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.RetrofitService.ForumService;
import com.sydator.chuang.data.bean.BaseBeanOfSimpleAndUser;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.ClickPraiseAndCollectBean;
import com.sydator.chuang.data.bean.UserAndForumBean;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Personal_Forum;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the current user's own forum posts: paged listing, praising and deleting. Every
 * request is added to the CompositeSubscription passed in by the caller.
 */
public class FragmentPersonal_Forum {

    private CompositeSubscription mCompositeSubscription;
    private View_Fragment_Personal_Forum view;
    private Context context;

    public FragmentPersonal_Forum(Context context, View_Fragment_Personal_Forum v, CompositeSubscription mCompositeSubscription) {
        this.view = v;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    /**
     * isFresh picks the view method in every branch that hands over a list: true goes to
     * setRefreshResult, false to setLoadMoreResult. pageNo, pageSize and order are passed to the
     * service unchanged, together with the id stored under USER_ID.
     */
    public void queryMyForums(int pageNo, int pageSize, String order, final boolean isFresh) {
        ForumService forumService = RetrofitHelper.getInstance().createReq(ForumService.class);
        Observable<BaseDataBean<BaseBeanOfSimpleAndUser>> observable = forumService.queryForumByUserID(pageNo, pageSize, order,
                (String)SPUtils.get(context, "USER_ID", ""));

        mCompositeSubscription.add(observable
                //指定subscribe()发生在IO线程，并不是执行这个call()的时候switch到io线程,而是从创建Observable的时候
                .subscribeOn(Schedulers.io())
                //到主线程去更新UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<BaseBeanOfSimpleAndUser>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //打印log并结束加载
                        Log.e("error", e.toString());
                        view.finishLoading();
                    }

                    @Override
                    public void onNext(BaseDataBean<BaseBeanOfSimpleAndUser> dataBean) {
                        // Code 10000 passes the converted items with the server's hasNextPage.
                        // Code 11111 passes an empty list with hasNextPage false. Any other code
                        // only toasts getMsg() and leaves the list alone.
                        if (dataBean.getResult() == 10000) {
                            List<UserAndForumBean> resultList = convert2ForumAndUserList(dataBean);
                            if (isFresh) {
                                view.setRefreshResult(resultList, dataBean.getData().getSimple().isHasNextPage());
                            } else {
                                view.setLoadMoreResult(resultList, dataBean.getData().getSimple().isHasNextPage());
                            }
                        } else if (dataBean.getResult() == 11111) {
                            ArrayList<UserAndForumBean> list = new ArrayList<>();
                            if (isFresh) {
                                view.setRefreshResult(list, false);
                            } else {
                                view.setLoadMoreResult(list, false);
                            }
                        } else {
                            view.toast(dataBean.getMsg());
                        }
                    }
                })
        );
    }

    //朋友圈点赞
    public void praiseForum(String toUserId, String forumId) {
        // The request bean carries the forum id as commonId, toUserId as given, the fixed type "5"
        // and the id stored under USER_ID as userId.
        ClickPraiseAndCollectBean bean = new ClickPraiseAndCollectBean();
        bean.setCommonId(forumId);
        bean.setToUserId(toUserId);
        bean.setType("5");
        bean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        //创建Gson对象
        Gson gson = new Gson();
        //将Java对象转换成对应的JSON格式
        String jsonStr = gson.toJson(bean);
        // The Gson text is sent as the request body with the application/json, UTF-8 media type
        // instead of as separate parameters.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        //需要提交的 json 数据
        RequestBody body = RequestBody.create(JSON, jsonStr);
        CommonService collectService = RetrofitHelper.getInstance().createReq(CommonService.class);
        Observable<BaseDataBean> observable = collectService.clickPraise(body);

        mCompositeSubscription.add(observable
                //指定subscribe()发生在IO线程，并不是执行这个call()的时候switch到io线程,而是从创建Observable的时候
                .subscribeOn(Schedulers.io())
                //到主线程去更新UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    // The view is never called from this observer: there is no finishLoading and
                    // no toast. A failure or a code other than 10000 only reaches the log.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        //仅打印log
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean dataBean) {
                        if (dataBean.getResult() != 10000) {
                            Log.e("error", dataBean.getMsg());
                        }
                    }
                })
        );
    }

    //删除自己的帖子
    public void deleteForum(Integer forumId) {
        ForumService forumService = RetrofitHelper.getInstance().createReq(ForumService.class);
        Observable<BaseDataBean> observable = forumService.deleteForum(forumId);

        mCompositeSubscription.add(observable
                //指定subscribe()发生在IO线程，并不是执行这个call()的时候switch到io线程,而是从创建Observable的时候
                .subscribeOn(Schedulers.io())
                //到主线程去更新UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        // finishLoading is called from onCompleted. onError logs the exception
                        // without calling the view.
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean dataBean) {
                        // On code 10000 the view shows a confirmation toast and is asked to reload
                        // through toRefresh. Otherwise the server message is both toasted and
                        // logged.
                        if (dataBean.getResult() == 10000) {
                            view.toast("已成功删除");
                            view.toRefresh();
                        } else {
                            view.toast(dataBean.getMsg());
                            Log.e("error", dataBean.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Pairs every post on the page with the single user of the response. For a page of 3 posts it
     * returns 3 items, each holding its post and the value of getUser(). An empty page returns an
     * empty list. Each element is cast to BaseForumBean, so an element of another type throws
     * ClassCastException.
     */
    public List<UserAndForumBean> convert2ForumAndUserList(BaseDataBean<BaseBeanOfSimpleAndUser> dataBean) {
        List<UserAndForumBean> list = new ArrayList<>();
        for (int i = 0; i < dataBean.getData().getSimple().getList().size(); i++) {
            UserAndForumBean item = new UserAndForumBean();
            item.setForumBean((BaseForumBean) dataBean.getData().getSimple().getList().get(i));
            item.setUserBean(dataBean.getData().getUser());
            list.add(item);
        }
        return list;
    }

}
