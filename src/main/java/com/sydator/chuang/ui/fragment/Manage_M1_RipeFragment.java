/*
 * Shows a paged list of projects fetched through the presenter with a fixed progress filter, and
 * lets the user switch into a ranking mode to order them by tapping. The presenter reports back
 * through setRefreshResult, setLoadMoreResult and finishLoading, which fill projectList and redraw
 * the adapter. The rank button toggles isRanking; while it is set, taps build projectRankList,
 * untapped items stay in projectRestList, and refresh and load-more are suppressed so the list
 * being ordered is not replaced. Submitting sends the ranked items followed by the rest to the
 * presenter, then reloads the first page.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class Manage_M1_RipeFragment extends BaseFragment implements
        View_Fragment_Discover {
  /**
   * With the five-page cap in toLoadMore, at most 50 projects are shown.
   */
  private static final int PAGE_SIZE = 10;
  private int currentPage = 1;
  private FragmentDiscoverPresenter presenter;
  private Context context;
  private List<QueryProjectBaseBean> projectList = new ArrayList<>();
  private CommonAdapter adapter;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.fab_rank)
  FloatingActionButton rank;
  /**
   * True from the first rank-button press until the dialog is confirmed or cancelled; it switches
   * item taps from opening details to ranking.
   */
  private boolean isRanking = false;
  Handler handler = new Handler();
  private QueryProjectBaseBean firstProject;
  /**
   * Items tapped in ranking mode, in tap order; an item's position plus one is the rank it shows.
   * projectRestList holds every other loaded item.
   */
  private List<QueryProjectBaseBean> projectRankList = new ArrayList<>();
  private List<QueryProjectBaseBean> projectRestList = new ArrayList<>();
  MultiTransformation multi;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_project_rank, container, false);
    this.context = getActivity();
    ButterKnife.bind(this, view);
    // Created after binding and before initEvent, because initEvent ends with toRefresh, which
    // calls the presenter.
    presenter = new FragmentDiscoverPresenter(context, this,
            mCompositeSubscription);
    initView();
    initData();
    initEvent();
    return view;
  }

  @Override
  void initView() {
    // Built once and shared by every row: center-crop, then round all corners with radius 10 and
    // margin 0.
    multi = new MultiTransformation<Bitmap>(
            new CenterCrop(),
            new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

    adapter = new CommonAdapter<QueryProjectBaseBean>(getActivity(), R.layout.item_project_rank, projectList) {
      @Override
      protected void convert(ViewHolder holder, QueryProjectBaseBean bean, int position) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        TextView projectName = holder.getView(R.id.tv_project_name);
        TextView readNum = holder.getView(R.id.tv_read_num);
        TextView content = holder.getView(R.id.tv_content);
        TextView rankNum = holder.getView(R.id.tv_rank_num);
        Glide.with(context)
                .load(ImageURLConvertUtil.limitwidthEdge(bean.getProjectLogo(), 200))
                .apply(RequestOptions.bitmapTransform(multi))
                .into(ivImage);
        projectName.setText(bean.getProjectName());
        readNum.setText(bean.getReadNum() + "阅读");
        // The description falls back from textA to textB to a fixed placeholder when both are null
        // or empty.
        if (bean.getTextA() != null && !bean.getTextA().equals("")) {
          content.setText(bean.getTextA());
        } else if (bean.getTextB() != null && !bean.getTextB().equals("")) {
          content.setText(bean.getTextB());
        } else {
          content.setText("暂无文字描述");
        }
        // reserveD holds the item's rank as text; "0", which every load assigns, or null hides the
        // badge.
        if (bean.getReserveD() != null && !bean.getReserveD().equals("0")) {
          rankNum.setText(bean.getReserveD());
          rankNum.setVisibility(View.VISIBLE);
        } else {
          rankNum.setText("");
          rankNum.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // In ranking mode only two taps change state: tapping the last-ranked item undoes it,
            // and tapping an unranked item appends it. Tapping an earlier-ranked item does
            // nothing, so ranks stay contiguous. Example: tap A then B, giving A "1" and B "2";
            // tapping A is ignored, tapping B clears it, and a later tap on C makes C "2".
            if (isRanking) {
              if (projectRankList.contains(bean) && projectRankList.indexOf(bean) == projectRankList.size() - 1) {
                projectRankList.remove(bean);
                // The rest list is rebuilt from projectList instead of appending the item, so the
                // unranked item returns to its list-order place among the rest.
                projectRestList.clear();
                projectRestList.addAll(projectList);
                projectRestList.removeAll(projectRankList);
                bean.setReserveD("0");
                rankNum.setText("");
                rankNum.setVisibility(View.GONE);
              } else if (!projectRankList.contains(bean)) {
                projectRankList.add(bean);
                projectRestList.remove(bean);
                // The new item is last, so indexOf plus one equals the list size, e.g. 3 when two
                // items were already ranked.
                int reserveD = projectRankList.indexOf(bean) + 1;
                bean.setReserveD(reserveD + "");
                rankNum.setText(reserveD + "");
                rankNum.setVisibility(View.VISIBLE);
              }
            } else {
              // Outside ranking mode a tap opens the detail screen with the bean under the PROJECT
              // extra.
              Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
              intent.putExtra("PROJECT", bean);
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
        // A second press asks for confirmation; a first press starts ranking with an empty rank
        // list and every loaded project in the rest list.
        if (isRanking) {
          showDialogAlert("确认提交当前排序？", "放弃", "提交", new AlertDialogCallback() {
            @Override
            public void onConfirm() {
              isRanking = false;
              rank.setSelected(false);
              // Unranked items follow the ranked ones in their list order, so the saved order
              // covers every loaded project.
              projectRankList.addAll(projectRestList);
              presenter.saveProgresRank(projectRankList);
              // The reload runs 500 ms after the save call; isRanking is already false here, so
              // toRefresh queries instead of just closing the indicator.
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
              // Cancel reloads at once; setRefreshResult resets each reserveD to "0", dropping the
              // ranks tapped so far.
              toRefresh();
            }
          });
        } else {
          isRanking = true;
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

    // Initial load, run once all listeners are set.
    toRefresh();
  }

  public void toRefresh() {
    // While ranking, a pull only closes the indicator, so projectList and the beans the rank lists
    // refer to are not replaced.
    if (isRanking) {
      mRefreshLayout.finishRefresh();
    } else {
      presenter.queryNewsByProgress(1, PAGE_SIZE, true, "成熟");
    }
  }

  public void toLoadMore() {
    if (isRanking) {
      mRefreshLayout.finishLoadMore();
    } else {
      if (isHasNextPage) {
        // currentPage reaches 5 after four load-mores following a refresh, so at most five pages
        // are requested.
        if (currentPage >= 5) {
          mRefreshLayout.finishLoadMore();
        } else {
          presenter.queryNewsByProgress(currentPage + 1, PAGE_SIZE, false, "成熟");
        }
      } else {
        mRefreshLayout.finishLoadMore();
      }
    }
  }

  @Override
  public void toast(String text) {
    toastShort(text);
  }

  @Override
  public void setRefreshResult(List<QueryProjectBaseBean> beanList, boolean isHasNextPage) {
    // Every fresh bean starts unranked, which hides its badge in convert.
    for (QueryProjectBaseBean queryProjectBaseBean : beanList) {
      queryProjectBaseBean.setReserveD("0");
    }
    projectList.clear();
    // The counter restarts at 1 because this result answers a page-1 request.
    currentPage = 1;
    this.isHasNextPage = isHasNextPage;
    projectList.addAll(beanList);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void setLoadMoreResult(List<QueryProjectBaseBean> beanList, boolean isHasNextPage) {
    for (QueryProjectBaseBean queryProjectBaseBean : beanList) {
      queryProjectBaseBean.setReserveD("0");
    }
    this.isHasNextPage = isHasNextPage;
    // The page advances only when a result arrives, so a load-more that never delivers one leaves
    // the next request on the same page.
    currentPage += 1;
    projectList.addAll(beanList);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void finishLoading() {
    // Both indicators are stopped because this one callback ends either kind of request.
    mRefreshLayout.finishLoadMore();
    mRefreshLayout.finishRefresh();
  }
}
