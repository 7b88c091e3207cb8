package com.sydator.chuang.session;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sydator.chuang.AppTestCase;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.LoginAndRegisterService;
import com.sydator.chuang.util.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** What the session tests share: typing and tapping, waiting for the next screen, accounts and their passwords. */
abstract class SessionTestCase extends AppTestCase {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click only after this
    }

    /** Waits until the app starts the given screen (other starts, e.g. a permission request, are passed over). */
    static Intent awaitStarted(final Class<? extends Activity> screen) {
        final AtomicReference<Intent> next = new AtomicReference<>();
        await(screen.getSimpleName() + " started", () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(screen.getName())) next.set(intent);
            return next.get() != null;
        });
        return next.get();
    }

    /** A registered account with this password, logged out again on the device. */
    static void account(String phone, String password) {
        loginAs(phone);
        if (password != null) {
            RetrofitHelper.getInstance().createReq(LoginAndRegisterService.class)
                    .phoneSetPassword(phone, password).toBlocking().first();
        }
        SPUtils.clear(RuntimeEnvironment.getApplication());
    }

    /** The server's answer to a password login, through the app's own service. */
    static int passwordLogin(String phone, String password) {
        return RetrofitHelper.getInstance().createReq(LoginAndRegisterService.class)
                .loginByPassword(phone, password).toBlocking().first().getResult();
    }
}
