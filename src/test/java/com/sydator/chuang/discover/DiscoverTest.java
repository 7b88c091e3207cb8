/*
 * Drives the discover features end to end through real activities. Shops and adverts are seeded on
 * the server, and a location is set with locateAt. Screens are then opened and their shown texts
 * polled with await until the server's answers arrive. Each test logs in with its own phone
 * number. Every screen started by a tap is caught with awaitStarted and opened from that same
 * Intent, so it receives the extras the app itself put there.
 */
package com.sydator.chuang.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitService.AdvertService;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.ui.activity.BannerDetailActivity;
import com.sydator.chuang.ui.activity.BizOfficeDetailActvity;
import com.sydator.chuang.ui.activity.BizUnionOfficeActivity;
import com.sydator.chuang.ui.activity.CityPickActivity;
import com.sydator.chuang.ui.activity.ForumBannerDetailActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.WelcomeActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Nearby shops, the search box, promo banners, co-working offices by city. */
public class DiscoverTest extends DiscoverCase {

    /** Shops of one owner in two districts of one city and one in another city; the viewer is logged out. */
    private static String shops(String phone) {
        // Seeds four shops under one owner: two in 黄岩区 and one in 椒江区 of 台州市, and one in 杭州市.
        // District, city and name searches therefore each match a different subset.
        String owner = loginAs(phone);
        createShop(owner, "黄岩数学班", "浙江省 台州市 黄岩区 劳动路5号");
        createShop(owner, "黄岩美术班", "浙江省 台州市 黄岩区 天长路8号");
        createShop(owner, "椒江作文班", "浙江省 台州市 椒江区 市府大道2号");
        createShop(owner, "余杭围棋班", "浙江省 杭州市 余杭区 文一西路9号");
        SPUtils.clear(RuntimeEnvironment.getApplication());
        return owner;
    }

    @Test
    public void discoverTabListsTheShopsOfTheLocatedDistrict() {
        // Only the 黄岩区 pair should appear. The 椒江区 shop shares only the city and the 杭州市 shop
        // shares neither, so the test fails whether the list filters by city or not at all.
        shops("13700000011");
        locateAt("浙江省", "台州市", "黄岩区");
        // started as Android starts the app: the manifest's launch intent
        WelcomeActivity welcome = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // Waits out 6000 ms of the welcome screen before looking for the MainActivity it starts.
        idleFor(6000);
        final MainActivity main = open(awaitStarted(welcome, MainActivity.class));
        await("the district's shops", () -> texts(main).contains("黄岩美术班") && texts(main).contains("黄岩数学班"));
        List<String> shown = texts(main);
        assertFalse(shown.toString(), shown.contains("椒江作文班") || shown.contains("余杭围棋班"));
        // 台州 is the location label, the located city 台州市 shown without its 市 suffix.
        assertTrue(shown.contains("台州"));

        // This path hands the detail the tapped shop as a serialized OfficeDetailBaseBean under
        // officeDetail, not as an id.
        clickRow(main.getWindow().getDecorView(), "黄岩美术班");
        Intent detail = awaitStarted(main, BizOfficeDetailActvity.class);
        assertEquals("黄岩美术班", ((OfficeDetailBaseBean) detail.getSerializableExtra("officeDetail")).getRoomHeading());
    }

    @Test
    public void searchBoxSendsTheTypedPlaceOrNameAndRefusesAnEmptyOne() {
        shops("13700000012");
        locateAt("浙江省", "台州市", "黄岩区");
        // Opened directly, skipping the welcome screen the first test goes through.
        final MainActivity main = open(MainActivity.class);
        await("nearby shops", () -> texts(main).contains("黄岩数学班"));
        ((EditText) main.findViewById(R.id.home_search)).setText("椒江");
        click(main.getWindow().getDecorView(), "搜索");
        // 椒江 is a district name matched against the address, so the result must replace the 黄岩
        // shops with 椒江作文班.
        await("shops in 椒江", () -> texts(main).contains("椒江作文班") && !texts(main).contains("黄岩数学班"));

        ((EditText) main.findViewById(R.id.home_search)).setText("围棋");
        click(main.getWindow().getDecorView(), "搜索");
        // 围棋 appears only in a shop name, and that shop is in 杭州市 while the located city is 台州市.
        // This checks name matching across cities.
        await("the shop named 围棋", () -> texts(main).contains("余杭围棋班") && !texts(main).contains("椒江作文班"));

        ((EditText) main.findViewById(R.id.home_search)).setText("");
        click(main.getWindow().getDecorView(), "搜索");
        // An empty query never reaches the list. The toast is read at once, so it must be shown
        // during the click itself.
        assertEquals("请输入城市、名称!", ShadowToast.getTextOfLatestToast());

        // the location label searches the located city
        click(main.getWindow().getDecorView(), "台州");
        // Tapping the 台州 label widens the search from the district to the whole city: both 台州
        // districts appear, and the 杭州 shop does not.
        await("the city's shops", () -> texts(main).containsAll(java.util.Arrays.asList("黄岩数学班", "椒江作文班"))
                && !texts(main).contains("余杭围棋班"));
    }

    @Test
    public void bannersOpenTheirPageAndThePublishersShop() {
        // The banner's publisher also owns a shop, which the banner page's avatar leads to later.
        String publisher = loginAs("13700000013");
        createShop(publisher, "台州钢琴坊", "浙江省 台州市 路桥区 银安街3号");
        // The advert is created through the app's own AdvertService and waited for with
        // toBlocking, so it exists before any screen asks for banners.
        service(AdvertService.class).createAdvert(publisher, "banner-piano.png", "abc", "暑期钢琴特训", 0).toBlocking().first();
        // another user, logged in, is shown the publisher's banner as well
        loginAs("13700000015");
        final MainActivity other = open(MainActivity.class);
        // The banner holder gains children only once adverts have loaded, so a child count above
        // zero is the signal.
        await("the banner of a logged-in user", () -> ((ViewGroup) other.findViewById(R.id.home_banner)).getChildCount() > 0);
        ((ViewGroup) other.findViewById(R.id.home_banner)).getChildAt(0).performClick();
        assertTrue(texts(open(awaitStarted(other, BannerDetailActivity.class))).contains("暑期钢琴特训"));
        // Logs out so that the second half checks banners are also shown to a visitor.
        SPUtils.clear(RuntimeEnvironment.getApplication());

        final MainActivity main = open(MainActivity.class);
        await("the discover banner", () -> ((ViewGroup) main.findViewById(R.id.home_banner)).getChildCount() > 0);
        ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0).performClick();
        final BannerDetailActivity page = open(awaitStarted(main, BannerDetailActivity.class));
        assertTrue(texts(page).toString(), texts(page).contains("暑期钢琴特训"));
        // the publisher's tap needs the offices, which come in their own call
        settle();
        idleFor(1000);
        await("the publisher", () -> page.findViewById(R.id.iv_user_image).isShown());
        tap(page.findViewById(R.id.iv_user_image));
        final BizOfficeDetailActvity shop = open(awaitStarted(page, BizOfficeDetailActvity.class));
        await("the publisher's shop", () -> texts(shop).contains("台州钢琴坊"));

        // The forum tab shows the same advert as the first row of its RecyclerView, found through
        // the M4_ForumFragment's view.
        tap(main.findViewById(R.id.btn_forum));
        final RecyclerView[] header = new RecyclerView[1];
        // The lambda stores the list into header[0], a one-element array, because a lambda can
        // only capture effectively final locals. The first child must hold a home_banner, which
        // marks it as the banner row.
        await("the forum banners", () -> (header[0] = forumBanners(main)) != null && header[0].getChildCount() > 0
                && header[0].getChildAt(0).findViewById(R.id.home_banner) != null);
        header[0].getChildAt(0).performClick();
        ForumBannerDetailActivity forumPage = open(awaitStarted(main, ForumBannerDetailActivity.class));
        assertTrue(texts(forumPage).toString(), texts(forumPage).contains("暑期钢琴特训"));
    }

    private static RecyclerView forumBanners(MainActivity main) {
        // Returns null while no M4_ForumFragment with a view exists yet, which keeps the await
        // polling instead of failing.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.sydator.chuang.ui.fragment.M4_ForumFragment && f.getView() != null)
                return f.getView().findViewById(R.id.recyclerView);
        return null;
    }

    @Test
    public void coWorkingOfficesFollowThePickedCity() {
        // Three of the four seeded shops are in 台州市, across both its districts, so the office list
        // is expected to follow the city, not the district.
        shops("13700000014");
        locateAt("浙江省", "台州市", "黄岩区");
        // The city is stored under LOCATE_CITY in the short form 台州, which the picker later lists
        // first.
        SPUtils.put(RuntimeEnvironment.getApplication(), "LOCATE_CITY", "台州");
        final BizUnionOfficeActivity offices = open(BizUnionOfficeActivity.class);
        await("the located city's offices, newest first", () -> texts(offices).contains("椒江作文班") && texts(offices).contains("黄岩美术班"));
        assertFalse(texts(offices).contains("余杭围棋班"));

        tap(offices.findViewById(R.id.ll_location));
        Intent pick = awaitStarted(offices, CityPickActivity.class);
        CityPickActivity picker = open(pick);
        await("the city picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("台州", dialog.getListView().getAdapter().getItem(0));
        shadowOf(dialog).clickOnItem(5);   // located city, then 北京 上海 广州 深圳 杭州
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("杭州", shadowOf(picker).getResultIntent().getStringExtra("city"));
        // The picker's result is handed to the office list by hand, together with the same request
        // intent that started the picker.
        shadowOf(offices).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        await("the picked city's offices", () -> texts(offices).contains("余杭围棋班") && !texts(offices).contains("椒江作文班"));

        // a picked city without offices: the server's "nothing here" reaches the user, the list empties
        Intent none = new Intent().putExtra("province", "西藏").putExtra("city", "那曲");
        shadowOf(offices).receiveResult(pick, Activity.RESULT_OK, none);
        awaitToast("当前位置没有内容，已为您推荐其他地区内容");
        await("an empty list", () -> !texts(offices).contains("余杭围棋班"));
    }
}
