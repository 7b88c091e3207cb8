/*
 * First step of SMS login: it checks the phone number, then asks QuickLoginPresenter to send a
 * code. When the presenter calls startTimer, it opens QuickLoginInputVerificationCodeActivity with
 * the number. The next button is disabled while the request is pending and re-enabled whenever
 * toast is called. Both child screens are opened for a result. A result of 102 for REQUEST_CODE
 * makes this screen return 102 to its own caller, refresh MainActivity and close.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.presenter.presenter_impl.QuickLoginPresenter;
import com.sydator.chuang.presenter.view_interface.View_QuickLogin;
import com.sydator.chuang.util.ValidatorUtil;

public class QuickLoginActivity extends BaseActivity implements View_QuickLogin {
    @BindView(R.id.et_phoneNum) EditText phoneNum;
    @BindView(R.id.on_next) TextView on_next;
    @BindView(R.id.tv_passwordLogin) TextView passwordLogin;
    /**
     * The code-entry screen compares results against this same value, and it also opens its own
     * child with 100.
     */
    public static int REQUEST_CODE=100;

    private QuickLoginPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        context=this;
        ButterKnife.bind(this);
        setTitleBar();
        presenter=new QuickLoginPresenter(this,this,mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back,R.id.on_next,R.id.tv_passwordLogin})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.on_next:
                // The raw text is used, untrimmed, for both validation and the request.
                if(!ValidatorUtil.isMobile(phoneNum.getText().toString())){
                    toastShort("请输入正确的手机号码");
                    return;
                }
                // The button stays disabled until toast re-enables it, so repeated taps cannot
                // send several requests.
                on_next.setEnabled(false);
                presenter.getVerifyCode(phoneNum.getText().toString());
                break;
            case R.id.tv_passwordLogin:
                startActivityForResult(new Intent(this,PasswordLoginActivity.class),REQUEST_CODE);
                break;
        }
    }


    @Override
    void initData() {

    }

    @Override
    void initView() {

    }

    @Override
    void initEvent() {
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void toast(String s) {
        toastShort(s);
        // Any toast re-enables the next button, so the user can retry after a message from the
        // presenter.
        on_next.setEnabled(true);
    }

    @Override
    public void startTimer() {
        Intent intent=new Intent(this, QuickLoginInputVerificationCodeActivity.class);
        // The "phone" key must match the one the code-entry screen reads in its onCreate.
        intent.putExtra("phone",phoneNum.getText().toString());
        startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    public void toSetPassword() {

    }

    @Override
    public void setLoginClickable(boolean clickable) {
    }

    @Override
    public void setVerifyClickable(boolean clickable) {
    }

    @Override
    public void toMainActivity() {
        startActivity(new Intent(this,MainActivity.class));
        MainActivity.instance.toRefresh();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the 102 result must match; any other result leaves this screen
        // open.
        if(resultCode==102&&requestCode==REQUEST_CODE){
            setResult(102);
            MainActivity.instance.toRefresh();
            finish();
        }
    }
}
