/*
 * Drives the 我 tab and its 我的资料 page: the header and counts, editing the profile, and business
 * certification through review. Users and follows are set up over the services first. The screens
 * are then checked, and what the server holds is read back with held() or queryCertify. The 我的资料
 * tab asks for the certification status again when it is selected, so reselectInfo switches away
 * and back after each approval or rejection made through StubServer.
 */
package com.sydator.chuang.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.QueryUserCertifyBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.ui.activity.CertifyDocumentsActivity;
import com.sydator.chuang.ui.activity.CityPickActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.UserInfoActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;

import server.StubServer;

/** My profile and status, editing it, certification. */
public class ProfileTest extends ProfileTestCase {

    @Test
    public void meTabShowsProfileCertificationCountsAndAMerchantsTabs() {
        // Three logins leave a fan and a followed user: the fan's token follows me and my own
        // token follows the other, so both counts should read 1.
        loginAs("13520000002");
        String fanToken = token();
        String followed = loginAs("13520000003");
        String me = merchant("13520000001");
        users().watchUser(me, fanToken).toBlocking().first();
        users().watchUser(followed, token()).toBlocking().first();
        // With both switches on, the merchant's me tab is expected to show the four sub-tabs
        // asserted below.
        switchOn(me, "is_open_space", "is_open_album");

        MainActivity main = meTab().get();
        assertEquals(Arrays.asList("空间", "动态", "相册", "我的资料"), tabs(main));
        assertTrue(texts(main).contains("用户0001"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_vip_tag).getVisibility());
        subTab(main, "我的资料");
        await("counts", () -> text(main, R.id.tv_fans_num).equals("1") && text(main, R.id.tv_concern_num).equals("1"));
        await("certified", () -> text(main, R.id.tv_if_certify).equals("已认证"));
        assertTrue(main.findViewById(R.id.ll_contact_us).isShown());
    }

    @Test
    public void editNameIntroAgeSexCityAndAvatar() throws Exception {
        String me = loginAs("13520000005");
        locateAt("浙江省", "台州市", "椒江区");
        ActivityController<MainActivity> main = meTab();
        subTab(main.get(), "我的资料");
        UserInfoActivity edit = tap(main.get(), R.id.ll_edit);
        await("the user", () -> text(edit, R.id.user_name).equals("用户0005"));
        // By row: ll_job takes the name, ll_career the intro, ll_location opens the birthday
        // picker, ll_company the sex dialog and ll_work_exp the city picker.
        click(edit, R.id.ll_job);
        input(edit, "李同学");
        click(edit, R.id.ll_career);
        input(edit, "喜欢数学");
        click(edit, R.id.ll_location);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based (5 is June); the year is twelve years before the
        // current one, and the age check below expects 12.
        birthday.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 12, 5, 1);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(edit, R.id.ll_company);
        // The sex choice is shown in the dialog fragment tagged dialogProgress; tapping iv_girl is
        // expected to store sex 1.
        click(dialog(edit, "dialogProgress").findViewById(R.id.iv_girl));
        click(edit, R.id.ll_work_exp);
        // The city picker is started for a result, so it is opened by hand, its first item is
        // chosen, and its result is delivered back to the edit screen.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        CityPickActivity cities = open(pick);
        await("the city picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(edit).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        click(edit, R.id.iv_portrait);
        answerPicker(edit, imageFile("avatar52.png"));
        click(edit, R.id.bar_menu_right_1);
        awaitToast("基本信息保存成功");

        QueryUserDetailBaseBean held = held(me);
        assertEquals("李同学", held.getUserName());
        assertEquals("喜欢数学", held.getReserveB());
        assertEquals(12, (int) held.getAge());
        assertEquals(1, (int) held.getSex());
        assertEquals("浙江 台州", held.getCityName());
        // A 200 from the image host shows that the avatar was uploaded under the key the server
        // stored.
        HttpURLConnection avatar = (HttpURLConnection) new URL("http://img.example/" + held.getHeadImg()).openConnection();
        assertEquals(200, avatar.getResponseCode());
        assertEquals("李同学", SPUtils.get(edit, "USER_NAME", "")); // the chat cache takes it at the next start
        back(main);
        // Back on the me tab, the header must show the new name, the city and age line with its
        // spacing as rendered, and the intro.
        await("the new header", () -> texts(main.get()).containsAll(Arrays.asList("李同学", " 台州  12岁 女", "喜欢数学")));
    }

    /** Picks the certification form's ID front, ID back and other image. */
    private static void images(CertifyDocumentsActivity form) {
        // The view id itself names each image file, so each slot gets a distinct file.
        for (int id : new int[]{R.id.iv_idCard_1, R.id.iv_idCard_2, R.id.iv_other}) {
            click(form, id);
            answerPicker(form, imageFile(id + ".png"));
        }
    }

    /** Submits the certification form with an account name and the three images. */
    private static void submit(CertifyDocumentsActivity form, String account) {
        click(form, R.id.ll_user_name);
        input(form, account);
        images(form);
        click(form, R.id.btn_commit);
        awaitToast("身份认证提交成功");
    }

    /** Comes back to the 我的资料 tab, which then asks for the certification status again. */
    private static void reselectInfo(MainActivity main) {
        subTab(main, "动态");
        subTab(main, "我的资料");
    }

    @Test
    public void businessCertificationIsPendingThenApproved() {
        String me = loginAs("13520000006");
        ActivityController<MainActivity> main = meTab();
        subTab(main.get(), "我的资料");
        CertifyDocumentsActivity form = tap(main.get(), R.id.ll_certify);
        click(form, R.id.business_authentiacation);
        submit(form, "椒江学堂");
        // The form closes once accepted, and the server holds type 8 with PNG keys for the ID
        // front and the business photo.
        assertTrue(form.isFinishing());
        QueryUserCertifyBaseBean held = users().queryCertify(me).toBlocking().first().getData().getUserCertify();
        assertEquals(8, held.getType());
        assertTrue(held.getIdCardA().endsWith(".png") && held.getBusinessPhoto().endsWith(".png"));

        back(main);
        reselectInfo(main.get());
        // While pending, the label reads 认证中 and tapping the row gives a toast instead of opening
        // the form.
        await("pending", () -> text(main.get(), R.id.tv_if_certify).equals("认证中"));
        click(main.get(), R.id.ll_certify);
        awaitToast("认证中，请稍后");
        StubServer.approveCertification(me);
        reselectInfo(main.get());
        await("approved", () -> text(main.get(), R.id.tv_if_certify).equals("已认证"));
        assertTrue(main.get().findViewById(R.id.ll_contact_us).isShown());
    }

    @Test
    public void aTurnedDownCertificationAsksForANewSubmission() {
        String me = loginAs("13520000009");
        ActivityController<MainActivity> main = meTab();
        subTab(main.get(), "我的资料");
        submit(tap(main.get(), R.id.ll_certify), "黄岩学堂");
        // Rejection is made directly on the server, and the label changes only after the tab is
        // reselected.
        StubServer.rejectCertification(me);
        back(main);
        reselectInfo(main.get());
        await("turned down", () -> text(main.get(), R.id.tv_if_certify).equals("未通过(请重新提交)"));
    }

    @Test
    public void certificationNeedsTheImagesAndAnAccountName() {
        String me = loginAs("13520000007");
        MainActivity main = meTab().get();
        subTab(main, "我的资料");
        CertifyDocumentsActivity form = tap(main, R.id.ll_certify);
        click(form, R.id.btn_commit);
        // The images are checked before the account name, and the form stays open after either
        // refusal.
        awaitToast("请上传身份证正面图片");
        images(form);
        click(form, R.id.btn_commit);
        awaitToast("请输入账号名称");
        assertFalse(form.isFinishing());
        assertEquals(11111, users().queryCertify(me).toBlocking().first().getResult());
    }

    @Test
    public void aCertifiedMerchantResubmittingStaysABusiness() {
        String me = merchant("13520000008");
        ActivityController<MainActivity> main = meTab();
        subTab(main.get(), "我的资料");
        await("certified", () -> text(main.get(), R.id.tv_if_certify).equals("已认证"));
        submit(tap(main.get(), R.id.ll_certify), "新学堂");
        // A merchant who submits again keeps type 8, and after approval the merchant functions are
        // still shown.
        assertEquals(8, users().queryCertify(me).toBlocking().first().getData().getUserCertify().getType());
        StubServer.approveCertification(me);
        reselectInfo(main.get());
        await("still a merchant", () -> main.get().findViewById(R.id.ll_contact_us).isShown());
    }
}
