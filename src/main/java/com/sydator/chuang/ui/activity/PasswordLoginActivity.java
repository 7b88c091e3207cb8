/*
 * Password login form. The two text fields feed PasswordLoginPresenter, which enables or disables
 * the login button through setLoginClickable. After a login attempt, the presenter either reports
 * a message through toast or calls toMainActivity. One TextWatcher on both fields sends both
 * trimmed values on every edit, so each check sees the current pair.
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
import com.sydator.chuang.presenter.presenter_impl.PasswordLoginPresenter;
import com.sydator.chuang.presenter.view_interface.View_PasswordLogin;

/**
 * 密码登录. Opened from the code-login screens; on success it returns result 102, which
 * QuickLoginActivity passes up as "login finished". An account without a password (11112) is
 * pointed to 忘记密码, the SMS flow that sets one.
 */
public class PasswordLoginActivity extends BaseActivity implements View_PasswordLogin {
    @BindView(R.id.et_phoneNum)
    EditText phoneNum;
    @BindView(R.id.et_password)
    EditText password;
    @BindView(R.id.btn_Login)
    TextView login;

    private PasswordLoginPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_login);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        presenter = new PasswordLoginPresenter(this, this, mCompositeSubscription);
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
        // 两项都填了才能点登录
        login.setEnabled(false);
        // A single watcher is shared by both fields, so editing either one re-checks the pair.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both values are trimmed, so leading and trailing spaces are dropped before the
                // check.
                presenter.checkPhoneAndPassword(phoneNum.getText().toString().trim(), password.getText().toString().trim());
            }
        };
        phoneNum.addTextChangedListener(watcher);
        password.addTextChangedListener(watcher);
    }

    @OnClick({R.id.iv_back, R.id.btn_Login, R.id.tv_forget_password})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_Login:
                // Sends the same trimmed values that the enable check used.
                presenter.login(phoneNum.getText().toString().trim(), password.getText().toString().trim());
                break;
            case R.id.tv_forget_password:
                // Opens ForgetPasswordActivity on top of this screen, which stays open beneath it.
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    public void setLoginClickable(boolean clickable) {
        // Called by the presenter after each edit with the result of its check.
        login.setEnabled(clickable);
    }

    @Override
    public void toMainActivity() {
        // Result 102 tells QuickLoginActivity that login finished.
        setResult(102);
        finish();
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }
}
