// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): AMap's service
// can't be reached, so the fix is the host's newest last-known location (GPS or network provider)
// and its city and district come from android.location.Geocoder. Once started, the client answers
// on the main thread at once and then every option interval until onDestroy(). Without a
// location permission the answer is errorCode 12 "缺少定位权限"; without a fix, 12 "定位失败".
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private static final int ERROR_LOCATION = 12;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            AMapLocation location = locate();
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
            if (mStarted && mOption.getInterval() > 0) {
                mMainHandler.postDelayed(this, mOption.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mStarted = true;
        mMainHandler.removeCallbacks(mLocate);
        mMainHandler.post(mLocate);
    }

    public void onDestroy() {
        mStarted = false;
        mMainHandler.removeCallbacks(mLocate);
        mListener = null;
    }

    private AMapLocation locate() {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return error("缺少定位权限");
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location last;
            try {
                last = manager == null ? null : manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                last = null;
            }
            if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                fix = last;
            }
        }
        if (fix == null) {
            return error("定位失败");
        }
        // The fix's coordinates are copied unchanged, so they stay in the WGS-84 system that
        // Android's providers use. The AMap SDK reports GCJ-02 coordinates in mainland China.
        AMapLocation location = new AMapLocation(fix);
        // A network-provider fix is always typed LOCATION_TYPE_WIFI here, whereas the SDK also has
        // a cell-station type.
        location.setLocationType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI);
        try {
            List<Address> addresses = new Geocoder(mContext).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                location.setCity(addresses.get(0).getLocality());
                location.setDistrict(addresses.get(0).getSubLocality());
            }
        } catch (IOException | IllegalArgumentException e) {
            // no place names: the fix alone
        }
        return location;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static AMapLocation error(String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(ERROR_LOCATION);
        location.setErrorInfo(info);
        return location;
    }
}
