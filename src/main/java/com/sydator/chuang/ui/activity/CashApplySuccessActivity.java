/*
 * Confirmation screen shown after CashApplyActivity's request succeeds. It sets an empty title and
 * relies on setBackLister for closing.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sydator.chuang.R;

/**
 * 申请提现成功界面
 */
public class CashApplySuccessActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_apply_success);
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
	void initEvent() {

	}

	@Override
	void initData() {

	}
}
