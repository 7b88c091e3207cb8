/*
 * Shows a paged list of offices for one city and lets the user put them in order by tapping. The
 * presenter loads pages by city, and setRefreshResult and setLoadMoreResult copy them into
 * OfficeList, which the adapter draws. The floating button switches ranking mode on and off.
 * Entering it copies OfficeList into officeRestList; each tap moves an office into officeRankList
 * and writes its rank into reserveD; confirming sends the ranked offices, then the rest, to the
 * presenter. While ranking, refresh and load-more do not query, so the list cannot change under
 * the user.
 */
package com.sydator.chuang.ui.fragment;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.UserAndOfficeBean;
import com.sydator.chuang.presenter.presenter_impl.BizAllOfficePresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_AllOffice;
import com.sydator.chuang.ui.activity.AllUIActivity;
import com.sydator.chuang.ui.activity.BizOfficeDetailActvity;
import com.sydator.chuang.ui.activity.CityPickActivity;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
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

public class Manage_M2_Office_City_Fragment extends BaseFragment implements View_Biz_AllOffice {

    public static AllUIActivity instance = null;
    private BizAllOfficePresenter presenter;
    private Context context;
    /**
     * Height in pixels of each office image: half the screen width after subtracting dip2px(70);
     * with a 1080-pixel screen and dip2px(70) giving 210, it is (1080 - 210) / 2 = 435.
     */
    private int itemWidth;
    /**
     * Built once in initView and reused by every row: center-crop, then round all four corners
     * with radius 10 and no margin.
     */
    MultiTransformation multi;

    private CommonAdapter officeAdapter;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_location) TextView locationView;
    @BindView(R.id.fab_rank) FloatingActionButton rank;
    @BindView(R.id.ll_location) LinearLayout locationClick;

    /**
     * Page number of the data last applied to OfficeList; a refresh result resets it to 1 and each
     * load-more result adds one, while sending a request leaves it unchanged.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;
    private boolean isHasNextPage = true;

    String locationResult = "台州市";
    /**
     * True while the user is ordering offices; it changes what a row tap does and makes refresh
     * and load-more do nothing but close their indicators.
     */
    private boolean isRanking = false;
    Handler handler = new Handler();

    private List<UserAndOfficeBean> OfficeList = new ArrayList<>();
    /**
     * Offices tapped during ranking, in tap order; position plus one is the rank shown.
     */
    private List<UserAndOfficeBean> officeRankList = new ArrayList<>();
    /**
     * Offices not yet ranked; on submit they are appended after the ranked ones.
     */
    private List<UserAndOfficeBean> officeRestList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_office_rank, container, false);
        context = getActivity();
        ButterKnife.bind(this, view);
        // The presenter must exist before initEvent, whose final toRefresh call queries it.
        presenter = new BizAllOfficePresenter(getActivity(), this,mCompositeSubscription);

        // Read the saved city before initData shows it and before the first query uses it; the
        // literal is the fallback when nothing is stored.
        locationResult = (String) SPUtils.get(context,"LOCATE_CITY","台州市");
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    void initView() {

        //限制尺寸
        itemWidth =  (UiUtils.getScreenWidth() - UiUtils.dip2px(70)) / 2;

        multi = new MultiTransformation<>(new CenterCrop(),new RoundedCornersTransformation(10,0, RoundedCornersTransformation.CornerType.ALL));


        // Each row shows the office's first image and heading, the owner's circular avatar, and a
        // rank badge driven by reserveD.
        officeAdapter = new CommonAdapter<UserAndOfficeBean>(context, R.layout.item_biz_office_union_rank, OfficeList) {
            @Override
            protected void convert(ViewHolder holder, UserAndOfficeBean baseBean, int position) {
                final QueryUserDetailBaseBean userDetailBaseBean = baseBean.getUserDetailBaseBean();
                final OfficeDetailBaseBean office = baseBean.getOfficeDetailBaseBean();
                ImageView imageView = holder.getView(R.id.iv_image);
                TextView textViewName = holder.getView(R.id.tv_office_name);
                ImageView avatar = holder.getView(R.id.iv_user_image);
                final TextView rankView = holder.getView(R.id.tv_count);
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemWidth));
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(office.getRoomFirstImg(),800)).apply(RequestOptions.bitmapTransform(multi)).into(imageView);
                textViewName.setText(office.getRoomHeading());
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(userDetailBaseBean.getHeadImg(),200)).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(avatar);
                // reserveD carries the rank as text; null or "0" means unranked and hides the
                // badge, otherwise its number is shown. Every loaded office starts at "0", so
                // badges appear only for offices ranked in the current session.
                if (baseBean.getOfficeDetailBaseBean().getReserveD() == null || baseBean.getOfficeDetailBaseBean().getReserveD().equals("0")){
                    rankView.setVisibility(View.GONE);
                    rankView.setText("");
                }else {
                    rankView.setVisibility(View.VISIBLE);
                    rankView.setText(baseBean.getOfficeDetailBaseBean().getReserveD());
                }

                // The listener reads isRanking at tap time, so the same row changes behaviour when
                // ranking mode toggles, without rebinding.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only the most recently ranked office can be removed, which keeps ranks
                        // contiguous; with A ranked 1 and B ranked 2, tapping B unranks it while
                        // tapping A does nothing.
                        if (isRanking){
                            //点击排名后添加列表或弹出列表
                            if (officeRankList.contains(baseBean) && officeRankList.indexOf(baseBean) == officeRankList.size() - 1){
                                //已在rankList,就弹出
                                officeRankList.remove(baseBean);
                                officeRestList.add(baseBean);
                                // Reset to "0" so a later rebind of this row keeps the badge
                                // hidden.
                                baseBean.getOfficeDetailBaseBean().setReserveD("0");
                                rankView.setText("");
                                rankView.setVisibility(View.GONE);
                            }else if(!officeRankList.contains(baseBean)){
                                //不在rankList,就添加到rankList
                                officeRankList.add(baseBean);
                                officeRestList.remove(baseBean);
                                // The office was just appended, so its rank equals the list size:
                                // a third pick has index 2 and rank 3.
                                int rank = officeRankList.indexOf(baseBean) + 1;
                                baseBean.getOfficeDetailBaseBean().setReserveD(rank + "");
                                rankView.setText(rank + "");
                                rankView.setVisibility(View.VISIBLE);
                            }

                        }else {
                            Intent intent = new Intent(getActivity(),BizOfficeDetailActvity.class);
                            intent.putExtra("BIZ_EDITING_OFFICE_ID",office.getId());
                            startActivity(intent);
                        }
                    }
                });
            }

        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(officeAdapter);

    }

    @Override
    void initData() {
        locationView.setText(locationResult);
    }

    @Override
    void initEvent() {
        rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press while ranking asks whether to submit; a press otherwise starts ranking.
                if (isRanking){
                    showDialogAlert("确认提交当前排序？", "放弃", "提交", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            isRanking = false;
                            rank.setSelected(false);

                            // The presenter gets every office loaded when ranking began: picks in
                            // tap order, then never-picked offices in list order, then any offices
                            // picked and removed again.
                            officeRankList.addAll(officeRestList);
                            presenter.saveCityOfficeRank(officeRankList);
                            // The reload is scheduled half a second after the save call instead of
                            // at once; isRanking is already false, so toRefresh will query.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    toRefresh();
                                }
                            },500);

                        }

                        @Override
                        public void onCancel() {
                            isRanking = false;
                            rank.setSelected(false);

                            // Discards the session: the reload replaces OfficeList and resets
                            // every reserveD to "0".
                            toRefresh();
                        }
                    });

                }else {
                    isRanking = true;
                    // Start a fresh session with no picks and every currently loaded office
                    // unranked.
                    officeRankList.clear();
                    officeRestList.clear();
                    officeRestList.addAll(OfficeList);

                    rank.setSelected(true);
                }
            }
        });

        locationClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CityPickActivity.class);
                startActivityForResult(intent, 3);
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

    @Override
    public void toRefresh() {
        // While ranking the list is frozen, so the pull gesture is closed without a query.
        if (isRanking){
            mRefreshLayout.finishRefresh();
        }else {
            presenter.queryOfficeByCity(1,PAGE_SIZE,locationResult,true);
        }

    }

    @Override
    public void toLoadMore() {
        if(isRanking){
            mRefreshLayout.finishLoadMore();
        }else {
            if (isHasNextPage){
                // at most three pages are loaded
                if(currentPage < 3) {
                    // Asks for the page after currentPage: from page 1 it requests 2, from 2 it
                    // requests 3, and at 3 the check fails and the indicator is just closed, so at
                    // most 30 offices are loaded.
                    presenter.queryOfficeByCity(currentPage+1,PAGE_SIZE, locationResult, false);
                    return;
                }
            }
            // Reached when there is no next page or the cap is hit; no result will arrive to close
            // the indicator, so it is closed here.
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void toast(String text) {
        toastShort(text);
    }

    @Override
    public void setRefreshResult(List<UserAndOfficeBean> List, boolean isHasNextPage ) {
        // Fresh results start unranked, which the badge logic and ranking mode rely on.
        for (UserAndOfficeBean bean : List){
            bean.getOfficeDetailBaseBean().setReserveD("0");
        }
        OfficeList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        OfficeList.addAll(List);
        officeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<UserAndOfficeBean> List, boolean isHasNextPage) {
        for (UserAndOfficeBean bean : List){
            bean.getOfficeDetailBaseBean().setReserveD("0");
        }
        this.isHasNextPage = isHasNextPage;
        currentPage++;
        OfficeList.addAll(List);
        officeAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void collectSuccess() {

    }

    public void setLocationResult(String result){
        // Ranking mode is left first because toRefresh does not query while ranking; the reload
        // drops any unsaved picks.
        isRanking = false;
        rank.setSelected(false);

        locationResult = result;
        locationView.setText(locationResult);
        toRefresh();
    }

    //设置城市信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 3, the one the city picker is started with, is
        // handled; only the city extra reaches setLocationResult.
        if(resultCode==Activity.RESULT_OK && requestCode == 3){
            String province =  data.getStringExtra("province");
            String city =  data.getStringExtra("city");
            String locStr = province + " " + city;
            setLocationResult(city);


        }
    }
}
