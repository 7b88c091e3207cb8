/*
 * Sets a new password for the phone number passed in. The button starts disabled. One TextWatcher
 * on both fields sends the trimmed pair to SetPasswordPresenter.checkPassword after each edit, and
 * the presenter enables or disables the button through setLoginClickable. A tap sends the phone
 * and both passwords to phoneSetPassword. toMainActivity then returns result 102 and closes.
 */
package com.sydator.chuang.ui.activity;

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
import com.sydator.chuang.presenter.presenter_impl.SetPasswordPresenter;
import com.sydator.chuang.presenter.view_interface.View_PasswordLogin;

/**
 * Last step after the SMS code was checked (extra "phone"): the new password is typed twice and
 * set for that phone number. Success returns result 102 to the code screen that opened it.
 */
public class ForgetPasswordCompleteActivity extends BaseActivity implements View_PasswordLogin {
    @BindView(R.id.et_password)
    EditText password1;
    @BindView(R.id.et_password2)
    EditText password2;
    @BindView(R.id.btn_Login)
    TextView login;

    private SetPasswordPresenter presenter;
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_complete);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        // The presenter reports back through the View_PasswordLogin methods below.
        presenter = new SetPasswordPresenter(this, this, mCompositeSubscription);
        phone = getIntent().getStringExtra("phone");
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
        // Disabled until the presenter approves a pair, so an untouched form cannot be submitted.
        login.setEnabled(false);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read on every change, whichever one was edited, so editing
                // either field rechecks the pair.
                presenter.checkPassword(password1.getText().toString().trim(), password2.getText().toString().trim());
            }
        };
        // The same watcher instance is attached to both fields.
        password1.addTextChangedListener(watcher);
        password2.addTextChangedListener(watcher);
    }

    @OnClick({R.id.iv_back, R.id.btn_Login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_Login:
                //按手机号设置密码
                presenter.phoneSetPassword(phone, password1.getText().toString().trim(), password2.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setLoginClickable(boolean clickable) {
        // Called by the presenter after each check.
        login.setEnabled(clickable);
    }

    @Override
    public void toMainActivity() {
        // Set before finish so the opening screen receives it as the result.
        setResult(102);
        finish();
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }
}
