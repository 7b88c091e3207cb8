/*
 * Shows a pull-to-refresh, paged list of projects fetched through the presenter's praise query,
 * ten per page. Refresh asks for page 1, and the presenter's results come back through
 * setPraiseRefresh, which replaces the list, or setPraiseLoadMore, which appends to it. Each
 * result is converted to QueryProjectBaseBean before it is shown. The list, currentPage and the
 * inherited isHasNextPage flag are shared between the adapter, the callbacks and the load-more
 * handler. Each row shows the project logo, an avatar, a name and a time. Tapping a row opens the
 * project detail screen, and tapping the avatar opens a user home page.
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
import com.sydator.chuang.data.bean.SimpleBeanOfPraiseCollectList;
import com.sydator.chuang.presenter.presenter_impl.ProjectCollectAndPraisePresenter;
import com.sydator.chuang.presenter.view_interface.View_Project_CollectAndPraise;
import com.sydator.chuang.ui.activity.ProjectDetailActivity;
import com.sydator.chuang.ui.activity.UserHomePageActivity;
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

public class PraiseProjectFragment extends BaseFragment implements View_Project_CollectAndPraise {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built once in initView and reused for every row's logo, so each bind does not allocate a new
     * transformation chain.
     */
    MultiTransformation multi;

    private CommonAdapter adapter;
    private Context context;
    private ProjectCollectAndPraisePresenter presenter;
    private List<QueryProjectBaseBean> projectList = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Number of the last page added to projectList. It only moves when a result arrives, so a
     * failed load-more leaves it unchanged and the next attempt asks for the same page.
     */
    public int currentPage = 1;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.activity_project_collect, container, false);
        // The order matters: context and the ButterKnife views must exist before initView builds
        // the adapter, and the presenter must exist before initEvent, which calls toRefresh
        // straight away.
        context = getActivity();
        ButterKnife.bind(this, contentView);
        presenter = new ProjectCollectAndPraisePresenter(context, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();

        return contentView;
    }

    @Override
    void initView() {
        // Center-crops first and then rounds all four corners with radius 10 and no margin, so the
        // rounding follows the cropped bounds.
        multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        adapter = new CommonAdapter<QueryProjectBaseBean>(context, R.layout.item_project_praise, projectList) {
            @Override
            protected void convert(ViewHolder holder, QueryProjectBaseBean baseBean, int position) {
                // The logo is read from the list at this position, while the text, clicks and
                // avatar use the baseBean the adapter passes in.
                QueryProjectBaseBean bean = projectList.get(position);
                ImageView userImage = holder.getView(R.id.iv_user_image);
                TextView userName = holder.getView(R.id.tv_userName);
                TextView timeText = holder.getView(R.id.tv_time);
                ImageView projectLogo = holder.getView(R.id.iv_project_logo);

                // A null or empty logo takes the else branch instead of starting a load.
                if (bean.getProjectLogo() != null && !bean.getProjectLogo().equals("")) {
                    Glide.with(context)
                            .load(ImageURLConvertUtil.limitwidthEdge(bean.getProjectLogo(), 150))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(projectLogo);
                } else {
                    // Recycled rows could otherwise keep showing the previous row's logo or
                    // receive a late pending load, so the request is cancelled and the image is
                    // cleared.
                    Glide.with(context).clear(projectLogo);
                    projectLogo.setImageDrawable(null);
                }

                timeText.setText(baseBean.getCreateTime());
                userName.setText(baseBean.getTextA());
                // The avatar is loaded at width 50 and cropped to a circle.
                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(bean.getPhotoA(), 50))
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                        .into(userImage);

                // Listeners are set again on every bind so that a recycled view always opens the
                // bean it currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProjectDetailActivity.class);
                        intent.putExtra("PROJECT", baseBean);
                        startActivity(intent);
                    }
                });

                userImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, UserHomePageActivity.class);
                        // getTextB is passed to the user home page as the USER_ID extra.
                        intent.putExtra("USER_ID", baseBean.getTextB());
                        startActivity(intent);
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
        // The adapter and layout manager are both set before initEvent triggers the first load.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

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
        // The first page is requested as soon as the listeners are set, with no user pull needed.
        toRefresh();
    }

    /**
     * The collect callbacks are intentionally empty because this screen only issues the praise
     * query.
     */
    @Override
    public void setCollectRefresh(SimpleBeanOfPraiseCollectList list, boolean isHasNextPage) {

    }

    @Override
    public void setCollectLoadMore(SimpleBeanOfPraiseCollectList list, boolean isHasNextPage) {

    }

    @Override
    public void setPraiseRefresh(SimpleBeanOfPraiseCollectList list, boolean isHasNextPage) {
        // Refresh resets the page counter to 1 and replaces, rather than merges, the existing
        // rows.
        projectList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        projectList.addAll(presenter.convertPraiseData2BaseProject(list));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPraiseLoadMore(SimpleBeanOfPraiseCollectList list, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // For example, with currentPage 1, toLoadMore asks for page 2, and this callback raises
        // currentPage to 2 once that page arrives.
        currentPage++;
        projectList.addAll(presenter.convertPraiseData2BaseProject(list));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void toRefresh() {
        // The boolean true tells the presenter this is a refresh, so its result comes back through
        // setPraiseRefresh rather than setPraiseLoadMore.
        presenter.queryProjectByPraise(1, 10, true);
    }

    @Override
    public void toLoadMore() {
        // When the last result reported no next page, no request is made and the footer's loading
        // animation is simply ended.
        if (isHasNextPage) {
            presenter.queryProjectByPraise(currentPage + 1, 10, false);
        } else {
            finishLoading();
        }
    }

    @Override
    public void finishLoading() {
        // Both are ended because this method serves refresh and load-more alike.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
