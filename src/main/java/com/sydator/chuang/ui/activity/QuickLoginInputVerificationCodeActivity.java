/*
 * Second step of SMS login: it shows the number passed as "phone", accepts a six-digit code, and
 * sends phone and code to QuickLoginPresenter. A countdown on the resend button limits how often a
 * code can be requested. The countdown shares state through VerificationCountDownTimer's static
 * FLAG_FIRST_IN and curMillis, so reopening within 60 s resumes the remaining time. Presenter
 * callbacks decide the exit: toMainActivity returns 102, and setLoginClickable opens
 * ForgetPasswordCompleteActivity. That child's 102 or 103 result also makes this screen return
 * 102.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.sydator.chuang.util.VerificationCountDownTimer;

public class QuickLoginInputVerificationCodeActivity extends BaseActivity implements View_QuickLogin {

    private QuickLoginPresenter presenter;

    @BindView(R.id.get_verification_code)
    TextView get_verification_code;
    @BindView(R.id.iv_back)
    TextView iv_back;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.phone_tip)
    TextView phone_tip;
    @BindView(R.id.et_verification_num)
    EditText et_verification_num;


    private String phone;
    private VerificationCountDownTimer verificationCountDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login_input_verification_code);
        ButterKnife.bind(this);
        presenter = new QuickLoginPresenter(this, this, mCompositeSubscription);
        // With no "phone" extra this is null, and the concatenation below then shows the text
        // "null".
        phone = getIntent().getStringExtra("phone");
        String pTip = "请将" + phone + "接收到的六位短信验证码在下方输入。";
        phone_tip.setText(pTip);
        //首次进入该页面，显示倒计时
        verificationCountDownTimer = new VerificationCountDownTimer(60_000, 1000);
        verificationCountDownTimer.timerStart(true);
        initCountDownTimer();
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.get_verification_code, R.id.iv_back, R.id.login})
    void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.get_verification_code:
                presenter.getVerifyCode(phone);
                break;
            case R.id.login:
                // The watcher trims anything past six characters, so this check only rejects
                // shorter input; for example, "12345" shows the toast and sends nothing.
                if (et_verification_num.getText().length() != 6) {
                    toastShort("请输入六位验证码");
                } else {
                    presenter.login(phone, et_verification_num.getText().toString());
                }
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
        et_verification_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the excess fires afterTextChanged again; on that pass the length is 6,
                // so the trimming stops.
                if (s.length() > 6) {
                    s.delete(6, s.length());
                }
            }
        });
    }

    private void initCountDownTimer(){
        //看该定时类是不是第一次加载，如果是则显示60s
        if (VerificationCountDownTimer.FLAG_FIRST_IN || VerificationCountDownTimer.curMillis + 60_000 <= System.currentTimeMillis()) {
            //是，则显示60s
            setCountDownTimer(60_000);
        } else {
            //不是则继续显示公共变量curMillis渲染剩余时间
            setCountDownTimer(VerificationCountDownTimer.curMillis + 60_000 - System.currentTimeMillis());
            verificationCountDownTimer.timerStart(false);
        }
    }

    /**
     * This replaces the current timer with one whose ticks disable the resend button and show the
     * seconds left, and whose finish re-enables it.
     */
    private void setCountDownTimer(final long countDownTimer) {
        if (verificationCountDownTimer != null) {
            verificationCountDownTimer.cancel();
        }
        verificationCountDownTimer = new VerificationCountDownTimer(countDownTimer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                get_verification_code.setEnabled(false);
                // Integer division rounds down, so 59999 ms shows as "59s".
                get_verification_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                get_verification_code.setEnabled(true);
                get_verification_code.setText("重新获取");
                //如果设置的不是默认时长则重设为默认时长
                if (countDownTimer != 60_000) {
                    setCountDownTimer(60_000);
                }
            }
        };
    }


    @Override
    protected void onDestroy() {
        // The timer is cancelled so it stops writing to the button after the screen is destroyed.
        if (verificationCountDownTimer != null) {
            verificationCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void toast(String s) {
        toastShort(s);

    }

    @Override
    public void startTimer() {
        // The old timer is cancelled before being replaced, so two timers never drive the button
        // at once.
        if (verificationCountDownTimer != null) {
            verificationCountDownTimer.cancel();
        }
        verificationCountDownTimer = new VerificationCountDownTimer(60_000, 1000);
        verificationCountDownTimer.timerStart(true);
        initCountDownTimer();
    }

    @Override
    public void toSetPassword() {

    }

    @Override
    public void setLoginClickable(boolean clickable) {
        // Request code 100 equals QuickLoginActivity.REQUEST_CODE, which is what onActivityResult
        // below checks against.
        Intent intent = new Intent(this, ForgetPasswordCompleteActivity.class);
        intent.putExtra("phone", phone);
        startActivityForResult(intent, 100);
    }

    @Override
    public void setVerifyClickable(boolean clickable) {

    }

    @Override
    public void toMainActivity() {
        // QuickLoginActivity treats 102 for its request code as a finished login and closes as
        // well.
        setResult(102);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 102 && requestCode == QuickLoginActivity.REQUEST_CODE) {
            setResult(102);
            finish();
        } else if (resultCode == 103 && requestCode == QuickLoginActivity.REQUEST_CODE) {
            toastShort("设置密码失败");
            setResult(102);
            finish();
        }
    }
}
