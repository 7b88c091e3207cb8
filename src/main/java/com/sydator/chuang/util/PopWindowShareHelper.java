/*
 * Shows a centred popup with the given share text and an action label, which defaults to a fixed
 * Chinese string when the two-argument constructor is used. Tapping the action label passes the
 * share text to the OnUserMobileLinster, and Cancel closes the popup. popWindow dims the host
 * activity to 0.7 alpha while the popup is open and restores full alpha on dismiss.
 */
package com.sydator.chuang.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydator.chuang.R;

public class PopWindowShareHelper extends PopupWindow {

    private Activity mContext;
    private Window mWindow;
    private  TextView phoneNumber;
    private  TextView CallPhone;

    private View popView;
    private OnUserMobileLinster linster;

    public PopWindowShareHelper(Activity activity,String share) {
        this(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,share,"打开微信");
    }
    public PopWindowShareHelper(Activity activity,String share,String text) {
        this(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,share,text);
    }

    public PopWindowShareHelper(Activity context, int width, int height, String share,String text) {
        mContext = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(width);
        setHeight(height);
        // An empty BitmapDrawable is set as the background so that outside taps, enabled above,
        // dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        popView = LayoutInflater.from(context).inflate(R.layout.popupwindow_share, null);
        setContentView(popView);
        phoneNumber=popView.findViewById(R.id.PhoneNumber);
        CallPhone =popView.findViewById(R.id.CallPhone);

        phoneNumber.setText(share);
        CallPhone.setText(text);
        // This is the same view held in CallPhone, looked up again by its id.
        popView.findViewById(R.id.CallPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // With null or empty share text the tap does nothing. A missing listener is skipped
              // too, and in both cases the popup stays open.
              if (TextUtils.isEmpty(share)){
                  return;
              }
              if (linster!=null){
                  linster.onSucceed(share);
              }
            }
        });
        popView.findViewById(R.id.Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public void popWindow(View parent) {
        // The window is stored so the dismiss listener restores alpha on the same activity window
        // it dimmed.
        mWindow = mContext.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = 0.7f;
        mWindow.setAttributes(params);
        // Unlike the purchase popup, this one is centred on the screen rather than pinned to the
        // bottom.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                }
            }
        });

    }

    public void setLinster(OnUserMobileLinster linster) {
        this.linster = linster;
    }




}
