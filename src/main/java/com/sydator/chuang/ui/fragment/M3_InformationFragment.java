/*
 * Shows a paged, pull-to-refresh list of resource items, each with a rounded thumbnail, name,
 * project type and creation time, and opens a detail screen when one is tapped. onCreateView binds
 * the views, creates the presenter, builds the adapter and registers the refresh and load-more
 * listeners, ending with a first refresh. The presenter answers through setRefreshResult,
 * setLoadMoreResult and finishLoading, which update the shared list and the page counter.
 * currentPage and the inherited isHasNextPage flag decide which page the next load-more asks for.
 */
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
import com.sydator.chuang.presenter.presenter_impl.FragmentInfoPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Info;
import com.sydator.chuang.ui.activity.InfomationDetailActivity;
import com.sydator.chuang.util.ImageURLConvertUtil;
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

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.codeboy.android.aligntextview.AlignTextView;

public class M3_InformationFragment extends BaseFragment implements View_Fragment_Info {
    
    /**
     * Number of items requested per page, passed to every presenter query.
     */
    private static final int PAGE_SIZE = 10;
    
    private Context context;
    
    /**
     * Last page loaded; reset to 1 on refresh and raised by one after each load-more result.
     */
    private int currentPage = 1;
    
    private FragmentInfoPresenter presenter;
    
    private CommonAdapter resourceAdapter;
    
    /**
     * The one list instance handed to the adapter in initView; results are copied into it in place
     * rather than replacing the field.
     */
    private List<BaseResourceBean> resourceList = new ArrayList<>();
    
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    
    private int itemWidth;
    
    MultiTransformation multi;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_information, container, false);
        context = getActivity();
        // Binding must come before initView, which uses recyclerView and mRefreshLayout.
        ButterKnife.bind(this,v);
        
        // Created before initEvent, because initEvent starts the first refresh through the
        // presenter.
        presenter = new FragmentInfoPresenter(context,this, mCompositeSubscription);
    
        initView();
        initData();
        initEvent();
        return v;
    }
    
    @Override
    void initView() {
        itemWidth=(UiUtils.getScreenWidth()-UiUtils.dip2px(50))/3;
    
        // Crops the image to the view first, then rounds all corners with radius 10 and no margin,
        // so the rounding applies to the cropped bitmap.
        multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        
        resourceAdapter=new CommonAdapter<BaseResourceBean>(getActivity(),R.layout.item_infomation,resourceList) {
            @Override
            protected void convert(ViewHolder holder,
                    BaseResourceBean baseBean, int position) {
                ImageView image = holder.getView(R.id.iv_image);
                AlignTextView text = holder.getView(R.id.tv_text);
                TextView time = holder.getView(R.id.tv_time);
                TextView infoType = holder.getView(R.id.tv_info_type);
            
                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(baseBean.getOwnLogo(), 200))
                        .apply(RequestOptions.bitmapTransform(multi)).into(image);
                text.setText(baseBean.getOwnName());
                infoType.setText(baseBean.getProjectType());
                time.setText(TimeUtils.getTimeFromMillis(baseBean.getCreateTime()));
    
                // The listener is set on every bind, so a recycled row opens the item it currently
                // shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), InfomationDetailActivity.class);
                        //TODO 将固定字符串"PROJECT"抽出来定义为常量
                        intent.putExtra("PROJECT",baseBean);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(resourceAdapter);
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
        toRefresh();
    }
    
    @Override
    void initData() {
       
    }
    
    @Override
    public void toRefresh() {
        // Always asks for page 1; the answer arrives in setRefreshResult, which resets
        // currentPage.
        presenter.queryResource(1,PAGE_SIZE,true);
    }
    
    @Override
    public void toLoadMore() {
        if (isHasNextPage) { //判断是否有下一页
            // Example: with currentPage 2 this asks for page 3, and currentPage only becomes 3
            // when setLoadMoreResult runs.
            presenter.queryResource(currentPage + 1, PAGE_SIZE, false);
        } else {
            // No request is made when there is no next page, so the load-more indicator is stopped
            // here directly.
            mRefreshLayout.finishLoadMore();
        }
    }
    
    @Override
    public void toast(String msg) {
        toastShort(msg);
    }
    

    @Override
    public void setRefreshResult(List<BaseResourceBean> resourceList, boolean isHasNextPage) {
        // The parameter shadows the field, so this selects the adapter's list; clearing first
        // drops items from earlier pages.
        this.resourceList.clear();
        this.currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        this.resourceList.addAll(resourceList);
        resourceAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<BaseResourceBean> resourceList, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // The page counter advances only when a page's data arrives, and the new items are
        // appended after the existing ones.
        this.currentPage++;
        this.resourceList.addAll(resourceList);
        resourceAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // The same callback ends both kinds of request, so both indicators are stopped whichever
        // one was running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
