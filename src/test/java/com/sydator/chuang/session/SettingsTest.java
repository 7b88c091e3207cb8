/*
 * Drives SetActivity's rows against the app's state: stored preferences for the session, Glide's
 * photo cache folder on disk, bundled assets and strings, and the version check. The log-out paths
 * go through the app's alert dialog, which alert fetches after letting its frame run. On a
 * logged-out settings screen the same exit button becomes a login entry. app is the context used
 * for the SPUtils checks and to find the cache folder and assets.
 */
package com.sydator.chuang.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.sydator.chuang.R;
import com.sydator.chuang.ui.activity.AboutUsActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.ui.activity.SetActivity;
import com.sydator.chuang.ui.activity.WebActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The settings screen (update check, log out, image cache, privacy page, about us). */
public class SettingsTest extends SessionTestCase {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The confirmation dialog, once the frame that attaches it has run. */
    private static Dialog alert() {
        // The dialog is attached on a later frame; without idling, getLatestDialog could return
        // null or an older dialog.
        idleFor(100);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void logOutFromMeTabSettingsLeavesTheMeTabLoggedOut() {
        loginAs("13600000061");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_personal);
        await("the user on the Me tab", () -> texts(main).contains("用户0061"));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The last tab holds the settings row. findViewById gives null before that page is built,
        // so the wait checks for null before isShown.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        await("我的资料 shown", () -> main.findViewById(R.id.ll_setup) != null && main.findViewById(R.id.ll_setup).isShown());
        click(main, R.id.ll_setup);

        SetActivity set = open(awaitStarted(SetActivity.class));
        assertEquals("退出登录", text(set, R.id.btn_exit));
        click(set, R.id.btn_exit);
        assertTrue(texts(alert().getWindow().getDecorView()).contains("确定退出登录？"));
        // alert() idles again and returns the same latest dialog, now to press confirm.
        click(alert(), R.id.btn_confirm);
        assertEquals("已退出当前账号", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        // Logging out empties USER_ID and sets IS_LOGIN to false.
        assertEquals("", SPUtils.get(app, "USER_ID", ""));
        assertEquals(Boolean.FALSE, SPUtils.get(app, "IS_LOGIN", false));
        // The still-open main screen must switch its Me tab back to the logged-out form.
        await("logged-out Me tab", () -> texts(main).contains("快速登录"));
    }

    @Test
    public void cancelKeepsTheUserAndLoggedOutExitOffersLogin() {
        loginAs("13600000062");
        SetActivity set = open(SetActivity.class);
        click(set, R.id.btn_exit);
        // Cancel keeps both the screen and the session.
        click(alert(), R.id.btn_cancel);
        assertFalse(set.isFinishing());
        assertEquals(Boolean.TRUE, SPUtils.get(app, "IS_LOGIN", false));

        // With preferences cleared the user counts as logged out, so a newly opened settings
        // screen shows 立即登录.
        SPUtils.clear(app);
        set = open(SetActivity.class);
        assertEquals("立即登录", text(set, R.id.btn_exit));
        click(set, R.id.btn_exit);
        awaitStarted(QuickLoginActivity.class);
        assertTrue(set.isFinishing());
    }

    @Test
    public void clearingTheImageCacheEmptiesItAndUpdatesTheSizeLabel() throws IOException {
        Glide.tearDown(); // Glide's singleton would still hold an earlier test's cache folder
        File cacheDir = Glide.getPhotoCacheDir(app);
        // Two files of 1536 KB: 2 × 1536 × 1024 = 3,145,728 bytes, which the label shows as
        // 3145728 / 1024 / 1024 = 3.0MB.
        for (String name : new String[] {"a.0", "b.0"}) {
            try (FileOutputStream out = new FileOutputStream(new File(cacheDir, name))) {
                out.write(new byte[1536 * 1024]);
            }
        }
        SetActivity set = open(SetActivity.class);
        assertEquals("3.0MB", text(set, R.id.tv_cache));
        click(set, R.id.ll_clear);
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        // An emptied cache is shown as 0.0KB, and the files are gone from disk.
        assertEquals("0.0KB", text(set, R.id.tv_cache));
        assertFalse(new File(cacheDir, "a.0").exists());
    }

    @Test
    public void privacyPageAndAboutUsOpenFromSettings() throws IOException {
        SetActivity set = open(SetActivity.class);
        click(set, R.id.ll_user_hide);
        WebActivity web = open(awaitStarted(WebActivity.class));
        // The page loads a bundled asset, read through the activity's web_view field.
        assertEquals("file:///android_asset/user_hide.html", shadowOf(web.web_view).getLastLoadedUrl());
        // Opening the asset throws IOException if it is missing, so this proves the loaded page
        // exists.
        app.getAssets().open("user_hide.html").close();

        click(set, R.id.ll_about);
        AboutUsActivity about = open(awaitStarted(AboutUsActivity.class));
        // The about text is compared with the string resource, not a literal.
        assertTrue(texts(about).contains(app.getString(R.string.about_us_content)));
    }

    @Test
    public void updateCheckFindsNoNewerVersion() {
        open(MainActivity.class);
        // Six seconds gives any update check started by MainActivity time to finish; no dialog
        // means no newer version was reported.
        idleFor(6000);
        assertNull("no update dialog", ShadowDialog.getLatestDialog());
        SetActivity set = open(SetActivity.class);
        // This row runs the check by hand, and its toast is there without waiting.
        click(set, R.id.ll_resource);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
