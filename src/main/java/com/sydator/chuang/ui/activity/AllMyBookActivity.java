/*
 * Screen that lists the user's bookings in pages of 10 and opens a booking detail on tap. onCreate
 * binds the views, creates the AllBookAndOrderPresenter and builds the adapter. It then wires the
 * refresh layout, and that step triggers the first page load. The presenter calls back into
 * setRefreshResult or setLoadMoreResult, which change the same bookList the adapter was built on
 * and then notify it. currentPage and isHasNextPage, inherited from BaseActivity, record where
 * paging stands. The order callbacks of View_All_BookAndOrder are empty here.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.presenter.presenter_impl.AllBookAndOrderPresenter;
import com.sydator.chuang.presenter.view_interface.View_All_BookAndOrder;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约: every booking (type-20 notice) the signed-in user sent, paged; the rows look like the
 * booking rows of BizOrderManageActivity and open the same booking detail.
 */
public class AllMyBookActivity extends BaseActivity implements View_All_BookAndOrder {

    @BindView(R.id.tv_tittle)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private static final int PAGE_SIZE = 10;
    private AllBookAndOrderPresenter presenter;
    private List<BaseNoticeBean> bookList = new ArrayList<>();
    private CommonAdapter bookAdapter;
    private MultiTransformation multi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_page);
        // context is set before initView, because the adapter and the Glide calls use it.
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        // The presenter must exist before initEvent, because initEvent starts the first query.
        presenter = new AllBookAndOrderPresenter(this, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    void initView() {
        title.setText("我的预约");
        // A single CenterCrop transformation shared by every row's image load.
        multi = new MultiTransformation<>(new CenterCrop());
        bookAdapter = new CommonAdapter<BaseNoticeBean>(this, R.layout.item_office_order_manage, bookList) {
            @Override
            protected void convert(ViewHolder holder, final BaseNoticeBean baseBean, int position) {
                ImageView image = (ImageView) holder.getView(R.id.iv_image);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView time = (TextView) holder.getView(R.id.tv_time);

                // reserveD is shown as a time via TimeUtils.getTimeFromMillis, and pushText is the
                // row title.
                time.setText(TimeUtils.getTimeFromMillis(baseBean.getReserveD()));
                tvTitle.setText(baseBean.getPushText());
                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(baseBean.getPshuFirst(), 500))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(image);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BizOrderSuccessActivity.class);
                        // pushComId must be a decimal integer string; otherwise Integer.parseInt
                        // throws NumberFormatException when the row is tapped.
                        intent.putExtra("BIZ_EDITING_OFFICE_ID", Integer.parseInt(baseBean.getPushComId()));
                        intent.putExtra("fromOffice", true);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(bookAdapter);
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
        // Loads page 1 as soon as the listeners are set, without waiting for a pull.
        toRefresh();
    }

    @Override
    public void toRefresh() {
        presenter.queryOfficeOrder(1, PAGE_SIZE, true);
    }

    @Override
    public void toLoadMore() {
        if (isHasNextPage) {
            // Only the request uses currentPage + 1. currentPage itself advances only when
            // setLoadMoreResult runs, not when the request is sent.
            presenter.queryOfficeOrder(currentPage + 1, PAGE_SIZE, false);
        } else {
            // With no next page the footer is closed at once and no request is sent.
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setRefreshResult(List<BaseNoticeBean> list, boolean isHasNextPage) {
        // A refresh replaces the list and resets paging to page 1.
        bookList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        bookList.addAll(list);
        bookAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<BaseNoticeBean> list, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // Example: after a refresh currentPage is 1, so a load-more requests page 2, and its
        // result raises currentPage to 2.
        currentPage++;
        bookList.addAll(list);
        bookAdapter.notifyDataSetChanged();
    }

    /**
     * The order callbacks do nothing on this screen, which shows only bookings.
     */
    @Override
    public void setOrderRefresh(List<OrderBaseBean> list, boolean isHasNextPage) {

    }

    @Override
    public void setOrderLoadMore(List<OrderBaseBean> list, boolean isHasNextPage) {

    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void finishLoading() {
        // Closes both header and footer, since this is called without saying whether a refresh or
        // a load-more ended.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
