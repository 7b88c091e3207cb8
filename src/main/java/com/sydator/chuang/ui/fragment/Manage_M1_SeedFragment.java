/*
 * Shows a paged list of projects in a RecyclerView with pull-to-refresh and load-more, and lets
 * the user set a custom order in a ranking mode toggled by the floating button. The presenter is
 * asked for pages and answers through setRefreshResult, setLoadMoreResult and finishLoading, which
 * fill the shared projectList the adapter draws from. While ranking, each tap gives an item the
 * next rank number, stored as a string in reserveD, and refresh and load-more are held off.
 * Submitting sends the ranked items followed by the unranked ones to the presenter, then reloads
 * page 1.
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

public class Manage_M1_SeedFragment extends BaseFragment implements View_Fragment_Discover {

  /**
   * Set to the hosting activity in onCreateView and used by Glide and the presenter.
   */
  private Context context;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.fab_rank)
  FloatingActionButton rank;

  private CommonAdapter adapter;
  private static final int PAGE_SIZE = 10;
  /**
   * Last page loaded: reset to 1 by a refresh result and raised by one only when a load-more
   * result arrives.
   */
  private int currentPage = 1;
  private FragmentDiscoverPresenter presenter;
  private List<QueryProjectBaseBean> projectList = new ArrayList<QueryProjectBaseBean>();
  /**
   * Switches row taps between ranking and opening details, and makes refresh and load-more end at
   * once.
   */
  private boolean isRanking = false;
  Handler handler = new Handler();
  MultiTransformation multi;
  /**
   * During ranking these two lists split projectList: entering the mode puts every item in
   * projectRestList, and each tap moves one item across.
   */
  private List<QueryProjectBaseBean> projectRankList = new ArrayList<>();
  private List<QueryProjectBaseBean> projectRestList = new ArrayList<>();
  private QueryProjectBaseBean firstProject;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_project_rank, container, false);
    context = getActivity();
    ButterKnife.bind(this, view);
    // The presenter must exist before initEvent, because initEvent ends with toRefresh, which
    // calls it; ButterKnife must bind first, because initView uses recyclerView.
    presenter = new FragmentDiscoverPresenter(context, this, mCompositeSubscription);
    initView();
    initData();
    initEvent();
    return view;
  }

  @Override
  void initView() {
    // One transformation is shared by every row: center crop, then round all corners with radius
    // 10.
    multi = new MultiTransformation<>(new CenterCrop(),
      new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
    adapter = new CommonAdapter<QueryProjectBaseBean>(getActivity(), R.layout.item_project_rank,
      projectList) {
      @Override
      protected void convert(ViewHolder holder, final QueryProjectBaseBean baseBean, int i) {
        ImageView logo = holder.getView(R.id.iv_image);
        TextView name = holder.getView(R.id.tv_project_name);
        TextView readNum = holder.getView(R.id.tv_read_num);
        TextView content = holder.getView(R.id.tv_content);
        final TextView rankNum = holder.getView(R.id.tv_rank_num);
        Glide.with(context)
          .load(ImageURLConvertUtil.limitwidthEdge(baseBean.getProjectLogo(), 200))
          .apply(RequestOptions.bitmapTransform(multi))
          .into(logo);
        name.setText(baseBean.getProjectName());
        readNum.setText(baseBean.getReadNum() + "阅读");
        // Text falls back from textA to textB to a placeholder; a null or empty string counts as
        // missing.
        if (baseBean.getTextA() != null && !baseBean.getTextA().equals("")) {
          content.setText(baseBean.getTextA());
        } else if (baseBean.getTextB() != null && !baseBean.getTextB().equals("")) {
          content.setText(baseBean.getTextB());
        } else {
          content.setText("暂无文字描述");
        }
        // A reserveD of null or "0" means unranked, so the badge is hidden; any other value is
        // shown as the rank.
        if (baseBean.getReserveD() == null || baseBean.getReserveD().equals("0")) {
          rankNum.setText("");
          rankNum.setVisibility(View.GONE);
        } else {
          rankNum.setText(baseBean.getReserveD());
          rankNum.setVisibility(View.VISIBLE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (isRanking) {
              // Only the most recently ranked item can be unranked, so the ranks stay 1..n with no
              // gaps; with A=1 and B=2, tapping A does nothing and tapping B clears it.
              if (projectRankList.contains(baseBean)
                && projectRankList.indexOf(baseBean) == (projectRankList.size() - 1)) {
                projectRankList.remove(baseBean);
                projectRestList.add(baseBean);
                baseBean.setReserveD("0");
                rankNum.setText("");
                rankNum.setVisibility(View.GONE);
              } else if (!projectRankList.contains(baseBean)) {
                projectRankList.add(baseBean);
                projectRestList.remove(baseBean);
                // The rank is the list size after the add, so the third item tapped gets "3".
                int rank = projectRankList.indexOf(baseBean) + 1;
                baseBean.setReserveD(rank + "");
                rankNum.setText(rank + "");
                rankNum.setVisibility(View.VISIBLE);
              }
            } else {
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
      public void onClick(View v) {
        if (isRanking) {
          // A second press while ranking asks whether to submit; either answer leaves ranking
          // mode.
          showDialogAlert("确认提交当前排序？", "放弃", "提交", new AlertDialogCallback() {
            @Override
            public void onConfirm() {
              isRanking = false;
              rank.setSelected(false);
              // Unranked items follow the ranked ones in the order they were left in, so the
              // presenter receives every loaded item.
              projectRankList.addAll(projectRestList);
              presenter.saveProgresRank(projectRankList);
              // The reload after 500 ms fetches page 1 again, which sets every reserveD back to
              // "0".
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
              rank.setSelected(false);
              // Cancelling keeps nothing: the reload resets all ranks, and the rank lists are
              // cleared the next time ranking starts.
              toRefresh();
            }
          });
        } else {
          isRanking = true;
          // Entering ranking starts with no item ranked; rows already show no badge because every
          // loaded item was given reserveD "0".
          projectRankList.clear();
          projectRestList.clear();
          projectRestList.addAll(projectList);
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
    // First load of page 1 when the fragment is set up.
    toRefresh();
  }

  public void toRefresh() {
    if (isRanking) {
      // While ranking, the spinner is stopped without asking for data, so a reload cannot wipe the
      // ranks being set.
      mRefreshLayout.finishRefresh();
    } else {
      // Always page 1 with the refresh flag set; the result comes back through setRefreshResult.
      presenter.queryNewsByProgress(1, PAGE_SIZE, true, "创意");
    }
  }

  public void toLoadMore() {
    if (isRanking) {
      mRefreshLayout.finishLoadMore();
    } else {
      if (isHasNextPage) {
        // Loading stops after page 5, so at most 50 items are shown with PAGE_SIZE 10.
        if (currentPage < 5) {
          presenter.queryNewsByProgress(currentPage + 1, PAGE_SIZE, false, "创意");
        } else {
          mRefreshLayout.finishLoadMore();
        }
      } else {
        mRefreshLayout.finishLoadMore();
      }
    }
  }

  @Override
  public void toast(String msg) {
    toastShort(msg);
  }

  @Override
  public void setRefreshResult(List<QueryProjectBaseBean> data, boolean isHasNextPage) {
    // Fresh items start unranked so that no stale rank badge is shown.
    for (QueryProjectBaseBean item : data) {
      item.setReserveD("0");
    }

    // The list is cleared and filled in place because the adapter holds this same list object.
    projectList.clear();
    currentPage = 1;
    this.isHasNextPage = isHasNextPage;
    projectList.addAll(data);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void setLoadMoreResult(List<QueryProjectBaseBean> data, boolean isHasNextPage) {
    for (QueryProjectBaseBean item : data) {
      item.setReserveD("0");
    }
    this.isHasNextPage = isHasNextPage;
    currentPage += 1;
    projectList.addAll(data);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void finishLoading() {
    // Both indicators are ended, whichever request was running.
    mRefreshLayout.finishLoadMore();
    mRefreshLayout.finishRefresh();
  }
}
