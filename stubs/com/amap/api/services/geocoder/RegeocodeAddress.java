// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress): the address
// found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String towncode;
    private final String province;
    private final String city;

    RegeocodeAddress(String formatAddress, String towncode, String province, String city) {
        this.formatAddress = formatAddress;
        this.towncode = towncode;
        this.province = province;
        this.city = city;
    }

    /** The whole address in one line, e.g. "浙江省杭州市西湖区...". */
    public String getFormatAddress() {
        return formatAddress;
    }

    /** The township code; the host's geocoder has none, so null. */
    public String getTowncode() {
        return towncode;
    }

    /** The province, e.g. "浙江省". */
    public String getProvince() {
        return province;
    }

    /** The city, e.g. "杭州市"; empty for a city that is itself a province. */
    public String getCity() {
        return city;
    }
}
