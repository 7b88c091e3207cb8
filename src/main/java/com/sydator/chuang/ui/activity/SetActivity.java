/*
 * Settings screen whose single onClick dispatches on the id of each row: logout or login, back,
 * about, cache clearing, the update check and two info pages. Login state is read once from
 * SPUtils "IS_LOGIN" in onCreate, before initView uses it to label the exit button. It is not read
 * again while the screen stays open. Logging out clears all SPUtils data, asks MainActivity to
 * refresh if that instance is not destroyed, and closes this screen.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.glide.GlideCatchUtil;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;

public class SetActivity extends BaseActivity {

    @BindView(R.id.tv_cache)
    TextView cache;
    @BindView(R.id.btn_exit)
    TextView exit;

    private boolean isLogin;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        // Must run before initView, which reads isLogin to choose the exit button's label.
        isLogin = (boolean) SPUtils.get(this, "IS_LOGIN", false);
        initView();
        initData();
        initEvent();
    }

    @OnClick({
        R.id.iv_back,
        R.id.btn_exit,
        R.id.ll_about,
        R.id.ll_clear,
        R.id.ll_check_version,
        R.id.ll_resource,
        R.id.ll_user_hide
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:
                // When logged in, only the dialog's confirm action changes anything and cancel
                // does nothing; when logged out, the same button opens QuickLoginActivity and
                // closes this screen.
                if (isLogin) {
                    showDialogAlert("确定退出登录？","取消", "退出", new AlertDialogCallback() {
                        // isDestroyed needs API 17 (JELLY_BEAN_MR1), which is what this annotation
                        // covers.
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1) @Override public void onConfirm() {
                            SPUtils.clear(SetActivity.this);
                            toastShort("已退出当前账号");
                            if(!MainActivity.instance.isDestroyed()){
                                MainActivity.instance.toRefresh();
                            }
                            finish();
                        }

                        @Override public void onCancel() {

                        }
                    });
                } else {
                    startActivity(new Intent(this, QuickLoginActivity.class));
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ll_clear:
                // The size is read again after clearing so the label shows the new value.
                GlideCatchUtil.getInstance().clearCacheDiskSelf();
                cache.setText(GlideCatchUtil.getInstance().getCacheSize());
                toastShort("缓存已清理");
                break;
            // The ll_resource row runs the update check and ll_check_version opens
            // ResIntroductionActivity; the dispatch goes by these ids, not by their names.
            case R.id.ll_resource:
                UpdateHelper.getInstance().init(getApplicationContext(), Color.parseColor("#3b5998"));
                UpdateHelper.getInstance().manualUpdate("com.sydator.chuang");
                break;
            case R.id.ll_check_version:
                startActivity(new Intent(this, ResIntroductionActivity.class));
                break;
            case R.id.ll_user_hide:
                startActivity(new Intent(this, WebActivity.class));
                break;
        }
    }

    @Override
    void initView() {
        cache.setText(GlideCatchUtil.getInstance().getCacheSize());
        // Picks the exit button's label from the login state read in onCreate.
        if(isLogin){
            exit.setText("退出登录");
        }else{
            exit.setText("立即登录");
        }
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }
}
