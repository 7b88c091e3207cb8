/*
 * Shows a paged list of offices for one province, city and district location and lets the user put
 * them in a custom order. ButterKnife binds the views, a presenter runs the area queries and
 * reports back through setRefreshResult, setLoadMoreResult and finishLoading, and OfficeList feeds
 * the RecyclerView adapter. A floating button toggles ranking mode. While it is on, row taps build
 * officeRankList instead of opening the detail screen, and refresh and load-more do nothing.
 * Submitting saves the ranked offices followed by the rest and then reloads; picking a new
 * location leaves ranking mode and reloads from page one.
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
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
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

public class Manage_M2_Office_Area_Fragment extends BaseFragment implements View_Biz_AllOffice {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_location)
    TextView locationView;
    @BindView(R.id.fab_rank)
    FloatingActionButton rank;
    @BindView(R.id.ll_location)
    LinearLayout locationClick;

    private Context context;
    public static AllUIActivity instance;
    private CommonAdapter officeAdapter;
    private int itemWidth;
    private BizAllOfficePresenter presenter;
    CityPickerView mPicker = new CityPickerView();
    private static final int PAGE_SIZE = 10;
    /**
     * Last page loaded. setRefreshResult resets it to 1, setLoadMoreResult increments it, and
     * toLoadMore stops requesting past 3.
     */
    private int currentPage = 1;
    private boolean isHasNextPage = true;
    private String selectedProvince;
    private String selectedCity;
    private String selectedDistrict;
    /**
     * Center-crop followed by corners of radius 10 with margin 0, built once in initView and
     * reused for every row image.
     */
    MultiTransformation multi;
    /**
     * Location text sent with every area query. It starts as the same province, city and district
     * the picker preselects, and setLocationResult replaces it.
     */
    String locationResult = "浙江省 台州市 椒江区";
    /**
     * True while the user is ordering offices. It turns row taps into ranking taps and makes
     * toRefresh and toLoadMore finish at once without querying.
     */
    private boolean isRanking = false;
    Handler handler = new Handler();

    /**
     * The adapter is built on this same list instance, so it is changed in place with clear and
     * addAll followed by notifyDataSetChanged, never reassigned.
     */
    private List<UserAndOfficeBean> OfficeList = new ArrayList<>();
    /**
     * Offices tapped during ranking, in tap order; each one's index plus one is the rank shown on
     * its row.
     */
    private List<UserAndOfficeBean> officeRankList = new ArrayList<>();
    /**
     * Loaded offices not yet ranked; on submit they are appended after the ranked ones.
     */
    private List<UserAndOfficeBean> officeRestList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_office_rank, container, false);
        context = getActivity();
        // Binding must come before initView and initEvent because both use the bound views; the
        // presenter shares the base class's subscription container.
        ButterKnife.bind(this, view);
        presenter = new BizAllOfficePresenter(getActivity(), this, mCompositeSubscription);
        // The picker gets its activity here, before initData applies its config and listener.
        mPicker.init(getActivity());
        initView();
        initData();
        initEvent();
        return view;

    }

    @Override
    void initView() {
        // Row image height in pixels: half of the screen width minus 70dp. On a 1080px screen at
        // density 3, dip2px(70) is 210, so (1080 - 210) / 2 = 435.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(70)) / 2;

        multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

        // Each row shows the office's first image, heading and owner avatar, plus a rank badge
        // whose text is kept in the office's ReserveD field.
        officeAdapter = new CommonAdapter<UserAndOfficeBean>(context, R.layout.item_biz_office_union_rank, OfficeList) {
            @Override
            protected void convert(ViewHolder holder, final UserAndOfficeBean baseBean, int position) {
                QueryUserDetailBaseBean userDetailBaseBean = baseBean.getUserDetailBaseBean();
                OfficeDetailBaseBean office = baseBean.getOfficeDetailBaseBean();

                final ImageView imageView = holder.getView(R.id.iv_image);
                TextView title = holder.getView(R.id.tv_office_name);
                ImageView userImage = holder.getView(R.id.iv_user_image);
                final TextView rankNum = holder.getView(R.id.tv_count);
                // Every row image gets the same fixed height, itemWidth, whatever the image's own
                // size.
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth));
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(office.getRoomFirstImg(), 800)).
                        apply(RequestOptions.bitmapTransform(multi)).
                        into(imageView);

                title.setText(office.getRoomHeading());
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(userDetailBaseBean.getHeadImg(), 200))
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(userImage);
                // ReserveD holds the rank as text, and null or "0" means unranked. Both branches
                // set visibility and text because recycled row views would otherwise keep another
                // item's badge.
                if (baseBean.getOfficeDetailBaseBean().getReserveD() != null && !baseBean.getOfficeDetailBaseBean().getReserveD().equals("0")) {
                    rankNum.setVisibility(View.VISIBLE);
                    rankNum.setText(baseBean.getOfficeDetailBaseBean().getReserveD());
                } else {
                    rankNum.setVisibility(View.GONE);
                    rankNum.setText("");
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isRanking) {
                            // Only the most recently ranked office can be unranked. Tapping an
                            // earlier ranked one does nothing, so ranks stay 1..n with no gaps and
                            // no renumbering.
                            if (officeRankList.contains(baseBean) && officeRankList.indexOf(baseBean) == officeRankList.size() - 1) {//最后一位，取消排序
                                officeRankList.remove(baseBean);
                                // The rest list is rebuilt as OfficeList minus the ranked items,
                                // so it keeps the loaded list's order instead of putting this
                                // office at the end.
                                officeRestList.clear();
                                officeRestList.addAll(OfficeList);
                                officeRestList.removeAll(officeRankList);

                                baseBean.getOfficeDetailBaseBean().setReserveD("0");
                                rankNum.setText("");
                                rankNum.setVisibility(View.GONE);
                            } else if (!officeRankList.contains(baseBean)) {
                                officeRankList.add(baseBean);
                                officeRestList.remove(baseBean);

                                // Example: with two offices already ranked, this one is appended
                                // at index 2, so its rank is 3.
                                int rank = officeRankList.indexOf(baseBean) + 1;
                                baseBean.getOfficeDetailBaseBean().setReserveD(rank + "");
                                rankNum.setText(rank + "");
                                rankNum.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Outside ranking mode a tap opens the detail screen, passing this
                            // office's id.
                            Intent intent = new Intent(getActivity(), BizOfficeDetailActvity.class);
                            intent.putExtra("BIZ_EDITING_OFFICE_ID", office.getId());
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

        // Three-wheel province, city and district picker. Its initial selection matches the
        // default locationResult, so the text and the wheels agree before the first pick.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .titleTextSize(18)
                .titleTextColor("#484848")
                .titleBackgroundColor("#E9E9E9")
                .confirTextColor("#585858")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(5)
                .province("浙江省")
                .city("台州市")
                .district("椒江区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .drawShadows(false)
                .setLineColor("#03a9f4")
                .setLineHeigh(5)
                .setShowGAT(true) //是否显示港澳台数据
                .build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A level is updated only when the picker returns it; a null level keeps the name
                // chosen for it before.
                if (province != null)
                    selectedProvince = province.getName();
                if (city != null)
                    selectedCity = city.getName();
                if (district != null)
                    selectedDistrict = district.getName();
                // Joined with single spaces in the same format as the default. setLocationResult
                // then leaves ranking mode and reloads for the new area.
                locationResult = selectedProvince + " " + selectedCity + " " + selectedDistrict;
                setLocationResult(locationResult);
            }

            @Override
            public void onCancel() {
                toastShort("已取消");
            }
        });
    }

    @Override
    void initEvent() {
        rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRanking) {
                    showDialogAlert("确认提交当前排序？", "放弃", "提交", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            isRanking = false;
                            rank.setSelected(false);
                            // The remaining loaded offices go after the ranked ones, so the saved
                            // list has the tapped offices first, in tap order.
                            officeRankList.addAll(officeRestList);
                            presenter.saveAreaOfficeRank(officeRankList);
                            // The reload runs 500 ms later on the main-thread handler. isRanking
                            // is already false, so toRefresh really queries.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    toRefresh();
                                }
                            }, 500L);
                        }

                        @Override
                        public void onCancel() {
                            // Giving up drops the order by reloading, and setRefreshResult resets
                            // every ReserveD to "0".
                            isRanking = false;
                            rank.setSelected(false);
                            toRefresh();
                        }
                    });

                } else {
                    // A new session clears earlier picks and treats every loaded office as
                    // unranked.
                    isRanking = true;
                    officeRankList.clear();
                    officeRestList.clear();
                    officeRestList.addAll(OfficeList);
                    rank.setSelected(true);
                }
            }
        });

        locationClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicker.showCityPicker();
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

        // The first page is requested once all listeners are in place.
        toRefresh();
    }

    @Override
    public void toRefresh() {
        // While ranking, the list being ordered must not change, so only the pull indicator is
        // stopped.
        if (isRanking) {
            mRefreshLayout.finishRefresh();
            return;
        }
        // A refresh always asks for page 1, with PAGE_SIZE items, for the current location.
        presenter.queryOfficeByArea(1, PAGE_SIZE, locationResult, true);
    }

    @Override
    public void toLoadMore() {
        if (isRanking) {
            mRefreshLayout.finishLoadMore();
            return;
        }
        if (isHasNextPage) {
            // With currentPage below 3 only pages 2 and 3 can be requested, so at most 3 × 10 = 30
            // offices load; past that only the indicator is stopped.
            if (currentPage < 3) {//只取30个
                presenter.queryOfficeByArea(currentPage + 1, PAGE_SIZE, locationResult, false);
            } else {
                mRefreshLayout.finishLoadMore();
            }
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void toast(String message) {
        toastShort(message);
    }

    @Override
    public void collectSuccess() {

    }

    @Override
    public void setRefreshResult(List<UserAndOfficeBean> OfficeList, boolean isHasNextPager) {
        // Incoming items start unranked so no stale badge shows.
        for (UserAndOfficeBean bean : OfficeList) {
            bean.getOfficeDetailBaseBean().setReserveD("0");
        }
        this.OfficeList.clear();
        // Back to page 1, so the next load-more asks for page 2.
        currentPage = 1;
        isHasNextPage = isHasNextPager;
        this.OfficeList.addAll(OfficeList);
        officeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<UserAndOfficeBean> OfficeList, boolean isHasNextPage) {
        for (UserAndOfficeBean bean : OfficeList) {
            bean.getOfficeDetailBaseBean().setReserveD("0");
        }
        this.isHasNextPage = isHasNextPage;
        // The page counter moves only when results arrive, so if no results come back the next
        // load-more asks for the same page again.
        currentPage++;
        this.OfficeList.addAll(OfficeList);
        officeAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Stops both indicators, since the callback does not say whether a refresh or a load-more
        // finished.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Called by the picker callback. It ends any ranking session without saving, because the list
     * is about to be replaced.
     */
    public void setLocationResult(String result) {
        isRanking = false;
        rank.setSelected(false);
        this.locationResult = result;
        locationView.setText(locationResult);
        toRefresh();
    }
}
