/*
 * Shows a paged, pull-to-refresh list of QueryUserDetailBaseBean users filtered by a location
 * string. Each row shows a rounded avatar, name, company, industry and a badge shown only when
 * getUsesCertify equals 1, and tapping a row opens UserHomePageActivity with the user's id.
 * onCreateView binds the views, builds FragmentSpaceFounderPresenter, sets up the adapter and
 * listeners, and then starts a refresh. The result callbacks rewrite or extend userList, the list
 * the adapter draws, while currentPage and the inherited isHasNextPage flag decide what load-more
 * requests next.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentSpaceFounderPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space_Founder;
import com.sydator.chuang.ui.activity.UserHomePageActivity;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class M2_Space_FounderFragment extends BaseFragment implements View_Fragment_Space_Founder {

    private FragmentSpaceFounderPresenter presenter;
    private Context context;

    private CommonAdapter adapter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Empty until setLocation replaces it, and passed unchanged to every presenter query.
     */
    private String location = "";

    MultiTransformation multi;

    /**
     * Highest page currently merged into userList. It is set to 1 by a refresh result and raised
     * by one per load-more result.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;

    /**
     * The adapter renders this exact list object, so every change must happen in place and be
     * followed by notifyDataSetChanged.
     */
    private List<QueryUserDetailBaseBean> userList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.refresh_recycler_view, container, false);

        context = getActivity();
        // The views must be bound before initView touches recyclerView. The presenter must exist
        // before initEvent triggers the first query.
        ButterKnife.bind(this, v);
        presenter = new FragmentSpaceFounderPresenter(context, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();

        return v;
    }

    @Override
    void initData() {
    }

    @Override
    void initView() {
        // Center-crops each avatar and then rounds all four corners with radius 10 and no margin.
        // One instance is shared by every row.
        multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));// 圆角

        adapter = new CommonAdapter<QueryUserDetailBaseBean>(getActivity(), R.layout.item_certify_user_list, userList) {
            @Override
            protected void convert(ViewHolder holder, final QueryUserDetailBaseBean baseBean, int position) {
                ImageView avatar = ((ImageView) holder.getView(R.id.iv_user_image));
                TextView userName = ((TextView) holder.getView(R.id.tv_userName));
                TextView workExp = ((TextView) holder.getView(R.id.tv_work_exp));
                TextView company = ((TextView) holder.getView(R.id.tv_user_company));
                TextView job = ((TextView) holder.getView(R.id.tv_position));

                // The head image URL goes through limitwidthEdge with 200 before loading, and the
                // shared rounded-corner transformation is applied.
                Glide.with(context)
                        .load(ImageURLConvertUtil
                                .limitwidthEdge(baseBean.getHeadImg(), 200))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(avatar);
                userName.setText(baseBean.getUserName());
                ImageView iv_vip =((ImageView)holder.getView(R.id.iv_vip_tag));
                // getUsesCertify is null-checked first because comparing it with 1 unboxes it. The
                // else branch hides the badge again on recycled rows that earlier showed a marked
                // user.
                if(baseBean.getUsesCertify()!=null && baseBean.getUsesCertify()==1)
                {
                    iv_vip.setVisibility(View.VISIBLE);
                }
                else
                    iv_vip.setVisibility(View.GONE);
                company.setText(baseBean.getCorporatName());
                job.setText(baseBean.getIndustry());
                // The listener is reset on each bind so a recycled row opens the user it currently
                // shows. Only the id, under the USER_ID extra, is passed on.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到用户详情
                        Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                        intent.putExtra("USER_ID", baseBean.getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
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
        // The first query runs only after both listeners are attached.
        toRefresh(); // 进入界面就刷新
    }

    @Override
    public void toRefresh() {
        // A refresh always restarts at page 1 and marks the request as a refresh with true.
        presenter.queryUserFounderByLocation(1, PAGE_SIZE, location, true);
    }

    @Override
    public void toLoadMore() {
        // Asks for currentPage + 1, for example page 3 after two pages are loaded. With no next
        // page it just closes the load-more indicator so it does not keep spinning.
        if (isHasNextPage)
            presenter.queryUserFounderByLocation(currentPage + 1, PAGE_SIZE, location, false);
        else
            mRefreshLayout.finishLoadMore();
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(List<QueryUserDetailBaseBean> userList, boolean hasNextPage) {
        // The qualifier is required because the parameter has the same name as the field. Without
        // it, this line would clear the incoming results instead of the shown list.
        this.userList.clear();
        currentPage = 1;
        isHasNextPage = hasNextPage;
        this.userList.addAll(userList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<QueryUserDetailBaseBean> userList, boolean hasNextPage) {
        isHasNextPage = hasNextPage;
        // Advancing only here means a failed or unanswered load-more leaves currentPage as it was,
        // and the next attempt re-requests that page.
        currentPage++;
        this.userList.addAll(userList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Ends both the load-more and refresh animations, because the method cannot tell which one
        // was running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    // 地点筛选
    public void setLocation(String location) {
        // A new filter invalidates the loaded pages, so the list refreshes from page 1. This calls
        // presenter, so it needs onCreateView to have run first.
        this.location = location;
        toRefresh();
    }
}
