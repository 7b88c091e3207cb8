/*
 * Shows a paged follow list with pull-to-refresh and load-more through ConcernPresenter, which
 * answers through the View_Concern callbacks. Two lists are kept. The shown one is picked once in
 * initView by whether toUserId is set. When another user is viewed, the signed-in user's own list
 * is fetched alongside, only to mark rows. Results fill these lists in place, because the adapter
 * holds them by reference, and paging state follows only the list on screen.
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
 * Describe:               关注列表页面
 * The users someone follows: the signed-in user's list, or, with the extra "toUserId", that
 * user's list (then each row is marked against the signed-in user's own follow list, as
 * FansActivity does).
 */
public class ConcernActivity extends BaseActivity implements View_Concern {

    @BindView(R.id.tv_tittle)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * userList is the signed-in user's follow list; otherUserList is toUserId's list.
     */
    private List<QueryUserDetailBaseBean> userList = new ArrayList<>();
    /**
     * Both lists are created once and never reassigned, since the adapter was given one of them.
     */
    private List<QueryUserDetailBaseBean> otherUserList = new ArrayList<>();
    /**
     * Sent with every query. Pages are numbered from 1.
     */
    private static final int PAGE_SIZE = 10;
    private ConcernPresenter presenter;
    private String toUserId;
    private CommonAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_page);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        presenter = new ConcernPresenter(this, this, mCompositeSubscription);
        // Read before initView, which picks the shown list from it.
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
        title.setText("关注");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list chosen here stays fixed for the activity's life.
        adapter = new CommonAdapter<QueryUserDetailBaseBean>(this, R.layout.item_user_list, toUserId == null ? userList : otherUserList) {
            @Override
            protected void convert(ViewHolder holder, final QueryUserDetailBaseBean bean, int position) {
                ImageView iv = (ImageView) holder.getView(R.id.iv_user_image);
                TextView tvUserName = (TextView) holder.getView(R.id.tv_userName);
                Button btnGuanzhu = (Button) holder.getView(R.id.btn_guanzhu);
                Glide.with(ConcernActivity.this).load(ImageURLConvertUtil.limitShortEdge(bean.getHeadImg(), 100))
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).
                        into(iv);
                tvUserName.setText(bean.getUserName());
                // Worked out when the row is drawn and captured by the listener, so a tap acts on
                // the state shown at that moment. The row changes only when it is drawn again.
                final boolean isConcerned = isConcerned(bean);
                btnGuanzhu.setSelected(isConcerned);
                btnGuanzhu.setText(isConcerned ? "已关注" : "+关注");
                // Opaque ARGB colours: one for a followed button, white otherwise.
                btnGuanzhu.setTextColor(isConcerned ? 0xff87c0c0 : 0xffffffff);
                btnGuanzhu.setBackgroundResource(isConcerned ? R.drawable.bg_concern : R.drawable.bg_un_concern);
                btnGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isConcerned) {
                            presenter.unWatchUser(bean.getUserId());
                        } else {
                            presenter.watchUser(bean.getUserId());
                        }
                    }
                });
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ConcernActivity.this, UserHomePageActivity.class);
                        // The user page reads the id from the "USER_ID" extra.
                        intent.putExtra("USER_ID", bean.getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * In the signed-in user's own list the server marks followed users with reserveC "true"; in
     * another user's list a row counts as followed when it is in the signed-in user's list.
     */
    private boolean isConcerned(QueryUserDetailBaseBean bean) {
        if (toUserId == null) {
            return bean.getReserveC() != null && bean.getReserveC().equals("true");
        }
        // A linear scan per row, matching by user id against only the pages of the own list
        // fetched so far.
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getUserId().equals(bean.getUserId())) {
                return true;
            }
        }
        return false;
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
        // The first load starts here, after both listeners are set.
        toRefresh();
    }

    @Override
    public void toast(String message) {
        toastShort(message);
    }

    @Override
    public void setRefreshResult(List<QueryUserDetailBaseBean> list, boolean isHasNextPage, boolean isOther) {
        // isOther says which query answered: true for toUserId's list, false for the own list.
        List<QueryUserDetailBaseBean> target = isOther ? otherUserList : userList;
        // Cleared and refilled rather than replaced, so the adapter's reference stays valid.
        target.clear();
        target.addAll(list);
        // paging follows the list on screen
        if (isOther == (toUserId != null)) {
            currentPage = 1;
            this.isHasNextPage = isHasNextPage;
        }
        // Redraws every row, so when the own list arrives after the other list, the follow marks
        // are worked out again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<QueryUserDetailBaseBean> list, boolean isHasNextPage, boolean isOther) {
        // Same rule as refresh: the page count advances only when a page of the shown list
        // arrives.
        if (isOther == (toUserId != null)) {
            this.isHasNextPage = isHasNextPage;
            currentPage++;
        }
        (isOther ? otherUserList : userList).addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Both stop calls are made because this one callback ends either kind of load.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void toRefresh() {
        // For another user, two refreshes go out: that user's list and the own list. They may
        // answer in either order.
        if (toUserId != null) {
            presenter.queryConcern(1, PAGE_SIZE, true, toUserId);
        }
        presenter.queryConcern(1, PAGE_SIZE, true);
    }

    @Override
    public void toLoadMore() {
        if (isHasNextPage && toUserId != null) {
            // Both lists request the same page number, taken from the shown list's paging, so the
            // own list is fetched page by page alongside it.
            presenter.queryConcern(currentPage + 1, PAGE_SIZE, false, toUserId);
            presenter.queryConcern(currentPage + 1, PAGE_SIZE, false);
        } else if (isHasNextPage) {
            presenter.queryConcern(currentPage + 1, PAGE_SIZE, false);
        } else {
            // With no further page, the load-more indicator is stopped at once and no request is
            // made.
            mRefreshLayout.finishLoadMore();
        }
    }
}
