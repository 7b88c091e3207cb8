/*
 * Shows the office listings returned by the presenter's queryAllMyOffice in a paged list that
 * supports pull-to-refresh and load-more. Refresh and load-more gestures on the SmartRefreshLayout
 * call toRefresh and toLoadMore, which ask the presenter for page 1 or for the next page. Results
 * come back through setRefreshOffice or setLoadMoreOffice, and finishLoading stops the indicators.
 * Both result methods drop entries whose room status is null or "0" and keep the rest in
 * officeList, which the adapter renders. currentPage and isHasNextPage track the paging. Tapping a
 * row opens BizOfficeDetailActvity with the row's id, and the notice and resource callbacks do
 * nothing here.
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.AllOfficeAndResurcePresenter;
import com.sydator.chuang.presenter.view_interface.View_All_OfficeAndRes;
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

/*
* 展示我已提交的办公空间
* */
public class BizAllMyOfficesActivity extends BaseActivity implements View_All_OfficeAndRes {
    /**
     * Holds the most recently created instance, set in onCreate and cleared in onDestroy.
     */
    public static BizAllMyOfficesActivity instance;
    /**
     * These three fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call and must not be touched earlier.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_tittle)
    TextView title;
    /**
     * Raw-typed adapter built in initView over officeList; setRefreshOffice and setLoadMoreOffice
     * call notifyDataSetChanged on it after they change that list.
     */
    private CommonAdapter officeAdapter;
    private AllOfficeAndResurcePresenter presenter;

    private int itemWidth;
    /**
     * Image transformation shared by every row: center crop first, then rounded corners with
     * radius 10 and margin 0 on all corners.
     */
    MultiTransformation multi;
    /**
     * Number of the last page shown; setRefreshOffice resets it to 1 and setLoadMoreOffice adds 1,
     * so toLoadMore always asks for currentPage + 1.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Copied from the latest presenter response; while it is false, toLoadMore only stops the
     * load-more indicator and sends no request.
     */
    private boolean isHasNextPage = true;
    /**
     * The adapter holds this same list object, so it is only cleared and appended to; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<OfficeDetailBaseBean> officeList = new ArrayList<>();


    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        context = this;
        // Static reference to the live screen; onDestroy clears it only when it still points at
        // this instance, so a newer instance is not wiped out.
        instance = this;
        ButterKnife.bind(this);
        // Created before initEvent runs, because initEvent ends with toRefresh, which calls the
        // presenter.
        presenter = new AllOfficeAndResurcePresenter(this, this, mCompositeSubscription);
        setTitleBar();
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        title.setText("我发布的办公信息");
        // Half of the screen width minus 70dp. For example, a 1080-pixel screen where dip2px(70)
        // returns 210 gives (1080 - 210) / 2 = 435.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(70)) / 2;
        multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

        //设置商品适配器
        officeAdapter = new CommonAdapter<OfficeDetailBaseBean>(this, R.layout.item_notice, officeList) {

            @Override
            protected void convert(ViewHolder holder, OfficeDetailBaseBean baseBean, int position) {
                ImageView iv = (ImageView) holder.getView(R.id.iv_image);
                TextView title = (TextView) holder.getView(R.id.tv_title);
                TextView status = (TextView) holder.getView(R.id.tv_status);

                title.setText(baseBean.getRoomHeading());
                // Status codes map to a label and a color: "1" and "3" get red labels, and "2"
                // gets a green label unless roomAdmin is "1", which overrides it with a red one.
                switch (baseBean.getRoomStatus()) {
                    case "0":
                        status.setText("未提交审核");
                        status.setTextColor(getResources().getColor(R.color.login_red));
                        break;
                    case "1":
                        status.setText("审核中");
                        status.setTextColor(getResources().getColor(R.color.login_red));
                        break;
                    case "2":
                        status.setText("已上架");
                        status.setTextColor(getResources().getColor(R.color.text_color_green));
                        if (baseBean.getRoomAdmin().equals("1")) {
                            status.setText("未上架");
                            status.setTextColor(getResources().getColor(R.color.login_red));
                        }
                        break;
                    case "3":
                        status.setText("审核不通过");
                        status.setTextColor(getResources().getColor(R.color.login_red));
                        break;
                }

                // Loads the first room image through ImageURLConvertUtil.limitwidthEdge with 800
                // as the width argument, then applies the shared crop-and-round transformation.
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(baseBean.getRoomFirstImg(), 800)).apply(RequestOptions.bitmapTransform(multi)).into(iv);
                // A new listener is set on each bind and replaces the one left by an earlier item,
                // so a recycled row always opens the item it now shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BizOfficeDetailActvity.class);
                        intent.putExtra("BIZ_EDITING_OFFICE_ID", baseBean.getId());
                        startActivity(intent);
                    }
                });

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(officeAdapter);
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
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
        // Loads the first page as soon as the listeners are in place; onResume also calls
        // toRefresh.
        toRefresh();
    }

    @Override
    public void setRefreshNotice(List<NoticeAndUserBean> notices, boolean isHasNextPage) {

    }


    @Override
    public void setRefreshOffice(List<OfficeDetailBaseBean> officeList, boolean isHasNextPage) {
        // A refresh replaces the whole list: it clears first, then adds the filtered page.
        this.officeList.clear();
        for (OfficeDetailBaseBean s:officeList) {
            // Keeps only entries whose status is non-null and not "0". For statuses "0", "1", null
            // and "2", the list gets the "1" and "2" entries.
            if (s.getRoomStatus()!=null&&!s.getRoomStatus().equals("0")){
                this.officeList.add(s);
            }
        }
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        officeAdapter.notifyDataSetChanged();
    }


    @Override
    public void setLoadMoreNotice(List<NoticeAndUserBean> notices, boolean isHasNextPage) {

    }

    @Override
    public void setLoadMoreOffice(List<OfficeDetailBaseBean> officeList, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // The page counter moves only when a page arrives, so until then toLoadMore keeps
        // requesting the same next page.
        currentPage++;
        for (OfficeDetailBaseBean s:officeList) {
            if (s.getRoomStatus()!=null&&!s.getRoomStatus().equals("0")){
                this.officeList.add(s);
            }
        }
        officeAdapter.notifyDataSetChanged();
    }

    @Override
    public void toRefresh() {
        // Always asks for page 1 with PAGE_SIZE entries; currentPage is reset when the result
        // comes back in setRefreshOffice.
        presenter.queryAllMyOffice(1, PAGE_SIZE, true);
    }

    @Override
    public void toLoadMore() {
        // After a refresh and two load-mores, currentPage is 3, so this requests page 4.
        if (isHasNextPage) presenter.queryAllMyOffice(currentPage + 1, PAGE_SIZE, false);
        else mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoading() {
        // Stops both indicators, because the same call ends either a refresh or a load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    public void postStart(String title) {
        // Shows a snackbar anchored on the refresh layout; postFinish closes it and reloads page
        // 1.
        showSnackBar(mRefreshLayout, title);
    }

    public void postFinish(String title) {
        closeSnackBar(title);
        toRefresh();
    }

    @Override
    public void setRefreshRes(List<BaseResourceBean> resList, boolean isHasNextPage) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so the list reflects what was changed while another
        // screen was in front.
        toRefresh();
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void setLoadMoreRes(List<BaseResourceBean> resList, boolean isHasNextPage) {

    }


}
