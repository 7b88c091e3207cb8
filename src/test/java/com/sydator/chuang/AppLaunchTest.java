package com.sydator.chuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest's launcher and reaches the discover tab with a shop that the server holds. */
public class AppLaunchTest extends AppTestCase {

    @Test
    public void launcherReachesDiscoverTabWithServersShop() {
        String owner = loginAs("13900000001");
        createShop(owner, "椒江英语辅导班", "浙江省 台州市 椒江区 中山路1号");
        com.sydator.chuang.util.SPUtils.clear(RuntimeEnvironment.getApplication());

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        idleFor(6000);
        final Intent next = nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        final MainActivity main = open(next);
        await("the shop on the discover tab", () -> texts(main).contains("椒江英语辅导班"));
        assertTrue(texts(main).toString(), main.findViewById(R.id.btn_discover).isShown());
    }
}
