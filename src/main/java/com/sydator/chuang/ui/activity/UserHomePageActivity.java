/*
 * Shows another user's profile screen: avatar, name, intro, follow and fan counts, region, age and
 * sex, a certification tag, and a tabbed pager whose tabs depend on the loaded profile. onCreate
 * reads the login flag and the target user id, then initEvent calls toRefresh, which asks
 * HomePagePresenter for the profile; the presenter is given this activity as its View_HomePage,
 * and showUserDetail fills the header and, on the first load only, builds the tabs through
 * getFragment. The follow button and the private-message button check the login flag on every
 * click. The pager adapter reads fragmentList and tittles live, so those two fields always change
 * together.
 */
package com.sydator.chuang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.DataBeanOfUserDetail;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.HomePagePresenter;
import com.sydator.chuang.presenter.view_interface.View_HomePage;
import com.sydator.chuang.ui.fragment.ProjectListFragment;
import com.sydator.chuang.ui.fragment.SpaceFragment;
import com.sydator.chuang.ui.fragment.UserHomeAlbumFragment;
import com.sydator.chuang.ui.fragment.UserHomePage_ForumFragment;
import com.sydator.chuang.ui.fragment.UserHomeSpaceFragment;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.DisplayUtils;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserHomePageActivity extends BaseActivity implements View_HomePage {
    /**
     * Set in onCreate to the most recently created instance of this screen, so other code can
     * reach it statically.
     */
    public static UserHomePageActivity instance;
    @BindView(R.id.iv_user_image)
    ImageView userImage;
    @BindView(R.id.tv_user_intro)
    TextView userIntro;
    @BindView(R.id.tv_userName)
    TextView userName;
    @BindView(R.id.iv_vip_tag)
    ImageView vipTag;
    @BindView(R.id.attention_num)
    TextView attention_num;
    @BindView(R.id.fans_num)
    TextView fans_num;
    @BindView(R.id.tv_user_company)
    TextView userCompany;
    @BindView(R.id.tv_user_tittle)
    TextView userTittle;
    @BindView(R.id.btn_concern)
    TextView concern;
    @BindView(R.id.btn_message)
    ImageView message;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_concern_num)
    TextView concernNum;//关注数目
    @BindView(R.id.rl_user_intro_bg)
    RelativeLayout userIntroBG;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Context context;
    private HomePagePresenter presenter;
    private boolean isLogin;
    private String userId;
    private boolean isTech;
    private String userNameText;
    /**
     * Shared with MyFragmentAdapter as its page source; its emptiness is what tells showUserDetail
     * that tabs have not been built yet.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ProjectListFragment projectListFragment;
    private UserHomePage_ForumFragment forumFragment;
    private FragmentPagerAdapter adapter;
    /**
     * Tab titles read by MyFragmentAdapter by index; every branch of getFragment replaces it with
     * an array of the same length as the fragment list it builds.
     */
    private String[] tittles = new String[]{"动态"};
    private UserHomeAlbumFragment mUserHomeAlbumFragment;
    private UserHomeSpaceFragment mUserHomeSpaceFragment;
    /**
     * The user part of the last detail response, kept so onPageSelected can pass the user id to
     * the album and space fragments.
     */
    private QueryUserDetailBaseBean mQueryUserDetailBaseBean;
    private DataBeanOfUserDetail mDataBeanOfUserDetail;
    private SpaceFragment mSpaceFragment;

    /**
     * The order matters: userId must be read before initView compares it with the logged-in id,
     * and initView must create forumFragment and projectListFragment before initEvent calls
     * toRefresh, which calls into both.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        context = this;
        ButterKnife.bind(this);
        // The activity passes itself as the view, so presenter results arrive through the
        // View_HomePage methods below.
        presenter = new HomePagePresenter(this, this, mCompositeSubscription);
        instance = this;

        isLogin = (boolean) SPUtils.get(context, "IS_LOGIN", false);
        userId = getIntent().getStringExtra("USER_ID");
        isTech = getIntent().getBooleanExtra("isTech", false);

        setTitleBar();
        initView();
        initData();
        initEvent();
    }

    /**
     * Shared handler for the back button, the two count labels, the follow button and the message
     * button.
     */
    @OnClick({R.id.iv_back, R.id.btn_message, R.id.btn_concern, R.id.fans_num, R.id.attention_num})
    void onClick(View v) {
        // Read again on every click rather than trusting the value from onCreate, because the user
        // may have logged in through QuickLoginActivity while this screen stayed open.
        isLogin = (boolean) SPUtils.get(context, "IS_LOGIN", false);
        switch (v.getId()) {
            case R.id.fans_num://粉丝
                if (isLogin) {
                    Intent intent = new Intent(this, FansActivity.class);
                    intent.putExtra("toUserId", userId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, QuickLoginActivity.class));
                }
                break;

            case R.id.attention_num://关注
                if (isLogin) {
                    Intent intent = new Intent(this, ConcernActivity.class);
                    intent.putExtra("toUserId", userId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, QuickLoginActivity.class));
                }
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_message: {//私信
                if (!isLogin) {
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {

                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(UserHomePageActivity.this, QuickLoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                }
                // Opens a private chat through RongIM using the profile's user id as the target;
                // userNameText is null until showUserDetail has run once.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                        userId, userNameText);
            }
            break;

            case R.id.btn_concern: {//关注
                if (!isLogin) {
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {

                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(context, QuickLoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                }

                // The selected state mirrors the current follow status, set by showUserDetail,
                // watchSuccess or unWatchSuccess, so it decides between unfollow and follow.
                if (concern.isSelected()) {//取消关注
                    presenter.unWatchUser(userId);
                } else {//关注
                    presenter.watchUser(userId);
                }
                // Disabled until showUserDetail, watchSuccess or unWatchSuccess enables it again,
                // which stops repeated taps from sending duplicate requests.
                concern.setEnabled(false);

            }
            break;
            default:
                break;
        }
    }

    @Override
    void initView() {
        // When the stored id equals the viewed id, the user is looking at their own page, so
        // following and messaging are hidden; an empty or null stored id never matches.
        String nowUserId = (String) SPUtils.get(UserHomePageActivity.this, "USER_ID", "");
        if (nowUserId != null && nowUserId.equals(userId)) {//是自己，隐藏关注和私信按钮
            message.setVisibility(View.GONE);
            concern.setVisibility(View.GONE);
        }

        // Both fragments are created here because toRefresh, called from initEvent, calls
        // isResumed on them before any profile has loaded.
        if (projectListFragment == null) {
            projectListFragment = new ProjectListFragment();
        }

        if (forumFragment == null) {//动态
            forumFragment = new UserHomePage_ForumFragment();
        }
        if (isTech) {
            message.setSelected(true);
        }
    }

    @Override
    void initData() {

    }

    /**
     * Wires pull-to-refresh and load-more to toRefresh and toLoadMore, then starts the first
     * profile request.
     */
    @Override
    void initEvent() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                toRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                toLoadMore();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Load-more stays enabled only on the first tab, because toLoadMore only pages the
            // forum fragment.
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (currentPage == 0) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }

                switch (currentPage) {
                    case 0:
                        break;

                    // Position 1 is the album tab when an album fragment exists; otherwise it is
                    // one of the space tabs. The lookup order follows the tab order getFragment
                    // builds.
                    case 1:
                        if (mUserHomeAlbumFragment != null) {
                            mUserHomeAlbumFragment.findBusImage(mQueryUserDetailBaseBean
                                    .getUserId());
                        } else if (mUserHomeSpaceFragment != null) {
                            mUserHomeSpaceFragment.find(mQueryUserDetailBaseBean.getUserId());
                        } else if (mSpaceFragment != null) {
                            SpaceFragment.setIsOther(true);
                            mSpaceFragment.find(mDataBeanOfUserDetail);
                        }
                        break;

                    // A third tab only exists when an album and a space are both shown, so
                    // position 2 is always the space tab.
                    case 2:
                        if (mUserHomeSpaceFragment != null) {
                            mUserHomeSpaceFragment.find(mQueryUserDetailBaseBean.getUserId());
                        } else if (mSpaceFragment != null) {
                            SpaceFragment.setIsOther(true);
                            mSpaceFragment.find(mDataBeanOfUserDetail);
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        toRefresh();
    }

    /**
     * Rebuilds the tab set from the profile flags. All tab fragments are cleared first, so each
     * branch creates fresh instances. The outer test on getUsesCertify picks SpaceFragment for
     * value 5 and UserHomeSpaceFragment otherwise. The inner tests add an album and a space tab
     * from getIsOpenAlbum, getIsOpenSpace or getExist. Every branch recreates forumFragment, so it
     * is non-null afterwards for toRefresh and toLoadMore.
     */
    private void getFragment() {
        fragmentList.clear();
        mSpaceFragment = null;
        mUserHomeSpaceFragment = null;
        forumFragment = null;
        mUserHomeAlbumFragment = null;
        //组织方
        if (mQueryUserDetailBaseBean.getUsesCertify() == 5) {
            if (mQueryUserDetailBaseBean.getIsOpenSpace() != 0
                    && mQueryUserDetailBaseBean.getIsOpenAlbum() != 0) {
                tittles = new String[]{"动态", "相册", "空间"};
                if (forumFragment == null) {
                    forumFragment = new UserHomePage_ForumFragment();
                }
                if (mUserHomeAlbumFragment == null) {
                    mUserHomeAlbumFragment = new UserHomeAlbumFragment();
                }
                if (mSpaceFragment == null) {
                    mSpaceFragment = new SpaceFragment();
                }
                SpaceFragment.setIsOther(true);
                fragmentList.add(forumFragment);
                fragmentList.add(mUserHomeAlbumFragment);
                fragmentList.add(mSpaceFragment);

            } else if (mQueryUserDetailBaseBean.getIsOpenSpace() != 0) {
                tittles = new String[]{"动态", "空间"};
                if (forumFragment == null) {
                    forumFragment = new UserHomePage_ForumFragment();
                }
                if (mSpaceFragment == null) {
                    mSpaceFragment = new SpaceFragment();
                }
                SpaceFragment.setIsOther(true);
                fragmentList.add(forumFragment);
                fragmentList.add(mSpaceFragment);
            } else if (mQueryUserDetailBaseBean.getIsOpenAlbum() != 0) {
                tittles = new String[]{"动态", "相册"};
                if (forumFragment == null) {
                    forumFragment = new UserHomePage_ForumFragment();
                }
                if (mUserHomeAlbumFragment == null) {
                    mUserHomeAlbumFragment = new UserHomeAlbumFragment();
                }
                fragmentList.add(forumFragment);
                fragmentList.add(mUserHomeAlbumFragment);
            } else {
                tittles = new String[]{"动态"};
                if (forumFragment == null) {
                    forumFragment = new UserHomePage_ForumFragment();
                }
                fragmentList.add(forumFragment);
            }
        } else if (mQueryUserDetailBaseBean.getUsesCertify() != 5) {
            // For users whose certification is not 5, the space tab depends on getExist from the
            // outer detail object rather than on getIsOpenSpace.
            if (mDataBeanOfUserDetail.getExist() != 0
                    && mQueryUserDetailBaseBean.getIsOpenAlbum() != 0) {
                tittles = new String[]{"动态", "相册", "空间"};
                if (forumFragment == null) {
                    forumFragment = new UserHomePage_ForumFragment();
                }
                if (mUserHomeAlbumFragment == null) {
                    mUserHomeAlbumFragment = new UserHomeAlbumFragment();
                }
                if (mUserHomeSpaceFragment == null) {
                    mUserHomeSpaceFragment = new UserHomeSpaceFragment();
                }
                fragmentList.add(forumFragment);
                fragmentList.add(mUserHomeAlbumFragment);
                fragmentList.add(mUserHomeSpaceFragment);

            } else if (mDataBeanOfUserDetail.getExist() != 0) {
                tittles = new String[]{"动态", "空间"};
                if (forumFragment == null) {
                    forumFragment = new UserHomePage_ForumFragment();
                }
                if (mUserHomeSpaceFragment == null) {
                    mUserHomeSpaceFragment = new UserHomeSpaceFragment();
                }
                fragmentList.add(forumFragment);
                fragmentList.add(mUserHomeSpaceFragment);
            } else if (mQueryUserDetailBaseBean.getIsOpenAlbum() != 0) {
                tittles = new String[]{"动态", "相册"};
                if (forumFragment == null) {
                    forumFragment = new UserHomePage_ForumFragment();
                }
                if (mUserHomeAlbumFragment == null) {
                    mUserHomeAlbumFragment = new UserHomeAlbumFragment();
                }
                fragmentList.add(forumFragment);
                fragmentList.add(mUserHomeAlbumFragment);
            } else {
                tittles = new String[]{"动态"};
                if (forumFragment == null) {
                    forumFragment = new UserHomePage_ForumFragment();
                }
                fragmentList.add(forumFragment);
            }
        }

        // Chooses the initial tab. Example: certification 5 with the space open and the album
        // closed gives the tabs 动态 and 空间 and a non-null mSpaceFragment, so the pager opens on
        // page 1. With both open it opens on page 2. Any other combination opens on page 0.
        if (fragmentList.size() == 3
                && mDataBeanOfUserDetail.getUser().getUsesCertify() == 5) {
            currentPage = 2;
        } else if (fragmentList.size() == 2 && mSpaceFragment != null
                && mDataBeanOfUserDetail.getUser().getUsesCertify() == 5) {
            currentPage = 1;
        } else {
            currentPage = 0;
        }

        // A new adapter is created each time because the fragment list and titles were just
        // replaced.
        adapter = new MyFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPage);
        // Called after the adapter is set so the tabs take their titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Asks the presenter for the profile again and refreshes whichever of the two list fragments
     * is currently resumed; fragments that are not resumed are skipped.
     */
    public void toRefresh() {
        presenter.queryUserInfo(userId);
        if (forumFragment.isResumed()) {
            forumFragment.toRefresh();
        }
        if (projectListFragment.isResumed()) {
            projectListFragment.toRefresh();
        }
    }

    /**
     * Only the forum fragment supports paging, which matches load-more being enabled only on the
     * first tab.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void toLoadMore() {
        if (forumFragment.isResumed()) {
            forumFragment.toLoadMore();
        }
    }

    /**
     * Stops both indicators whichever action started, because the same callback ends both refresh
     * and load-more.
     */
    @Override
    public void finishLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void toast(String tips) {
        toastShort(tips);
    }

    /**
     * Fills the header from a detail response and re-enables the follow button. The fragment tabs
     * are built only when fragmentList is still empty, so later refreshes update the header but
     * keep the existing tabs.
     */
    @Override
    public void showUserDetail(final DataBeanOfUserDetail mDataBeanOfUserDetail) {
        concern.setEnabled(true);
        this.mDataBeanOfUserDetail = mDataBeanOfUserDetail;
        mQueryUserDetailBaseBean = mDataBeanOfUserDetail.getUser();
        final QueryUserDetailBaseBean userDetail = mDataBeanOfUserDetail.getUser();

        // Loads the avatar at a width of 200 (as passed to ImageURLConvertUtil.limitShortEdge) and
        // crops it to a circle with the wasabeef transformation.
        Glide.with(this).load(ImageURLConvertUtil.limitShortEdge(userDetail.getHeadImg(), 200))
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(userImage);
        // Tapping the avatar opens the full image viewer with a single-item list starting at
        // position 0.
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(userDetail.getHeadImg());
                Intent intent = new Intent(context, ImageViewPagerActivity.class);
                intent.putExtra("banner", urls);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
        userNameText = BeanConvertUtil.getUserName(userDetail);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The name may use the screen width minus 129dp. Example: on a 1080-pixel-wide screen at
        // density 3, 129dp is 387 pixels, so the name is capped at 693 pixels.
        int nameMax = dm.widthPixels - DisplayUtils.dp2px(this, 129);
        userName.setMaxWidth(nameMax);
        userName.setText(userNameText);

        // Shows the intro area only for a non-empty getReserveB value; INVISIBLE rather than GONE
        // keeps the space it takes in the layout.
        if (userDetail.getReserveB() != null && !userDetail.getReserveB().equals("")) {
            userIntroBG.setVisibility(View.VISIBLE);
            userIntro.setText(userDetail.getReserveB());
        } else {
            userIntroBG.setVisibility(View.INVISIBLE);
        }
        // The following label shows getToUserIdFower and the fans label shows getToUserIdAttent.
        attention_num.setText("关注 " + mDataBeanOfUserDetail.getToUserIdFower());
        fans_num.setText("粉丝 " + mDataBeanOfUserDetail.getToUserIdAttent());

        // Keeps the city name from its first space onward, plus two spaces. Example: "Hubei Wuhan"
        // becomes " Wuhan  ". A name with no space gives indexOf -1, which is clamped to 0, so the
        // whole name is kept. A null city gives an empty prefix.
        String region = userDetail.getCityName() != null ? (userDetail.getCityName()
                .substring(Math.max(0, userDetail.getCityName().indexOf(" "))) + "  ") : "";
        // A null age shows 0. A null sex or 0 shows 男, and any other value shows 女.
        userTittle.setText(region
                + (userDetail.getAge() == null ? 0 : userDetail.getAge()) + "岁 "
                + (userDetail.getSex() != null ? (userDetail.getSex() == 0
                ? "男" : "女") : "男"));

        // A getGuangzhu value of 1 marks the user as already followed; the styling below matches
        // watchSuccess and unWatchSuccess.
        concern.setSelected(mDataBeanOfUserDetail.getGuangzhu() == 1);
        if (concern.isSelected()) {
            concern.setBackgroundResource(R.drawable.bg_concern);
            concern.setTextColor(0xFF87C0C0);
            concern.setText("已关注");
        } else {
            concern.setBackgroundResource(R.drawable.bg_un_concern);
            concern.setTextColor(Color.WHITE);
            concern.setText("关注");
        }

        //认证信息显示
        if (userDetail.getUsesCertify() != null &&
                (userDetail.getUsesCertify() == 1
                        || userDetail.getUsesCertify() == 4
                        || userDetail.getUsesCertify() == 5
                        || userDetail.getUsesCertify() == 6)) {
            // The tag is shown for certification values 1, 4, 5 and 6. An image is loaded only for
            // 4 and 5, so for 1 and 6 the view keeps whatever image it already had.
            vipTag.setVisibility(View.VISIBLE);
            if (userDetail.getUsesCertify() == 4) {//个人认证
                mGlideImageLoad.imageLoadUrl(vipTag, R.mipmap.personal_authentication);
            } else if (userDetail.getUsesCertify() == 5) {//企业认证
                mGlideImageLoad.imageLoadUrl(vipTag, R.mipmap.business_authentication);
            }
        } else {
            vipTag.setVisibility(View.GONE);
        }
        // Guards against rebuilding the tabs on every refresh; the first successful detail load is
        // the only one that builds them.
        if (fragmentList.size() == 0) {
            getFragment();
        }
    }

    /**
     * Marks the user as followed and re-enables the button that onClick disabled.
     */
    @Override
    public void watchSuccess() {
        toast("关注成功");
        concern.setSelected(true);
        concern.setEnabled(true);
        concern.setBackgroundResource(R.drawable.bg_concern);
        concern.setTextColor(0xFF87C0C0);
        concern.setText("已关注");
    }

    /**
     * Mirrors watchSuccess for the unfollowed state.
     */
    @Override
    public void unWatchSuccess() {
        toast("已取消关注");
        concern.setSelected(false);
        concern.setEnabled(true);
        concern.setBackgroundResource(R.drawable.bg_un_concern);
        concern.setTextColor(Color.WHITE);
        concern.setText("关注");
    }

    /**
     * An inner class so it can read the activity's fragmentList and tittles directly; its count
     * and titles reflect whatever getFragment last assigned.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {
        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on tittles having at least as many entries as fragmentList, which every
            // branch of getFragment ensures.
            return tittles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
