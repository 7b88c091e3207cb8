/*
 * Shows the support number and lets the user call it through a popup. A tap on the row builds
 * PopWindowCallPhoneHelper with the number from resources, shows it over the decor view and sets a
 * listener. That listener opens the dialer with the number it receives and closes the popup. The
 * three init hooks are empty because onCreate does everything.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sydator.chuang.R;
import com.sydator.chuang.util.OnUserMobileLinster;
import com.sydator.chuang.util.PopWindowCallPhoneHelper;

/**
 * 联系我们: shows the support phone (strings.xml); tapping it opens the call popup, and 呼叫 hands
 * the number to the phone's dialer. Views are looked up by hand, as in WebActivity.
 */
public class ContactUsActivity extends BaseActivity {
    private PopWindowCallPhoneHelper popWindowCallPhoneHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setTitleBar();
        // Presumably connects the title bar's back arrow; the setup uses no ButterKnife here.
        setBackLister();
        findViewById(R.id.ll_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow();
            }
        });
    }

    private void popupWindow() {
        // A fresh helper is built on every tap, and the field keeps only the latest one, which the
        // listener dismisses.
        popWindowCallPhoneHelper = new PopWindowCallPhoneHelper(this, getString(R.string.contact_us_phone));
        popWindowCallPhoneHelper.popWindow(getWindow().getDecorView());
        popWindowCallPhoneHelper.setLinster(new OnUserMobileLinster() {
            @Override
            public void onSucceed(String phone) {
                // 拨号界面不需要CALL_PHONE权限
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                // Closed after the dialer has been started.
                popWindowCallPhoneHelper.dismiss();
            }
        });
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }
}
