/*
 * Covers project screens against the app's own Retrofit services. Static helpers create projects
 * and praise or collect marks through ProjectService and CommonService and read them back; the
 * other test classes reuse them. Each test logs in, opens activities or hosts fragments, taps
 * views and waits for text. It then checks the Intent that comes next, the stored bean, or both.
 * project() returns element 0 straight after creating, so it relies on queryProjectsByUserID
 * listing the newest project first.
 */
package com.sydator.chuang.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.AdvertService;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.RetrofitService.ProjectService;
import com.sydator.chuang.data.bean.ClickPraiseAndCollectBean;
import com.sydator.chuang.data.bean.MyBannerBean;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.RichTextBean;
import com.sydator.chuang.data.source_local.ProjectDao;
import com.sydator.chuang.ui.activity.CollectActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.MyProjectActivity;
import com.sydator.chuang.ui.activity.PostProjectActivity;
import com.sydator.chuang.ui.activity.PraiseActivity;
import com.sydator.chuang.ui.activity.ProjectCollectActivity;
import com.sydator.chuang.ui.activity.ProjectDetailActivity;
import com.sydator.chuang.ui.activity.ProjectPraiseActivity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.ui.activity.SearchingActivity;
import com.sydator.chuang.ui.fragment.M1_Discover_FreshFragment;
import com.sydator.chuang.ui.fragment.M1_Discover_OnlineFragment;
import com.sydator.chuang.ui.fragment.M1_Discover_RipeFragment;
import com.sydator.chuang.ui.fragment.M1_Discover_SeedFragment;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A project's page (and its login gate, toggles, link check), projects by stage, my projects (adverts), marked lists. */
public class ProjectTest extends ResourceTestCase {

    /**
     * Builds a new service proxy from the RetrofitHelper singleton on each call.
     */
    static ProjectService projects() {
        return RetrofitHelper.getInstance().createReq(ProjectService.class);
    }

    static List<QueryProjectBaseBean> mine(String userId) {
        // toBlocking().first() blocks until the first response arrives, so callers see the stored
        // data at once.
        return projects().queryProjectsByUserID(userId).toBlocking().first().getData().getNewsResources();
    }

    static QueryProjectBaseBean project(String owner, String name, String progress, String androidUrl) {
        // Without a newsStatus the project is stored with "0", so it is not open for cooperation.
        return project(owner, name, progress, androidUrl, "0");
    }

    /** A project of the owner's, stored through the app's own service; newsStatus "1" = open for cooperation. */
    static QueryProjectBaseBean project(String owner, String name, String progress, String androidUrl, String newsStatus) {
        PostProjectBean bean = new PostProjectBean();
        // A time-based newsId keeps projects made one after another in the same run apart.
        bean.setNewsId(System.nanoTime() + "");
        bean.setUserId(owner);
        bean.setProjectName(name);
        bean.setProjectLogo("logo.png");
        bean.setProjectType("教育");
        bean.setProjectProgress(progress);
        bean.setProjectDetail(name + "：项目简介");
        bean.setAndroidUrl(androidUrl);
        bean.setNewsVertify("1");
        bean.setNewsStatus(newsStatus);
        // createTime is stored as a string of epoch milliseconds, so later projects carry larger
        // values.
        bean.setCreateTime(System.currentTimeMillis() + "");
        create(bean);
        // Returns the stored bean, not the posted one, so server-side fields such as getId are
        // filled in for later queries.
        return mine(owner).get(0);
    }

    /** Stores the project through the app's own service. */
    static void create(PostProjectBean bean) {
        // Sends the bean as a JSON request body built with Gson, in the way the app's post screen
        // does.
        projects().createProject(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(bean))).toBlocking().first();
    }

    /** Praises or collects as the detail screens send it: {commonId, toUserId, type, userId}. */
    static void mark(boolean praise, String me, String type, String commonId, String toUserId) {
        ClickPraiseAndCollectBean bean = new ClickPraiseAndCollectBean();
        bean.setCommonId(commonId);
        bean.setToUserId(toUserId);
        bean.setType(type);
        bean.setUserId(me);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        // The same body goes to clickPraise or clickCollect; only the praise flag picks the
        // endpoint.
        CommonService common = RetrofitHelper.getInstance().createReq(CommonService.class);
        (praise ? common.clickPraise(body) : common.clickCollect(body)).toBlocking().first();
    }

    static String opened(android.app.Activity from) {
        // Reads the project carried by the next started Intent under "PROJECT" and returns only
        // its name, for comparison.
        return ((QueryProjectBaseBean) nextStarted(from).getSerializableExtra("PROJECT")).getProjectName();
    }

    @Test
    public void viewProjectPraiseCollectDownloadContact() {
        String owner = loginAs("13900000110");
        project(owner, "星空天文社团", "成熟", "http://apps.example/star.apk");
        project(owner, "星空摄影课堂", "创意", null);
        String me = loginAs("13900000111");
        SearchingActivity search = open(SearchingActivity.class);
        // Switches the search to projects before typing, so both 星空 projects come up as results.
        tap(search, R.id.type_topic);
        ((EditText) search.findViewById(R.id.searching_text)).setText("星空");
        await("results", () -> texts(search).containsAll(Arrays.asList("星空天文社团", "星空摄影课堂")));
        row(search.findViewById(R.id.searching_result), "星空天文社团").performClick();
        ProjectDetailActivity detail = open(nextStarted(search));
        // The trailing "0" is the praise count before anything has been tapped.
        await("page", () -> texts(detail).containsAll(Arrays.asList("星空天文社团：项目简介", "项目类型: 教育", "成熟", "下载", "0")));
        tap(detail, R.id.ll_praise);
        await("praised", () -> texts(detail).contains("1"));
        tap(detail, R.id.tv_collect);
        await("collected", () -> texts(detail).contains("已收藏"));
        // Queries by id with the viewer's id, so the answer carries the viewer's own praise and
        // collect flags.
        QueryProjectBaseBean held = projects().queryNewsByNewsID(
                ((QueryProjectBaseBean) detail.getIntent().getSerializableExtra("PROJECT")).getId(), me).toBlocking().first()
                .getData().getNewsResources();
        // One praise and one read (this visit), with ReserveC and ReserveD both "true" after the
        // praise and the collect.
        assertEquals(Arrays.asList("1", "1", "true", "true"),
                Arrays.asList(held.getPraiseNum(), held.getReadNum(), held.getReserveC(), held.getReserveD()));
        tap(detail, R.id.tv_download);
        // The download button starts an ACTION_VIEW Intent on the project's androidUrl.
        Intent view = nextStarted(detail);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://apps.example/star.apk", view.getDataString());
        // The tap is retried inside await because contact may only work once the page has loaded
        // the publisher.
        await("chat with the publisher", () -> {
            tap(detail, R.id.tv_contact);
            // The test passes once a RongIM log line names a PRIVATE conversation with the owner.
            return ShadowLog.getLogsForTag("RongIM").stream().anyMatch(l -> l.msg.contains("PRIVATE " + owner));
        });
    }

    @Test
    public void projectsByStage() {
        String owner = loginAs("13900000112");
        // Two projects per stage, 甲 before 乙, so 乙 is each stage's newest project.
        for (String stage : new String[]{"创意", "成熟", "已上线"}) {
            project(owner, "阶段" + stage + "甲", stage, null);
            project(owner, "阶段" + stage + "乙", stage, null);
        }
        // Hosts the three stage pages and the fresh page side by side, each in its own activity.
        FragmentActivity seed = host(new M1_Discover_SeedFragment()), ripe = host(new M1_Discover_RipeFragment()),
                online = host(new M1_Discover_OnlineFragment()), fresh = host(new M1_Discover_FreshFragment());
        // a stage's newest project is the header image, the others are rows
        await("stages", () -> texts(seed).contains("阶段创意甲") && texts(ripe).contains("阶段成熟甲")
                && texts(online).contains("阶段已上线甲") && texts(fresh).containsAll(Arrays.asList("阶段已上线甲", "阶段成熟乙", "阶段创意乙")));
        // 乙 sits only in the header image, so it has no text. The seed page also shows no other
        // stage's rows.
        assertFalse(texts(seed).contains("阶段创意乙") || texts(seed).contains("阶段成熟甲") || texts(ripe).contains("阶段已上线甲"));
        // first_image is the header image, so it opens the newest project of the stage, 乙.
        tap(seed, R.id.first_image);
        assertEquals("阶段创意乙", opened(seed));
    }

    @Test
    public void myProjectsPostAnAdvertThatTheBannerShows() {
        String me = loginAs("13900000115");
        MyProjectActivity mine = open(MyProjectActivity.class);
        tap(mine, R.id.btn_create);
        // The post screen is started for a result, so it is taken from the for-result queue and
        // not from nextStarted.
        PostProjectActivity post = open(shadowOf(mine).getNextStartedActivityForResult().intent);
        List<RichTextBean> drafts = new ProjectDao(post).queryRichTextProject();
        assertEquals(" ", drafts.get(drafts.size() - 1).getContent()); // the screen's SQLite draft
        tap(post, R.id.iv_add);
        answerPicker(post, imageFile("project-logo.png"));
        tap(post, R.id.rl_project_name);
        input(post, "新项目二");
        // The right-hand menu button submits the post, and the screen then finishes.
        tap(post, R.id.bar_menu_right_1);
        assertTrue(post.isFinishing());
        await("posted", () -> mine.getSnackBar() != null && texts(mine.getSnackBar().getView()).contains("发布成功"));
        // The advert data is turned into a JSON tree and back into a typed List of MyBannerBean.
        List<MyBannerBean> held = new Gson().fromJson(new Gson().toJsonTree(RetrofitHelper.getInstance()
                .createReq(AdvertService.class).getAdvert(me, 0).toBlocking().first().getData()),
                new TypeToken<List<MyBannerBean>>() { }.getType());
        // This fresh user has exactly one advert: the project just posted.
        assertEquals(1, held.size());
        assertEquals("新项目二", held.get(0).getProjectName());
        // The stored logo name is all digits plus .png, not the picked file's name.
        assertTrue(held.get(0).getProjectLogo().matches("\\d+\\.png"));

        // A second MyProjectActivity loads the list again, now with the advert and its banner
        // image.
        MyProjectActivity again = open(MyProjectActivity.class);
        await("my advert with its image", () -> texts(again).contains("新项目二")
                && ((ImageView) row(again, "新项目二").findViewById(R.id.banner_img)).getDrawable() != null);
        MainActivity main = open(MainActivity.class);
        // Waits until the discover banner has been filled from the adverts before tapping its
        // first child.
        await("the discover banner", () -> ((ViewGroup) main.findViewById(R.id.home_banner)).getChildCount() > 0);
        ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0).performClick();
        // The banner opens a screen that carries the whole MyBannerBean under "bannerBean".
        assertEquals("新项目二", ((MyBannerBean) nextStarted(main).getSerializableExtra("bannerBean")).getProjectName());
    }

    /** The logo opens alone in the viewer; a content image opens at its own place among the content images. */
    @Test
    public void logoAndContentImagesOpenInTheViewer() {
        String owner = loginAs("13900000160");
        // Built by hand because the project helper sets no textA, textB or photoB content.
        PostProjectBean bean = new PostProjectBean();
        bean.setNewsId(System.nanoTime() + "");
        bean.setUserId(owner);
        bean.setProjectName("古琴雅集");
        bean.setProjectLogo("qin-logo.png");
        bean.setTextA("雅集简介");
        bean.setTextB("琴房");
        bean.setPhotoB("qin-room.png");
        bean.setNewsVertify("1");
        create(bean);
        // Opens the detail page straight from an Intent with the stored project, with no search
        // step.
        ProjectDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("PROJECT", mine(owner).get(0)));
        await("content", () -> texts(detail).containsAll(Arrays.asList("雅集简介", "琴房")));
        tap(detail, R.id.iv_logo);
        // The logo opens a viewer whose "banner" list holds only the logo.
        assertEquals(Arrays.asList("qin-logo.png"), nextStarted(detail).getStringArrayListExtra("banner"));
        row(detail, "琴房").findViewById(R.id.iv_image).performClick();
        Intent viewer = nextStarted(detail);
        // "position" picks the tapped image out of the content list; a missing extra gives -1 and
        // the get fails.
        String shown = viewer.getStringArrayListExtra("banner").get(viewer.getIntExtra("position", -1));
        // Only requires that the shown entry contains the picked file name.
        assertTrue(shown, shown.contains("qin-room.png"));
    }

    @Test
    public void collectedAndPraisedLists() {
        String owner = loginAs("13900000113");
        QueryProjectBaseBean lamp = project(owner, "台灯设计工作坊", "创意", null);
        QueryProjectBaseBean robot = project(owner, "机器人竞赛集训", "成熟", null);
        project(owner, "未被收藏的项目", "成熟", null);
        // createShop returns the shop, whose roomId serves as the commonId for a shop collect.
        String roomId = createShop(owner, "路桥书法教室", "浙江省 台州市 路桥区 银座街2号").getRoomId();
        String me = loginAs("13900000114");
        // Both projects get a praise and a collect of type "0"; the third project gets neither.
        for (QueryProjectBaseBean p : new QueryProjectBaseBean[]{lamp, robot}) {
            mark(true, me, "0", p.getNewsId(), owner);
            mark(false, me, "0", p.getNewsId(), owner);
        }
        // Type "4" with a roomId collects the shop, which shows on the second collect tab.
        mark(false, me, "4", roomId, owner);

        CollectActivity collect = open(CollectActivity.class);
        await("collected projects", () -> texts(collect).containsAll(Arrays.asList("台灯设计工作坊", "机器人竞赛集训")));
        assertFalse(texts(collect).contains("未被收藏的项目"));
        ((ViewPager) collect.findViewById(R.id.viewpager)).setCurrentItem(1);
        await("collected shop", () -> texts(collect).contains("路桥书法教室"));
        ProjectCollectActivity collected = open(ProjectCollectActivity.class);
        await("collected", () -> texts(collected).containsAll(Arrays.asList("台灯设计工作坊", "机器人竞赛集训")));
        row(collected, "机器人竞赛集训").performClick();
        assertEquals("机器人竞赛集训", opened(collected));
        // a praised row shows the project's publisher and when it was praised, and opens the project
        ProjectPraiseActivity praised = open(ProjectPraiseActivity.class);
        // Each praised row shows the publisher, so the label appears once per praised project,
        // which makes two.
        await("praised", () -> texts(praised).stream().filter("用户0113"::equals).count() == 2);
        ((android.support.v7.widget.RecyclerView) praised.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        assertEquals("台灯设计工作坊", opened(praised));
        PraiseActivity praise = open(PraiseActivity.class);
        ((ViewPager) praise.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Tab 1 of the praise screen lists the praises that the owner's projects received.
        await("项目获赞 tab", () -> texts(praise).contains("用户0113"));
    }

    @Test
    public void projectPageGatesLoginTakesPraiseBackAndChecksTheLink() {
        String owner = loginAs("13900000150");
        QueryProjectBaseBean p = project(owner, "链接有误的项目", "成熟", "not a link");
        // Clearing the preferences leaves no logged-in user, so praising hits the login gate.
        SPUtils.clear(RuntimeEnvironment.getApplication());
        Intent show = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("PROJECT", p);
        ProjectDetailActivity guest = open(show);
        tap(guest, R.id.ll_praise);
        // Accepts the prompt, which sends the guest to the quick login screen.
        alert(guest, true);
        assertEquals(QuickLoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        loginAs("13900000151");
        // Reopens the same Intent, now as a logged-in user who has not praised yet.
        ProjectDetailActivity detail = open(show);
        TextView praise = detail.findViewById(R.id.tv_praise);
        await("page", () -> "0".equals(praise.getText().toString()));
        tap(detail, R.id.ll_praise);
        await("praised", () -> "1".equals(praise.getText().toString()));
        // A second tap on praise takes the praise back rather than adding another.
        tap(detail, R.id.ll_praise);
        await("praise taken back", () -> "0".equals(praise.getText().toString()));
        // The server also holds 0 praises; an empty user id asks without a viewer.
        assertEquals("0", projects().queryNewsByNewsID(p.getId(), "").toBlocking().first()
                .getData().getNewsResources().getPraiseNum());
        tap(detail, R.id.tv_download);
        // "not a link" is not accepted as a download link, so the page shows a toast and no
        // viewer.
        awaitToast("下载链接异常");
    }
}
