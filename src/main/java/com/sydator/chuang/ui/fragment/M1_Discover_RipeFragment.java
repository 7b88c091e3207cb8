/*
 * Shows a paged list of projects queried under the tag "成熟". The first project of each refresh
 * goes into the large header image, and the rest fill a RecyclerView that does not scroll on its
 * own. Pull-down and load-more gestures on the SmartRefreshLayout call toRefresh and toLoadMore,
 * which ask the presenter for a page. Results come back through the View_Fragment_Discover
 * callbacks setRefreshResult and setLoadMoreResult, and finishLoading stops both spinners.
 * currentPage and the inherited isHasNextPage flag decide whether another page is requested.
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
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentDiscoverPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Discover;
import com.sydator.chuang.ui.activity.ProjectDetailActivity;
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

public class M1_Discover_RipeFragment extends BaseFragment implements View_Fragment_Discover {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.first_image)
    ImageView firstImage;

    private Context context;
    private FragmentDiscoverPresenter presenter;

    /**
     * Items requested per page. With the five-page cap in toLoadMore, at most 50 projects are ever
     * requested, and one of them becomes the header.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Last page merged into projectList. Each refresh resets it to 1, and only an arriving
     * load-more result advances it.
     */
    private int currentPage = 1;
    private List<QueryProjectBaseBean> projectList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Center-crop, then round all corners with radius 10 and margin 0. Both the thumbnails and the
     * header use it, so initView must build it before any result is bound.
     */
    MultiTransformation multi;
    /**
     * Project behind the header image, kept in a field so the header's click listener opens
     * whatever the latest non-empty refresh put there.
     */
    private QueryProjectBaseBean firstProject;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment's returned view is attached by the fragment
        // manager, not here.
        final View rootView = inflater.inflate(R.layout.fragment_dis_fresh,
                container,
                false);
        context = getActivity();
        ButterKnife.bind(this, rootView);
        presenter = new FragmentDiscoverPresenter(context, this, mCompositeSubscription);

        // This order matters: initView builds multi and the adapter, and initEvent ends in
        // toRefresh, which needs the presenter, the bound views and the adapter already set.
        initView();
        initData();
        initEvent();
        return rootView;
    }

    @Override
    void initView() {
        multi = new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        adapter = new CommonAdapter<QueryProjectBaseBean>(getActivity(), R.layout.item_project_by_progress, projectList) {
            @Override
            protected void convert(ViewHolder holder, final QueryProjectBaseBean baseBean, int position) {
                ImageView imageView = holder.getView(R.id.iv_image);
                TextView nameView = holder.getView(R.id.tv_project_name);
                TextView readNumView = holder.getView(R.id.tv_read_num);
                TextView contentView = holder.getView(R.id.tv_content);

                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(baseBean.getProjectLogo(), 200))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(imageView);
                nameView.setText(baseBean.getProjectName());
                readNumView.setText(baseBean.getReadNum() + "阅读");
                // Description falls back in order: TextA if non-null and non-empty, else TextB,
                // else the fixed placeholder. For example, TextA "" with TextB "abc" shows "abc".
                if (baseBean.getTextA() != null && !baseBean.getTextA().equals("")) {
                    contentView.setText(baseBean.getTextA());
                } else if (baseBean.getTextB() != null && !baseBean.getTextB().equals("")) {
                    contentView.setText(baseBean.getTextB());
                } else {
                    contentView.setText("暂无文字描述");
                }

                // Set again on every bind because holders are recycled, so a tap sends the bean
                // bound at that moment under the "PROJECT" extra.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
                        intent.putExtra("PROJECT", baseBean);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    void initData() {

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
        // The first load starts as soon as the view is created, by the same path a pull-down uses.
        toRefresh();
    }

    public void toRefresh() {
        // Shows the refresh animation and jumps back to the top before the request, so the new
        // first page is seen from its start.
        mRefreshLayout.autoRefresh();
        recyclerView.scrollToPosition(0);
        // Always page 1 with the flag true. currentPage is reset later, in setRefreshResult, once
        // data arrives.
        presenter.queryNewsByProgress(1, PAGE_SIZE, true,"成熟");
    }

    public void toLoadMore() {
        // Requests only while the last result reported more data and fewer than five pages are
        // loaded. Starting at 1, four load-mores reach currentPage 5, after which only the else
        // branch runs.
        if (isHasNextPage && currentPage < 5) {
            //页码在setLoadMoreResult中递增
            presenter.queryNewsByProgress(currentPage + 1, PAGE_SIZE, false,"成熟");
        } else {
            // No request goes out on this branch, so the load-more footer is closed here directly.
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(List<QueryProjectBaseBean> result, boolean isHasNextPage) {
        // On an empty result, the header keeps the image and listener from the previous refresh,
        // and the list below is simply cleared.
        if (result.size() != 0) {
            firstProject = result.get(0);
            Glide.with(context).load(ImageURLConvertUtil.getriginalImage(firstProject.getProjectLogo()))
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(firstImage);

            // Takes the header item out of the passed-in list itself, so a page of 10 gives 1 to
            // the header and 9 to the list.
            result.remove(0);
            firstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
                    intent.putExtra("PROJECT", firstProject);
                    startActivity(intent);
                }
            });
        }
        // Clear, reset and addAll replace the list rather than append to it, so after pages 2 to 5
        // a refresh counts from page 1 again.
        projectList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        projectList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<QueryProjectBaseBean> result, boolean isHasNextPage) {

        this.isHasNextPage = isHasNextPage;
        // The page counter moves only here, so a request that never yields a result leaves
        // currentPage unchanged, and the next load-more asks for the same page again.
        currentPage++;
        projectList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Both indicators are closed because this one callback ends refreshes and load-mores
        // alike.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
