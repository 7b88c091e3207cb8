/*
 * Builds and shows a bottom-anchored choice dialog from a list of strings. The first string is
 * styled as a top item, the last as a bottom item and the rest as middle items. Each item click
 * dismisses the dialog and then hands that item's text to the listener, if there is one. The
 * cancel button and an outside touch dismiss it without calling the listener. The dialog is
 * already shown when it is returned, so the caller keeps it only to dismiss or query it later.
 */
package com.sydator.chuang.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydator.chuang.R;
import com.sydator.chuang.util_interfaces.OnItemSelectedListener;

public class DialogUtil {
    /**
     *
     * @param contents 第一个参数为置顶的item单位，最后一个为置底的item单位，中间的根据传入内容变成顺序的item
     */
    public static Dialog showItemSelectDialog(Context context, int screenWidth, final OnItemSelectedListener listener, final String... contents){
        // A one-element array gives the anonymous click listeners a final reference through which
        // they reach the dialog.
        final Dialog[] mDialog = new Dialog[1];

        mDialog[0] = new Dialog(context, R.style.Dialog_Transparent_Theme);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.layout_choice, null);
        LinearLayout contentLayout = contentView.findViewById(R.id.dialogContent);
        for (int i = 0 ; i < contents.length; i++){
            // Skipped entries still occupy their index, so a blank first or last string means no
            // top or bottom item is drawn; a neighbour does not take over that style.
            if (contents[i] == null || contents[i].equals("")){
                continue;
            }
            // This is checked before the last-index case, so a single string renders as a top item
            // only.
            if (i == 0 ){ //置顶的item
                View topItem = LayoutInflater.from(context).inflate(R.layout.dialog_top_item,null);
                TextView dialog_top = topItem.findViewById(R.id.dialog_top);
                dialog_top.setText(contents[0]);
                dialog_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing before the callback means the listener runs with the dialog
                        // already closing, even if it opens another one.
                        mDialog[0].dismiss();
                        if (listener != null)
                            listener.getSelectedItem(contents[0]);
                    }
                });
                contentLayout.addView(topItem);
            }else if (i == contents.length-1){ //最底部的item
                View bottom = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_item,null);
                TextView dialog_bottom = bottom.findViewById(R.id.dialog_bottom);
                dialog_bottom.setText(contents[contents.length-1]);
                dialog_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog[0].dismiss();
                        if (listener != null)
                            listener.getSelectedItem(contents[contents.length-1]);
                    }
                });
                contentLayout.addView(bottom);
            }else { //中间的item
                View center = LayoutInflater.from(context).inflate(R.layout.dialog_center_item, null);
                TextView dialog_center_item = center.findViewById(R.id.dialog_center_item);
                dialog_center_item.setText(contents[i]);
                // The loop counter changes on each pass, so the listener captures this copy to
                // report its own entry.
                final int finalI = i;
                dialog_center_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog[0].dismiss();
                        if (listener != null)
                            listener.getSelectedItem(contents[finalI]);
                    }
                });
                contentLayout.addView(center);
            }
        }

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog[0].dismiss();
            }
        });
        mDialog[0].setContentView(contentView);
        // An outside touch cancels the dialog without any listener callback, the same as the
        // cancel button.
        mDialog[0].setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog[0].getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Integer math multiplies first: a screenWidth of 1080 gives 9720 / 10 = 972 px.
        lp.width = screenWidth* 9/10;
        dialogWindow.setWindowAnimations(R.style.popupAnimation);
        dialogWindow.setAttributes(lp);
        mDialog[0].show();

        return mDialog[0];
    }
}
