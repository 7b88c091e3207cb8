package com.sydator.chuang.util;

import android.app.Activity;

/**
 * 设备信息。
 */
public class AndroidDeviceInfo {

    /**
     * BizOfficeDetailActvity calls this once on create; no caller reads any device information
     * back, so there is nothing to collect here.
     */
    public static void init(Activity activity) {
    }
}
