/*
 * Shows a paged list of projects in a pull-to-refresh RecyclerView and lets the user put them into
 * a manual order that is sent back through the presenter's saveFreshProjectRank. onCreateView
 * binds the views and builds the presenter, then runs initView, initData and initEvent in that
 * order, and initEvent ends with the first refresh. Query results come back through the
 * View_Fragment_Discover callbacks setRefreshResult, setLoadMoreResult and finishLoading, which
 * fill projectList, the list the adapter draws. The floating button toggles a ranking mode: while
 * it is on, row taps build projectRankList instead of opening the detail screen, and refresh and
 * load-more do nothing but stop their spinners. A second tap on the button asks whether to submit
 * or discard the order.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentDiscoverPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Discover;
import com.sydator.chuang.ui.activity.ProjectDetailActivity;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class Manage_M1_FreshFragment extends BaseFragment implements View_Fragment_Discover{
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Draws projectList directly, so any change to that list needs a notifyDataSetChanged call
     * before it reaches the screen.
     */
    private CommonAdapter adapter;

    /**
     * Image transform shared by every row logo: centre-crop first, then round all four corners
     * with radius 10 and margin 0.
     */
    MultiTransformation multi;

    private Context context;
    private QueryProjectBaseBean firstProject;

    /**
     * Last page loaded successfully; it goes back to 1 on every refresh and is advanced only in
     * setLoadMoreResult.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;

    private FragmentDiscoverPresenter presenter;

    private List<QueryProjectBaseBean> projectList = new ArrayList<>();
    @BindView(R.id.fab_rank)
    FloatingActionButton rank;
    /**
     * True between the first and second tap on the rank button; it switches row taps to ranking
     * and blocks refresh and load-more.
     */
    private boolean isRanking = false;
    Handler handler = new Handler();
    /**
     * Items in the order they were tapped during ranking; the item at index i carries reserveD
     * equal to i + 1 as its badge text.
     */
    private List<QueryProjectBaseBean> projectRankList = new ArrayList<>();
    /**
     * Items not yet ranked, seeded from projectList when ranking starts; on submit they are
     * appended after the ranked ones.
     */
    private List<QueryProjectBaseBean> projectRestList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_project_rank, container, false);
        context = getActivity();
        ButterKnife.bind(this, view);

        // The presenter must exist before initEvent runs, because initEvent ends with toRefresh,
        // which calls it.
        presenter = new FragmentDiscoverPresenter(context, this, mCompositeSubscription);

        initView();
        initData();
        initEvent();

        return view;
    }

    @Override
    void initView() {

        multi = new MultiTransformation<>(new CenterCrop()
                , new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

        adapter = new CommonAdapter<QueryProjectBaseBean>(getActivity(), R.layout.item_project_rank, projectList) {
            @Override
            protected void convert(ViewHolder holder, QueryProjectBaseBean baseBean, int position) {
                ImageView ivImage = holder.getView(R.id.iv_image);
                TextView tvProjectName = holder.getView(R.id.tv_project_name);
                TextView tvReadNum = holder.getView(R.id.tv_read_num);
                TextView tvContent = holder.getView(R.id.tv_content);
                final TextView rankNum = holder.getView(R.id.tv_rank_num);

                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(baseBean.getProjectLogo(),200)).apply(RequestOptions.bitmapTransform(multi)).into(ivImage);
                tvProjectName.setText(baseBean.getProjectName());
                tvReadNum.setText(baseBean.getReadNum()+"阅读");

                // The description falls back from textA to textB to a fixed placeholder, and null
                // and empty are treated the same.
                if(baseBean.getTextA()==null || baseBean.getTextA().equals("")){
                    if(baseBean.getTextB()==null || baseBean.getTextB().equals("")){
                        //没有文字描述
                        tvContent.setText("暂无文字描述");
                    }else {
                        tvContent.setText(baseBean.getTextB());
                    }
                }else {
                    tvContent.setText(baseBean.getTextA());
                }

                // reserveD holds the rank badge; null or "0" means unranked and hides it, which is
                // why every loaded bean is reset to "0".
                if (baseBean.getReserveD()==null || baseBean.getReserveD().equals("0")){
                    rankNum.setText("");
                    rankNum.setVisibility(View.GONE);
                }else {
                    rankNum.setText(baseBean.getReserveD());
                    rankNum.setVisibility(View.VISIBLE);
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isRanking){
                            // Only the most recently ranked item can be taken back, so the numbers
                            // stay contiguous: after tapping A, B, C (badges 1, 2, 3), tapping C
                            // removes it and frees rank 3, while tapping A or B matches neither
                            // branch and does nothing.
                            if (projectRankList.contains(baseBean) && projectRankList.indexOf(baseBean)==projectRankList.size()-1){
                                //取消点击
                                projectRankList.remove(baseBean);
                                projectRestList.add(baseBean);
                                baseBean.setReserveD("0");
                                rankNum.setText("");
                                rankNum.setVisibility(View.GONE);
                            }else if (!projectRankList.contains(baseBean)){
                                //加入排序
                                projectRankList.add(baseBean);
                                projectRestList.remove(baseBean);
                                // The new rank is the position after appending, so the first pick
                                // gets 1 and the next gets 2. The badge view is updated directly,
                                // and reserveD keeps the number for later rebinds.
                                int i = projectRankList.indexOf(baseBean)+1;
                                baseBean.setReserveD(i+"");
                                rankNum.setText(i+"");
                                rankNum.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // Outside ranking mode a tap opens ProjectDetailActivity with the bean
                            // under the "PROJECT" extra.
                            Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
                            intent.putExtra("PROJECT", baseBean);
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

        rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRanking){
                    // Second tap while ranking: the dialog decides whether the tapped order is
                    // submitted or thrown away.
                    showDialogAlert("确认提交当前排序？", "放弃", "提交", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            isRanking = false;
                            rank.setSelected(isRanking);
                            // Unranked items go after the ranked ones, so the saved list holds
                            // every item present when ranking began: with ranked [C, A] and rest
                            // [B, D], the order sent is C, A, B, D.
                            projectRankList.addAll(projectRestList);
                            presenter.saveFreshProjectRank(projectRankList);
                            // The reload is not chained to the save; it simply runs 500 ms later
                            // on the handler.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    toRefresh();
                                }
                            }, 500);
                        }

                        @Override
                        public void onCancel() {
                            isRanking = false;
                            rank.setSelected(isRanking);
                            // Reloading replaces the beans and resets their reserveD to "0", which
                            // clears the discarded badges; the rank lists themselves are emptied
                            // only when ranking starts again.
                            toRefresh();
                        }
                    });
                }else {
                    isRanking = true;
                    projectRankList.clear();
                    projectRestList.clear();
                    // Snapshot of the items loaded when ranking starts; load-more is blocked while
                    // ranking, so no rows are added after it.
                    projectRestList.addAll(projectList);
                    rank.setSelected(isRanking);
                }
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

        toRefresh();

    }

    public void toRefresh() {
      if (isRanking){
          // While ranking, the list must not be replaced, so a pull only stops the spinner.
          mRefreshLayout.finishRefresh();
      }else {
          presenter.queryRefreshProject(1,PAGE_SIZE,true);
      }
    }

    public void toLoadMore() {
        if (isRanking){
            mRefreshLayout.finishLoadMore();
        }else {
            if(isHasNextPage) {
                // Caps paging at five pages: once currentPage reaches 5, which is 50 items with
                // PAGE_SIZE 10, further pulls just end the spinner.
                if(currentPage>=5){
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Asks for the next page without touching currentPage; it advances only when
                // setLoadMoreResult receives data, so a failed request asks for the same page
                // again next time.
                presenter.queryRefreshProject(currentPage+1,PAGE_SIZE,false);
            }else{
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(List<QueryProjectBaseBean> result, boolean hasNextPage) {
        for (QueryProjectBaseBean bean:result){
            bean.setReserveD("0");
        }
        // Replaces the list rather than appending, and resets paging so the next load-more asks
        // for page 2.
        projectList.clear();
        currentPage = 1;
        isHasNextPage = hasNextPage;
        projectList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<QueryProjectBaseBean> result, boolean hasNextPage) {
        for (QueryProjectBaseBean bean:result){
            bean.setReserveD("0");
        }
        isHasNextPage = hasNextPage;
        currentPage++;
        projectList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Ends both indicators, whichever one the finished query started.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
