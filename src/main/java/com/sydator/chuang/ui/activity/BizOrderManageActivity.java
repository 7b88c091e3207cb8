/*
 * Shows an account screen with a money total, a list of reserved items (bookList) and a list of
 * purchase orders (buyList), each list in its own RecyclerView, plus buttons that open related
 * screens. onCreate binds the views, creates the presenter, then runs initView to build both
 * adapters, initData to fetch the user's orders, and initEvent to attach the refresh listeners and
 * start the first load. toRefresh asks the presenter for the money total and the order data. The
 * View_Office_Order_manage callbacks below then refill the shared lists in place, notify the
 * adapters and stop the refresh indicator.
 */
package com.sydator.chuang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.google.gson.JsonObject;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.BizOrderManageBean;
import com.sydator.chuang.data.bean.BizOrderManageListBean;
import com.sydator.chuang.data.bean.BusinessIncomeBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.presenter.presenter_impl.MCUp1Presenter;
import com.sydator.chuang.presenter.presenter_impl.OfficeOderManagePresenter;
import com.sydator.chuang.presenter.view_interface.View_MC_Up_1_Post;
import com.sydator.chuang.presenter.view_interface.View_Office_Order_manage;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.TimeUtils;
import com.sydator.chuang.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BizOrderManageActivity extends BaseActivity implements View_Office_Order_manage {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;

    @BindView(R.id.tv_get_money)
    TextView getMoney;   //提现
    @BindView(R.id.tv_money_total)
    TextView toatalMoney;        //总额
    @BindView(R.id.tv_bill_detail)
    TextView billDetail;        //查看账单

    private Context context;
    /**
     * Filled only by initData; each entry joins the purchase record, room detail and curriculum
     * found at the same index of the response.
     */
    private List<BizOrderManageBean> mBizOrderManageBeanList = new ArrayList<BizOrderManageBean>();

    private OfficeOderManagePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_accont);
        context = this;

        // Binding has to happen before initView, which configures recyclerView and recyclerView2
        // through these fields.
        ButterKnife.bind(this);

        presenter = new OfficeOderManagePresenter(this, this, mCompositeSubscription);
        setTitleBar();

        // With load-more off, only pull-to-refresh reaches the listeners set in initEvent.
        mRefreshLayout.setEnableLoadMore(false);
        // initView has to run before initEvent, because initEvent calls toRefresh and the result
        // callbacks notify bookAdapter and buyAdapter, which initView creates.
        initView();
        initData();
        initEvent();


    }




    /**
     * One handler for the six views wired in the binding class; tv_money_total is listed but its
     * case does nothing.
     */
    @OnClick({R.id.iv_back, R.id.rl_book, R.id.rl_order, R.id.tv_get_money, R.id.tv_money_total, R.id.tv_bill_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_book:
                Intent bookIntent = new Intent(context, AllMyBookActivity.class);
                startActivity(bookIntent);
                break;
            case R.id.rl_order:
                Intent orderIntent = new Intent(context, AllMyOrdersActivity.class);
                startActivity(orderIntent);
                break;
            case R.id.tv_get_money:
                // CashMoneyDetailActivity reads the wallet from the "businessIncomeBean" extra, so it is
                // fetched first, as BizOrderManage2Activity does.
                MCUp1Presenter.getUserWallet((String) SPUtils.get(this, "USER_ID", ""), new View_MC_Up_1_Post() {
                    @Override
                    public void onSucceed(Object t) {
                        Intent intent = new Intent(context, CashMoneyDetailActivity.class);
                        // The generic payload is written back to JSON and parsed as
                        // BusinessIncomeBean, which turns it into the typed object the extra
                        // carries.
                        intent.putExtra("businessIncomeBean", mGson.fromJson(mGson.toJson(((BaseDataBean) t)
                                .getData()), BusinessIncomeBean.class));
                        startActivity(intent);
                    }

                    // On failure no screen opens and no message is shown.
                    @Override
                    public void onFiled(Object result) {
                    }
                });
                break;
            case R.id.tv_money_total:
                break;
            case R.id.tv_bill_detail:
                Intent billIntent = new Intent(context, BillListActivity.class);
                startActivity(billIntent);
                break;
            default:
                break;
        }
    }

    @Override
    void initView() {
        // Half of the screen width after removing dip2px(70); for example a 1080 px screen with a
        // 210 px margin gives (1080 - 210) / 2 = 435.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(70)) / 2;
        // A single CenterCrop transformation that both adapters reuse for every row image.
        multi = new MultiTransformation<>(new CenterCrop());
        // Rows for bookList show the reserve time converted from millis, the push text as the
        // title, and the first image requested through a 500-wide limited URL.
        bookAdapter = new CommonAdapter<BaseNoticeBean>(
                this, R.layout.item_office_order_manage, bookList) {
            @Override
            protected void convert(ViewHolder holder, final BaseNoticeBean baseBean, int position) {
                ImageView image = (ImageView) holder.getView(R.id.iv_image);
                TextView title = (TextView) holder.getView(R.id.tv_title);
                TextView time = (TextView) holder.getView(R.id.tv_time);

                time.setText(TimeUtils.getTimeFromMillis(baseBean.getReserveD()));
                title.setText(baseBean.getPushText());

                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(baseBean.getPshuFirst(), 500))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(image);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BizOrderSuccessActivity.class);
                        // getPushComId must be a decimal integer string, since parseInt throws
                        // NumberFormatException on anything else.
                        intent.putExtra("BIZ_EDITING_OFFICE_ID", Integer.parseInt(baseBean.getPushComId()));
                        intent.putExtra("fromOffice", true);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(bookAdapter);


        // Rows for buyList, shown in recyclerView2; each row opens OrderDetailActivity with the
        // order id.
        buyAdapter = new CommonAdapter<OrderBaseBean>(
                this, R.layout.item_order_manage, buyList) {
            @Override
            protected void convert(ViewHolder holder, final OrderBaseBean baseBean, int position) {
                ImageView image = (ImageView) holder.getView(R.id.iv_image);
                TextView title = (TextView) holder.getView(R.id.tv_title);
                TextView time = (TextView) holder.getView(R.id.tv_time);
                TextView status = (TextView) holder.getView(R.id.tv_status);

                time.setText(baseBean.getCreatTime());
                title.setText(baseBean.getOrderName());

                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(baseBean.getBuyImg(), 500))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(image);

                // Only the exact string "0" counts as unpaid: "0" shows 未支付, while "1" or a null
                // status shows 已支付.
                status.setText(baseBean.getPayStatus() == null || !baseBean.getPayStatus().equals("0")? "已支付" : "未支付");

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,OrderDetailActivity.class);
                        intent.putExtra("id",baseBean.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        recyclerView2.setAdapter(buyAdapter);
    }

    @Override
    void initData() {
        // The user id comes from SPUtils under USER_ID, with an empty string when nothing is
        // stored.
        MCUp1Presenter.getUserOrder((String) SPUtils.get(this, "USER_ID", ""), new View_MC_Up_1_Post() {
            @Override
            public void onSucceed(Object t) {
                Log.d("tag", "onSucceed: "+t);
                BaseDataBean<JsonObject> baseDataBean = (BaseDataBean<JsonObject>) t;
                JsonObject resultJb = baseDataBean.getData();
                BizOrderManageListBean bizOrderManageListBean = mGson.fromJson(resultJb, BizOrderManageListBean.class);

                try {
                    // The loop length follows the purchase list. If the room or curriculum list is
                    // shorter, get(i) throws and the catch ends the loop, keeping the entries
                    // built so far; sizes 3, 2 and 3 give two entries.
                    for (int i = 0; i < bizOrderManageListBean.getPurchaseRecordList().size(); i++) {
                        mBizOrderManageBeanList.add(new BizOrderManageBean(bizOrderManageListBean.getPurchaseRecordList().get(i),
                                bizOrderManageListBean.getRoomDetailList().get(i), bizOrderManageListBean.getCurricula().get(i)));
                    }
                } catch (IndexOutOfBoundsException iob) {

                }
            }

            @Override
            public void onFiled(Object result) {

            }
        });


    }






    @Override
    void initEvent() {

        // Pull-to-refresh reloads everything through toRefresh.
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
        // The first load happens here, which is why the adapters must already exist.
        toRefresh();
    }

    @Override
    public void toRefresh() {
        // Two separate requests, one for the money total and one for the orders; results come back
        // through the callbacks below, in no fixed order.
        presenter.queryPurseMoney();
        presenter.queryOrderList(1,1,true);
    }

    @Override
    public void toLoadMore() {
        // No paging is done here; the call only stops the load-more indicator.
        finishLoading();
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    /**
     * Bound by the binding class together with the fields at the top.
     */
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    private int itemWidth;
    private CommonAdapter bookAdapter;
    private CommonAdapter buyAdapter;
    MultiTransformation multi;
    private static final int PAGE_SIZE = 10;
    private int currentPage = 1 ;
    private boolean isHasNextPage = true;
    /**
     * bookList and buyList are the adapters' backing lists. They are cleared and refilled but
     * never reassigned, since each adapter keeps the reference it was built with.
     */
    private List<BaseNoticeBean> bookList = new ArrayList<>();
    private List<OrderBaseBean> buyList = new ArrayList<>();

    @Override
    public void setRefreshResult(List<BaseNoticeBean> list, boolean isHasNextPage) {
        // The new list replaces the old one instead of extending it; currentPage goes back to 1
        // and the next-page flag is stored.
        bookList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        bookList.addAll(list);
        bookAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<BaseNoticeBean> list, boolean isHasNextPage) {

    }

    @Override
    public void setOrderRefresh(List<OrderBaseBean> list, boolean isHasNextPage) {
        buyList.clear();
        buyList.addAll(list);
        // An empty result hides recyclerView2 and shows the empty image instead; the adapter is
        // notified only when there are rows to show.
        if (buyList.size() > 0) {
            recyclerView2.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            buyAdapter.notifyDataSetChanged();
        }else {
            recyclerView2.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void setOrderLoadMore(List<OrderBaseBean> list, boolean isHasNextPage) {

    }
    @Override
    public void setMoney(String money) {
        // The amount is shown as given after a yuan sign, so "12.50" appears as "￥12.50".
        toatalMoney.setText("￥" + money);
    }

    @Override
    public void finishLoading() {
        // Both calls are made so that whichever indicator is running stops.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }


    /**
     * Shows a snackbar anchored to the refresh layout while a post is running.
     */
    public void postStart(String message) {
        showSnackBar(mRefreshLayout, message);
    }

    /**
     * Once a post ends, the snackbar is closed and the screen is reloaded through toRefresh.
     */
    public void postFinish(String message) {
        closeSnackBar(message);
        toRefresh();
    }
}
