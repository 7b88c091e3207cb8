/*
 * Covers password login, the SMS reset and setting a password with the stored token, each through
 * the app's screens and the backend. Results between screens are passed by hand: the test reads
 * one activity's result code and delivers it with receiveResult to the activity that started it,
 * because Robolectric does not do so itself. Outcomes are also checked on the server through
 * passwordLogin, where 10000 means accepted and 10001 refused, as the assertions use them.
 * StubServer's access log shows that passwords and the token stay out of request URLs.
 */
package com.sydator.chuang.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.activity.ForgetPasswordActivity;
import com.sydator.chuang.ui.activity.ForgetPasswordCompleteActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.PasswordLoginActivity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.ui.activity.SetPasswordActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Log in with a password; reset it by SMS code or set it with the stored token. */
public class PasswordTest extends SessionTestCase {

    @Test
    public void passwordLoginFromMeTabShowsTheUser() {
        // account leaves the user registered with this password but logged out, so the Me tab
        // offers the login path.
        account("13600000041", "panda41");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_personal);
        click(main, R.id.iv_user_image);
        Intent quickIntent = awaitStarted(QuickLoginActivity.class);
        QuickLoginActivity quick = open(quickIntent);
        click(quick, R.id.tv_passwordLogin);
        Intent loginIntent = awaitStarted(PasswordLoginActivity.class);
        PasswordLoginActivity login = open(loginIntent);
        type(login, R.id.et_phoneNum, "13600000041");
        type(login, R.id.et_password, "panda41");
        click(login, R.id.btn_Login);
        awaitToast("登录成功");
        // 102 is the result the login screen sets on success. It is replayed below, first to quick
        // login and then to main.
        assertEquals(102, shadowOf(login).getResultCode());

        // Receiving 102 makes quick login finish; main then shows the user once it gets 102 as
        // well.
        shadowOf(quick).receiveResult(loginIntent, 102, null);
        assertTrue(quick.isFinishing());
        shadowOf(main).receiveResult(quickIntent, 102, null);
        // The shown name is 用户 plus the phone's last four digits: 13600000041 gives 用户0041.
        await("the user on the Me tab", () -> texts(main).contains("用户0041"));
        assertFalse("the password stays out of request URLs", StubServer.accessLog().toString().contains("panda41"));
    }

    @Test
    public void passwordLoginNeedsBothFieldsAValidPhoneTheRightPasswordAndASetPassword() {
        account("13600000042", "panda42");
        // A null password skips phoneSetPassword, leaving an account with no password set.
        account("13600000043", null);
        PasswordLoginActivity login = open(PasswordLoginActivity.class);
        type(login, R.id.et_phoneNum, "13600000042");
        // The button stays disabled until both fields hold text.
        assertFalse(login.findViewById(R.id.btn_Login).isEnabled());
        type(login, R.id.et_password, "wrong");
        assertTrue(login.findViewById(R.id.btn_Login).isEnabled());
        click(login, R.id.btn_Login);
        awaitToast("密码错误");

        // Only the phone changes and the wrong password stays typed; the server answers
        // differently for an account with no password.
        type(login, R.id.et_phoneNum, "13600000043");
        click(login, R.id.btn_Login);
        awaitToast("请先设置密码");
        assertTrue(login.findViewById(R.id.btn_Login).isEnabled());

        // A ten-digit number starting with 2 fails the local phone check. The toast is immediate,
        // so no await is needed, and the button turns disabled.
        type(login, R.id.et_phoneNum, "2360000004");
        click(login, R.id.btn_Login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.findViewById(R.id.btn_Login).isEnabled());
        assertFalse(login.isFinishing());
        // None of the attempts stored a login.
        assertEquals(Boolean.FALSE, SPUtils.get(RuntimeEnvironment.getApplication(), "IS_LOGIN", false));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        account("13600000044", "old44");
        PasswordLoginActivity login = open(PasswordLoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = open(awaitStarted(ForgetPasswordActivity.class));
        type(forget, R.id.et_phoneNum, "13600000044");
        click(forget, R.id.get_verification_code);
        awaitToast("验证码已发送");
        // A second later, the resend button is still held by its countdown.
        idleFor(1000);
        assertFalse("resend waits", forget.findViewById(R.id.get_verification_code).isEnabled());
        // StubServer.smsCode returns the code the server issued for this phone.
        type(forget, R.id.et_verification_num, StubServer.smsCode("13600000044"));
        click(forget, R.id.on_next);
        awaitToast("验证成功");

        Intent completeIntent = awaitStarted(ForgetPasswordCompleteActivity.class);
        ForgetPasswordCompleteActivity complete = open(completeIntent);
        type(complete, R.id.et_password, "new44");
        type(complete, R.id.et_password2, "new44");
        click(complete, R.id.btn_Login);
        awaitToast("密码修改成功");
        // The complete screen's result is replayed to forget, which then sets 101 on itself and
        // finishes.
        shadowOf(forget).receiveResult(completeIntent, shadowOf(complete).getResultCode(), null);
        assertEquals(101, shadowOf(forget).getResultCode());
        assertTrue(forget.isFinishing());
        // The server now accepts only the new password.
        assertEquals(10000, passwordLogin("13600000044", "new44"));
        assertEquals(10001, passwordLogin("13600000044", "old44"));
    }

    @Test
    public void loggedInUserSetsPasswordByToken() {
        // loginAs leaves an access token stored, which this screen uses in place of an SMS code.
        loginAs("13600000045");
        SetPasswordActivity set = open(SetPasswordActivity.class);
        type(set, R.id.et_password, "owl45");
        type(set, R.id.et_password2, "owl45");
        click(set, R.id.btn_Login);
        awaitToast("密码修改成功");
        awaitStarted(MainActivity.class);
        assertEquals(10000, passwordLogin("13600000045", "owl45"));
        // The token is read back from SPUtils so it can be searched for in the log.
        String log = StubServer.accessLog().toString();
        assertFalse("the password and token stay out of request URLs", log.contains("owl45")
                || log.contains((String) SPUtils.get(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "")));
    }

    @Test
    public void newPasswordMustBeTypedTwiceAlikeAndNeedsAValidCodeOrToken() {
        // The server does not accept this token, so matching passwords still end in 密码修改失败.
        SPUtils.put(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "expired");
        SetPasswordActivity set = open(SetPasswordActivity.class);
        type(set, R.id.et_password, "owl46");
        // With only one field filled, the button stays disabled.
        assertFalse(set.findViewById(R.id.btn_Login).isEnabled());
        type(set, R.id.et_password2, "owl64");
        click(set, R.id.btn_Login);
        // The mismatch is caught locally, so the toast is there without waiting.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password2, "owl46");
        click(set, R.id.btn_Login);
        awaitToast("密码修改失败");

        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        // This ten-digit number is rejected locally before any code is sent.
        type(forget, R.id.et_phoneNum, "1360000004");
        click(forget, R.id.get_verification_code);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_phoneNum, "13600000046");
        // A wrong code is refused by the server, hence awaitToast instead of reading the toast at
        // once.
        type(forget, R.id.et_verification_num, "12345x");
        click(forget, R.id.on_next);
        awaitToast("验证码错误");
    }
}
