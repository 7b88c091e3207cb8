/*
 * Shows a success screen whose only behavior is closing itself when its back icon is tapped.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sydator.chuang.R;

public class PostOfficeSucceedActivity extends BaseActivity{

    ImageView  back ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_succeed);
        context = PostOfficeSucceedActivity.this;
        ButterKnife.bind(this);
        setTitleBar();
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
        // The back icon is looked up here instead of bound, which works because setContentView
        // runs earlier in onCreate.
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
