/*
 * Shows the breakdown of a BusinessIncomeBean received as the Serializable extra
 * "businessIncomeBean". Every amount is formatted with two decimals and followed by 元. The cash
 * button passes the formatted money value to CashApplyActivity and finishes, so CashApplyActivity
 * both prefills and caps the amount with this value.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BusinessIncomeBean;

import java.text.DecimalFormat;

public class CashMoneyDetailActivity extends BaseActivity {

	@BindView(R.id.money) TextView money;
	@BindView(R.id.count_money) TextView countMoney;
	@BindView(R.id.group_divide_into) TextView groupDivideInto;
	@BindView(R.id.actual_money) TextView actualMoney;
	@BindView(R.id.withdraw_deposit) TextView withdrawDeposit;
	@BindView(R.id.surplus_money) TextView surplusMoney;
	@BindView(R.id.company_extract) TextView companyExtract;
	@BindView(R.id.company_group_divide_into) TextView companyGroupDivideInto;
	@BindView(R.id.company_curriculum_money) TextView companyCurriculumMoney;

	/**
	 * Loaded in initView, which onCreate runs before initEvent, and then read by initEvent and by
	 * the cash button.
	 */
	private BusinessIncomeBean mBusinessIncomeBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_money_detail);
		ButterKnife.bind(this);
		setTitleBar();
		setBackLister();
		initView();
		initData();
		initEvent();
	}

	@Override
	void initView() {
		mBusinessIncomeBean = (BusinessIncomeBean) getIntent().getSerializableExtra("businessIncomeBean");
		setTitle("");
	}

	@Override
	void initEvent() {
		DecimalFormat format;
		// If any step throws, the empty catch ignores it, and the labels after that step keep
		// their layout text.
		try {
			// The pattern always gives two decimals and at least one integer digit, with no
			// grouping: 3.5 becomes "3.50" and 1234.5 becomes "1234.50".
			format = new DecimalFormat("#0.00");
			// Actual money is count_money minus curriculum_divide_into; for example, 200 and 30
			// show "170.00元".
			String actualMoneyStr = format.format(mBusinessIncomeBean.getCount_money() - mBusinessIncomeBean.getCurriculum_divide_into());
			actualMoney.setText(actualMoneyStr + "元");
			String moneyStr = format.format(mBusinessIncomeBean.getMoney());
			money.setText(moneyStr + "元");
			String countMoneyStr = format.format(mBusinessIncomeBean.getCount_money());
			countMoney.setText(countMoneyStr + "元");
			groupDivideInto.setText("拼团奖励金额" + format.format(mBusinessIncomeBean.getGroup_money()) + "元，课程" + format.format(mBusinessIncomeBean.getCurriculum_money()) + "元");
			String withdrawDepositStr = format.format(mBusinessIncomeBean.getWithdraw_deposit());
			withdrawDeposit.setText(withdrawDepositStr + "元");
			// The surplus label shows the same money value as the first label.
			String surplusMoneyStr = format.format(mBusinessIncomeBean.getMoney());
			surplusMoney.setText(surplusMoneyStr + "元");
			String companyExtractStr = format.format(mBusinessIncomeBean.getCurriculum_divide_into());
			companyExtract.setText(companyExtractStr + "元");
			String companyGroupDivideIntoStr = format.format(mBusinessIncomeBean.getGroup_divide_into());
			companyGroupDivideInto.setText(companyGroupDivideIntoStr + "元");
			String companyCurriculumMoneyStr = format.format(mBusinessIncomeBean.getCurriculum_divide_into());
			companyCurriculumMoney.setText(companyCurriculumMoneyStr + "元");
		} catch (Exception e) {
		}

	}

	@Override
	void initData() {

	}

	@OnClick(R.id.cash)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.cash:
				DecimalFormat format = new DecimalFormat("#0.00");
				Intent intent = new Intent(this, CashApplyActivity.class);
				// The value is sent in the same "#0.00" form, so CashApplyActivity can parse it as
				// its limit. Finishing removes this screen from the back stack.
				intent.putExtra("money", format.format(mBusinessIncomeBean.getMoney()));
				startActivity(intent);
				finish();
				break;
		}
	}
}
