/*
 * Checks the splash screen's start-up path. With a stored token, the splash asks the server about
 * that token, connects chat and starts a purse request. Whatever happens to the token, it opens
 * MainActivity, either when the countdown view is tapped or when the countdown runs out. The
 * outcome is read from two stored booleans: IS_LOGIN for an accepted token and ISCONNECTED_RONGIM
 * for the chat connection.
 */
package com.sydator.chuang.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.WelcomeActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The splash restores a stored session (token check, chat connect, purse check) and always opens the main screen. */
public class StartTest extends SessionTestCase {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Reads a stored boolean, giving false when the key is absent.
     */
    private boolean flag(String key) {
        return (boolean) SPUtils.get(app, key, false);
    }

    @Test
    public void storedUserIsRestoredAndTapSkipsTheCountdown() {
        // A real login stores the token and user that the splash restores later.
        loginAs("13600000001");
        await("first chat connect", () -> flag("ISCONNECTED_RONGIM"));
        // the app is started again later: the stored user is not yet marked logged in or connected
        SPUtils.put(app, "IS_LOGIN", false);
        SPUtils.put(app, "ISCONNECTED_RONGIM", false);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The purse request is subscribed during setup only because a user is stored.
        assertTrue("purse check under way", welcome.mCompositeSubscription.hasSubscriptions());
        idleFor(2000);
        assertTrue(welcome.findViewById(R.id.ll_count).isShown());
        click(welcome, R.id.ll_count);
        // The tap opens MainActivity at once, without waiting for the countdown.
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());

        await("token accepted and chat connected", () -> flag("IS_LOGIN") && flag("ISCONNECTED_RONGIM"));
        idleFor(5000);
        // After the tap, the countdown must not start the main screen a second time.
        assertNull("the countdown no longer navigates", nextStarted(welcome));
        assertTrue("purse answer read without error", ShadowLog.getLogsForTag("error").isEmpty());
    }

    @Test
    public void countdownEndsInMainScreenAndUnknownOrMissingTokenMeansLoggedOut() {
        // A token the server does not know, together with a stale logged-in flag.
        SPUtils.put(app, "ACCESS_TOKEN", "no-such-token");
        SPUtils.put(app, "IS_LOGIN", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse("no stored user, no purse check", welcome.mCompositeSubscription.hasSubscriptions());
        idleFor(3100);
        // After 3.1 s the counter reads 2 and one second later 1; the main screen starts only
        // after one more second.
        assertEquals("2", text(welcome, R.id.tv_count));
        idleFor(1000);
        assertEquals("1", text(welcome, R.id.tv_count));
        assertNull(nextStarted(welcome));
        idleFor(1000);
        Intent next = nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        await("unknown token rejected", () -> !flag("IS_LOGIN"));

        // With no token at all, the logged-in flag is cleared at once, without waiting on the
        // server.
        SPUtils.clear(app);
        SPUtils.put(app, "IS_LOGIN", true);
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(5500);
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertFalse("no token: logged out at once", flag("IS_LOGIN"));
    }
}
