// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeAddress): a point found
// for an address. The app never asks for address-to-point searches, so none is ever made.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private LatLonPoint latLonPoint;
    private String adcode;

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getAdcode() {
        return adcode;
    }
}
