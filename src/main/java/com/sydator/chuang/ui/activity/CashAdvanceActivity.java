/*
 * Lets the user request a withdrawal from their wallet. On creation, initEvent queries the balance
 * for the user id stored under "USER_ID" and shows it in purseView. Tapping submit reads the
 * account number, name and amount, shows a progress dialog and sends a cashAdvance request. Both
 * requests run on the io scheduler, deliver on the main thread and are held in
 * mCompositeSubscription. The progressBar field links the click to the callbacks: it must be
 * assigned before sentRequest runs, because every outcome dismisses it.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.PayService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfPurseBean;
import com.sydator.chuang.ui.fragment.DialogFragment_Creating_ProgressBar;
import com.sydator.chuang.util.SPUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现
 */
public class CashAdvanceActivity extends BaseActivity {

	@BindView(R.id.et_account) EditText numView;
	@BindView(R.id.et_account_name) EditText nameView;
	@BindView(R.id.et_money) EditText moneyView;
	@BindView(R.id.tv_purse_money) TextView purseView;
	private String accountNum;
	private String accountName;
	private String advanceMoney;
	private String myUserId;
	/**
	 * Starts as "0.00" and changes only when a balance query returns result 10000. The only thing
	 * in this class that reads it is the balance label.
	 */
	private String purseMoney = "0.00";
	private DialogFragment_Creating_ProgressBar progressBar;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_advance);
		context =this;
		// Binding must come after setContentView, because the binding searches the window's decor
		// view and throws if a required view is missing.
		ButterKnife.bind(this);
		setTitleBar();
		initView();
		initData();
		initEvent();
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
	@OnClick({R.id.iv_back, R.id.tv_comment})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				this.finish();
				break;
			case R.id.tv_comment:
				// 提交提现申请
				accountNum = numView.getText().toString().trim();
				accountName = nameView.getText().toString().trim();
				advanceMoney = moneyView.getText().toString().trim();
				// Only an empty amount is rejected here. An empty account number or name is sent
				// to the server as it is.
				if (advanceMoney.isEmpty()) {
					toastShort("请输入提现金额");
					break;
				}
				// Kept in a field so the asynchronous callbacks in sentRequest can dismiss the
				// same dialog that this click opened.
				progressBar = showOrderingProgress("正在申请提现");
				// An amount without decimals is sent with ".00" appended, so an input of 50 goes out as "50.00".
				sentRequest(advanceMoney.contains(".") ? advanceMoney : advanceMoney + ".00",accountNum,accountName);

				break;
		}
	}

	@Override
	void initView() {
		
	}

	@Override
	void initEvent() {
		//监听输入内容的变化
		moneyView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		//查询余额（每次进入这个页面都会查询余额）
		queryPurseMoney();
	}

	@Override
	void initData() {

	}
	/**
	 *  取请求成功后的操作
	 */
	private void requestSuccess() {
		progressBar.dismiss();
		startActivity(new Intent(context, CashAdvanceSuccessActivity.class));
		finish();
	}

	/**
	 * 查询余额
	 */
	private void queryPurseMoney() {
		// With no stored id this is the empty string, and the query is still sent with it.
		String userId = (String) SPUtils.get(this, "USER_ID", "");
		PayService payService =
				RetrofitHelper.getInstance().createReq(PayService.class);
		mCompositeSubscription.add(
				payService.queryPurseMoney(userId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<BaseDataBean<DataBeanOfPurseBean>>() {
							@Override
							public void onCompleted() {
								
							}

							@Override
							public void onError(Throwable e) {
								// A failed query is only logged. The label keeps its layout text
								// and purseMoney stays "0.00".
								Log.e("fresh", "查询余额失败", e);

							}

							@Override
							public void onNext(BaseDataBean<DataBeanOfPurseBean> dataBeanOfPurseBeanBaseDataBean) {
								// The code treats 10000 as the only success result. Any other
								// result shows a toast and leaves the label unchanged.
								if (dataBeanOfPurseBeanBaseDataBean.getResult() == 10000){
									purseMoney = dataBeanOfPurseBeanBaseDataBean.getData().getAppPurse().getPurseMoney();
									purseView.setText("当前账户余额："+ purseMoney);
								}else {
									toastShort("请求错误");
								}
							}
						}));
	}

	/**
	 * 请求shuju
	 *
	 * @param advanceMoney
	 * @param accountNum
	 * @param accountName
	 */
	private void sentRequest(String advanceMoney,String accountNum,String accountName) {
		//获取用户id
		String userId = (String) SPUtils.get(this,"USER_ID", "");
		PayService payService =
				RetrofitHelper.getInstance().createReq(PayService.class);
		// The service takes the amount first and the user id second, which is a different order
		// from this method's own parameters.
		mCompositeSubscription.add(
				payService.cashAdvance(advanceMoney,userId,accountNum,accountName)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<BaseDataBean>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable e) {
								// Dismissing the dialog here lets the user tap submit again after
								// a network failure.
								progressBar.dismiss();
								toastShort("请求错误");
							}

							@Override
							public void onNext(BaseDataBean baseDataBean) {
								if (baseDataBean.getResult() == 10000)
									requestSuccess();
								else {
									progressBar.dismiss();
									toastShort("提现失败");
								}
							}
						}));

	}

}
