/*
 * Runs the first step of password recovery. It validates the phone number, asks
 * ForgetPasswordPresenter for a code and submits phone and code. When the presenter calls
 * toSetPassword, it opens ForgetPasswordCompleteActivity. The resend button's countdown is rebuilt
 * from static VerificationCountDownTimer state, so a wait started earlier carries over into a new
 * instance of this screen. A result of 102 from the next screen is passed upward as 101 and this
 * screen closes.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.presenter.presenter_impl.ForgetPasswordPresenter;
import com.sydator.chuang.presenter.view_interface.View_QuickLogin;
import com.sydator.chuang.util.ValidatorUtil;
import com.sydator.chuang.util.VerificationCountDownTimer;

public class ForgetPasswordActivity extends BaseActivity implements View_QuickLogin {

    @BindView(R.id.et_phoneNum)
    EditText phoneNum;
    @BindView(R.id.et_verification_num)
    EditText verifyCode;
    @BindView(R.id.get_verification_code)
    TextView getVerify;
    @BindView(R.id.on_next)
    TextView on_next;


    private ForgetPasswordPresenter presenter;
    /**
     * Replaced by setCountDownTimer each time a countdown is rebuilt; onDestroy cancels whichever
     * instance is current.
     */
    private VerificationCountDownTimer verificationCountDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        context=this;
        ButterKnife.bind(this);
        presenter = new ForgetPasswordPresenter(this, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        initCountDownTimer();
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }

    @OnClick({R.id.iv_back, R.id.tv_passwordLogin, R.id.on_next, R.id.get_verification_code})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verification_code:
                // The code is requested only for numbers ValidatorUtil accepts; otherwise a toast
                // is shown and nothing is sent.
                if (ValidatorUtil.isMobile(phoneNum.getText().toString())) {
                    presenter.getVerifyCode(phoneNum.getText().toString().trim());
                } else {
                    toastShort("手机号码不正确");
                }
                break;
            case R.id.on_next:
                // The presenter checks the code; on success it calls toSetPassword or
                // toMainActivity back on this activity.
                presenter.setPassword(phoneNum.getText().toString().trim(), verifyCode.getText().toString());
                break;
            case R.id.tv_passwordLogin:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initCountDownTimer() {
        // A countdown resumes only if a request was recorded and less than 60000 ms have passed
        // since curMillis. For example, a request 20000 ms ago gives a 40000 ms timer, started
        // with timerStart(false). Otherwise a full 60000 ms timer is prepared without being
        // started.
        if (!VerificationCountDownTimer.FLAG_FIRST_IN && VerificationCountDownTimer.curMillis + 60000 > System.currentTimeMillis()) {
            long timer = VerificationCountDownTimer.curMillis + 60000 - System.currentTimeMillis();
            setCountDownTimer(timer);
            verificationCountDownTimer.timerStart(false);
        } else {
            setCountDownTimer(60000);
        }
    }

    private void setCountDownTimer(final long countDownTimer) {
        verificationCountDownTimer = new VerificationCountDownTimer(countDownTimer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getVerify.setEnabled(false);
                // Shows whole seconds left, for example 40000 ms gives "40s", while the button
                // stays disabled.
                getVerify.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                getVerify.setEnabled(true);
                getVerify.setText("重新获取");
                // A shortened, resumed countdown is replaced by a fresh full-length timer so the
                // next request waits the full 60 seconds.
                if (countDownTimer != 60000) {
                    setCountDownTimer(60000);
                }
            }
        };
    }

    @Override
    public void setVerifyClickable(boolean clickable) {
    }

    @Override
    public void setLoginClickable(boolean clickable) {
    }

    @Override
    public void toast(String message) {
        toastShort(message);
    }

    @Override
    public void startTimer() {
        // This timer only calls timerStart(true). initCountDownTimer then replaces it with the one
        // that updates the button, based on the shared static state.
        verificationCountDownTimer = new VerificationCountDownTimer(60000, 1000);
        verificationCountDownTimer.timerStart(true);
        initCountDownTimer();
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent(ForgetPasswordActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void toSetPassword() {
        Intent intent = new Intent(ForgetPasswordActivity.this, ForgetPasswordCompleteActivity.class);
        intent.putExtra("phone",phoneNum.getText().toString());
        // Request code 100 pairs with the check in onActivityResult.
        startActivityForResult(intent,100);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls on views of a destroyed activity.
        if (verificationCountDownTimer != null) {
            verificationCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 102 for request 100 closes this screen, and it reports 101 to whoever
        // started it.
        if(resultCode == 102&&requestCode == 100){
            setResult(101);
            finish();
        }
    }
}
