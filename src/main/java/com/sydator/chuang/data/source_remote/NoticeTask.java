/*
 * Builds and sends in-app notifications to a server through Retrofit, with one static method per
 * notification kind. The comment and praise methods fill a BaseNoticeBean with a locally generated
 * id, a type code and display fields, serialize it with Gson and POST it as a JSON body through
 * CommonService.createNotify. The system method instead passes its fields straight to
 * CommonService.pushSystemNotice. Each method first skips the send when sender and recipient are
 * the same non-null user. Requests run on an RxJava io thread and their results arrive on the
 * Android main thread, where they are only logged, so callers get nothing back.
 */
package com.sydator.chuang.data.source_remote;

import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseNoticeBean;

import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 消息推送网络显示
 */
public class NoticeTask {

    /**
     * Sends a type-3 notification labelled 动态评论 for comment comId, carrying the commenter's name,
     * image, comment text and pshuFirst. It returns at once, before the request completes.
     */
    public static void pushForumCommentNotice(final String userId, final String notifyUserId, final int comId,
                                              final String pushName, final String pushImg, final String pushText, final String pshuFirst) {

        // The self-notice check applies only when both ids are non-null; if either is null, the
        // notice is still sent.
        if (userId != null && notifyUserId != null) {
            if (userId.equals(notifyUserId)) {
                return;
            }
        }

        // The composite is local and not returned, so the caller has no handle with which to
        // cancel the request.
        CompositeSubscription mCompositeSubscription = new CompositeSubscription();

        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();

        // nextInt(100001) yields a value from 0 to 100000 inclusive.
        int random = (new Random()).nextInt(100001);

        // The id is the current millisecond times 100000 plus the random part, written as a
        // decimal string: millisecond 5 with random 42 gives "500042". The long product stays in
        // range for any millisecond count below about 9.2e13.
        baseNoticeBean.setNotifyId("" + (System.currentTimeMillis() * 100000 + random));
        baseNoticeBean.setUserId(userId);
        baseNoticeBean.setNotifyUserId(notifyUserId);
        // Type codes in this class are 3 for post comments, 2 for office comments and 1 for
        // praise.
        baseNoticeBean.setNotifyType(3);
        baseNoticeBean.setNotifyText("动态评论");
        // New notices start unread, marked 0.
        baseNoticeBean.setNotifyRead(0);
        // comId is sent as a string, not a number.
        baseNoticeBean.setPushComId("" + comId);
        baseNoticeBean.setPushName(pushName);
        baseNoticeBean.setPushImg(pushImg);
        baseNoticeBean.setPushText(pushText);
        baseNoticeBean.setPshuFirst(pshuFirst);
        // reserveD takes its own clock reading, so it can differ slightly from the millisecond
        // inside the id.
        baseNoticeBean.setReserveD("" + System.currentTimeMillis());

        Gson gson = new Gson();
        String bodyStr = gson.toJson(baseNoticeBean);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, bodyStr);

        // createNotify is subscribed on an io thread, and its callbacks are delivered on the main
        // thread.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .createNotify(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        // Result 10000 is the success code in QINiuTokenTask, but here both
                        // branches only log the server message under tag "error".
                        if (data.getResult() == 10000) {
                            Log.e("error", data.getMsg());
                        } else {
                            Log.e("error", data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request are only logged; nothing retries the send or
                        // reports it to the caller.
                        Log.e("error", e.toString());
                    }
                }));
    }


    /**
     * Follows the same flow as pushForumCommentNotice, but with type 2 and label 办公评论.
     */
    public static void pushOfficeCommentNotice(final String userId, final String notifyUserId, final int comId,
                                               final String pushName, final String pushImg, final String pushText, final String pshuFirst) {

        if (userId != null && notifyUserId != null) {
            if (userId.equals(notifyUserId)) {
                return;
            }
        }
        CompositeSubscription mCompositeSubscription = new CompositeSubscription();
        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();

        int random = (new Random()).nextInt(100001);

        baseNoticeBean.setNotifyId("" + (System.currentTimeMillis() * 100000 + random));
        baseNoticeBean.setUserId(userId);
        baseNoticeBean.setNotifyUserId(notifyUserId);
        baseNoticeBean.setNotifyType(2);
        baseNoticeBean.setNotifyText("办公评论");
        baseNoticeBean.setNotifyRead(0);
        baseNoticeBean.setPushComId("" + comId);
        baseNoticeBean.setPushName(pushName);
        baseNoticeBean.setPushImg(pushImg);
        baseNoticeBean.setPushText(pushText);
        baseNoticeBean.setPshuFirst(pshuFirst);
        baseNoticeBean.setReserveD("" + System.currentTimeMillis());

        Gson gson = new Gson();
        String bodyStr = gson.toJson(baseNoticeBean);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, bodyStr);

        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .createNotify(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        if (data.getResult() == 10000) {
                            Log.e("error", data.getMsg());
                        } else {
                            Log.e("error", data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }
                }));
    }


    /**
     * Sends a praise notice with type 1 and label 动态点赞. It takes no text, so pushText stays at
     * whatever default the bean holds.
     */
    public static void pushForumPraiseNotice(final String userId, final String notifyUserId, final int comId,
                                             final String pushName, final String pushImg, final String pshuFirst) {

        if (userId != null && notifyUserId != null) {
            if (userId.equals(notifyUserId)) {
                return;
            }
        }

        CompositeSubscription mCompositeSubscription = new CompositeSubscription();
        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();

        int random = (new Random()).nextInt(100001);

        baseNoticeBean.setNotifyId("" + (System.currentTimeMillis() * 100000 + random));
        baseNoticeBean.setUserId(userId);
        baseNoticeBean.setNotifyUserId(notifyUserId);
        baseNoticeBean.setNotifyType(1);
        baseNoticeBean.setNotifyText("动态点赞");
        baseNoticeBean.setNotifyRead(0);
        baseNoticeBean.setPushComId("" + comId);
        baseNoticeBean.setPushName(pushName);
        baseNoticeBean.setPushImg(pushImg);
        baseNoticeBean.setPshuFirst(pshuFirst);
        baseNoticeBean.setReserveD("" + System.currentTimeMillis());

        Gson gson = new Gson();
        String bodyStr = gson.toJson(baseNoticeBean);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, bodyStr);

        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .createNotify(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        if (data.getResult() == 10000) {
                            Log.e("error", data.getMsg());
                        } else {
                            Log.e("error", data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }
                }));
    }

    /**
     * Unlike the other three methods, this one builds no bean and no id. The five values go
     * straight to CommonService.pushSystemNotice, and that interface defines the request shape.
     */
    public static void pushSystemNotice(final String userId, final String notifyUserId,
                                        final String pushName, final String pushImg, final String pushText) {

        if (userId != null && notifyUserId != null) {
            if (userId.equals(notifyUserId)) {
                return;
            }
        }

        CompositeSubscription mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .pushSystemNotice(userId, notifyUserId,
                        pushName, pushImg, pushText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseDataBean data) {
                        if (data.getResult() == 10000) {
                            Log.e("error", data.getMsg());
                        } else {
                            Log.e("error", data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }
                }));
    }

}
