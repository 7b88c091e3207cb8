/*
 * Drives the compose screen end to end. compose opens it from the main screen, and pick taps the
 * grid's add tile and answers the picker with files made by image or video. The commit button
 * hands the post back to the main screen, whose snackbar reports progress until 发布成功. The stored
 * post is then read with postsOf, and each media key is fetched with served, so the bytes on the
 * image host can be compared with the picked files. video and decodable register files with
 * Robolectric's shadow media retriever, because the post needs a first frame for its thumbnail.
 */
package com.sydator.chuang.forum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.PostForumActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Publishing a post with text and images or one video, through the picker and the upload to the image host. */
public class PublishTest extends ForumTestCase {

    /** A video file; the host's media decoder knows its first frame (the post's thumbnail). */
    private static File video(String name, long size) throws IOException {
        // The file sits in the app's cache directory; writing a short header and then calling
        // setLength makes its length exactly size, which the upload length checks compare against.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            out.setLength(size);
        }
        decodable(file);
        return file;
    }

    /**
     * Registers an 8 x 8 size, a zero duration and one frame at time 0 for this path, so the
     * shadow retriever has a frame to return.
     */
    private static void decodable(File file) {
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "8");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    }

    /** A picture of side x side pixels, as the host's picker hands it over. */
    private static File image(String name, int side) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What the image host serves under the key. */
    static byte[] served(String key) throws IOException {
        // A fresh OkHttpClient makes a blocking GET on the host's base URL plus the key and
        // returns the whole body.
        return new OkHttpClient().newCall(new Request.Builder().url("http://img.example/" + key).build())
                .execute().body().bytes();
    }

    private static String snackbar(MainActivity main) {
        return texts(main.getSnackBar().getView()).get(0);
    }

    private static PostForumActivity compose(MainActivity main) {
        main.findViewById(R.id.btn_post).performClick();
        // btn_post starts the compose screen for a result, and the recorded intent is passed to
        // open to get that activity.
        return open(shadowOf(main).getNextStartedActivityForResult().intent);
    }

    /** Taps the add tile, picks the kind of media, and answers the picker with the files. */
    private static RecyclerView pick(PostForumActivity post, String kind, File... files) {
        tap(pickerMenu(post), kind);
        answerPicker(post, files);
        // Waits 100 ms so the picked files reach the grid before its children are counted.
        idleFor(100);
        return post.findViewById(R.id.recyclerView);
    }

    /** The menu that the grid's last tile (the add tile) opens. */
    private static View pickerMenu(PostForumActivity post) {
        RecyclerView grid = post.findViewById(R.id.recyclerView);
        // The add tile is the grid's last child here, so the click targets the final child.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        idleFor(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void textWithThreeImagesIsUploadedAndPublished() throws IOException {
        String me = loginAs("13510000011");
        final MainActivity main = forumTab();
        PostForumActivity post = compose(main);
        File[] images = {image("f1.png", 4), image("f2.png", 6), image("f3.png", 8)};
        // Three images plus the add tile make four children.
        assertEquals(4, pick(post, "上传图片", images).getChildCount());
        ((EditText) post.findViewById(R.id.et_content)).setText("三张图的动态");
        post.findViewById(R.id.btn_commit).performClick();

        assertTrue(post.isFinishing());
        // The result is delivered to the main screen by hand, with the compose screen's intent and
        // result code, after which the snackbar reads 发布中.
        shadowOf(main).receiveResult(post.getIntent(), shadowOf(post).getResultCode(), null);
        assertEquals("发布中 请稍候", snackbar(main));
        await("published", () -> "发布成功".equals(snackbar(main)));
        BaseForumBean stored = postsOf(me).get(0);
        assertEquals("三张图的动态", stored.getForumText());
        String[] keys = {stored.getPhotoA(), stored.getPhotoB(), stored.getPhotoC()};
        Set<String> distinct = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            // Each key must be new to the set and end in .png, and the bytes served under photoA
            // to photoC must equal the images in the order they were picked.
            assertTrue(keys[i], distinct.add(keys[i]) && keys[i].endsWith(".png"));
            assertArrayEquals(Files.readAllBytes(images[i].toPath()), served(keys[i]));
        }
        RecyclerView feed = main.findViewById(R.id.forum_recycler_view);
        assertEquals(3, ((RecyclerView) awaitRow(feed, "三张图的动态").findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void videoOverTenMegabytesIsTranscodedThenPublishedWithItsThumbnail() throws IOException {
        String me = loginAs("13510000012");
        final MainActivity main = forumTab();
        PostForumActivity post = compose(main);
        // 10 MiB plus one byte, 10485761 bytes, sits just above the size at which transcoding is
        // expected.
        File clip = video("long.mp4", 10 * 1024 * 1024 + 1);
        assertEquals("one video and no add tile", 1, pick(post, "上传视频", clip).getChildCount());
        ((EditText) post.findViewById(R.id.et_content)).setText("一段长视频");
        post.findViewById(R.id.btn_commit).performClick();

        assertEquals("视频压缩中 请稍候", snackbar(main));
        // The transcoder's copies appear under DCIM/phoenix, and each is made decodable so a
        // thumbnail can be taken from it.
        for (File copy : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "phoenix").listFiles()) {
            decodable(copy);
        }
        await("published", () -> "发布成功".equals(snackbar(main)));
        BaseForumBean stored = postsOf(me).get(0);
        assertEquals("一段长视频", stored.getForumText());
        assertTrue(stored.getPhotoA(), stored.getPhotoA().endsWith(".mp4"));
        // The uploaded video is compared with the picked clip by length only, and photoB holds the
        // jpg thumbnail key.
        assertEquals(clip.length(), served(stored.getPhotoA()).length);
        assertTrue(stored.getPhotoB(), stored.getPhotoB().endsWith(".jpg"));
    }

    @Test
    public void emptyPostIsRefusedAndASmallVideoGoesUpWithoutTranscoding() throws IOException {
        String me = loginAs("13510000013");
        final MainActivity main = forumTab();
        PostForumActivity post = compose(main);
        post.findViewById(R.id.btn_commit).performClick();
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());
        // The refused commit leaves the compose screen open and stores nothing.
        assertFalse(post.isFinishing());
        assertTrue(postsOf(me).isEmpty());
        File[] nine = new File[9];
        for (int i = 0; i < 9; i++) nine[i] = imageFile("n" + i + ".png");
        pick(post, "上传图片", nine[0], nine[1]);
        // With two images picked, the menu offers only the image option, so a video can no longer
        // be mixed in.
        assertEquals(Arrays.asList("上传图片"), texts(pickerMenu(post)));
        // Two plus seven reaches the limit of nine, at which the add tile disappears.
        assertEquals("nine images and no add tile", 9, pick(post, "上传图片", Arrays.copyOfRange(nine, 2, 9)).getChildCount());

        post = compose(main);
        // A 4096-byte clip is under the limit, so the snackbar goes straight to 发布中 without the
        // compression message.
        pick(post, "上传视频", video("short.mp4", 4096));
        post.findViewById(R.id.btn_commit).performClick();
        assertEquals("发布中 请稍候", snackbar(main));
        await("published", () -> "发布成功".equals(snackbar(main)));
        BaseForumBean stored = postsOf(me).get(0);
        assertTrue(stored.getPhotoA().endsWith(".mp4") && stored.getPhotoB().endsWith(".jpg"));
        assertEquals(4096, served(stored.getPhotoA()).length);
    }
}
