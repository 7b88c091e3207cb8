/*
 * Drives the merchant's price screens for a shop being listed and checks each change against
 * stored data: courses reads the room's course list through MCUp1, and room reads the shop record.
 * The course test adds, edits and re-prices courses and toggles 面议. The rental tests fill prices,
 * a starting period and a start date, then check saving, reloading, and the rule that a price is
 * needed unless 面议 is on.
 */
package com.sydator.chuang.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.MCUp1;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.ui.activity.BizPostActivity;
import com.sydator.chuang.ui.activity.BizSetClassPriceActivity;
import com.sydator.chuang.ui.activity.BizSetTimeAndPriceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Courses and prices (incl. 面议), and the older rental prices and period screen. */
public class CoursePriceTest extends MerchantTestCase {

    static JsonArray courses(String roomId) {
        // The response data is turned into a Gson tree so the curriculumList array can be read
        // without a typed bean.
        Object data = RetrofitHelper.getInstance().createReq(MCUp1.class).getCurriculumList(roomId).toBlocking().first().getData();
        return new com.google.gson.Gson().toJsonTree(data).getAsJsonObject().getAsJsonArray("curriculumList");
    }

    static String course(JsonArray list, int i) {
        JsonObject c = list.get(i).getAsJsonObject();
        // Joins name, money and type; for example 奥数一年级, 1100 and 元/学期 give "奥数一年级 1100元/学期".
        return c.get("curriculum_name").getAsString() + " " + c.get("money").getAsString() + c.get("type").getAsString();
    }

    @Test
    public void addsAndEditsCoursesAndSwitchesPriceOnRequest() {
        String me = certifiedMerchant("13800000023");
        BizPostActivity post = ShopListingTest.listing();
        settle();
        BizSetClassPriceActivity prices = tap(post, R.id.iv_start);
        click(prices, R.id.tv_add_class);
        // Each add opens two inputs in turn: the course name, then its price.
        input(prices, "奥数一年级");
        input(prices, "1200");
        await("first course", () -> texts(prices).contains("奥数一年级"));
        click(prices, R.id.tv_add_class);
        input(prices, "奥数二年级");
        input(prices, "1500");
        await("second course", () -> texts(prices).contains("奥数二年级"));

        // class_money on row 0 reopens the price input, and class_time on row 1 opens the unit
        // choice.
        row(prices, R.id.recyclerView, 0).findViewById(R.id.class_money).performClick();
        input(prices, "1100");
        await("new price", () -> texts(prices).contains("1100"));
        row(prices, R.id.recyclerView, 1).findViewById(R.id.class_time).performClick();
        choose("元/月");
        await("new unit", () -> texts(prices).contains("元/月"));
        String roomId = room(me, ShopListingTest.editing(post)).getRoomId();
        JsonArray list = courses(roomId);
        // The first course keeps 元/学期 because only its price was changed.
        assertEquals("奥数一年级 1100元/学期", course(list, 0));
        assertEquals("奥数二年级 1500元/月", course(list, 1));

        View onRequest = prices.findViewById(R.id.face_to_face);
        click(prices, R.id.face_to_face);
        // The toggle state is read from the resource the background was created from: yi when on
        // and un_yi when off, matching moneyFace 1 and 0.
        await("面议 on", () -> shadowOf(onRequest.getBackground()).getCreatedFromResId() == R.mipmap.yi);
        assertEquals("1", room(me, ShopListingTest.editing(post)).getMoneyFace());
        click(prices, R.id.face_to_face);
        await("面议 off", () -> shadowOf(onRequest.getBackground()).getCreatedFromResId() == R.mipmap.un_yi);
        assertEquals("0", room(me, ShopListingTest.editing(post)).getMoneyFace());
    }

    @Test
    public void rentalPricesAndPeriodAreSavedAndShownAgain() {
        String me = certifiedMerchant("13800000024");
        BizPostActivity post = ShopListingTest.listing(); // the shop being edited
        BizSetTimeAndPriceActivity rent = open(BizSetTimeAndPriceActivity.class);
        settle();
        click(rent, R.id.ll_biz_price_1);
        input(rent, "300");
        click(rent, R.id.ll_biz_price_6);
        input(rent, "150");
        click(rent, R.id.ll_biz_time);
        choose("一学期起");
        click(rent, R.id.tv_biz_time_start);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 8 is shown and stored as month 9.
        date.updateDate(2025, 8, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(rent, R.id.tv_save);
        // Right after the tap the screen is still open, and it closes only once the save lands,
        // with price_6 stored as placeMoneyClass.
        assertFalse("the screen waits for the save", rent.isFinishing());
        await("saved", () -> "150".equals(room(me, ShopListingTest.editing(post)).getPlaceMoneyClass()));
        await("closed once saved", rent::isFinishing);
        OfficeDetailBaseBean shop = room(me, ShopListingTest.editing(post));
        // placeMoneyOne, beginNum, beginTime and moneyFace are joined with spaces so one
        // comparison covers all four.
        assertEquals("300 一学期起 2025/9/1 0", shop.getPlaceMoneyOne() + " " + shop.getBeginNum() + " " + shop.getBeginTime() + " " + shop.getMoneyFace());

        // A fresh screen reloads the saved values, so each of them must appear again.
        BizSetTimeAndPriceActivity again = open(BizSetTimeAndPriceActivity.class);
        await("shown again", () -> texts(again).contains("2025/9/1"));
        assertTrue(texts(again).toString(), texts(again).containsAll(java.util.Arrays.asList("300", "150", "一学期起")));
    }

    @Test
    public void rentalPricesNeedOnePriceUnlessOnRequest() {
        String me = certifiedMerchant("13800000025");
        BizPostActivity post = ShopListingTest.listing();
        BizSetTimeAndPriceActivity rent = open(BizSetTimeAndPriceActivity.class);
        settle();
        click(rent, R.id.tv_save);
        // With no price entered the save is refused with a toast; turning on 面议 lets the same
        // empty form save with moneyFace 1.
        assertTrue(ShadowToast.showedToast("请将课程费用填写完整"));
        click(rent, R.id.face_to_face);
        click(rent, R.id.tv_save);
        await("saved as 面议", () -> "1".equals(room(me, ShopListingTest.editing(post)).getMoneyFace()));
    }
}
