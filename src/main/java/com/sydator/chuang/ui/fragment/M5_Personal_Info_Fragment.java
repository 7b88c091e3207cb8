/*
 * Drives the personal-info tab. It shows follow and fan counts and a certification label, and
 * sends taps on each row to the matching screen or to the login screen. Certification state comes
 * from FragmentPersonalInfoPresenter through setCertifyInfo or toast; it is cached in
 * certifyBaseBean and mirrored to SPUtils under "TYPE", and onClick reads both to decide where to
 * go. onCreateView binds the views and builds the presenter before initEvent, which replays the
 * static user detail, requests certification and starts a resource check that onDestroyView
 * cancels. Login and network state are read again on each tap or resume.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfStatus;
import com.sydator.chuang.data.bean.DataBeanOfUserDetail;
import com.sydator.chuang.data.bean.QueryUserCertifyBaseBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentInfoPresenter;
import com.sydator.chuang.presenter.presenter_impl.FragmentPersonalInfoPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_personal_info;
import com.sydator.chuang.ui.activity.BizOrderManage2Activity;
import com.sydator.chuang.ui.activity.BusinessFunctionActivity;
import com.sydator.chuang.ui.activity.CertifyDocumentsActivity;
import com.sydator.chuang.ui.activity.ConcernActivity;
import com.sydator.chuang.ui.activity.FansActivity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.ui.activity.SetActivity;
import com.sydator.chuang.ui.activity.UserInfoActivity;
import com.sydator.chuang.util.SPUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class M5_Personal_Info_Fragment extends BaseFragment implements View_Fragment_personal_info {
    @BindView(R.id.tv_concern_num)
    TextView concernNum;
    @BindView(R.id.tv_fans_num)
    TextView fansNum;
    @BindView(R.id.tv_if_certify)
    TextView ifCertify;
    @BindView(R.id.ll_contact_us)
    LinearLayout ll_contact_us;
    @BindView(R.id.ll_my_account)
    LinearLayout ll_my_account;
    /**
     * Unread-message flags, reloaded in onResume from SPUtils and passed to setNewMessage.
     */
    boolean commentOffice = false;
    boolean commentForum = false;
    boolean praiseForum = false;
    boolean orderOffice = false;
    boolean newAccount = false;
    private Context context;
    private FragmentInfoPresenter presenter;
    /**
     * Result of the resource check started in initEvent, also stored under "RES_VERTIFY".
     */
    private boolean isVertify = false;
    /**
     * Read again from "IS_LOGIN" before each use in onClick and onResume.
     */
    private boolean isLogin;
    //认证状态
    private QueryUserCertifyBaseBean certifyBaseBean;
    //查询认证信息接口
    private FragmentPersonalInfoPresenter fragmentPersonalInfoPresenter;
    //资源供需验证请求
    private CompositeSubscription mResourceCheckSubscription;

    /**
     * Static, so the last user detail outlives the view and is replayed by initEvent; it is shared
     * by every instance of this fragment.
     */
    private static DataBeanOfUserDetail mDataBeanOfUserDetail;
    /**
     * Process-wide flag set through setIsNetwork; in onClick it lets the certify row open even
     * when no certification data has arrived.
     */
    public static boolean isNetwork;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        context = getActivity();
        // Binding must come before initEvent, which writes to the bound TextViews.
        ButterKnife.bind(this, view);
        // Built before initEvent because both initEvent and setInfo call queryCertify on it; it
        // shares the inherited mCompositeSubscription.
        fragmentPersonalInfoPresenter = new FragmentPersonalInfoPresenter(getActivity(), this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
        return view;
    }


    @OnClick({R.id.ll_edit, R.id.ll_certify, R.id.ll_watch, R.id.ll_fans, R.id.ll_setup, R.id.ll_contact_us ,R.id.ll_my_account})
    void onClick(View view) {
        // Read on each tap so any change to "IS_LOGIN" since the last click is seen.
        isLogin = (boolean) SPUtils.get(context, "IS_LOGIN", false);
        switch (view.getId()) {
            case R.id.ll_edit:
                // Without a network the toast is shown whether or not the user is logged in; the
                // login screen is offered only when the network is up.
                if (isLogin && isNetworkConnected(getActivity())) {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                } else if (!isNetworkConnected(getActivity())) {
                    toastShort("网络连接不通，请检查网络连接");
                } else {
                    // Every login redirect in this method uses request code 100.
                    startActivityForResult(new Intent(getActivity(), QuickLoginActivity.class), 100);
                }
                break;
            case R.id.ll_certify:
                if (isLogin) {
                    //7、8 为认证中
                    if (certifyBaseBean != null && (certifyBaseBean.getType() == 7 || certifyBaseBean.getType() == 8)) {
                        toastShort("认证中，请稍后");
                    } else if (certifyBaseBean != null || isNetwork) {
                        Intent intent = new Intent(getActivity(), CertifyDocumentsActivity.class);
                        intent.putExtra("type", certifyBaseBean != null ? certifyBaseBean.getType() : 0);
                        startActivity(intent);
                    } else {
                        toastShort("未获取到数据，正在重新获取");
                        fragmentPersonalInfoPresenter.queryCertify();
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), QuickLoginActivity.class), 100);
                }
                break;
            case R.id.ll_watch:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), ConcernActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), QuickLoginActivity.class), 100);
                }
                break;
            case R.id.ll_fans:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), FansActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), QuickLoginActivity.class), 100);
                }
                break;
            case R.id.ll_setup:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.ll_contact_us:
                startActivity(new Intent(getActivity(), BusinessFunctionActivity.class));
                break;
            case R.id.ll_my_account:
                // isBusiness is true for types 4, 5 or 6. The type comes from the cached bean or,
                // when there is none, from the "TYPE" value last stored by setCertifyInfo; the
                // default 0 gives false.
                if (isLogin) {
                    Intent intent = new Intent(getActivity(), BizOrderManage2Activity.class);
                    if (certifyBaseBean != null) {
                        intent.putExtra("isBusiness", certifyBaseBean.getType() == 4 || certifyBaseBean.getType() == 5 || certifyBaseBean.getType() == 6);
                    } else {
                        int type = (int) SPUtils.get(getActivity(), "TYPE", 0);
                        intent.putExtra("isBusiness", type == 4 || type == 5 || type == 6);
                    }
                    startActivity(intent);
                }else {
                    startActivityForResult(new Intent(getActivity(), QuickLoginActivity.class), 100);
                }
                break;
        }
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        // Replays the static cache so the counts show before fresh data arrives; setInfo also
        // calls queryCertify, as does toRefresh.
        if (mDataBeanOfUserDetail != null) {
            setInfo(mDataBeanOfUserDetail);
        }
        toRefresh();


        //验证资源供需
        CompositeSubscription mCompositeSubscription = new CompositeSubscription();
        mResourceCheckSubscription = mCompositeSubscription;
        // Defaults to an empty string when no "USER_ID" is stored; the request is still sent.
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        mCompositeSubscription.add(RetrofitHelper.getInstance()
                .createReq(ResourcesService.class)
                .checkResourceCertify(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean<DataBeanOfStatus>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null".
                        Log.e("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseDataBean<DataBeanOfStatus> statusBaseBean) {
                        // Only result code 10000 updates the flag; any other code leaves isVertify
                        // and "RES_VERTIFY" as they were.
                        if (statusBaseBean.getResult() == 10000) {
                            isVertify = statusBaseBean.getData().isStatus();
                            SPUtils.put(context, "RES_VERTIFY", isVertify);
                        }
                    }
                }));

    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a late response from writing preferences after the view is gone;
        // setting the field to null makes a repeat call do nothing.
        if (mResourceCheckSubscription != null) {
            mResourceCheckSubscription.unsubscribe();
            mResourceCheckSubscription = null;
        }
        super.onDestroyView();
    }

    public void toRefresh() {
        // The presenter is null until onCreateView builds it; calls made before that request
        // nothing.
        if (fragmentPersonalInfoPresenter != null) {
            fragmentPersonalInfoPresenter.queryCertify();
        }
    }

    public void setNewMessage(boolean commentOffice, boolean commentForum, boolean praiseForum, boolean orderOffice, boolean newAccount) {

    }

    /**
     * Stores the detail in the static cache first so that a recreated view can replay it. It then
     * requests certification again and writes both counts, so it needs the bound views and the
     * presenter. The "" + concatenation turns whatever the getters return into text for setText.
     */
    public void setInfo(DataBeanOfUserDetail mDataBeanOfUserDetail) {
        M5_Personal_Info_Fragment.mDataBeanOfUserDetail = mDataBeanOfUserDetail;
        fragmentPersonalInfoPresenter.queryCertify();
        mDataBeanOfUserDetail.getUser();
        concernNum.setText("" + mDataBeanOfUserDetail.getToUserIdFower());
        fansNum.setText("" + mDataBeanOfUserDetail.getToUserIdAttent());

    }

    @Override
    public void setCertifyInfo(QueryUserCertifyBaseBean certifyBaseBean) {
        // Caches the bean for onClick and stores its type under "TYPE", so the my-account row can
        // still work out isBusiness after toast clears the bean.
        this.certifyBaseBean = certifyBaseBean;
        int type = certifyBaseBean.getType();
        SPUtils.put(context, "TYPE", type);
        // 7 and 8 show "in progress", 2 asks to resubmit, 1, 4, 5 and 6 show "certified" in red,
        // and any other value shows "uncertified".
        switch (type) {
            case 7:
            case 8:
                ifCertify.setText("认证中");
                ifCertify.setTextColor(ifCertify.getResources().getColor(R.color.text_color_4848));
                break;
            case 2:
                ifCertify.setText("未通过(请重新提交)");
                ifCertify.setTextColor(ifCertify.getResources().getColor(R.color.text_color_4848));
                break;
            case 1:
                ifCertify.setText("已认证");
                ifCertify.setTextColor(ifCertify.getResources().getColor(R.color.login_red));
                break;
            case 4:
                ifCertify.setText("已认证");
                ifCertify.setTextColor(ifCertify.getResources().getColor(R.color.login_red));
                break;
            case 5:
            case 6:
                ifCertify.setText("已认证");
                ifCertify.setTextColor(ifCertify.getResources().getColor(R.color.login_red));
                break;
            default:
                ifCertify.setText("未认证");
                ifCertify.setTextColor(ifCertify.getResources().getColor(R.color.text_color_4848));
                break;
        }
        // The contact row is visible only for types 5 and 6.
        if (type == 5 || type == 6) {
            ll_contact_us.setVisibility(View.VISIBLE);
        } else {
            ll_contact_us.setVisibility(View.GONE);
        }
    }

    @Override
    public void toast(String s) {
        // The message text is ignored. Any call resets the label to uncertified and drops the
        // cache, so onClick then falls back to "TYPE" and isNetwork.
        certifyBaseBean = null;
        ifCertify.setText("未认证");
        ll_contact_us.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin = (boolean) SPUtils.get(context, "IS_LOGIN", false);
        // Logged-out users see zero counts; logged-in users keep whatever setInfo last wrote.
        if (!isLogin) {
            concernNum.setText("0");
            fansNum.setText("0");
        }
        // Each flag's preference key is the notification text itself, and each defaults to false.
        commentOffice = (boolean) SPUtils.get(context, "评论了您的办公信息", false);
        commentForum = (boolean) SPUtils.get(context, "评论了您的动态", false);
        praiseForum = (boolean) SPUtils.get(context, "赞了您的动态", false);
        orderOffice = (boolean) SPUtils.get(context, "向您发起了预约请求", false);
        newAccount = (boolean) SPUtils.get(context, "您有一条账单消息", false);
        setNewMessage(commentOffice, commentForum, praiseForum, orderOffice, newAccount);
        // Requests the unread count of private conversations; neither callback acts on the
        // outcome.
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /***
     * 检测网络连接(联网可用)
     *
     * @param context
     * @return true:有网络 false:无网络
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise
        // isAvailable decides.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Static, so every instance shares the value, and onClick reads it in the certify branch.
     */
    public static void setIsNetwork(boolean b) {
        isNetwork = b;
    }

    public static boolean getIsNetwork() {
        return isNetwork;
    }
}
