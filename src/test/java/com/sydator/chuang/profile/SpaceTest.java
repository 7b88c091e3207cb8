/*
 * Robolectric tests of a user's personal space: turning the space, album, list and message
 * sections on and off, building and running ranking lists, posting image-and-text messages,
 * albums, and a space joined through another user's list. Each test sets up a merchant or a plain
 * user through the services and opens the 我的 tab. After each screen it starts, back() delivers the
 * result and resumes MainActivity before its tabs or space list are checked. Assertions check both
 * the shown texts and what the server holds, read through held(), lists() and records().
 */
package com.sydator.chuang.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.ui.activity.BannerDetailActivity;
import com.sydator.chuang.ui.activity.BizOfficeDetailActvity;
import com.sydator.chuang.ui.activity.CreateListActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.PostSpaceMessageActivity;
import com.sydator.chuang.ui.activity.SpaceIncreaseActivity;
import com.sydator.chuang.ui.activity.SpaceListActivity;
import com.sydator.chuang.ui.activity.SpaceManageActivity;
import com.sydator.chuang.ui.activity.UserHomePageActivity;
import com.sydator.chuang.ui.fragment.AlbumFragment;
import com.sydator.chuang.ui.fragment.SpaceFragment;
import com.sydator.chuang.ui.fragment.UserHomeSpaceFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The personal space (switches, sections, ranking lists, messages), the album, spaces I joined. */
public class SpaceTest extends ProfileTestCase {

    /** The row below the one that shows this text (e.g. a section's first row below its header). */
    private static View rowAfter(RecyclerView list, String text) {
        // Finds the row showing the text with inRow, then takes the next child by index; a header
        // at index 3 gives the row at index 4, and getChildAt returns null if that row is not laid
        // out.
        return list.getChildAt(list.indexOfChild(inRow(list, text, 0)) + 1);
    }

    /** Taps a switch of the screen and waits for its label to turn to the new state. */
    private static void toggle(android.app.Activity screen, int id, String label) {
        // The label names the action the switch now offers: it reads 关闭 after turning a section on
        // and 添加 after turning it off, as the server checks in the tests show.
        click(screen, id);
        await(label, () -> text(screen, id).equals(label));
    }

    /**
     * The SpaceFragment may be nested in other fragments; listOf searches child fragment managers
     * for it.
     */
    private static RecyclerView spaceTab(MainActivity main) {
        subTab(main, "空间");
        return listOf(main, SpaceFragment.class);
    }

    @Test
    public void aMerchantTurnsSpaceAndAlbumOnThenTheAlbumOffAndOnInOneVisit() {
        // A new merchant has neither space nor album, so only 动态 and 我的资料 show.
        String me = merchant("13520000020");
        ActivityController<MainActivity> main = meTab();
        assertEquals(Arrays.asList("动态", "我的资料"), tabs(main.get()));
        SpaceIncreaseActivity add = tap(main.get(), R.id.add_space);
        assertTrue(add.findViewById(R.id.ll_add_space).isShown());
        // Turning both on leaves both labels at 关闭.
        toggle(add, R.id.space_add, "关闭");
        toggle(add, R.id.album_add, "关闭");
        // The tabs are checked only after back(), so MainActivity has had its result and resumed.
        back(main);
        await("space and album tabs", () -> tabs(main.get()).equals(Arrays.asList("空间", "动态", "相册", "我的资料")));

        SpaceIncreaseActivity again = tap(main.get(), R.id.add_space);
        // The album goes off on the server at once; it is turned on again before leaving, so the
        // tabs stay as they were.
        toggle(again, R.id.album_add, "添加");
        assertEquals(0, held(me).getIsOpenAlbum());
        toggle(again, R.id.album_add, "关闭");
        back(main);
        await("the album tab again", () -> tabs(main.get()).equals(Arrays.asList("空间", "动态", "相册", "我的资料")));
        assertEquals(1, held(me).getIsOpenSpace());
        assertEquals(1, held(me).getIsOpenAlbum());
    }

    @Test
    public void aPlainUserIsOfferedOnlyTheAlbum() {
        // No certification, so the space switch row stays hidden and only 相册 joins the tabs.
        String me = loginAs("13520000021");
        ActivityController<MainActivity> main = meTab();
        SpaceIncreaseActivity add = tap(main.get(), R.id.add_space);
        assertFalse(add.findViewById(R.id.ll_add_space).isShown());
        toggle(add, R.id.album_add, "关闭");
        back(main);
        await("album tab", () -> tabs(main.get()).equals(Arrays.asList("动态", "相册", "我的资料")));
        assertEquals(1, held(me).getIsOpenAlbum());
    }

    @Test
    public void mySpaceShowsShopWindowListsAndMessagesAndOpensThem() {
        String me = merchant("13520000022");
        // The shop's first image is set so that the shop window row has an image to click.
        String shop = createShop(me, "路桥作文班", "浙江省 台州市 路桥区 银座街2号").getRoomId();
        RetrofitHelper.getInstance().createReq(BizOfficeService.class).updateOffice(RequestBody.create(MediaType.parse(
                "application/json; charset=utf-8"), "{\"roomId\":\"" + shop + "\",\"roomFirstImg\":\"shop57.png\"}")).toBlocking().first();
        // The album switch stays off; only space, lists and messages are shown.
        switchOn(me, "is_open_space", "is_list", "is_image");
        list(me, "作文榜", "孙小美");
        // The English list's id is kept to compare with the id extra of the screen it opens.
        int english = list(me, "英语榜", "周小杰");
        space().upUserTitle(me, "路桥光荣榜").toBlocking().first();
        // A message with a cover, a title and a body; its row on the space tab carries a 删除
        // button.
        space().createMessage(me, "c57.png", "开学通知", 0, "", "", "", "", "", "", "", "", "", "九月一日开学",
                "", "", "", "", "", "", "", "").toBlocking().first();

        MainActivity main = meTab().get();
        RecyclerView space = spaceTab(main);
        await("my space", () -> texts(space).containsAll(Arrays.asList("我的店铺橱窗", "路桥光荣榜", "作文榜", "孙小美",
                "英语榜", "周小杰", "消息栏", "删除")));
        // The row after the 我的店铺橱窗 header is the shop window; its image is expected to open the
        // shop detail for the owner, me.
        click(rowAfter(space, "我的店铺橱窗").findViewById(R.id.my_business_img));
        Intent shopDetail = nextStarted(main);
        assertEquals(BizOfficeDetailActvity.class.getName(), shopDetail.getComponent().getClassName());
        assertEquals(me, shopDetail.getStringExtra("toUserId"));
        SpaceListActivity englishList = tap(main, inRow(space, "英语榜", R.id.ll_space_student));
        assertEquals(english, englishList.getIntent().getIntExtra("id", 0));
        await("the English list", () -> texts(englishList).containsAll(Arrays.asList("英语榜", "周小杰")));
    }

    @Test
    public void showAndHideTheListAndMessageSections() {
        String me = merchant("13520000023");
        // Only the space switch is on, so the tab shows the 管理 row but neither the list section
        // nor the message section.
        switchOn(me, "is_open_space");
        ActivityController<MainActivity> main = meTab();
        RecyclerView space = spaceTab(main.get());
        await("my space", () -> texts(space).contains("管理"));
        assertFalse(texts(space).contains("消息栏"));
        SpaceManageActivity manage = tap(main.get(), inRow(space, "管理", R.id.space_module_manage_tool));
        toggle(manage, R.id.list_add, "关闭");
        toggle(manage, R.id.img_text_add, "关闭");
        back(main);
        await("both sections", () -> texts(space).containsAll(Arrays.asList("创建榜单", "消息栏")));

        SpaceManageActivity again = tap(main.get(), inRow(space, "管理", R.id.space_module_manage_tool));
        // The message section is turned off again while the list section stays on; the server then
        // holds is_list 1 and is_image 0.
        toggle(again, R.id.img_text_add, "添加");
        back(main);
        await("no message section", () -> !texts(space).contains("消息栏"));
        assertTrue(texts(space).contains("创建榜单"));
        assertEquals(1, held(me).getIsList());
        assertEquals(0, held(me).getIsImage());
    }

    @Test
    public void addRenameAndDeleteListsAndSetTheSpaceTitle() {
        String me = merchant("13520000024");
        switchOn(me, "is_open_space", "is_list");
        ActivityController<MainActivity> main = meTab();
        RecyclerView space = spaceTab(main.get());
        await("the list section", () -> texts(space).contains("创建榜单"));
        // CreateListActivity's list uses R.id.recyclerview, not the R.id.recyclerView that listOf
        // looks for.
        CreateListActivity create = tap(main.get(), inRow(space, "创建榜单", R.id.space_header_text));
        RecyclerView lists = create.findViewById(R.id.recyclerview);
        for (String name : new String[]{"数学榜", "英语榜"}) {
            // Each pass waits for the add tile at index 1, adds a list named 新榜单 and renames it
            // before the next add, so when inRow takes the first match only one 新榜单 row exists.
            await("the add tile", () -> lists.getChildCount() > 2);
            click(lists.getChildAt(1).findViewById(R.id.create_list_img));
            await("a new list", () -> texts(lists).contains("新榜单"));
            click(inRow(lists, "新榜单", R.id.edit_img));
            input(create, name);
            await(name, () -> texts(lists).contains(name));
        }
        // The name field of child 0 edits the space title, not a list.
        click(lists.getChildAt(0).findViewById(R.id.list_name));
        input(create, "三年级光荣榜");
        // Deleting needs the alert confirmed; afterwards the server holds only 数学榜.
        click(inRow(lists, "英语榜", R.id.delete_list));
        confirm(create);
        await("deleted", () -> !texts(lists).contains("英语榜"));
        assertEquals(Collections.singleton("数学榜"), lists(me).keySet());

        back(main);
        await("title and list", () -> texts(space).containsAll(Arrays.asList("三年级光荣榜", "数学榜")));
        assertFalse(texts(space).contains("英语榜"));
    }

    @Test
    public void runAStudentRankingList() {
        String me = merchant("13520000025");
        switchOn(me, "is_open_space", "is_list");
        // A list with no students, so every row comes from the popup.
        int id = list(me, "数学榜");
        MainActivity main = meTab().get();
        RecyclerView space = spaceTab(main);
        await("the list", () -> texts(space).contains("数学榜"));
        SpaceListActivity run = tap(main, inRow(space, "数学榜", R.id.ll_space_student));
        RecyclerView rank = run.findViewById(R.id.recyclerview);
        await("the list header", () -> texts(run).contains("重置榜单"));
        // The empty name comes first and must be refused with 请输入姓名; each of the other three names
        // adds a row.
        for (String name : new String[]{"", "王小明", "张小红", "李小华"}) {
            click(run, R.id.add_user);
            // The add form is a popup window, taken as the latest one the application has shown.
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) popup.findViewById(R.id.name_edit)).setText(name);
            click(popup.findViewById(R.id.add));
            if (name.isEmpty()) awaitToast("请输入姓名");
            else await(name, () -> texts(rank).contains(name));
        }
        click(inRow(rank, "张小红", R.id.give_praise));
        // Child 0 is the header, so child 1 is the top row; after one like, 张小红 ranks 1 with 1次获赞
        // and 已点赞.
        await("liked", () -> texts(rank.getChildAt(1)).containsAll(Arrays.asList("1", "张小红", "1次获赞", "已点赞")));
        click(inRow(rank, "张小红", R.id.give_praise));
        // A second like on the same day is refused with a toast.
        awaitToast("已点赞，每天都可以点赞哦！");
        click(inRow(rank, "李小华", R.id.user_img));
        // The avatar tap opens the picker; the server record is awaited because the upload happens
        // after the screen updates.
        answerPicker(run, imageFile("li60.png"));
        await("the photo", () -> String.valueOf(records(me, id)).contains(".png"));
        // Tapping a whole row asks to delete that student; once confirmed, the three students drop
        // to two.
        click(inRow(rank, "王小明", 0));
        confirm(run);
        await("deleted", () -> !texts(rank).contains("王小明"));
        assertEquals(2, records(me, id).size());

        // The reset button sits in the header row; once confirmed, the list and the server records
        // are empty.
        click(rank.getChildAt(0).findViewById(R.id.reset_list));
        confirm(run);
        await("reset", () -> !texts(rank).contains("张小红"));
        assertTrue(records(me, id).isEmpty());
    }

    /**
     * The server's student records for one list, read from the listRecords entry of the data map.
     */
    private static List<?> records(String userId, int listId) {
        return (List<?>) ((Map<?, ?>) space().selectListByUserIdAndListTypeId(userId, listId).toBlocking().first()
                .getData()).get("listRecords");
    }

    @Test
    public void aVisitorCanLikeButNotRunSomeoneElsesList() {
        String owner = merchant("13520000026");
        int id = list(owner, "书法榜", "赵小刚");
        loginAs("13520000027");
        // The list is opened by a logged-in visitor, with the list id and the owner's id as
        // extras.
        SpaceListActivity run = open(new Intent(RuntimeEnvironment.getApplication(), SpaceListActivity.class)
                .putExtra("id", id).putExtra("USER_ID", owner));
        RecyclerView rank = run.findViewById(R.id.recyclerview);
        await("the list", () -> texts(rank).contains("赵小刚"));
        // A visitor gets neither the add button nor the reset header, but a like still counts, and
        // a row tap opens no delete alert.
        assertFalse(run.findViewById(R.id.add_user).isShown());
        assertFalse(texts(run).contains("重置榜单"));
        click(inRow(rank, "赵小刚", R.id.give_praise));
        await("liked", () -> texts(rank).contains("1次获赞"));
        click(inRow(rank, "赵小刚", 0));
        assertEquals(null, run.getSupportFragmentManager().findFragmentByTag("dialogAlert"));
    }

    @Test
    public void postViewAndDeleteAnImageAndTextMessage() {
        String me = merchant("13520000028");
        switchOn(me, "is_open_space", "is_image");
        ActivityController<MainActivity> main = meTab();
        RecyclerView space = spaceTab(main.get());
        await("the message section", () -> texts(space).contains("消息栏"));
        PostSpaceMessageActivity post = tap(main.get(), inRow(space, "消息栏", R.id.space_header_text));
        RecyclerView slots = post.findViewById(R.id.recyclerView);
        // Saving checks the title first, then the cover, so the two toasts come in this order.
        click(post, R.id.bar_menu_right_1);
        awaitToast("请先填写标题");
        // The title is typed into the input dialog that this row opens.
        click(post, R.id.rl_project_name);
        input(post, "期末喜报");
        click(post, R.id.bar_menu_right_1);
        awaitToast("请上传封面图片");
        click(post, R.id.iv_add);
        answerPicker(post, imageFile("cover61.png"));
        click(slots.getChildAt(1).findViewById(R.id.iv_image));
        click(slots.getChildAt(1).findViewById(R.id.iv_image));
        answerPicker(post, imageFile("slot61.png"));
        ((EditText) slots.getChildAt(1).findViewById(R.id.tv_text)).setText("全班平均95分");
        click(post, R.id.bar_menu_right_1);
        awaitToast("创建成功");
        // A successful save finishes the post screen.
        assertTrue(post.isFinishing());

        back(main);
        await("the message", () -> texts(space).contains("删除"));
        // The row after the 消息栏 header is the message; its image opens the message page.
        BannerDetailActivity page = tap(main.get(), rowAfter(space, "消息栏").findViewById(R.id.my_business_img));
        await("the message page", () -> texts(page).containsAll(Arrays.asList("期末喜报", "全班平均95分")));
        // The contact view is awaited hidden because the message is the viewer's own.
        await("my own message", () -> !page.findViewById(R.id.tv_contact).isShown());
        click(inRow(space, "删除", R.id.delete_list));
        confirm(main.get());
        await("deleted", () -> !texts(space).contains("删除"));
        // The page's num extra identifies the message on the server; after deletion the lookup is
        // expected to report 11111 as its result.
        assertEquals(11111, space().findMessageAlone(page.getIntent().getIntExtra("num", 0)).toBlocking().first().getResult());
    }

    @Test
    public void addTwoAlbumsAndDeleteOne() {
        String me = merchant("13520000029");
        switchOn(me, "is_open_album");
        MainActivity main = meTab().get();
        subTab(main, "相册");
        RecyclerView album = listOf(main, AlbumFragment.class);
        // The album list starts with only the add tile at index 0.
        await("the add tile", () -> album.getChildCount() == 1);
        click(album.getChildAt(0).findViewById(R.id.up_img));
        // Two images picked at once make one album of two photos.
        answerPicker(main, imageFile("p1.png"), imageFile("p2.png"));
        await("an album", () -> album.getChildCount() == 2);
        click(album.getChildAt(0).findViewById(R.id.up_img));
        answerPicker(main, imageFile("p3.png"));
        await("two albums", () -> album.getChildCount() == 3);
        // The newer one-photo album sits at index 1, right after the tile, which pushes the first
        // album to index 2.
        assertEquals(1, ((RecyclerView) album.getChildAt(1).findViewById(R.id.recyclerView)).getChildCount());
        assertEquals(2, ((RecyclerView) album.getChildAt(2).findViewById(R.id.recyclerView)).getChildCount());

        // Deleting index 1 removes the one-photo album, so the server keeps one album.
        click(album.getChildAt(1).findViewById(R.id.delete_image));
        confirm(main);
        await("one album", () -> album.getChildCount() == 2);
        List<?> held = (List<?>) space().findBusImage(me).toBlocking().first().getData();
        assertEquals(1, held.size());
        assertTrue(String.valueOf(((Map<?, ?>) held.get(0)).get("imgB")).endsWith(".png"));
    }

    @Test
    public void theSpacesIJoinedLeadToTheirHomePages() {
        String owner = merchant("13520000030");
        switchOn(owner, "is_open_space", "is_list");
        // One student bears 用户0031, the default name of 13520000031; the test expects that user to
        // find the owner's space among the spaces they joined.
        list(owner, "围棋榜", "用户0031", "钱小多");
        loginAs("13520000031");
        MainActivity main = meTab().get();
        // A plain user with a joined space but no space or album of their own gets 空间 without 相册.
        assertEquals(Arrays.asList("空间", "动态", "我的资料"), tabs(main));
        subTab(main, "空间");
        // The joined spaces come from UserHomeSpaceFragment, found through nested fragment
        // managers.
        RecyclerView joined = listOf(main, UserHomeSpaceFragment.class);
        await("the space I joined", () -> texts(joined).contains("用户0030"));
        UserHomePageActivity home = tap(main, inRow(joined, "用户0030", 0));
        await("its owner's space", () -> texts(home).containsAll(Arrays.asList("用户0030", "围棋榜", "用户0031")));
    }
}
