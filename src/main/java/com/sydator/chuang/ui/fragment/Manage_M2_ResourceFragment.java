/*
 * Shows a paged list of resources, each with its logo and text, and opens a resource's detail
 * screen on tap. The presenter loads pages; setRefreshResourceResult replaces resourceList and
 * setLoadMoreResourceResult appends to it, and the adapter draws that list. Pull-to-refresh
 * requests page 1, and load-more requests the page after currentPage for as long as the last
 * result reported another page, with no cap on the page number.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentSpaceResourcesPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space_Resource;
import com.sydator.chuang.ui.activity.AllUIActivity;
import com.sydator.chuang.ui.activity.ResourceDetailActivity;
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

public class Manage_M2_ResourceFragment extends BaseFragment implements View_Fragment_Space_Resource {

    public static AllUIActivity instance = null;
    private FragmentSpaceResourcesPresenter presenter;
    private Context context;
    private int itemWidth;
    MultiTransformation multi;
    private CommonAdapter resourceAdapter;

    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.fab_rank) FloatingActionButton rank;

    /**
     * Page last applied to resourceList; a refresh result resets it to 1 and each load-more result
     * advances it by one.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Taken from the last result; when false, load-more only closes its indicator.
     */
    private boolean isHasNextPage = true;

    /**
     * The adapter's backing list; it is cleared and refilled in place, never reassigned.
     */
    private List<BaseResourceBean> resourceList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_project_rank, container, false);
        context = getActivity();
        ButterKnife.bind(this, view);
        // Created before initEvent, which ends by requesting page 1 through it.
        presenter = new FragmentSpaceResourcesPresenter(context, this,mCompositeSubscription);

        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    void initView() {
        itemWidth =  (UiUtils.getScreenWidth() - UiUtils.dip2px(50)) / 3;

        // Shared by all rows: center-crop, then round every corner with radius 10.
        multi = new MultiTransformation<>(new CenterCrop(),new RoundedCornersTransformation(10,0, RoundedCornersTransformation.CornerType.ALL));


        // Each row passes the logo and 200 to ImageURLConvertUtil.limitwidthEdge and shows textA;
        // a tap opens ResourceDetailActivity with the resource id under the key "id".
        resourceAdapter = new CommonAdapter<BaseResourceBean>(getActivity(), R.layout.item_resource, resourceList) {
            @Override
            protected void convert(ViewHolder holder, BaseResourceBean baseBean, int position) {
                ImageView imageView = holder.getView(R.id.iv_image);
                TextView textView = holder.getView(R.id.tv_text);

                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(baseBean.getOwnLogo(),200)).apply(RequestOptions.bitmapTransform(multi)).into(imageView);
                textView.setText(baseBean.getTextA());

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(),ResourceDetailActivity.class);
                        intent.putExtra("id",baseBean.getId());
                        startActivity(intent);
                    }
                });
            }

        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(resourceAdapter);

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
        // Initial load of page 1.
        toRefresh();
    }

    @Override
    public void toRefresh() {
        presenter.queryResource(1, PAGE_SIZE, true);
    }

    @Override
    public void toLoadMore() {
        if (isHasNextPage){
            // With currentPage 2 this asks for page 3; currentPage changes only when the result
            // arrives.
            presenter.queryResource(currentPage+1, PAGE_SIZE,  false);
        }else {
            // No next page, so no result will come to close the indicator.
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void toast(String text) {
        toastShort(text);
    }

    @Override
    public void setRefreshResourceResult(List<BaseResourceBean> List, boolean isHasNextPage) {
        // A refresh result replaces everything and restarts paging at page 1.
        resourceList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        resourceList.addAll(List);
        resourceAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResourceResult(List<BaseResourceBean> List, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        currentPage++;
        resourceList.addAll(List);
        resourceAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Closes both indicators, whichever one was active.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Office and UI results from the presenter interface are not displayed on this screen.
     */
    @Override
    public void setRefreshOfficeResult(List<OfficeDetailBaseBean> List) {

    }

    @Override
    public void setRefreshUIResult(List<BaseUIresourceBean> List) {

    }
}
