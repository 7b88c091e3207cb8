/*
 * Lists the column articles the user has liked, one row each, paged in tens from
 * OfficeCollectAndPraisePresenter with pull-to-refresh and load-more. toRefresh and toLoadMore
 * request pages. setPraiseRefresh replaces officeList and setPraiseLoadMore appends to it, and
 * each then redraws the adapter. A row shows the poster's round avatar, their name, a time taken
 * from reserveD and an optional rounded cover image. Tapping the row opens the article, and
 * tapping the avatar opens the poster's home page.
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
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.OfficeCollectAndPraisePresenter;
import com.sydator.chuang.presenter.view_interface.View_Office_CollectAndPraise;
import com.sydator.chuang.ui.activity.ForumDetailActivity;
import com.sydator.chuang.ui.activity.UserHomePageActivity;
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

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 我点赞的专栏文章
 */
public class PraiseOfficeFragment extends BaseFragment implements View_Office_CollectAndPraise {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private CommonAdapter adapter;
    private OfficeCollectAndPraisePresenter presenter;
    private Context context;
    private int itemWidth;
    MultiTransformation multi;
    private List<NoticeAndUserBean> officeList = new ArrayList<>();
    /**
     * Last page merged into officeList; reset to 1 on refresh and raised by one after each
     * load-more.
     */
    public int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.activity_project_collect, container, false);
        context = getActivity();
        // Views must be bound before initView uses recyclerView, and the presenter must exist
        // before initEvent, which calls toRefresh.
        ButterKnife.bind(this, root);
        presenter = new OfficeCollectAndPraisePresenter(context, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
        return root;
    }

    @Override
    void initView() {
        itemWidth = UiUtils.getScreenWidth() - UiUtils.dip2px(60);
        multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        adapter = new CommonAdapter<NoticeAndUserBean>(context, R.layout.item_project_praise, officeList) {
            @Override
            protected void convert(ViewHolder holder, NoticeAndUserBean bean, int position) {
                // Every field shown in the row is read from the wrapped notice bean, not from the
                // outer bean.
                final BaseNoticeBean noticeBean = bean.getNoticeBean();
                ImageView imageView = holder.getView(R.id.iv_user_image);
                TextView userName = holder.getView(R.id.tv_userName);
                TextView time = holder.getView(R.id.tv_time);
                ImageView showImage = holder.getView(R.id.iv_project_logo);
                // A null or empty cover cancels any Glide load on the view and clears its
                // drawable, so a recycled row does not keep the previous item's image.
                if (noticeBean.getPshuFirst() != null && !noticeBean.getPshuFirst().equals("")) {
                    Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(noticeBean.getPshuFirst(), 200))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(showImage);
                } else {
                    Glide.with(context).clear(showImage);
                    showImage.setImageDrawable(null);
                }
                // The shown time comes from reserveD, passed through
                // TimeUtils.getTrueTimeFromMillis.
                time.setText(TimeUtils.getTrueTimeFromMillis(noticeBean.getReserveD()));
                userName.setText(noticeBean.getPushName());
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(noticeBean.getPushImg(), 200))
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                        .into(imageView);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ForumDetailActivity.class);
                        // Integer.parseInt throws NumberFormatException if getPushComId is not a
                        // decimal integer, and nothing here catches it.
                        intent.putExtra("id", Integer.parseInt(noticeBean.getPushComId()));
                        startActivity(intent);
                    }
                });
                // This listener sits on the avatar itself, so a tap there opens the poster's home
                // page instead of the row's article.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserHomePageActivity.class);
                        intent.putExtra("USER_ID", noticeBean.getUserId());
                        startActivity(intent);
                    }
                });

            }
        };
        // Adapter and layout manager are set in sequence before any data arrives; the list is
        // empty until the first toRefresh returns.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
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
        toRefresh();
    }

    @Override
    public void toast(String message) {
        toastShort(message);
    }

    @Override
    void initData() {

    }

    @Override
    public void toRefresh() {
        // A refresh always asks for page 1 with 10 items, whatever currentPage holds.
        presenter.queryOfficeByPraise(1, 10, true);

    }

    @Override
    public void toLoadMore() {
        // isHasNextPage is set from the last page delivered. When it is false, both indicators are
        // stopped instead of requesting page currentPage + 1.
        if (isHasNextPage) {
            presenter.queryOfficeByPraise(currentPage + 1, 10, false);
        } else {
            finishLoading();
        }
    }

    @Override
    public void finishLoading() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

    }

    @Override
    public void setCollectRefresh(List<OfficeDetailBaseBean> list, boolean hasNextPage) {

    }

    @Override
    public void setCollectLoadMore(List<OfficeDetailBaseBean> list, boolean hasNextPage) {

    }

    @Override
    public void setPraiseRefresh(final List<NoticeAndUserBean> list, boolean hasNextPage) {
        officeList.clear();
        // currentPage goes back to 1 so the next load-more asks for page 2.
        currentPage = 1;
        isHasNextPage = hasNextPage;
        officeList.addAll(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setPraiseLoadMore(List<NoticeAndUserBean> list, boolean hasNextPage) {
        isHasNextPage = hasNextPage;
        // currentPage is raised even when the page is empty; only isHasNextPage stops further
        // requests.
        currentPage += 1;
        officeList.addAll(list);
        adapter.notifyDataSetChanged();
    }

}
