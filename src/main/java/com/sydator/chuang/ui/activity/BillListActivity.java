/*
 * Shows a paged list of bills, loaded from BillDetailPrensenter through pull-to-refresh and
 * load-more gestures on a SmartRefreshLayout. The presenter answers through the View_Bill_Detail
 * callbacks: setRefreshResult replaces the list, setLoadMoreResult appends to it, and
 * finishLoading stops both spinners. billList, currentPage and isHasNextPage hold the paging
 * state, and only those result callbacks change them after they are created. Tapping a row opens
 * BilDetailActivity for that bill.
 */
package com.sydator.chuang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BillDetailBaseBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BillDetailPrensenter;
import com.sydator.chuang.presenter.view_interface.View_Bill_Detail;
import com.sydator.chuang.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseActivity implements View_Bill_Detail {
    /**
     * Number of rows requested per page, passed with every query.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Last page loaded into billList. It starts at 1 to match the first refresh.
     */
    private int currentPage = 1;    //当前刷新页
    private boolean isHasNextPage = true;   //是否有下一页
    private List<BillDetailBaseBean> billList = new ArrayList<>();
    private CommonAdapter uiAdapter;
    private CommonAdapter resourceAdapter;
    private int itemWidth;
    private Context context;
    MultiTransformation multi;
    private BillDetailPrensenter presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        context = this;
        // Views must be bound before initView and initEvent use them. The presenter must exist
        // before initEvent starts the first refresh.
        ButterKnife.bind(this);
        presenter = new BillDetailPrensenter(this, this, mCompositeSubscription);
        setTitleBar();
        initView();
        initData();
        initEvent();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    void initData() {

    }

    @Override
    void initView() {
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(70)) / 2;
        multi = new MultiTransformation(new CenterCrop());
        uiAdapter = new CommonAdapter<BillDetailBaseBean>(this, R.layout.item_bill_detail, billList) {

            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, BillDetailBaseBean
                    baseBean, int position) {
                TextView tvBillType = (TextView) holder.getView(R.id.tv_bill_type);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
                TextView ivPayWay = (TextView) holder.getView(R.id.tv_pay_way);
                // Maps the bill's type code to a label: 0 is account spending, 2 is account income
                // and 3 is a user withdrawal. Any other code leaves the label as it is. A null
                // code throws NullPointerException, as any switch on a String does.
                switch (baseBean.getReserveD()) {
                    case "0":
                        tvBillType.setText("账户支出");
                        break;
                    case "2":
                        tvBillType.setText("账户收入");
                        break;
                    case "3":
                        tvBillType.setText("用户提现");
                        break;
                }
                tvTime.setText(baseBean.getCreateTime());
                // The amount is shown with a yuan suffix, so 12.5 becomes "12.5元".
                tvMoney.setText(baseBean.getBillMoney()+"元");
                ivPayWay.setText("付款方式：支付宝");
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the bill id under the "id" extra, and nothing
                        // else from the row is passed.
                        Intent i = new Intent(context, BilDetailActivity.class);
                        if (baseBean.getReserveA() != null) {
                            if (baseBean.getReserveA().equals("1")){

                            }else {

                            }
                        }
                        i.putExtra("id", baseBean.getId());
                        startActivity(i);
                    }
                });
            }
        };
        // The layout manager turns off vertical scrolling, so the RecyclerView itself never
        // scrolls.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // 禁止滑动
                return false;
            }
        });
        recyclerView.setAdapter(uiAdapter);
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
        // Loads the first page as soon as the listeners are in place.
        toRefresh();
    }

    /**
     * 下拉刷新
     */
    public void toRefresh() {
        // Always asks for page 1. currentPage is reset only when the result arrives in
        // setRefreshResult.
        presenter.queryMyBills(1, PAGE_SIZE, true);
    }

    /**
     * 上拉加载
     */
    public void toLoadMore() {
        // With no next page, the load-more spinner is stopped at once, because no request is made
        // that would stop it. From page 1 this requests page 2. currentPage only moves in
        // setLoadMoreResult, so a request that brings no result makes the next attempt ask for the
        // same page.
        if (isHasNextPage) {
            int nexPage = currentPage + 1;
            presenter.queryMyBills(nexPage, PAGE_SIZE, false);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(List<BillDetailBaseBean> list, boolean isHasNextPage) {
        // Replaces rather than merges, so a refresh after several pages have loaded drops back to
        // a single page of data.
        billList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        billList.addAll(list);
        uiAdapter.notifyDataSetChanged();

    }

    @Override
    public void setLoadMoreResult(List<BillDetailBaseBean> list, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // Advances by one for each appended page, which keeps it in step with the page toLoadMore
        // requested.
        currentPage++;
        billList.addAll(list);
        uiAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Used for both kinds of request, so both spinners are stopped whichever one is running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setOrderDetail(OrderBaseBean orderDetailBaseBean) {

    }

    @Override
    public void setBillDetail(BillDetailBaseBean billDetailBaseBean) {

    }
}
