/*
 * Publishes posts with media, opens the feed or a home page, taps a cell in a post's nested media
 * grid and checks what the app starts. cell finds the post's row first and then its inner grid, so
 * index 0 is that post's first media cell. The first test follows a video into the player and an
 * image into the pager. The second checks that the home page list and the Me tab list both pass
 * the player the video URL rather than the thumbnail.
 */
package com.sydator.chuang.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.activity.ImageViewPagerActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.MyVideoActivity;

import org.junit.Test;

import cn.jzvd.Jzvd;

/** Watching a post's video in the app's player and viewing its images page by page. */
public class MediaTest extends ForumTestCase {

    /** The media cell at index of the post's row. */
    private static View cell(RecyclerView list, String post, int index) {
        // getChildAt counts only attached child views, so the index has to fall within the cells
        // the inner grid has laid out.
        return ((RecyclerView) awaitRow(list, post).findViewById(R.id.recyclerView)).getChildAt(index);
    }

    @Test
    public void aVideoPlaysInTheAppsPlayerAndImagesOpenPageByPage() {
        String author = loginAs("13510000041");
        post(author, "看视频", "41clip.mp4", "41clip.jpg");
        post(author, "看图片", "41a.png", "41b.png", "41c.png");
        MainActivity main = forumTab();
        RecyclerView feed = main.findViewById(R.id.forum_recycler_view);

        cell(feed, "看视频", 0).performClick();
        final MyVideoActivity watch = next(main, MyVideoActivity.class);
        Jzvd player = watch.findViewById(R.id.videoplayer);
        assertEquals("http://img.example/41clip.mp4", player.jzDataSource.getCurrentUrl());
        // PREPARING right after opening means the player begins loading the clip without a further
        // tap.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        player.findViewById(R.id.iv_back).performClick();
        assertTrue(watch.isFinishing());

        cell(feed, "看图片", 1).performClick();
        ImageViewPagerActivity pager = next(main, ImageViewPagerActivity.class);
        // Index 1 is the second of three images, so the counter reads 2 / 3, and moving to item 2
        // shows 3 / 3.
        assertEquals("[2, /, 3]", texts(pager).toString());
        ((ViewPager) pager.findViewById(R.id.hvp_forum_pic_photo)).setCurrentItem(2);
        assertEquals("[3, /, 3]", texts(pager).toString());
    }

    @Test
    public void everyPostListPlaysTheVideoItselfNotItsThumbnail() {
        String author = loginAs("13510000042");
        post(author, "主页视频", "42clip.mp4", "42clip.jpg");
        RecyclerView home = homePosts(author);
        cell(home, "主页视频", 0).performClick();
        assertEquals("http://img.example/42clip.mp4", nextStarted((Activity) home.getContext()).getStringExtra("video"));

        MainActivity main = forumTab();
        main.findViewById(R.id.btn_personal).performClick();
        cell(myPosts(main, "主页视频"), "主页视频", 0).performClick();
        assertEquals("http://img.example/42clip.mp4", nextStarted(main).getStringExtra("video"));
    }
}
