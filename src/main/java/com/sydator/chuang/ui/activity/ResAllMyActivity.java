/*
 * Shows the current user's own resources as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views and builds an AllOfficeAndResurcePresenter. It then creates the adapter
 * over resourceList and triggers the first refresh. Page results come back through the
 * View_All_OfficeAndRes callbacks, of which only the resource pair is filled in here. Refresh
 * replaces resourceList and resets currentPage to 1, load-more appends and advances currentPage,
 * and both drop entries whose verify status is null or "0". Tapping a row opens
 * ResourceDetailActivity with that resource's id.
 */
package com.sydator.chuang.ui.activity;

import android.content.Context;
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
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.AllOfficeAndResurcePresenter;
import com.sydator.chuang.presenter.view_interface.View_All_OfficeAndRes;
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

public class ResAllMyActivity extends BaseActivity implements View_All_OfficeAndRes {

    /**
     * Rows requested per page by both refresh and load-more; a page delivered to setLoadMoreRes
     * can still add fewer than 10 rows once the verify filter drops some.
     */
    private static final int PAGE_SIZE =10;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_tittle)
    TextView title;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private Context context;
    /**
     * Static handle to the most recently created screen. onDestroy clears it only when it still
     * points at this instance, so destroying an older copy leaves a newer one's reference in
     * place.
     */
    public static ResAllMyActivity instance;
    private AllOfficeAndResurcePresenter presenter;
    /**
     * Last page merged into resourceList; load-more asks for currentPage + 1. Example: after a
     * refresh it is 1, load-more requests page 2, and setLoadMoreRes then raises it to 2.
     */
    private int currentPage = 1;
    /**
     * Copied from each refresh or load-more callback; while it is false, toLoadMore sends no
     * request.
     */
    private boolean isHasNextPage = true;
    /**
     * Backing list handed to resourceAdapter in initView; the callbacks edit it and then call
     * notifyDataSetChanged.
     */
    private List<BaseResourceBean> resourceList = new ArrayList<>();
    private CommonAdapter resourceAdapter;
    private int itemWidth;
    /**
     * Centre-crop followed by rounded corners (radius 10, margin 0, all corners), built once in
     * initView and reused for every row's logo.
     */
    MultiTransformation multi;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);

        context = this;
        instance = this;
        setTitleBar();
        // Binding must come after setContentView so the ids resolve; initView and initEvent below
        // dereference the bound views.
        ButterKnife.bind(this);
        // Created before initEvent, whose toRefresh call uses it to send the first page request.
        presenter = new AllOfficeAndResurcePresenter(this,this,mCompositeSubscription);

        // initView runs before initEvent so resourceAdapter exists before the first refresh can
        // deliver data into it.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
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
    void initEvent() {
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                toRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                toLoadMore();
            }
        });
        // Loads page 1 once on start without waiting for a pull gesture.
        toRefresh();
    }
    @Override
    public void setRefreshOffice(List<OfficeDetailBaseBean> listBean, boolean isHasNextPage) {

    }

    @Override
    public void setLoadMoreOffice(List<OfficeDetailBaseBean> listBean, boolean isHasNextPage) {

    }

    @Override
    public void setRefreshNotice(List<NoticeAndUserBean> listBean, boolean isHasNextPage) {

    }

    @Override
    public void setLoadMoreNotice(List<NoticeAndUserBean> listBean, boolean isHasNextPage) {

    }

    @Override
    public void setRefreshRes(List<BaseResourceBean> listBean, boolean isHasNextPage) {
        // Replaces rather than appends; listBean must not be null, since the loop below would
        // throw.
        resourceList.clear();
        // Only resources with a verify status other than "0" are listed
        for (BaseResourceBean bean:listBean){
            if (bean.getOwnVertify()!=null&&!bean.getOwnVertify().equals("0")){
                resourceList.add(bean);
            }
        }

        // Resetting to 1 makes the next load-more ask for page 2 again.
        currentPage=1;
        this.isHasNextPage = isHasNextPage;
        resourceAdapter.notifyDataSetChanged();

    }
    @Override
    public void setLoadMoreRes(List<BaseResourceBean> listBean, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // Advanced per delivered page; rows dropped by the filter still count toward that page, so
        // paging follows the requested page numbers rather than the number of visible rows.
        currentPage++;
        for (BaseResourceBean bean:listBean){
            if (bean.getOwnVertify()!=null&&!bean.getOwnVertify().equals("0")){
                resourceList.add(bean);
            }
        }
        resourceAdapter.notifyDataSetChanged();
    }
    @Override
    public void toRefresh() {
        // Always page 1; the true flag marks a refresh, as opposed to the false passed by
        // toLoadMore.
        presenter.queryAllMyResource(1, PAGE_SIZE,true);

    }
    @Override
    public void toLoadMore() {
        if (isHasNextPage) {
            presenter.queryAllMyResource(currentPage+1,PAGE_SIZE ,false);
        } else {
            // No request is sent, so the footer's loading state has to be ended here directly.
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void finishLoading() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
    @Override
    void initView() {
        title.setText("资源库管理");
        // Half of the screen width after 70 dp is taken off; with a 1080 px screen and dip2px(70)
        // returning 210, itemWidth is (1080 - 210) / 2 = 435.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(70))/2;

         multi = new MultiTransformation<>(new CenterCrop(),new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

        resourceAdapter = new CommonAdapter<BaseResourceBean>(this,R.layout.item_notice,resourceList) {

            @Override
            protected void convert(ViewHolder holder, BaseResourceBean baseBean, int position) {
                ImageView imageView = holder.getView(R.id.iv_image);
                TextView title = holder.getView(R.id.tv_title);
                TextView status = holder.getView(R.id.tv_status);
                title.setText(baseBean.getOwnName());

                // The list holds only non-null, non-"0" statuses, so this switch never sees null.
                // "1" shows as under review in red, "2" as listed in green and "3" as rejected in
                // red. Any other value leaves the status view's text and colour as they were.
                switch (baseBean.getOwnVertify()){
                    case "1":
                        status.setText("审核中");
                        status.setTextColor(getResources().getColor(R.color.login_red));
                        break;
                    case "2":
                        status.setText("已上架");
                        status.setTextColor(getResources().getColor(R.color.text_color_green));
                        break;
                    case "3":
                        status.setText("审核不通过");
                        status.setTextColor(getResources().getColor(R.color.login_red));
                        break;
                }
                // The logo URL goes through limitwidthEdge with 800 before loading, and the shared
                // multi transformation crops and rounds it.
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(baseBean.getOwnLogo(),800)).apply(RequestOptions.bitmapTransform(multi)).into(imageView);


                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context,ResourceDetailActivity.class);
                        // The detail screen receives the resource id under the "id" extra.
                        intent.putExtra("id",baseBean.getId());
                        startActivity(intent);


                    }
                });
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(resourceAdapter);

    }

    @Override
    void initData() {

    }
}
