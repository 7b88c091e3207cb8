/*
 * Shows the detail of a single bill: the price, trade number and time, followed by the name and
 * image of the order the bill belongs to. The bill id comes from the launching intent. initEvent
 * asks the presenter for the bill, setBillDetail fills the bill fields and then asks for the
 * order, and setOrderDetail fills the name and image. The list and paging callbacks of the view
 * interface are left empty.
 */
package com.sydator.chuang.ui.activity;

import android.content.Context;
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

public class BilDetailActivity extends BaseActivity implements View_Bill_Detail {
    /**
     * This private field hides BaseActivity's public context field; both are set to this activity.
     */
    private Context context;
    private BillDetailPrensenter presenter;
    private int id;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.tv_intro)
    TextView intro;
    @BindView(R.id.tv_title)
    TextView projectName;
    @BindView(R.id.tv_bill_no)
    TextView billNo;
    @BindView(R.id.tv_bill_time)
    TextView billTime;
    @BindView(R.id.tv_bill_price)
    TextView billPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
        context = this;
        ButterKnife.bind(this);
        // The presenter shares the base CompositeSubscription, so its requests end in onDestroy.
        presenter = new BillDetailPrensenter(this, this, mCompositeSubscription);

        // A missing "id" extra reads as 0, and that 0 is what gets queried.
        id = getIntent().getIntExtra("id", 0);
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        // The first request starts here, after setContentView and ButterKnife.bind, so the result
        // callbacks can write into the bound views.
        toRefresh();
    }

    @Override
    public void setRefreshResult(List<BillDetailBaseBean> list, boolean isHasNextPage) {

    }

    @Override
    public void setLoadMoreResult(List<BillDetailBaseBean> list, boolean isHasNextPage) {

    }

    public void toRefresh() {
        presenter.queryBillById(id);

    }

    public void toLoadMore() {


    }

    @Override
    public void toast(String s) {
        toastShort(s);
    }

    @Override
    public void finishLoading() {


    }

    /**
     * Only iv_back is bound, and it calls BaseActivity's finish, so the close animation plays.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setBillDetail(BillDetailBaseBean billDetailBaseBean) {
        // For example, a bill money of 30 is shown as "30元".
        billPrice.setText(billDetailBaseBean.getBillMoney() + "元");
        billNo.setText(billDetailBaseBean.getTradeNo());
        billTime.setText(billDetailBaseBean.getCreateTime());


        // The order id arrives as a string and is parsed to a long before the second request, for
        // example "1024" becomes 1024L; the order fields fill in only once that request returns.
        presenter.queryOrderDetailById(Long.parseLong(billDetailBaseBean.getOrderId()));
    }

    @Override
    public void setOrderDetail(OrderBaseBean orderBaseBean) {
        projectName.setText(orderBaseBean.getOrderName());

        // The buy image URL goes through ImageURLConvertUtil.limitwidthEdge with 500 before Glide
        // loads it into the image view.
        Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(orderBaseBean.getBuyImg(), 500)).into(imageView);

    }
}
