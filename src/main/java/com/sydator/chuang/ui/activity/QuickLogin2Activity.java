/*
 * Runs a one-screen phone-and-SMS-code login, with QuickLoginPresenter doing the work and
 * reporting back through the View_QuickLogin callbacks this activity implements. Every edit to
 * either text field passes both trimmed values to the presenter's checkPhoneAndCode. The presenter
 * can toggle the login and get-code buttons through setLoginClickable and setVerifyClickable.
 * startTimer attaches a countdown to the get-code button, and onDestroy cancels it. toMainActivity
 * opens MainActivity, asks its static instance to refresh, and closes this screen.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.presenter.presenter_impl.QuickLoginPresenter;
import com.sydator.chuang.presenter.view_interface.View_QuickLogin;
import com.sydator.chuang.util.TimeCountUtil;

public class QuickLogin2Activity extends BaseActivity implements View_QuickLogin {
    @BindView(R.id.et_phoneNum) EditText phoneNum;
    @BindView(R.id.et_verifyCode) EditText verifyCode;
    @BindView(R.id.btn_getVerify) Button getVerify;
    @BindView(R.id.btn_Login) ImageView login;
    @BindView(R.id.tv_passwordLogin)
    TextView passwordLogin;

    private QuickLoginPresenter presenter;
    private TimeCountUtil timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        context=this;
        // Binding must follow setContentView so the views exist, and must precede initEvent, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        // The presenter receives this activity both as context and as its view, plus the
        // subscription holder inherited from BaseActivity.
        presenter=new QuickLoginPresenter(this,this,mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back,R.id.btn_getVerify,R.id.btn_Login,R.id.tv_passwordLogin})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_getVerify:
                // Trimming means stray spaces around the number are never sent to the presenter.
                presenter.getVerifyCode(phoneNum.getText().toString().trim());
                break;
            case R.id.btn_Login:
                presenter.login(phoneNum.getText().toString().trim(),verifyCode.getText().toString().trim());
                break;
            case R.id.tv_passwordLogin:
                startActivity(new Intent(this,PasswordLoginActivity.class));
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
        // Login starts disabled; only a setLoginClickable(true) call from the presenter can enable
        // it.
        login.setEnabled(false);
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read on every change, so editing either one re-evaluates the
                // whole pair.
                presenter.checkPhoneAndCode(phoneNum.getText().toString().trim(),verifyCode.getText().toString().trim());
            }
        });
        verifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.checkPhoneAndCode(phoneNum.getText().toString().trim(),verifyCode.getText().toString().trim());
            }
        });

    }

    @Override
    public void toast(String s) {
        toastShort(s);
    }

    @Override
    public void startTimer() {
        // Each call builds a new TimeCountUtil bound to the get-code button, running 60000 ms in
        // 1000 ms steps.
        timer=new TimeCountUtil(this,60000L,1000L,getVerify);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the timer from updating the button after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void toSetPassword() {

    }

    @Override
    public void setLoginClickable(boolean clickable) {
        login.setEnabled(clickable);
    }

    @Override
    public void setVerifyClickable(boolean clickable) {
        getVerify.setEnabled(clickable);
    }

    @Override
    public void toMainActivity() {
        startActivity(new Intent(this,MainActivity.class));
        // MainActivity.instance is read from a static field and dereferenced directly, so it must
        // be set when this runs.
        MainActivity.instance.toRefresh();
        finish();
    }
}
