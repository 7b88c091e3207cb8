/*
 * Loads user profiles from the server and passes them to the view, and submits edited profile
 * data. Submitting can take two stages: an optional new portrait is uploaded first through
 * UploadImagesTask and its returned URL is written into the bean, and only then is the profile
 * posted as JSON. Each Retrofit call runs on an IO thread, reports on the main thread and is added
 * to mCompositeSubscription. Both queries do nothing unless a user id is stored in preferences.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfUserDetail;
import com.sydator.chuang.data.bean.PostUserBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.source_remote.UploadImagesTask;
import com.sydator.chuang.presenter.view_interface.View_UserInfo;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.ParaCheckUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.HttpCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserInfoPresenter {
    private View_UserInfo view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    /**
     * Use this constructor when results must reach the view; the subscription container comes from
     * the caller.
     */
    public UserInfoPresenter(Context context, View_UserInfo view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

    /**
     * Only context and a container of its own are set here. Callbacks that report to the view
     * need the three-argument constructor.
     */
    public UserInfoPresenter(Context context) {
        this.context = context;
        this.mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * 查询用户详细信息
     */
    public void queryUserDetail() {


        // Without a stored user id, nothing is requested and the view gets no callback.
        if (ParaCheckUtil.userIdIsNull(context)) return;
        // The stored user id is passed as both arguments, so this loads the logged-in user's own
        // profile.
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .queryUserDetail(ParaCheckUtil.getUserId(context), ParaCheckUtil.getUserId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfUserDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.toast("获取用户信息失败");
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfUserDetail> dataBeanOfUserDetailBaseDataBean) {
                        // Result 10000 hands the user object to the view; any other code shows the
                        // server's own message as a toast.
                        if (dataBeanOfUserDetailBaseDataBean.getResult() == 10000) {
                            view.setUserDetail(dataBeanOfUserDetailBaseDataBean.getData().getUser());
                        } else view.toast(dataBeanOfUserDetailBaseDataBean.getMsg());
                    }
                })

        );

    }


    /**
     * Loads the profile of userID on behalf of the logged-in user. A transport error produces no
     * toast and no view update.
     */
    public void queryUserDetail(String userID) {

        if (ParaCheckUtil.userIdIsNull(context)) return;
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(UserInfoService.class)
                .queryUserDetail(ParaCheckUtil.getUserId(context), userID)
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
                    public void onNext(BaseDataBean<DataBeanOfUserDetail> userDetailBaseDataBean) {
                        if (userDetailBaseDataBean.getResult() == 10000) {
                            // RongIM's cache is refreshed with this user's name and original-size
                            // avatar URL before the view gets the same user object.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(userID, userDetailBaseDataBean.getData().getUser().getUserName(),
                                    Uri.parse(ImageURLConvertUtil.getriginalImage(userDetailBaseDataBean.getData().getUser().getHeadImg()))));
                            view.setUserDetail(userDetailBaseDataBean.getData().getUser());
                        } else view.toast(userDetailBaseDataBean.getMsg());
                    }
                })

        );

    }


    /**
     * 将信息提交
     *
     * @param baseUser   资料
     * @param selectList 修改后的头像
     */
    public void commitUserInfo(QueryUserDetailBaseBean baseUser, LocalMedia selectList) {
        // A null selection skips the upload and posts the bean with the headImg it already has.
        if (selectList != null) {
            // The single image is wrapped in a list because the upload task takes a list.
            List<LocalMedia> mSelectList = new ArrayList<>();
            mSelectList.add(selectList);
            UploadImagesTask.uploadCutedImages(mSelectList, new HttpCallBack() {
                @Override
                public void onSuccess(Object object) {
                    //对返回的字符串进行处理
                    List<String> result = (List<String>) object;
                    // Only the first returned URL is used, matching the one image sent. The
                    // profile is posted only after this line, so the post carries the new avatar.
                    baseUser.setHeadImg(result.get(0));
                    commitUserAndPortrait(baseUser);
                }

                @Override
                public void onFail(String message) {
                    // When the upload fails, the profile is not posted at all.
                    view.toast("上传失败");
                }
            });
        } else commitUserAndPortrait(baseUser);
    }


    /**
     * 调用服务器接口将资料上传到服务器
     */
    public void commitUserAndPortrait(QueryUserDetailBaseBean bean) {
        // The bean is converted to the posting shape and serialized with Gson into a UTF-8 JSON
        // request body.
        PostUserBean postUserBean = BeanConvertUtil.convertUserBase2PostUserBean(bean);
        String formatjson = new Gson().toJson(postUserBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), formatjson);
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                        .createReq(UserInfoService.class)
                        .createUserInfo(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean>() {
                            @Override
                            public void onError(Throwable e) {
                                // Errors are logged and shown to the user as a toast.
                                Log.e("error", e.toString());
                                view.toast("保存失败");
                            }

                            @Override
                            public void onNext(BaseDataBean response) {
                                // On result 10000 the saved avatar and name are also written to
                                // preferences, where WelcomePresenter later reads USER_NAME and
                                // USER_IMAGE. Other codes show the server message and leave
                                // preferences untouched.
                                if (response.getResult() == 10000) {
                                    view.toast("基本信息保存成功");
                                    view.commitSuccess();
                                    SPUtils.put(context, "USER_IMAGE", postUserBean.getHeadImg());
                                    SPUtils.put(context, "USER_NAME", postUserBean.getUserName());

                                } else view.toast(response.getMsg());

                            }

                            @Override
                            public void onCompleted() {
                            }
                        })
        );
    }


}
