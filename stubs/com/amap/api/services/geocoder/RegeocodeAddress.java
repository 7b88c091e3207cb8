// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress): the address
// found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String towncode;

    RegeocodeAddress(String formatAddress, String towncode) {
        this.formatAddress = formatAddress;
        this.towncode = towncode;
    }

    /** The whole address in one line, e.g. "浙江省杭州市西湖区...". */
    public String getFormatAddress() {
        return formatAddress;
    }

    /** The township code; the host's geocoder has none, so null. */
    public String getTowncode() {
        return towncode;
    }
}
