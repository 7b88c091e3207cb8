/*
 * Hosts the app's main screen: a pager that cannot be swiped, holding four fragments and driven by
 * a bottom radio group, plus a one-time location lookup and push-message handling. onCreate binds
 * the views, builds the presenter and starts the update check and the geocoder. It then runs
 * initView, initData and initEvent in that order, and initEvent starts location. The location
 * callback stores the district and city through SPUtils and destroys the client after the first
 * good fix. Push extras route through onMessageClicked, while onMessageReceived records message
 * flags in SPUtils and passes them to the personal fragment.
 */
package com.sydator.chuang.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sydator.chuang.R;
import com.sydator.chuang.presenter.presenter_impl.MainActivityPresenter;
import com.sydator.chuang.presenter.view_interface.View_MainActivity;
import com.sydator.chuang.ui.fragment.DynamicFragment;
import com.sydator.chuang.ui.fragment.M1_DiscoverFragment;
import com.sydator.chuang.ui.fragment.M2_SpaceFragment;
import com.sydator.chuang.ui.fragment.M3_InformationFragment;
import com.sydator.chuang.ui.fragment.M4_ForumFragment;
import com.sydator.chuang.ui.fragment.M5_PersonalFragment;
import com.sydator.chuang.ui.my_view.NoScrollViewPager;
import com.sydator.chuang.util.SPUtils;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;

import java.util.ArrayList;

/**
 * Receives geocoder results, presenter view calls and location updates, all delivered to this
 * activity as the listener.
 */
public class MainActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, View_MainActivity, AMapLocationListener {

    @BindView(R.id.no_scroll_viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.btn_discover)
    RadioButton btnDiscover;
    @BindView(R.id.btn_space)
    RadioButton btnSpace;
    @BindView(R.id.btn_info)
    RadioButton btnInfo;
    @BindView(R.id.btn_forum)
    RadioButton btnForum;
    @BindView(R.id.btn_personal)
    RadioButton btnPersonal;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt; starting at 0 makes
     * the first press always prompt, since the elapsed time is then far above 2000.
     */
    private long exitTime = 0;
    /**
     * Assigned in onCreate, so it refers to the most recently created instance of this activity.
     */
    public static MainActivity instance;

    /**
     * Each fragment is created once by the null checks in initView; spaceFragment is created there
     * but is not placed in fragmentList.
     */
    private M1_DiscoverFragment discoverFragment;
    private M4_ForumFragment forumFragment;
    private M3_InformationFragment informationFragment;
    private M2_SpaceFragment spaceFragment;
    private M5_PersonalFragment personalFragment;
    private DynamicFragment mDynamicFragment;

    private MainActivityPresenter presenter;
    /**
     * Pager order set in initView: discover at 0, forum at 1, dynamic at 2, personal at 3.
     */
    private ArrayList<Fragment> fragmentList;

    private GeocodeSearch geocodeSearch;
    /**
     * Text of the last push message read from an intent extra; null or empty means the intent did
     * not come from a push.
     */
    private String message;

    private String fromUserId;

    //声明mlocationClient对象
    public AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //当前选中的页面位置
    private int position = 0;

    /**
     * Becomes true after the first location result with error code 0.
     */
    private boolean address = false;

    //最新评论我的办公信息修改
    boolean commentOffice = false;
    //最新评论我的动态修改
    boolean commentForum = false;
    //点赞了我的动态修改
    boolean praiseForum = false;
    //发起预约请求修改
    boolean orderOffice = false;
    /**
     * Set by the billing message in onMessageReceived and passed to the personal fragment along
     * with the other four flags.
     */
    boolean newAccount = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_main);
        // context is inherited from BaseActivity and is used by the SPUtils calls later in this
        // class.
        context = this;
        instance = this;
        // Binding must come before any use of the @BindView fields, including initView and
        // onMessageClicked.
        ButterKnife.bind(this);
        // The presenter receives this activity twice, as context and as view, together with the
        // inherited mCompositeSubscription.
        presenter = new MainActivityPresenter(this, this,
                mCompositeSubscription);

        // Sets up the update helper with a dialog colour, then starts an automatic update check
        // for this package with a 5000 argument, with debug mode on.
        UpdateHelper.getInstance().init(getApplicationContext(), Color.parseColor("#3b5998"));//颜色值
        UpdateHelper.getInstance().autoUpdate("com.sydator.chuang", false, 5000);
        UpdateHelper.getInstance().setDebugMode(true);

        //初始化地址转换
        geocodeSearch = new GeocodeSearch(this);
        // Registering this activity sends both forward and reverse geocode results to the two
        // callbacks at the end of the class.
        geocodeSearch.setOnGeocodeSearchListener(this);
        // initEvent ends by calling location(), so location starts only after the pager, adapter
        // and listeners exist.
        initView();
        initData();
        initEvent();

        // A tapped push notification carries USER_ID and message extras. A null or empty message
        // means a normal launch, and no tab is switched. It runs after initView, whose pager
        // adapter and radio listener the switch needs and whose discover default it overrides.
        fromUserId = getIntent().getStringExtra("USER_ID");
        message = getIntent().getStringExtra("message");
        if (message != null) {
            if (!message.equals("")) {
                onMessageClicked(fromUserId, message);
            }
        }
    }


    //后台点击推送的对应的操作
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not replace getIntent(), so the extras are read from the new intent
        // directly.
        fromUserId = intent.getStringExtra("USER_ID");
        message = intent.getStringExtra("message");
        if (message != null) {
            if (!message.equals("")) {
                onMessageClicked(fromUserId, message);
            }
        }
    }


    @Override
    void initView() {
        // A new list is built on every call, but the null checks below reuse any fragment that
        // already exists.
        fragmentList = new ArrayList<>();
        if (discoverFragment == null){
            discoverFragment = new M1_DiscoverFragment();
        }
        if (forumFragment == null) {
            forumFragment = new M4_ForumFragment();
        }
        if (informationFragment == null) {
            informationFragment = new M3_InformationFragment();
        }
        if (spaceFragment == null){
            spaceFragment = new M2_SpaceFragment();
        }
        if (personalFragment == null) {
            personalFragment = new M5_PersonalFragment();
        }
        if (mDynamicFragment == null){
            mDynamicFragment = new DynamicFragment();
        }
        fragmentList.add(discoverFragment);
        fragmentList.add(forumFragment);
        fragmentList.add(mDynamicFragment);
        fragmentList.add(personalFragment);

        // FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem is only
        // asked for positions it has not created yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // Pages switch with setCurrentItem(index, false), so there is no scroll animation;
        // btn_info has no case and leaves the page unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.btn_discover:
                        position = 0;
                        viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.btn_forum:
                        position = 1;
                        viewPager.setCurrentItem(1, false);
                        break;
                    case R.id.btn_space:
                        position = 2;
                        viewPager.setCurrentItem(2, false);
                        break;
                    case R.id.btn_personal:
                        viewPager.setCurrentItem(3, false);
                        break;
                }
            }
        });
        // check fires the listener above when the selection changes, which moves to page 0; the
        // explicit setCurrentItem sets the same start page directly.
        radioGroup.check(R.id.btn_discover);
        viewPager.setCurrentItem(0, false);
    }

    @Override
    void initData() {
    }

    @Override
    void initEvent() {
        // Click listeners also fire when the button is already checked, so tapping the current tab
        // refreshes its fragment; isResumed skips fragments that are not attached or are in the
        // background.
        btnDiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discoverFragment != null) {
                    if (discoverFragment.isResumed()) {
                        discoverFragment.toRefresh();
                    }
                }
            }
        });

        btnForum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forumFragment != null) {
                    if (forumFragment.isResumed()) {
                        forumFragment.toRefresh();
                    }
                }
            }
        });

        // btn_space selects pager index 2, which holds the dynamic fragment, so it is that
        // fragment that reloads here.
        btnSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDynamicFragment != null){
                    if (mDynamicFragment.isResumed()){
                        mDynamicFragment.initData();
                    }
                }
            }
        });

        btnPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (personalFragment != null){
                    if (personalFragment.isResumed()){
                        personalFragment.Refresh();
                    }
                }
            }
        });

        location();
    }


    public void setPresenter(Object presenter) {

    }

    @Override
    public void toast(String string) {
        toastShort(string);
    }

    public void showDialog() {
    }

    public void cancelDialog() {
    }

    // 点击两次提示退出应用

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of BACK is handled. Example: the prompt shows at t=10000 and the
        // next press comes at 11500, giving 1500, which is not over 2000, so finish() runs; a
        // press at 13000 would prompt again instead.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the key, so the default back handling does not also close
            // the activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //刷新个人页面数据
    public void toRefresh() {
        // Does nothing until the personal fragment has been created and is resumed.
        if (personalFragment!=null){
            if (personalFragment.isResumed()){
                personalFragment.Refresh();
            }
        }
    }

    /**
     * 显示提示条
     *
     * @param reminder 提示信息
     */
    public void postStart(String reminder) {
        // The snackbar is anchored to the view pager; showing, updating and closing it are helpers
        // inherited from BaseActivity.
        showSnackBar(viewPager, reminder);
    }


    public void setStart(String reminder) {
        setSnackBarText(reminder);
    }

    public Snackbar getStart() {
        return getSnackBar();
    }

    /**
     * Closes the snackbar with its final text, then reloads the forum list only if that fragment
     * is on screen; forumFragment is set by initView before this can run.
     */
    public void postFinish(String reminder) {
        closeSnackBar(reminder);
        if (forumFragment.isResumed()) {
            forumFragment.toRefresh();
        }
    }

    public void toRefreshForumFragment() {
        if (forumFragment.isResumed()) {
            forumFragment.toRefresh();
        }
    }




    //定位结果回调函数
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored, and a nonzero error code only writes a log line while the
        // client stays active.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                String cityName = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                // The district is stored under LOCATE_AREA and the trimmed city under LOCATE_CITY,
                // both from the same fix.
                SPUtils.put(context,"LOCATE_AREA",district);
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Starts an asynchronous reverse lookup for the fix; its result arrives in
                // onRegeocodeSearched.
                getAddressByLatlng(latLng);
                //去掉城市名末尾的“市”，没有时保留原名
                // The name is cut at the first 市. For "杭州市", indexOf returns 2 and "杭州" is stored.
                // A fix without a city name stores none.
                if (cityName != null) {
                    int cityEnd = cityName.indexOf("市");
                    SPUtils.put(context,"LOCATE_CITY",cityEnd >= 0 ? cityName.substring(0,cityEnd) : cityName);
                }
                address = true;
                //销毁当前的定位
                mlocationClient.onDestroy();
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 开始定位
     */
    public void location() {
        // A new client is made on each call; its listener and options are set before
        // startLocation, which runs either now or after the permission result.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // With an interval of 2000 ms, fixes keep arriving until the successful-fix branch
        // destroys the client.
        mlocationClient.setLocationOption(mLocationOption);

        // Location starts here only if permission is already held; otherwise it waits for
        // onRequestPermissionsResult.
        checkLocationPermission();
    }

    @Override
    protected void onDestroy() {
        // mlocationClient is null only if location() never ran.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 检查授权情况
     */
    public void checkLocationPermission() {
        // Only coarse location is checked and requested; request code 1 links this request to the
        // check in onRequestPermissionsResult.
        boolean permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (permission) {
            mlocationClient.startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * 检查授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // An empty grantResults array, which Android returns when the request is interrupted,
            // is treated the same as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mlocationClient.startLocation();
            } else {
                toastShort("没有定位权限将导致定位失败，用户可以前往应用权限进行设置");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; for request code 313 the chosen city extra goes to
        // the space fragment if it is resumed, and is dropped otherwise.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 313:
                    //切换城市
                    String stringExtra = data.getStringExtra("city");
                    if (spaceFragment.isResumed()){
                        spaceFragment.setLocation(stringExtra);
                    }
                    break;
            }
        }
    }

    /**
     * 接收消息，记录新消息标记并通知个人页面
     * @param sender 发送者
     * @param message 消息内容
     */
    public void onMessageReceived(final String sender, final String message) {
        // The work is posted back to the UI thread, so the flag fields, the SPUtils writes and the
        // fragment call all run on the main thread, whichever thread calls this.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // message must not be null, because a switch on a null String throws
                        // NullPointerException; text that matches no case sets no flag but still
                        // sends the current flags on.
                        switch (message) {
                            case "评论了您的办公信息":
                                SPUtils.put(context, "评论了您的办公信息", true);
                                commentOffice = true;
                                break;
                            case "评论了您的动态":
                                SPUtils.put(context, "评论了您的动态", true);
                                commentForum = true;
                                break;
                            case "赞了您的动态":
                                SPUtils.put(context, "赞了您的动态", true);
                                praiseForum = true;
                                break;
                            case "向您发起了预约请求":
                                SPUtils.put(context, "向您发起了预约请求", true);
                                orderOffice = true;
                                break;
                            case "向您发送了一条信息":
                                break;
                            case "您有一条账单消息":
                                SPUtils.put(context, "您有一条账单消息", true);
                                newAccount = true;
                                break;
                        }
                        // SPUtils keeps each flag under its message text, while the fields only
                        // carry it to the fragment. The first four are cleared after delivery; if
                        // the fragment is still null they stay set and are sent with the next
                        // message.
                        if (personalFragment!=null){
                            personalFragment.setNewMessage(commentOffice, commentForum, praiseForum, orderOffice, newAccount);
                            commentOffice = false;
                            commentForum = false;
                            praiseForum = false;
                            orderOffice = false;
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 点击推送消息后切换到个人页面
     *
     * @param sender 发送者
     * @param message 消息内容
     */
    public void onMessageClicked(String sender, String message) {
        // Checking btn_personal fires the radio listener, which moves the pager to the personal
        // page.
        radioGroup.check(R.id.btn_personal);
        viewPager.setCurrentItem(4, false);
        switch (message) {
            case "赞了您的动态":
                break;
            case "向您发起了预约请求":
                break;
            case "评论了您的办公信息":
                break;
            case "向您发送了一条信息":
                break;
            case "评论了您的动态":
                break;
        }
    }


    /**
     * 发起逆地理编码（坐标转地址）
     */
    private void getAddressByLatlng(LatLng latLng) {

        // Converts the map LatLng into the point type the search library expects.
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
// 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500,
                GeocodeSearch.AMAP);
        // Returns at once; the result is delivered later to the listener registered in onCreate.
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only result code 1000 is handled, and other codes are ignored silently. A 1000 with no
        // addresses shows an error toast; otherwise only the first address is read and its adcode
        // and coordinates are logged.
        if (i == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                double latitude = address.getLatLonPoint().getLatitude();
                double longititude = address.getLatLonPoint().getLongitude();
                address.getAdcode();

                Log.e("地理编码", "" + address.getAdcode());
                Log.e("纬度latitude", "" + latitude);
                Log.e("经度longititude", "" + longititude);
            } else {
                toastShort("地址名出错");
            }
        }
    }
}
