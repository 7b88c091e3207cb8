/*
 * Drives the admin ranking screens end to end. Each test seeds data as an owner through the app's
 * services, opens a management activity, ranks a page with rank, and checks the new order on
 * screen, in storage, or both. rank relies on fab_rank having two roles: the first click enters
 * ranking mode and the second submits. So the rows must be tapped between those two clicks, in the
 * wanted order. The stored ReserveD values, as the asserts pin them down, start at 50 for the
 * first tapped row and drop by one for each later place.
 */
package com.sydator.chuang.resource;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.ui.activity.ProjectsManageActivity;
import com.sydator.chuang.ui.activity.ResourceManageActivity;
import com.sydator.chuang.ui.fragment.Manage_M1_OnlineFragment;
import com.sydator.chuang.ui.fragment.Manage_M2_Office_City_Fragment;
import com.sydator.chuang.ui.fragment.Manage_M2_UIFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The admin screens rank projects, UI works and offices (as the host opens them; ISMANAGER stays false). */
public class ManageTest extends ResourceTestCase {

    /** Ranking mode, tap the rows in order, submit (confirming where the page asks); the page reloads. */
    static void rank(FragmentActivity activity, Fragment page, View... rows) {
        // The first click switches the page into ranking mode, so the row taps that follow are
        // read as ranks.
        page.getView().findViewById(R.id.fab_rank).performClick();
        // Tap order is rank order: rows[0] takes first place, and untapped rows keep no new rank.
        for (View r : rows) r.performClick();
        // The second click on the same button submits the ranks that were tapped.
        page.getView().findViewById(R.id.fab_rank).performClick();
        idleFor(10);
        // Only some pages ask for confirmation, so a null lookup means the page sent the ranks
        // without asking.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogAlert");
        if (confirm != null) confirm.getView().findViewById(R.id.btn_confirm).performClick();
        settle();
        idleFor(600); // the page reloads 500 ms after sending the ranks, on the looper's clock
    }

    @Test
    public void rankProjectsOfAStage() {
        String owner = loginAs("13900000140");
        for (String name : new String[]{"上线项目甲", "上线项目乙", "上线项目丙"}) ProjectTest.project(owner, name, "已上线", null);
        ProjectsManageActivity manage = open(ProjectsManageActivity.class);
        ((ViewPager) manage.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Takes the online-stage page of the pager, which was moved to item 2 just above.
        Fragment online = page(manage, Manage_M1_OnlineFragment.class);
        await("online projects", () -> texts(online.getView()).contains("上线项目甲"));
        // newest first until ranked: 丙 before 甲; rank 甲 1st and 乙 2nd
        rank(manage, online, row(online, "上线项目甲"), row(online, "上线项目乙"));
        // Before ranking, 丙 (the newest) came first. Afterwards the two ranked rows lead, and the
        // unranked 丙 follows.
        await("ranked order", () -> inOrder(online.getView(), "上线项目甲", "上线项目乙", "上线项目丙"));
        // Reads back page 1, ten items per page, of the "已上线" stage through the service, so the
        // stored order is checked and not only the screen.
        List<QueryProjectBaseBean> held = ProjectTest.projects().queryNewsByProgress(1, 10, "已上线").toBlocking().first()
                .getData().getSimple().getList();
        // 甲 was tapped first and gets ReserveD "50"; 乙 was second and gets "49".
        assertEquals(Arrays.asList("上线项目甲", "50", "上线项目乙", "49"), Arrays.asList(held.get(0).getProjectName(),
                held.get(0).getReserveD(), held.get(1).getProjectName(), held.get(1).getReserveD()));
    }

    @Test
    public void rankUIWorksAndOfficesOfACity() {
        String owner = loginAs("13900000141");
        UIWorkTest.work(owner, "待审界面一", "一");
        UIWorkTest.work(owner, "待审界面二", "二");
        createShop(owner, "衢州围棋教室", "浙江省 衢州市 柯城区 府山街1号");
        createShop(owner, "衢州美术教室", "浙江省 衢州市 柯城区 府山街2号");
        locateAt("浙江省", "衢州市", "柯城区");
        ResourceManageActivity manage = open(ResourceManageActivity.class);

        // UI works under review (uiVertify "1"): rank the older one first
        Fragment ui = page(manage, Manage_M2_UIFragment.class);
        // At least two children must exist before getChildAt(1) below is called.
        await("UI works", () -> ((RecyclerView) ui.getView().findViewById(R.id.recyclerView)).getChildCount() >= 2);
        RecyclerView grid = ui.getView().findViewById(R.id.recyclerView);
        // Child 1 is tapped first, so it takes rank 50. The assert below shows that it is 待审界面一,
        // the older work.
        rank(manage, ui, grid.getChildAt(1), grid.getChildAt(0));
        // Filters by uiVertify "1", the under-review status named above, and reads the first ten.
        List<BaseUIresourceBean> held = UIWorkTest.zone().queryUiByStatus(1, 10, "1").toBlocking().first().getData().getSimple().getList();
        assertEquals(Arrays.asList("待审界面一", "50", "待审界面二", "49"), Arrays.asList(held.get(0).getUiName(),
                held.get(0).getReserveD(), held.get(1).getUiName(), held.get(1).getReserveD()));

        // offices of a city picked with the city picker (newest first): rank 围棋 before 美术
        ((ViewPager) manage.findViewById(R.id.view_pager)).setCurrentItem(1);
        Fragment city = page(manage, Manage_M2_Office_City_Fragment.class);
        // The offices appear only after a city has been picked from this location control.
        city.getView().findViewById(R.id.ll_location).performClick();
        pickCity(manage);
        // The city label comes before the rows, and the newer 美术 office starts out above 围棋.
        await("offices of 衢州", () -> inOrder(city.getView(), "衢州", "衢州美术教室", "衢州围棋教室"));
        rank(manage, city, row(city, "衢州围棋教室"), row(city, "衢州美术教室"));
        // The ranked order is checked on screen after the reload that rank waits for.
        await("office order", () -> inOrder(city.getView(), "衢州围棋教室", "衢州美术教室"));
    }
}
