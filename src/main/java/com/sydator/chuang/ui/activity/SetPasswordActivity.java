/*
 * Lets the user type a new password twice and submit it, acting as the view half of a presenter
 * pair. Every edit in either field, and each tap on the login button, sends both trimmed values to
 * SetPasswordPresenter. The presenter answers through the View_PasswordLogin callbacks: a toast,
 * enabling or disabling the button, or opening MainActivity. The button starts disabled and only
 * becomes tappable after setLoginClickable(true).
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.presenter.presenter_impl.SetPasswordPresenter;
import com.sydator.chuang.presenter.view_interface.View_PasswordLogin;

public class SetPasswordActivity extends BaseActivity implements View_PasswordLogin {
    @BindView(R.id.et_password)
    EditText password1;
    @BindView(R.id.et_password2)
    EditText password2;
    @BindView(R.id.btn_Login)
    ImageView login;

    private SetPasswordPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        context = this;
        ButterKnife.bind(this);
        // Created after binding and before initEvent, because the text watchers registered there
        // call the presenter on the first edit; it shares the base class's mCompositeSubscription.
        presenter = new SetPasswordPresenter(this, this, mCompositeSubscription);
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
        // A disabled view ignores taps, so onClick cannot reach setPassword until the presenter
        // re-enables the button.
        login.setEnabled(false);
        password1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields are sent together on any edit, so typing in either one re-evaluates
                // the pair; surrounding spaces are dropped, so " abc " and "abc" arrive as the
                // same string.
                presenter.checkPassword(password1.getText().toString().trim(), password2.getText().toString()
                        .trim());
            }
        });
        password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.checkPassword(password1.getText().toString().trim(), password2.getText().toString()
                        .trim());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_Login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_Login:
                // Sends the same trimmed values that the watchers pass to checkPassword.
                presenter.setPassword(password1.getText().toString().trim(), password2.getText().toString().trim());
                break;
        }
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setLoginClickable(boolean clickable) {
        login.setEnabled(clickable);
    }

    @Override
    public void toMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // come here.
        finish();
    }
}
