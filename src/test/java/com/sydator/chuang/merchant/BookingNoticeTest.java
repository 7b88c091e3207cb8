/*
 * book files a booking notice directly through CommonService, as a customer's booking would. The
 * test then reads it from the owner's side: the mode screen's latest-booking line, the notice
 * list, the booking detail, and from there the shop's page and the booker's home. Bookings are
 * listed newest first, so the later booking heads each view.
 */
package com.sydator.chuang.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.ui.activity.BizModeActivity;
import com.sydator.chuang.ui.activity.BizOfficeDetailActvity;
import com.sydator.chuang.ui.activity.BizOrderSuccessActivity_2;
import com.sydator.chuang.ui.activity.ResAllMyOrderNoticeActivity;
import com.sydator.chuang.ui.activity.UserHomePageActivity;

import org.junit.Test;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Booking requests reach the shop owner (预约通知) and open the booker's details. */
public class BookingNoticeTest extends MerchantTestCase {

    /** The booking notice a customer's 预约 (BizOrderActivity) files for the shop's owner. */
    static void book(String customer, String name, OfficeDetailBaseBean shop, String day, String realName, String phone) {
        // The owner goes in notifyUserId with notifyType 20. reserveA to reserveC hold the day,
        // real name and phone shown on the detail screen, and reserveD holds the send time in
        // milliseconds.
        BaseNoticeBean notice = new BaseNoticeBean();
        // nanoTime keeps notice ids distinct when two bookings are filed in a row.
        notice.setNotifyId("" + System.nanoTime());
        notice.setUserId(customer);
        notice.setNotifyUserId(shop.getUserId());
        notice.setNotifyType(20);
        notice.setNotifyText("办公预约");
        notice.setPushComId(shop.getId() + "");
        notice.setPushName(name);
        notice.setReserveA(day);
        notice.setReserveB(realName);
        notice.setReserveC(phone);
        notice.setPushText(shop.getRoomHeading());
        notice.setReserveD("" + System.currentTimeMillis());
        RetrofitHelper.getInstance().createReq(CommonService.class).createNotify(RequestBody.create(
                MediaType.parse("application/json"), new Gson().toJson(notice))).toBlocking().first();
    }

    @Test
    public void ownerSeesBookingsAndOpensTheBookersDetails() {
        String first = loginAs("13800000081"), second = loginAs("13800000082");
        String me = certifiedMerchant("13800000038");
        OfficeDetailBaseBean shop = createShop(me, "三门钢琴班", "浙江省 台州市 三门县 海游街1号");
        book(first, "用户0081", shop, "2025/6/1", "李雷", "13800000081");
        book(second, "用户0082", shop, "2025/6/2", "韩梅梅", "13800000082");

        BizModeActivity mode = tap(console(), R.id.ll_management_model);
        await("the newest booking", () -> texts(mode).contains("收到一条来自 用户0082 的预约请求"));
        ResAllMyOrderNoticeActivity notices = tap(mode, R.id.rl_notice);
        await("both bookings", () -> texts(notices).contains("用户0081"));
        java.util.List<String> rows = texts(notices);
        // Removes the yyyy-MM-dd HH:mm send times, which vary from run to run, before the exact
        // list comparison.
        rows.removeIf(t -> t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")); // the times sent
        assertEquals(Arrays.asList("预约通知", "用户0082", "发来一条预约请求", "用户0081", "发来一条预约请求"), rows);

        // Row 1 is the older booking, the first customer's, because the list is newest first.
        row(notices, R.id.recyclerView, 1).performClick();
        BizOrderSuccessActivity_2 request = opened(notices);
        await("the booking", () -> texts(request).contains("三门钢琴班"));
        assertTrue(texts(request).toString(), texts(request).containsAll(Arrays.asList("用户0081", "联系电话：13800000081", "预约时间：2025/6/1")));

        click(request, R.id.iv_image);
        BizOfficeDetailActvity page = opened(request);
        await("the shop's page", () -> texts(page).contains("三门钢琴班"));
        click(request, R.id.iv_user_image);
        UserHomePageActivity booker = opened(request);
        // The booker's home receives the customer id as USER_ID.
        assertEquals(first, booker.getIntent().getStringExtra("USER_ID"));
    }
}
