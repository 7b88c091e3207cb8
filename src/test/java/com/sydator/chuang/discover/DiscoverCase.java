package com.sydator.chuang.discover;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydator.chuang.AppTestCase;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Shared steps of the discover and shop-detail tests (phones 137000000xx). */
abstract class DiscoverCase extends AppTestCase {

    static <S> S service(Class<S> cls) {
        return RetrofitHelper.getInstance().createReq(cls);
    }

    static RequestBody json(Object bean) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
    }

    /** Stores the shop's edited fields as the owner's editor does (room/updateRoomDetail). */
    static OfficeDetailBaseBean save(OfficeDetailBaseBean room) {
        service(BizOfficeService.class).updateOffice(json(room)).toBlocking().first();
        return room;
    }

    /** Taps the view once the main looper has run what the last tap posted (ButterKnife turns taps back on there). */
    static void tap(View view) {
        idleFor(0);
        view.performClick();
    }

    /** Waits for the activity of this class to be started (other started intents are passed over). */
    static Intent awaitStarted(final Activity from, final Class<? extends Activity> cls) {
        final Intent[] hit = new Intent[1];
        await(cls.getSimpleName() + " started", () -> {
            for (Intent i = nextStarted(from); i != null; i = nextStarted(from))
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) hit[0] = i;
            return hit[0] != null;
        });
        return hit[0];
    }

    /** Clicks the shown view whose text is exactly this. */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) fail("no view shows " + text + " in " + texts(root));
        tap(view);
    }

    /** Taps the list row (the list's direct child) that shows this text. */
    static void clickRow(final View root, final String text) {
        await("a row showing " + text, () -> find(root, text) != null);
        View view = find(root, text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
