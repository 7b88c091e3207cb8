/*
 * Shows a discover screen: a two-column grid of office entries under a header that holds a banner
 * carousel, a search box and a location label, all inside a pull-to-refresh layout. onCreateView
 * binds views, builds the adapter and presenters, then runs initView, initData and initEvent in
 * that order. initData fetches banner adverts and calls requestMessage once that call delivers
 * data or fails. requestMessage's callback replaces the list and rebuilds the header, so the
 * banner reflects the latest adverts. Search, location taps, pull-to-refresh and a city returned
 * from another activity each set the query text or flags and issue the request again.
 */
package com.sydator.chuang.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.MyBannerBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.UserAndOfficeBean;
import com.sydator.chuang.presenter.presenter_impl.BizAllOfficePresenter;
import com.sydator.chuang.presenter.presenter_impl.FragmentDiscoverPresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_AllOffice;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Discover;
import com.sydator.chuang.ui.activity.BannerDetailActivity;
import com.sydator.chuang.ui.activity.BizOfficeDetailActvity;
import com.sydator.chuang.ui.adapter.HomeAdapter;
import com.sydator.chuang.util.GlideImageLoader;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * "发现"
 */
public class M1_DiscoverFragment extends BaseFragment implements View_Biz_AllOffice {

    @BindView(R.id.home_recycler_view)
    public RecyclerView home_recycler_view;
    private HomeAdapter mHomeAdapter;
    /**
     * The same list instance is handed to HomeAdapter and indexed by the item click listener, so
     * refreshes change its contents in place and never replace it.
     */
    private List<UserAndOfficeBean> mHomeBeanList = new ArrayList<>();
    /**
     * Replaced with a new list when adverts arrive; getHeader reads it when it builds the banner,
     * and the banner click listener reads it at click time.
     */
    private List<MyBannerBean> mMyBannerBeanList = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    private Banner home_banner;
    private EditText home_search;
    private TextView current_location;
    private FragmentDiscoverPresenter presenter;
    private List<Fragment> fragmentList = new ArrayList<>(4);
    private FragmentPagerAdapter adapter;

    private InputMethodManager imm; // 软键盘管理类
    private Context context;
    /**
     * First query argument whenever isSearch is true; onCreateView overwrites the default with the
     * stored LOCATE_CITY value.
     */
    private String locationResult = "台州"; // 默认选台州
    /**
     * Text shown in the current_location label; after a city is picked it holds "province city".
     */
    private String location = "";

    private BizAllOfficePresenter bizAllOfficePresenter;
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 10;
    private boolean isNull = false;
    /**
     * Only ever set to true here (by search, a location tap or a picked city), so once set, every
     * later refresh keeps querying with locationResult.
     */
    private boolean isSearch = false;

    private M1_Discover_FreshFragment fragment1;
    private M1_Discover_SeedFragment fragment2;
    private M1_Discover_OnlineFragment fragment3;
    private M1_Discover_RipeFragment fragment4;

    /**
     * Host activity window; inmGone changes its soft-input mode.
     */
    private Window mWindow;

    /**
     * Image URLs for the banner; getHeader clears and refills it on every header build.
     */
    private List<String> banner = new ArrayList<>();
    private List<Integer> images = new ArrayList<Integer>() {{
        add(R.mipmap.pic666);
        add(R.mipmap.pic666);
        add(R.mipmap.pic666);
    }};
    private List<String> names = new ArrayList<String>() {{
        add("路桥服装店");
        add("路桥奶茶店");
        add("路桥小吃店");
    }};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_discover, container, false);

        // Window, input manager and context all come from the host activity, so this needs the
        // fragment to be attached.
        mWindow = getActivity().getWindow();
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        context = getActivity();

        // Binding must happen before home_recycler_view and refresh_layout are used below.
        ButterKnife.bind(this, view);
        // This presenter reports to the fragment itself, whose callbacks are empty; requestMessage
        // replaces it with one whose setRefreshResult fills the list.
        bizAllOfficePresenter = new BizAllOfficePresenter(getActivity(), this, mCompositeSubscription);
        mHomeAdapter = new HomeAdapter(getActivity(), mHomeBeanList);
        // Span count 2 lays out the entries two per row.
        home_recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        home_recycler_view.setAdapter(mHomeAdapter);
        // A header is shown before any data arrives; each successful list request replaces it with
        // a freshly built one.
        mHomeAdapter.addHeaderView(getHeader());

        mHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), BizOfficeDetailActvity.class);
                // The click position is used directly as an index into mHomeBeanList to pick both
                // detail beans passed as extras.
                intent.putExtra("officeDetail", mHomeBeanList.get(position).getOfficeDetailBaseBean());
                intent.putExtra("userDetail", mHomeBeanList.get(position).getUserDetailBaseBean());
                startActivity(intent);
            }
        });

        // Both values start from the last stored LOCATE_CITY, or 台州 when none was saved.
        locationResult = (String) SPUtils.get(context, "LOCATE_CITY", "台州");    //上次定位成功的城市
        location = (String) SPUtils.get(context, "LOCATE_CITY", "台州");    //上次定位成功的城市

        // Every view callback here is empty; this presenter is only used for getAdvert, whose
        // results go to the Observer passed in initData.
        presenter = new FragmentDiscoverPresenter(context, new View_Fragment_Discover() {

            @Override
            public void setRefreshResult(List<QueryProjectBaseBean> queryProjectBaseBeanList, boolean isAddFooter) {

            }

            @Override
            public void setLoadMoreResult(List<QueryProjectBaseBean> queryProjectBaseBeanList, boolean isRemoveFooter) {

            }

            @Override
            public void toast(String msg) {

            }

            @Override
            public void finishLoading() {

            }
        }, mCompositeSubscription);



        // initView prepares the pager fragments, initData starts the advert and list requests, and
        // initEvent attaches the refresh listeners.
        initView();
        initData();
        initEvent();

        return view;
    }


    @Override
    void initView() {
        // Null checks keep existing sub-fragment instances when the view is created again for the
        // same fragment object.
        if (fragment1 == null){
            fragment1 = new M1_Discover_FreshFragment();
        }
        if (fragment2 == null){
            fragment2 = new M1_Discover_SeedFragment();
        }
        if (fragment3 == null){
            fragment3 = new M1_Discover_OnlineFragment();
        }
        if (fragment4 == null){
            fragment4 = new M1_Discover_RipeFragment();
        }
        // Filling the list only when empty keeps it at exactly four entries across repeated
        // onCreateView calls.
        if (fragmentList.size() == 0) {
            fragmentList.add(fragment1);
            fragmentList.add(fragment2);
            fragmentList.add(fragment3);
            fragmentList.add(fragment4);
        }
        if (adapter == null) {
            adapter = new MyFragmentAdapter(getChildFragmentManager());
        }
    }

    @Override
    void initData() {
        presenter.getAdvert(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure mMyBannerBeanList keeps whatever it held before, and the office list
                // is still requested.
                Log.e("tag", "getAdvert onError: ", e);
                pageIndex = 1;
                requestMessage(pageIndex);
            }

            @Override
            public void onNext(Object o) {
                Log.i("tag", "onNext: " + o);
                mMyBannerBeanList.clear();
                // The response object is turned back into JSON with mGson so its "data" array can
                // be read; a missing or non-array "data" makes these calls throw.
                JsonArray jsonArray = new JsonParser().parse(
                        mGson.toJson(o)).
                        getAsJsonObject().get("data").getAsJsonArray();
                // This assigns a new list object; the click listener still sees it because it
                // reads the field when clicked.
                mMyBannerBeanList = mGson.fromJson(jsonArray, new TypeToken<List<MyBannerBean>>() {
                }.getType());
                // Requesting the list after the adverts are stored means the header rebuilt in its
                // callback shows the new banners.
                pageIndex = 1;
                requestMessage(pageIndex);
            }
        });

    }


    @Override
    void initEvent() {
        // With load-more turned off, the load-more listener below does not fire and only
        // pull-to-refresh triggers requests.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                toRefresh();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                toLoadMore();
            }
        });
    }

    // 请求数据
    private void requestMessage(int pageIndex) {
        // Each call creates a new presenter whose only non-empty callback is setRefreshResult; the
        // pageIndex argument is not passed to the query.
        bizAllOfficePresenter = new BizAllOfficePresenter(getActivity(), new View_Biz_AllOffice() {

            @Override
            public void collectSuccess() {

            }

            @Override
            public void setRefreshResult(List<UserAndOfficeBean> userAndOfficeBeanList, boolean isAddFooter) {
                Log.i("tag", "UserAndOfficeBean: " + userAndOfficeBeanList);
                // Clearing and refilling in place keeps the list the adapter and click listener
                // already hold.
                mHomeBeanList.clear();
                mHomeBeanList.addAll(userAndOfficeBeanList);
                mHomeAdapter.removeAllFooterView();
                // Swapping in a new header re-runs getHeader, which inflates a new search box and
                // label, restarts the banner with the current adverts and resets the label to
                // location.
                mHomeAdapter.removeAllHeaderView();
                mHomeAdapter.addHeaderView(getHeader());
                mHomeAdapter.setNewData(mHomeBeanList);
            }

            @Override
            public void setLoadMoreResult(List<UserAndOfficeBean> userAndOfficeBeanList, boolean isRemoveFooter) {

            }

            @Override
            public void toRefresh() {

            }

            @Override
            public void toLoadMore() {

            }

            @Override
            public void toast(String msg) {

            }

            @Override
            public void finishLoading() {

            }
        }, mCompositeSubscription);
        // After a search or a tap on the location label the text is locationResult; otherwise both
        // query keys come from stored values, each falling back to 台州 when nothing was saved.
        bizAllOfficePresenter.queryByLikeNoForPage(isSearch ? locationResult : (String) SPUtils.get(getActivity(), "LOCATE_AREA", "台州"), (String) SPUtils.get(getActivity(), "LOCATE_CITY", "台州"));
    }


    private View getFooterView() {
        return getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, home_recycler_view, false);
    }

    // 顶部
    private View getHeader() {
        // Inflating with the RecyclerView as parent, without attaching, gives the header matching
        // layout params.
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_home_header_view, home_recycler_view, false);
        home_banner = view.findViewById(R.id.home_banner);
        home_banner.setImageLoader(new GlideImageLoader());
        // Banner pages advance every 3000 ms.
        home_banner.setDelayTime(3000);
        banner.clear();
        // With no adverts the banner is given no images, no click listener and is not started.
        if (mMyBannerBeanList.size() != 0) {
            for (int i = 0; i < mMyBannerBeanList.size(); i++) {
                // At most three URLs are used, e.g. five adverts give the logos of the first
                // three; positions 0–2 therefore match the first three beans in mMyBannerBeanList.
                if (banner.size() < 3) {
                    banner.add(ImageURLConvertUtil.getriginalImage(mMyBannerBeanList.get(i).getProjectLogo()));
                }
            }
            home_banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                    intent.putExtra("bannerBean", (Serializable) mMyBannerBeanList.get(position));
                    startActivity(intent);
                }
            });
            home_banner.setImages(banner);
            home_banner.start();
        }

        home_search = view.findViewById(R.id.home_search);
        home_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String searchStr = home_search.getText().toString();
                // Accepts the keyboard's send, done or search action, or an Enter key press on key
                // down.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Returning false for empty text leaves the action to the system after the
                    // toast.
                    if (TextUtils.isEmpty(searchStr)) {
                        toastShort("请输入城市、名称!");
                        return false;
                    } else {
                        // The typed text becomes locationResult; returning true consumes the
                        // action.
                        isSearch = true;
                        isNull = false;
                        locationResult = home_search.getText().toString();
                        inmGone();
                        pageIndex = 1;
                        requestMessage(pageIndex);
                        return true;
                    }
                }
                return false;
            }
        });

        // The keyboard follows focus: shown when the box gains focus, hidden when it loses it.
        home_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inmVisible();
                } else {
                    inmGone();
                }
            }
        });

        home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inmVisible();
            }
        });
        current_location = view.findViewById(R.id.current_location);
        current_location.setText(location);
        // Tapping re-queries with the label's own text, e.g. after picking province 浙江 and city 台州
        // the query text is "浙江 台州".
        current_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSearch = true;
                isNull = false;
                locationResult = current_location.getText().toString();
                pageIndex = 1;
                requestMessage(pageIndex);

            }
        });


        TextView start_serach = view.findViewById(R.id.start_search);
        // The search button repeats the editor-action path: empty text shows a toast, otherwise
        // the text is used as locationResult and the list is reloaded.
        start_serach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (home_search.getText().toString().isEmpty()) {
                    toastShort("请输入城市、名称!");
                    return;
                } else {
                    isSearch = true;
                    isNull = false;
                    locationResult = home_search.getText().toString();
                    inmGone();
                    pageIndex = 1;
                    requestMessage(pageIndex);
                }
            }
        });
        return view;
    }

    @Override
    public void toRefresh() {
        // Scrolls to the top and reissues the list request; finishRefresh runs right after the
        // request is issued, without waiting for setRefreshResult.
        isNull = false;
        home_recycler_view.scrollToPosition(0);
        pageIndex = 1;
        requestMessage(pageIndex);
        refresh_layout.finishRefresh();
    }

    /**
     * The fragment's own View_Biz_AllOffice callbacks are empty; list results arrive through the
     * view created in requestMessage.
     */
    @Override
    public void setRefreshResult(List<UserAndOfficeBean> userAndOfficeBeanList, boolean isAddFooter) {

    }

    @Override
    public void setLoadMoreResult(List<UserAndOfficeBean> userAndOfficeBeanList, boolean isRemoveFooter) {

    }


    @Override
    public void collectSuccess() {

    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void toLoadMore() {
    }

    @Override
    public void toast(String msg) {

    }


    /**
     * activity回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 333:
                // On success the label shows "province city" and the query uses the city alone,
                // e.g. 浙江 and 台州 give the label "浙江 台州" and the query "台州".
                if (resultCode == Activity.RESULT_OK) {
                    String province = data.getStringExtra("province");
                    String city = data.getStringExtra("city");
                    String location;

                    location = province + " " + city;
                    locationResult = city;
                    this.location = location;
                    isSearch = true;
                    current_location.setText(location);
                    // Calling initData fetches the adverts again before the list is requested.
                    initData();
                }
                break;
        }
    }

    // 显示软键盘
    private void inmVisible() {
        // inmGone turns focusability off, so it has to be restored before requestFocus can give
        // the box focus.
        home_search.setFocusable(true);                 //可获取焦点
        home_search.setFocusableInTouchMode(true);      //获取焦点
        home_search.requestFocus();                     //请求焦点
        InputMethodManager inm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inm.showSoftInput(home_search, 0);
    }

    // 隐藏软键盘
    private void inmGone() {
        // Removing focusability takes focus off the box before the keyboard is hidden.
        home_search.setFocusable(false);
        home_search.setFocusableInTouchMode(false);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        imm.hideSoftInputFromWindow(home_search.getWindowToken(), 0);
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard hidden when the window gains focus
        // again.
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mWindow.setAttributes(params);
    }

    /**
     * Serves the four sub-fragments from fragmentList, with the title at the same index in
     * tittles; a position above 3 would be out of range for both.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {
        String[] tittles = {"新鲜项目", "创意期", "已上线", "成熟项目"};

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tittles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Jumps without animation to adapter position n of the given RecyclerView.
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        mRecyclerView.scrollToPosition(n);
    }
}
