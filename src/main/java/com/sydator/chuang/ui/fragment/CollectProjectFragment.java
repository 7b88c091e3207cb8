/*
 * Lists the projects the user has collected, ten per page, with pull-to-refresh and load-more,
 * using ProjectCollectAndPraisePresenter for the queries. initView builds the row adapter over
 * projectList, and initEvent wires the refresh layout and requests the first page.
 * setCollectRefresh and setCollectLoadMore fill the list from a SimpleBeanOfPraiseCollectList and
 * update currentPage and isHasNextPage for the next toLoadMore. Tapping a row opens the project
 * detail with the whole bean; the praise callbacks do nothing.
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
import com.sydator.chuang.ui.activity.ProjectDetailActivity;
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

public class CollectProjectFragment extends BaseFragment implements View_Project_CollectAndPraise{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private List<QueryProjectBaseBean> projectList = new ArrayList<>();
    private ProjectCollectAndPraisePresenter presenter;
    private CommonAdapter adapter;
    private int itemWidth;
    private Context context;
    MultiTransformation multi;
    /**
     * Last page received; it starts at 1 and is reset to 1 on every refresh.
     */
    public int currentPage = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come first: the base class creates mCompositeSubscription, which is handed to the
        // presenter below, and sets the context that toastShort uses.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_project_collect, container, false);
        context = getActivity();
        ButterKnife.bind(this, view);
        presenter = new ProjectCollectAndPraisePresenter(context, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();

        return view;
    }

    @Override
    void initView() {
        // Basis for row sizing: the screen width less 60 dp, used below to set each image's
        // height.
        itemWidth = UiUtils.getScreenWidth() - UiUtils.dip2px(60);
        multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        adapter = new CommonAdapter<QueryProjectBaseBean>(context, R.layout.item_my_project, projectList) {
            @Override
            protected void convert(ViewHolder holder, final QueryProjectBaseBean baseBean, final int position) {
                // Name, logo, loading label and time are read from projectList at this position,
                // while the cooperate state and the click target use the item passed in by the
                // adapter.
                QueryProjectBaseBean projectBean = projectList.get(position);

                ImageView imageView = holder.getView(R.id.iv_image);
                TextView textView = holder.getView(R.id.tv_project_name);
                TextView time = holder.getView(R.id.tv_time);
                ImageView imageViewMore = holder.getView(R.id.iv_more);
                // The more button and the cooperate icon are hidden on this screen; the icon's
                // selected state is still updated below.
                imageViewMore.setVisibility(View.GONE);
                TextView loading = holder.getView(R.id.tv_loading);

                // Image height is two thirds of itemWidth, with the integer division done first;
                // for example, an itemWidth of 901 gives 901 / 3 = 300, then 600 px.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemWidth/3 * 2);
                imageView.setLayoutParams(lp);
                ImageView imgCooperate = holder.getView(R.id.iv_cooperate);
                imgCooperate.setVisibility(View.GONE);

                // When the logo is null or empty, any earlier load on this row is cleared instead.
                if (projectBean.getProjectLogo() != null && !projectBean.getProjectLogo().equals("")){
                    Glide.with(context)
                            .load(ImageURLConvertUtil.getriginalImage(projectBean.getProjectLogo()))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(imageView);
                } else {
                    Glide.with(context).clear(imageView);
                    imageView.setImageDrawable(null);
                }
                // The loading label shows only when textK is exactly "loading"; null or any other
                // value hides it, which also resets recycled rows.
                if (projectBean.getTextK() != null && projectBean.getTextK().equals("loading")){
                    loading.setVisibility(View.VISIBLE);
                }else{
                    loading.setVisibility(View.GONE);
                }
                textView.setText(projectBean.getProjectName());
                time.setText(TimeUtils.getTrueTimeFromMillis(projectBean.getCreateTime()));
                // Only newsStatus "1" marks the icon selected; null or any other value clears it.
                if (baseBean.getNewsStatus() != null && baseBean.getNewsStatus().equals("1")){
                    imgCooperate.setSelected(true);
                }else {
                    imgCooperate.setSelected(false);
                }
                // Reassigned on every bind so a recycled row opens the project it now shows. The
                // bean travels under "PROJECT", and since there is no position extra,
                // BaseFragment.startActivity uses the slide animation.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProjectDetailActivity.class);
                        intent.putExtra("PROJECT", baseBean);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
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
        // The first page is requested once both listeners are set; initData is left empty.
        toRefresh();
    }

    @Override
    public void toast(String s) {
        toastShort(s);
    }

    @Override
    public void toRefresh() {
        // Always asks for page 1 with the third argument true; load-more passes false.
        presenter.queryProjectByCollect(1, 10, true);
    }

    @Override
    public void toLoadMore() {
        // Requests the page after the last one received, for example page 3 after pages 1 and 2
        // have arrived. With no next page, it only stops the indicators.
        if (isHasNextPage){
            presenter.queryProjectByCollect(currentPage+1, 10, false);
        }else {
            finishLoading();
        }
    }

    @Override
    public void finishLoading() {
        // Stops both indicators so one method ends either kind of request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setCollectRefresh(SimpleBeanOfPraiseCollectList result, boolean hasMore) {
        // Clears and refills the list the adapter was built on, then resets the page counter to 1
        // to match.
        projectList.clear();
        currentPage = 1;
        isHasNextPage = hasMore;
        projectList.addAll(result.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCollectLoadMore(SimpleBeanOfPraiseCollectList result, boolean hasMore) {
        isHasNextPage = hasMore;
        // The counter advances only here, when a page has arrived, not when it is requested.
        currentPage += 1;
        projectList.addAll(result.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPraiseLoadMore(SimpleBeanOfPraiseCollectList result, boolean hasNextPage) {

    }

    @Override
    public void setPraiseRefresh(SimpleBeanOfPraiseCollectList result, boolean hasNextPage) {

    }
}
