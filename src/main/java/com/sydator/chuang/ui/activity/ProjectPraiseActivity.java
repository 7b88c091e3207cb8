/*
 * Shows a paged, pull-to-refresh list of projects obtained from the presenter's
 * queryProjectByPraise call, ten per page. onCreate inflates the layout, binds views and creates
 * the presenter before initView builds the adapter and initEvent requests the first page. The
 * presenter answers through setPraiseRefresh or setPraiseLoadMore, which fill the shared
 * projectList, update the page counter and has-next flag, and notify the adapter. finishLoading
 * stops both refresh indicators, and the collect callbacks are deliberately empty.
 */
package com.sydator.chuang.ui.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ProjectPraiseActivity extends BaseActivity implements View_Project_CollectAndPraise {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView back;

    /**
     * Backing list shared with the adapter: it is only cleared and appended to, never replaced,
     * because the adapter keeps this same instance.
     */
    private List<QueryProjectBaseBean> projectList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Built once in initView and reused for every logo request.
     */
    MultiTransformation multi;

    private ProjectCollectAndPraisePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_praise);
        context = this;
        ButterKnife.bind(this);
        // Must exist before initEvent runs, because initEvent calls toRefresh immediately.
        presenter = new ProjectCollectAndPraisePresenter(this, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        // Centre-crops first and then rounds all four corners with radius 10 and margin 0, so the
        // rounding applies to the cropped bitmap.
        multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        adapter = new CommonAdapter<QueryProjectBaseBean>(this, R.layout.item_project_praise, projectList) {
            @Override
            protected void convert(ViewHolder holder, final QueryProjectBaseBean baseBean, int position) {
                QueryProjectBaseBean bean = projectList.get(position);
                ImageView heandIcon = (ImageView) holder.getView(R.id.iv_user_image);
                TextView userName = (TextView) holder.getView(R.id.tv_userName);
                TextView time = (TextView) holder.getView(R.id.tv_time);
                ImageView projectLogo = (ImageView) holder.getView(R.id.iv_project_logo);
                // The logo is loaded only for a non-null, non-empty URL. Otherwise the ImageView
                // is cleared.
                if (bean.getProjectLogo() != null && !bean.getProjectLogo().equals("")) {
                    Glide.with(ProjectPraiseActivity.this)
                            .load(ImageURLConvertUtil.limitwidthEdge(bean.getProjectLogo(), 150))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(projectLogo);
                } else {
                    // Rows are recycled, so clearing the Glide request stops a load still pending
                    // for a previous item from landing in this row's logo.
                    Glide.with(ProjectPraiseActivity.this).clear(projectLogo);
                    projectLogo.setImageDrawable(null);
                }
                time.setText(baseBean.getCreateTime());
                userName.setText(baseBean.getTextA());
                // The avatar is always requested at size 50 and cropped to a circle, with no
                // empty-URL check.
                Glide.with(ProjectPraiseActivity.this)
                        .load(ImageURLConvertUtil.limitwidthEdge(bean.getPhotoA(), 50))
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                        .into(heandIcon);
                // Listeners are set again on every bind so they capture this row's baseBean; a
                // recycled row would otherwise open the item it showed before.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ProjectPraiseActivity.this, ProjectDetailActivity.class);
                        // Passing the whole bean as an extra compiles only because
                        // QueryProjectBaseBean is Serializable or Parcelable.
                        intent.putExtra("PROJECT", baseBean);
                        startActivity(intent);
                    }
                });
                heandIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ProjectPraiseActivity.this, UserHomePageActivity.class);
                        // textB of the bean is what is sent as the user id.
                        intent.putExtra("USER_ID", baseBean.getTextB());
                        startActivity(intent);
                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
    }

    @Override
    void initEvent() {
        // The first page is requested once at start-up; the pull listeners registered below handle
        // every later load.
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
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void toRefresh() {
        // Always asks for page 1 with ten items; the third argument true marks a refresh, while
        // toLoadMore passes false.
        presenter.queryProjectByPraise(1, 10, true);
    }

    @Override
    public void toLoadMore() {
        // isHasNextPage is whatever the last callback reported; when it is false the load-more
        // spinner is just stopped, so it does not hang.
        if (isHasNextPage) {
            // currentPage advances only in setPraiseLoadMore, so a request that never succeeds
            // leaves it unchanged. For example, with currentPage 2 page 3 is requested, and
            // currentPage becomes 3 only when that page arrives.
            presenter.queryProjectByPraise(currentPage + 1, 10, false);
        } else {
            finishLoading();
        }
    }

    @Override
    public void finishLoading() {
        // Both indicators are stopped because the caller does not say whether a refresh or a
        // load-more is in progress.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setPraiseRefresh(SimpleBeanOfPraiseCollectList beanList, boolean isHasNextPage) {
        // A refresh replaces the contents and resets the counter to 1, matching the page-1 request
        // made in toRefresh.
        projectList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        projectList.addAll(presenter.convertPraiseData2BaseProject(beanList));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCollectRefresh(SimpleBeanOfPraiseCollectList beanList, boolean isHasNextPage) {
        //Praise 的 Activity 不显示 Collect 数据
    }

    @Override
    public void setPraiseLoadMore(SimpleBeanOfPraiseCollectList beanList, boolean isHasNextPage) {
        // Appends the converted page and counts it, so the next toLoadMore asks for the page after
        // this one.
        this.isHasNextPage = isHasNextPage;
        currentPage++;
        projectList.addAll(presenter.convertPraiseData2BaseProject(beanList));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCollectLoadMore(SimpleBeanOfPraiseCollectList beanList, boolean isHasNextPage) {

    }
}
