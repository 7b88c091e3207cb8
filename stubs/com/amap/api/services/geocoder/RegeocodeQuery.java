// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeQuery): which point to
// turn into an address.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;
    /** Search radius in metres. */
    final float radius;
    /** Coordinate system of the point, e.g. GeocodeSearch.AMAP. */
    final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
