/*
 * Shows a static tip screen: it sets the layout, the shared title bar and back handling, and an
 * empty title, and it loads no data and handles no events.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sydator.chuang.R;

/**
 *Describe: 拼团抢购提示界面
 */
public class BizOfficeRushToBuyTipActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_office_rush_to_buy_tip);
        ButterKnife.bind(this);
        setTitleBar();
        setBackLister();
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        setTitle("");
    }

    @Override
    void initData() {


    }


    @Override
    void initEvent() {

    }
}
