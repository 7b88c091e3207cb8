/*
 * Shows the forum feed as a refreshable list topped by two header rows: a horizontal banner strip
 * with search and post buttons, and a two-tab selector for followed posts versus all posts. The
 * presenter delivers results through the View_Fragment_Forum callbacks, and the static
 * FragmentForumPresenter SELECT flag decides which of two backing lists a result fills: 1 means
 * the followed list, anything else the all-posts list. Each result callback clears the flag back
 * to 0. Refresh reloads the banners and page one of the active tab; load-more asks for currentPage
 * + 1. Login state and the user id are read from SPUtils at the moment they are needed.
 */
package com.sydator.chuang.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.ForumHeaderBean;
import com.sydator.chuang.data.bean.ForumSelectHeaderBean;
import com.sydator.chuang.data.bean.MyBannerBean;
import com.sydator.chuang.data.bean.PhoneBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.UserAndForumBean;
import com.sydator.chuang.data.source_remote.NoticeTask;
import com.sydator.chuang.presenter.presenter_impl.FragmentDiscoverPresenter;
import com.sydator.chuang.presenter.presenter_impl.FragmentForumPresenter;
import com.sydator.chuang.presenter.presenter_impl.SearchingPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Forum;
import com.sydator.chuang.presenter.view_interface.View_Searching;
import com.sydator.chuang.ui.activity.ForumBannerDetailActivity;
import com.sydator.chuang.ui.activity.ForumDetailActivity;
import com.sydator.chuang.ui.activity.PostForumActivity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.ui.activity.SearchingActivity;
import com.sydator.chuang.ui.activity.UserHomePageActivity;
import com.sydator.chuang.ui.adapter.ForumAdapter;
import com.sydator.chuang.ui.adapter.ForumHeaderAdapter;
import com.sydator.chuang.ui.adapter.ForumSelectHeaderAdapter;
import com.sydator.chuang.util.DialogUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.sydator.chuang.util_interfaces.OnItemSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Observer;

/**
 * Acts as the view for both the forum presenter and the searching presenter; the project, user and
 * comment callbacks of those interfaces are left empty here.
 */
public class M4_ForumFragment extends BaseFragment implements View_Fragment_Forum, View_Searching {
    /**
     * Number of posts requested per page for both the followed and the all-posts queries.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.forum_recycler_view)
    RecyclerView forum_recycler_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private Context context;
    private ArrayList<ImageView> imgViews;
    private LayoutInflater layoutInflater;
    private List<String> list;
    private ForumAdapter mForumAdapter;
    private FragmentForumPresenter presenter;
    private ForumHeaderAdapter mForumHeaderAdapter;
    private List<ForumHeaderBean> mForumHeaderBeanList = new ArrayList<>();
    private ForumSelectHeaderAdapter mForumSelectHeaderAdapter;
    private List<ForumSelectHeaderBean> mForumSelectHeaderBeanList = new ArrayList<>();
    private SearchingPresenter mSearchingPresenter;
    private FragmentDiscoverPresenter mFragmentDiscoverPresenter;

    private int pageIndex = 1;
    private int pageCount = 3;
    private CommonAdapter mAdapter;
    private int width;
    private int itemWidth;
    /**
     * Followed-users feed, filled only by results that arrive while SELECT is 1;
     * userAndForumBeanList2 holds the all-posts feed. Click handlers pick between the two lists
     * with the same test used here to choose adapter data.
     */
    private List<UserAndForumBean> userAndForumBeanList = new ArrayList<>();
    private List<UserAndForumBean> userAndForumBeanList2 = new ArrayList<>();
    private List<PhoneBean> mPhotoBeanList = new ArrayList<>();
    private List<MyBannerBean> mMyBannerBeanList = new ArrayList<>();
    /**
     * Selected tab index into select: 0 is the followed tab and 1 the all-posts tab. It starts at
     * 1, so the all-posts tab is highlighted first. This is distinct from the lowercase position
     * field.
     */
    private int Position = 1;
    /**
     * Last page loaded, shared by both feeds; it is set to 1 on refresh and incremented on each
     * load-more result, so switching tabs does not reset it.
     */
    private int currentPage = 1;
    private String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
    private RecyclerView recyclerView;
    /**
     * Tab labels in display order. Index 0 ("关注") is the followed tab and index 1 ("全部") the
     * all-posts tab; the ForumSelectHeaderBean list is rebuilt from these with the entry at
     * Position marked selected.
     */
    private List<String> select = new ArrayList<String>() {
        {
            add("关注");
            add("全部");
        }
    };
    private String myUserID;
    MultiTransformation multi;
    private int position = 0;
    private RxPermissions rxPermissions;
    private boolean isNull = false;
    /**
     * isNext and isNext2 record whether the followed and all-posts feeds have more pages;
     * toLoadMore uses them to choose which query to page.
     */
    private boolean isNext = false;

    private boolean isNext2 = false;
    /**
     * Cached login flag, re-read from SPUtils on each refresh and load-more.
     */
    private boolean isLogin=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_forum, container, false);
        // context must be set before the presenters are built, because they receive it as a
        // constructor argument.
        context = getActivity();
        ButterKnife.bind(this, view);
        //RxPermissions
        rxPermissions = new RxPermissions(this);
        //presenter
        presenter = new FragmentForumPresenter(context, this, mCompositeSubscription);
        mSearchingPresenter = new SearchingPresenter(context, this, mCompositeSubscription);
        mFragmentDiscoverPresenter = new FragmentDiscoverPresenter(getActivity());
        // Empty string when nobody is logged in; the item click handler re-reads it because the
        // user can log in after the view is created.
        myUserID = (String) SPUtils.get(getActivity(), "USER_ID", "");
        mForumAdapter = new ForumAdapter(getActivity(), userAndForumBeanList, this);
        mForumAdapter.setLoadMoreView(null);
        //header adapter
        mForumHeaderAdapter = new ForumHeaderAdapter(getActivity(), mForumHeaderBeanList);
        mForumSelectHeaderAdapter = new ForumSelectHeaderAdapter(getActivity(), mForumSelectHeaderBeanList);


        // The adapters above must exist before initView, which attaches them to the RecyclerView
        // and adds header views to mForumAdapter.
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    void initView() {
        // Splits the screen width, minus 60dp of spacing, into three columns. For example, a
        // 1080px screen where dip2px(60) gives 180 yields (1080 - 180) / 3 = 300px.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(60)) / 3;
        // CenterCrop runs first and the rounding second, so the 10px corners are cut from the
        // already cropped image.
        multi = new MultiTransformation(
                // 中心对图片进行裁剪
                new CenterCrop(),
                // 圆角半径
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)
        );
        layoutInflater = LayoutInflater.from(context);
        forum_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        forum_recycler_view.setAdapter(mForumAdapter);
        // Handles taps on the more button, avatar, image grid, comment area and like area inside a
        // post row.
        mForumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                myUserID = (String) SPUtils.get(getActivity(), "USER_ID", "");
                final BaseForumBean mForum;
                final QueryUserDetailBaseBean mUser;
                // Chooses the list with the same test used when setting adapter data. On the
                // followed tab with an empty followed list, rows come from the all-posts list.
                if (Position == 0 && userAndForumBeanList.size() > 0) {
                    mForum = userAndForumBeanList.get(position).getForumBean();
                    mUser = userAndForumBeanList.get(position).getUserBean();
                } else {
                    mForum = userAndForumBeanList2.get(position).getForumBean();
                    mUser = userAndForumBeanList2.get(position).getUserBean();
                }
                // Grabs the like counter and icon of the tapped row so the like toggle below can
                // update them in place without rebinding the row.
                TextView views = (TextView) adapter.getViewByPosition(forum_recycler_view, position + 1, R.id.tv_praise_num);
                ImageView imageView = (ImageView) adapter.getViewByPosition(forum_recycler_view, position + 1, R.id.iv_praise);
                // The dialog hands back the label of the chosen option, so the label strings
                // compared here must match those passed to showItemSelectDialog below.
                OnItemSelectedListener itemSelectedListener = new OnItemSelectedListener() {
                    @Override
                    public void getSelectedItem(String content) {
                        if (content.equals("删除")) {
                            presenter.deleteForum(mForum.getId());
                        } else if (content.equals("举报")) {
                            toastShort("举报成功");
                        }
                    }
                };
                // The dialog width uses integer division: on a 1080px screen, 1080 / 25 = 43 and
                // 43 * 24 = 1032px.
                switch (view.getId()) {
                    case R.id.iv_more:
                        // Offers delete when the post author matches the stored user id, and
                        // report otherwise; choosing report just shows a toast.
                        if (myUserID != null && myUserID.equals(mUser.getUserId())) {
                            //如果是自己的帖子
                            //show delete
                            DialogUtil.showItemSelectDialog(getActivity(),
                                    UiUtils.getScreenWidth() / 25 * 24,
                                    itemSelectedListener,
                                    "删除");
                        } else {
                            DialogUtil.showItemSelectDialog(getActivity(), UiUtils.getScreenWidth() / 25 * 24,
                                    itemSelectedListener,
                                    "举报");
                        }

                        break;
                    case R.id.iv_user_image:
                        //跳转页面
                        Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                        intent.putExtra("USER_ID", mUser.getUserId());
                        startActivity(intent);
                        break;
                    case R.id.recyclerView:
                        Intent intent1 = new Intent(getActivity(), ForumDetailActivity.class);
                        intent1.putExtra("id", mForum.getId());
                        // Request code 100 routes the detail screen's result to onActivityResult,
                        // where result 102 triggers a refresh.
                        startActivityForResult(intent1, 100);
                        break;
                    case R.id.ll_comment:
                        Intent intent2 = new Intent(getActivity(), ForumDetailActivity.class);
                        intent2.putExtra("id", mForum.getId());
                        startActivityForResult(intent2, 100);
                        break;
                    case R.id.ll_praise:
                        // Liking needs a login; without one the dialog can open the login screen
                        // and the tap changes nothing.
                        if (!(boolean) SPUtils.get(getActivity(), "IS_LOGIN", false)) {
                            //如果没有登录  展示对话框 点击跳转到登陆页面
                            showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                                    // Started from the fragment, so its onActivityResult reloads
                                    // the feed with the user's marks after the login.
                                    startActivityForResult(intent, 100);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            return;
                        }
                        // The like count is stored as a string and parsed here, so a non-numeric
                        // value throws. With a count of 5, unliking shows 4 and sets reserveC to
                        // "false"; liking shows 6 and sets it to "true".
                        final int count = Integer.parseInt(mForum.getPraiseNum());
                        if (imageView.isSelected()) {
                            imageView.setSelected(false);
                            views.setText("" + (count - 1));
                            mForum.setPraiseNum("" + (count - 1));
                            mForum.setReserveC("false");
                        } else {
                            imageView.setSelected(true);
                            views.setText("" + (count + 1));
                            mForum.setPraiseNum("" + (count + 1));
                            mForum.setReserveC("true");
                            // Notifications go out only when liking, not when unliking. They carry
                            // the liker's stored id, name and avatar.
                            String myId = (String) SPUtils.get(context, "USER_ID", "");
                            String name = (String) SPUtils.get(context, "USER_NAME", "");
                            String nickImage = (String) SPUtils.get(context, "USER_IMAGE", "");
                            NoticeTask.pushForumPraiseNotice(myId, mForum.getUserId(), mForum.getId(), name, nickImage, mForum.getPhotoA());
                            NoticeTask.pushSystemNotice(myId, mUser.getUserId(), "", "动态点赞", "赞了您的动态");
                        }

                        // Sent for both like and unlike, after the row has already been updated on
                        // screen.
                        presenter.praiseForum(mUser.getUserId(), mForum.getForumId());
                        break;
                }
            }
        });
        // A tap on the row body opens the post detail with the same list choice as the child click
        // handler.
        mForumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                if (Position == 0 && userAndForumBeanList.size() > 0) {
                    intent.putExtra("id", userAndForumBeanList.get(position).getForumBean().getId());
                } else {
                    intent.putExtra("id", userAndForumBeanList2.get(position).getForumBean().getId());
                }
                startActivityForResult(intent, 100);
            }
        });
        // Headers are added in this order, so the banner strip sits above the tab selector.
        mForumAdapter.addHeaderView(getHeader());
        mForumAdapter.addHeaderView(getHeader2());
    }

    /**
     * Builds the banner header: a horizontal banner list with an empty view, a search entry, and a
     * post button that requires login.
     */
    private View getHeader() {
        //create headview
        View header = getLayoutInflater().inflate(R.layout.m4_fragment_recycler_view_only,
                forum_recycler_view,
                false);
        recyclerView = header.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mForumHeaderAdapter);
        // getEmpty inflates against recyclerView, so recyclerView must be assigned before this
        // call.
        mForumHeaderAdapter.setEmptyView(getEmpty());
        mForumHeaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ForumBannerDetailActivity.class);
                // Indexes mMyBannerBeanList by the clicked position, which works because
                // requestMessage gives the adapter that same list.
                intent.putExtra("bannerBean", (Serializable) mMyBannerBeanList.get(position));
                startActivity(intent);
            }
        });
        TextView searchText = header.findViewById(R.id.user_search);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchingActivity.class);
                startActivity(intent);
            }
        });
        ImageView postForum = header.findViewById(R.id.btn_post);
        postForum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user goes to the post editor. Request code 100 lets a result of 102
                // from either screen refresh the feed.
                if (!(boolean) SPUtils.get(getActivity(), "IS_LOGIN", false)) {
                    //如果没有登录 展示对话框 点击跳转到登陆页面
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                            startActivityForResult(intent, 100);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    Intent intent = new Intent(getActivity(), PostForumActivity.class);
                    startActivityForResult(intent, 100);
                }
            }
        });
        return header;
    }

    /**
     * Inflated with the banner RecyclerView as parent for layout params, without attaching it.
     */
    private View getEmpty() {
        View empty = getLayoutInflater().inflate(R.layout.item_fragment_forum_empty_view, recyclerView, false);
        return empty;
    }

    /**
     * Resets pageIndex to 1 and reloads the banners; toRefresh calls it on every pull-to-refresh.
     */
    private void initGetData() {
        pageIndex = 1;
        requestMessage(pageIndex);
    }

    /**
     * Fetches the banner data through the presenter; the pageIndex argument is not passed on.
     */
    private void requestMessage(int pageIndex) {
        presenter.findFirstOne(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // Errors are ignored, so a failed request or a response that fails to parse leaves
                // the previous banners in place.
                Log.i("tag", "onNext: " + o);
                JsonParser parser = new JsonParser();
                // Serializes the response with mGson and reparses it, so the response must be a
                // JSON object with a "data" array. A missing key or a non-array value throws
                // inside onNext.
                JsonArray Jarray = parser.parse(mGson.toJson(o)).getAsJsonObject().get("data").getAsJsonArray();
                mMyBannerBeanList = mGson.fromJson(Jarray,
                        new TypeToken<List<MyBannerBean>>() {
                        }.getType());
                // The field and the adapter now share the same list, which keeps banner click
                // positions valid.
                mForumHeaderAdapter.setNewData(mMyBannerBeanList);
            }
        });
    }

    /**
     * Builds the tab selector header. Clicking a tab switches the feed to the matching list and
     * fetches page one if that list is empty.
     */
    private View getHeader2() {
        //create headview
        View header = getLayoutInflater().inflate(R.layout.recycler_view_only,
                forum_recycler_view,
                false);
        // Cleared first so repeated builds do not duplicate tabs.
        mForumSelectHeaderBeanList.clear();
        for (int i = 0; i < select.size(); i++) {
            mForumSelectHeaderBeanList.add(new ForumSelectHeaderBean(Position == i, select.get(i)));
        }
        RecyclerView selectRecyclerView = header.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectRecyclerView.setLayoutManager(linearLayoutManager);
        selectRecyclerView.setAdapter(mForumSelectHeaderAdapter);
        mForumSelectHeaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // When SELECT is 0 (it is cleared after each result and in toast), a tab click may
                // start a query. Otherwise the click only switches to a tab whose list already has
                // data.
                if (FragmentForumPresenter.getSELECT() == 0) {
                    mForumSelectHeaderBeanList.clear();
                    Position = position;
                    for (int i = 0; i < select.size(); i++) {
                        mForumSelectHeaderBeanList.add(new ForumSelectHeaderBean(Position == i, select.get(i)));
                    }
                    mForumSelectHeaderAdapter.setNewData(mForumSelectHeaderBeanList);
                    if (position == 0) {
                        isNext2 = false;
                        isNext = true;
                        // Shows whatever the chosen feed holds, even if empty; the check below
                        // then fetches page one for an empty feed.
                        mForumAdapter.setNewData(userAndForumBeanList);
                    } else if (position == 1) {
                        isNext = false;
                        isNext2 = true;
                        mForumAdapter.setNewData(userAndForumBeanList2);
                    }

                    // For example, opening the followed tab with no followed posts clears the
                    // adapter and requests followed page 1 with refresh set. The rows appear when
                    // setRefreshResult sees SELECT at 1.
                    if (userAndForumBeanList.size() == 0 && FragmentForumPresenter.getSELECT() == 0 && position == 0) {
                        mForumAdapter.setNewData(null);
                        presenter.queryFollowForumsByOrder(1, PAGE_SIZE, true);
                    } else if (userAndForumBeanList2.size() == 0 && FragmentForumPresenter.getSELECT() == 0 && position == 1) {
                        mForumAdapter.setNewData(null);
                        presenter.queryForumsByOrder(1, PAGE_SIZE, "0", true);
                    }
                } else {
                    // While SELECT is not 0, Position still moves and the tab highlight changes,
                    // but an empty feed is not shown and no request is sent.
                    mForumSelectHeaderBeanList.clear();
                    Position = position;
                    for (int i = 0; i < select.size(); i++) {
                        mForumSelectHeaderBeanList.add(new ForumSelectHeaderBean(Position == i, select.get(i)));
                    }
                    if (position == 0 && userAndForumBeanList.size() > 0) {
                        isNext2 = false;
                        isNext = true;
                        mForumAdapter.setNewData(userAndForumBeanList);
                    } else if (position == 1 && userAndForumBeanList2.size() > 0) {
                        isNext = false;
                        isNext2 = true;
                        mForumAdapter.setNewData(userAndForumBeanList2);
                    }
                    mForumSelectHeaderAdapter.setNewData(mForumSelectHeaderBeanList);
                }
            }
        });
        // Shows the initial tab state, with index Position highlighted, before any click.
        mForumSelectHeaderAdapter.setNewData(mForumSelectHeaderBeanList);
        return header;
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        // Pull-down and pull-up on the refresh layout map to toRefresh and toLoadMore.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                toRefresh();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                toLoadMore();
            }
        });
    }


    @Override
    public void toRefresh() {
        // Reloads the banners along with the feed.
        initGetData();
        position = 0;
        isLogin = (boolean) SPUtils.get(getActivity(), "IS_LOGIN", false);
        // Logged-out users get the all-posts query even when the followed tab is selected, because
        // the followed feed needs a user.
        if (Position == 0 && isLogin) {
            presenter.queryFollowForumsByOrder(1, PAGE_SIZE, true);
        } else {
            presenter.queryForumsByOrder(1, PAGE_SIZE, "0", true);
        }

    }


    @Override
    public void toLoadMore() {
        // Decides which feed to page. For example, a logged-out user or isNext2 set asks for
        // all-posts page currentPage + 1.
        isLogin = (boolean) SPUtils.get(getActivity(), "IS_LOGIN", false);
        if (isNext2 || !isLogin) {
            presenter.queryForumsByOrder(currentPage + 1, PAGE_SIZE, "0", false);
            return;
        }
        // The followed feed pages only when it reported more data and its tab is selected.
        // Otherwise the load-more spinner is stopped with no request.
        if (isNext && Position == 0) {
            presenter.queryFollowForumsByOrder(currentPage + 1, PAGE_SIZE, false);
        } else {
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void setProjectResult(List<QueryProjectBaseBean> result) {

    }

    @Override
    public void setUserResult(List<QueryUserDetailBaseBean> result) {

    }

    @Override
    public void toast(String message) {
        // Clearing SELECT here means an error message lets the next tab click issue a query again.
        FragmentForumPresenter.setSELECT(0);
        toastShort(message);
    }

    @Override
    public void setCommentRefreshResult(List<BaseCommentBean> result, boolean isNext) {

    }

    @Override
    public void setCommentLoadMoreResult(List<BaseCommentBean> result, boolean isNext) {

    }

    @Override
    public void setRefreshResult(List<UserAndForumBean> result, boolean isNext) {
        // Both feeds are cleared on any refresh result, so refreshing one tab drops the other
        // tab's rows too.
        userAndForumBeanList.clear();
        userAndForumBeanList2.clear();
        currentPage = 1;
        // SELECT at 1 marks this result as followed posts.
        if (FragmentForumPresenter.getSELECT() == 1) {
            this.isNext = isNext;
            userAndForumBeanList.addAll(result);
            // Shows followed posts only when that tab is active and the result is non-empty.
            if (Position == 0 && userAndForumBeanList.size() > 0) {
                mForumAdapter.setNewData(userAndForumBeanList);
            } else if (userAndForumBeanList.size() == 0 && userAndForumBeanList2.size() > 0) {
                mForumAdapter.setNewData(userAndForumBeanList2);


            } else if (userAndForumBeanList.size() == 0 && userAndForumBeanList2.size() == 0) {
                // An empty followed result falls back to requesting all-posts page 1.
                presenter.queryForumsByOrder(1, PAGE_SIZE, "0", true);

            } else {
                // For example, a followed result of three posts arriving while Position is 1 shows
                // the cleared all-posts list and requests all-posts page 1 to fill it.
                mForumAdapter.setNewData(userAndForumBeanList2);
                presenter.queryForumsByOrder(1, PAGE_SIZE, "0", true);
            }

        } else {
            // Any other SELECT value routes the result to the all-posts feed, which is shown
            // directly.
            isNext2 = isNext;
            userAndForumBeanList2.addAll(result);
            mForumAdapter.setNewData(userAndForumBeanList2);

        }
        // Resets the routing flag so the next result defaults to the all-posts feed.
        FragmentForumPresenter.setSELECT(0);
    }

    @Override
    public void setNoForum() {

    }

    @Override
    public void setLoadMoreResult(List<UserAndForumBean> result, boolean isNext) {
        // Incremented before routing, so both feeds advance the same page counter.
        currentPage++;
        if (FragmentForumPresenter.getSELECT() == 1) {
            this.isNext = isNext;
            userAndForumBeanList.addAll(result);
            if (Position == 0 && userAndForumBeanList.size() > 0) {
                mForumAdapter.setNewData(userAndForumBeanList);
            } else if (userAndForumBeanList.size() == 0 && userAndForumBeanList2.size() > 0) {
                mForumAdapter.setNewData(userAndForumBeanList2);
            } else if (userAndForumBeanList.size() == 0 && userAndForumBeanList2.size() == 0) {
                // Even on load-more, an empty result with both feeds empty triggers an all-posts
                // refresh of page 1.
                presenter.queryForumsByOrder(1, PAGE_SIZE, "0", true);

            } else {
                mForumAdapter.setNewData(userAndForumBeanList2);
            }
        } else {
            isNext2 = isNext;
            userAndForumBeanList2.addAll(result);
            mForumAdapter.setNewData(userAndForumBeanList2);
        }
        // Same reset as in setRefreshResult.
        FragmentForumPresenter.setSELECT(0);
    }

    @Override
    public void finishLoading() {
        // Stops both animations, since the presenter signals completion the same way for refresh
        // and load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setForum(UserAndForumBean userfor) {
    }

    @Override
    public void exitAndRefresh() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 102 from any screen started with request code 100 reloads the banners and
        // the active feed.
        if (requestCode == 100 && resultCode == 102) {
            toRefresh();
        } else if (requestCode == 100 && resultCode == 103) {
            // Result code 103 highlights the followed tab and marks it as having more pages, but
            // leaves the adapter's current rows as they are.
            mForumSelectHeaderBeanList.clear();
            for (int i = 0; i < select.size(); i++) {
                mForumSelectHeaderBeanList.add(new ForumSelectHeaderBean(i==0, select.get(i)));
            }
            isNext2 = false;
            isNext = true;
            Position = 0;
            mForumSelectHeaderAdapter.setNewData(mForumSelectHeaderBeanList);
        }

    }
}
