/*
 * Shows the join-user layout and runs the base activity's empty setup hooks; it binds no views and
 * registers no events.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sydator.chuang.R;

public class SpaceJoinUserActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_join_user);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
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
