/*
 * Shows one listing's details, price, newest comment and owner or visitor actions, and starts its
 * purchase flows. onCreate reads the listing, user and id extras, then initData either renders a
 * listing passed in or fetches one through a second presenter. setOfficeDetail is where a loaded
 * listing is stored and drawn; it then asks the presenter for the read count, the comment and the
 * images, which return through setComment and setImages. The field officeDetail is shared by
 * nearly every handler and stays null until loaded, which most click branches check first.
 * Purchase and course actions chain static MCUp1Presenter calls, each one started from the
 * previous one's success callback.
 */
package com.sydator.chuang.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.CurriculumListBean;
import com.sydator.chuang.data.bean.GroupBooking;
import com.sydator.chuang.data.bean.GroupBookingList;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.UserAndOfficeBean;
import com.sydator.chuang.data.source_remote.NoticeTask;
import com.sydator.chuang.presenter.presenter_impl.AllOfficeAndResurcePresenter;
import com.sydator.chuang.presenter.presenter_impl.BizOfficeDetailPresenter;
import com.sydator.chuang.presenter.presenter_impl.MCUp1Presenter;
import com.sydator.chuang.presenter.view_interface.View_All_OfficeAndRes;
import com.sydator.chuang.presenter.view_interface.View_Biz_Office_detail;
import com.sydator.chuang.presenter.view_interface.View_MC_Up_1_Post;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.AndroidDeviceInfo;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.DialogUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.OnProductPopLinster;
import com.sydator.chuang.util.OnUserMobileLinster;
import com.sydator.chuang.util.PopWindowCallPhoneHelper;
import com.sydator.chuang.util.PopWindowHelper;
import com.sydator.chuang.util.PopWindowImmediatelyBuyHelper;
import com.sydator.chuang.util.PopWindowShareHelper;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.TimeUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.sydator.chuang.util_interfaces.ChooseCallback;
import com.sydator.chuang.util_interfaces.OnItemSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BizOfficeDetailActvity extends BaseActivity implements View_Biz_Office_detail {

    /**
     * Main listing image; initEvent sizes it to a square as wide as the screen, and tapping it
     * opens the image viewer with imageUrl.
     */
    @BindView(R.id.iv_logo)
    ImageView logo;

    /**
     * Favourite toggle; its selected state mirrors the listing's reserveA flag and is flipped
     * locally by the listener set in setOfficeDetail.
     */
    @BindView(R.id.iv_praise)
    ImageView star;
    /**
     * Opens the action menu, whose entries depend on whether the signed-in user owns the listing
     * and on its status flags.
     */
    @BindView(R.id.iv_more)
    ImageView more;

    @BindView(R.id.iv_more_pic)
    ImageView morePic;

    @BindView(R.id.iv_user_image)
    ImageView userImage;

    @BindView(R.id.tv_office_name)
    TextView officeName;
    @BindView(R.id.tv_office_type)
    TextView officeType;
    @BindView(R.id.tv_office_read_num)
    TextView officeReadNum;
    @BindView(R.id.tv_office_s)
    TextView officeS;
    @BindView(R.id.tv_office_net)
    TextView officeNet;
    @BindView(R.id.tv_office_desk)
    TextView officeDesk;
    @BindView(R.id.tv_office_intro)
    TextView officeIntro;
    @BindView(R.id.tv_office_address)
    TextView officeAddress;
    /**
     * Holds the text produced by getPrice; onClick and setOfficeDetail compare this text with the
     * "查看费用" literal to decide between the course popup and the phone number.
     */
    @BindView(R.id.tv_price)
    TextView price;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;
    /**
     * Hidden in setOfficeDetail when the signed-in user is the listing's owner.
     */
    @BindView(R.id.iv_check_book)
    ImageView oderBtn;
    /**
     * Shown only when the price text is "查看费用", together with immediatelyBuy, while the phone
     * number is hidden.
     */
    @BindView(R.id.rush_to_buy)
    TextView rushToBuy;
    @BindView(R.id.immediately_buy)
    TextView immediatelyBuy;

    @BindView(R.id.tv_comment_num)
    TextView commentNum;

    @BindView(R.id.tv_comment_user_name)
    TextView commentUserName;
    @BindView(R.id.iv_comment_user_image)
    ImageView commentUserImage;
    @BindView(R.id.tv_comment_time)
    TextView commentTime;
    @BindView(R.id.tv_comment_content)
    TextView commentContent;

    @BindView(R.id.tv_more_comment)
    TextView moreComment;

    @BindView(R.id.ll_office_more)
    LinearLayout officeMore;

    /**
     * Placeholder shown by initView until setComment swaps it for the comment views.
     */
    @BindView(R.id.tv_when_no_comment)
    TextView whenNoComment;
    @BindView(R.id.ll_comment_1)
    LinearLayout commentLayout1;
    @BindView(R.id.ll_comment_2)
    LinearLayout commentLayout2;
    @BindView(R.id.relative_layout)
    RelativeLayout relative_layout;

    private BizOfficeDetailPresenter presenter;

    private boolean isshowBottom = true;
    private ArrayList<String> imageUrl = new ArrayList<>();

    /**
     * The listing being shown, from the intent extra or from a later query; every action that
     * needs the listing reads it, and it is null until one has loaded.
     */
    private OfficeDetailBaseBean officeDetail;
    /**
     * Owner details from the intent; when absent, the owner avatar comes from officeDetail
     * instead.
     */
    private QueryUserDetailBaseBean userDetail;
    private BaseCommentBean commentBean;

    private List<QueryProjectBaseBean> projectList = new ArrayList<>();

    private PopWindowCallPhoneHelper popWindowCommentHelper;
    private RxPermissions rxPermissions;
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

    private DialogFragment_progressBar progressBar;
    private ObjectAnimator animator;

    /**
     * Cached course list for ClassPrice; it stays empty until a fetch returns at least one course,
     * so until then each tap fetches again.
     */
    private List<CurriculumListBean> mCurriculumListBeanList = new ArrayList<>();

    /**
     * Group-buy settings cached after the first full rush_to_buy chain; once set, later taps skip
     * the isPurchase and getGroupBooking calls.
     */
    private GroupBooking mGroupBooking;

    private List<GroupBookingList> mGroupBookingListList = new ArrayList<>();

    /**
     * Group-buy flag, starting as "1" so the first tap asks the server; after isPurchase returns
     * "0" every later tap only shows the not-set toast without calling the server.
     */
    private String purchase = "1";

    /**
     * Filled by getPrice from either the room or the seat price fields, depending on the room
     * type.
     */
    private String price1, price3, price6, price12;
    private boolean isSoloOffice = false;

    /**
     * Owner id from the intent; when present, initData loads that user's listings instead of the
     * signed-in user's.
     */
    private String toUserId;
    private String userName;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Listing id from the intent extra "BIZ_EDITING_OFFICE_ID"; 0 means the extra was absent, and
     * initData only queries by id when it is not 0.
     */
    private int id;

    private UserAndOfficeBean mUserAndOfficeBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the @BindView fields find their views,
        // and the extras must be read before initData, which branches on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_office_detail_real);
        context = this;
        ButterKnife.bind(this);
        AndroidDeviceInfo.init(this);
        rxPermissions = new RxPermissions(this);
        // The presenter shares the base activity's subscription container, so its requests are
        // tied to this activity's lifetime through that container.
        presenter = new BizOfficeDetailPresenter(this, this, mCompositeSubscription);
        officeDetail = (OfficeDetailBaseBean) getIntent().getSerializableExtra("officeDetail");
        userDetail = (QueryUserDetailBaseBean) getIntent().getSerializableExtra("userDetail");
        id = getIntent().getIntExtra("BIZ_EDITING_OFFICE_ID", 0);
        toUserId = getIntent().getStringExtra("toUserId");
        setTitleBar();
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_check_book, R.id.iv_order_now, R.id.ll_office_more, R.id.ll_office_other, R.id.immediately_buy,
            R.id.rush_to_buy, R.id.tv_price, R.id.iv_more_pic, R.id.iv_logo, R.id.iv_back, R.id.tv_comment_2,
            R.id.tv_more_comment, R.id.iv_user_image, R.id.tv_phone_num, R.id.iv_more, 2131296596})
    void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_more:

                // Acts on the menu entry picked from the dialog built below by comparing its exact
                // text, so the strings here must match those put into items.
                OnItemSelectedListener onItemSelectedListener = new OnItemSelectedListener() {
                    @Override
                    public void getSelectedItem(String item) {
                        if (item.equals("下架")) {
                            // The flag sent is "1" for "下架" and "0" for "上架"; the menu offers "下架"
                            // when roomAdmin is "0" and "上架" when it is "1", and initData treats
                            // roomAdmin "0" as listed.
                            presenter.trunOffOffice(officeDetail.getId(), "1");
                        } else if (item.equals("上架")) {
                            presenter.trunOffOffice(officeDetail.getId(), "0");
                        } else if (item.equals("修改课程")) {
                            // A roomStatus of "1" blocks editing and deleting with the "审核中"
                            // toast; the same check guards the store-info edit and the delete
                            // entries below.
                            if (officeDetail.getRoomStatus().equals("1")) {
                                BizOfficeDetailActvity.this.toastShort("审核中，请稍后");
                            } else {
                                MCUp1Presenter.getCurriculumList(officeDetail.getRoomId(), new View_MC_Up_1_Post() {
                                    @Override
                                    public void onSucceed(Object o) {
                                        Intent intent = new Intent(BizOfficeDetailActvity.this, BizSetClassPriceActivity.class);
                                        intent.putExtra("roomId", officeDetail.getRoomId());
                                        // The course list reaches the next screen as the string
                                        // form of the callback result, not as a parsed list.
                                        intent.putExtra("curriculumListBeanList", o.toString());
                                        // Here any moneyFace other than null or "0" counts as
                                        // negotiable, while getPrice only treats "1" that way.
                                        if (officeDetail.getMoneyFace() != null && !officeDetail.getMoneyFace().equals("0")) {
                                            intent.putExtra("moneyFace", true);
                                        } else {
                                            intent.putExtra("moneyFace", false);
                                        }
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onFiled(Object o) {

                                    }
                                });
                            }
                        } else if (item.equals("修改店铺信息")) {
                            if (officeDetail.getRoomStatus().equals("1")) {
                                BizOfficeDetailActvity.this.toastShort("审核中，请稍后");
                            } else {
                                Intent intent = new Intent(BizOfficeDetailActvity.this, BizPostActivity.class);
                                intent.putExtra("roomId", officeDetail.getRoomId());
                                startActivity(intent);
                            }
                        } else if (item.equals("删除")) {
                            if (officeDetail.getRoomStatus().equals("1")) {
                                BizOfficeDetailActvity.this.toastShort("审核中，请稍后");
                            } else {
                                presenter.deleteOffice(officeDetail.getId());
                            }
                        } else if (item.equals("举报")) {
                            toastShort("举报成功");
                        } else if (item.equals("分享")) {
                            PopWindowShareHelper popWindowShareHelper = new PopWindowShareHelper(BizOfficeDetailActvity.this, "去微信粘贴分享给好友吧！");
                            popWindowShareHelper.popWindow(getWindow().getDecorView());
                            popWindowShareHelper.setLinster(new OnUserMobileLinster() {
                                @Override
                                public void onSucceed(String nickname) {
                                    ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    // The copied text embeds the listing id between angle brackets
                                    // after the base activity's SHARE_MARK, so the listing can be
                                    // recognised when the text is pasted back.
                                    myClipboard.setText("上辅导班，你拼团了吗？" + SHARE_MARK + "助力拼团买课立刻获得属于你的超大折扣哦！<" + officeDetail.getId() + ">，下载地址：https://a.app.qq.com/o/simple.jsp?pkgname=com.sydator.chuang");
                                    try {
                                        // Builds a launcher intent for the package looked up by
                                        // name; if the lookup returns null the intent keeps no
                                        // component, and any exception from starting it is caught,
                                        // leaving the popup open.
                                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                        Intent normalMe = new Intent(Intent.ACTION_MAIN);
                                        normalMe.addCategory(Intent.CATEGORY_LAUNCHER);
                                        normalMe.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        if (intent != null) {
                                            normalMe.setComponent(intent.getComponent());
                                        }
                                        startActivity(normalMe);
                                        popWindowShareHelper.dismiss();
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }
                    }
                };
                // Fixed five slots filled per case; unused slots stay null. Owner with roomStatus
                // "2" or "4" and roomAdmin "0": 删除, 修改课程, null, 下架, 分享. Owner with status "2" and
                // admin "1": 删除, 修改课程, 修改店铺信息, 上架, null. Status "1": only 删除. Status "0": 删除,
                // 修改课程, 修改店铺信息. Other owner cases: 删除, 修改课程.
                String[] items = new String[5];
                // Ownership compares the listing's userId with the stored user id; when
                // officeDetail is still null neither branch runs and no menu appears.
                if (officeDetail != null && officeDetail.getUserId().equals(getStoredUserId())) {
                    items[0] = "删除";
                    items[1] = "修改课程";
                    if ((officeDetail.getRoomStatus().equals("2") || officeDetail.getRoomStatus().equals("4"))
                            && officeDetail.getRoomAdmin().equals("0")) {
                        items[2] = null;
                        items[3] = "下架";
                        items[4] = "分享";
                        // Dialog width is 24/25 of the screen with integer division first, e.g.
                        // 1080 / 25 = 43, then 43 * 24 = 1032 pixels.
                        DialogUtil.showItemSelectDialog(context,
                                UiUtils.getScreenWidth() / 25 * 24, onItemSelectedListener, items);
                    } else if (officeDetail.getRoomStatus().equals("2") && officeDetail.getRoomAdmin().equals("1")) {
                        items[2] = "修改店铺信息";
                        items[3] = "上架";
                        DialogUtil.showItemSelectDialog(context,
                                UiUtils.getScreenWidth() / 25 * 24, onItemSelectedListener, items);
                    } else if (officeDetail.getRoomStatus().equals("1")) {
                        items[1] = null;
                        DialogUtil.showItemSelectDialog(context,
                                UiUtils.getScreenWidth() / 25 * 24, onItemSelectedListener, items);
                    } else if (officeDetail.getRoomStatus().equals("0")) {
                        items[2] = "修改店铺信息";
                        DialogUtil.showItemSelectDialog(context,
                                UiUtils.getScreenWidth() / 25 * 24, onItemSelectedListener, items);
                    } else {
                        DialogUtil.showItemSelectDialog(context,
                                UiUtils.getScreenWidth() / 25 * 24, onItemSelectedListener, items);
                    }
                } else if (officeDetail != null) {
                    items[0] = "举报";
                    items[1] = "分享";
                    DialogUtil.showItemSelectDialog(context,
                            UiUtils.getScreenWidth() / 25 * 24, onItemSelectedListener, items);
                }

                break;
            case R.id.tv_phone_num:
                // The call popup needs a non-empty phone; the toasts separate "not loaded yet"
                // from "no number".
                if (officeDetail != null && officeDetail.getUserPhone() != null && !officeDetail.getUserPhone().equals("")) {
                    popupWindow();
                } else {
                    if (officeDetail == null) {
                        toastShort("数据获取中，请稍后");
                    } else {
                        toastShort("无商家联系号码");
                    }

                }
                break;
            // Opens the owner's profile only when the intent supplied owner details with an id.
            case R.id.iv_user_image:
                if (userDetail != null && userDetail.getUserId() != null) {
                    intent = new Intent(context, UserHomePageActivity.class);
                    intent.putExtra("USER_ID", userDetail.getUserId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_more_comment:
                if (officeDetail != null) {
                    intent = new Intent(context, BizOfficeCommentActivity.class);
                    intent.putExtra("roomId", officeDetail.getRoomId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_comment_2:
                // Writing a comment requires login; otherwise the quick-login screen opens and the
                // popup is not shown.
                if (isLogin()) {
                    showPopupWindow();
                } else {
                    intent = new Intent(context, QuickLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_logo:
            case R.id.iv_more_pic:
                // Passes imageUrl as it stands; before setImages has run this is the initial empty
                // list.
                intent = new Intent(context, ImageViewPagerActivity.class);
                intent.putExtra("banner", imageUrl);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            // Renting and ordering both pass the whole loaded listing and send guests to the login
            // screen instead.
            case R.id.iv_order_now:
                if (officeDetail == null) break;
                if (isLogin()) {
                    intent = new Intent(context, BizRentActivity.class);
                    intent.putExtra("office", officeDetail);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, QuickLoginActivity.class));
                }

                break;
            case R.id.iv_check_book:
                if (officeDetail == null) break;
                if (isLogin()) {
                    intent = new Intent(context, BizOrderActivity.class);
                    intent.putExtra("office", officeDetail);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, QuickLoginActivity.class));
                }
                break;
            case R.id.ll_office_more:
                if (officeDetail != null && officeDetail.getId() != null) {
                    intent = new Intent(context, BizOfficeEquipmentCheckActivity.class);
                    intent.putExtra("BIZ_EDITING_OFFICE_ID", officeDetail.getId().intValue());
                    startActivity(intent);
                }
                break;
            case R.id.ll_office_other:
                if (officeDetail == null) break;
                // The extra images come from fields of the listing itself; an empty list shows the
                // no-information toast instead of the viewer.
                List<String> list = BeanConvertUtil.convertOfficeDetailBaseBean2UrlList(officeDetail);
                if (list.size() > 0) {
                    intent = new Intent(context, ImageViewPagerActivity.class);
                    intent.putExtra("banner", (ArrayList<String>) list);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                } else {
                    toastShort("暂无相关信息");
                }
                break;
            case R.id.rush_to_buy:
                // Guests get a confirm dialog whose login screen is started for a result with
                // request code 100.
                if (!isLogin()) {
                    showDialogAlert("请先前往登录", "取消", "登录",
                            new AlertDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(BizOfficeDetailActvity.this, QuickLoginActivity.class);
                                    startActivityForResult(intent, 100);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    if (officeDetail != null) {
                        // First tap with no cached group booking runs isPurchase, then isJoin,
                        // then getGroupBooking, each inside the previous success callback; an
                        // isJoin value of 1 or more opens the paid screen, otherwise the
                        // rush-to-buy screen.
                        if (purchase.equals("1")) {
                            if (mGroupBooking == null) {
                                MCUp1Presenter.isPurchase(officeDetail.getUserId(), new View_MC_Up_1_Post() {
                                    @Override
                                    public void onSucceed(Object o) {
                                        Log.d("tag", "onSucceed: " + o);
                                        BaseDataBean baseDataBean = (BaseDataBean) o;
                                        // The flag is formatted with pattern "0" so a numeric
                                        // value such as 1.0 becomes "1" and 0.0 becomes "0" for
                                        // the string comparison below.
                                        purchase = new DecimalFormat("0").format(baseDataBean.getData());
                                        if (purchase.equals("0")) {
                                            BizOfficeDetailActvity.this.toastShort("该商家未设置拼团抢购");
                                        } else {
                                            MCUp1Presenter.isJoin(getStoredUserId(), officeDetail.getRoomId(), new View_MC_Up_1_Post() {
                                                @Override
                                                public void onSucceed(Object o) {
                                                    Log.d("tag", "onSucceed: " + o);
                                                    BaseDataBean isJoinBaseDataBean = (BaseDataBean) o;
                                                    MCUp1Presenter.getGroupBooking(officeDetail.getUserId(), new View_MC_Up_1_Post() {
                                                        @Override
                                                        public void onSucceed(Object o) {
                                                            Log.d("tag", "onSucceed: " + o);
                                                            BaseDataBean groupBookingBaseDataBean = (BaseDataBean) o;
                                                            // The response data is re-serialised and its inner
                                                            // "data" member parsed as a GroupBooking, then
                                                            // cached in mGroupBooking for later taps.
                                                            JsonObject jsonObject = new JsonParser().parse(mGson.toJson(groupBookingBaseDataBean.getData())).getAsJsonObject();
                                                            mGroupBooking = mGson.fromJson(jsonObject.get("data"), GroupBooking.class);
                                                            Intent intent;
                                                            // The cast expects the isJoin data to be a boxed
                                                            // number; a count of 1 or more means the user
                                                            // already joined this listing's group buy.
                                                            if ((double) isJoinBaseDataBean.getData() >= 1) {
                                                                intent = new Intent(BizOfficeDetailActvity.this, BizOfficeRushPaySuccessActivity.class);
                                                            } else {
                                                                intent = new Intent(BizOfficeDetailActvity.this, BizOfficeRushToBuyActivity.class);
                                                            }
                                                            intent.putExtra("groupBooking", mGroupBooking);
                                                            intent.putExtra("officeDetail", officeDetail);
                                                            BizOfficeDetailActvity.this.startActivity(intent);
                                                        }

                                                        @Override
                                                        public void onFiled(Object o) {
                                                            Log.d("tag", "onFiled: " + o);
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFiled(Object o) {

                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFiled(Object o) {
                                        Log.d("tag", "onFiled: " + o);
                                    }
                                });
                            } else {
                                // With the group booking cached, only the join status is
                                // re-queried before choosing the same two screens.
                                MCUp1Presenter.isJoin(getStoredUserId(), officeDetail.getRoomId(), new View_MC_Up_1_Post() {
                                    @Override
                                    public void onSucceed(Object o) {
                                        Log.d("tag", "onSucceed: " + o);
                                        BaseDataBean isJoinBaseDataBean = (BaseDataBean) o;
                                        Intent intent;
                                        if ((double) isJoinBaseDataBean.getData() >= 1) {
                                            intent = new Intent(BizOfficeDetailActvity.this, BizOfficeRushPaySuccessActivity.class);
                                        } else {
                                            intent = new Intent(BizOfficeDetailActvity.this, BizOfficeRushToBuyActivity.class);
                                        }
                                        intent.putExtra("groupBooking", mGroupBooking);
                                        intent.putExtra("officeDetail", officeDetail);
                                        BizOfficeDetailActvity.this.startActivity(intent);
                                    }

                                    @Override
                                    public void onFiled(Object o) {

                                    }
                                });
                            }
                        } else {
                            toastShort("该商家未设置拼团抢购");
                        }
                    }
                }
                break;
            case R.id.immediately_buy:
                if (!isLogin()) {
                    showDialogAlert("请先前往登录", "取消", "登录",
                            new AlertDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(BizOfficeDetailActvity.this, QuickLoginActivity.class);
                                    startActivityForResult(intent, 100);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // Logged-in users open the course popup in buy mode.
                    ClassPrice(false);
                }
                break;
            case R.id.tv_price:
                // The price text only reads "查看费用" when getPrice found no prices, and then tapping
                // it opens the course popup in view mode.
                if (price.getText().equals("查看费用")) {
                    ClassPrice(true);
                }
                break;
            default:
                break;
        }
    }


    @Override
    void initView() {
        whenNoComment.setVisibility(View.VISIBLE);
        commentLayout1.setVisibility(View.GONE);
        commentContent.setVisibility(View.GONE);
        commentLayout2.setVisibility(View.GONE);
    }

    @Override
    void initData() {
        if (officeDetail == null) {
            // This local presenter shadows the field, so plain presenter below means the
            // listing-list presenter and the callbacks reach the detail presenter through
            // BizOfficeDetailActvity.this.presenter.
            AllOfficeAndResurcePresenter presenter = new AllOfficeAndResurcePresenter(this, new View_All_OfficeAndRes() {
                @Override
                public void setRefreshOffice(List<OfficeDetailBaseBean> offices, boolean isLastPage) {
                    // Issues one detail query for each listing whose roomAdmin is "0"; with none,
                    // it shows the no-listed-store toast and closes the activity.
                    if(toUserId != null) {
                        boolean hasOnShelf = false;
                        for (int i = 0; i < offices.size(); i++) {
                            if (offices.get(i).getRoomAdmin().equals("0")) {
                                BizOfficeDetailActvity.this.presenter.queryOfficeDetailById(toUserId, offices.get(i).getId());
                                hasOnShelf = true;
                            }
                        }
                        if (!hasOnShelf) {
                            toast("商家无上架店铺");
                            finish();
                        }
                    } else if(id!= 0)
                    {
                        BizOfficeDetailActvity.this.presenter.queryOfficeDetailById(id);
                    }else {
                        // Without an owner id or listing id, the signed-in user's listed offices
                        // are used, each queried by the stored user id.
                        boolean hasOnShelf = false;
                        for (int i = 0; i < offices.size(); i ++){
                            if (offices.get(i).getRoomAdmin().equals("0")){
                                BizOfficeDetailActvity.this.presenter.queryOfficeDetailById(getStoredUserId(), offices.get(i).getId());
                                hasOnShelf = true;
                            }
                        }
                        if (!hasOnShelf) {
                            toast("商家无上架店铺");
                            finish();
                        }
                    }
                }

                @Override
                public void setLoadMoreOffice(List<OfficeDetailBaseBean> offices, boolean isLastPage) {
                    if(toUserId != null) {
                        boolean hasOnShelf = false;
                        for (int i = 0; i < offices.size(); i++) {
                            if (offices.get(i).getRoomAdmin().equals("0")) {
                                BizOfficeDetailActvity.this.presenter.queryOfficeDetailById(toUserId, offices.get(i).getId());
                                hasOnShelf = true;
                            }
                        }
                        if (!hasOnShelf) {
                            toast("商家无上架店铺");
                            finish();
                        }
                    } else if(id!= 0)
                    {
                        BizOfficeDetailActvity.this.presenter.queryOfficeDetailById(id);
                    }else {
                        boolean hasOnShelf = false;
                        for (int i = 0; i < offices.size(); i ++){
                            if (offices.get(i).getRoomAdmin().equals("0")){
                                BizOfficeDetailActvity.this.presenter.queryOfficeDetailById(getStoredUserId(), offices.get(i).getId());
                                hasOnShelf = true;
                            }
                        }
                        if (!hasOnShelf) {
                            toast("商家无上架店铺");
                            finish();
                        }
                    }
                }

                @Override
                public void setRefreshRes(List<BaseResourceBean> resources, boolean isLastPage) {

                }

                @Override
                public void setLoadMoreRes(List<BaseResourceBean> resources, boolean isLastPage) {

                }

                @Override
                public void setRefreshNotice(List<NoticeAndUserBean> noticeList, boolean isLastPage) {

                }

                @Override
                public void setLoadMoreNotice(List<NoticeAndUserBean> noticeList, boolean isLastPage) {

                }

                @Override
                public void finishLoading() {

                }

                @Override
                public void toRefresh() {

                }

                @Override
                public void toLoadMore() {

                }
            }, mCompositeSubscription);
            // Chooses the source in priority order: owner id from the intent, then a non-zero
            // listing id, then the signed-in user's own listings; the id branch uses the detail
            // presenter field through this.presenter.
            if(toUserId != null) {
                presenter.queryMyOffice(toUserId);
            } else if(id != 0) {
                this.presenter.queryOfficeDetailById(id);
            } else {
                presenter.queryMyOffice(getStoredUserId());
            }
        } else {
            setOfficeDetail(officeDetail);
        }

    }

    @Override
    void initEvent() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        logo.setLayoutParams(layoutParams);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

    }

    @Override
    public void setOfficeDetail(OfficeDetailBaseBean originOffice) {
        mRefreshLayout.finishRefresh();
        officeDetail = originOffice;
        // getPrice also sets price1 to price12 and isSoloOffice as a side effect, so it must run
        // before anything reads those fields.
        price.setText(getPrice());
        // Without any price the purchase buttons replace the phone number; with a price or "面议"
        // the phone number is shown instead.
        if (price.getText().equals("查看费用")) {
            rushToBuy.setVisibility(View.VISIBLE);
            immediatelyBuy.setVisibility(View.VISIBLE);
            tv_phone_num.setVisibility(View.GONE);
        } else {
            rushToBuy.setVisibility(View.GONE);
            immediatelyBuy.setVisibility(View.GONE);
            tv_phone_num.setVisibility(View.VISIBLE);
        }
        // The image URL is limited to an 800 edge through the util before loading.
        Glide.with(this).load(ImageURLConvertUtil.limitwidthEdge(officeDetail.getRoomFirstImg(), 800)).into(logo);
        officeName.setText(officeDetail.getRoomHeading() == null ? "无" : officeDetail.getRoomHeading());
        // roomNoun "1" and roomType "1" select the independent-office wording; null or any other
        // value selects the shared wording.
        String desk = officeDetail.getRoomNoun() != null && officeDetail.getRoomNoun().equals("1") ? "独立办公室" : "开放式工位";
        String type = officeDetail.getRoomType() != null && officeDetail.getRoomType().equals("1") ? "独立办公" : "联合办公";
        star.setSelected(originOffice.getReserveA() != null && originOffice.getReserveA().equals("true"));
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    // The collect request is sent first, then the star and reserveA are flipped
                    // locally without waiting for its result.
                    presenter.clickCollect(originOffice.getRoomId(), (String) SPUtils.get(context, "USER_ID", ""));
                    if (star.isSelected()) {
                        star.setSelected(false);
                        originOffice.setReserveA("false");
                        toastShort("已取消收藏");
                    } else {
                        star.setSelected(true);
                        originOffice.setReserveA("true");
                        toastShort("已收藏");
                    }
                } else {
                    Intent intent = new Intent(context, QuickLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        officeType.setText(type + "，" + officeDetail.getRoomNumPlace() + "个工位");
        officeReadNum.setText(officeDetail.getRoomReadNum() + "人已浏览");
        officeS.setText(officeDetail.getRoomArea() + "平方米");
        officeNet.setText(officeDetail.getTeacherNum() + "位教师");
        officeDesk.setText(desk);
        officeIntro.setText(officeDetail.getRoomDetailed());
        officeAddress.setText(officeDetail.getRoomAddress());

        // The listing owner does not get the order button.
        if (getStoredUserId() != null && getStoredUserId().equals(officeDetail.getUserId())) {
            oderBtn.setVisibility(View.GONE);
        }

        // Owner details from the intent take precedence; an empty head image hides the avatar,
        // while with no owner details the listing's own user image is loaded.
        if (userDetail != null) {
            if (userDetail.getHeadImg() != null && !userDetail.getHeadImg().equals("")) {
                mGlideImageLoad.imageCircularLoadUrl(userImage, userDetail.getHeadImg(), true);
            } else {
                userImage.setVisibility(View.GONE);
            }

        } else {
            mGlideImageLoad.imageCircularLoadUrl(userImage, officeDetail.getUserImg(), true);
        }
        // These requests use the listing's id and roomId; their results come back through
        // setComment and setImages.
        presenter.improveOfficeReadNum(officeDetail.getId());
        presenter.queryComment(officeDetail.getRoomId(), true);
        presenter.queryBizImage(officeDetail.getRoomId());
    }

    /**
     * Returns "面议" when moneyFace is "1"; otherwise picks the first non-empty of the month,
     * three-month, class and year prices, e.g. roomType "1" with moneyOne "2000" gives "2000元/月",
     * and all empty gives "查看费用".
     */
    public String getPrice() {
        String type = officeDetail.getRoomType();

        if (officeDetail.getMoneyFace() != null && officeDetail.getMoneyFace().equals("1")) {
            return "面议";
        }

        // isSoloOffice is set here from the room type of the office being rendered.
        isSoloOffice = type != null && type.equals("1");
        if (isSoloOffice) {
            this.price1 = officeDetail.getMoneyOne();

            this.price3 = officeDetail.getMoneyThree();

            this.price6 = officeDetail.getMoneySix();

            this.price12 = officeDetail.getMoneyYear();
        } else {
            // Non-solo listings use the seat price fields, with the class price filling the
            // six-month slot.
            this.price1 = officeDetail.getPlaceMoneyOne();

            this.price3 = officeDetail.getPlaceMoneyThree();

            this.price6 = officeDetail.getPlaceMoneyClass();

            this.price12 = officeDetail.getPlaceMoneyYear();
        }
        if (price1 != null && !price1.equals("")) {
            return monthPrice(price1);
        }
        if (price3 != null && !price3.equals("")) {
            return threeMonthPrice(price3);
        }
        if (price6 != null && !price6.equals("")) {
            return classPrice(price6);
        }
        if (price12 != null && !price12.equals("")) {
            return yearPrice(price12);
        }

        return "查看费用";
    }

    private String monthPrice(String s) {
        return s + "元/月";
    }

    private String threeMonthPrice(String s) {
        return s + "元/学期";
    }

    private String classPrice(String s) {
        return s + "元/节课";
    }

    private String yearPrice(String s) {
        return s + "元/年";
    }

    @Override
    public void toast(String s) {
        mRefreshLayout.finishRefresh();
        toastShort(s);
    }

    @Override
    public void setComment(BaseCommentBean comment) {
        whenNoComment.setVisibility(View.GONE);
        commentLayout1.setVisibility(View.VISIBLE);
        commentContent.setVisibility(View.VISIBLE);
        commentLayout2.setVisibility(View.VISIBLE);
        // The avatar is requested at a 200 edge and cropped to a circle.
        Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(comment.getUserImg(), 200)).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(commentUserImage);
        // A stored count of "0" is shown as "1", so a displayed comment is never paired with a
        // zero count.
        commentNum.setText(officeDetail.getRoomComNum().equals("0") ? "1" : officeDetail.getRoomComNum());
        commentUserName.setText(comment.getUserName());
        commentTime.setText(TimeUtils.getTrueTimeFromMillis(comment.getCreatTime()));
        commentContent.setText(comment.getCommentText());
    }

    @Override
    public void praiseSuccess() {
        if (officeDetail != null && officeDetail.getUserId().equals(getStoredUserId())
                && officeDetail.getRoomStatus().equals("2") && officeDetail.getRoomAdmin().equals("0")) {
            toastShort("已成功下架");
        } else if (officeDetail != null && officeDetail.getUserId().equals(getStoredUserId())
                && officeDetail.getRoomStatus().equals("2") && officeDetail.getRoomAdmin().equals("1")) {
            toastShort("已成功上架");
        }
        finish();
    }

    @Override
    public void collectSuccess() {
        Intent intent = new Intent(this, BizPostActivity.class);
        intent.putExtra("roomId", officeDetail.getRoomId());
        startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void deleteSuccess() {
        toastShort("已成功删除");
        finish();
    }

    @Override
    public void setUserImage(QueryUserDetailBaseBean userDetail) {
        mGlideImageLoad.imageCircularLoadUrl(userImage, userDetail.getHeadImg(), true);
        officeDetail.setUserImg(userDetail.getHeadImg());
        officeDetail.setUserName(userDetail.getUserName());
    }

    @Override
    public void commentSuccess() {
        if(toUserId != null) {
            // This re-queries the office on screen, so its newest comment shows.
            presenter.queryOfficeDetailById(toUserId, officeDetail.getId());
        } else {
            // Without an owner id the listing is re-queried with the signed-in user's id.
            presenter.queryOfficeDetailById(getStoredUserId(), officeDetail.getId());
        }

    }
    @Override
    public void setImages(OfficeImageBaseBean officeImageBaseBeen) {
        if (officeImageBaseBeen != null) {
           this.imageUrl = (ArrayList<String>) presenter.getImageList(officeImageBaseBeen);
        }
    }

    private void popupWindow() {
        // The popup shows the listing's phone; confirming requests the call permission before
        // dialing.
        popWindowCommentHelper = new PopWindowCallPhoneHelper(this, officeDetail.getUserPhone());
        popWindowCommentHelper.popWindow(getWindow().getDecorView());
        popWindowCommentHelper.setLinster(new OnUserMobileLinster() {
            @Override
            public void onSucceed(String nickname) {
                // requestEach emits once per requested permission, here only CALL_PHONE, with its
                // granted and rationale state.
                rxPermissions.requestEach(permissions).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + officeDetail.getUserPhone()));
                            // ACTION_CALL needs the call permission, so it is checked again right
                            // before starting the intent.
                            if (ActivityCompat.checkSelfPermission(BizOfficeDetailActvity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intent);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            BizOfficeDetailActvity.this.toastShort("权限获取失败，请再次点击获取权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            BizOfficeDetailActvity.this.toastShort("权限获取失败，请手动前往设置开启应用权限");
                        }
                    }
                });
            }
        });
    }

    /*
     *@Purpose: 显示评论框（评论弹窗）
     * */
    private void showPopupWindow() {
        // The comment popup is anchored to the root relative layout.
        PopWindowHelper.popWindow(BizOfficeDetailActvity.this, relative_layout, new OnProductPopLinster() {
            @Override
            public void onSelect(String content) {
                // The comment request and both notices to the listing owner are sent together on
                // submit, without waiting for commentSuccess; the name and image come from stored
                // preferences with empty defaults.
                presenter.commentOffice(officeDetail.getRoomId(), content);
                String userName = ((String) SPUtils.get(context, "USER_NAME", ""));
                String userImg = (String) SPUtils.get(context, "USER_IMAGE", "");
                NoticeTask.pushOfficeCommentNotice(getStoredUserId(), officeDetail.getUserId(), officeDetail.getId(),
                        userName, userImg, content, officeDetail.getRoomFirstImg());
                NoticeTask.pushSystemNotice(getStoredUserId(), officeDetail.getUserId(),
                        "", "办公评论", "评论了您的办公信息");
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Uses the cached course list when it is not empty, otherwise fetches it; an empty fetch
     * result shows the no-course toast, and isSee selects view mode over buy mode.
     */
    private void ClassPrice(boolean isSee) {
        if (officeDetail != null) {
            if (mCurriculumListBeanList.size() == 0) {
                MCUp1Presenter.getCurriculumList(officeDetail.getRoomId(), new View_MC_Up_1_Post() {
                    @Override
                    public void onSucceed(Object o) {
                        // The callback result is parsed as JSON through its string form into a
                        // list of courses.
                        mCurriculumListBeanList = mGson.fromJson(o.toString(), new TypeToken<List<CurriculumListBean>>() {
                        }.getType());
                        if (mCurriculumListBeanList.size() == 0) {
                            toastShort("商家未设置购买课程");
                        } else {
                            showImmediatelyBuyPopupWindow(mCurriculumListBeanList, isSee);
                        }
                    }

                    @Override
                    public void onFiled(Object o) {

                    }
                });
            } else {
                showImmediatelyBuyPopupWindow(mCurriculumListBeanList, isSee);
            }
        }
    }

    private void showImmediatelyBuyPopupWindow(List<CurriculumListBean> bean, boolean isSee) {
        // The popup reports a chosen index or -1 through onChoose.
        PopWindowImmediatelyBuyHelper popWindowImmediatelyBuyHelper = new PopWindowImmediatelyBuyHelper(this, isSee, bean);
        popWindowImmediatelyBuyHelper.popWindow(getWindow().getDecorView());
        popWindowImmediatelyBuyHelper.setLinster(new ChooseCallback() {
            @Override
            public void onChoose(int position) {
                // For a chosen course, isJoin and then isBuy run in sequence; an isBuy value of 1
                // or more shows the already-bought toast, otherwise the pay screen opens with the
                // course, the listing and an isJoin flag.
                if (position != -1) {
                    MCUp1Presenter.isJoin(getStoredUserId(), officeDetail.getRoomId(), new View_MC_Up_1_Post() {
                        @Override
                        public void onSucceed(Object o) {
                            Log.d("tag", "onSucceed: " + o);
                            BaseDataBean isJoinBaseDataBean = (BaseDataBean) o;
                            MCUp1Presenter.isBuy(getStoredUserId(), officeDetail.getRoomId(), String.valueOf(bean.get(position).getId()), new View_MC_Up_1_Post() {
                                @Override
                                public void onSucceed(Object o) {
                                    BaseDataBean baseDataBean = (BaseDataBean) o;
                                    if ((double) baseDataBean.getData() >= 1) {
                                        toastShort("您已购买此课程");
                                    } else {
                                        Intent intent = new Intent(BizOfficeDetailActvity.this, BizOfficeStartPayActivity.class);
                                        intent.putExtra("CurriculumListBean", (Serializable) bean.get(position));
                                        intent.putExtra("officeDetail", officeDetail);
                                        if ((double) isJoinBaseDataBean.getData() >= 1) {
                                            intent.putExtra("isJoin", true);
                                        } else {
                                            intent.putExtra("isJoin", false);
                                        }
                                        startActivity(intent);
                                        // The popup closes only when the pay screen is started.
                                        popWindowImmediatelyBuyHelper.dismiss();
                                    }
                                }

                                @Override
                                public void onFiled(Object o) {

                                }
                            });
                        }

                        @Override
                        public void onFiled(Object o) {

                        }
                    });
                } else {
                    // -1 means nothing was chosen: buy mode asks for a choice and keeps the popup,
                    // view mode simply closes it.
                    if (!isSee) {
                        toastShort("请选择课程");
                    } else {
                        popWindowImmediatelyBuyHelper.dismiss();
                    }
                }
            }
        });
    }

}
