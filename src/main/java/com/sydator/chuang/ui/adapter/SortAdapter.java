/*
 * Shows each string in the list as the text of one row, using a layout the caller chooses; that
 * layout must contain a text view with id PopupWindowText.
 */
package com.sydator.chuang.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SortAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.PopupWindowText, item);
    }
}
