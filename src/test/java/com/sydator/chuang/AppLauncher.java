package com.sydator.chuang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * Runs the app in Robolectric as Android would, against the backend that the JVM's http.proxyHost/http.proxyPort
 * name (README: start the stub server first): it builds the application and the manifest's launcher activity, lets
 * the splash run its course, follows each activity that is started and prints each screen reached with its texts.
 */
public class AppLauncher {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        @Test
        public void run() throws Exception {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            while (intent != null) {
                Activity screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                intent = null;
                for (int i = 0; i < 80 && intent == null; i++) {   // up to 8 s of the screen's own time
                    shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(50);
                    intent = shadowOf(screen).getNextStartedActivity();
                    if (intent != null && intent.getComponent() == null) {
                        System.out.println("   (handed to the host: " + intent + ")");
                        intent = null;
                    }
                }
                System.out.println("== " + screen.getClass().getName());
                System.out.println("   " + AppTestCase.texts(screen));
            }
        }
    }
}
