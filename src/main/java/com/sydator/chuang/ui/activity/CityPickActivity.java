/*
 * Locates the device once with AMap and reverse-geocodes the fix into a city, then opens a
 * CityPicker with that city and a fixed list of hot cities. The chosen province and city go back
 * to the caller as intent extras. In onCreate, location() configures the client, and
 * checkLocationPermission either starts it or asks for coarse location; a refused permission
 * closes the screen. onLocationChanged takes the first fix without error, calls getAddressByLatlng
 * and destroys the client. onRegeocodeSearched then builds and shows the picker, while
 * onGeocodeSearched only logs forward-geocoding results.
 */
package com.sydator.chuang.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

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
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sydator.chuang.util.LocationUtils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPickActivity
        extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener {

    /**
     * Created in onCreate with this activity as its listener, so reverse lookups arrive in
     * onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;//地理编码

    /**
     * 声明mlocationClient对象
     */
    public AMapLocationClient mlocationClient;
    /**
     * 声明mLocationOption对象
     */
    public AMapLocationClientOption mLocationOption = null;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        ButterKnife.bind(this);
        LocationUtils.initLocation(this);
        location();
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);


        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }
    /**
     * 响应逆地理编码
     *
     * @param latLng
     */
    private void getAddressByLatlng(LatLng latLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // The query uses radius 500 and AMAP coordinates, and the answer arrives asynchronously in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The hot-city list is rebuilt on every result, and the third value of each entry is
        // passed on as given.
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        // Without an address the picker opens with no located city.
        LocatedCity locatedCity = null;
        // Only result code 1000 with a non-null address counts as success. Any other case shows an
        // error toast but still opens the picker.
        if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) {
            toastShort("地址名出错");
        } else {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            String formatAddress = regeocodeAddress.getFormatAddress();
            // The city is the geocoded city (or the province when there is none) without a trailing
            // "市", and the province is the first two characters. For example, "浙江省杭州市西湖区"
            // gives city "杭州" and province "浙江".
            String cityName = regeocodeAddress.getCity();
            if (cityName == null || cityName.isEmpty()) {
                cityName = regeocodeAddress.getProvince();
            }
            if (cityName != null && cityName.endsWith("市")) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
            // The province argument is taken from the formatted address, not from getProvince(),
            // and the town code is passed as the third value.
            locatedCity = new LocatedCity(cityName,
                    formatAddress.substring(0, 2), regeocodeAddress.getTowncode());
        }
        CityPicker.from(CityPickActivity.this) //activity或者fragment
                .enableAnimation(true)
                .setLocatedCity(locatedCity)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The result reuses the intent that started this activity, so its original
                        // extras return to the caller along with province and city.
                        Intent intent = getIntent();
                        // A null city is answered with the fixed province "浙江" and city "台州"
                        // instead of an empty result.
                        if (data == null) {
                            intent.putExtra("province", "浙江");
                            intent.putExtra("city", "台州");
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            intent.putExtra("province", data.getProvince());
                            intent.putExtra("city", data.getName());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onLocate() {


                    }

                })
                .show();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Other result codes are ignored silently. On success, only the first address's adcode and
        // coordinates are logged.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                double latitude = address.getLatLonPoint().getLatitude();
                double longitude = address.getLatLonPoint().getLongitude();
                String adCode = address.getAdcode();
                Log.e("地理编码", adCode + "");
                Log.e("纬度latitude", "" + latitude);
                Log.e("经度longititude", "" + longitude);
            } else {
                toastShort("地址名出错");
            }
        }
    }


    /**
     * 开始定位
     */
    public void location() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        mlocationClient.setLocationOption(mLocationOption);

        // Starting is left to the permission check, so the client is fully configured before
        // either path can start it.
        checkLocationPermission();//处理权限

    }

    //处理动态权限  申请定位
    public void checkLocationPermission() {
        boolean hasPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (hasPermission) {//有权限
            mlocationClient.startLocation();
        } else {//无权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the request in checkLocationPermission. A refusal, or empty results from
        // a dismissed dialog, shows a toast and closes the activity.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mlocationClient.startLocation();
            } else {
                toastShort("没有定位权限将导致定位失败，用户可以前往应用权限进行设置");
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the base class teardown, which covers the case where
        // no good fix ever arrived.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // Fixes with an error are only logged and the client keeps retrying at the set interval,
        // so the picker opens only after a fix with error code 0.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。

                amapLocation.getLocationType();


                amapLocation.getLatitude();
                amapLocation.getLongitude();

                amapLocation.getAccuracy();


                getAddressByLatlng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));//调用逆地理查询

                //销毁定位客户端
                mlocationClient.onDestroy();
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }


}
