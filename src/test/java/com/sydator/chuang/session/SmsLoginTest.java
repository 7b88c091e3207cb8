/*
 * Drives the SMS-code login flow through real screens under Robolectric against a stub server. It
 * covers four cases: a new number is sent on to set a password, an existing account returns
 * straight after the code, bad phone or code input is refused with a toast, and a one-screen
 * variant takes phone and code together. Each test opens the activity from the Intent the previous
 * screen started, types into fields and taps buttons. It then checks toasts, result codes and the
 * stored IS_LOGIN flag. Codes always come from StubServer.smsCode for the same number that was
 * typed.
 */
package com.sydator.chuang.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.activity.ForgetPasswordCompleteActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.QuickLogin2Activity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.ui.activity.QuickLoginInputVerificationCodeActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Log in or register with an SMS code; a new account sets its password on the way. */
public class SmsLoginTest extends SessionTestCase {

    /**
     * A number with no password goes through the code screen and then the set-password screen,
     * instead of returning at once. The code screen gets the number as its "phone" extra.
     */
    @Test
    public void newUserRegistersBySmsSetsPasswordAndMeTabShowsThem() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_personal);
        await("logged-out Me tab", () -> texts(main).contains("快速登录"));
        click(main, R.id.iv_user_image);
        Intent quickIntent = awaitStarted(QuickLoginActivity.class);
        QuickLoginActivity quick = open(quickIntent);
        type(quick, R.id.et_phoneNum, "13600000031");
        click(quick, R.id.on_next);

        Intent codeIntent = awaitStarted(QuickLoginInputVerificationCodeActivity.class);
        assertEquals("13600000031", codeIntent.getStringExtra("phone"));
        QuickLoginInputVerificationCodeActivity code = open(codeIntent);
        // The code typed is the one the stub server issued for this exact number, so the
        // server-side check passes.
        type(code, R.id.et_verification_num, StubServer.smsCode("13600000031"));
        click(code, R.id.login);

        Intent setIntent = awaitStarted(ForgetPasswordCompleteActivity.class);
        ForgetPasswordCompleteActivity complete = open(setIntent);
        type(complete, R.id.et_password, "tiger88");
        type(complete, R.id.et_password2, "tiger88");
        click(complete, R.id.btn_Login);
        awaitToast("密码修改成功");
        // 102 is the result the set-password screen sets on success. The following lines pass that
        // result back up the chain of screens.
        assertEquals(102, shadowOf(complete).getResultCode());

        // Results are handed back by hand with receiveResult, each time with the Intent that
        // started that screen. The code screen must pass 102 on, the quick-login screen must
        // finish, and the main screen must refresh the Me tab.
        shadowOf(code).receiveResult(setIntent, 102, null);
        assertEquals(102, shadowOf(code).getResultCode());
        shadowOf(quick).receiveResult(codeIntent, 102, null);
        assertTrue(quick.isFinishing());
        shadowOf(main).receiveResult(quickIntent, 102, null);
        // The new user's label is built from the last four digits of the phone, here 0031.
        await("the new user on the Me tab", () -> texts(main).contains("用户0031"));
        // The password set on screen must work for a later password login; 10000 is the result
        // this suite expects on success.
        assertEquals(10000, passwordLogin("13600000031", "tiger88"));
        assertEquals(Boolean.TRUE, SPUtils.get(RuntimeEnvironment.getApplication(), "IS_LOGIN", false));
    }

    /**
     * Input checks come first: a bad number starts nothing, and the code screen locks its resend
     * button while a countdown runs.
     */
    @Test
    public void phoneAndCodeAreCheckedAndCodeCanBeResent() {
        QuickLoginActivity quick = open(QuickLoginActivity.class);
        // Ten digits, one short, so the check fails locally and no screen starts.
        type(quick, R.id.et_phoneNum, "1360000003");
        click(quick, R.id.on_next);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(quick));

        type(quick, R.id.et_phoneNum, "13600000032");
        click(quick, R.id.on_next);
        QuickLoginInputVerificationCodeActivity code = open(awaitStarted(QuickLoginInputVerificationCodeActivity.class));
        idleFor(1000);
        assertFalse("resend waits", code.findViewById(R.id.get_verification_code).isEnabled());
        // While counting down, the button label ends in "s" after the remaining seconds.
        assertTrue(text(code, R.id.get_verification_code).endsWith("s"));

        // Five digits fail the local six-digit rule before any request is sent.
        type(code, R.id.et_verification_num, "12345");
        click(code, R.id.login);
        assertEquals("请输入六位验证码", ShadowToast.getTextOfLatestToast());
        String right = StubServer.smsCode("13600000032");
        // The chosen code is six digits and always differs from the right one: all zeros, or all
        // ones when the right code is itself all zeros. The server therefore rejects it.
        type(code, R.id.et_verification_num, right.equals("000000") ? "111111" : "000000");
        click(code, R.id.login);
        awaitToast("验证码错误");

        // Idling a full minute lets the countdown run out, so the button shows the resend label
        // again.
        idleFor(60000);
        assertEquals("重新获取", text(code, R.id.get_verification_code));
        // Clearing the toast record means the awaited toast can only come from this resend tap.
        ShadowToast.reset();
        click(code, R.id.get_verification_code);
        awaitToast("验证码已发送");
        idleFor(1000);
        assertFalse("countdown restarted", code.findViewById(R.id.get_verification_code).isEnabled());
    }

    /**
     * An account that already has a password finishes the code screen with 102 and starts no
     * set-password screen.
     */
    @Test
    public void accountWithPasswordGoesStraightBackAfterTheCode() {
        account("13600000033", "lion77");

        QuickLoginActivity quick = open(QuickLoginActivity.class);
        type(quick, R.id.et_phoneNum, "13600000033");
        click(quick, R.id.on_next);
        QuickLoginInputVerificationCodeActivity code = open(awaitStarted(QuickLoginInputVerificationCodeActivity.class));
        type(code, R.id.et_verification_num, StubServer.smsCode("13600000033"));
        click(code, R.id.login);
        awaitToast("登录成功");
        await("back with result 102", code::isFinishing);
        assertEquals(102, shadowOf(code).getResultCode());
        assertNull("no set-password screen", nextStarted(code));
    }

    /**
     * QuickLogin2Activity asks for the code and checks it on one screen. A successful login
     * finishes that screen and stores IS_LOGIN as true.
     */
    @Test
    public void oneScreenVariantTakesPhoneAndCodeTogether() {
        account("13600000034", "fox34");
        // The main screen is opened first so the one-screen login has a screen to return to.
        open(MainActivity.class);
        QuickLogin2Activity one = open(QuickLogin2Activity.class);
        type(one, R.id.et_phoneNum, "13600000034");
        click(one, R.id.btn_getVerify);
        awaitToast("验证码已发送");
        type(one, R.id.et_verifyCode, StubServer.smsCode("13600000034"));
        click(one, R.id.btn_Login);
        awaitToast("登录成功");
        await("back on the main screen", one::isFinishing);
        assertEquals(Boolean.TRUE, SPUtils.get(RuntimeEnvironment.getApplication(), "IS_LOGIN", false));
    }
}
