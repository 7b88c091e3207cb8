/*
 * Drives the forum screen: each public method builds a Retrofit request, runs it on the io
 * scheduler, delivers the result on the Android main thread and adds the subscription to the
 * CompositeSubscription supplied by the owner, which is where pending calls get cancelled. A
 * response with result 10000 takes the success path and 11111 is handled as an empty page, while
 * other codes mostly end in a toast of the server message. List queries pair each forum post with
 * its author through convert2ForumAndUserList and hand the page to the view as a refresh or a
 * load-more, depending on isRefresh. The static SELECT records which feed was last requested and
 * is shared by all instances.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.RetrofitService.ForumService;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.ClickPraiseAndCollectBean;
import com.sydator.chuang.data.bean.DataBeanOf2ListForumAndUser;
import com.sydator.chuang.data.bean.DataBeanOfCommentBean;
import com.sydator.chuang.data.bean.DataBeanOfUserAndForum;
import com.sydator.chuang.data.bean.PhoneBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.UserAndForumBean;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Forum;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the forum screen. Requests are tracked in the CompositeSubscription passed in by
 * the caller.
 */
public class FragmentForumPresenter {
    /**
     * Receives every result; all calls on it happen on the main thread because each chain uses
     * observeOn(AndroidSchedulers.mainThread()).
     */
    private View_Fragment_Forum view;
    /**
     * Owned by the caller; this class only adds subscriptions to it and never removes or clears
     * them.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Only used to read stored values such as USER_ID, USER_NAME and USER_IMAGE through SPUtils.
     */
    private Context context;

    /**
     * Static, so it outlives any one presenter and is shared between instances; the query methods
     * write it before the request is sent, not when the response arrives.
     */
    public static int SELECT;//1.查看关注的论坛 2.查看所有动态

    public FragmentForumPresenter(Context context, View_Fragment_Forum view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    /**
     * Loads one page of the all-posts feed, sending condition and the stored USER_ID unchanged. On
     * success the forum list and the user list are zipped by index; on 11111 an empty list is
     * passed so that a refresh clears the view. isRefresh decides between setRefreshResult and
     * setLoadMoreResult.
     */
    public void queryForumsByOrder(int pageSize, int pageNum, String condition, final boolean isRefresh){
        // Marks the all-posts feed as current even if this request later fails.
        SELECT = 2;
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(ForumService.class).queryForumByOrder(pageSize,
                pageNum, condition, (String) SPUtils.get(context, "USER_ID", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOf2ListForumAndUser>>() {

                    // RxJava 1 ends a stream with either onCompleted or onError, not both, so
                    // finishLoading runs once per request whatever the outcome.
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("error",e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOf2ListForumAndUser> listBaseDataBean) {
                        // Success path: getSimple() holds the page, and its getList() and
                        // getUserList() must line up by index for the pairing.
                        if (listBaseDataBean.getResult() ==10000) {
                            List<UserAndForumBean> temp = convert2ForumAndUserList(listBaseDataBean.getData().getSimple().getList(),
                                    listBaseDataBean.getData().getSimple().getUserList());
                            if(isRefresh)
                                view.setRefreshResult(temp,listBaseDataBean.getData().getSimple().isHasNextPage());
                            else
                                view.setLoadMoreResult(temp,listBaseDataBean.getData().getSimple().isHasNextPage());
                        } else if(listBaseDataBean.getResult() == 11111) { // 暂无数据
                            // This branch still reads isHasNextPage from the response, so the page
                            // wrapper must be present even when there is no data.
                            ArrayList<UserAndForumBean> temp = new ArrayList<>();
                            if(isRefresh)
                                view.setRefreshResult(temp,listBaseDataBean.getData().getSimple().isHasNextPage());
                            else
                                view.setLoadMoreResult(temp,listBaseDataBean.getData().getSimple().isHasNextPage());
                        } else {
                            // Any other result code leaves the list as it is and only shows the
                            // server message.
                            view.toast(listBaseDataBean.getMsg());
                        }
                    }
                })
        );

    }

    /**
     * Loads one page of posts from followed users. The observer uses the raw BaseDataBean type, so
     * onNext turns the whole response back into JSON and maps it onto DataBeanOf2ListForumAndUser,
     * whose getData() is read directly without getSimple(). Codes 10000 and 11111 follow identical
     * paths.
     */
    public void queryFollowForumsByOrder(int pageSize, int pageNum, final boolean isRefresh) {
        SELECT = 1;
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(ForumService.class).queryFollowForumByOrder(pageSize
                , pageNum, userId)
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
                        Log.e("error",e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean listBaseDataBean) {
                        // Round trip through JSON: the untyped response is serialized and parsed
                        // into a tree so that Gson can map it onto the concrete bean class.
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = parser.parse(gson.toJson(listBaseDataBean)).getAsJsonObject();
                        // Empty list shared by both branches for the case where the server sends
                        // neither list.
                        List<UserAndForumBean> temp = new ArrayList<>();

                        if (listBaseDataBean.getResult() ==10000) {
                            DataBeanOf2ListForumAndUser databean = gson.fromJson(jsonObject, DataBeanOf2ListForumAndUser.class);


                            // When both lists are null, an empty result is sent: a refresh clears
                            // the list, and a load-more adds nothing.
                            if(databean.getData().getList()==null&&databean.getData().getUserList()==null){
                               if (isRefresh)
                                   view.setRefreshResult(temp,databean.getData().isHasNextPage());
                               else
                                   view.setLoadMoreResult(temp,databean.getData().isHasNextPage());
                            }else {
                                // Reached when at least one list is non-null; the conversion
                                // iterates over getList(), so that list must be present here and
                                // getUserList() must be at least as long.
                                List<UserAndForumBean> temps = convert2ForumAndUserList(databean.getData().getList(),
                                        databean.getData().getUserList());
                                        if (isRefresh)
                                            view.setRefreshResult(temps, databean.getData().isHasNextPage());
                                         else
                                            view.setLoadMoreResult(temps, databean.getData().isHasNextPage());
                                    }
                        } else if(listBaseDataBean.getResult() == 11111) { // 暂无数据
                            // For 11111 the body is still inspected rather than assumed empty, and
                            // any lists it carries are shown.
                            DataBeanOf2ListForumAndUser databean= gson.fromJson(jsonObject, DataBeanOf2ListForumAndUser.class);
                            if(databean.getData().getList()==null&&databean.getData().getUserList()==null){
                                if (isRefresh)
                                    view.setRefreshResult(temp,databean.getData().isHasNextPage());
                                else
                                    view.setLoadMoreResult(temp,databean.getData().isHasNextPage());
                            }else {
                                List<UserAndForumBean> temps = convert2ForumAndUserList(databean.getData().getList(),
                                        databean.getData().getUserList());
                                if (isRefresh)
                                    view.setRefreshResult(temps, databean.getData().isHasNextPage());
                                else
                                    view.setLoadMoreResult(temps, databean.getData().isHasNextPage());
                            }

                        } else {
                            // Other codes show only the server message and do not touch the list.
                            view.toast(listBaseDataBean.getMsg());
                        }
                    }
                }));
    }


    /**
     * Fetches one post by the given id together with its author, sending the stored USER_ID as
     * well. Success wraps getZoneOneself() and getUser() into a single UserAndForumBean for
     * setForum, and 11111 calls setNoForum. Any other code produces no view callback apart from
     * finishLoading.
     */
    public void queryForumById(int userId){
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(ForumService.class)
                .queryForumById(userId, (String) SPUtils.get(context,"USER_ID","")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfUserAndForum>>() {
                    @Override
                    public void onCompleted() {
                        view.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoading();
                        Log.e("error",e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfUserAndForum> dataBeanOfUserAndForumBaseDataBean) {

                        if (dataBeanOfUserAndForumBaseDataBean.getResult() == 10000) {
                            UserAndForumBean temp = new UserAndForumBean();
                            temp.setForumBean(dataBeanOfUserAndForumBaseDataBean.getData().getZoneOneself());
                            temp.setUserBean(dataBeanOfUserAndForumBaseDataBean.getData().getUser());
                            view.setForum(temp);
                        } else if(dataBeanOfUserAndForumBaseDataBean.getResult() == 11111) { // 暂无数据
                            view.setNoForum();

                        }

                    }
                }));
    }

    /**
     * Sends a praise for post comId, owned by userId, as a JSON body with type "5" and the stored
     * USER_ID as the acting user. The view is never notified: network errors and non-10000 codes
     * are only logged, so the screen does not react to this call.
     */
    public void praiseForum(String userId,String comId){
        ClickPraiseAndCollectBean bean = new ClickPraiseAndCollectBean();
        bean.setCommonId(comId);
        bean.setToUserId(userId);
        bean.setType("5");
        bean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class).clickPraise(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error",e.toString());

                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        if(data.getResult()!=10000){
                            Log.e("error",data.getMsg());

                        }

                    }
                })
        );

    }
    /**
     * Posts a new comment whose id, creation time and author fields are all filled on the client,
     * with the name and image read from SPUtils. On result 10000 the view is asked to refresh;
     * failures are only logged.
     */
    public void commentForum(String comId,String commentText){
        Random random = new Random();
        // s lies in 0..100000 and is added to the time in milliseconds multiplied by 100000. For
        // example, millis 1700000000000 and s 42 give 170000000000000042, far below
        // Long.MAX_VALUE.
        int s = random.nextInt(100001);
        long commentId = (long)System.currentTimeMillis()*100000+s;
        BaseCommentBean bean = new BaseCommentBean();
        bean.setComId(comId);
        bean.setCommentId(""+commentId);
        // The clock is read a second time here, so creation time can differ slightly from the time
        // inside commentId.
        bean.setCreatTime(""+System.currentTimeMillis());
        // The like count starts at "0"; the exit type and comment type are sent as the fixed codes
        // below.
        bean.setCommentLike("0");
        bean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        bean.setUserName((String) SPUtils.get(context, "USER_NAME", ""));
        bean.setUserImg((String) SPUtils.get(context, "USER_IMAGE", ""));
        bean.setCommentText(commentText);
        bean.setExitType("0");
        bean.setCommentType("1");

        Gson gson = new Gson();
       String json = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class).createComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error",e.toString());

                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        if(data.getResult()==10000){
                            view.toRefresh();
                        }else {
                            Log.e("error",data.getMsg());

                        }

                    }
                })
        );

    }
    /**
     * Sends phoneBeanList as a JSON array body with the paging arguments. Successful responses and
     * transport errors are forwarded to the caller's observer, but a non-10000 result is only
     * shown as a toast. onCompleted is never forwarded, so the caller must not wait for it.
     */
    public void getPhoneUser(int pageSize, int pageNum, Observer observer,List<PhoneBean> phoneBeanList){
        Gson gson = new Gson();
        String json = gson.toJson(phoneBeanList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(UserInfoService.class).getPhoneUser(body,pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);

                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        if(data.getResult()==10000){
                            observer.onNext(data);
                        }else {
                            view.toast(data.getMsg());
                        }

                    }
                })
        );
    }
    /**
     * Fetches random users and passes successful responses to the caller's observer; unlike
     * getPhoneUser, transport errors are only logged and never reach that observer.
     */
    public void getRandomUser(Observer  observer){
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(UserInfoService.class).getRandomUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error",e.toString());

                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        // Logs the id of the delivering thread, which is the main thread because
                        // of observeOn.
                        Log.e("post",""+Thread.currentThread().getId());
                        if(data.getResult()==10000){
                            observer.onNext(data);
                        }else {
                            view.toast(data.getMsg());
                        }

                    }
                })
        );
    }
    /**
     * Same flow as getRandomUser, except that the request carries the stored USER_ID.
     */
    public void findFirstOne(Observer  observer){
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(UserInfoService.class).findFirstOne((String)SPUtils.get(context, "USER_ID", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error",e.toString());

                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        Log.e("post",""+Thread.currentThread().getId());
                        if(data.getResult()==10000){
                            observer.onNext(data);
                        }else {
                            view.toast(data.getMsg());
                        }

                    }
                })
        );
    }
    /**
     * Deletes the comment with this id. On success the view refreshes; on a failure code the
     * message is both shown as a toast and logged. finishLoading runs in either terminal case.
     */
    public void deleteComment(Integer id){
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class).deleteComment(id)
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
                        Log.e("error",e.toString());

                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        if(data.getResult()==10000){
                            view.toRefresh();
                        }else {
                            view.toast(data.getMsg());
                            Log.e("error",data.getMsg());

                        }

                    }
                })
        );
    }
    /**
     * Loads a page of comments for post comId. The success branch hands the server list straight
     * to the view without pairing users. 11111 substitutes an empty list, so a refresh clears the
     * comments, but isHasNextPage is still read from the response.
     */
    public void queryComment(int pageSize, int pageNum, String comId, final boolean isRefresh){
       mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
               .queryComment(pageSize,pageNum,comId).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<BaseDataBean<DataBeanOfCommentBean>>() {
                   @Override
                   public void onCompleted() {
                    view.finishLoading();
                   }

                   @Override
                   public void onError(Throwable e) {
                       view.finishLoading();
                       Log.e("error",e.toString());
                   }

                   @Override
                   public void onNext(BaseDataBean<DataBeanOfCommentBean> dataBean) {

                       if (dataBean.getResult() == 10000) {

                           List<BaseCommentBean> temp = dataBean.getData().getSimple().getList();
                           if(isRefresh)
                            view.setCommentRefreshResult(temp,dataBean.getData().getSimple().isHasNextPage());
                           else
                               view.setCommentLoadMoreResult(temp,dataBean.getData().getSimple().isHasNextPage());

                       } else if(dataBean.getResult() == 11111) { // 暂无数据

                           ArrayList<BaseCommentBean> temp = new ArrayList<BaseCommentBean>();
                           if(isRefresh)
                               view.setCommentRefreshResult(temp,dataBean.getData().getSimple().isHasNextPage());
                           else
                            view.setCommentLoadMoreResult(temp,dataBean.getData().getSimple().isHasNextPage());
                       } else {
                           view.toast(dataBean.getMsg());
                       }

                   }
               })
       );
    }


    /**
     * Pairs two parallel lists by index into UserAndForumBean items, and the output length follows
     * list1. list2 needs at least as many entries or get(i) throws, and a null list1 throws at
     * once. Example: posts [p0, p1] with users [u0, u1] yield two beans, (p0, u0) and (p1, u1).
     */
    private List<UserAndForumBean> convert2ForumAndUserList(List<BaseForumBean> list1, List<QueryUserDetailBaseBean> list2) {

        List<UserAndForumBean> returnList = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            UserAndForumBean temp = new UserAndForumBean();
            temp.setForumBean(list1.get(i));
            temp.setUserBean(list2.get(i));
            returnList.add(temp);
        }
        return returnList;
    }

    /**
     * Deletes the post with this id. On success it shows a confirmation toast and then calls
     * toRefresh and exitAndRefresh, in that order. Other codes toast and log the server message,
     * and finishLoading runs in either terminal case.
     */
    public void deleteForum(Integer id){
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(ForumService.class).deleteForum(id)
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
                        Log.e("error",e.toString());

                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        if(data.getResult()==10000){
                            view.toast("已成功删除");
                            view.toRefresh();
                            view.exitAndRefresh();
                        }else {
                            view.toast(data.getMsg());
                            Log.e("error",data.getMsg());

                        }

                    }
                })
        );
    }

    /**
     * Static accessors for the shared SELECT value, usable without a presenter instance; setSELECT
     * overrides whatever the last query wrote.
     */
    public static int getSELECT() {
        return SELECT;
    }

    public static void setSELECT(int SELECT) {
        FragmentForumPresenter.SELECT = SELECT;
    }
}
