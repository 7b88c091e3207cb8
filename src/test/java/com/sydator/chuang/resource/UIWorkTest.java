/*
 * Exercises UI works through the app's screens and the backend. Posting goes from AllUIActivity to
 * PostUIActivity to RichTextActivity: images are answered with answerPicker, text is typed into
 * the editor's blocks, and the stored record is read back with mine. Browsing seeds works directly
 * through ResourcesService. It opens one from the grid and then from the owner's list, deletes it
 * via the owner's menu and alert, and then clears the stored session to check that a visitor gets
 * no menu. Both tests treat element 0 of mine as the newest work.
 */
package com.sydator.chuang.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ResourcesService;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.ui.activity.AllUIActivity;
import com.sydator.chuang.ui.activity.MyUIActivity;
import com.sydator.chuang.ui.activity.PostUIActivity;
import com.sydator.chuang.ui.activity.RichTextActivity;
import com.sydator.chuang.ui.activity.UIDetailActivity;
import com.sydator.chuang.ui.my_view.RichTextEditor;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** UI works (browse, mine, detail, delete) and posting one with rich text. */
public class UIWorkTest extends ResourceTestCase {

    /**
     * The service is built from the app's RetrofitHelper singleton, so seeding and checks reach
     * the same service the screens use.
     */
    static ResourcesService zone() {
        return RetrofitHelper.getInstance().createReq(ResourcesService.class);
    }

    static List<BaseUIresourceBean> mine(String userId) {
        // Blocks until the answer arrives and unwraps data.newsResources; callers take get(0) as
        // the latest work.
        return zone().queryUIByUserID(userId).toBlocking().first().getData().getNewsResources();
    }

    /** A UI work of the owner's, stored through the app's own service as PostUIPresenter sends it. */
    static BaseUIresourceBean work(String owner, String name, String caption) {
        BaseUIresourceBean bean = new BaseUIresourceBean();
        // nanoTime gives each call its own id, so two works made within one test do not clash.
        bean.setUiId(System.nanoTime() + "");
        bean.setUserId(owner);
        bean.setUiName(name);
        bean.setUiLogo("logo.png");
        bean.setTextA(caption);
        // "1" is the same value the posted work is later checked for in getUiVertify.
        bean.setUiVertify("1");
        bean.setCreateTime(System.currentTimeMillis() + "");
        zone().createUIResource(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(bean))).toBlocking().first();
        // The bean is re-read instead of returned as built, so the caller holds what the server
        // stored. This relies on the newest work coming first.
        return mine(owner).get(0);
    }

    /** Taps the grid's rows until one opens the named work; returns the started intent. */
    static Intent openNamed(android.app.Activity list, String name) {
        // Row order is not relied on. Each attached row is clicked and its "PROJECT" bean compared
        // by name, so the wanted work must be among the rows laid out on screen.
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).performClick();
            // nextStarted takes the intent off the queue, so each pass sees only the start caused
            // by its own click.
            Intent next = nextStarted(list);
            if (name.equals(((BaseUIresourceBean) next.getSerializableExtra("PROJECT")).getUiName())) return next;
        }
        throw new AssertionError("no row opens " + name);
    }

    @Test
    public void postUIWorkWithRichText() {
        String me = loginAs("13900000130");
        AllUIActivity all = open(AllUIActivity.class);
        tap(all, R.id.btn_create);
        PostUIActivity post = open(nextStarted(all));
        tap(post, R.id.iv_add);
        // The logo is picked as a local file; the last check shows it was uploaded and replaced by
        // a key.
        answerPicker(post, imageFile("ui-logo.png"));
        tap(post, R.id.rl_project_name);
        input(post, "校园导航App界面");
        tap(post, R.id.tv_add_text_pic);
        RichTextActivity rich = open(nextStarted(post));
        // Child 0 of the editor is its block container; the wait lasts until the first text block
        // exists.
        await("editor", () -> ((LinearLayout) ((RichTextEditor) rich.findViewById(R.id.et_new_content)).getChildAt(0)).getChildCount() > 0);
        // blocks is kept for later indexing. After two pictures are added, 0 is the first text, 1
        // and 2 are the pictures, and 3 is the text block after them.
        LinearLayout blocks = (LinearLayout) ((RichTextEditor) rich.findViewById(R.id.et_new_content)).getChildAt(0);
        ((EditText) blocks.getChildAt(0)).setText("首页：地图与搜索");
        tap(rich, R.id.tv_add_image);
        answerPicker(rich, imageFile("ui-home.png"), imageFile("ui-route.png"));
        ((EditText) blocks.getChildAt(3)).setText("路线页：步行导航");
        tap(rich, R.id.tv_save);
        // Waiting for the save toast makes sure the rich text is saved before commit is tapped on
        // the post screen.
        awaitToast("已保存");
        tap(post, R.id.btn_commit);
        // Commit finishes the post screen at once, while the success snackbar appears on
        // AllUIActivity only later, hence the await.
        assertTrue(post.isFinishing());
        await("发布成功", () -> all.getSnackBar() != null && texts(all.getSnackBar().getView()).contains("发布成功"));
        BaseUIresourceBean held = mine(me).get(0);
        // textA and textB hold the text before and after the pictures, in that order.
        assertEquals(Arrays.asList("校园导航App界面", "首页：地图与搜索", "路线页：步行导航", "1"),
                Arrays.asList(held.getUiName(), held.getTextA(), held.getTextB(), held.getUiVertify()));
        // the logo and both pictures went up as keys, not local paths
        for (String key : Arrays.asList(held.getUiLogo(), held.getPhotoA(), held.getPhotoB()))
            assertTrue(key, key.matches("\\d+\\.png"));
    }

    @Test
    public void browseUIWorksAndDeleteMine() {
        String me = loginAs("13900000131");
        work(me, "外卖小程序界面", "下单流程");
        work(me, "音乐播放器界面", "播放页与歌单");
        AllUIActivity all = open(AllUIActivity.class);
        await("grid", () -> ((RecyclerView) all.findViewById(R.id.recyclerView)).getChildCount() >= 2);
        UIDetailActivity detail = open(openNamed(all, "音乐播放器界面"));
        await("detail", () -> texts(detail).containsAll(Arrays.asList("音乐播放器界面", "播放页与歌单")));
        // Opening the detail raises the read count on the server. get(0) is the music player work,
        // the later of the two seeded.
        await("read count", () -> "1".equals(mine(me).get(0).getReadNum()));

        tap(all, R.id.btn_my_ui);
        MyUIActivity my = open(nextStarted(all));
        await("mine", () -> ((RecyclerView) my.findViewById(R.id.recyclerView)).getChildCount() == 2);
        UIDetailActivity own = open(openNamed(my, "外卖小程序界面"));
        // The more icon only shows for the owner, once the page has loaded who is viewing.
        await("owner's menu", () -> own.findViewById(R.id.iv_more).isShown());
        tap(own, R.id.iv_more);
        alert(own, true);
        awaitToast("删除UI成功");
        assertTrue(own.isFinishing());
        // After the detail screen finishes, the owner's list must reload down to the one remaining
        // work, which the server also confirms.
        await("my list refreshed", () -> ((RecyclerView) my.findViewById(R.id.recyclerView)).getChildCount() == 1);
        assertEquals("音乐播放器界面", mine(me).get(0).getUiName());
        assertEquals(1, mine(me).size());

        // Clearing preferences drops the session, so the next detail opened from the still-open
        // grid is seen as a visitor.
        SPUtils.clear(RuntimeEnvironment.getApplication());
        UIDetailActivity visitor = open(openNamed(all, "音乐播放器界面"));
        await("a visitor's page", () -> texts(visitor).contains("播放页与歌单"));
        // settle lets pending work run first, so a menu shown late would still fail the check.
        settle();
        assertFalse("no delete menu for a visitor", visitor.findViewById(R.id.iv_more).isShown());
    }
}
