/*
 * Drives the group-buy settings screen and then reads back what the server stored. The helpers
 * open the screen from the merchant console and wait until its list holds seven items. They fill a
 * tier row, pick a date through the latest DatePickerDialog, and fetch the saved booking through
 * the MCUp1 service, flattening its tiers into a string such as "3人8.5折 5人7.0折". The first test
 * saves a full setting and reopens the screen to see it shown again. The second walks the
 * validation toasts in the order the save button reports them.
 */
package com.sydator.chuang.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.MCUp1;
import com.sydator.chuang.ui.activity.RushToBuySettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The group-buy (拼团抢购) campaign: price, dates, up to 5 tiers of people count and discount. */
public class GroupBuySettingTest extends MerchantTestCase {

    static RushToBuySettingActivity settings(Activity from) {
        RushToBuySettingActivity rush = tap(from, R.id.ll_rush_to_buy_setting);
        // The adapter is filled asynchronously, so the count reaching 7 marks the screen as ready;
        // filling rows earlier would find no tier views.
        await("header, 5 tiers, footer", () -> ((android.support.v7.widget.RecyclerView) rush.findViewById(R.id.recyclerView))
                .getAdapter().getItemCount() == 7);
        return rush;
    }

    static void tier(RushToBuySettingActivity rush, int i, String people, String discount) {
        // Position 0 of the list is the header, so tier 0 sits at child 1; row() lays the list out
        // first so that the child view exists.
        View row = row(rush, R.id.recyclerView, i + 1);
        ((EditText) row.findViewById(R.id.rush_number)).setText(people);
        ((EditText) row.findViewById(R.id.rush_discount)).setText(discount);
    }

    static void date(RushToBuySettingActivity rush, int viewId, int year, int month, int day) {
        rush.findViewById(viewId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so the one-based month argument is reduced by
        // one: (2025, 1, 1) sets January.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the looper run what the confirm click posted, so the chosen date is shown before
        // the next step reads the screen.
        idleFor(0);
    }

    static String tiers(JsonObject booking) {
        StringBuilder out = new StringBuilder();
        // Each tier is written as digit, 人, discount and 折; getAsDouble renders 7 as 7.0, which is
        // why the expected text reads 5人7.0折.
        for (JsonElement e : booking.getAsJsonArray("groupBookingList"))
            out.append(e.getAsJsonObject().get("digit").getAsInt()).append("人").append(e.getAsJsonObject().get("discount").getAsDouble()).append("折 ");
        return out.toString().trim();
    }

    static JsonObject booking(String owner) {
        Object data = RetrofitHelper.getInstance().createReq(MCUp1.class).getGroupBooking(owner).toBlocking().first().getData();
        // The response data is turned into a JSON tree and its inner "data" object is taken, so
        // fields are read by their wire names such as money and start_time.
        return new Gson().toJsonTree(data).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void setsPriceDatesAndTiersAndShowsThemAgain() {
        String me = certifiedMerchant("13800000026");
        createShop(me, "三门美术班", "浙江省 台州市 三门县 海游街2号");
        Activity console = console();
        RushToBuySettingActivity rush = settings(console);
        tier(rush, 0, "3", "8.5");
        tier(rush, 1, "5", "7");
        type(rush, R.id.rush_to_buy_money, "199.5");
        date(rush, R.id.rush_to_buy_start_time, 2025, 1, 1);
        date(rush, R.id.rush_to_buy_end_time, 2030, 12, 31);
        assertTrue(texts(rush).containsAll(Arrays.asList("2025-1-1", "2030-12-31")));
        click(rush, R.id.bar_menu_right_2);
        awaitToast("设置成功");
        assertTrue(rush.isFinishing());

        JsonObject saved = booking(me);
        assertEquals(199.5, saved.get("money").getAsDouble(), 0);
        // Days picked without a time are expected back as 00:00:00 on the start day and 23:59:59
        // on the end day.
        assertEquals("2025-01-01 00:00:00 2030-12-31 23:59:59", saved.get("start_time").getAsString() + " " + saved.get("end_time").getAsString());
        assertEquals("3人8.5折 5人7.0折", tiers(saved));
        assertEquals(1.0, (Double) RetrofitHelper.getInstance().createReq(MCUp1.class).isPurchase(me).toBlocking().first().getData(), 0);

        RushToBuySettingActivity again = settings(console);
        // Reopened, the screen shows discounts with two decimals (8.5 as 8.50) and zero-padded
        // dates, unlike the 2025-1-1 shown right after picking.
        assertTrue(texts(again).toString(), texts(again).containsAll(Arrays.asList("3", "8.50", "5", "7.00", "199.5", "2025-01-01", "2030-12-31")));
    }

    @Test
    public void savingNeedsATierAPriceAndDatesAndDiscountsKeepTwoDecimals() {
        String me = certifiedMerchant("13800000036");
        RushToBuySettingActivity rush = settings(console());
        click(rush, R.id.bar_menu_right_2);
        assertTrue(ShadowToast.showedToast("请设置至少1条拼团人数和折扣"));
        // An over-long count and a lone dot are typed first and then overwritten with the real
        // tier.
        tier(rush, 0, "99999999999", "."); // half-typed or too long: no crash
        tier(rush, 0, "4", "8.555");
        click(rush, R.id.bar_menu_right_2);
        assertTrue(ShadowToast.showedToast("拼团价格不能为空"));
        type(rush, R.id.rush_to_buy_money, "99");
        click(rush, R.id.bar_menu_right_2);
        assertTrue(ShadowToast.showedToast("请设置拼团时间"));
        date(rush, R.id.rush_to_buy_start_time, 2025, 3, 1);
        date(rush, R.id.rush_to_buy_end_time, 2025, 3, 31);
        // Saves with the complete button here, not the title bar item used before.
        rush.findViewById(R.id.complete).performClick();
        awaitToast("设置成功");
        // The 8.555 that was typed is expected back with two decimals, as 8.55.
        assertEquals("4人8.55折", tiers(booking(me)));
    }
}
