// Stand-in for the app-store update SDK (com.qihoo.appstore.common.updatesdk.lib.UpdateHelper):
// there is no update service, so every check finds no newer version. A manual check says so.
package com.qihoo.appstore.common.updatesdk.lib;

import android.content.Context;
import android.widget.Toast;

public class UpdateHelper {

    private static final UpdateHelper INSTANCE = new UpdateHelper();

    private Context mContext;
    private int mThemeColor;
    private boolean mDebugMode;

    private UpdateHelper() {
    }

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int themeColor) {
        mContext = context;
        mThemeColor = themeColor;
    }

    /** Silent check: no update, nothing shown. */
    public void autoUpdate(String packageName, boolean isShowToast, long delayMillis) {
    }

    public void manualUpdate(String packageName) {
        Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }
}
