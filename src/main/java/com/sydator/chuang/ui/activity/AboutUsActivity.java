package com.sydator.chuang.ui.activity;

import android.os.Bundle;

import com.sydator.chuang.R;

/**
 * 关于我们: a fixed text page (strings.xml). Only the back button acts, wired by setBackLister.
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitleBar();
        setBackLister();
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
