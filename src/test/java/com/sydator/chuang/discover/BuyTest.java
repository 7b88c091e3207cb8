/*
 * Drives four purchase flows end to end against the stub server: buying a course, joining a group
 * buy, booking a visit and renting an office. Each test logs in an owner, builds a shop through
 * the app's services, logs in a buyer, then taps through the screens, opening each started
 * activity by hand. PaidAlipay decides whether a payment ends in success or in cancellation.
 * StubServer.alipayNotify delivers the server-side payment notice. Server state is checked through
 * the app's own Retrofit services.
 */
package com.sydator.chuang.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.alipay.sdk.app.PaidAlipay;
import com.google.gson.Gson;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.RetrofitService.MCUp1;
import com.sydator.chuang.data.RetrofitService.PayService;
import com.sydator.chuang.data.bean.GroupBooking;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.ui.activity.BizOfficeBuyPaySuccessActivity;
import com.sydator.chuang.ui.activity.BizOfficeDetailActvity;
import com.sydator.chuang.ui.activity.BizOfficeRushPaySuccessActivity;
import com.sydator.chuang.ui.activity.BizOfficeRushToBuyActivity;
import com.sydator.chuang.ui.activity.BizOfficeRushToBuyTipActivity;
import com.sydator.chuang.ui.activity.BizOfficeStartPayActivity;
import com.sydator.chuang.ui.activity.BizOrderActivity;
import com.sydator.chuang.ui.activity.BizOrderAddPersonalActivity;
import com.sydator.chuang.ui.activity.BizOrderSuccessActivity;
import com.sydator.chuang.ui.activity.BizRentActivity;
import com.sydator.chuang.ui.activity.BizRentPaySuccessActivity;
import com.sydator.chuang.ui.activity.CommonPayActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import server.StubServer;

import static com.sydator.chuang.discover.ShopDetailTest.detail;
import static com.sydator.chuang.discover.ShopDetailTest.popup;

/** Buying a course, joining a group buy, booking a visit, renting and paying. */
public class BuyTest extends DiscoverCase {

    /**
     * Switches payments back off after each test, so a test that turned them on cannot make a
     * later test's first payment succeed.
     */
    @After
    public void unpaid() {
        PaidAlipay.off();
    }

    /** An approved shop without rent prices, so its detail offers the courses ("查看费用"). */
    private static OfficeDetailBaseBean courseShop(String owner, String heading) {
        // createShop stored the room with status "1"; this sets "2" and stores the room again
        // through save, so the server holds the changed status.
        OfficeDetailBaseBean room = createShop(owner, heading, "浙江省 台州市 临海市 古城街7号");
        room.setRoomStatus("2");
        return save(room);
    }

    /**
     * Data parsed by Gson into untyped objects arrives as a Number, often a Double, so it is read
     * as a double and compared with a zero delta.
     */
    private static double number(Object data) {
        return ((Number) data).doubleValue();
    }

    /**
     * DatePicker months are zero-based, hence month - 1; clicking the positive button fires the
     * dialog's date listener as a user's tap would.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void courseFeesAreShownAndACourseIsBought() {
        String owner = loginAs("13700000041");
        OfficeDetailBaseBean room = courseShop(owner, "临海书法班");
        MCUp1 mc = service(MCUp1.class);
        mc.addCurriculum(room.getRoomId(), owner, "楷书入门", "800", "0").toBlocking().first();
        // The new course's id comes back inside an untyped map; intValue keeps the id string from
        // carrying a fraction, so a Double 12.0 becomes "12", not "12.0".
        Map<?, ?> course = (Map<?, ?>) mc.addCurriculum(room.getRoomId(), owner, "行书进阶", "1200", "0").toBlocking().first().getData();
        String courseId = String.valueOf(((Number) course.get("id")).intValue());
        // Logging in a second phone overwrites the stored user id, so the detail screen is seen by
        // a buyer, not by the owner.
        String me = loginAs("13700000042");
        final BizOfficeDetailActvity detail = detail(room);

        click(detail.getWindow().getDecorView(), "查看费用");
        await("the fees", () -> popup() != null && texts(popup().getContentView()).containsAll(Arrays.asList("楷书入门", "800", "行书进阶", "1200")));
        popup().getContentView().findViewById(R.id.define).performClick();
        assertFalse(popup().isShowing());
        tap(detail.findViewById(R.id.immediately_buy));
        await("the courses to buy", () -> popup().isShowing());
        popup().getContentView().findViewById(R.id.define).performClick();
        // Confirming with no course selected only toasts; nothing is started.
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        clickRow(popup().getContentView(), "行书进阶");
        popup().getContentView().findViewById(R.id.define).performClick();
        Intent pay = awaitStarted(detail, BizOfficeStartPayActivity.class);
        BizOfficeStartPayActivity start = open(pay);
        assertTrue(texts(start).toString(), texts(start).containsAll(Arrays.asList("临海书法班", "行书进阶", "1200元")));

        // Inside offline the order request itself fails; outside it the order is placed, but with
        // payments off the payment reports a user cancel and isBuy stays 0.
        offline(() -> {
            tap(start.findViewById(R.id.iv_post));
            awaitToast("下单失败");
        });
        tap(start.findViewById(R.id.iv_post));
        awaitToast("支付失败：用户中途取消");
        assertEquals(0, number(mc.isBuy(me, room.getRoomId(), courseId).toBlocking().first().getData()), 0);

        // With payments on, the success page opens, but the purchase counts only once alipayNotify
        // delivers the notice for the last order; after that isBuy is 1 and a second purchase is
        // refused.
        PaidAlipay.on();
        tap(start.findViewById(R.id.iv_post));
        BizOfficeBuyPaySuccessActivity done = open(awaitStarted(start, BizOfficeBuyPaySuccessActivity.class));
        assertTrue(texts(done).toString(), texts(done).containsAll(Arrays.asList("临海书法班", "行书进阶", "1200元")));

        assertTrue(StubServer.alipayNotify(PaidAlipay.lastOrder()));
        assertEquals(1, number(mc.isBuy(me, room.getRoomId(), courseId).toBlocking().first().getData()), 0);
        tap(detail.findViewById(R.id.immediately_buy));
        clickRow(popup().getContentView(), "行书进阶");
        popup().getContentView().findViewById(R.id.define).performClick();
        awaitToast("您已购买此课程");
    }

    @Test
    public void groupBuyIsJoinedAndItsSuccessPageShowsTheTiers() {
        String owner = loginAs("13700000043");
        OfficeDetailBaseBean room = courseShop(owner, "临海围棋班");
        MCUp1 mc = service(MCUp1.class);
        // The booking's id sits one level down, in the "data" map inside the response data.
        Map<?, ?> booking = (Map<?, ?>) ((Map<?, ?>) mc.getGroupBooking(owner).toBlocking().first().getData()).get("data");
        // Price 99 with two tiers: 2 people give 9 and 5 people give 8, which the pages render as
        // "（1）拼团人数满2位享受折扣9.00折" and "（2）拼团人数满5位享受折扣8.00折".
        String request = "{\"id\":" + ((Number) booking.get("id")).intValue() + ",\"money\":99,\"groupBookingList\":"
                + "[{\"digit\":2,\"discount\":9},{\"digit\":5,\"discount\":8}]}";
        // The group buy runs from one day before now to 30 days after, so it is open today; dates
        // use yyyy-M-d, with no zero padding.
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-M-d");
        assertEquals(10000, mc.saveGroupBooking(request, ymd.format(new Date(now - day)), ymd.format(new Date(now + 30 * day)))
                .toBlocking().first().getResult());
        // A second shop whose owner sets up no group buy, used to check the refusal toast.
        OfficeDetailBaseBean plain = courseShop(loginAs("13700000044"), "临海象棋班");
        String me = loginAs("13700000045");

        // a shop whose owner set up no group buy
        tap(detail(plain).findViewById(R.id.rush_to_buy));
        awaitToast("该商家未设置拼团抢购");

        BizOfficeDetailActvity detail = detail(room);
        tap(detail.findViewById(R.id.rush_to_buy));
        Intent join = awaitStarted(detail, BizOfficeRushToBuyActivity.class);
        final BizOfficeRushToBuyActivity rush = open(join);
        // Before anyone pays, the page shows 99.00 with 0位 joined.
        await("the group buy", () -> texts(rush).contains("99.00") && texts(rush).contains("0位"));
        assertTrue(texts(rush).toString(), texts(rush).toString().contains("（1）拼团人数满2位享受折扣9.00折"));
        tap(rush.findViewById(R.id.rush_to_buy_tip));
        awaitStarted(rush, BizOfficeRushToBuyTipActivity.class);
        tap(rush.findViewById(R.id.iv_post));
        awaitToast("支付失败：用户中途取消");
        // A cancelled payment leaves the shop's purchase count at 0.
        assertEquals(0, number(mc.purchaseCount(room.getRoomId()).toBlocking().first().getData()), 0);

        PaidAlipay.on();
        tap(rush.findViewById(R.id.iv_post));
        Intent success = awaitStarted(rush, BizOfficeRushPaySuccessActivity.class);
        // The success intent carries the GroupBooking itself, with its money of 99.
        assertEquals(99.0, ((GroupBooking) success.getSerializableExtra("groupBooking")).getMoney(), 0);
        assertTrue(StubServer.alipayNotify(PaidAlipay.lastOrder()));
        final BizOfficeRushPaySuccessActivity page = open(success);
        // After the notice the joined count reads 1位.
        await("the joined count", () -> texts(page).contains("1位") && texts(page).contains("99.00"));
        assertTrue(texts(page).toString().contains("（2）拼团人数满5位享受折扣8.00折"));

        // joined: the detail's group-buy button now opens the success page itself
        tap(detail.findViewById(R.id.rush_to_buy));
        awaitStarted(detail, BizOfficeRushPaySuccessActivity.class);
    }

    @Test
    public void aVisitIsBookedWithNameDateAndPhone() {
        String owner = loginAs("13700000046");
        OfficeDetailBaseBean room = courseShop(owner, "临海舞蹈班");
        // The owner viewing their own shop gets no booking button.
        assertEquals(View.GONE, detail(room).findViewById(R.id.iv_check_book).getVisibility());
        loginAs("13700000047");
        BizOfficeDetailActvity detail = detail(room);
        tap(detail.findViewById(R.id.iv_check_book));
        BizOrderActivity order = open(awaitStarted(detail, BizOrderActivity.class));
        assertTrue(texts(order).contains("临海舞蹈班"));
        tap(order.findViewById(R.id.iv_next));
        assertEquals("请先添加个人信息", ShadowToast.getTextOfLatestToast());
        tap(order.findViewById(R.id.tv_add_personal));
        Intent ask = awaitStarted(order, BizOrderAddPersonalActivity.class);
        BizOrderAddPersonalActivity personal = open(ask);
        ((EditText) personal.findViewById(R.id.et_phoneNum)).setText("1370000");
        ((EditText) personal.findViewById(R.id.et_real_name)).setText("王小明");
        tap(personal.findViewById(R.id.iv_complete));
        // A 7-digit number is rejected before the form is returned.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) personal.findViewById(R.id.et_phoneNum)).setText("13700000047");
        tap(personal.findViewById(R.id.iv_complete));
        // Robolectric does not hand a finished activity's result to the one that started it, so
        // the test passes personal's result code and intent to order itself.
        org.robolectric.Shadows.shadowOf(order).receiveResult(ask, org.robolectric.Shadows.shadowOf(personal).getResultCode(),
                org.robolectric.Shadows.shadowOf(personal).getResultIntent());
        assertTrue(texts(order).contains("已添加"));
        tap(order.findViewById(R.id.iv_next));
        assertEquals("请先选择预约看房时间", ShadowToast.getTextOfLatestToast());
        tap(order.findViewById(R.id.tv_order_time));
        pickDate(2030, 5, 20);
        tap(order.findViewById(R.id.iv_next));
        final BizOrderSuccessActivity booked = open(awaitStarted(order, BizOrderSuccessActivity.class));
        // The success page shows the owner's phone, 13700000046, as the contact.
        await("the booked shop", () -> texts(booked).contains("临海舞蹈班") && texts(booked).contains("联系电话：13700000046"));
        // The owner's notices of type "20" must carry the picked date as 2030/5/20, the visitor's
        // name and the visitor's phone.
        String notices = new Gson().toJson(service(CommonService.class).queryNotifyByType(1, 10, "20", owner).toBlocking().first().getData());
        assertTrue(notices, notices.contains("2030/5/20") && notices.contains("王小明") && notices.contains("13700000047"));
    }

    @Test
    public void anOfficeIsRentedAndPaid() {
        String owner = loginAs("13700000048");
        OfficeDetailBaseBean room = courseShop(owner, "临海自习室");
        // A one-month price of 600 and a three-month price of 1700; spinner position 1 makes the
        // rent screen show 1700元.
        room.setPlaceMoneyOne("600");
        room.setPlaceMoneyThree("1700");
        save(room);
        String me = loginAs("13700000049");
        BizOfficeDetailActvity detail = detail(room);
        tap(detail.findViewById(R.id.iv_order_now));
        final BizRentActivity rent = open(awaitStarted(detail, BizRentActivity.class));
        tap(rent.findViewById(R.id.tv_comment));
        assertEquals("请先选择租赁日期", ShadowToast.getTextOfLatestToast());
        ((Spinner) rent.findViewById(R.id.spinner_pay_way)).setSelection(1);
        await("the quarter's price", () -> texts(rent).contains("1700元"));
        tap(rent.findViewById(R.id.tv_rent_time_start));
        pickDate(2030, 6, 1);
        tap(rent.findViewById(R.id.tv_rent_time_end));
        pickDate(2030, 8, 31);
        tap(rent.findViewById(R.id.tv_comment));
        Intent pay = awaitStarted(rent, CommonPayActivity.class);
        OrderBaseBean order = (OrderBaseBean) pay.getSerializableExtra("orderBaseBean");
        PayService payService = service(PayService.class);
        OrderBaseBean held = payService.queryOrderById(order.getId()).toBlocking().first().getData().getAppOrder();
        // The server holds the order unpaid: its detail is the start date and end date joined by
        // "-", and its pay status is "0".
        assertEquals(Arrays.asList("临海自习室", "2030/6/1-2030/8/31", "1700", "0"),
                Arrays.asList(held.getOrderName(), held.getOrderDetail(), held.getOrderBuyMoney(), held.getPayStatus()));

        CommonPayActivity checkout = open(pay);
        assertTrue(texts(checkout).contains("￥1700"));
        tap(checkout.findViewById(R.id.tv_comment));
        // With payments off, checkout toasts a cancel and the order stays at "0".
        awaitToast("支付已取消");
        assertEquals("0", payService.queryOrderById(order.getId()).toBlocking().first().getData().getAppOrder().getPayStatus());

        PaidAlipay.on();
        tap(checkout.findViewById(R.id.tv_comment));
        final BizRentPaySuccessActivity paid = open(awaitStarted(checkout, BizRentPaySuccessActivity.class));
        assertTrue(texts(paid).toString(), texts(paid).containsAll(Arrays.asList("临海自习室", "1700元")));
        // Here the order reads "1" straight after the success page, with no alipayNotify call in
        // this test.
        assertEquals("1", payService.queryOrderById(order.getId()).toBlocking().first().getData().getAppOrder().getPayStatus());
        // The order string handed to PaidAlipay contains "ORDER" followed by the order id.
        assertTrue("the server signs this order", PaidAlipay.lastOrder().contains("ORDER" + order.getId()));
    }
}
