/*
 * Creates users and topics through the app's Retrofit services, then drives SearchingActivity.
 * Typing into searching_text fills searching_result, and tapping a row starts a user's home page
 * or a topic's detail. Users tapped earlier return as history rows when the screen is reopened.
 * type_topic switches what the same list searches, and when_no_data appears when nothing matches.
 */
package com.sydator.chuang.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ProjectService;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.ProjectDetailActivity;
import com.sydator.chuang.ui.activity.SearchingActivity;
import com.sydator.chuang.ui.activity.UserHomePageActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Searching users or topics from the forum tab, with the search history. */
public class SearchTest extends ForumTestCase {

    /** A user of this phone who gave himself this name. */
    private static String user(String phone, String name) {
        // Logs in to get the user id and token, then names the user through createUserInfo,
        // blocking for the first response so the name exists before any search runs.
        String id = loginAs(phone);
        RetrofitHelper.getInstance().createReq(UserInfoService.class)
                .createUserInfo(json("accessToken", token(), "userName", name)).toBlocking().first();
        return id;
    }

    private static void type(SearchingActivity search, String text) {
        ((EditText) search.findViewById(R.id.searching_text)).setText(text);
    }

    @Test
    public void foundUserOpensHisHomeAndIsKeptInTheHistory() {
        String first = user("13510000061", "论坛搜索甲");
        user("13510000062", "论坛搜索乙");
        // The third name lacks the typed prefix, so exactly two results are expected.
        user("13510000063", "别的名字");
        MainActivity main = forumTab();
        tap(main.findViewById(R.id.forum_recycler_view), "搜索");
        final SearchingActivity search = next(main, SearchingActivity.class);
        type(search, "论坛搜索");
        final RecyclerView results = search.findViewById(R.id.searching_result);
        await("results", () -> texts(results).size() == 2);
        assertTrue(texts(results).containsAll(Arrays.asList("论坛搜索甲", "论坛搜索乙")));

        tap(results, "论坛搜索甲");
        Intent home = nextStarted(search);
        assertEquals(UserHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(first, home.getStringExtra("USER_ID"));

        // A fresh screen shows only the tapped user as history, not the other result.
        final SearchingActivity again = open(SearchingActivity.class);
        final RecyclerView history = again.findViewById(R.id.searching_result);
        assertEquals(Collections.singletonList("论坛搜索甲"), texts(history));
        tap(history, "论坛搜索甲");
        // The user_name view marks a search result row, so this waits until the history row has
        // been replaced by a fresh search.
        await("searched again", () -> texts(history).contains("论坛搜索甲") && history.getChildAt(0).findViewById(R.id.user_name) != null);

        final RecyclerView kept = open(SearchingActivity.class).findViewById(R.id.searching_result);
        kept.getChildAt(0).findViewById(R.id.searching_list_item_delete).performClick();
        await("history emptied", () -> texts(kept).isEmpty());
        // Another fresh screen stays empty, so the deletion outlasts the screen that made it.
        assertTrue(texts((RecyclerView) open(SearchingActivity.class).findViewById(R.id.searching_result)).isEmpty());
    }

    @Test
    public void topicsAreFoundByNameAndNoMatchSaysSo() {
        String owner = loginAs("13510000064");
        for (String name : new String[]{"椒江奥数话题", "黄岩奥数话题"}) {
            // newsId comes from System.nanoTime so each topic gets a distinct id; readNum 7 shows
            // up below as the 7阅读 label.
            RetrofitHelper.getInstance().createReq(ProjectService.class).createProject(json("newsId", String.valueOf(System.nanoTime()),
                    "userId", owner, "projectName", name, "readNum", "7", "textA", name + "每周六上课")).toBlocking().first();
        }
        final SearchingActivity search = open(SearchingActivity.class);
        final RecyclerView results = search.findViewById(R.id.searching_result);
        search.findViewById(R.id.type_topic).performClick();
        type(search, "奥数话题");
        await("topics", () -> texts(results).contains("黄岩奥数话题") && texts(results).contains("椒江奥数话题"));
        assertTrue(texts(results).contains("7阅读"));
        tap(results, "椒江奥数话题");
        Intent detail = nextStarted(search);
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole topic as a Serializable extra named PROJECT.
        assertEquals("椒江奥数话题", ((QueryProjectBaseBean) detail.getSerializableExtra("PROJECT")).getProjectName());

        final View noData = search.findViewById(R.id.when_no_data);
        // when_no_data stays hidden while results exist and shows once a query matches nothing.
        assertFalse(noData.isShown());
        type(search, "没有这个话题");
        await("no match", noData::isShown);
        assertTrue(texts(results).isEmpty());
    }
}
