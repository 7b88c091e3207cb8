/*
 * Shows a two-column staggered grid of UI resources that loads page by page through
 * AllUIPresenter, with pull-to-refresh and load-more on a SmartRefreshLayout. The presenter
 * reports back through the View_All_UI callbacks: setRefreshResult replaces the list,
 * setLoadMoreResult appends to it, and finishLoading stops both indicators. uiList, currentPage
 * and isHasNextPage are shared paging state that only those callbacks change. Creating and viewing
 * one's own resources is gated on a stored login flag.
 */
package com.sydator.chuang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.presenter.presenter_impl.AllUIPresenter;
import com.sydator.chuang.presenter.view_interface.View_All_UI;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AllUIActivity extends BaseActivity implements View_All_UI {
    /**
     * Reassigned on every onCreate, so it points at the most recently created instance, which lets
     * outside code reach postStart and postFinish.
     */
    public static AllUIActivity instance;

    private Context context;
    private static final int PAGE_SIZE = 10;
    /**
     * Index of the last page merged into uiList; it is 1-based because refresh always asks for
     * page 1.
     */
    private int currentPage = 1;
    /**
     * Starts true so the first load-more is allowed before any response has said otherwise.
     */
    private boolean isHasNextPage = true;
    /**
     * Backing list the adapter holds directly, so it is mutated in place and never reassigned.
     */
    private List<BaseUIresourceBean> uiList = new ArrayList<>();
    private AllUIPresenter presenter;
    private int itemWidth;
    MultiTransformation multi;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonAdapter uiAdapter;
    private CommonAdapter resourceAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_ui);
        context = this;
        instance = this;

        // Views must be bound before initView touches recyclerView.
        ButterKnife.bind(this);
        // The presenter is handed the activity as both context and view callback, and shares the
        // base class's subscription container.
        presenter = new AllUIPresenter(this, this, mCompositeSubscription);
        initView();
        initData();
        // initEvent runs last because it starts the first refresh, which needs the adapter already
        // attached.
        initEvent();
    }

    @OnClick({R.id.iv_back, R.id.btn_create, R.id.btn_my_ui})
    public void onClick(View view) {
        // Read on each click so a login completed in another screen takes effect without
        // recreating this activity; it defaults to false when nothing is stored.
        final boolean isLogin = (boolean) SPUtils.get(this, "IS_LOGIN", false);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_create:
                if (isLogin) {
                    startActivity(new Intent(this, PostUIActivity.class));
                } else {
                    // Confirming opens QuickLoginActivity; cancelling only closes the dialog.
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(AllUIActivity.this, QuickLoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                break;
            case R.id.btn_my_ui:
                if (isLogin) {
                    startActivity(new Intent(this, MyUIActivity.class));
                } else {
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(AllUIActivity.this, QuickLoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                break;
        }

    }

    @Override
    void initView() {
        // Half of the screen width left after 70dp of margins; e.g. a 1080px screen where
        // dip2px(70) gives 210 gives (1080-210)/2 = 435px.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(70)) / 2;
        multi = new MultiTransformation<Bitmap>(new CenterCrop());
        uiAdapter = new CommonAdapter<BaseUIresourceBean>(this, R.layout.item_only_image, uiList) {
            @Override
            protected void convert(ViewHolder holder, BaseUIresourceBean baseUIresourceBean, final int position) {
                // Heights are set on every bind because recycled holders keep the previous item's
                // params; with itemWidth 435 and 3x density, position 0 gets 435+120 = 555px and
                // all others 435+240 = 675px, which staggers the two columns.
                final ImageView ivLogo = holder.getView(R.id.image_view);
                if (position == 0) {
                    //第一个item高度较低
                    ivLogo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth + UiUtils.dip2px(40)));
                } else {
                    ivLogo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth + UiUtils.dip2px(80)));
                }

                // Final copy so the click listener below opens the bean bound at this moment, not
                // a later one.
                final BaseUIresourceBean baseBean = baseUIresourceBean;
                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(baseUIresourceBean.getUiLogo(), 500))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(ivLogo);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AllUIActivity.this, UIDetailActivity.class);
                        // The bean travels as an intent extra, so it must be serializable or
                        // parcelable.
                        intent.putExtra("PROJECT", baseBean);
                        startActivity(intent);
                    }
                });

            }
        };

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(uiAdapter);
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
        // Always page 1; currentPage is only reset once the result arrives in setRefreshResult.
        presenter.queryUIResource(1, PAGE_SIZE, true);
    }

    @Override
    public void toLoadMore() {
        // With no further pages, the indicator is closed at once instead of sending a request.
        if (isHasNextPage) {
            // currentPage is not advanced here but in setLoadMoreResult, so a failed request
            // leaves it unchanged and the same page is asked for again next time.
            presenter.queryUIResource(currentPage + 1, PAGE_SIZE, false);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(List<BaseUIresourceBean> data, boolean isHasNextPage) {
        // Clearing and resetting the page together keeps currentPage matching what uiList holds.
        uiList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        uiList.addAll(data);
        uiAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<BaseUIresourceBean> data, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // Advanced only on success; after refresh (page 1), a successful load-more makes it 2, the
        // next request asks for 3.
        currentPage++;
        uiList.addAll(data);
        uiAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Both are stopped because the callback does not say which kind of load finished.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    public void postStart(String text) {
        // Shows a snackbar anchored to the refresh layout while an operation runs.
        showSnackBar(mRefreshLayout, text);
    }

    public void postFinish(String text) {
        // Closes the snackbar with the given text and then reloads from page 1, discarding
        // appended pages.
        closeSnackBar(text);
        toRefresh();
    }

}
