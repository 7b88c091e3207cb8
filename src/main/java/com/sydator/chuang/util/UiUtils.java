/*
 * Reads Resources.getSystem() metrics, which need no Context and describe the whole screen; dip2px
 * rounds to nearest, so 3dp at density 1.5 gives 5.
 */
package com.sydator.chuang.util;

import android.content.res.Resources;

/**
 * 屏幕尺寸相关（不需要 Context，取系统的 DisplayMetrics）
 */
public class UiUtils {

    public static int dip2px(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
