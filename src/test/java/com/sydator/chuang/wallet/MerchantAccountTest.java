/*
 * Follows money through the merchant and customer account screens. Shops, courses, orders,
 * bookings and Alipay payment notices are created directly through the app's Retrofit services and
 * the stub server. The user then logs in and walks from the Me tab to the purse, order, bill and
 * wallet screens. Each step checks visible texts and the Intent the tap started. MoneyTestCase
 * supplies the setup helpers, and its started() picks the awaited screen out of the queue of
 * started Intents.
 */
package com.sydator.chuang.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.ui.activity.AllMyBookActivity;
import com.sydator.chuang.ui.activity.AllMyOrdersActivity;
import com.sydator.chuang.ui.activity.BilDetailActivity;
import com.sydator.chuang.ui.activity.BillListActivity;
import com.sydator.chuang.ui.activity.BizOrderManageActivity;
import com.sydator.chuang.ui.activity.BizOrderSuccessActivity;
import com.sydator.chuang.ui.activity.BusinessFunctionActivity;
import com.sydator.chuang.ui.activity.CashApplyActivity;
import com.sydator.chuang.ui.activity.CashMoneyDetailActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The merchant's account, orders and bills; a customer's bookings and orders. */
public class MerchantAccountTest extends MoneyTestCase {

    @Test
    public void merchantSeesPurseLatestOrderBillsAndWallet() {
        String m = merchant("13530000021");
        OfficeDetailBaseBean shop = createShop(m, "福田书法班", "广东省 深圳市 福田区 福华路3号");
        String course = course(shop.getRoomId(), m, "硬笔书法", "320");
        buyCourse(loginAs("13530000022"), shop.getRoomId(), course, "320", "硬笔书法");
        // The orders' buyer is a different user from the course buyer.
        String buyer = loginAs("13530000023");
        order(buyer, m, "书法教室月租", "120", true);
        order(buyer, m, "书法教室季租", "80", true);
        // Logging the merchant in last makes them the current user for the screens.
        loginAs("13530000021");

        MainActivity main = meTab();
        await("the console row", () -> main.findViewById(R.id.ll_contact_us).isShown());
        click(main, R.id.ll_contact_us);
        Activity console = open(started(main, BusinessFunctionActivity.class));
        click(console, R.id.ll_my_account);
        final Activity account = open(started(console, BizOrderManageActivity.class));
        // Only the latest order is listed, which is the 80 one created second.
        await("purse and latest order", () -> texts(account).contains("￥200.00")
                && texts(account).contains("书法教室季租"));
        assertTrue(texts(account).contains("已支付"));
        assertFalse("one order: the latest", texts(account).contains("书法教室月租"));

        ((RecyclerView) account.findViewById(R.id.recyclerView2)).getChildAt(0).performClick();
        final Activity order = open(started(account, OrderDetailActivity.class));
        await("the order", () -> texts(order).contains("书法教室季租") && texts(order).contains("80元")
                && texts(order).contains("已支付"));

        click(account, R.id.tv_bill_detail);
        final Activity bills = open(started(account, BillListActivity.class));
        await("two income bills", () -> texts(bills).contains("120.00元") && texts(bills).contains("80.00元"));
        // Exactly two rows carry the income label, one for each paid order.
        assertEquals(2, texts(bills).stream().filter("账户收入"::equals).count());
        RecyclerView billRows = bills.findViewById(R.id.recyclerView);
        // Row 1 is the 120 bill, the earlier order, so the bill list puts the newest first.
        billRows.getChildAt(1).performClick();
        final Activity bill = open(started(bills, BilDetailActivity.class));
        await("the bill and its order", () -> texts(bill).contains("120.00元")
                && texts(bill).contains("书法教室月租"));

        click(account, R.id.tv_get_money);
        Activity wallet = open(started(account, CashMoneyDetailActivity.class));
        // The withdrawal screen receives the wallet balance as the "money" extra, with two
        // decimals.
        assertTrue(texts(wallet).toString(), texts(wallet).contains("320.00元"));
        click(wallet, R.id.cash);
        assertEquals("320.00", started(wallet, CashApplyActivity.class).getStringExtra("money"));
    }

    /** A booking as BizOrderActivity sends it (type-20 notice from the customer to the owner). */
    private static void book(String customerId, OfficeDetailBaseBean shop, String day) {
        BaseNoticeBean notice = new BaseNoticeBean();
        // nanoTime gives each booking its own notify id within a run.
        notice.setNotifyId(String.valueOf(System.nanoTime()));
        notice.setUserId(customerId);
        notice.setNotifyUserId(shop.getUserId());
        notice.setNotifyType(20);
        notice.setNotifyText("办公预约");
        notice.setPushComId(String.valueOf(shop.getId()));
        notice.setPushText(shop.getRoomHeading());
        // reserveA carries the booked day and reserveD the creation time in milliseconds.
        notice.setReserveA(day);
        notice.setReserveD(String.valueOf(System.currentTimeMillis()));
        // Blocking on the reply makes sure the booking exists before any screen is opened.
        RetrofitHelper.getInstance().createReq(CommonService.class).createNotify(json(notice)).toBlocking().first();
    }

    @Test
    public void customerSeesBookingsAndOrdersAndDeletesAnOrder() {
        String owner = loginAs("13530000024");
        OfficeDetailBaseBean piano = createShop(owner, "宝安钢琴室", "广东省 深圳市 宝安区 新安路4号");
        OfficeDetailBaseBean dance = createShop(owner, "宝安舞蹈室", "广东省 深圳市 宝安区 新安路5号");
        String customer = loginAs("13530000025");
        book(customer, piano, "2025/3/1");
        book(customer, dance, "2025/3/2");
        order(customer, owner, "钢琴室月租", "150", true);
        // Kept so the server can be queried for it after the delete.
        OrderBaseBean unpaid = order(customer, owner, "舞蹈室月租", "90", false);

        final Activity account = myAccount();
        click(account, R.id.rl_book);
        final Activity books = open(started(account, AllMyBookActivity.class));
        await("both bookings", () -> texts(books).contains("宝安钢琴室") && texts(books).contains("宝安舞蹈室"));
        ((RecyclerView) books.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        assertEquals((int) piano.getId(), started(books, BizOrderSuccessActivity.class).getIntExtra("BIZ_EDITING_OFFICE_ID", 0));

        click(account, R.id.rl_order);
        final Activity orders = open(started(account, AllMyOrdersActivity.class));
        await("both orders", () -> texts(orders).contains("钢琴室月租") && texts(orders).contains("舞蹈室月租"));
        List<String> shown = texts(orders);
        // The unpaid label appears before the paid order's name, so the unpaid order is listed
        // first.
        assertTrue(shown.toString(), shown.indexOf("未支付") < shown.indexOf("钢琴室月租") && shown.contains("已支付"));

        ((RecyclerView) orders.findViewById(R.id.recyclerView)).getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_top).performClick();
        awaitToast("删除成功");
        await("the list without it", () -> !texts(orders).contains("舞蹈室月租") && texts(orders).contains("钢琴室月租"));
        // The deleted order's id now gets result 11111 from the server, not 10000.
        assertEquals(11111, PAY.queryOrderById(unpaid.getId()).toBlocking().first().getResult());
    }
}
