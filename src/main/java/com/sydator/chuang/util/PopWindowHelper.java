/*
 * Shows a comment input popup at the bottom of a dimmed activity window with the keyboard open,
 * and passes the typed text to an OnProductPopLinster. Confirming with text calls onSelect and
 * then dismisses. Dismissing by any route restores opacity and hides the keyboard.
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

/**
 * 评论输入的popupWindow
 */
public class PopWindowHelper {

    public static void popWindow(final Activity context, View root, final OnProductPopLinster linster) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.dialogfragment_input_text_comment, null);
        // The last argument makes the popup focusable, so the text field can take keyboard input.
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        final EditText et_input = view.findViewById(R.id.et_input);
        TextView btn_confirm = view.findViewById(R.id.btn_confirm);
        et_input.requestFocus();
        // Toggles the soft keyboard so it opens for the field that has just taken focus.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//调用软键盘
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        //设置view的背景透明度
        final Window mWindow = context.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = 0.7f;
        mWindow.setAttributes(lp);

        popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is refused, with a toast and the popup left open;
                // whitespace-only text counts as content and is sent.
                if (et_input.getText().toString().isEmpty()) {
                    Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
                } else {
                    // linster is called without a null check, so callers must pass one.
                    linster.onSelect(et_input.getText().toString());
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != mWindow) {
                    WindowManager.LayoutParams lp = mWindow.getAttributes();
                    lp.alpha = 1.0f;
                    mWindow.setAttributes(lp);

                    // Hides the keyboard using the root view's window token and sets the window to
                    // keep it hidden, so it stays closed when focus returns to the activity.
                    imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
                    mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    mWindow.setAttributes(lp);
                }
            }
        });
    }

}
