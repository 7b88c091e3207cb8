package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.SimpleBeanOfPraiseCollectList;
import com.sydator.chuang.presenter.presenter_impl.ProjectCollectAndPraisePresenter;
import com.sydator.chuang.presenter.view_interface.View_Project_CollectAndPraise;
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

/**
 * Lists the projects the user has collected, ten per page, with pull-to-refresh and load-more.
 * toRefresh and toLoadMore ask ProjectCollectAndPraisePresenter for a page. It answers through
 * setCollectRefresh, which replaces projectList, or setCollectLoadMore, which appends to it, and
 * each updates currentPage and isHasNextPage before notifying the adapter. Each row shows the
 * project's logo, name and creation time and opens ProjectDetailActivity when tapped. The first
 * page is requested once the listeners are set in initEvent.
 */
public class ProjectCollectActivity extends BaseActivity implements View_Project_CollectAndPraise {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView back;
    private CommonAdapter adapter;
    private List<QueryProjectBaseBean> projectList = new ArrayList<>();
    /**
     * Row width in pixels, used to give each image a fixed height.
     */
    private int itemWidth;
    private ProjectCollectAndPraisePresenter presenter;
    /**
     * Built once in initView and shared by all rows, so each logo load reuses the same
     * crop-and-round transformation.
     */
    MultiTransformation multi;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_collect);
        context = this;
        ButterKnife.bind(this);
        presenter = new ProjectCollectAndPraisePresenter(this, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }


    @Override
    void initView() {
        // Screen width minus 60 dp of margins; for example, 1080 px wide at density 3 gives 1080 -
        // 180 = 900.
        itemWidth = UiUtils.getScreenWidth() - UiUtils.dip2px(60);
        // Center crop runs first, so the rounded corners (radius 10, no margin) are cut from the
        // already cropped image.
        multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        adapter = new CommonAdapter<QueryProjectBaseBean>(ProjectCollectActivity.this, R.layout.item_my_project, projectList) {
            @Override
            protected void convert(ViewHolder holder, QueryProjectBaseBean queryProjectBaseBean, int position) {
                // Reads the bean from projectList at the position instead of using the passed
                // argument; both come from the same list because the adapter was built on it.
                final QueryProjectBaseBean baseBean = projectList.get(position);
                ImageView imageView = holder.getView(R.id.iv_image);
                TextView projectName = holder.getView(R.id.tv_project_name);
                TextView projectTime = holder.getView(R.id.tv_time);
                ImageView delete = holder.getView(R.id.iv_more);
                delete.setVisibility(View.GONE);
                TextView loading = holder.getView(R.id.tv_loading);
                // Image height is two thirds of the row width in integer math: 900 / 3 * 2 = 600.
                // Dividing first drops any remainder, so 901 also gives 300 * 2 = 600.
                RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemWidth / 3 * 2);
                imageView.setLayoutParams(loadingLayoutParams);
                ImageView cooperate = holder.getView(R.id.iv_cooperate);
                cooperate.setVisibility(View.GONE);

                if (baseBean.getProjectLogo() != null && !baseBean.getProjectLogo().equals("")) {
                    Glide.with(ProjectCollectActivity.this)
                            .load(ImageURLConvertUtil.getriginalImage(baseBean.getProjectLogo()))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(imageView);
                } else {
                    // Clearing the pending load and the drawable matters because rows are
                    // recycled; otherwise a row without a logo could show the previous project's
                    // picture.
                    Glide.with(ProjectCollectActivity.this).clear(imageView);
                    imageView.setImageDrawable(null);
                }

                // The loading label shows only when textK is exactly "loading".
                if (baseBean.getTextK() != null && baseBean.getTextK().equals("loading")) {
                    loading.setVisibility(View.VISIBLE);
                } else {
                    loading.setVisibility(View.GONE);
                }

                projectName.setText(baseBean.getProjectName());
                projectTime.setText(TimeUtils.getTrueTimeFromMillis(baseBean.getCreateTime()));

                // Selected only when newsStatus is "1"; null or any other value leaves it
                // unselected.
                cooperate.setSelected(baseBean.getNewsStatus() == null || !baseBean.getNewsStatus().equals("1") ? false : true);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ProjectCollectActivity.this, ProjectDetailActivity.class);
                        // The whole bean is passed to the detail screen under the "PROJECT" key.
                        intent.putExtra("PROJECT", baseBean);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(ProjectCollectActivity.this));
    }

    @Override
    void initData() {


    }

    @Override
    void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
        // The initial load runs after both listeners are registered.
        toRefresh();
    }

    @Override
    public void setPraiseLoadMore(SimpleBeanOfPraiseCollectList simpleBeanOfPraiseCollectList, boolean isHasNextPage) {
    }

    @Override
    public void setPraiseRefresh(SimpleBeanOfPraiseCollectList simpleBeanOfPraiseCollectList, boolean isHasNextPage) {
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void toRefresh() {
        // Always asks for page 1 with size 10 and the flag true, where load-more passes false.
        presenter.queryProjectByCollect(1, 10, true);

    }

    @Override
    public void toLoadMore() {
        // Past the last page no request is made and the spinner is just stopped. After a refresh
        // on page 1, the next call asks for page 2, and currentPage becomes 2 only when
        // setCollectLoadMore runs.
        if (isHasNextPage) {
            presenter.queryProjectByCollect(currentPage + 1, 10, false);
        } else {
            finishLoading();
        }
    }

    @Override
    public void finishLoading() {
        // Ends both the load-more and the refresh indicator, so one method serves either gesture.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setCollectRefresh(SimpleBeanOfPraiseCollectList simpleBeanOfPraiseCollectList, boolean isHasNextPage) {
        // Replaces the list and resets paging to page 1, so a refresh after several load-mores
        // starts over.
        projectList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        projectList.addAll(simpleBeanOfPraiseCollectList.getList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setCollectLoadMore(SimpleBeanOfPraiseCollectList simpleBeanOfPraiseCollectList, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // Advances the page only when data for it arrives, keeping currentPage equal to the last
        // page appended.
        currentPage++;
        projectList.addAll(simpleBeanOfPraiseCollectList.getList());
        adapter.notifyDataSetChanged();
    }
}
