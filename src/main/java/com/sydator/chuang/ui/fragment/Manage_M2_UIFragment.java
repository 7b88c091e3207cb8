/*
 * Shows a two-column staggered grid of UI resources, fetched page by page from AllUIPresenter, and
 * lets the user put them in a hand-made ranking. Pull-to-refresh and load-more go through
 * toRefresh and toLoadMore, which ask the presenter for a page. Pages are written into uiList by
 * setRefreshResult and setLoadMoreResult, which then redraw the grid. The floating button toggles
 * isRanking. Entering ranking mode copies uiList into projectRestList, and each card tap then
 * moves a bean into projectRankList with a numbered badge. Leaving it saves the ranked beans
 * followed by the rest, then reloads. While ranking, refresh and load-more do nothing, so uiList
 * stays the list the rank lists were built from.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.presenter.presenter_impl.AllUIPresenter;
import com.sydator.chuang.presenter.view_interface.View_All_UI;
import com.sydator.chuang.ui.activity.AllUIActivity;
import com.sydator.chuang.ui.activity.UIDetailActivity;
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

public class Manage_M2_UIFragment extends BaseFragment implements View_All_UI {
    /**
     * Number of items requested per page, for both refresh and load-more.
     */
    private static final int PAGE_SIZE = 10;
    // 上拉能否继续刷新
    private boolean isHasNextPage = true;

    public static AllUIActivity instance;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fab_rank)
    FloatingActionButton rank;

    private CommonAdapter resourceAdapter;
    private CommonAdapter uiAdapter;
    private Context context;
    /**
     * Half of what is left after dip2px(70) is taken from the screen width, computed once in
     * initView; every card height is built from it.
     */
    private int itemWidth;

    MultiTransformation multi;
    /**
     * Last page merged into uiList. It is reset to 1 on refresh and raised by one after each
     * load-more, so the next request is always for currentPage + 1.
     */
    private int currentPage = 1;

    /**
     * The adapter is built over this list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<BaseUIresourceBean> uiList = new ArrayList<>();
    /**
     * When true, card taps rank items instead of opening details, and refresh and load-more are
     * blocked.
     */
    private boolean isRanking = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_project_rank, container, false);
        context = getActivity();
        // Views must be bound before initView uses recyclerView, and the presenter must exist
        // before initEvent, which starts the first toRefresh.
        ButterKnife.bind(this, root);
        presenter = new AllUIPresenter(context, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
        return root;
    }

    private AllUIPresenter presenter;

    @Override
    void initView() {
        // Example: if getScreenWidth returns 1080 and dip2px(70) returns 210, itemWidth is (1080 -
        // 210) / 2 = 435.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(70)) / 2;
        multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        uiAdapter = new CommonAdapter<BaseUIresourceBean>(getActivity(), R.layout.item_image_rank, uiList) {
            @Override
            protected void convert(ViewHolder holder, BaseUIresourceBean baseBean, int position) {
                ImageView imageView = holder.getView(R.id.image_view);
                TextView rankNum = holder.getView(R.id.tv_rank_num);
                // Only the first card is shorter (40 instead of 80 added to itemWidth), so the two
                // columns start out of step. With itemWidth 435, dip2px(40) = 120 and dip2px(80) =
                // 240, card 0 is 555 tall and every other card is 675.
                if (position == 0) {
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth + UiUtils.dip2px(40)));
                } else {
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth + UiUtils.dip2px(80)));
                }
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(baseBean.getUiLogo(), 500))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(imageView);
                // reserveD carries the rank as text, and null or "0" means unranked. Both branches
                // set the text and the visibility because holders are recycled and may still show
                // an earlier item's badge.
                if (baseBean.getReserveD() != null && !baseBean.getReserveD().equals("0")) {
                    rankNum.setText(baseBean.getReserveD());
                    rankNum.setVisibility(View.VISIBLE);
                } else {
                    rankNum.setText("");
                    rankNum.setVisibility(View.GONE);
                }
                // The listener is set again on every bind, so it captures this position's bean and
                // badge view rather than those of the item the holder showed before.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isRanking) {
                            // Only the most recently ranked bean can be unranked, which keeps
                            // ranks 1..n without gaps. For example, after tapping A and then B
                            // (A=1, B=2), tapping B returns it to the rest list with rank "0",
                            // while tapping A changes nothing.
                            if (projectRankList.contains(baseBean) && projectRankList.indexOf(baseBean) == projectRankList.size() - 1) {
                                projectRankList.remove(baseBean);
                                projectRestList.add(baseBean);
                                baseBean.setReserveD("" + 0);
                                rankNum.setText("");
                                rankNum.setVisibility(View.GONE);
                            } else if (!projectRankList.contains(baseBean)) {
                                projectRankList.add(baseBean);
                                projectRestList.remove(baseBean);
                                // The bean was just appended, so its index plus one is its rank:
                                // the third card tapped gets 3.
                                int i = projectRankList.indexOf(baseBean);
                                baseBean.setReserveD("" + (i + 1));
                                rankNum.setText("" + (i + 1));
                                rankNum.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), UIDetailActivity.class);
                            intent.putExtra("PROJECT", baseBean);
                            startActivity(intent);
                        }
                    }
                });

            }
        };
        // Two vertical columns; the differing card heights set in convert make the grid staggered.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(uiAdapter);
    }

    /**
     * Beans ranked so far, in tap order; emptied each time ranking mode starts.
     */
    private List<BaseUIresourceBean> projectRankList = new ArrayList<>();
    /**
     * Beans not yet ranked; filled with the whole of uiList when ranking mode starts.
     */
    private List<BaseUIresourceBean> projectRestList = new ArrayList<>();

    @Override
    void initEvent() {
        rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving ranking mode: the unranked beans are appended after the ranked ones, so
                // the saved list holds every loaded bean, with the ranked ones first in tap order.
                if (isRanking) {
                    isRanking = false;
                    rank.setSelected(false);
                    projectRankList.addAll(projectRestList);
                    // 保存排行榜
                    presenter.saveUIRank(projectRankList);
                    // isRanking was cleared above, so this refresh is not cut short by the ranking
                    // check in toRefresh.
                    toRefresh();
                } else {
                    // Entering ranking mode: every loaded bean starts out unranked in
                    // projectRestList.
                    isRanking = true;
                    projectRankList.clear();
                    projectRestList.clear();
                    projectRestList.addAll(uiList);
                    rank.setSelected(true);
                }
            }
        });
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
        // Loads the first page as soon as the listeners are in place.
        toRefresh();

    }

    @Override
    public void toRefresh() {
        // A refresh here would clear uiList and leave projectRankList and projectRestList holding
        // beans that are no longer shown, so only the spinner is stopped.
        if (isRanking) {
            mRefreshLayout.finishRefresh();
            return;
        }
        presenter.queryUIByManage(1, PAGE_SIZE, true);
    }

    @Override
    public void toLoadMore() {
        if (isRanking) {
            mRefreshLayout.finishLoadMore();
            return;
        }
        // Load-more stops after five pages. At currentPage 4, page 5 is requested; after that
        // currentPage is 5, and further pulls only end the animation.
        if (isHasNextPage && currentPage < 5) {
            presenter.queryUIByManage(currentPage + 1, PAGE_SIZE, false);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void toast(String message) {
        toastShort(message);
    }

    @Override
    void initData() {

    }

    @Override
    public void setRefreshResult(List<BaseUIresourceBean> list, boolean hasNextPage) {
        // Every fetched bean starts with rank "0", so no badge shows until the user ranks it.
        for (BaseUIresourceBean bean : list) {
            bean.setReserveD(0 + "");
        }
        uiList.clear();
        // currentPage goes back to 1 so the next load-more asks for page 2.
        currentPage = 1;
        isHasNextPage = hasNextPage;
        uiList.addAll(list);
        uiAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<BaseUIresourceBean> list, boolean hasNextPage) {
        for (BaseUIresourceBean bean : list) {
            bean.setReserveD(0 + "");
        }
        isHasNextPage = hasNextPage;
        // currentPage is raised here, when a page is delivered, not when toLoadMore requests it.
        currentPage += 1;
        uiList.addAll(list);
        uiAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Stops both indicators, whichever one is running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
