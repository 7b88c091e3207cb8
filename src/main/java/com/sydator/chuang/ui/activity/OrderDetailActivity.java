/*
 * Shows one order. onCreate reads the id, and initData asks BillDetailPrensenter for that order.
 * The presenter answers through setOrderDetail, which fills the title, intro, price, status, time
 * and picture. Of the View_Bill_Detail callbacks, only setOrderDetail and toast do anything; the
 * bill and paging callbacks are left empty.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BillDetailBaseBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BillDetailPrensenter;
import com.sydator.chuang.presenter.view_interface.View_Bill_Detail;
import com.sydator.chuang.util.ImageURLConvertUtil;

import java.util.List;

/**
 * 订单详情: one order (extra "id" = OrderBaseBean.getId()), loaded through the order query that
 * BilDetailActivity also uses.
 */
public class OrderDetailActivity extends BaseActivity implements View_Bill_Detail {
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.tv_title)
    TextView orderName;
    @BindView(R.id.tv_intro)
    TextView orderDetail;
    @BindView(R.id.tv_price)
    TextView price;
    @BindView(R.id.tv_status)
    TextView status;
    @BindView(R.id.tv_time)
    TextView time;

    private BillDetailPrensenter presenter;
    /**
     * Read with getLongExtra, so the caller must put a long. A missing extra, or one of another
     * type, gives 0.
     */
    private long id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        presenter = new BillDetailPrensenter(this, this, mCompositeSubscription);
        id = getIntent().getLongExtra("id", 0);
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {
        // The order is requested once, at creation; this screen has no refresh.
        presenter.queryOrderDetailById(id);
    }

    @Override
    void initEvent() {

    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void setOrderDetail(OrderBaseBean orderBaseBean) {
        orderName.setText(orderBaseBean.getOrderName());
        orderDetail.setText(orderBaseBean.getOrderDetail());
        // The amount is shown followed by 元, so 99 becomes "99元".
        price.setText(orderBaseBean.getOrderBuyMoney() + "元");
        // 与订单列表相同："0"为未支付
        status.setText(orderBaseBean.getPayStatus() == null || !orderBaseBean.getPayStatus().equals("0") ? "已支付" : "未支付");
        time.setText(orderBaseBean.getCreatTime());
        // The header picture passes 500 to limitwidthEdge.
        Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(orderBaseBean.getBuyImg(), 500)).into(imageView);
    }

    @Override
    public void setBillDetail(BillDetailBaseBean bean) {

    }

    @Override
    public void setRefreshResult(List<BillDetailBaseBean> list, boolean isHasNextPage) {

    }

    @Override
    public void setLoadMoreResult(List<BillDetailBaseBean> list, boolean isHasNextPage) {

    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void finishLoading() {

    }
}
