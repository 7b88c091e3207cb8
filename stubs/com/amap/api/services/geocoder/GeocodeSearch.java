// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch): AMap's service
// can't be reached, so a point is turned into an address by the host's android.location.Geocoder.
// The answer comes to the listener on the main thread: rCode 1000 with the address, or 1804 with
// no address when the geocoder has none.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {

    /** Points in AMap's own coordinate system. */
    public static final String AMAP = "autonavi";

    private static final int SUCCESS = 1000;
    private static final int NO_ANSWER = 1804;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
        mContext = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                RegeocodeAddress address = lookUp(query);
                if (mListener != null) {
                    mListener.onRegeocodeSearched(new RegeocodeResult(query, address),
                            address != null ? SUCCESS : NO_ANSWER);
                }
            }
        });
    }

    private RegeocodeAddress lookUp(RegeocodeQuery query) {
        List<Address> addresses;
        try {
            addresses = new Geocoder(mContext).getFromLocation(
                    query.point.getLatitude(), query.point.getLongitude(), 1);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        Address address = addresses.get(0);
        return new RegeocodeAddress(formatAddress(address), null, address.getAdminArea(),
                address.getLocality());
    }

    /** The address's first line, else its parts from province down, joined. */
    static String formatAddress(Address address) {
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        StringBuilder line = new StringBuilder();
        for (String part : new String[]{address.getAdminArea(), address.getLocality(),
                address.getSubLocality(), address.getThoroughfare()}) {
            if (part != null) {
                line.append(part);
            }
        }
        return line.toString();
    }

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
