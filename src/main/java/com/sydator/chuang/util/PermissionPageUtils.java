/*
 * Checks runtime permissions and, when any is missing, shows an in-app dialog before asking the
 * system; a second dialog leads to the app's settings page. All state is static: getBulid stores
 * the activity or fragment, its context and the permission list, and every later method reads
 * these fields. So getBulid must run first, and each new call replaces the previous state.
 * Requests and the settings screen go to the stored activity, or else to the fragment, so results
 * arrive in that component's callbacks under the given request code.
 */
package com.sydator.chuang.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class PermissionPageUtils {

    /**
     * Takes precedence over mFragment in every request; only the fragment variant of getBulid
     * clears it.
     */
    public static Activity mActivity;
    public static android.support.v4.app.Fragment mFragment;

    /**
     * Context for dialogs and permission checks: the activity itself, or the fragment's context.
     */
    public static Context mContext;
    public static String[] mPermissions;


    public static void getBulid(Activity mActivity, int requestPermissionCode, String[] permissions) {
        PermissionPageUtils.mActivity = mActivity;
        mContext = PermissionPageUtils.mActivity;
        mPermissions = permissions;

        // Below API 23 permissions are granted at install, so nothing is checked or shown. An
        // empty list leaves hasAll true and shows no dialog.
        if (Build.VERSION.SDK_INT >= 23) {
            // 检测是否拥有所需基础权限
            boolean hasAll = true;

            // Stops at the first permission not granted, since one is enough to show the dialog.
            for (String pm : permissions) {
                if (mContext.checkSelfPermission(pm) != PackageManager.PERMISSION_GRANTED) {
                    hasAll = false;
                    break;
                }
            }
            if (!hasAll) {// 基础权限不足，弹框提示用户开启
                showDialogTipUserRequestPermission(requestPermissionCode);
            }
        }
    }

    /**
     * Fragment variant. The context comes from the fragment, so the fragment must be attached when
     * this is called. mActivity is cleared here, so requests go to this fragment.
     */
    public static void getBulid(android.support.v4.app.Fragment mFragment, int requestPermissionCode, String[] permissions) {
        PermissionPageUtils.mActivity = null;
        PermissionPageUtils.mFragment = mFragment;
        mContext = PermissionPageUtils.mFragment.getContext();
        mPermissions = permissions;

        if (Build.VERSION.SDK_INT >= 23) {
            // 检测是否拥有所需基础权限
            boolean hasAll = true;
            for (String pm : permissions) {
                if (mContext.checkSelfPermission(pm) != PackageManager.PERMISSION_GRANTED) {
                    hasAll = false;
                    break;
                }
            }
            if (!hasAll) {// 基础权限不足，弹框提示用户开启
                showDialogTipUserRequestPermission(requestPermissionCode);
            }
        }
    }

    // 应用内的弹框（不是安卓默认的弹框动态申请权限，而是使用自己定义的弹框实现一个动态申请用户权限的功能）
    private static android.app.AlertDialog dialog;

    /*
     AlertDialog 让用户许可，请提供权限
     */
    public static void showDialogTipUserRequestPermission(int requestPermissionCode) {

        // Not cancelable by back or an outside touch. The positive button requests the stored
        // permissions and the negative one only closes the dialog.
        dialog = new android.app.AlertDialog.Builder(mContext)
                .setTitle("权限不可用")
                .setMessage("由于需要获取权限功能；" + "\n" + "否则，您将无法正常使用")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startRequestPermission(requestPermissionCode);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
    }

    /*
     请求用户给与权限
     */
    public static void startRequestPermission(int requestPermissionCode) {
        // The fragment path has no version check; through getBulid, the dialog and so this call
        // only happen on API 23 and up.
        if (mActivity != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                mActivity.requestPermissions(mPermissions, requestPermissionCode);
            }
        } else if(mFragment != null) {
            mFragment.requestPermissions(mPermissions, requestPermissionCode);
        }
    }

    /**
     * 引导用户到设置中去进行设置
     */
    public static void showDialogTipUserGoToAppSettting(int reqeustCode) {
        // The positive button opens this app's settings page through goToAppSetting with
        // reqeustCode; the negative button only closes the dialog.
        dialog = new android.app.AlertDialog.Builder(mContext)
                .setTitle("权限不可用")
                .setMessage("请在-应用设置-权限-中，允许使用权限来使用相关数据")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting(reqeustCode);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
    }

    /*
     启动应用的设置
     */
    public static void goToAppSetting(int requestPermissionCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI points the details screen at this app.
        Uri uri = Uri.fromParts("package", getAppPackageName(mContext), null);
        intent.setData(uri);
        // From an activity, the settings screen is opened only on API 23 and up.
        if (mActivity != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                mActivity.startActivityForResult(intent, requestPermissionCode);
            }
        } else if(mFragment != null) {
            mFragment.startActivityForResult(intent, requestPermissionCode);
        }
    }

    /**
     * 获取应用的包名
     */
    public static String getAppPackageName(Context context) {
        // Takes the top activity of the first running task and returns its package; when this app
        // is in front, that is this app's package.
        ActivityManager.RunningTaskInfo info = ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0);
        ComponentName cn = info.topActivity;
        String packageName = cn.getPackageName();
        return packageName;
    }
}
