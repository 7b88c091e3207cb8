/*
 * Drives the office detail screen: loading the office and its owner, its images and one comment,
 * plus delete, status changes, collecting, commenting and the read counter. Each public method
 * sends one Retrofit request on the io scheduler, handles the reply on the main thread and reports
 * to View_Biz_Office_detail. Only a loaded office triggers a second request, getUserInfo, for its
 * owner's profile. All subscriptions go into the shared CompositeSubscription, and the current
 * user's values are read through SPUtils. Request bodies for collect and comment are built as
 * beans, turned into JSON by Gson and sent as an application/json RequestBody; getImageList is a
 * local helper with no network call.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.ClickPraiseAndCollectBean;
import com.sydator.chuang.data.bean.DataBeanOfBizImage;
import com.sydator.chuang.data.bean.DataBeanOfCommentBean;
import com.sydator.chuang.data.bean.DataBeanOfOfficeDetailBean;
import com.sydator.chuang.data.bean.DataBeanOfUserDetail;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Biz_Office_detail;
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

public class BizOfficeDetailPresenter {
    /**
     * Receives every result; all calls on it happen on the main thread because of observeOn.
     */
    private View_Biz_Office_detail view;
    /**
     * Supplied by the caller, who decides when pending requests are dropped by unsubscribing it.
     */
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public BizOfficeDetailPresenter(Context context, View_Biz_Office_detail view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    /**
     * Uses the stored USER_ID as the viewer, with "" as the default, unlike the overload below,
     * which takes the viewer id from the caller.
     */
    public void queryOfficeDetailById(Integer id) {
        String user_id = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class)
                .queryOfficeById(user_id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfOfficeDetailBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfOfficeDetailBean> bean) {
                        if (bean.getResult() == 10000) {
                            // The room goes to the view first, then its userId starts getUserInfo,
                            // so the owner's avatar arrives in a second, later callback.
                            view.setOfficeDetail(bean.getData().getRoom());
                            getUserInfo(bean.getData().getRoom().getUserId());
                        } else
                            view.toast(bean.getMsg());
                    }
                }));
    }

    /**
     * Same reply handling as the single-argument version, including the follow-up owner lookup.
     */
    public void queryOfficeDetailById(String userId,Integer officeId) {
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class)
                .queryOfficeById(userId, officeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfOfficeDetailBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfOfficeDetailBean> bean) {
                        if (bean.getResult() == 10000) {
                            view.setOfficeDetail(bean.getData().getRoom());
                            getUserInfo(bean.getData().getRoom().getUserId());
                        } else
                            view.toast(bean.getMsg());
                    }
                }));
    }

    public void queryBizImage(String id) {
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class)
                .queryOfficeImage(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfBizImage>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("message error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfBizImage> bean) {
                        if (bean.getResult() == 10000) {
                            // Passes the raw image bean; getImageList can turn it into a list of
                            // photo strings.
                            view.setImages(bean.getData().getRoomImg());
                        } else
                            view.toast(bean.getMsg());
                    }
                }));
    }

    /**
     * 删除此办公室
     *
     * @param officeId
     */
    public void deleteOffice(int officeId) {
        // On 10000 the view's deleteSuccess runs; any other code is only logged, so the user sees
        // no message on failure.
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class)
                .deleteOffice(officeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean baseBean) {
                        if (baseBean.getResult() == 10000) {
                            view.deleteSuccess();
                        } else {
                            Log.e("error", baseBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * 关闭开启房间
     *
     * @param officeId
     * @param status
     */
    public void trunOffOffice(int officeId, String status) {
        // The stored USER_ID is sent as the third argument, read at call time rather than when the
        // presenter was built.
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class)
                .updateOfficeStatus(officeId, status, (String) SPUtils.get(context, "USER_ID", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean officeBean) {
                        if (officeBean.getResult() == 10000) {
                            // A 10000 reply is reported through praiseSuccess; failures only reach
                            // the log.
                            view.praiseSuccess();
                        } else {
                            Log.e("error", officeBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * 改变房间的状态
     *
     * @param officeId
     * @param status
     */
    public void changeOfficeStatus(int officeId, String status) {
        // An empty string is sent as the third argument here, where trunOffOffice sends the stored
        // USER_ID.
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class)
                .updateOfficeRoomStatus(officeId, status, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean officeBean) {
                        if (officeBean.getResult() == 10000) {
                            // A 10000 reply calls collectSuccess on the view and logs the server
                            // message.
                            view.collectSuccess();
                            Log.i("success", officeBean.getMsg());
                        } else {
                            Log.e("error", officeBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * 收藏此办公室
     *
     * @param officeId
     * @param userId
     */
    public void clickCollect(String officeId, String userId) {
        // commonId carries the office id and toUserId the owner passed in, while userId is the
        // stored current user; type is fixed at "4".
        ClickPraiseAndCollectBean body = new ClickPraiseAndCollectBean();
        body.setCommonId(officeId);
        body.setToUserId(userId);
        body.setType("4");
        body.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        Gson gson = new Gson();
        String json = gson.toJson(body);
        // Gson's JSON is sent as the body with an explicit UTF-8 charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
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
                    public void onNext(BaseDataBean bean) {
                        // The star already flipped on the screen, and the view's collectSuccess
                        // opens the shop editor (it answers changeOfficeStatus), so only a
                        // failure is shown here.
                        if (bean.getResult() != 10000)
                            view.toast(bean.getMsg());
                    }
                }));
    }

    /**
     * 查询用户信息
     *
     * @param userId
     */
    private void getUserInfo(String userId) {
        // The stored USER_ID goes first as the viewer and the office owner's id second as the user
        // to look up.
        String user_id = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .queryUserDetail(user_id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfUserDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //keep silent
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfUserDetail> bean) {
                        // A 10000 reply hands the user bean to setUserImage; other codes toast the
                        // message, while transport errors stay silent.
                        if (bean.getResult() == 10000) {
                            view.setUserImage(bean.getData().getUser());
                        } else
                            view.toast(bean.getMsg());
                    }
                }));
    }

    /**
     * 发表评论
     *
     * @param id
     * @param comm
     */
    public void commentOffice(String id, String comm) {
        // nextInt(100001) gives 0 to 100000 inclusive, which is added below the millisecond count
        // to form the comment id.
        Random r = new Random();
        int mathi = r.nextInt(100001);
        // Shifting the millisecond count by 100000 leaves room for the random part: with 7 ms and
        // a random 42 the id is 700042. A millisecond count near 10^12 gives about 10^17, below
        // the long limit of about 9.2·10^18.
        long commentId = System.currentTimeMillis() * 100000 + mathi;
        BaseCommentBean body = new BaseCommentBean();
        body.setComId(id);//产品id，如果是办公室评论，则是办公室id
        body.setCommentId("" + commentId);//评论id，自动生成
        // Read again separately, so the creation time can be a millisecond or two later than the
        // count inside commentId.
        body.setCreatTime(System.currentTimeMillis() + "");
        body.setCommentLike("0");//回复评论的点赞数目
        // Author id, name and image are read from SPUtils at send time, each defaulting to "".
        body.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        body.setUserName((String) SPUtils.get(context, "USER_NAME", ""));
        body.setUserImg((String) SPUtils.get(context, "USER_IMAGE", ""));//评论者的名字和图像
        body.setCommentText(comm);//评论的内容
        body.setExitType("0");
        body.setCommentType("0");
        Gson gson = new Gson();
        String json = gson.toJson(body);
        // Built like the collect request: a Gson JSON string sent as an application/json UTF-8
        // body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(CommonService.class)
                .createComment(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean bean) {
                        // Only a 10000 reply reaches the view through commentSuccess; a failed
                        // post is logged without telling the user.
                        if (bean.getResult() == 10000) {
                            view.commentSuccess();
                        } else
                            Log.e("error", bean.getMsg());
                    }
                }));
    }

    /**
     * 查询一条评论记录
     * @param officeId
     * @param needToast
     */
    public void queryComment(String officeId, final boolean needToast){
        // Asks for a single comment on the office. An empty list leaves the view untouched, 11111
        // is silent, and other codes show the server message when needToast is set.
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(CommonService.class)
                .queryComment(1,1,officeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfCommentBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    // needToast is declared final because this anonymous observer captures it.
                    @Override
                    public void onNext(BaseDataBean<DataBeanOfCommentBean> bean) {
                        if (bean.getResult()==10000){
                            List<BaseCommentBean>comment=bean.getData().getSimple().getList();
                            if (comment!=null&&comment.size()!=0){
                                // Only the first entry is shown, even if the server returns more
                                // than one.
                                view.setComment(comment.get(0));
                            }
                        }
                        else if (bean.getResult()!=11111&&needToast){
                            view.toast(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * 增加阅读量
     * @param officeId
     */
    public void improveOfficeReadNum(int officeId){
        // Fire-and-forget: the view is never called, and only a 10000 reply is logged.
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(BizOfficeService.class)
                .improveOfficeReadNum(officeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseDataBean bean) {
                        if (bean.getResult()==10000){
                            Log.d("improve readNum",bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Collects the office's photo strings from the fifteen fields photoA through photoO, in that
     * order, skipping any that are null or "0". For example, A "a.jpg", B "0", C null, D "d.jpg"
     * and the rest null yields [a.jpg, d.jpg]. The list is new on each call and may be empty.
     */
    public List<String>getImageList(OfficeImageBaseBean image){
        List<String>images=new ArrayList<>();
        // Each field is checked the same way; the order of these blocks fixes the order of the
        // returned list.
        if (image.getPhotoA()!=null&&!image.getPhotoA().equals("0")){
            images.add(image.getPhotoA());
        }
        if (image.getPhotoB()!=null&&!image.getPhotoB().equals("0")){
            images.add(image.getPhotoB());
        }
        if (image.getPhotoC()!=null&&!image.getPhotoC().equals("0")){
            images.add(image.getPhotoC());
        }
        if (image.getPhotoD()!=null&&!image.getPhotoD().equals("0")){
            images.add(image.getPhotoD());
        }
        if (image.getPhotoE()!=null&&!image.getPhotoE().equals("0")){
            images.add(image.getPhotoE());
        }
        if (image.getPhotoF()!=null&&!image.getPhotoF().equals("0")){
            images.add(image.getPhotoF());
        }
        if (image.getPhotoG()!=null&&!image.getPhotoG().equals("0")){
            images.add(image.getPhotoG());
        }
        if (image.getPhotoH()!=null&&!image.getPhotoH().equals("0")){
            images.add(image.getPhotoH());
        }
        if (image.getPhotoI()!=null&&!image.getPhotoI().equals("0")){
            images.add(image.getPhotoI());
        }
        if (image.getPhotoJ()!=null&&!image.getPhotoJ().equals("0")){
            images.add(image.getPhotoJ());
        }
        if (image.getPhotoK()!=null&&!image.getPhotoK().equals("0")){
            images.add(image.getPhotoK());
        }
        if (image.getPhotoL()!=null&&!image.getPhotoL().equals("0")){
            images.add(image.getPhotoL());
        }
        if (image.getPhotoM()!=null&&!image.getPhotoM().equals("0")){
            images.add(image.getPhotoM());
        }
        if (image.getPhotoN()!=null&&!image.getPhotoN().equals("0")){
            images.add(image.getPhotoN());
        }
        if (image.getPhotoO()!=null&&!image.getPhotoO().equals("0")){
            images.add(image.getPhotoO());
        }
        // Holds between zero and fifteen entries.
        return images;
    }

}
