/*
 * Lists the offices the user has collected, ten per page, with pull-to-refresh and load-more,
 * using OfficeCollectAndPraisePresenter for the queries. initView builds a row adapter over
 * officeList, and initEvent wires the refresh layout and loads the first page. setCollectRefresh
 * and setCollectLoadMore update officeList, currentPage and isHasNextPage, which toLoadMore reads
 * to choose the next page. The praise callbacks are left empty.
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
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.OfficeCollectAndPraisePresenter;
import com.sydator.chuang.presenter.view_interface.View_Office_CollectAndPraise;
import com.sydator.chuang.ui.activity.BizOfficeDetailActvity;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CollectOfficeFragment extends BaseFragment implements View_Office_CollectAndPraise {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private List<OfficeDetailBaseBean> officeList = new ArrayList<>();
    private OfficeCollectAndPraisePresenter presenter;
    private CommonAdapter adapter;
    private int itemWidth;
    private Context context;
    MultiTransformation multi;
    /**
     * Last page whose rows are shown; it moves only when a page arrives, not when one is
     * requested.
     */
    public int currentPage = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called first so the base class creates mCompositeSubscription before the presenter takes
        // it, and sets the context that toastShort needs.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_project_collect, container, false);
        context = getActivity();
        ButterKnife.bind(this, view);
        presenter = new OfficeCollectAndPraisePresenter(context, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();

        return view;
    }

    @Override
    void initView() {
        itemWidth = UiUtils.getScreenWidth() - UiUtils.dip2px(60);
        // Built once and shared by every row: a center crop followed by corners rounded with
        // radius 10 and no margin.
        multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        adapter = new CommonAdapter<OfficeDetailBaseBean>(context, R.layout.item_colect_office, officeList) {
            @Override
            protected void convert(ViewHolder holder, final OfficeDetailBaseBean baseBean, final int position) {
                String roomType = null;
                // Only the value "1" gives the independent-office label; null or any other value
                // falls back to the shared-office label.
                if (baseBean.getRoomType() != null && baseBean.getRoomType().equals("1")) {
                    roomType = "独立办公";
                } else {
                    roomType = "联合办公";
                }
                ImageView imageView = holder.getView(R.id.iv_image);
                TextView tvName = holder.getView(R.id.tv_title);
                TextView tvIntro = holder.getView(R.id.tv_intro);
                // Shows the office type followed by the number of workstations.
                tvIntro.setText(roomType + "，" + baseBean.getRoomNumPlace() + "个工位");
                tvName.setText(baseBean.getRoomHeading());
                // The first room image goes through ImageURLConvertUtil.limitwidthEdge with 500
                // before loading.
                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(baseBean.getRoomFirstImg(), 500))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(imageView);
                // Set again on every bind so a recycled row opens the office it now shows; no
                // position extra is added, so BaseFragment.startActivity uses the slide animation.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BizOfficeDetailActvity.class);
                        intent.putExtra("BIZ_EDITING_OFFICE_ID", baseBean.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                toRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                toLoadMore();
            }
        });
        // The first page is requested only after both listeners are in place; initData stays
        // empty.
        toRefresh();
    }

    @Override
    public void toast(String s) {
        toastShort(s);
    }

    @Override
    public void toRefresh() {
        // Always restarts at page 1; the third argument is true here and false for load-more.
        presenter.queryOfficeByCollect(1,10, true);
    }

    @Override
    public void toLoadMore() {
        // Requests the page after the last one received; for example, after page 2 arrives with
        // more available, the next request asks for page 3. With no further page, the indicators
        // are stopped at once and no request is sent.
        if (isHasNextPage){
            presenter.queryOfficeByCollect(currentPage+1,10, false);
        }else {
            finishLoading();
        }
    }

    @Override
    public void finishLoading() {
        // Stops both indicators, so one method serves both the refresh path and the load-more
        // path.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setCollectRefresh(List<OfficeDetailBaseBean> list, boolean hasMore) {
        // Clears and refills the same list the adapter was built on, so notifyDataSetChanged is
        // enough to redraw.
        officeList.clear();
        currentPage = 1;
        isHasNextPage = hasMore;
        officeList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCollectLoadMore(List<OfficeDetailBaseBean> list, boolean hasMore) {
        isHasNextPage = hasMore;
        currentPage += 1;
        officeList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPraiseLoadMore(List<NoticeAndUserBean> list, boolean hasNextPage) {

    }

    @Override
    public void setPraiseRefresh(List<NoticeAndUserBean> list, boolean hasNextPage) {

    }
}
