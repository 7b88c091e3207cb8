/*
 * Lists the signed-in user's UI resources as images in a two-column staggered grid with
 * pull-to-refresh. onCreate binds the views, builds MyUIPresenter on the shared
 * mCompositeSubscription, then runs initView, initEvent and an empty initData. initEvent queries
 * at once by the stored "USER_ID" and repeats on each pull. The presenter hands results to
 * setRefreshResult, which replaces uiList, while load-more only stops its indicator. Tapping an
 * image opens UIDetailActivity with that item.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.OrientationHelper;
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
import com.sydator.chuang.presenter.presenter_impl.MyUIPresenter;
import com.sydator.chuang.presenter.view_interface.View_myUI;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyUIActivity extends BaseActivity implements View_myUI {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyUIPresenter presenter;
    private List<BaseUIresourceBean> uiList = new ArrayList<>();
    private CommonAdapter uiAdapter;
    /**
     * Static handle to the latest instance, set in onCreate before the views are bound.
     */
    public static MyUIActivity instance;
    private Snackbar snackbar;
    public static final int STARTPOSTPROJECT = 123;
    private int itemWidth;
    MultiTransformation multi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ui);
        context = this;
        instance = this;
        ButterKnife.bind(this);
        presenter = new MyUIPresenter(this, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // iv_back is the only id handled; it finishes the screen.
            case R.id.iv_back:
                finish();
        }
    }


    @Override
    void initView() {
        // Half the width left after 70dp. For example, a 1080px screen at density 3 gives (1080 -
        // 210) / 2 = 435px.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(70)) / 2;
        multi = new MultiTransformation<Bitmap>(
                new CenterCrop());
        uiAdapter = new CommonAdapter<BaseUIresourceBean>(this, R.layout.item_only_image, uiList) {

            @Override
            protected void convert(ViewHolder holder, BaseUIresourceBean baseBean, int position) {
                ImageView imageView = holder.getView(R.id.image_view);
                // Position 0 gets itemWidth plus 40dp and every other cell gets itemWidth plus
                // 80dp, so 555px against 675px in the example above. The two columns therefore do
                // not line up row for row.
                if (position == 0) {
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth + UiUtils.dip2px(40)));
                } else {
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth + UiUtils.dip2px(80)));
                }
                // The logo URL is passed through limitwidthEdge with 500, then center-cropped. No
                // null check is made here, unlike the project list.
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(baseBean.getUiLogo(),500)).apply(RequestOptions.bitmapTransform(multi))
                        .into(imageView);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyUIActivity.this, UIDetailActivity.class);
                        // The whole bean goes to UIDetailActivity under the "PROJECT" key.
                        intent.putExtra("PROJECT", baseBean);
                        startActivity(intent);
                    }
                });

            }
        };

        // Two vertical spans let the cells of different heights stack independently in each
        // column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        recyclerView.setAdapter(uiAdapter);
    }

    @Override
    void initData() {
    }

    @Override
    void initEvent() {
        toRefresh();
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

    }

    @Override
    public void toast(String content) {
        toastShort(content);
    }

    @Override
    public void setRefreshResult(List<BaseUIresourceBean> data, boolean noNewData) {
        // The noNewData flag is ignored. The contents are swapped in the same list object, so
        // uiAdapter keeps its reference.
        uiList.clear();
        uiList.addAll(data);
        uiAdapter.notifyDataSetChanged();

    }

    @Override
    public void setLoadMoreResult(List<BaseUIresourceBean> data, boolean noNewData) {
    }

    @Override
    public void toRefresh() {
        presenter.queryMyUIs((String) SPUtils.get(this, "USER_ID", ""));
    }

    @Override
    public void toLoadMore() {
        // No paging is done, so load-more only closes its indicator.
        finishLoading();
    }

    @Override
    public void finishLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void postStart(String content) {
        showSnackBar(mRefreshLayout, content);
    }


}
