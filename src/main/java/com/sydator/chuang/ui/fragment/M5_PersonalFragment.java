/*
 * Shows the signed-in user's profile header above a tab pager, or a "quick login" placeholder when
 * no login is stored, and keeps both in step with values in SPUtils storage. onCreateView binds
 * the views, builds the presenter and sets up the header and listeners. onResume and
 * pull-to-refresh ask the presenter for user info, and the answer comes back through
 * showUserDetail. That method fills the header and rebuilds the tabs through getFragment when no
 * tabs exist yet or isEdit is set. getFragment picks the tabs from the TYPE, IS_OPEN_SPACE,
 * IS_OPEN_ALBUM and EXIST flags. fragmentList, tittles and currentPage are shared with the pager
 * adapter and the page listener.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sydator.chuang.presenter.presenter_impl.FragmentPersonalPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Personal;
import com.sydator.chuang.ui.activity.ImageViewPagerActivity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.ui.activity.SpaceIncreaseActivity;
import com.sydator.chuang.util.DisplayUtils;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

//我的模块
public class M5_PersonalFragment extends BaseFragment implements View_Fragment_Personal {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and are null before it
     * runs.
     */
    @BindView(R.id.iv_user_image)
    ImageView userImage;
    @BindView(R.id.tv_userName)
    TextView userName;
    @BindView(R.id.tv_user_tittle)
    TextView userTittle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rl_user_intro_bg)
    RelativeLayout userIntroBG;
    @BindView(R.id.tv_user_intro)
    TextView userIntro;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_user_company)
    TextView userCompany;
    @BindView(R.id.iv_vip_tag)
    ImageView vipTag;
    @BindView(R.id.add_space)
    ImageView add_space;
    private Context context;
    /**
     * A new adapter is created on each getFragment call, replacing the pager's previous one.
     */
    private FragmentStatePagerAdapter adapter;
    /**
     * After getFragment, at most one of these two space fragments is non-null: SpaceFragment when
     * TYPE is 5, UserHomeSpaceFragment otherwise.
     */
    private SpaceFragment mSpaceFragment;
    private UserHomeSpaceFragment mUserHomeSpaceFragment;
    /**
     * Kept index for index with tittles, because the adapter reads a page from this list and its
     * title from tittles at the same position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Replaced in every getFragment call by an array with the same length as fragmentList.
     */
    private String[] tittles = {"动态", "我的资料"};
    /**
     * When true, the next showUserDetail rebuilds the tabs. Refresh and onActivityResult set it;
     * getFragment clears it.
     */
    private boolean isEdit = false;
    /**
     * Index of the selected tab. It is restored after the adapter is rebuilt, and it decides
     * whether load-more is enabled.
     */
    private int currentPage = 0;
    private M5_Personal_Forum_Fragment forumFragment;
    private M5_Personal_Info_Fragment infoFragment;
    private AlbumFragment mAlbumFragment;

    private FragmentPersonalPresenter presenter;
    private boolean isLogin = false;
    /**
     * Static, so it holds whichever instance ran onCreateView last.
     */
    public static M5_PersonalFragment instance;
    /**
     * Null until the first showUserDetail. The space fragment and the info fragment read it.
     */
    private DataBeanOfUserDetail mDataBeanOfUserDetail;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        context = getActivity();
        // Binding has to come before initView, because initView touches the bound views at once.
        ButterKnife.bind(this, view);
        // The presenter shares the base fragment's mCompositeSubscription and reports back through
        // the View_Fragment_Personal callbacks.
        presenter = new FragmentPersonalPresenter(context, this, mCompositeSubscription);
        instance = this;
        initView();
        initData();
        initEvent();
        return view;
    }

    /**
     * Both destinations use request code 100, so coming back from either one sends the app through
     * onActivityResult, which asks for the user again.
     */
    @OnClick({R.id.add_space})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.add_space:
                //判断是否登录
                isLogin = (boolean) SPUtils.get(getActivity(), "IS_LOGIN", false);
                Intent mIntent = null;
                if (isLogin) {
                    //跳转到添加页面
                    mIntent = new Intent(getActivity(), SpaceIncreaseActivity.class);
                } else {
                    //跳转登录页面
                    mIntent = new Intent(getActivity(), QuickLoginActivity.class);
                }
                startActivityForResult(mIntent, 100);
                break;
        }
    }

    @Override
    void initView() {
        // In the logged-in branch the avatar gets a do-nothing listener; showUserDetail later
        // swaps in the image-viewer listener.
        isLogin = (boolean) SPUtils.get(context, "IS_LOGIN", false);

        if (isLogin) {
            userIntroBG.setVisibility(View.VISIBLE);
            userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            // Placeholder avatar cropped to a circle, with a tap that opens login.
            Glide.with(this).load(R.mipmap.user_default).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(userImage);
            userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                    startActivityForResult(intent, 100);
                }
            });
            userName.setText("快速登录");
            userTittle.setText("点击头像登录");
            userIntroBG.setVisibility(View.INVISIBLE);
            userCompany.setVisibility(View.GONE);
        }
    }

    @Override
    void initData() {

    }

    //按用户类型及空间、相册开放设置生成标签页
    private void getFragment() {
        // Every child reference and the list are cleared first, so each null check below is true
        // and every tab fragment is created new on each call.
        try {
            isEdit = false;
            tittles = null;
            fragmentList.clear();
            mSpaceFragment = null;
            mUserHomeSpaceFragment = null;
            infoFragment = null;
            mAlbumFragment = null;
            forumFragment = null;

            //通过type区分用户类型
            if ((int) SPUtils.get(getActivity(), "TYPE", 0) == 5) {

                int openSpace = (int) SPUtils.get(getActivity(), "IS_OPEN_SPACE", 0);
                int openAlbum = (int) SPUtils.get(getActivity(), "IS_OPEN_ALBUM", 0);
                if (openSpace != 0 && openAlbum != 0) {

                    tittles = new String[]{"空间", "动态", "相册", "我的资料"};
                    if (mSpaceFragment == null) {
                        mSpaceFragment = new SpaceFragment();
                    }
                    if (infoFragment == null) {
                        infoFragment = new M5_Personal_Info_Fragment();
                    }
                    if (mAlbumFragment == null) {
                        mAlbumFragment = new AlbumFragment();
                    }
                    if (forumFragment == null) {
                        forumFragment = new M5_Personal_Forum_Fragment();
                    }
                    fragmentList.add(mSpaceFragment);
                    fragmentList.add(forumFragment);
                    fragmentList.add(mAlbumFragment);
                    // In every branch the info fragment is added last, which the page listener
                    // relies on when it checks for the last index.
                    fragmentList.add(infoFragment);

                } else if (openSpace != 0) {
                    tittles = new String[]{"空间", "动态", "我的资料"};
                    if (mSpaceFragment == null) {
                        mSpaceFragment = new SpaceFragment();
                    }
                    if (infoFragment == null) {
                        infoFragment = new M5_Personal_Info_Fragment();
                    }

                    if (forumFragment == null) {
                        forumFragment = new M5_Personal_Forum_Fragment();
                    }
                    fragmentList.add(mSpaceFragment);
                    fragmentList.add(forumFragment);
                    fragmentList.add(infoFragment);

                } else if (openAlbum != 0)

                {
                    tittles = new String[]{"动态", "相册", "我的资料"};

                    if (infoFragment == null) {
                        infoFragment = new M5_Personal_Info_Fragment();
                    }
                    if (mAlbumFragment == null) {
                        mAlbumFragment = new AlbumFragment();
                    }
                    if (forumFragment == null) {
                        forumFragment = new M5_Personal_Forum_Fragment();
                    }
                    fragmentList.add(forumFragment);
                    fragmentList.add(mAlbumFragment);
                    fragmentList.add(infoFragment);

                } else

                {
                    tittles = new String[]{"动态", "我的资料"};

                    if (infoFragment == null) {
                        infoFragment = new M5_Personal_Info_Fragment();
                    }
                    if (forumFragment == null) {
                        forumFragment = new M5_Personal_Forum_Fragment();
                    }
                    fragmentList.add(forumFragment);
                    fragmentList.add(infoFragment);

                }

            } else {

                // A missing flag reads as 0, which counts as closed.
                int exist = (int) SPUtils.get(getActivity(), "EXIST", 0);

                //判断同步相册是否对外开通
                int openAlbum = (int) SPUtils.get(getActivity(), "IS_OPEN_ALBUM", 0);
                if (exist != 0 && openAlbum != 0) {

                    //显示空间、动态、相册和资料标签
                    tittles = new String[]{"空间", "动态", "相册", "我的资料"};
                    if (mUserHomeSpaceFragment == null) {
                        mUserHomeSpaceFragment = new UserHomeSpaceFragment();
                    }
                    if (infoFragment == null) {
                        infoFragment = new M5_Personal_Info_Fragment();
                    }
                    if (mAlbumFragment == null) {
                        mAlbumFragment = new AlbumFragment();
                    }
                    if (forumFragment == null) {
                        forumFragment = new M5_Personal_Forum_Fragment();
                    }
                    fragmentList.add(mUserHomeSpaceFragment);
                    fragmentList.add(forumFragment);
                    fragmentList.add(mAlbumFragment);
                    fragmentList.add(infoFragment);

                } else if (exist != 0) {

                    //显示空间和动态标签
                    tittles = new String[]{"空间", "动态", "我的资料"};
                    if (mUserHomeSpaceFragment == null) {
                        mUserHomeSpaceFragment = new UserHomeSpaceFragment();
                    }
                    if (infoFragment == null) {
                        infoFragment = new M5_Personal_Info_Fragment();
                    }

                    if (forumFragment == null) {
                        forumFragment = new M5_Personal_Forum_Fragment();
                    }
                    fragmentList.add(mUserHomeSpaceFragment);
                    fragmentList.add(forumFragment);
                    fragmentList.add(infoFragment);

                } else if (openAlbum != 0) {
                    //不显示空间，显示相册
                    tittles = new String[]{"动态", "相册", "我的资料"};

                    if (infoFragment == null) {
                        infoFragment = new M5_Personal_Info_Fragment();
                    }
                    if (mAlbumFragment == null) {
                        mAlbumFragment = new AlbumFragment();
                    }
                    if (forumFragment == null) {
                        forumFragment = new M5_Personal_Forum_Fragment();
                    }
                    fragmentList.add(forumFragment);
                    fragmentList.add(mAlbumFragment);
                    fragmentList.add(infoFragment);

                } else {
                    //只显示论坛和资料页面，
                    tittles = new String[]{"动态", "我的资料"};
                    if (infoFragment == null) {
                        infoFragment = new M5_Personal_Info_Fragment();
                    }
                    if (forumFragment == null) {
                        forumFragment = new M5_Personal_Forum_Fragment();
                    }
                    fragmentList.add(forumFragment);
                    fragmentList.add(infoFragment);
                }
            }

            // Passes false to setIsOther on whichever space fragment was built.
            if (mUserHomeSpaceFragment != null) {
                mUserHomeSpaceFragment.setIsOther(false);
            } else if (mSpaceFragment != null) {
                mSpaceFragment.setIsOther(false);
            }

            // Uses the child fragment manager so the pages belong to this fragment.
            adapter = new MyFragmentAdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);
            // ViewPager clamps an index past the new page count, so a currentPage from a longer
            // tab set lands on the last tab.
            viewPager.setCurrentItem(currentPage);
            // Builds the tabs from the adapter's getPageTitle.
            tabLayout.setupWithViewPager(viewPager);


            // A child not yet attached returns a null context, so this load is skipped for it. The
            // page listener loads it instead when page 0 is selected.
            if (mUserHomeSpaceFragment != null && mUserHomeSpaceFragment.getContext() != null) {
                // USER_ID is read with "" as the default when nothing is stored.
                mUserHomeSpaceFragment.find((String) SPUtils.get(getActivity(), "USER_ID", ""));
            }
            if (mSpaceFragment != null && mSpaceFragment.getContext() != null) {
                mSpaceFragment.find(mDataBeanOfUserDetail);
            }
            if (mSpaceFragment != null && mSpaceFragment.getContext() != null) {
                mSpaceFragment.find(mDataBeanOfUserDetail);
            }
            // The static flag goes true once the tabs are built. Refresh sets it false again at
            // its end.
            isShow = true;
        } catch (Exception e) {
            // Any exception is caught here and only its message is logged.
            Log.e("getFragment: ", String.valueOf(e.getMessage()));
        }
    }

    @Override
    void initEvent() {

        // Pull-to-refresh goes to Refresh, which sets isEdit, so the tabs are rebuilt once the
        // user info arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Refresh();
            }
        });


        // Load-more is passed on to the forum tab.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                toLoadMore();
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the space tab whenever a space fragment exists, so its content is
                // reloaded each time it is selected.
                if (position == 0) {
                    if (mUserHomeSpaceFragment != null) {
                        mUserHomeSpaceFragment.find((String) SPUtils.get(getActivity(), "USER_ID", ""));
                    } else if (mSpaceFragment != null) {
                        mSpaceFragment.find(mDataBeanOfUserDetail);
                    }
                }
                currentPage = position;
                // Load-more is enabled only on the first page. onResume applies the same rule.
                if (currentPage == 0) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }

                // The last index is always the info tab. It gets the stored detail if one has
                // arrived and the tab is attached.
                if (currentPage == fragmentList.size() - 1) {
                    if (mDataBeanOfUserDetail == null) return;
                    if (infoFragment != null && infoFragment.getContext() != null) {
                        infoFragment.setInfo(mDataBeanOfUserDetail);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike Refresh, toRefresh leaves isEdit alone. So for a logged-in user a resume rebuilds
        // the tabs only while fragmentList is empty.
        toRefresh();
        isLogin = (boolean) SPUtils.get(context, "IS_LOGIN", false);
        if (currentPage == 0) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Called on every resume. A logged-in user gets a presenter query; a logged-out user gets the
     * placeholder header and an immediate tab rebuild.
     */
    public void toRefresh() {
        isLogin = (boolean) SPUtils.get(context, "IS_LOGIN", false);
        if (isLogin) {
            //刷新信息
            finishLoading();
            presenter.queryUserInfo();
        } else {
            Glide.with(this).load(R.mipmap.user_default).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(userImage);
            userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                    startActivityForResult(intent, 100);
                }
            });
            userName.setText("快速登录");
            userTittle.setText("点击头像登录");
            userIntroBG.setVisibility(View.INVISIBLE);
            userCompany.setVisibility(View.GONE);
            vipTag.setVisibility(View.GONE);
            // Builds the tabs from the stored flags alone, since no user detail is fetched in this
            // branch.
            getFragment();
        }




        // Runs whether or not the user is logged in, but only once the forum tab is attached.
        if(forumFragment != null && forumFragment.getContext() != null){
            forumFragment.toRefresh();
        }
    }

    /**
     * Same as toRefresh, except that it sets isEdit before querying and clears isShow afterwards.
     */
    public void Refresh(){

        isLogin = (boolean) SPUtils.get(context, "IS_LOGIN", false);
        if (isLogin) {
            //刷新信息
            finishLoading();
            isEdit = true;
            presenter.queryUserInfo();
        } else {
            Glide.with(this).load(R.mipmap.user_default).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(userImage);
            userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                    startActivityForResult(intent, 100);
                }
            });
            userName.setText("快速登录");
            userTittle.setText("点击头像登录");
            userIntroBG.setVisibility(View.INVISIBLE);
            userCompany.setVisibility(View.GONE);
            vipTag.setVisibility(View.GONE);
            getFragment();
        }
        // On the logged-out path this runs after getFragment has set isShow true, so the flag ends
        // up false. On the logged-in path getFragment runs later from showUserDetail and sets it
        // true.
        isShow = false;
        if(forumFragment != null && forumFragment.getContext() != null){
            forumFragment.toRefresh();
        }
    }

    //加载更多
    public void toLoadMore() {
        // Only a resumed forum tab loads more; otherwise the request is dropped.
        if (forumFragment != null && forumFragment.isResumed()) {
            forumFragment.toLoadMore();
        }
    }

    @Override
    public void finishLoading() {
        // Ends both the load-more and refresh indicators of the SmartRefreshLayout.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void toast(String str) {
        toastShort(str);
    }

    public void setNewMessage(boolean isPraise, boolean isComment, boolean isSystemNotice, boolean isMessage, boolean isZan) {
        // The flags are dropped if the info tab has not been built yet.
        if (infoFragment != null) {
            infoFragment.setNewMessage(isPraise, isComment, isSystemNotice, isMessage, isZan);
        }
    }

    @Override
    public void showUserDetail(final DataBeanOfUserDetail mDataBeanOfUserDetail) {
        // Assumes the argument and its getUser result are non-null.
        final QueryUserDetailBaseBean userDetail = mDataBeanOfUserDetail.getUser();
        this.mDataBeanOfUserDetail = mDataBeanOfUserDetail;
        // The avatar URL goes through limitShortEdge with 200 before Glide loads it as a circle.
        Glide.with(this).load(ImageURLConvertUtil.limitShortEdge(userDetail.getHeadImg(), 200)).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(userImage);

        // A tap opens the full image viewer with a one-item list at position 0. The ArrayList is
        // Serializable, which the putExtra cast needs.
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> urlList = new ArrayList<>();
                urlList.add(userDetail.getHeadImg());
                Intent intent = new Intent(context, ImageViewPagerActivity.class);
                intent.putExtra("banner", (Serializable) urlList);
                intent.putExtra("position", 0);
                startActivity(intent);
            }

        });


        // A null or empty company name hides the company line entirely (GONE).
        if(userDetail.getCorporatName() == null || userDetail.getCorporatName().equals("")){
            userCompany.setVisibility(View.GONE);
        }else {
            userCompany.setVisibility(View.VISIBLE);
            userCompany.setText(userDetail.getCorporatName());
        }

        //动态设置用户名最大宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWith = outMetrics.widthPixels;
        //名称最大宽度=屏幕宽度-129dp
        int maxWidth = screenWith - DisplayUtils.dp2px(getActivity(), 129);
        userName.setMaxWidth(maxWidth);
        userName.setText(userDetail.getUserName());



        // The intro comes from getReserveB. INVISIBLE hides it but keeps its space in the layout.
        if (userDetail.getReserveB() == null || userDetail.getReserveB().equals("")) {
            userIntroBG.setVisibility(View.INVISIBLE);
        } else {
            userIntroBG.setVisibility(View.VISIBLE);
            userIntro.setText(userDetail.getReserveB());
        }
        // The subtitle is blank only when both city and age are null.
        if (userDetail.getCityName() == null && userDetail.getAge() == null) {
            userTittle.setText("");
        } else {
            // The city is cut from its first space, keeping that space: "X Y" becomes " Y". A city
            // with no space gives index -1, which Math.max turns into 0, so the whole name is
            // kept. A null age shows "0", and a null or 0 sex shows 男. Example: "X Y", 25, 1 gives
            // " Y  25岁 女".
            userTittle.setText((userDetail.getCityName() == null ? "" : userDetail.getCityName().substring(Math.max(0, userDetail.getCityName().indexOf(" ")))) +
                    "  " + (userDetail.getAge() == null ? "0" : userDetail.getAge()) + "岁" + " " + (userDetail.getSex() == null ? "男" : userDetail.getSex() == 0 ? "男" : "女"));
        }

        // The tag shows only for certify values 1, 4, 5 and 6.
        if (userDetail.getUsesCertify() == null || !(userDetail.getUsesCertify() == 1 || userDetail.getUsesCertify() == 4 ||
                userDetail.getUsesCertify() == 5 || userDetail.getUsesCertify() == 6)) {
            vipTag.setVisibility(View.GONE);
        } else {
            vipTag.setVisibility(View.VISIBLE);
            // Only 4 and 5 load their own icon; for 1 and 6 the tag shows whatever image it
            // already holds.
            if (userDetail.getUsesCertify() == 4) {
                mGlideImageLoad.imageLoadUrl(vipTag, R.mipmap.personal_authentication);
            } else if (userDetail.getUsesCertify() == 5) {
                mGlideImageLoad.imageLoadUrl(vipTag, R.mipmap.business_authentication);
            }
        }
        // The tabs are built on the first detail, or rebuilt after a pull-to-refresh or a return
        // from login.
        if (fragmentList.size() == 0 || isEdit) {
            getFragment();
        }
    }

    /**
     * Static, so every instance shares it.
     */
    public static boolean isShow;

    public static boolean isIsShow() {
        return isShow;
    }

    public static void setIsShow(boolean isShow) {
        M5_PersonalFragment.isShow = isShow;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored. Any return on request 100 sets isEdit and asks for the user
        // again, so the tabs are rebuilt from the current stored flags.
        if (requestCode == 100) {
            //登录刷新
            isEdit = true;
            presenter.queryUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the outer fragmentList and tittles live, so both must be replaced together before the
     * pager asks for pages. FragmentStatePagerAdapter may destroy off-screen page fragments and
     * keep only their saved state.
     */
    class MyFragmentAdapter extends FragmentStatePagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed by the same position as getItem, so tittles must be at least as long as
            // fragmentList.
            return tittles[position];
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
