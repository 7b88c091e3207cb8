/*
 * Each call shows a fresh bottom popup with a name field and raises the soft keyboard for it. Add
 * checks that the field is not empty, passes the text to OnProductPopLinster.onSelect and
 * dismisses the popup. Cancel only dismisses it. Dismissal hides the keyboard and leaves the
 * activity window in always-hidden soft input mode.
 */
package com.sydator.chuang.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sydator.chuang.R;

public class PopWindowStudentListAddNameHelper {
    /**
     * Static fields are set during each popWindow call and cleared before it returns; the click
     * handlers use local copies, so each acts on its own popup.
     */
    private static TextView add;
    private static TextView cancel;
    private static EditText name_edit;
    private static Window mWindow;
    private static InputMethodManager imm ;

    public static void popWindow(final Activity context, View parent, OnProductPopLinster linster) {
        final View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_student_list_add_name, null);
        // The last argument makes the popup focusable, which the EditText needs in order to take
        // typed input.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        name_edit=view.findViewById(R.id.name_edit);
        add=view.findViewById(R.id.add);
        cancel=view.findViewById(R.id.cancel);
        name_edit.requestFocus();
        // This toggles the keyboard rather than forcing it open, so the result depends on whether
        // the keyboard is already showing when the call runs.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置动画
        popupWindow.setAnimationStyle(R.style.popup_window_choose_sex);
        mWindow = context.getWindow();
        // The attributes are written back unchanged, so the activity is not dimmed behind this
        // popup.
        WindowManager.LayoutParams params = mWindow.getAttributes();
        mWindow.setAttributes(params);
        // The popup sits at the bottom, lifted by whatever DisplayUtils.dp2px returns for 7.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, DisplayUtils.dp2px(context,7));
        // These finals are what the listeners capture, since the static fields are nulled before
        // this method returns.
        final EditText nameInput = name_edit;
        final Window window = mWindow;
        final InputMethodManager inputManager = imm;

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A whitespace-only name such as " " is not empty and is accepted. An empty field
               // shows a toast and leaves the popup open.
               if (nameInput.getText().toString().isEmpty()){
                   Toast.makeText(context,"请输入姓名",Toast.LENGTH_SHORT).show();
               }else {
                   linster.onSelect(nameInput.getText().toString());
                   popupWindow.dismiss();
               }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //监听弹框消失事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    window.setAttributes(params);
                    // The keyboard is hidden through the parent view's window token. The
                    // always-hidden soft input mode set next stays on the activity window after
                    // the popup is gone.
                    inputManager.hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    window.setAttributes(params);

                }
            }
        });
        add = null;
        cancel = null;
        name_edit = null;
        mWindow = null;
        imm = null;
    }
}
