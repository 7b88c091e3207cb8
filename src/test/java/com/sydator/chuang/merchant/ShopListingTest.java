/*
 * Walks the console's 店铺信息 flow: submitting a draft for review, the four-step details wizard, shop
 * and class photo uploads, and each step's validation. listing() opens the screen and waits until
 * the BIZ_EDITING_OFFICE_ID preference is non-zero. That preference names the shop the screens
 * edit, and editing() reads it back for later server lookups. Results are checked against the
 * server through the shop service and the image host, and customer visibility through the discover
 * search count.
 */
package com.sydator.chuang.merchant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;
import com.sydator.chuang.ui.activity.BizAddClassPhotoActivity;
import com.sydator.chuang.ui.activity.BizAddPhotoActivity;
import com.sydator.chuang.ui.activity.BizBaseInfoActiviy;
import com.sydator.chuang.ui.activity.BizOfficeEquipmentActivity;
import com.sydator.chuang.ui.activity.BizOfficeLocalActiviy;
import com.sydator.chuang.ui.activity.BizPostActivity;
import com.sydator.chuang.ui.activity.BizTitleActivity;
import com.sydator.chuang.ui.activity.PostOfficeSucceedActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Files;
import server.StubServer;

/** The shop listing (店铺信息): details wizard, photos, submitting for review. */
public class ShopListingTest extends MerchantTestCase {

    /** The console's 店铺信息 screen once the shop being edited has come (a new one gets its ids from the server). */
    static BizPostActivity listing() {
        BizPostActivity post = tap(console(), R.id.ll_business_message);
        // A new shop gets its id from the server asynchronously, so the preference stays 0 until
        // the reply arrives; returning earlier would leave no shop to edit.
        await("the shop being edited", () -> (Integer) SPUtils.get(post, "BIZ_EDITING_OFFICE_ID", 0) != 0);
        return post;
    }

    static int editing(BizPostActivity post) {
        // Same key and default as the wait in listing(), so after listing() this returns the id of
        // the shop on screen.
        return (Integer) SPUtils.get(post, "BIZ_EDITING_OFFICE_ID", 0);
    }

    @Test
    public void submitsTheDraftForReviewThenTheOperatorApprovesIt() {
        String me = certifiedMerchant("13800000010");
        // A draft (status "0") is given a heading and a first image on the server, which are the
        // two things posting checks for, so the post tap reaches review.
        OfficeDetailBaseBean draft = shop(me, "三门少儿书画班", "0");
        draft.setRoomFirstImg("go.png");
        save(draft);

        BizPostActivity post = listing();
        assertEquals(draft.getId().intValue(), editing(post));
        PostOfficeSucceedActivity done = tap(post, R.id.iv_post);
        assertTrue(texts(done).toString(), texts(done).contains("提交成功，请等待审核"));
        // A submitted shop has status "1" and stays out of search until the operator approves it,
        // after which exactly one match appears.
        assertEquals("1", room(me, draft.getId()).getRoomStatus());
        assertEquals(0, listed("三门少儿书画班"));
        assertEquals(1, StubServer.approveRoom(draft.getRoomId()));
        assertEquals(1, listed("三门少儿书画班"));
    }

    @Test
    public void wizardSavesEveryStepAndClosesAtTheTitle() throws Exception {
        String me = certifiedMerchant("13800000011");
        BizPostActivity post = listing();
        BizBaseInfoActiviy base = tap(post, R.id.iv_go_on_base_info);
        // The base-info defaults arrive asynchronously; the first type being selected marks them
        // as loaded.
        await("defaults", () -> base.findViewById(R.id.tv_office_type_1).isSelected());
        click(base, R.id.tv_add_contact);
        input(base, "057688886666");
        click(base, R.id.tv_office_type_2);
        click(base, R.id.tv_office_environ_2);

        BizOfficeEquipmentActivity equipment = tap(base, R.id.iv_next);
        settle();
        type(equipment, R.id.tv_biz_office_s, "120");
        type(equipment, R.id.tv_office_net, "100");
        type(equipment, R.id.tv_biz_office_count, "6");
        click(equipment, R.id.sw_wifi);
        click(equipment, R.id.air_conditioner_office_desk);

        BizOfficeLocalActiviy local = tap(equipment, R.id.iv_next);
        settle();
        click(local, R.id.ll_province);
        // the user picks 浙江省 台州市 三门县 (the picker stand-in takes the names in its three fields)
        List<EditText> fields = new ArrayList<>();
        // Collects the picker dialog's EditTexts in view-tree order, so fields 0 to 2 receive the
        // province, city and county.
        fields(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fields);
        String[] names = {"浙江省", "台州市", "三门县"};
        for (int i = 0; i < names.length; i++) fields.get(i).setText(names[i]);
        choose("确定");
        click(local, R.id.ll_address);
        input(local, "海游街 18号");

        BizTitleActivity title = tap(local, R.id.iv_next);
        settle();
        type(title, R.id.et_title, "三门小学奥数班");
        type(title, R.id.et_intro, "小班教学，每班8人");
        click(title, R.id.iv_complete);
        // Completing the title step must close every wizard screen opened from the listing, not
        // only the title screen.
        await("the chain closes", () -> title.isFinishing() && base.isFinishing() && equipment.isFinishing() && local.isFinishing());

        OfficeDetailBaseBean shop = room(me, editing(post));
        // In order: phone, type, environment, area, network, seats, teachers, wifi, air
        // conditioning, parking, status. The second type and environment buttons are stored as 1.
        // The single count typed, 6, is expected in both the seat and teacher fields. Wifi and air
        // conditioning were switched on, parking was not, and the shop is still a draft.
        assertEquals("057688886666 1 1 120 100 6 6 1 1 0 0", String.join(" ", shop.getUserPhone(), shop.getRoomType(),
                shop.getRoomNoun(), shop.getRoomArea(), shop.getRoomNetwork(), shop.getRoomNumPlace(), shop.getTeacherNum(),
                shop.getRoomWifi(), shop.getAirCondition(), shop.getStopCar(), shop.getRoomStatus()));
        assertEquals("浙江省 台州市 三门县 海游街 18号|三门小学奥数班|小班教学，每班8人",
                shop.getRoomAddress() + "|" + shop.getRoomHeading() + "|" + shop.getRoomDetailed());

        // reopened and saved again, the detail keeps its space and all that follows it
        BizOfficeLocalActiviy again = open(BizOfficeLocalActiviy.class);
        settle();
        click(again, R.id.tv_save);
        settle();
        assertEquals("浙江省 台州市 三门县 海游街 18号", room(me, editing(post)).getRoomAddress());
    }

    @Test
    public void uploadsShopPhotosAndClassPhotos() throws Exception {
        String me = certifiedMerchant("13800000012");
        BizPostActivity post = listing();
        String roomId = room(me, editing(post)).getRoomId();

        BizAddPhotoActivity photos = tap(post, R.id.iv_upload);
        settle();
        // Tapping the first grid cell opens the image picker, which answerPicker answers with the
        // two files.
        row(photos, R.id.recyclerView, 0).performClick();
        File front = imageFile("front.png"), hall = imageFile("hall.png");
        answerPicker(photos, front, hall);
        click(photos, R.id.tv_save);
        // Success is shown as a snackbar on the listing screen, not as a toast, so the wait reads
        // the listing's snackbar view.
        await("图片上传成功", () -> post.getSnackBar() != null && texts(post.getSnackBar().getView()).contains("图片上传成功"));
        OfficeImageBaseBean images = rooms().queryOfficeImage(roomId).toBlocking().first().getData().getRoomImg();
        // With two images uploaded, photoC is expected as "0", and the first photo becomes the
        // shop's first image.
        assertEquals("0", images.getPhotoC());
        assertEquals(images.getPhotoA(), room(me, editing(post)).getRoomFirstImg());
        // Each uploaded file must come back from the image host byte for byte under the key the
        // server recorded.
        assertArrayEquals(Files.readAllBytes(front.toPath()), served(images.getPhotoA()));
        assertArrayEquals(Files.readAllBytes(hall.toPath()), served(images.getPhotoB()));

        BizAddClassPhotoActivity classes = tap(post, R.id.iv_class_start);
        row(classes, R.id.recyclerView, 0).performClick();
        File[] nine = new File[9];   // nine photos and the add tile fill the grid's ten places
        for (int i = 0; i < nine.length; i++) nine[i] = imageFile("class" + i + ".png");
        answerPicker(classes, nine);
        click(classes, R.id.tv_save);
        awaitToast("上传成功");
        OfficeDetailBaseBean shop = room(me, editing(post));
        assertArrayEquals(Files.readAllBytes(nine[0].toPath()), served(shop.getClassphotoA()));
        // Nine photos fill classphoto A to I, so J stays null.
        assertArrayEquals(Files.readAllBytes(nine[8].toPath()), served(shop.getClassphotoI()));
        assertNull(shop.getClassphotoJ());
        // Uploading class photos must leave the shop's first image set to the first shop photo.
        assertEquals(images.getPhotoA(), shop.getRoomFirstImg());
    }

    @Test
    public void postingNeedsTitleAndPhotoAndEachStepChecksItsFields() {
        String me = certifiedMerchant("13800000013");
        BizPostActivity post = listing();
        // A new shop has no heading yet, so posting stops at the title check.
        click(post, R.id.iv_post);
        assertTrue(ShadowToast.showedToast("请先填写标题"));

        // Each wizard step is opened directly and its own check is fired with the failing field
        // left empty or invalid.
        BizOfficeEquipmentActivity equipment = open(BizOfficeEquipmentActivity.class);
        click(equipment, R.id.iv_next);
        assertTrue(ShadowToast.showedToast("办公面积不能为空"));
        BizOfficeLocalActiviy local = open(BizOfficeLocalActiviy.class);
        settle();
        click(local, R.id.ll_province);
        choose("确定"); // nothing preset in the picker, nothing picked
        click(local, R.id.iv_next);
        assertTrue(ShadowToast.showedToast("请选择地址"));
        BizTitleActivity title = open(BizTitleActivity.class);
        settle();
        // The title repeats a 7-character phrase three times, 21 characters in all, and the length
        // check refuses it.
        type(title, R.id.et_title, "三门小学奥数班三门小学奥数班三门小学奥数班");
        type(title, R.id.et_intro, "小班教学");
        click(title, R.id.iv_complete);
        assertTrue(ShadowToast.showedToast("标题字数不符合要求"));
        BizAddPhotoActivity photos = open(BizAddPhotoActivity.class);
        click(photos, R.id.tv_save);
        assertTrue(ShadowToast.showedToast("请上传至少一张图片"));

        OfficeDetailBaseBean shop = room(me, editing(post));
        shop.setRoomHeading("三门小学奥数班");
        save(shop);
        // The listing is reopened so it reads the heading that was just saved on the server.
        BizPostActivity again = listing();
        settle();
        click(again, R.id.iv_post);
        // With a heading but no first image, posting stops at the photo check and the shop stays a
        // draft ("0").
        assertTrue(ShadowToast.showedToast("请先上传办公环境图片"));
        assertEquals("0", room(me, shop.getId()).getRoomStatus());
    }

    /**
     * Depth-first walk that appends every EditText under the view in child order.
     */
    private static void fields(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fields(((ViewGroup) view).getChildAt(i), out);
    }
}
