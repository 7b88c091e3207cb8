/*
 * Checks the shop detail page as seen by a logged-in user who is not the owner. pianoShop seeds a
 * shop with facilities, a price and two photos, and detail opens it by numeric id and waits for
 * its heading. Each test then taps one feature and confirms the outcome on screen and, where it
 * matters, on the server through the app's Retrofit services. Popups are read through popup, which
 * returns the application's latest PopupWindow, and started screens through awaitStarted or
 * nextStarted. Each read takes the newest window or intent, so the order of taps matters.
 */
package com.sydator.chuang.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.google.gson.Gson;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;
import com.sydator.chuang.ui.activity.BizOfficeCommentActivity;
import com.sydator.chuang.ui.activity.BizOfficeDetailActvity;
import com.sydator.chuang.ui.activity.BizOfficeEquipmentCheckActivity;
import com.sydator.chuang.ui.activity.BizPostActivity;
import com.sydator.chuang.ui.activity.ImageViewPagerActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A customer on a shop's detail page. */
public class ShopDetailTest extends DiscoverCase {

    /** An approved shop with facilities, a monthly price and two photos. */
    static OfficeDetailBaseBean pianoShop(String owner, String heading) {
        // createShop supplies only the heading and address. The fields below feed the detail's
        // texts: area 120 shows as 120平方米, teacher count 6 as 6位教师, and 600 as 600元/月.
        OfficeDetailBaseBean room = createShop(owner, heading, "浙江省 台州市 路桥区 银安街3号");
        room.setRoomArea("120");
        room.setTeacherNum("6");
        room.setRoomNetwork("100");
        // A stop-car value of 1 turns the parking switch on. The network value 100 is shown as
        // text among the facilities and leaves the wifi switch off.
        room.setStopCar("1");
        room.setRoomDetailed("小班教学，每班六人");
        room.setPlaceMoneyOne("600");
        room.setRoomStatus("2");
        // save writes the changed fields back before the photos are stored against the same room
        // id.
        save(room);
        OfficeImageBaseBean photos = new OfficeImageBaseBean();
        photos.setRoomId(room.getRoomId());
        photos.setUserId(owner);
        photos.setPhotoA("piano-1.png");
        photos.setPhotoB("piano-2.png");
        // Only photoA and photoB carry images; with photoC set to 0, the viewer's banner list
        // holds exactly the two names.
        photos.setPhotoC("0");
        service(BizOfficeService.class).updateOfficeImage(json(photos)).toBlocking().first();
        return room;
    }

    /** The detail as shared codes and office lists open it (by the shop's id). */
    static BizOfficeDetailActvity detail(OfficeDetailBaseBean room) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizOfficeDetailActvity.class)
                .putExtra("BIZ_EDITING_OFFICE_ID", room.getId().intValue());
        final BizOfficeDetailActvity detail = open(intent);
        // Returning only after the heading shows means the page has its server data before any
        // test taps.
        await("the shop's detail", () -> texts(detail).contains(room.getRoomHeading()));
        return detail;
    }

    static PopupWindow popup() {
        // Each call returns the most recent popup, so it must be called again after any tap that
        // opens a new one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void detailShowsInfoPriceFacilitiesAndPhotos() {
        OfficeDetailBaseBean room = pianoShop(loginAs("13700000021"), "路桥钢琴班");
        loginAs("13700000022");
        final BizOfficeDetailActvity detail = detail(room);
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("120平方米", "6位教师",
                "小班教学，每班六人", "浙江省 台州市 路桥区 银安街3号", "600元/月", "暂无评论")));
        // Reopens the page to read the view count: the earlier visit must appear as 1人已浏览 on the
        // second opening.
        idleFor(500);
        await("the read counted", () -> texts(detail(room)).contains("1人已浏览"));

        tap(detail.findViewById(R.id.ll_office_more));
        BizOfficeEquipmentCheckActivity facilities = open(awaitStarted(detail, BizOfficeEquipmentCheckActivity.class));
        await("the facilities", () -> texts(facilities).containsAll(Arrays.asList("120", "100", "6")));
        // Parking follows setStopCar("1"). Wifi stays off even though setRoomNetwork("100") was
        // set.
        assertTrue(((Switch) facilities.findViewById(R.id.sw_car_park)).isChecked());
        assertFalse(((Switch) facilities.findViewById(R.id.sw_wifi)).isChecked());

        tap(detail.findViewById(R.id.iv_more_pic));
        Intent viewer = awaitStarted(detail, ImageViewPagerActivity.class);
        // Only the two set photos reach the viewer, in photoA then photoB order.
        assertEquals(Arrays.asList("piano-1.png", "piano-2.png"), viewer.getStringArrayListExtra("banner"));
        assertTrue(texts(open(viewer)).contains("2"));
    }

    @Test
    public void starFavouritesAndUnfavouritesTheShop() {
        OfficeDetailBaseBean room = pianoShop(loginAs("13700000023"), "路桥古筝班");
        String me = loginAs("13700000024");
        BizOfficeDetailActvity detail = detail(room);
        BizOfficeService rooms = service(BizOfficeService.class);

        // The first tap favourites the shop. The toast is read at once, while the server state is
        // polled separately below.
        tap(detail.findViewById(R.id.iv_praise));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // queryCollectOffice answers result 10000 while the user has a favourite and 11111 once it
        // is gone, as the two awaits expect.
        await("the server keeps the favourite", () -> rooms.queryCollectOffice(1, 10, me).toBlocking().first().getResult() == 10000);
        assertEquals("路桥古筝班", rooms.queryCollectOffice(1, 10, me).toBlocking().first().getData().getSimple().getList().get(0).getRoomHeading());
        // A freshly opened detail shows the star selected, so the state comes from the server, not
        // only from the tapped view.
        assertTrue(detail(room).findViewById(R.id.iv_praise).isSelected());
        // Drains every intent started from the detail; none of them may be BizPostActivity.
        for (Intent i = nextStarted(detail); i != null; i = nextStarted(detail))
            assertFalse("favouriting opened " + i, i.getComponent().getClassName().equals(BizPostActivity.class.getName()));

        tap(detail.findViewById(R.id.iv_praise));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        await("the server drops it", () -> rooms.queryCollectOffice(1, 10, me).toBlocking().first().getResult() == 11111);

        // logged out, the star asks for a login
        SPUtils.clear(RuntimeEnvironment.getApplication());
        tap(detail.findViewById(R.id.iv_praise));
        awaitStarted(detail, QuickLoginActivity.class);
    }

    @Test
    public void commentsArePostedListedDeletedAndReported() {
        String owner = loginAs("13700000025");
        OfficeDetailBaseBean room = pianoShop(owner, "路桥舞蹈班");
        String other = loginAs("13700000026");
        // A comment by another user is created directly through CommonService, so the list later
        // holds two comments by different people.
        service(CommonService.class).createComment(json(new Gson().fromJson("{\"comId\":\"" + room.getRoomId()
                + "\",\"userId\":\"" + other + "\",\"userName\":\"邻居\",\"commentText\":\"环境不错\",\"creatTime\":\"1\"}",
                Object.class))).toBlocking().first();
        String me = loginAs("13700000027");
        // opened as the discover grid opens it: with the listed shop, no id extra
        OfficeDetailBaseBean listed = service(BizOfficeService.class).queryOfficeById(me, room.getId()).toBlocking().first().getData().getRoom();
        final BizOfficeDetailActvity detail = open(new Intent(RuntimeEnvironment.getApplication(), BizOfficeDetailActvity.class)
                .putExtra("officeDetail", listed));

        tap(detail.findViewById(R.id.tv_comment_2));
        // Confirming with an empty input only shows a toast; the same popup then takes the real
        // text.
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入评论内容");
        ((EditText) popup().getContentView().findViewById(R.id.et_input)).setText("老师很耐心");
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        // The count 2 covers the seeded comment and the new one.
        await("the new comment on the detail", () -> texts(detail).contains("老师很耐心") && texts(detail).contains("2"));
        // The owner gets a type 2 notice holding the comment text. The whole response is turned
        // into JSON, so the text is found without naming the notice fields.
        await("the owner's notice", () -> new Gson().toJson(service(CommonService.class)
                .queryNotifyByType(1, 10, "2", owner).toBlocking().first().getData()).contains("老师很耐心"));
        // The 店铺不存在 toast must not appear while commenting on a page opened without an id extra.
        assertFalse(ShadowToast.showedToast("店铺不存在"));

        tap(detail.findViewById(R.id.tv_more_comment));
        final BizOfficeCommentActivity list = open(awaitStarted(detail, BizOfficeCommentActivity.class));
        await("both comments", () -> texts(list).containsAll(Arrays.asList("老师很耐心", "环境不错")));
        moreOf(list, "环境不错");
        // Another user's comment offers 举报.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        moreOf(list, "老师很耐心");
        // The user's own comment offers 删除.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        await("my comment gone", () -> !texts(list).contains("老师很耐心") && texts(list).contains("环境不错"));
        // After the delete the server keeps only the seeded comment; the report removes nothing.
        assertEquals(1, service(CommonService.class).queryComment(1, 10, room.getRoomId()).toBlocking().first()
                .getData().getSimple().getList().size());
    }

    /** Taps the ⋮ of the comment row showing this text. */
    private static void moreOf(BizOfficeCommentActivity list, String text) {
        View row = find(list.getWindow().getDecorView(), text);
        while (row.findViewById(R.id.iv_more) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.iv_more));
    }

    @Test
    public void callingTheMerchantDialsTheOwnersPhone() {
        OfficeDetailBaseBean room = pianoShop(loginAs("13700000028"), "路桥吉他班");
        loginAs("13700000029");
        BizOfficeDetailActvity detail = detail(room);
        tap(detail.findViewById(R.id.tv_phone_num));
        // The popup shows the owner's phone, the number the owner logged in with.
        assertTrue(texts(popup().getContentView()).contains("13700000028"));

        popup().getContentView().findViewById(R.id.CallPhone).performClick();
        // Without CALL_PHONE granted, the call button only shows this toast.
        assertEquals("权限获取失败，请手动前往设置开启应用权限", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        popup().getContentView().findViewById(R.id.CallPhone).performClick();
        Intent call = null;
        // Keeps the last started intent, which is the call. If nothing was started, call stays
        // null and the asserts below fail.
        for (Intent i = nextStarted(detail); i != null; i = nextStarted(detail)) call = i;
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:13700000028"), call.getData());
    }

    @Test
    public void aSharedShopOpensFromTheClipboard() {
        OfficeDetailBaseBean room = pianoShop(loginAs("13700000030"), "路桥书法班");
        loginAs("13700000031");
        BizOfficeDetailActvity detail = detail(room);
        tap(detail.findViewById(R.id.iv_more));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享");
        click(popup().getContentView(), "打开微信");
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The shared text carries the shop's id in angle brackets, for example <12> for id 12.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("<" + room.getId() + ">"));
        Intent wechat = null;
        for (Intent i = nextStarted(detail); i != null; i = nextStarted(detail)) wechat = i;
        // Opening WeChat starts an ACTION_MAIN intent, the launch of another app.
        assertEquals(Intent.ACTION_MAIN, wechat.getAction());

        // back in the app, any screen gaining focus offers the shared shop
        MainActivity main = open(MainActivity.class);
        // Called by hand, since focus is what makes the screen look at the clipboard, and the test
        // delivers it explicitly.
        main.onWindowFocusChanged(true);
        click(popup().getContentView(), "打开店铺");
        Intent shared = awaitStarted(main, BizOfficeDetailActvity.class);
        assertEquals(room.getId().intValue(), shared.getIntExtra("BIZ_EDITING_OFFICE_ID", 0));
        final BizOfficeDetailActvity opened = open(shared);
        await("the shared shop", () -> texts(opened).contains("路桥书法班"));
        // Opening the offered shop leaves an empty string on the clipboard.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
