// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeResult): the answer to an
// address-to-point search. The app never starts one, so none is ever made.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {

    private List<GeocodeAddress> geocodeAddressList;

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}
