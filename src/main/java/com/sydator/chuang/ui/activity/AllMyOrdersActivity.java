/*
 * Screen that lists the user's orders in pages of 10, opens an order's detail on tap and offers
 * deletion on long press. onCreate binds the views and creates the AllBookAndOrderPresenter and
 * the adapter. It then wires pull-to-refresh and load-more and requests page 1. Results come back
 * through setOrderRefresh and setOrderLoadMore, which change buyList (the list the adapter was
 * built on). Paging is tracked in the currentPage and isHasNextPage fields from BaseActivity. The
 * notice callbacks of View_All_BookAndOrder are empty here.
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
import com.sydator.chuang.util.DialogUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.OnItemSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: all orders of the signed-in user, paged. A row opens OrderDetailActivity; a long press
 * offers 删除.
 */
public class AllMyOrdersActivity extends BaseActivity implements View_All_BookAndOrder {

    @BindView(R.id.tv_tittle)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private static final int PAGE_SIZE = 10;
    private AllBookAndOrderPresenter presenter;
    private List<OrderBaseBean> buyList = new ArrayList<>();
    private CommonAdapter buyAdapter;
    private MultiTransformation multi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_page);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        // Created before initView and initEvent, because the long-press handler and the first
        // toRefresh both call it.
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
        title.setText("我的订单");
        multi = new MultiTransformation<>(new CenterCrop());
        buyAdapter = new CommonAdapter<OrderBaseBean>(this, R.layout.item_order_manage, buyList) {
            @Override
            protected void convert(ViewHolder holder, final OrderBaseBean baseBean, int position) {
                ImageView image = (ImageView) holder.getView(R.id.iv_image);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView time = (TextView) holder.getView(R.id.tv_time);
                TextView status = (TextView) holder.getView(R.id.tv_status);

                // creatTime is shown as delivered, with no time conversion.
                time.setText(baseBean.getCreatTime());
                tvTitle.setText(baseBean.getOrderName());
                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(baseBean.getBuyImg(), 500))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(image);
                // Only the exact string "0" shows 未支付; null, "1" or any other value shows 已支付.
                status.setText(baseBean.getPayStatus() == null || !baseBean.getPayStatus().equals("0") ? "已支付" : "未支付");

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        // OrderDetailActivity receives the order id under the "id" extra.
                        intent.putExtra("id", baseBean.getId());
                        startActivity(intent);
                    }
                });
                //长按删除订单
                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Dialog width is 24/25 of the screen, with the integer division done
                        // first: for a 1080-pixel screen, 1080 / 25 = 43, then 43 * 24 = 1032.
                        DialogUtil.showItemSelectDialog(context, UiUtils.getScreenWidth() / 25 * 24, new OnItemSelectedListener() {
                            @Override
                            public void getSelectedItem(String select) {
                                // Only the 删除 choice acts, and the dialog is given only this one
                                // item.
                                if (select.equals("删除")) {
                                    presenter.deleteOrder(baseBean.getId());
                                }
                            }
                        }, "删除");
                        // Returning true consumes the long press, so the row's click listener does
                        // not also open the detail.
                        return true;
                    }
                });
            }
        };
        // The layout manager and adapter are set once; later changes go through
        // notifyDataSetChanged on the same buyList.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(buyAdapter);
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
        toRefresh();
    }

    @Override
    public void toRefresh() {
        // Requests page 1 with isRefresh true, so the result arrives in setOrderRefresh.
        presenter.queryOrderList(1, PAGE_SIZE, true);
    }

    @Override
    public void toLoadMore() {
        // Load-more asks for the page after currentPage only while the last response reported more
        // pages; otherwise it just closes the footer.
        if (isHasNextPage) {
            presenter.queryOrderList(currentPage + 1, PAGE_SIZE, false);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The notice callbacks are unused here; orders arrive through setOrderRefresh and
     * setOrderLoadMore.
     */
    @Override
    public void setRefreshResult(List<BaseNoticeBean> list, boolean isHasNextPage) {

    }

    @Override
    public void setLoadMoreResult(List<BaseNoticeBean> list, boolean isHasNextPage) {

    }

    @Override
    public void setOrderRefresh(List<OrderBaseBean> list, boolean isHasNextPage) {
        // Clearing first and resetting currentPage to 1 makes a refresh replace the list rather
        // than extend it.
        buyList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        buyList.addAll(list);
        buyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOrderLoadMore(List<OrderBaseBean> list, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // currentPage advances only when this callback runs, not when the load-more request is
        // sent.
        currentPage++;
        buyList.addAll(list);
        buyAdapter.notifyDataSetChanged();
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void finishLoading() {
        // Closes both indicators, since this is called without saying which load ended.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
