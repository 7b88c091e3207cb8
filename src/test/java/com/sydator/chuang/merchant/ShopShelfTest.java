/*
 * Checks the management overview, the my-shops list and the owner's menu on a shop page against
 * shops prepared directly on the server. createShop makes listed shops, updateOfficeStatus with
 * "1" takes one off the shelf, and shop() with "1" or "0" makes one under review or a draft.
 * detail() opens a shop page by its id in the BIZ_EDITING_OFFICE_ID extra and waits for its
 * heading. The entries in the menu depend on the shop's state, and each action is read back
 * through the server and the discover search.
 */
package com.sydator.chuang.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.ui.activity.BizAllMyOfficesActivity;
import com.sydator.chuang.ui.activity.BizModeActivity;
import com.sydator.chuang.ui.activity.BizOfficeDetailActvity;
import com.sydator.chuang.ui.activity.BizPostActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The management overview, the list of my shops, and the owner's menu on a shop. */
public class ShopShelfTest extends MerchantTestCase {

    static BizOfficeDetailActvity detail(int id, String heading) {
        BizOfficeDetailActvity detail = open(new Intent(RuntimeEnvironment.getApplication(), BizOfficeDetailActvity.class)
                .putExtra("BIZ_EDITING_OFFICE_ID", id));
        // The page loads asynchronously; its heading appearing marks the shop as loaded.
        await("the shop", () -> texts(detail).contains(heading));
        return detail;
    }

    @Test
    public void overviewAndMyShopsShowEachReviewStatus() {
        String me = certifiedMerchant("13800000027");
        createShop(me, "三门英语班", "浙江省 台州市 三门县 海游街3号");
        OfficeDetailBaseBean off = createShop(me, "三门书法班", "浙江省 台州市 三门县 海游街4号");
        rooms().updateOfficeStatus(off.getId(), "1", me).toBlocking().first();
        shop(me, "三门舞蹈班", "1");
        shop(me, "三门草稿班", "0");

        BizModeActivity mode = tap(console(), R.id.ll_management_model);
        // The overview is expected to show the submitted shop 三门舞蹈班 with its 审核中 label.
        await("the newest submitted shop", () -> texts(mode).containsAll(Arrays.asList("三门舞蹈班", "审核中")));
        BizAllMyOfficesActivity mine = tap(mode, R.id.rl_office);
        await("my shops", () -> texts(mine).contains("三门英语班"));
        // The draft 三门草稿班 is expected to be absent; each shop that is shown is followed by its
        // review or shelf label.
        assertEquals(Arrays.asList("我发布的办公信息", "三门舞蹈班", "审核中", "三门书法班", "未上架", "三门英语班", "已上架"), texts(mine));

        // Rows are zero-based and the title is not a row, so row 1 is the second shop shown,
        // 三门书法班.
        row(mine, R.id.recyclerView, 1).performClick();
        BizOfficeDetailActvity detail = opened(mine);
        await("the shop's page", () -> texts(detail).contains("三门书法班"));
    }

    @Test
    public void takesTheShopOffAndOnTheShelfThenDeletesIt() {
        String me = certifiedMerchant("13800000028");
        OfficeDetailBaseBean shop = createShop(me, "三门古筝班", "浙江省 台州市 三门县 海游街5号");
        createShop(me, "三门琵琶班", "浙江省 台州市 三门县 海游街6号");
        assertEquals(1, listed("三门古筝班"));
        BizAllMyOfficesActivity mine = tap(tap(console(), R.id.ll_management_model), R.id.rl_office);
        await("my shops", () -> texts(mine).contains("三门古筝班"));
        row(mine, R.id.recyclerView, 1).performClick();
        BizOfficeDetailActvity detail = opened(mine);
        await("the shop's page", () -> texts(detail).contains("三门古筝班"));
        click(detail, R.id.iv_more);
        // For a listed shop the menu offers delete, edit course, take off the shelf, share and
        // cancel.
        assertEquals(Arrays.asList("删除", "修改课程", "下架", "分享", "取消"), dialogTexts());
        choose("下架");
        awaitToast("已成功下架");
        // Taking the shop off the shelf sets roomAdmin to "1" on the server, and search then finds
        // nothing.
        assertEquals("1", room(me, shop.getId()).getRoomAdmin());
        assertEquals(0, listed("三门古筝班"));

        // Reopened by id so that the page and its menu reflect the new state, which now offers 上架.
        BizOfficeDetailActvity back = detail(shop.getId(), "三门古筝班"); // from the list again
        click(back, R.id.iv_more);
        choose("上架");
        awaitToast("已成功上架");
        assertEquals(1, listed("三门古筝班"));

        back = detail(shop.getId(), "三门古筝班");
        click(back, R.id.iv_more);
        choose("删除");
        awaitToast("已成功删除");
        assertEquals(11111, rooms().queryOfficeById(me, shop.getId()).toBlocking().first().getResult());
        // The owner's other shop stays searchable after the delete.
        assertEquals(1, listed("三门琵琶班"));
    }

    @Test
    public void underReviewOnlyDeleteIsOfferedAndRefusedOffShelfTheShopCanBeEdited() {
        String me = certifiedMerchant("13800000029");
        OfficeDetailBaseBean pending = shop(me, "三门围棋班", "1");
        OfficeDetailBaseBean off = createShop(me, "三门象棋班", "浙江省 台州市 三门县 海游街7号");
        rooms().updateOfficeStatus(off.getId(), "1", me).toBlocking().first();
        // The returned screen is not used; the call walks the app to the merchant console before
        // the detail pages are opened.
        console();

        BizOfficeDetailActvity detail = detail(pending.getId(), "三门围棋班");
        click(detail, R.id.iv_more);
        // Under review the menu holds only delete and cancel, and delete is refused with a toast
        // while the status stays "1".
        assertEquals(Arrays.asList("删除", "取消"), dialogTexts());
        choose("删除");
        assertTrue(ShadowToast.showedToast("审核中，请稍后"));
        assertEquals("1", room(me, pending.getId()).getRoomStatus());

        detail = detail(off.getId(), "三门象棋班");
        click(detail, R.id.iv_more);
        // An off-shelf shop's menu offers 修改店铺信息, which opens the listing editor for that shop.
        choose("修改店铺信息");
        BizPostActivity post = opened(detail);
        // off.getId() is an Integer and equals() compares it with the boxed preference value, so
        // the editor must hold exactly that id.
        await("that shop in the editor", () -> off.getId().equals(SPUtils.get(post, "BIZ_EDITING_OFFICE_ID", 0)));
    }
}
