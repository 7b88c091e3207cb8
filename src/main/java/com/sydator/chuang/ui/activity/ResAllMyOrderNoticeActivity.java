/*
 * Lists reservation notices as a paged feed with pull-to-refresh and load-more. It uses the same
 * presenter and View_All_OfficeAndRes callbacks as the resource screen, with only the notice pair
 * filled in. Requests go through queryOfficeOrderNotice; setRefreshNotice replaces noticeList and
 * setLoadMoreNotice appends to it, while currentPage and isHasNextPage track where the next page
 * starts. Each row pairs a user with a notice: the avatar is cropped to a circle and the notice
 * image is centre-cropped with rounded corners. Tapping the avatar opens that user's home page,
 * and tapping the row opens BizOrderSuccessActivity_2 with the notice.
 */
package com.sydator.chuang.ui.activity;

import android.content.Context;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.AllOfficeAndResurcePresenter;
import com.sydator.chuang.presenter.view_interface.View_All_OfficeAndRes;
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

public class ResAllMyOrderNoticeActivity extends BaseActivity implements View_All_OfficeAndRes {

    /**
     * Page size for every queryOfficeOrderNotice call.
     */
    private static final int PAGE_SIZE =10;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_tittle)
    TextView title;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private Context context;
    private AllOfficeAndResurcePresenter presenter;
    /**
     * Page most recently merged into noticeList; load-more requests currentPage + 1. After a
     * refresh (1) the next pull asks for page 2, and setLoadMoreNotice then moves it to 2.
     */
    private int currentPage = 1;
    private boolean isHasNextPage = true;
    /**
     * Each element supplies both the sender (getUserBean) and the notice (getNoticeBean); convert
     * dereferences both, so neither may be null.
     */
    private List<NoticeAndUserBean> noticeList = new ArrayList<>();
    private CommonAdapter noticeAdapter;
    private int itemWidth;
    /**
     * Centre-crop plus rounded corners (radius 10, margin 0), created once in initView and shared
     * by every row's notice image.
     */
    MultiTransformation multi;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);

        context = this;
        setTitleBar();
        // Bound after setContentView so the view ids exist in the inflated layout.
        ButterKnife.bind(this);
        presenter = new AllOfficeAndResurcePresenter(this,this,mCompositeSubscription);

        // initView creates noticeAdapter before initEvent fires the first refresh, whose callback
        // notifies that adapter.
        initView();
        initData();
        initEvent();
    }
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    void initEvent() {
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                toRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                toLoadMore();
            }
        });
        // Triggers the first page load as soon as the listeners are in place.
        toRefresh();
    }
    @Override
    public void setRefreshOffice(List<OfficeDetailBaseBean> listBean, boolean isHasNextPage) {

    }

    @Override
    public void setLoadMoreOffice(List<OfficeDetailBaseBean> listBean, boolean isHasNextPage) {

    }

    @Override
    public void setRefreshNotice(List<NoticeAndUserBean> listBean, boolean isHasNextPage) {
        // Notices are taken unfiltered, so every entry in listBean becomes a row; a null listBean
        // would throw in addAll.
        noticeList.clear();
        currentPage=1;
        this.isHasNextPage = isHasNextPage;
        noticeList.addAll(listBean);
        noticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreNotice(List<NoticeAndUserBean> listBean, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // Advanced for every delivered page, even an empty one, so the counter stays in step with
        // the pages requested.
        currentPage++;
        noticeList.addAll(listBean);
        noticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshRes(List<BaseResourceBean> listBean, boolean isHasNextPage) {

    }

    @Override
    public void setLoadMoreRes(List<BaseResourceBean> listBean, boolean isHasNextPage) {

    }

    @Override
    public void toRefresh() {
        // The true flag marks a refresh, as opposed to the false passed by toLoadMore.
        presenter.queryOfficeOrderNotice(1, PAGE_SIZE,true);

    }
    @Override
    public void toLoadMore() {
        if (isHasNextPage) {
            presenter.queryOfficeOrderNotice(currentPage+1,PAGE_SIZE ,false);
        } else {
            // With no next page no request is made, so the footer must be stopped here.
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void finishLoading() {
        // Stops both indicators regardless of which one started.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
    @Override
    void initView() {
        title.setText("预约通知");
        // Half of the screen width minus 70 dp, e.g. (1080 - 210) / 2 = 435 px when the screen is
        // 1080 px wide and dip2px(70) gives 210.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(70))/2;

        multi = new MultiTransformation<>(new CenterCrop(),new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));


        noticeAdapter = new CommonAdapter<NoticeAndUserBean>(this,R.layout.item_comment_notice,noticeList) {

            @Override
            protected void convert(ViewHolder holder, NoticeAndUserBean noticeAndUserBean, int position) {
                // Both parts come from the same NoticeAndUserBean, so each row shows who sent
                // which notice.
                QueryUserDetailBaseBean user = noticeAndUserBean.getUserBean();
                BaseNoticeBean notice = noticeAndUserBean.getNoticeBean();
                ImageView userImage = holder.getView(R.id.iv_user_image);
                TextView userName = holder.getView(R.id.tv_userName);
                TextView timeText = holder.getView(R.id.tv_time);
                ImageView officeImage = holder.getView(R.id.iv_project_logo);
                TextView contentText = holder.getView(R.id.tv_content);

                // When the push image is null or empty, any pending load is cleared and the
                // recycled ImageView is emptied.
                if (notice.getPshuFirst()!=null&&!notice.getPshuFirst().equals("")){
                    // Notice images go through limitwidthEdge with 200, the same value the avatar
                    // uses below.
                    Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(notice.getPshuFirst(),200)).apply(RequestOptions.bitmapTransform(multi)).into(officeImage);
                } else {
                    Glide.with(context).clear(officeImage);
                    officeImage.setImageDrawable(null);
                }
                // Every row shows the same fixed text ("sent a reservation request"); only the
                // name, time and images vary.
                contentText.setText("发来一条预约请求");
                // The notice's reserve value is formatted by TimeUtils.getTrueTimeFromMillis.
                timeText.setText(TimeUtils.getTrueTimeFromMillis(notice.getReserveD()));
                userName.setText(user.getUserName());

                // The avatar gets a new CropCircleTransformation on each bind instead of the
                // shared rounded-corner multi, so it renders as a circle.
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(user.getHeadImg(),200)).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(userImage);


                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, BizOfficeDetailActvity.class);
                        // Integer.parseInt throws NumberFormatException if getPushComId is not a
                        // plain integer string; the office id travels as an int extra.
                        intent.putExtra("BIZ_EDITING_OFFICE_ID",Integer.parseInt(notice.getPushComId()));
                        startActivity(intent);

                    }
                });
                // Set on the avatar view itself, so taps on it open the user page instead of
                // reaching the row listener.
                userImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, UserHomePageActivity.class);
                        // The extra key is "USER_ID", unlike the "BIZ_EDITING_OFFICE_ID" key used
                        // for the detail screen.
                        intent.putExtra("USER_ID",user.getUserId());
                        startActivity(intent);


                    }
                });
                // Replaces the item listener set above
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context,BizOrderSuccessActivity_2.class);
                        // putExtra with an object compiles only against its Serializable or
                        // Parcelable overload, so BaseNoticeBean is one of those types.
                        intent.putExtra("notice",notice);
                        startActivity(intent);


                    }
                });
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(noticeAdapter);

    }

    @Override
    void initData() {

    }
}
