/*
 * Turns user actions on a personal space screen into Retrofit calls on SpaceService and reports
 * the outcome back through View_Space. Every request builds the same RxJava chain: the call runs
 * on the IO scheduler, callbacks arrive on the Android main thread, onNext branches on the result
 * code, and both onCompleted and onError end the view's loading state. Depending on the method, a
 * successful response either hands its data to setRefreshResult or only calls toRefresh so the
 * view reloads. The two publish flows first upload local images through UploadImagesTask and
 * replace the local paths on a bean with upload keys. Only then do they call createMessage or
 * insertNineImg. Many requests identify the user by the id stored through SPUtils under "USER_ID".
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.SpaceService;
import com.sydator.chuang.data.bean.AlbumBean;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.CreateMessageBean;
import com.sydator.chuang.data.bean.SpaceMessageBean;
import com.sydator.chuang.data.source_remote.UploadImagesTask;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.util.FileUtils;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.HttpCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Instance methods report to the view held here, while openClose, the bean-based certifyDocuments
 * and createMessage are static. Those three take the context and view as arguments, so they run
 * without an instance.
 */
public class SpacePresenter {
    /**
     * Receives every callback of the instance methods, including upload results; the static
     * methods never touch it.
     */
    private View_Space view;
    /**
     * Each request method from querySpaceList through deleteList stores a fresh
     * CompositeSubscription here before adding its own subscription, so after a call the field
     * holds only that call's subscription. The methods from insertNineImg onward keep their
     * subscription in a local variable instead.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Read only by the SPUtils.get calls that fetch the stored "USER_ID" value; no other use is
     * made of it.
     */
    private Context context;

    /**
     * Keeps the view and context and gives the field its own empty CompositeSubscription, so the
     * field is non-null before any request runs.
     */
    public SpacePresenter(Context context, View_Space view, CompositeSubscription compositeSubscription) {
        this.view = view;
        // 管理Subscription
        mCompositeSubscription = new CompositeSubscription();
        this.context = context;
    }

    /**
     * Requests the ranking list for the current user, whose id is read through SPUtils with an
     * empty-string default and passed to findRankingAlone.
     */
    public void querySpaceList() {
        mCompositeSubscription = new CompositeSubscription();
        // subscribeOn(Schedulers.io()) moves the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers every callback back on it. The second
        // step is required because each callback calls into the view.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).findRankingAlone((String) SPUtils.get(context, "USER_ID", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                // Under the RxJava contract, onCompleted follows onNext on a normal finish, so the
                // data has already reached the view when loading stops.
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                // onError and onCompleted never both run, so a failed call ends loading here; the
                // failure is logged and the view gets no toast.
                view.finishLoading();
                // String.valueOf turns a null exception message into the text "null", so the log
                // call always gets a string.
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean bean) {
                Log.i("tag", "onNext: " + bean.getData());
                // Result code 10000 takes the branch that forwards the data; any other code shows
                // the server's msg as a toast and nothing is passed to setRefreshResult.
                if (bean.getResult() == 10000) {
                    view.setRefreshResult(bean.getData());
                } else {
                    view.toast(bean.getMsg());
                }
            }
        }));
    }


    //查询排行
    public void querySpaceList(String otherUserId) {
        mCompositeSubscription = new CompositeSubscription();
        // Same chain as the no-argument overload, but the ranking is requested for the given user
        // id instead of the stored one. The field is replaced first, as in the other methods up to
        // deleteList.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).findRankingAlone(otherUserId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean bean) {
                Log.i("tag", "onNext: " + bean.getData());
                // Success gives the view the other user's ranking data through the same
                // setRefreshResult callback, so the view cannot tell the two overloads apart by
                // callback.
                if (bean.getResult() == 10000) {
                    view.setRefreshResult(bean.getData());
                } else {
                    view.toast(bean.getMsg());
                }
            }
        }));
    }


    //上传排行
    public void addUser(String rankImg, int id) {
        mCompositeSubscription = new CompositeSubscription();
        // Sends rankImg and id to insertRankingUser in that order. A success returns no data to
        // the view; toRefresh asks it to reload the list itself.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).insertRankingUser(rankImg, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean.getData());
                // The response data is only logged here; whatever the server returns on success is
                // not passed on.
                if (baseBean.getResult() == 10000) {
                    view.toRefresh();
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }


    //修改排行榜图片
    public void upRankingImg(int id, String rankImg) {
        mCompositeSubscription = new CompositeSubscription();
        // Note the argument order id, rankImg, the reverse of addUser. upLoadPics reaches this
        // method after a single-image upload, passing the list position as id and the first
        // returned upload string as rankImg.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).upRankingImg(id, rankImg).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean bean) {
                Log.i("tag", "onNext: " + bean.getData());
                // On code 10000 the view reloads through toRefresh, so a changed image shows only
                // after that reload.
                if (bean.getResult() == 10000) {
                    view.toRefresh();
                } else {
                    view.toast(bean.getMsg());
                }
            }
        }));
    }


    //开关空间
    public static void openClose(Context context, String text, int state, View_Space view_) {
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        // Being static, this builds a local CompositeSubscription and reports to the view_
        // argument. The user id is read with the passed context, and text and state go to
        // openClose unchanged.
        compositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).openClose((String) SPUtils.get(context, "USER_ID", ""), text, state).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view_.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view_.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean bean) {
                Log.i("tag", "onNext: " + bean.getData());
                if (bean.getResult() == 10000) {
                    // Unlike the other change requests, a successful switch hands the response
                    // data to setRefreshResult rather than calling toRefresh.
                    view_.setRefreshResult(bean.getData());
                } else {
                    view_.toast(bean.getMsg());
                }
            }
        }));
    }

    //添加栏目
    public void addListType() {
        mCompositeSubscription = new CompositeSubscription();
        // Adds a column for the stored user; only the user id is sent, so no name is chosen here.
        // Renaming goes through upDataListTypeName.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).addListType((String) SPUtils.get(context, "USER_ID", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean.getData());
                if (baseBean.getResult() == 10000) {
                    // Success only triggers toRefresh, so the view must reload the column list,
                    // for example through selectListTypeList, to see the new entry.
                    view.toRefresh();
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }


    //自定义栏目_册子列表
    public void selectListTypeList() {
        mCompositeSubscription = new CompositeSubscription();
        // Requests the stored user's custom columns (booklet list) and passes the data to
        // setRefreshResult.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).selectListTypeList((String) SPUtils.get(context, "USER_ID", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                // Logs the whole bean, which relies on the bean's toString, rather than only its
                // data as most other methods do.
                Log.i("tag", "onNext: " + baseBean);
                if (baseBean.getResult() == 10000) {
                    view.setRefreshResult(baseBean.getData());
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }


    //删除栏目
    public void deleteListType(int id) {
        mCompositeSubscription = new CompositeSubscription();
        // Deletes a column by its own id; no user id is sent with this request.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).deleteListType(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean);
                if (baseBean.getResult() == 10000) {
                    // A code other than 10000 keeps the column and shows the server message.
                    view.toRefresh();
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }


    //空间体检：开启（关闭空间）的状态查询
    public void selectSpaceByUserId(String otherUserId) {
        mCompositeSubscription = new CompositeSubscription();
        // Queries the open or closed state of the given user's space. That id comes from the
        // caller, not from SPUtils, so any user's state can be requested.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).selectSpaceByUserId(otherUserId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean.getData());
                if (baseBean.getResult() == 10000) {
                    // The state data goes to setRefreshResult, so the view decides how to present
                    // it.
                    view.setRefreshResult(baseBean.getData());
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }

    //修改栏目
    public void upDataListTypeName(int listTypeId, String name) {
        mCompositeSubscription = new CompositeSubscription();
        // Renames a column: listTypeId selects it and name is the new text, both forwarded
        // unchanged.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).upDataListTypeName(listTypeId, name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {

                Log.i("tag", "onNext: " + baseBean);
                // Success calls toRefresh, so the new name appears only after the view reloads.
                if (baseBean.getResult() == 10000) {
                    view.toRefresh();
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }


    /**
     * 根据栏目Id及用户Id查询历史发布列表
     */
    public void selectListByUserIdAndListTypeId(int id) {
        mCompositeSubscription = new CompositeSubscription();
        // Sends the stored user id together with the column id, so the history list is limited to
        // that user and column.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).selectListByUserIdAndListTypeId((String) SPUtils.get(context, "USER_ID", ""), id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {

                Log.i("tag", "onNext: " + baseBean);
                if (baseBean.getResult() == 10000) {
                    // The list data goes to setRefreshResult, and the same view callback receives
                    // results of the other query methods too.
                    view.setRefreshResult(baseBean.getData());
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }


    //根据id恢复
    public void resetList(int id) {
        mCompositeSubscription = new CompositeSubscription();
        // Restores an entry by id; the user id is not sent, only the entry id.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).resetList(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean);
                if (baseBean.getResult() == 10000) {
                    // On success the view reloads so the restored entry reappears.
                    view.toRefresh();
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }


    //点赞点踩
    public void like(int otherUserId, int state) {
        mCompositeSubscription = new CompositeSubscription();
        // Sends the stored user id, otherUserId and state in that order; state is passed through
        // unchanged, so its meaning is set by the caller and the server.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).like((String) SPUtils.get(context, "USER_ID", ""), otherUserId, state).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean.getData());
                // Success calls toRefresh so the view can reload the updated counts.
                if (baseBean.getResult() == 10000) {
                    view.toRefresh();
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }

    //根据id删除
    public void deleteList(int id) {
        mCompositeSubscription = new CompositeSubscription();
        // Deletes an entry by id; resetList is the matching request that restores an entry by the
        // same kind of id.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).deleteList(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean.getData());
                if (baseBean.getResult() == 10000) {
                    view.toRefresh();
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }


    //证明文件
    public static void certifyDocuments(Context context, CreateMessageBean createMessageBean, List<SpaceMessageBean> messageBean, View_Space view_space) {
        // The two lists are filled in step, so entry n of fileList is the local path uploaded
        // under entry n of keyList. This pairing has to hold for uploadImageWithKeys.
        List<String> fileList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();

        // The cover comes first in both lists. Its local path is queued for upload and the bean's
        // cover is then overwritten with the derived key, which createMessage sends later. The
        // path has to be read before setCoverLogo replaces it.
        if (createMessageBean.getCoverLogo() != null) {

            String key = FileUtils.getkeyByImagePath(createMessageBean.getCoverLogo());
            fileList.add(createMessageBean.getCoverLogo());
            keyList.add(key);
            createMessageBean.setCoverLogo(key);
        }

        // Walks the nine fixed slots A to I, with slot i taking item i of messageBean. Items after
        // the ninth are ignored. Slots past the list size are set to empty strings, so no earlier
        // value on the bean stays in them.
        for (int i = 0; i < 9; i++) {
            if (i < messageBean.size()) {
                // An item with no image and no text (content null or "") clears both fields of its
                // slot.
                if (messageBean.get(i).getImg() == null && (messageBean.get(i).getContent() == null || messageBean.get(i).getContent().equals(""))) {
                    //img==null  content==null
                    if (i == 0) {
                        createMessageBean.setContentA("");
                        createMessageBean.setImgA("");
                    } else if (i == 1) {
                        createMessageBean.setContentB("");
                        createMessageBean.setImgB("");
                    } else if (i == 2) {
                        createMessageBean.setContentC("");
                        createMessageBean.setImgC("");
                    } else if (i == 3) {
                        createMessageBean.setContentD("");
                        createMessageBean.setImgD("");
                    } else if (i == 4) {
                        createMessageBean.setContentE("");
                        createMessageBean.setImgE("");
                    } else if (i == 5) {
                        createMessageBean.setContentF("");
                        createMessageBean.setImgF("");
                    } else if (i == 6) {
                        createMessageBean.setContentG("");
                        createMessageBean.setImgG("");
                    } else if (i == 7) {
                        createMessageBean.setContentH("");
                        createMessageBean.setImgH("");
                    } else if (i == 8) {
                        createMessageBean.setContentI("");
                        createMessageBean.setImgI("");
                    } else break;
                } else if (messageBean.get(i).getImg() != null && messageBean.get(i).getContent() != null && !messageBean.get(i).getContent().equals("")) {

                    //img != null && content !=null
                    String key = FileUtils.getkeyByImagePath(messageBean.get(i).getImg());
                    // Image with text: the local path is queued for upload, and the slot stores
                    // the text and the key, never the local path.
                    fileList.add(messageBean.get(i).getImg());
                    keyList.add(key);
                    if (i == 0) {
                        createMessageBean.setContentA(messageBean.get(i).getContent());
                        createMessageBean.setImgA(key);

                    } else if (i == 1) {
                        createMessageBean.setContentB(messageBean.get(i).getContent());
                        createMessageBean.setImgB(key);
                    } else if (i == 2) {
                        createMessageBean.setContentC(messageBean.get(i).getContent());
                        createMessageBean.setImgC(key);
                    } else if (i == 3) {
                        createMessageBean.setContentD(messageBean.get(i).getContent());
                        createMessageBean.setImgD(key);
                    } else if (i == 4) {
                        createMessageBean.setContentE(messageBean.get(i).getContent());
                        createMessageBean.setImgE(key);
                    } else if (i == 5) {
                        createMessageBean.setContentF(messageBean.get(i).getContent());
                        createMessageBean.setImgF(key);
                    } else if (i == 6) {
                        createMessageBean.setContentG(messageBean.get(i).getContent());
                        createMessageBean.setImgG(key);
                    } else if (i == 7) {
                        createMessageBean.setContentH(messageBean.get(i).getContent());
                        createMessageBean.setImgH(key);
                    } else if (i == 8) {
                        createMessageBean.setContentI(messageBean.get(i).getContent());
                        createMessageBean.setImgI(key);
                    } else break;

                } else if (messageBean.get(i).getImg() != null) {
                    // Image without text (content null or ""): queued for upload like the previous
                    // case, with the slot text set to "".
                    String key = FileUtils.getkeyByImagePath(messageBean.get(i).getImg());
                    fileList.add(messageBean.get(i).getImg());
                    keyList.add(key);
                    if (i == 0) {
                        createMessageBean.setContentA("");
                        createMessageBean.setImgA(key);
                    } else if (i == 1) {
                        createMessageBean.setContentB("");
                        createMessageBean.setImgB(key);
                    } else if (i == 2) {
                        createMessageBean.setContentC("");
                        createMessageBean.setImgC(key);
                    } else if (i == 3) {
                        createMessageBean.setContentD("");
                        createMessageBean.setImgD(key);
                    } else if (i == 4) {
                        createMessageBean.setContentE("");
                        createMessageBean.setImgE(key);
                    } else if (i == 5) {
                        createMessageBean.setContentF("");
                        createMessageBean.setImgF(key);
                    } else if (i == 6) {
                        createMessageBean.setContentG("");
                        createMessageBean.setImgG(key);
                    } else if (i == 7) {
                        createMessageBean.setContentH("");
                        createMessageBean.setImgH(key);
                    } else if (i == 8) {
                        createMessageBean.setContentI("");
                        createMessageBean.setImgI(key);
                    } else break;


                } else if (messageBean.get(i).getContent() != null && !messageBean.get(i).getContent().equals("")) {
                    // Text only, image null: nothing is queued for upload, and the image field is
                    // set to "".
                    if (i == 0) {
                        createMessageBean.setContentA(messageBean.get(i).getContent());
                        createMessageBean.setImgA("");
                    } else if (i == 1) {
                        createMessageBean.setContentB(messageBean.get(i).getContent());
                        createMessageBean.setImgB("");
                    } else if (i == 2) {
                        createMessageBean.setContentC(messageBean.get(i).getContent());
                        createMessageBean.setImgC("");
                    } else if (i == 3) {
                        createMessageBean.setContentD(messageBean.get(i).getContent());
                        createMessageBean.setImgD("");
                    } else if (i == 4) {
                        createMessageBean.setContentE(messageBean.get(i).getContent());
                        createMessageBean.setImgE("");
                    } else if (i == 5) {
                        createMessageBean.setContentF(messageBean.get(i).getContent());
                        createMessageBean.setImgF("");
                    } else if (i == 6) {
                        createMessageBean.setContentG(messageBean.get(i).getContent());
                        createMessageBean.setImgG("");
                    } else if (i == 7) {
                        createMessageBean.setContentH(messageBean.get(i).getContent());
                        createMessageBean.setImgH("");
                    } else if (i == 8) {
                        createMessageBean.setContentI(messageBean.get(i).getContent());
                        createMessageBean.setImgI("");
                    } else break;
                } else {
                    if (i == 0) {
                        createMessageBean.setContentA("");
                        createMessageBean.setImgA("");
                    } else if (i == 1) {
                        createMessageBean.setContentB("");
                        createMessageBean.setImgB("");
                    } else if (i == 2) {
                        createMessageBean.setContentC("");
                        createMessageBean.setImgC("");
                    } else if (i == 3) {
                        createMessageBean.setContentD("");
                        createMessageBean.setImgD("");
                    } else if (i == 4) {
                        createMessageBean.setContentE("");
                        createMessageBean.setImgE("");
                    } else if (i == 5) {
                        createMessageBean.setContentF("");
                        createMessageBean.setImgF("");
                    } else if (i == 6) {
                        createMessageBean.setContentG("");
                        createMessageBean.setImgG("");
                    } else if (i == 7) {
                        createMessageBean.setContentH("");
                        createMessageBean.setImgH("");
                    } else if (i == 8) {
                        createMessageBean.setContentI("");
                        createMessageBean.setImgI("");
                    } else break;

                }
            } else {
                //超出列表长度的位置清空
                if (i == 0) {
                    createMessageBean.setContentA("");
                    createMessageBean.setImgA("");
                } else if (i == 1) {
                    createMessageBean.setContentB("");
                    createMessageBean.setImgB("");
                } else if (i == 2) {
                    createMessageBean.setContentC("");
                    createMessageBean.setImgC("");
                } else if (i == 3) {
                    createMessageBean.setContentD("");
                    createMessageBean.setImgD("");
                } else if (i == 4) {
                    createMessageBean.setContentE("");
                    createMessageBean.setImgE("");
                } else if (i == 5) {
                    createMessageBean.setContentF("");
                    createMessageBean.setImgF("");
                } else if (i == 6) {
                    createMessageBean.setContentG("");
                    createMessageBean.setImgG("");
                } else if (i == 7) {
                    createMessageBean.setContentH("");
                    createMessageBean.setImgH("");
                } else if (i == 8) {
                    createMessageBean.setContentI("");
                    createMessageBean.setImgI("");
                } else break;
            }
        }

        // The lists are empty only when there is no cover and no item has an image; then the
        // upload step is skipped.
        if (fileList.size() != 0) {
            // createMessage is called only from the success callback, so the message is sent only
            // after the images under those keys have been uploaded.
            UploadImagesTask.uploadImageWithKeys(fileList, keyList, new HttpCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Log.i("tag", "onSuccess: " + data);
                    // Passes the same mutated bean on, so the keys written above, not the local
                    // paths, reach the server.
                    createMessage(context, createMessageBean, view_space);
                }

                @Override
                public void onFail(String error) {
                    // On upload failure the message is not published; loading ends and the view
                    // shows a toast.
                    Log.i("tag", "onFail: " + error);
                    view_space.finishLoading();
                    view_space.toast("上传失败");
                }
            });
        } else {
            // With nothing to upload, the message is published at once with its texts and cleared
            // slots.
            createMessage(context, createMessageBean, view_space);
        }


    }

    //证明文件发布
    public static void createMessage(Context context, CreateMessageBean createMessageBean, View_Space view_space) {
        // Static so that the static certifyDocuments can call it from its upload callback.
        // Arguments go in a fixed order: user id, cover key, cover name, the literal 0, the nine
        // image keys A to I, then the nine texts A to I. Any change to the fields must keep the
        // order of SpaceService.createMessage.
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        compositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).createMessage((String) SPUtils.get(context, "USER_ID", ""),
                createMessageBean.getCoverLogo(),//封面
                createMessageBean.getCoverName(),//册子名字
                0,
                createMessageBean.getImgA(), createMessageBean.getImgB(), createMessageBean.getImgC(), createMessageBean.getImgD(),
                createMessageBean.getImgE(), createMessageBean.getImgF(), createMessageBean.getImgG(), createMessageBean.getImgH(),
                createMessageBean.getImgI(),
                createMessageBean.getContentA(), createMessageBean.getContentB(), createMessageBean.getContentC(), createMessageBean.getContentD(),
                createMessageBean.getContentE(), createMessageBean.getContentF(), createMessageBean.getContentG(), createMessageBean.getContentH(),
                createMessageBean.getContentI()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                        view_space.finishLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view_space.finishLoading();
                        Log.e("fresh", String.valueOf(throwable.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean baseBean) {
                        Log.i("tag", "onNext: " + baseBean.getData());
                        if (baseBean.getResult() == 10000) {
                            // A successful publish hands the response data to setRefreshResult of
                            // the view passed in, not to a field.
                            view_space.setRefreshResult(baseBean.getData());
                        } else {
                            view_space.toast(baseBean.getMsg());
                        }
                    }
                }));
    }


    //插入9张照片
    public void insertNineImg(AlbumBean albumBean) {
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        // Sends the stored user id and the nine image keys of albumBean. The album
        // certifyDocuments has already written uploaded keys or "" into every slot. A local
        // CompositeSubscription is used, leaving the field untouched.
        compositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).insertNineImg((String) SPUtils.get(context, "USER_ID", ""), albumBean.getImgA(), albumBean.getImgB(),
                albumBean.getImgC(), albumBean.getImgD(), albumBean.getImgE(), albumBean.getImgF(), albumBean.getImgG(), albumBean.getImgH(), albumBean.getImgI()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean.getData());
                if (baseBean.getResult() == 10000) {
                    // Success only asks the view to reload, for example through findBusImage, to
                    // show the new photos.
                    view.toRefresh();
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }

    //查询照片信息列表
    public void findBusImage() {
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        // Requests the stored user's photo list and passes it to setRefreshResult; the String
        // overload does the same for another user.
        compositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).findBusImage((String) SPUtils.get(context, "USER_ID", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean.getData());
                if (baseBean.getResult() == 10000) {
                    view.setRefreshResult(baseBean.getData());
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }

    //删除照片
    public void delNineImg(int id) {
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        // Sends the stored user id with the photo id, unlike deleteList, which sends the id alone.
        compositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).delNineImg((String) SPUtils.get(context, "USER_ID", ""), id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean.getData());
                if (baseBean.getResult() == 10000) {
                    // On success the view reloads; on any other code the photo stays and the
                    // server message is shown.
                    view.toRefresh();
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }

    //查询照片信息列表
    public void findBusImage(String otherUserId) {
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        // Same as findBusImage() but for the given user id. Both overloads report through
        // setRefreshResult, so the view gets the same callback either way.
        compositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).findBusImage(otherUserId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean.getData());
                if (baseBean.getResult() == 10000) {
                    view.setRefreshResult(baseBean.getData());
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }


    //证明文件  相册
    public void certifyDocuments(AlbumBean createMessageBean, List<String> messageBean) {
        // Album variant: every entry of messageBean is a local image path. Each of the first nine
        // is queued for upload and its key is written to slot A to I. Slots past the list size
        // become "".
        List<String> fileList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();

        for (int i = 0; i < 9; i++) {
            if (i < messageBean.size()) {
                String key = FileUtils.getkeyByImagePath(messageBean.get(i));
                fileList.add(messageBean.get(i));
                keyList.add(key);

                if (i == 0) {
                    createMessageBean.setImgA(key);
                } else if (i == 1) {
                    createMessageBean.setImgB(key);
                } else if (i == 2) {
                    createMessageBean.setImgC(key);
                } else if (i == 3) {
                    createMessageBean.setImgD(key);
                } else if (i == 4) {
                    createMessageBean.setImgE(key);
                } else if (i == 5) {
                    createMessageBean.setImgF(key);
                } else if (i == 6) {
                    createMessageBean.setImgG(key);
                } else if (i == 7) {
                    createMessageBean.setImgH(key);
                } else if (i == 8) {
                    createMessageBean.setImgI(key);
                } else break;

            } else {
                //超出列表长度的位置清空
                if (i == 0) {
                    createMessageBean.setImgA("");
                } else if (i == 1) {
                    createMessageBean.setImgB("");
                } else if (i == 2) {
                    createMessageBean.setImgC("");
                } else if (i == 3) {
                    createMessageBean.setImgD("");
                } else if (i == 4) {
                    createMessageBean.setImgE("");
                } else if (i == 5) {
                    createMessageBean.setImgF("");
                } else if (i == 6) {
                    createMessageBean.setImgG("");
                } else if (i == 7) {
                    createMessageBean.setImgH("");
                } else if (i == 8) {
                    createMessageBean.setImgI("");
                } else break;
            }
        }

        // An empty path list skips the upload and still calls insertNineImg, which then sends nine
        // empty strings.
        if (fileList.size() != 0) {
            UploadImagesTask.uploadImageWithKeys(fileList, keyList, new HttpCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Log.i("tag", "onSuccess: " + data);
                    // insertNineImg runs only after the upload succeeds, because the bean now
                    // holds keys rather than local paths.
                    insertNineImg(createMessageBean);

                }

                @Override
                public void onFail(String error) {
                    // On failure insertNineImg is not called; loading ends and the view shows a
                    // toast.
                    Log.i("tag", "onFail: " + error);
                    // On failure insertNineImg is not reached, so loading must end here; otherwise
                    // the view would stay in its loading state.
                    view.finishLoading();
                    view.toast("上传失败");
                }
            });
        } else {
            insertNineImg(createMessageBean);
        }


    }

    /**
     * Uploads one picked image by wrapping it in a single-item list. The success data is cast to
     * List<String>, and its first entry becomes the new ranking image through upRankingImg, with
     * position passed as the id argument.
     */
    public void upLoadPics(LocalMedia localMedia, int position) {//上传图片
        List<LocalMedia> list = new ArrayList<>();
        list.add(localMedia);
        UploadImagesTask.uploadImages(list, new HttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                List<String> list1 = (List<String>) data;
                upRankingImg(position, list1.get(0));
            }

            @Override
            public void onFail(String error) {
                // A failed upload only shows the toast; upRankingImg is not called.
                view.toast("上传失败");
            }
        });
    }

    //修改用户标题
    public void upUserTitle(String text) {
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        // Sends the stored user id and the new title text; success triggers toRefresh so the view
        // shows the saved title after reloading.
        compositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).upUserTitle((String) SPUtils.get(context, "USER_ID", ""), text).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean.getData());
                if (baseBean.getResult() == 10000) {
                    view.toRefresh();
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }


    //删除消息
    public void delMessage(int id) {
        // The local variable has the same name as the field and shadows it, so the field keeps
        // whatever subscription it held before.
        CompositeSubscription mCompositeSubscription = new CompositeSubscription();
        // Sends the stored user id with the message id. Success asks the view to reload, and any
        // other code shows the server message.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(SpaceService.class).delMessage((String) SPUtils.get(context, "USER_ID", ""), id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataBean>() {
            @Override
            public void onCompleted() {
                view.finishLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
                Log.e("fresh", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onNext(BaseDataBean baseBean) {
                Log.i("tag", "onNext: " + baseBean.getData());
                if (baseBean.getResult() == 10000) {
                    view.toRefresh();
                } else {
                    view.toast(baseBean.getMsg());
                }
            }
        }));
    }
}
