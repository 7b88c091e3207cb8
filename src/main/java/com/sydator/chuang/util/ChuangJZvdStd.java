/*
 * Extends the JzvdStd video player with its own layout and a back button. A click on iv_back is
 * passed to an optional listener after the base player has handled the click. On configuration
 * changes, the button is hidden in landscape and shown otherwise.
 */
package com.sydator.chuang.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.sydator.chuang.R;

public class ChuangJZvdStd extends JzvdStd {

    /**
     * Stays null until setListener is called; back clicks are ignored while it is null.
     */
    private OnChuangJZvdStdListener listener;

    public ChuangJZvdStd(Context context) {
        super(context);
    }

    public ChuangJZvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the iv_back view that onClick and onConfigurationChanged look
        // up.
        return R.layout.chuang_zvdstd_video;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            if (listener != null) listener.onFinish();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    public void setListener(OnChuangJZvdStdListener beforeBuyGoodsListener) {
        this.listener = beforeBuyGoodsListener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横屏时隐藏返回按钮
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            findViewById(R.id.iv_back).setVisibility(GONE);
        }else{
            findViewById(R.id.iv_back).setVisibility(VISIBLE);
        }
    }
}
