/*
 * Withdrawal application form. The amount is prefilled from the "money" extra, which
 * CashMoneyDetailActivity formats with two decimals. A text watcher keeps the amount to at most
 * two decimals and no higher than that prefilled value. Submit checks for a nonzero amount and a
 * non-empty account before calling MCUp1Presenter.generateWithdrawalOrders. On success it opens
 * CashApplySuccessActivity and finishes.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.presenter.presenter_impl.MCUp1Presenter;
import com.sydator.chuang.presenter.view_interface.View_MC_Up_1_Post;

import java.math.BigDecimal;

public class CashApplyActivity extends BaseActivity {


	@BindView(R.id.et_money) EditText etMoney;
	@BindView(R.id.et_account) EditText etAccount;
	@BindView(R.id.et_account_name) EditText etAccountName;

	/**
	 * Holds the last text the watcher accepted. When the watcher's own setText fires it again with
	 * the same text, this match ends the loop.
	 */
	private String lastText = "";
	private String money;
	private BigDecimal bigDecimal;

	private float Discount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_apply);
		ButterKnife.bind(this);
		setTitleBar();
		setBackLister();
		initView();
		initData();
		initEvent();
	}

	@Override
	void initView() {
		setTitle("提现");
		// Also serves as the upper limit in the watcher, so the extra must be a parseable number.
		money = getIntent().getStringExtra("money");

	}

	@Override
	void initEvent() {
		// The text is set before the watcher is added, so the prefilled value is not checked by
		// it.
		etMoney.setText(money);
		etMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				etMoney.setSelection(editable.length());
				String str = editable.toString().trim();
				int posDot = str.indexOf(".");
				if (str.contains(".") && posDot < 0) return;
				// A third decimal is cut off; for example, "12.345" has its dot at index 2, so the
				// character at index 5 is deleted, leaving "12.34".
				if (posDot != -1 && str.length() - posDot - 1 > 2) {
					//删除多余输入的字（不会显示给用户）
					editable.delete(posDot + 3, posDot + 4);
					lastText = editable.toString();
				} else if (editable.toString().equals(lastText)) {
				} else if (editable.toString().replace(".", "").equals("")) {
				} else {
					lastText = editable.toString();
					// An amount above the limit is reset to it; with money "100.00", typing "150"
					// turns back into "100.00".
					if (Double.valueOf(editable.toString()) > Double.valueOf(money)) {
						etMoney.setText(money);
					} else {
						if (!editable.toString().equals(""))
							etMoney.setText(editable.toString());
					}

				}
			}
		});
	}

	@OnClick(R.id.tv_comment)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_comment:
				//需要判断是否有输入支付宝账号
				if (etMoney.getText().toString().replace(".", "").isEmpty()
						|| Double.valueOf(etMoney.getText().toString()) == 0){
					toastShort("提现金额不能为0");
					return;
				} else if (TextUtils.isEmpty(etAccount.getText())){
					toastShort("支付宝账号不能为空");
					return;
				}
				// The stored user id and user name are sent along with the three form values. A
				// failure only shows a toast and leaves the form as it is.
				MCUp1Presenter.generateWithdrawalOrders(getStoredUserId(),
						etMoney.getText().toString(),
						getUserName(),
						etAccount.getText().toString(),
						etAccountName.getText().toString(),
						new View_MC_Up_1_Post() {
							@Override
							public void onSucceed(Object t) {
								startActivity(new Intent(CashApplyActivity.this, CashApplySuccessActivity.class));
								finish();
							}

							@Override
							public void onFiled(Object err) {
								toastShort("提现申请失败，请稍后重试");
							}
						});
				break;
		}
	}

	@Override
	void initData() {

	}
}
