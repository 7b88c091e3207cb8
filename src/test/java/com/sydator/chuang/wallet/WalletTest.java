/*
 * Drives the wallet screens in Robolectric against the server reached through MoneyTestCase
 * helpers. Each test logs in by phone number, creates shops, courses, purchases or orders, opens
 * an activity and waits with await for its texts to load. It then clicks views and follows the
 * intent each click started into the next activity through started and open. Money is checked as
 * text on screen and, in the two withdrawal tests, as the balance read back through MC or PAY.
 * Each test logs back in as the merchant or seller before opening that user's screens, so the
 * order of logins matters.
 */
package com.sydator.chuang.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.ui.activity.BilDetailActivity;
import com.sydator.chuang.ui.activity.BillListActivity;
import com.sydator.chuang.ui.activity.BizOrderManage2Activity;
import com.sydator.chuang.ui.activity.BizOrderManageDetailActivity;
import com.sydator.chuang.ui.activity.CashAdvanceActivity;
import com.sydator.chuang.ui.activity.CashAdvanceSuccessActivity;
import com.sydator.chuang.ui.activity.CashApplyActivity;
import com.sydator.chuang.ui.activity.CashApplySuccessActivity;
import com.sydator.chuang.ui.activity.CashMoneyDetailActivity;
import com.sydator.chuang.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The wallet and income records of a business, a customer's purchased courses, withdrawing to Alipay. */
public class WalletTest extends MoneyTestCase {

    /** A certified merchant whose shop sold two courses to two customers; returns the merchant's id. */
    private static String merchantWithSales(String phone, String buyer1, String buyer2) {
        // The shop name ends in the phone's last two digits: substring(9) of 13530000001 is 01,
        // giving 南山数学培优01, which the record detail below expects.
        String m = merchant(phone);
        OfficeDetailBaseBean shop = createShop(m, "南山数学培优" + phone.substring(9), "广东省 深圳市 南山区 科技路1号");
        String math = course(shop.getRoomId(), m, "初一数学", "300");
        String physics = course(shop.getRoomId(), m, "初二物理", "450.5");
        // The two prices add up to 300 + 450.5 = 750.5, the balance the tests expect.
        buyCourse(loginAs(buyer1), shop.getRoomId(), math, "300", "初一数学");
        buyCourse(loginAs(buyer2), shop.getRoomId(), physics, "450.5", "初二物理");
        // Switches back from the last buyer so that the screens opened next belong to the
        // merchant.
        loginAs(phone);
        return m;
    }

    @Test
    public void businessSeesBalanceAndIncomeRecordsWithBuyer() {
        merchantWithSales("13530000001", "13530000002", "13530000003");
        final Activity account = myAccount();
        // Records load asynchronously, so the test waits for them. The balance shows as ￥750.5,
        // while each record's amount shows with two decimals.
        await("balance and both records", () -> texts(account).containsAll(Arrays.asList("￥750.5", "初一数学", "初二物理")));
        List<String> shown = texts(account);
        assertTrue(shown.toString(), shown.contains("￥750.5") && shown.contains("￥450.50") && shown.contains("￥300.00"));

        RecyclerView records = account.findViewById(R.id.recyclerView2);
        // Row 1 is the 300 math sale to the first buyer, as the assertions below show. Its detail
        // names the buyer 用户0002, the last four digits of 13530000002.
        records.getChildAt(1).performClick();
        // started yields the intent the click launched and open builds that activity, so the
        // detail receives whatever extras the list put on it.
        List<String> detailTexts = texts(open(started(account, BizOrderManageDetailActivity.class)));
        assertTrue(detailTexts.toString(), detailTexts.contains("用户0002") && detailTexts.contains("初一数学")
                && detailTexts.contains("南山数学培优01") && detailTexts.contains("300.00元"));
    }

    @Test
    public void customerSeesOwnCoursesWithoutTotals() {
        String m = merchant("13530000004");
        OfficeDetailBaseBean shop = createShop(m, "罗湖英语角", "广东省 深圳市 罗湖区 人民路2号");
        String oral = course(shop.getRoomId(), m, "英语口语", "199");
        String writing = course(shop.getRoomId(), m, "英语写作", "260");
        String customer = loginAs("13530000005");
        buyCourse(customer, shop.getRoomId(), oral, "199", "英语口语");
        buyCourse(customer, shop.getRoomId(), writing, "260", "英语写作");

        final Activity account = myAccount();
        await("both courses", () -> texts(account).contains("英语口语") && texts(account).contains("英语写作"));
        List<String> shown = texts(account);
        // A customer's prices also show with two decimals: 199 becomes ￥199.00.
        assertTrue(shown.toString(), shown.contains("￥199.00") && shown.contains("￥260.00"));
        // A customer sees neither the balance label nor the withdraw entry, only the bought
        // courses.
        assertFalse(shown.toString(), shown.contains("账户余额") || shown.contains("提现"));
    }

    @Test
    public void merchantWithdrawsPartOfTheBalanceToAlipay() {
        String m = merchantWithSales("13530000006", "13530000007", "13530000008");
        MainActivity main = meTab();
        click(main, R.id.ll_my_account);
        // Built through a controller rather than open, so that the test can run this screen
        // through its lifecycle again at the end.
        ActivityController<BizOrderManage2Activity> shown = Robolectric.buildActivity(BizOrderManage2Activity.class,
                started(main, BizOrderManage2Activity.class)).setup();
        final Activity account = shown.get();
        await("balance", () -> texts(account).contains("￥750.5"));
        ((SmartRefreshLayout) account.findViewById(R.id.refresh_layout)).autoRefresh();
        settle();
        click(account, R.id.tv_get_money);
        Activity detail = open(started(account, CashMoneyDetailActivity.class));
        assertTrue(texts(detail).toString(), texts(detail).contains("750.50元"));

        click(detail, R.id.cash);
        CashApplyActivity apply = open(started(detail, CashApplyActivity.class));
        EditText money = apply.findViewById(R.id.et_money);
        // The apply screen starts with the whole balance, 750.50, passed on from the detail
        // screen.
        assertEquals("750.50", money.getText().toString());
        money.setText("800");
        assertEquals("more than the balance falls back to it", "750.50", money.getText().toString());
        // 200.5 is within the balance, so it stays as typed.
        money.setText("200.5");
        ((EditText) apply.findViewById(R.id.et_account)).setText("nanshan@alipay.example");
        ((EditText) apply.findViewById(R.id.et_account_name)).setText("王老师");
        click(apply, R.id.tv_comment);
        started(apply, CashApplySuccessActivity.class);

        // On the server, 750.5 minus the 200.5 withdrawn leaves money at 550.0, and
        // withdraw_deposit holds 200.5. The doubles are compared within 0.001.
        Map<?, ?> wallet = (Map<?, ?>) MC.getUserWallet(m).toBlocking().first().getData();
        assertEquals(550.0, ((Number) wallet.get("money")).doubleValue(), 0.001);
        assertEquals(200.5, ((Number) wallet.get("withdraw_deposit")).doubleValue(), 0.001);
        // Stopping and resuming the screen makes it load again, and it now shows the reduced
        // balance ￥550.0.
        shown.pause().stop().restart().start().resume();
        await("the balance after a refresh and the withdrawal", () -> texts(account).contains("￥550.0"));
    }

    @Test
    public void withdrawalNeedsAmountAndAccount() {
        loginAs("13530000009");
        // Opened directly with a money extra of 80.00, without going through the wallet screens
        // before it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashApplyActivity.class).putExtra("money", "80.00");
        CashApplyActivity apply = open(intent);
        ((EditText) apply.findViewById(R.id.et_money)).setText("");
        // An empty amount is rejected first, before the account is looked at.
        click(apply, R.id.tv_comment);
        awaitToast("提现金额不能为0");
        ((EditText) apply.findViewById(R.id.et_money)).setText("50");
        // With an amount of 50 the next check reached is the empty Alipay account.
        click(apply, R.id.tv_comment);
        awaitToast("支付宝账号不能为空");
        // After 200 ms of idling, neither rejected click has started any activity.
        idleFor(200);
        assertNull(nextStarted(apply));
    }

    /**
     * The older purse withdrawal (CashAdvanceActivity): balance shown, the server refuses more than it, then pays
     * out; the bill list shows the withdrawal, whose detail has no order to show.
     */
    @Test
    public void purseWithdrawalChecksTheBalance() {
        // The seller logs in first to get an id. The buyer's login then makes the buyer the
        // current user for the two orders.
        String seller = loginAs("13530000010");
        String buyer = loginAs("13530000011");
        order(buyer, seller, "独立办公室月租", "120", true);
        order(buyer, seller, "联合工位季租", "80", true);
        // Back to the seller, whose purse now holds 120 + 80 = 200.00.
        loginAs("13530000010");
        final CashAdvanceActivity advance = open(CashAdvanceActivity.class);
        await("balance", () -> texts(advance).contains("当前账户余额：200.00"));

        ((EditText) advance.findViewById(R.id.et_account)).setText("seller@alipay.example");
        ((EditText) advance.findViewById(R.id.et_account_name)).setText("李老板");
        ((EditText) advance.findViewById(R.id.et_money)).setText("300");
        // 300 is over the 200.00 balance, so this click ends in the 提现失败 toast.
        click(advance, R.id.tv_comment);
        awaitToast("提现失败");
        ((EditText) advance.findViewById(R.id.et_money)).setText("150.5");
        // 150.5 fits, so the success screen starts and the purse drops to 200 - 150.5 = 49.50.
        click(advance, R.id.tv_comment);
        started(advance, CashAdvanceSuccessActivity.class);
        assertEquals("300 was refused, 150.5 paid out", "49.50",
                PAY.queryPurseMoney(seller).toBlocking().first().getData().getAppPurse().getPurseMoney());
        // Nothing besides the success screen was started.
        assertNull(nextStarted(advance));

        final BillListActivity bills = open(BillListActivity.class);
        // The bill list shows the withdrawal as 用户提现, with its amount to two decimals.
        await("the withdrawal bill", () -> texts(bills).contains("用户提现") && texts(bills).contains("150.50元"));
        ((RecyclerView) bills.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Row 0 is the withdrawal bill. Its detail toasts 订单不存在 yet still shows the amount.
        final Activity bill = open(started(bills, BilDetailActivity.class));
        awaitToast("订单不存在");
        assertTrue("a withdrawal has no order, its amount shows", texts(bill).contains("150.50元"));
    }
}
