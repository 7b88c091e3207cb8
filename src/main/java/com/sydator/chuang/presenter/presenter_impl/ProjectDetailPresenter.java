/*
 * Backs the project detail screen. It fetches a project or resource record and its owner's
 * profile, raises read counters, sends praise and collect actions, and deletes UI or resource
 * entries. Every method builds a request through RetrofitHelper, subscribes on the IO scheduler,
 * observes on the Android main thread and adds the subscription to the caller's
 * CompositeSubscription. There is therefore no required call order, and each method reports to
 * View_ProjectDetail on its own. Most replies follow one rule: result 10000 passes data to a view
 * setter and any other code toasts the server msg. findMessageAlone instead reports to a
 * View_Space passed in per call.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.RetrofitService.ProjectService;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.RetrofitService.SpaceService;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseBeanOfResourceBean;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.ClickPraiseAndCollectBean;
import com.sydator.chuang.data.bean.DataBeanOfProjectUser;
import com.sydator.chuang.data.bean.DataBeanOfUserDetail;
import com.sydator.chuang.presenter.view_interface.View_ProjectDetail;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.util.SPUtils;

import io.rong.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProjectDetailPresenter {

    private View_ProjectDetail view;
    /**
     * Supplied by the caller and shared with it. Unsubscribing it cancels every request this
     * presenter has started that has not yet been answered.
     */
    private CompositeSubscription mCompositeSubscription;

    private Context context;


    public ProjectDetailPresenter(Context context, View_ProjectDetail view, CompositeSubscription compositeSubscription) {
        this.view = view;
        mCompositeSubscription = compositeSubscription;
        this.context=context;
    }

    /**
     * The caller passes userId here, whereas queryUserInfo and queryUser read the stored id
     * themselves. On 10000, only the newsResources part of the returned DataBeanOfProjectUser
     * reaches the view.
     */
    public void queryProjectByID(int id, String userId){
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ProjectService.class)
                .queryNewsByNewsID(id,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfProjectUser>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfProjectUser> o) {
                        if (o.getResult()==10000)view.setProjectDetail(o.getData().getNewsResources());
                        else view.toast(o.getMsg());
                    }
                }));
    }

    /**
     * Reports the own part of the resource reply through setResBean. A transport error makes no
     * view call, so the screen gets neither data nor a toast.
     */
    public void queryResById(int id){
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ResourcesService.class)
                .queryResById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<BaseBeanOfResourceBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseDataBean<BaseBeanOfResourceBean> o) {
                        if (o.getResult()==10000)view.setResBean(o.getData().getOwn());
                        else view.toast(o.getMsg());
                    }
                }));
    }

    /**
     * Sends the stored "USER_ID" (an empty string if absent) as the viewer and id as the profile
     * being looked up, then passes the returned user to setUserImage.
     */
    public void queryUserInfo(String id){
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .queryUserDetail(userId,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfUserDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfUserDetail> o) {
                        if (o.getResult()==10000)view.setUserImage(o.getData().getUser());
                        else view.toast(o.getMsg());
                    }
                }));
    }

    /**
     * Takes the same arguments and uses the same view callback as queryUserInfo, but calls
     * UserInfoService.queryUser. The two differ only in endpoint and in how errors are handled:
     * here they are logged at info level under the EventBus tag.
     */
    public void queryUser(String id){

        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .queryUser(userId,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfUserDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(EventBus.TAG, "onError: "+e);
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfUserDetail> o) {
                        if (o.getResult()==10000)view.setUserImage(o.getData().getUser());
                        else view.toast(o.getMsg());
                    }
                }));
    }

    /**
     * A counter increment whose outcome never reaches the view. Result 10000 is only logged, and
     * other codes and errors are ignored.
     */
    public void improveProjectReadNum(int projectId){
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ProjectService.class)
                .improveProjectReadNum(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseDataBean o) {
                        if (o.getResult()==10000)Log.d("improve readNum",o.getMsg());
                    }
                }));
    }

    /**
     * Same handling as improveProjectReadNum, but against ResourcesService for UI entries.
     */
    public void improveUIReadNum(int projectId){
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ResourcesService.class)
                .improveUIReadNum(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseDataBean o) {
                        if (o.getResult()==10000)Log.d("improve readNum",o.getMsg());
                    }
                }));
    }

    /**
     * Serializes a ClickPraiseAndCollectBean to JSON with Gson and posts it as the request body.
     * The sender is the stored "USER_ID" and toUserId is the owner being praised. On 10000 the
     * view gets praiseSuccess; any other code becomes a toast.
     */
    public void clickPraise(String commonId,String toUserId){
        ClickPraiseAndCollectBean baseBean=new ClickPraiseAndCollectBean();
        baseBean.setCommonId(commonId);
        baseBean.setToUserId(toUserId);
        baseBean.setType("0");
        baseBean.setUserId((String)SPUtils.get(context, "USER_ID",""));
        Gson gson=new Gson();
        String gsos=gson.toJson(baseBean);
        // Because the media type names a charset, OkHttp encodes the JSON string as UTF-8 when
        // building the body.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,gsos);
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(CommonService.class)
                .clickPraise(requestBody)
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
                    public void onNext(BaseDataBean o) {
                        if (o.getResult()==10000)view.praiseSuccess();
                        else view.toast(o.getMsg());
                    }
                }));
    }

    /**
     * Builds the same JSON body as clickPraise, including type "0", posts it to clickCollect and
     * reports success through collectSuccess.
     */
    public void clickCollect(String commonId,String toUserId){
        ClickPraiseAndCollectBean baseBean=new ClickPraiseAndCollectBean();
        baseBean.setCommonId(commonId);
        baseBean.setToUserId(toUserId);
        baseBean.setType("0");
        baseBean.setUserId((String)SPUtils.get(context, "USER_ID",""));
        Gson gson=new Gson();
        String gsos=gson.toJson(baseBean);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,gsos);
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(CommonService.class)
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
                    public void onNext(BaseDataBean o) {
                        if (o.getResult()==10000)view.collectSuccess();
                        else view.toast(o.getMsg());
                    }
                }));
    }

    /**
     * deleteUI and deleteResource call different endpoints but both report through deleteSuccess.
     * Network errors are shown as a toast.
     */
    public void deleteUI(int id){
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ResourcesService.class)
                .deteleUIResource(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error", e.toString());
                        view.toast("删除失败");
                    }

                    @Override
                    public void onNext(BaseDataBean o) {
                        // Any code other than 10000 shows the server's own msg, not the fixed
                        // failure text used in onError.
                        if (o.getResult()==10000)view.deleteSuccess();
                        else view.toast(o.getMsg());
                    }
                }));
    }

    public void deleteResource(int id){
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ResourcesService.class)
                .deteleResource(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error", e.toString());
                        view.toast("删除失败");
                    }

                    @Override
                    public void onNext(BaseDataBean o) {
                        if (o.getResult()==10000)view.deleteSuccess();
                        else view.toast(o.getMsg());
                    }
                }));
    }

    /**
     * The view parameter shadows the field, so the result goes to the View_Space passed in and not
     * to this presenter's View_ProjectDetail. Because the observer uses a raw BaseDataBean,
     * getData() is handed over untyped.
     */
    public void findMessageAlone(int id,View_Space view) {
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(SpaceService.class)
                .findMessageAlone(id)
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
                    public void onNext(BaseDataBean o) {
                        // The payload is logged before the code check, so it is logged for
                        // non-10000 replies too.
                        Log.i(EventBus.TAG, "onNext: "+o.getData());
                        if (o.getResult()==10000)view.setRefreshResult(o.getData());
                        else view.toast(o.getMsg());
                    }
                }));
    }
}
