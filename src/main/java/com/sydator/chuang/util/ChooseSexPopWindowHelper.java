/*
 * Shows a bottom-anchored popup list of strings and reports the tapped item to a listener. The
 * array overload copies its items into a list and delegates to the list overload. That overload
 * inflates the popup layout, binds a SortAdapter to its RecyclerView and dims the host activity's
 * window to 0.7 alpha while the popup is open. Tapping an item dismisses the popup and calls
 * onSelect with that item. Every dismissal, including outside taps, resets the window alpha to 1.
 */
package com.sydator.chuang.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydator.chuang.R;
import com.sydator.chuang.ui.adapter.SortAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseSexPopWindowHelper extends PopupWindow {

    //编辑页面性别选择列表
    public static void popWindow(final Activity mActivity, final View v, final String[] mList, final OnProductPopLinster linster) {
        // An empty array yields an empty list, and the popup still opens with no rows.
        final List<String> data = new ArrayList<>();
        for (int i = 0; i < mList.length; i++) {
            data.add(mList[i]);
        }
        popWindow(mActivity, v, data, linster);
    }

    //编辑页面性别选择列表
    public static void popWindow(final Activity mActivity, final View v, final List<String> data, final OnProductPopLinster linster) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popupwindow, null);
        // The final true makes the popup focusable, so it takes key input such as the back key.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final SortAdapter sortAdapter =  new SortAdapter(R.layout.item_choose_sex_popupwindow_list, data);
        final RecyclerView recyclerView = view.findViewById(R.id.PopupWindowRecyclerList);

        recyclerView.removeAllViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));//设置布局管理器
        recyclerView.setAdapter(sortAdapter);//设置Adapter

        //强制焦点不可离开Popup window
        //外面的View不可操作
        popupWindow.setTouchable(true);
        // PopupWindow needs a non-null background before an outside tap can dismiss it, so
        // removing this would leave the popup open on outside taps.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //点击外面的控件也可以使得PopUpWindow dimiss

        //设置进入退出动画
        popupWindow.setAnimationStyle(R.style.popup_window_choose_sex);
        //设置外面的颜色
        final Window mWindow = mActivity.getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        // The window's own alpha is dimmed, so the whole activity dims behind the popup until it
        // is dismissed.
        mLayoutParams.alpha = 0.7f;
        mWindow.setAttributes(mLayoutParams);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // dismiss() also fires the dismiss listener below, so the alpha is restored on
                // this path too. The callback runs after the popup is closed.
                popupWindow.dismiss();
                // position indexes the same list that was given to the adapter, so it maps
                // straight to the tapped string.
                linster.onSelect(data.get(position));
                mLayoutParams.alpha = 1f;
                mWindow.setAttributes(mLayoutParams);
            }
        });

        // This listener restores the window when the popup closes without an item tap, such as an
        // outside tap or the back key.
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1.0f;
                    mWindow.setAttributes(params);
                }
            }
        });

    }
}
