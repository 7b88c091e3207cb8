/*
 * Confirmation screen opened after CashAdvanceActivity gets a successful result. It only shows its
 * layout and closes itself when the back icon is tapped. CashAdvanceActivity has already finished,
 * so back leaves the withdrawal flow.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;

/**
 * 提现申请成功
 */
public class CashAdvanceSuccessActivity extends BaseActivity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_advance_success);
		context = this;
		ButterKnife.bind(this);
		setTitleBar();
		initView();
		initData();
		initEvent();
	}


	@OnClick(R.id.iv_back)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}

	@Override
	void initView() {

	}

	@Override
	void initEvent() {

	}

	@Override
	void initData() {



	}
}
