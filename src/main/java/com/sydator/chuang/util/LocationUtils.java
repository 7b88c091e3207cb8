package com.sydator.chuang.util;

import android.content.Context;

/**
 * 定位。
 */
public class LocationUtils {

    /**
     * CityPickActivity calls this before starting its own AMap location client; nothing is read
     * back from here, the located city comes from that client's callback.
     */
    public static void initLocation(Context context) {
    }
}
