/*
 * Shows a list of orders or of income records with pull-to-refresh, plus the wallet total for
 * business users. initView reads isBusiness from the launch intent, and initData uses it to choose
 * a path. The business path fetches the wallet (total rounded to two decimals) and the trading
 * records; the other path hides the income panels and fetches orders. Each MCUp1Presenter response
 * arrives as a BaseDataBean whose data is converted to JSON with mGson and parsed into beans for
 * the adapter. initData runs from onCreate, on each pull-to-refresh, and on each resume that
 * follows a pause.
 */
package com.sydator.chuang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BusinessIncomeBean;
import com.sydator.chuang.data.bean.BusinessIncomeListBean;
import com.sydator.chuang.presenter.presenter_impl.MCUp1Presenter;
import com.sydator.chuang.presenter.view_interface.View_MC_Up_1_Post;
import com.sydator.chuang.ui.adapter.BizOrderManageBusinessAdapter;
import com.sydator.chuang.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BizOrderManage2Activity extends BaseActivity {
    /**
     * Set to this activity in onCreate and used as the source when building intents.
     */
    private Context context;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;// 刷新控件
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.tv_get_money)
    TextView getMoney;
    @BindView(R.id.tv_money_total)
    TextView toatalMoney;
    @BindView(R.id.ll_sum_income)
    LinearLayout llSumIncome;
    @BindView(R.id.ll_sum_of_money)
    LinearLayout llSumMoney;
    @BindView(R.id.line)
    View line;
    /**
     * Replaced by each successful list request, and that same list is handed to the adapter, so an
     * item position maps straight to an index here.
     */
    private List<BusinessIncomeListBean> mBusinessIncomeListBeanList = new ArrayList<>();
    /**
     * Starts with no data; the request callbacks fill it through setNewData.
     */
    private BizOrderManageBusinessAdapter mBizOrderManageBusinessAdapter = new
            BizOrderManageBusinessAdapter(null);
    /**
     * Stays null until the wallet request succeeds; onClick treats null as "wallet not loaded
     * yet".
     */
    private BusinessIncomeBean mBusinessIncomeBean;
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;
    private boolean isBusiness = false;
    MultiTransformation multi;
    /**
     * True from initData until the first onPause; onResume reloads only once it is false.
     */
    private boolean firstRequest = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_accont2);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        // Only pull-to-refresh is active; the load-more listener set in initEvent cannot fire
        // while load-more is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        // initView must run before initData, because initData branches on the isBusiness flag that
        // initView reads.
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back, R.id.tv_get_money, R.id.tv_money_total, R.id.rl_book, R.id.rl_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_money:

                // The detail screen opens only after the wallet has loaded; before that, a tap
                // gives feedback only when the device is offline.
                if (mBusinessIncomeBean != null) {
                    Intent intent = new Intent(context,
                            CashMoneyDetailActivity.class);
                    intent.putExtra("businessIncomeBean", mBusinessIncomeBean);
                    startActivity(intent);
                } else {
                    if (!isNetworkConnected(BizOrderManage2Activity.this)) {
                        toastShort("网络连接不通，请检查网络连接");
                    }
                }
                break;
            case R.id.rl_book:
                Intent intent1 = new Intent(context,AllMyBookActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_order:
                Intent intent2 = new Intent(context,AllMyOrdersActivity.class);
                startActivity(intent2);
                break;
        }
    }


    @Override
    void initView() {
        // A launch without this extra takes the order path.
        isBusiness = getIntent().getBooleanExtra("isBusiness", false);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(mBizOrderManageBusinessAdapter);
    }

    @Override
    void initData() {
        firstRequest = true; //标记，解决onResume和此方法重复请求数据的问题。
        // Both request paths use the user id stored through SPUtils under "USER_ID".
        String user_id = (String) SPUtils.get(BizOrderManage2Activity.this, "USER_ID", "");
        if (isBusiness) {
            // The wallet and trading-record requests are sent one after the other without waiting,
            // so their responses can arrive in either order.
            MCUp1Presenter.getUserWallet(user_id, new View_MC_Up_1_Post() {
                @Override
                public void onSucceed(Object result) {
                    Log.d("tag", "onSucceed: " + result);
                    BaseDataBean baseDataBean = ((BaseDataBean) result);
                    // The payload is turned back into JSON and parsed as an object, so Gson can
                    // map it onto BusinessIncomeBean whatever type getData returned.
                    JsonObject userWallet = new JsonParser().parse(mGson.toJson(baseDataBean
                            .getData())).getAsJsonObject();
                    mBusinessIncomeBean = mGson.fromJson(userWallet, BusinessIncomeBean.class);
                    // Rounds half-up to two places, then goes through a double, so 7.456 shows as
                    // "￥7.46" and 0.5 shows as "￥0.5", without a trailing zero.
                    BigDecimal b = new BigDecimal(mBusinessIncomeBean.getMoney());
                    double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    toatalMoney.setText("￥" + f1);
                    // Stops the pull-to-refresh spinner once the total is shown.
                    mRefreshLayout.finishRefresh();
                }

                @Override
                public void onFiled(Object result) {
                    // Stops the spinner on failure too, so it does not keep spinning after an
                    // error.
                    mRefreshLayout.finishRefresh();
                }
            });
            MCUp1Presenter.tradingRecord(user_id, new View_MC_Up_1_Post() {
                @Override
                public void onSucceed(Object result) {
                    Log.d("tag", "onSucceed: " + result);
                    BaseDataBean baseDataBean = ((BaseDataBean) result);
                    JsonArray jsonElements = new JsonParser().parse(mGson.toJson(baseDataBean
                            .getData())).getAsJsonArray();
                    // The anonymous TypeToken subclass keeps the List<BusinessIncomeListBean>
                    // element type, which a plain class literal loses to erasure.
                    mBusinessIncomeListBeanList = mGson.fromJson(jsonElements, new
                            TypeToken<List<BusinessIncomeListBean>>() {
                            }.getType());
                    // setNewData swaps the adapter's contents for the newly parsed list.
                    mBizOrderManageBusinessAdapter.setNewData(mBusinessIncomeListBeanList);
                }

                @Override
                public void onFiled(Object result) {
                }
            });
        } else {
            // The order path hides the divider, the income panel and the total panel; nothing in
            // this activity shows them again.
            line.setVisibility(View.GONE);
            llSumIncome.setVisibility(View.GONE);
            llSumMoney.setVisibility(View.GONE);
            MCUp1Presenter.getUserOrder(user_id, new View_MC_Up_1_Post() {
                @Override
                public void onSucceed(Object result) {
                    Log.d("tag", "onSucceed: " + result);
                    BaseDataBean baseDataBean = ((BaseDataBean) result);
                    JsonArray jsonElements = new JsonParser().parse(mGson.toJson(baseDataBean
                            .getData())).getAsJsonArray();
                    mBusinessIncomeListBeanList = mGson.fromJson(jsonElements, new
                            TypeToken<List<BusinessIncomeListBean>>() {
                            }.getType());
                    // Every parsed item is flagged as non-business before it is handed to the
                    // adapter.
                    for (BusinessIncomeListBean businessIncomeListBean : mBusinessIncomeListBeanList) {
                        businessIncomeListBean.setBuiness(false);
                    }
                    mBizOrderManageBusinessAdapter.setNewData(mBusinessIncomeListBeanList);
                    // On this path the order request is the only one, so it ends the refresh
                    // itself.
                    mRefreshLayout.finishRefresh();
                }

                @Override
                public void onFiled(Object result) {
                    mRefreshLayout.finishRefresh();
                }
            });
        }

    }

    @Override
    void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                toLoadMore();
            }
        });



        mBizOrderManageBusinessAdapter.setOnItemClickListener(new BaseQuickAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes the activity's list with the adapter position; this holds because both
                // refer to the same list object.
                BusinessIncomeListBean businessIncomeListBean = mBusinessIncomeListBeanList.get
                        (position);
                Intent intent = new Intent(BizOrderManage2Activity.this, BizOrderManageDetailActivity.class);
                intent.putExtra("businessIncomeListBean", businessIncomeListBean);
                startActivity(intent);
            }
        });

        toRefresh();
    }



    public void toLoadMore() {
    }

    public void toRefresh() {
    }



    /**
     * Shows the given message in a snackbar anchored to the refresh layout.
     */
    public void postStart(String message) {
        showSnackBar(mRefreshLayout, message);
    }

    /**
     * Closes the snackbar with the given message and then calls toRefresh.
     */
    public void postFinish(String message) {
        closeSnackBar(message);
        toRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload on the first onResume, so the request made from onCreate is not
        // repeated; the flag is cleared on leaving, so every return (e.g. from a withdrawal) reloads.
        if (firstRequest == false)
            initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause runs whenever another activity comes to the front, so any return to this screen
        // reloads the data.
        firstRequest = false;
    }

    /**
     * 判断网路是否可用
     */

    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
        // returns whether the active network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

}
