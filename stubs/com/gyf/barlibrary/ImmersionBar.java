// Stand-in for ImmersionBar 2 (com.gyf.barlibrary.ImmersionBar): status-bar styling with minimal
// effect. The content keeps its place below the system status bar, so title bars need no extra
// padding and nothing is drawn; the settings are only kept.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

public class ImmersionBar {

    private final Activity mActivity;
    private float mStatusBarAlpha;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarAlpha(float statusBarAlpha) {
        mStatusBarAlpha = statusBarAlpha;
        return this;
    }

    public void init() {
    }

    public void destroy() {
    }

    public static void setTitleBar(Activity activity, View view) {
    }
}
