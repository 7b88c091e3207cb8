/*
 * Shows a paged list of comment notices on offices, each row pairing a notice with the user who
 * wrote it. onCreateView binds the views and creates a CommentNoticePresenter that talks back to
 * this fragment. initView then builds the adapter, and initEvent wires pull-to-refresh and
 * load-more and fires the first refresh. Requests go to queryOfficeCommentNotice with a page
 * number and a page size of 10. Results come back through setRefreshResult and setLoadMoreResult,
 * which rewrite officeList and currentPage before redrawing; a row tap opens the office detail
 * screen, and an avatar tap opens the author's page.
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
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.CommentNoticePresenter;
import com.sydator.chuang.presenter.view_interface.View_Comment_Notice;
import com.sydator.chuang.ui.activity.BizOfficeDetailActvity;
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

public class CommentNotice_Office extends BaseFragment implements View_Comment_Notice {

    private int itemWidth;
    /**
     * The adapter is given this list, and the result setters mutate it in place before
     * notifyDataSetChanged, so the field must not be reassigned to a new list.
     */
    private List<NoticeAndUserBean> officeList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Last page loaded. Only setLoadMoreResult advances it and setRefreshResult resets it to 1, so
     * a load-more with no result leaves it where it was and the same page is requested next time.
     */
    public int currentPage = 1;//当前页码
    private Context context;
    /**
     * Center-crop then rounded corners of radius 10 with margin 0 on all corners, created once and
     * reused for every row's office image.
     */
    MultiTransformation multi;
    private CommentNoticePresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class result is ignored; this method returns its own inflated view.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_project_collect, container, false);
        // Order matters: context and the bound views must be ready before the presenter and
        // initView use them, and initEvent goes last since it issues the first request.
        context = getActivity();
        ButterKnife.bind(this,view);
        presenter = new CommentNoticePresenter(context, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    void initView() {
        itemWidth = UiUtils.getScreenWidth()- UiUtils.dip2px(60);
        multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10,0, RoundedCornersTransformation.CornerType.ALL));
        // convert runs whenever a row is bound or rebound, receiving the NoticeAndUserBean at that
        // position of officeList.
        adapter = new CommonAdapter<NoticeAndUserBean>(context, R.layout.item_comment_notice, this.officeList) {
            @Override
            protected void convert(ViewHolder holder, NoticeAndUserBean bean, int position) {

                QueryUserDetailBaseBean user = bean.getUserBean();
                BaseNoticeBean noticeBean = bean.getNoticeBean();

                ImageView imageView = holder.getView(R.id.iv_user_image);
                TextView tv_userName = holder.getView(R.id.tv_userName);
                TextView tv_time = holder.getView(R.id.tv_time);
                ImageView iv_project_logo = holder.getView(R.id.iv_project_logo);
                TextView tv_content = holder.getView(R.id.tv_content);

                // The office image loads only when a URL is present. With null or an empty value
                // the view is cleared.
                if(noticeBean.getPshuFirst()!=null && !noticeBean.getPshuFirst().equals("")){
                    Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(noticeBean.getPshuFirst(),200)).apply(RequestOptions.bitmapTransform(multi)).into(iv_project_logo);
                }else{
                    // Needed because rows are recycled: without it, an image or pending load from
                    // a previous row could show on a notice without an image.
                    Glide.with(context).clear(iv_project_logo);
                    iv_project_logo.setImageDrawable(null);
                }

                tv_content.setText(noticeBean.getPushText());
                tv_time.setText(TimeUtils.getTrueTimeFromMillis(noticeBean.getReserveD()));

                tv_userName.setText(user.getUserName());
                // The avatar is cropped to a circle, with the same width value 200 passed as for
                // the office image.
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(user.getHeadImg(),200)).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(imageView);

                // Set anew on every bind so that a recycled row drops the listener that captured a
                // different notice.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BizOfficeDetailActvity.class);
                        // The office id is getPushComId parsed to an int when the row is tapped;
                        // Integer.parseInt throws NumberFormatException on a null or non-numeric
                        // string.
                        intent.putExtra("BIZ_EDITING_OFFICE_ID", Integer.parseInt(noticeBean.getPushComId()));
                        startActivity(intent);
                    }
                });

                // A tap on the avatar lands here and opens the author's page rather than the
                // office.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserHomePageActivity.class);
                        intent.putExtra("USER_ID", user.getUserId());
                        startActivity(intent);
                    }
                });

            }

        };

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

    }

    @Override
    void initEvent() {
        // Pull-down and pull-up both route to the toRefresh and toLoadMore methods declared by
        // View_Comment_Notice.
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
        // Requests page 1 once the listeners exist, so the list loads right after the view is
        // created.
        toRefresh();
    }

    @Override
    void initData() {

    }


    @Override
    public void toast(String info) {
        toastShort(info);
    }

    /**
     * Clears the list, resets currentPage to 1 and shows the first page; empty entities leave an
     * empty list. isHasNextPage is the inherited flag read by toLoadMore.
     */
    @Override
    public void setRefreshResult(List<NoticeAndUserBean> entities, boolean isHasNextPage) {
        officeList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        officeList.addAll(entities);
        adapter.notifyDataSetChanged();

    }

    /**
     * Appends without checking for duplicates and moves currentPage forward. Example: after a
     * refresh currentPage is 1, so load-more requests page 2; this method sets currentPage to 2,
     * and the following request is page 3.
     */
    @Override
    public void setLoadMoreResult(List<NoticeAndUserBean> entities, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        currentPage++;
        officeList.addAll(entities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void toRefresh() {
        // Always page 1 with 10 items; the third argument is true here and false for load-more.
        presenter.queryOfficeCommentNotice(1, 10, true);
    }

    @Override
    public void toLoadMore() {
        // With no next page, nothing is requested and finishLoading ends the indicator the gesture
        // started.
        if(isHasNextPage)presenter.queryOfficeCommentNotice(currentPage+1, 10, false);
        else finishLoading();
    }

    @Override
    public void finishLoading() {
        // Stops both indicators, so the same call fits the end of a refresh or of a load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
