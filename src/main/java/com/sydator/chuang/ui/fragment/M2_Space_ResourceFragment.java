package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sydator.chuang.ui.activity.ResourceDetailActivity;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * List of the newest resources with pull-to-refresh and paged load-more of PAGE_SIZE rows. A row
 * opens ResourceDetailActivity.
 */
public class M2_Space_ResourceFragment extends BaseFragment implements View_Fragment_Space_Resource {

    private FragmentSpaceResourcesPresenter presenter;
    private Context context;

    private CommonAdapter adapter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MultiTransformation multi;

    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;

    private List<BaseResourceBean> resourceList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.refresh_recycler_view, container, false);

        context = getActivity();
        ButterKnife.bind(this, v);
        presenter = new FragmentSpaceResourcesPresenter(context, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();

        return v;
    }

    @Override
    void initData() {
    }

    @Override
    void initView() {
        multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));// 圆角

        adapter = new CommonAdapter<BaseResourceBean>(getActivity(), R.layout.item_resource, resourceList) {
            @Override
            protected void convert(ViewHolder holder, final BaseResourceBean baseBean, int position) {
                ImageView imageView = holder.getView(R.id.iv_image);
                TextView textView = holder.getView(R.id.tv_text);

                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(baseBean.getOwnLogo(), 200))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(imageView);
                textView.setText(baseBean.getOwnName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到资源详情
                        Intent intent = new Intent(getActivity(), ResourceDetailActivity.class);
                        intent.putExtra("id", baseBean.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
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
        toRefresh(); // 进入界面就刷新
    }

    @Override
    public void toRefresh() {
        presenter.queryResource(1, PAGE_SIZE, true);
    }

    @Override
    public void toLoadMore() {
        if (isHasNextPage)
            presenter.queryResource(currentPage + 1, PAGE_SIZE, false);
        else
            mRefreshLayout.finishLoadMore();
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResourceResult(List<BaseResourceBean> list, boolean hasNextPage) {
        resourceList.clear();
        currentPage = 1;
        isHasNextPage = hasNextPage;
        resourceList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResourceResult(List<BaseResourceBean> list, boolean hasNextPage) {
        isHasNextPage = hasNextPage;
        currentPage++;
        resourceList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * 这个页面只显示资源，办公室和UI的结果不用
     */
    @Override
    public void setRefreshUIResult(List<BaseUIresourceBean> list) {

    }

    @Override
    public void setRefreshOfficeResult(List<OfficeDetailBaseBean> list) {

    }
}
