/*
 * Shows a paged, pull-to-refresh list of QueryProjectBaseBean items filtered by a location string.
 * Each row shows a rounded logo, a name and detail text, and tapping it opens
 * ProjectDetailActivity. onCreateView binds the views, builds FragmentSpaceCooPresenter, sets up
 * the adapter and listeners, and then fires the first refresh. setRefreshResult replaces
 * projectList and setLoadMoreResult extends it, while currentPage and the inherited isHasNextPage
 * flag track paging between requests.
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
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentSpaceCooPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space_Coo;
import com.sydator.chuang.ui.activity.ProjectDetailActivity;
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

public class M2_Space_CoopFragment extends BaseFragment implements View_Fragment_Space_Coo {
    private FragmentSpaceCooPresenter presenter;
    private Context context;
    private CommonAdapter adapter;
    /**
     * The last page merged into projectList. It is reset to 1 on refresh and advanced only when
     * load-more results arrive.
     */
    private int currentPage =1;
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MultiTransformation multi;

    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll and
     * followed by notifyDataSetChanged. Replacing the object would leave the adapter rendering the
     * old list.
     */
    private List<QueryProjectBaseBean> projectList = new ArrayList<>();
    /**
     * Empty until setLocation is called, and sent unchanged with every query.
     */
    private String location = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.refresh_recycler_view, container, false);
        context = getActivity();
        // Binding must precede initView, which uses recyclerView. The presenter must exist before
        // initEvent, whose first refresh calls it.
        ButterKnife.bind(this, v);
        presenter = new FragmentSpaceCooPresenter(context, this, mCompositeSubscription);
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
        // Crops to fill the target, then rounds all corners with radius 10 and margin 0. It is
        // built once here and reused for every row.
        multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));// 圆角

        adapter = new CommonAdapter<QueryProjectBaseBean>(getActivity(), R.layout.item_project_coop, projectList) {
            @Override
            protected void convert(ViewHolder holder, final QueryProjectBaseBean baseBean, int position) {
                ImageView logo =((ImageView) holder.getView(R.id.iv_project_logo));
                TextView name = ((TextView)holder.getView(R.id.tv_projectName));
                TextView details = ((TextView)holder.getView(R.id.tv_project_detail));

                // Uses the activity captured in onCreateView. The logo URL is passed through
                // limitwidthEdge with 200 before it is loaded.
                Glide.with( context)
                        .load( ImageURLConvertUtil.limitwidthEdge(baseBean.getProjectLogo(), 200) ).apply(RequestOptions.bitmapTransform(multi)).into(logo);
                name.setText(baseBean.getProjectName());
                // A fresh listener is set on every bind because recycled rows show different
                // beans. The click passes the whole bean under the PROJECT extra.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到项目详情
                        Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
                        intent.putExtra("PROJECT", baseBean);
                        startActivity(intent);
                    }
                });
                details.setText(baseBean.getProjectDetail());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshlayout) {
                toRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshlayout) {
                toLoadMore();
            }
        });

        // Loads the first page as soon as both listeners are in place.
        toRefresh();
    }

    @Override
    public void toRefresh() {
        // Always asks for page 1 with the refresh flag set to true, whatever currentPage holds.
        presenter.queryProjectsCoopByLocation(1, PAGE_SIZE,location, true);
    }

    @Override
    public void toLoadMore() {
        // Requests the page after currentPage, for example page 2 when currentPage is 1. With no
        // next page it only ends the load-more animation, so the spinner does not hang.
        if(isHasNextPage)
            presenter.queryProjectsCoopByLocation(currentPage + 1, PAGE_SIZE,location, false);
        else
            mRefreshLayout.finishLoadMore();
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(List<QueryProjectBaseBean> project_coops, boolean hasNextPage) {
        // Drops every loaded page and resets paging, so the next load-more asks for page 2.
        projectList.clear();
        currentPage = 1;
        isHasNextPage = hasNextPage;
        projectList.addAll(project_coops);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<QueryProjectBaseBean> project_coops, boolean hasNextPage) {
        isHasNextPage = hasNextPage;
        // The page is counted only when its results arrive, so a load-more that never returns
        // leaves currentPage unchanged and the next attempt requests the same page again. For
        // example, currentPage goes from 2 to 3 once page 3's items are added.
        currentPage++;
        projectList.addAll(project_coops);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Stops both indicators, because nothing passed in says which operation ended.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    // 地点筛选
    public void setLocation(String location) {
        // Changing the filter discards loaded pages by refreshing from page 1. This uses
        // presenter, so it works only after onCreateView has run.
        this.location = location;
        toRefresh();
    }
}
