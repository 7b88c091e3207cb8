/*
 * Shows a paged fans list with follow/unfollow buttons and works in two modes, chosen by whether
 * the "toUserId" extra is present. Without it, the screen lists the current user's fans from
 * userList and reads follow state from each bean's reserveC. With it, the screen lists toUserId's
 * fans from otherUserList. It also loads the current user's concern list into userList, and a row
 * counts as followed when its user id appears there. ConcernPresenter delivers pages to
 * setRefreshResult and setLoadMoreResult, whose isOther flag picks the target list. currentPage
 * and isHasNextPage, used but not declared here, drive the paging.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.ConcernPresenter;
import com.sydator.chuang.presenter.view_interface.View_Concern;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Describe:               粉丝列表页面
 */
public class FansActivity extends BaseActivity implements View_Concern {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the current user's fans in self mode, or the current user's concern list in other-user
     * mode, where it is only used for membership checks.
     */
    private List<QueryUserDetailBaseBean> userList = new ArrayList<>();
    /**
     * Fans of toUserId; filled only by results flagged isOther.
     */
    private List<QueryUserDetailBaseBean> otherUserList = new ArrayList<>();
    /**
     * Every query below requests this many rows per page.
     */
    private static final int PAGE_SIZE = 10;
    ConcernPresenter presenter;
    /**
     * Read once in onCreate. Null selects self mode, and initView, toRefresh, toLoadMore and
     * setLoadMoreResult all branch on it.
     */
    private String toUserId;
    private CommonAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        // The presenter is created before initView because the row click listeners built there
        // call it.
        presenter = new ConcernPresenter(this, this, mCompositeSubscription);

        toUserId = getIntent().getStringExtra("toUserId");
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is bound to exactly one list at construction, so the mode cannot change
        // later without rebuilding it.
        if (toUserId == null) {
            adapter = new CommonAdapter<QueryUserDetailBaseBean>(this, R.layout.item_user_list, userList) {
                @Override
                protected void convert(ViewHolder holder, QueryUserDetailBaseBean bean, int position) {
                    ImageView iv = (ImageView) holder.getView(R.id.iv_user_image);
                    TextView tvUserName = (TextView) holder.getView(R.id.tv_userName);
                    Button btnGuanzhu = (Button) holder.getView(R.id.btn_guanzhu);
                    Glide.with(FansActivity.this).load(ImageURLConvertUtil.limitShortEdge(bean.getHeadImg(), 100))
                            .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).
                            into(iv);
                    tvUserName.setText(bean.getUserName());
                    // Only the exact string "true" in reserveC counts as followed; null or any
                    // other value shows the follow button.
                    boolean isConcerned = bean.getReserveC() != null && bean.getReserveC().equals("true");
                    btnGuanzhu.setSelected(isConcerned);
                    btnGuanzhu.setText(isConcerned ? "已关注" : "+关注");
                    // ARGB colors: the followed state uses 0xff87c0c0 text, the unfollowed state
                    // uses white.
                    btnGuanzhu.setTextColor(isConcerned ? 0xff87c0c0 : 0xffffffff);
                    btnGuanzhu.setBackgroundResource(isConcerned ? R.drawable.bg_concern : R.drawable.bg_un_concern);
                    // Copied into a separate local so the anonymous listener captures the state as
                    // it was when the row was bound.
                    boolean isConcernState = isConcerned;
                    btnGuanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isConcernState) {
                                // Only the request is sent; the button and list keep their old
                                // state until data is reloaded.
                                presenter.unWatchUser(bean.getUserId());
                            } else {
                                presenter.watchUser(bean.getUserId());
                            }
                        }
                    });
                    // Tapping the avatar opens that user's home page with the id under "USER_ID".
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FansActivity.this, UserHomePageActivity.class);
                            intent.putExtra("USER_ID", bean.getUserId());
                            startActivity(intent);
                        }
                    });
                }
            };
        } else {
            adapter = new CommonAdapter<QueryUserDetailBaseBean>(this, R.layout.item_user_list, otherUserList) {
                @Override
                protected void convert(ViewHolder holder, QueryUserDetailBaseBean bean, int position) {
                    ImageView iv = (ImageView) holder.getView(R.id.iv_user_image);
                    TextView tvUserName = (TextView) holder.getView(R.id.tv_userName);
                    Button btnGuanzhu = (Button) holder.getView(R.id.btn_guanzhu);
                    Glide.with(FansActivity.this).load(ImageURLConvertUtil.limitShortEdge(bean.getHeadImg(), 100))
                            .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).
                            into(iv);
                    tvUserName.setText(bean.getUserName());

                    // followed if the user appears in the current user's concern list
                    boolean isConcerned = false;
                    // The check is a linear scan of the concern pages loaded so far. For example,
                    // a fan who sits on an unloaded second page of the concern list still shows
                    // "+关注". Each row costs one pass over userList.
                    for (int i = 0; i < userList.size(); i++) {
                        if (userList.get(i).getUserId().equals(bean.getUserId())) {
                            isConcerned = true;
                            break;
                        }
                    }
                    btnGuanzhu.setSelected(isConcerned);
                    btnGuanzhu.setText(isConcerned ? "已关注" : "+关注");
                    btnGuanzhu.setTextColor(isConcerned ? 0xff87c0c0 : 0xffffffff);
                    btnGuanzhu.setBackgroundResource(isConcerned ? R.drawable.bg_concern : R.drawable.bg_un_concern);
                    // isConcerned is reassigned in the loop above, so this effectively final copy
                    // is what the click listener can capture.
                    boolean isOtherConcern = isConcerned;
                    btnGuanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isOtherConcern) {
                                presenter.unWatchUser(bean.getUserId());
                            } else {
                                presenter.watchUser(bean.getUserId());
                            }
                        }
                    });
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FansActivity.this, UserHomePageActivity.class);
                            intent.putExtra("USER_ID", bean.getUserId());
                            startActivity(intent);
                        }
                    });
                }
            };
        }
        recyclerView.setAdapter(adapter);

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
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
        // initData is empty, so this call fetches the first page once the listeners are in place.
        toRefresh();
    }

    @Override
    public void toast(String message) {
        toastShort(message);
    }

    @Override
    public void setRefreshResult(List<QueryUserDetailBaseBean> list, boolean isHasNextPage, boolean isOther) {
        // Either branch resets paging to page 1 and takes isHasNextPage from this response. In
        // other-user mode, two responses arrive per refresh, and the last one decides
        // isHasNextPage.
        if (isOther) {
            otherUserList.clear();
            currentPage = 1;
            this.isHasNextPage = isHasNextPage;
            otherUserList.addAll(list);
        } else {
            userList.clear();
            currentPage = 1;
            this.isHasNextPage = isHasNextPage;
            userList.addAll(list);
        }
        // Both lists feed the same adapter call; only the list the adapter was built on affects
        // what is shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<QueryUserDetailBaseBean> list, boolean isHasNextPage, boolean isOther) {
        this.isHasNextPage = isHasNextPage;
        // In other-user mode, each load-more issues two queries but only the isOther response
        // advances the page. For example, from page 1 both requests ask for page 2, the fans
        // result moves currentPage to 2 and the concern result leaves it there.
        if (toUserId == null || isOther) {
            currentPage++;
        }
        if (isOther) {
            otherUserList.addAll(list);
        } else {
            userList.addAll(list);

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Called for either operation, so both indicators are stopped.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void toRefresh() {
        // Other-user mode refreshes both the fans of toUserId and the current user's concern list,
        // both from page 1.
        if (toUserId != null) {
            presenter.queryFans(1, PAGE_SIZE, true, toUserId);
            presenter.queryConcern(1, PAGE_SIZE, true);
        } else {
            presenter.queryFans(1, PAGE_SIZE, true);
        }
    }

    @Override
    public void toLoadMore() {
        // Requests are sent only while isHasNextPage is true. Otherwise the load-more indicator is
        // stopped at once so it does not spin with nothing pending.
        if (isHasNextPage && toUserId != null) {
            presenter.queryFans(currentPage + 1, PAGE_SIZE, false, toUserId);
            presenter.queryConcern(currentPage + 1, PAGE_SIZE, false);
        } else if (isHasNextPage) {
            presenter.queryFans(currentPage + 1, PAGE_SIZE, false);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }
}
