/*
 * Opens the owner identity screen directly and the console's contact screen, then checks what each
 * leaves on the server or in the launched intent. The identity check is first sent offline, which
 * must fail without closing the screen, and then sent again online. That second send must set the
 * result, the BIZISVERYFY preference and the server's certify status. Validation is checked one
 * field at a time, and the support phone's popup must start a dial intent.
 */
package com.sydator.chuang.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.activity.BizAddPersonalActivity;
import com.sydator.chuang.ui.activity.ContactUsActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The shop owner's identity check (no screen opens it) and the console's contact support. */
public class OwnerAndSupportTest extends MerchantTestCase {

    @Test
    public void identityCheckIsFiledWithTheServer() {
        String me = certifiedMerchant("13800000039");
        BizAddPersonalActivity check = open(BizAddPersonalActivity.class);
        click(check, R.id.ll_add_name);
        input(check, "王小明");
        click(check, R.id.ll_add_idCard);
        input(check, "33100219900101123X");
        // The first send runs with the network off, so the failure toast shows and the screen
        // stays open.
        offline(() -> {
            click(check, R.id.iv_next);
            awaitToast("验证失败");
        });
        // Waits until the progress dialog fragment is gone, so the retry is not tapped while the
        // failed request's dialog is still up.
        await("the progress to close", () -> check.getSupportFragmentManager().findFragmentByTag("dialogProgress") == null);
        assertFalse(check.isFinishing());
        click(check, R.id.iv_next);
        awaitToast("身份验证成功");
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(check.isFinishing());
        assertTrue((Boolean) SPUtils.get(check, "BIZISVERYFY", false));
        assertTrue(rooms().queryCertifyByUser(me).toBlocking().first().getData().isStatus());
    }

    @Test
    public void identityCheckNeedsAValidIdNumberAndAName() {
        String me = certifiedMerchant("13800000040");
        BizAddPersonalActivity check = open(BizAddPersonalActivity.class);
        click(check, R.id.iv_next);
        assertTrue(ShadowToast.showedToast("身份证号码不能为空"));
        click(check, R.id.ll_add_idCard);
        // A 17-character number is refused as soon as it is entered, before any send.
        input(check, "33100219900101123");
        assertTrue(ShadowToast.showedToast("身份证号码格式不正确"));
        click(check, R.id.ll_add_idCard);
        input(check, "331002199001011234");
        click(check, R.id.iv_next);
        assertTrue(ShadowToast.showedToast("真实姓名不能为空"));
        assertTrue(!check.isFinishing() && !rooms().queryCertifyByUser(me).toBlocking().first().getData().isStatus());
    }

    @Test
    public void contactSupportDialsTheSupportPhone() {
        certifiedMerchant("13800000041");
        ContactUsActivity contact = tap(console(), R.id.ll_contact_help);
        assertTrue(texts(contact).containsAll(Arrays.asList("联系我们", "000-00000000")));
        click(contact, R.id.ll_phone);
        // The call dialog is a PopupWindow, so it is fetched from the application's shadow and not
        // from ShadowDialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(Arrays.asList("000-00000000", "呼叫", "取消"), texts(popup.getContentView()));
        popup.getContentView().findViewById(R.id.CallPhone).performClick();
        // Calling only starts an ACTION_DIAL intent with a tel: URI, which the test reads back.
        Intent dial = nextStarted(contact);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getData().toString());
    }
}
