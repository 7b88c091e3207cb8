// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener): a location answer.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
