/*
 * Shows a paged, pull-to-refresh list of offices for one city, with the city read from SPUtils or
 * picked in CityPickActivity. toRefresh and toLoadMore ask BizAllOfficePresenter for pages. The
 * presenter answers through setRefreshResult, setLoadMoreResult and finishLoading, which rewrite
 * OfficeList and the paging state. When a city query comes back empty and the user has not picked
 * a city, the screen switches to querying all offices, and later load-more calls follow that mode.
 * Each row shows an image, a collect star, a price picked by getPrice, and links to the owner's
 * page and the office detail.
 */
package com.sydator.chuang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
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
 * @Description:找联合办公
 */

public class BizUnionOfficeActivity extends BaseActivity implements View_Biz_AllOffice {

    /**
     * Page size sent with every city and all-office query.
     */
    private static final int PAGE_SIZE = 10;

    public static AllUIActivity instance;

    private Context context;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_location)
    TextView location;

    private BizAllOfficePresenter presenter;

    /**
     * Pixel height given to each card's main image; set once in initView.
     */
    private int itemWidth;

    /**
     * Shared by every bound row: a center crop, then corners rounded with radius 10.
     */
    MultiTransformation multi;

    /**
     * Last page shown. Refresh resets it to 1 and each delivered load-more adds one, so the next
     * request asks for currentPage + 1.
     */
    private int currentPage = 1;

    /**
     * Taken from the latest result; when false, load-more only stops the spinner.
     */
    private boolean isHasNextPage = true;

    /**
     * Whether the list shown is the all-offices fallback, so load-more pages that query.
     */
    private boolean isShowingAllOffice = false;

    private CommonAdapter officeAdapter;

    /**
     * The adapter is built on this same list, so it is changed in place and then
     * notifyDataSetChanged is called instead of being replaced.
     */
    private List<UserAndOfficeBean> OfficeList = new ArrayList<>();

    /**
     * 最近一次定位城市
     */
    String locationResult = "台州市";

    /**
     * 是否自己定位了城市,使用定位城市
     */
    private boolean isLimited = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_union_office);
        context = this;
        ButterKnife.bind(this);
        // Must exist before initEvent, because initEvent calls toRefresh, which uses the
        // presenter.
        presenter = new BizAllOfficePresenter(this,this,mCompositeSubscription);
        /**最近一次定位城市(城市选择器修改)*/
        locationResult = (String) SPUtils.get(context, "LOCATE_CITY","台州市");
        // Order matters: initView builds the adapter that results notify, initData shows the city
        // read above, and initEvent sets the listeners and starts the first refresh.
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back,R.id.ll_location})
    public void onClick(View view) {
        boolean isLogin = (boolean) SPUtils.get(this, "IS_LOGIN", false);
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_location:
                //城市选择器
                intent = new Intent(this, CityPickActivity.class);
                // Request code 333 is matched in onActivityResult to read the chosen city.
                startActivityForResult(intent,333);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    void initView() {
        // Integer math, multiplying before dividing: with a 1080 px screen and 60 dp equal to 180
        // px, the result is (1080 - 180) * 3 / 4 = 675 px.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(60)) * 3 / 4;
        multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10,0, RoundedCornersTransformation.CornerType.ALL));
        officeAdapter = new CommonAdapter<UserAndOfficeBean>(this,R.layout.item_biz_office_union,OfficeList) {
            @Override
            protected void convert(ViewHolder holder, UserAndOfficeBean bean, int position) {
                final QueryUserDetailBaseBean user = bean.getUserDetailBaseBean();
                final OfficeDetailBaseBean office = bean.getOfficeDetailBaseBean();
                ImageView image = holder.getView(R.id.iv_image);
                final ImageView star = holder.getView(R.id.iv_star);
                TextView officeName = holder.getView(R.id.tv_office_name);
                ImageView userImage = holder.getView(R.id.iv_user_image);
                TextView officeIntro = holder.getView(R.id.tv_office_intro);
                TextView officePrice = holder.getView(R.id.tv_office_price);
                TextView readNum = holder.getView(R.id.tv_read_num);

                // A fixed image height keeps every card the same size whatever size the loaded
                // picture has.
                image.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemWidth));
                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(office.getRoomFirstImg(),800))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(image);
                // The star is hidden only when the office owner's id equals the stored USER_ID; a
                // null owner id still shows it.
                if (user.getUserId() == null || !user.getUserId().equals(SPUtils.get(context,"USER_ID",""))) {
                    star.setVisibility(View.VISIBLE);
                } else {
                     star.setVisibility(View.GONE);
                }
                // The collected flag is stored as the string "true" in reserveA; any other value,
                // null included, shows the star unselected. It is set again on every bind because
                // holders are recycled.
                star.setSelected(office.getReserveA() != null && office.getReserveA().equals("true"));
                star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The star flips at once without waiting for the request; writing reserveA
                        // back into the bean keeps the new state when the row is bound again.
                        presenter.clickCollect(office.getRoomId(), user.getUserId());
                        if (star.isSelected()) {
                            star.setSelected(false);
                            office.setReserveA("false");
                        } else {
                            star.setSelected(true);
                            office.setReserveA("true");
                        }
                    }
                });

                officeName.setText(office.getRoomHeading());
                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(user.getHeadImg(),200))
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                        .into(userImage);
                userImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BizUnionOfficeActivity.this, UserHomePageActivity.class);
                        intent.putExtra("USER_ID",user.getUserId());
                        startActivity(intent);
                    }
                });

                // A roomType of "1" counts as independent office; any other value, null included,
                // counts as shared office.
                String text = office.getRoomType()!= null && office.getRoomType().equals("1") ? "独立办公":"联合办公";
                // For example, a room type of "1" with 4 places shows "独立办公，4个工位".
                officeIntro.setText(text + "，" + office.getRoomNumPlace() + "个工位");

                officePrice.setText(getPrice(office));

                readNum.setText(office.getRoomReadNum()+ "人已浏览");

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BizUnionOfficeActivity.this,BizOfficeDetailActvity.class);
                        // The detail screen is opened with office.getId(), while collecting uses
                        // getRoomId().
                        intent.putExtra("BIZ_EDITING_OFFICE_ID", office.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(officeAdapter);
    }

    /**
     * Uses the Money fields when roomType is "1" and the PlaceMoney fields otherwise. It returns
     * the first non-empty price in the order month, quarter, half-year, year. For example, one=""
     * and three="900" gives "900元/季". If all four are null or empty it returns "".
     */
    public String getPrice(OfficeDetailBaseBean office) {
        boolean isIndependent = office.getRoomType() != null && office.getRoomType().equals("1");
        String one = "";
        String three = "";
        String six = "";
        String year = "";
        if (isIndependent) {
            one = office.getMoneyOne();
            three = office.getMoneyThree();
            six = office.getMoneySix();
            year = office.getMoneyYear();
        } else {
            one = office.getPlaceMoneyOne();
            three = office.getPlaceMoneyThree();
            six = office.getPlaceMoneySix();
            year = office.getPlaceMoneyYear();
        }
        if (one != null && !one.equals("") ) {
            return one + "元/月";
        } else {
            if (three != null && !three.equals("")) {
                return three + "元/季";
            } else {
                if (six != null && !six.equals("")) {
                    return six + "元/半年";
                } else {
                    if (year != null && !year.equals("")) {
                        return year + "元/年";
                    }
                }
            }
        }
        return "";
    }

    @Override
    void initData() {
        // Shows the city that the first query will use.
        location.setText(locationResult);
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
        // Runs after the listeners are set, so the first load uses the same path as a pull-down
        // refresh.
        toRefresh();
    }

    @Override
    public void toRefresh() {
        // Each refresh starts again from the city query; fallback mode is entered again only
        // through setRefreshResult.
        isShowingAllOffice = false;
        presenter.queryOfficeByCity(1,PAGE_SIZE,locationResult,true);
    }

    @Override
    public void toLoadMore() {
        // In fallback mode, later pages come from all offices; otherwise from the city. With no
        // next page, only the load-more indicator is stopped.
        if (isHasNextPage && isShowingAllOffice) {
            presenter.queryAllOffice(currentPage + 1,PAGE_SIZE,false);
        } else if (isHasNextPage) {
            presenter.queryOfficeByCity(currentPage + 1,PAGE_SIZE,locationResult,false);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void collectSuccess() {

    }

    @Override
    public void toast(String message) {
        toastShort(message);
    }

    @Override
    public void setRefreshResult(List<UserAndOfficeBean> userAndOfficeList, boolean isHasNextPage) {
        // An empty city result while no city has been picked starts the all-office query for page
        // 1. The empty list is still applied below until that answer arrives.
        if (!isLimited && userAndOfficeList.size() == 0) {
            isShowingAllOffice = true;
            presenter.queryAllOffice(1,PAGE_SIZE,true);
        }
        // A refresh replaces the whole list and resets paging to page 1.
        OfficeList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        OfficeList.addAll(userAndOfficeList);
        officeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<UserAndOfficeBean> userAndOfficeList, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // currentPage advances only here, when a page is actually delivered.
        currentPage++;
        OfficeList.addAll(userAndOfficeList);
        officeAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Both indicators are stopped, because the caller may come from either a refresh or a
        // load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择器
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker is canceled, the current city stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 333:
                    String province = data.getStringExtra("province");
                    String city = data.getStringExtra("city");
                    String location = province + " " + city;
                    // Only the city is used for display and queries. Setting isLimited turns off
                    // the all-office fallback before the refresh, and the new city is not written
                    // back to SPUtils here.
                    locationResult = city;
                    this.location.setText(locationResult);
                    isLimited = true;
                    toRefresh();
                    break;
            }
        }
    }
}
