/*
 * Popup that shows a phone number with call and cancel buttons and dims the activity window while
 * it is shown. The caller builds it with a number, sets an OnUserMobileLinster and calls
 * popWindow. A call tap hands the number to that listener, and dismissal restores the window's
 * full opacity.
 */
package com.sydator.chuang.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydator.chuang.R;

/**
 * 办公中打电话的弹窗
 */
public class PopWindowCallPhoneHelper extends PopupWindow {

    private Activity mContext;

    public PopWindowCallPhoneHelper(Activity context, String number) {
        // Full width and content height by default.
        this(context, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, number);
    }

    private TextView phoneNumber;

    private Window mWindow;

    private OnUserMobileLinster linster;

    public PopWindowCallPhoneHelper(Activity context, int width, int height, String phone) {
        this.mContext = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(width);
        setHeight(height);
        // A background drawable is set so outside touches can dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_call_phone, null);
        setContentView(contentView);
        phoneNumber = contentView.findViewById(R.id.PhoneNumber);
        phoneNumber.setText(phone);
        contentView.findViewById(R.id.CallPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null number, or no listener, makes the tap do nothing; the popup
                // stays open either way.
                if (TextUtils.isEmpty(phone)){
                    return;
                }
                if (null != linster) {
                    linster.onSucceed(phone);
                }
            }
        });
        contentView.findViewById(R.id.Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void popWindow(View root) {
        mWindow = mContext.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Dims the host window to 70% opacity; the dismiss listener below sets it back to 1.0.
        lp.alpha = 0.7f;
        mWindow.setAttributes(lp);
        showAtLocation(root, Gravity.CENTER, 0, 0);
        // Set after showing, and again on each popWindow call, replacing the previous listener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != mWindow) {
                    WindowManager.LayoutParams lp = mWindow.getAttributes();
                    lp.alpha = 1.0f;
                    mWindow.setAttributes(lp);
                }
            }
        });
    }

    public void setLinster(OnUserMobileLinster linster) {
        this.linster = linster;
    }
}
