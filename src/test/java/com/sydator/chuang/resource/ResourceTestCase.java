package com.sydator.chuang.resource;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sydator.chuang.AppTestCase;
import com.sydator.chuang.R;
import com.sydator.chuang.ui.activity.CityPickActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** What a user does on the resource, project, space and UI work screens: taps, the app's input and alert dialogs, list rows. */
public abstract class ResourceTestCase extends AppTestCase {

    /** A tap, then the looper runs (ButterKnife's click debouncing re-arms on the next loop). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleFor(10);
    }

    /** Types text into the input dialog the activity shows and confirms it. */
    static void input(FragmentActivity activity, String text) {
        idleFor(10);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogInput");
        ((EditText) dialog.getDialog().findViewById(R.id.et_input)).setText(text);
        dialog.getDialog().findViewById(R.id.btn_input_confirm).performClick();
        idleFor(10);
    }

    /** Answers the alert dialog the activity shows: confirm or cancel. */
    static void alert(FragmentActivity activity, boolean confirm) {
        idleFor(10);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogAlert")).getView()
                .findViewById(confirm ? R.id.btn_confirm : R.id.btn_cancel).performClick();
        idleFor(10);
    }

    /** Shows the fragment in a plain host activity, as Android shows a fragment an activity adds. */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The page (fragment) of this class that the activity shows. */
    static Fragment page(FragmentActivity activity, Class<?> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** The row of the list (root itself, or the recyclerView under it) that shows this text. */
    static View row(View root, String text) {
        RecyclerView list = root instanceof RecyclerView ? (RecyclerView) root : (RecyclerView) root.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * Answers the city picker the activity started for a result (with the host's location set by locateAt): the
     * located city is picked; returns the picker's result.
     */
    static Intent pickCity(FragmentActivity activity) {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        CityPickActivity picker = open(pick.intent);
        await("city picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultIntent().putExtra("requestCode", pick.requestCode);
    }

    /** Whether the view shows these texts, in this order. */
    static boolean inOrder(View view, String... shown) {
        List<String> all = texts(view);
        for (int i = 0, at = -1; i < shown.length; at = all.indexOf(shown[i++])) if (all.indexOf(shown[i]) <= at) return false;
        return true;
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    static View row(Fragment page, String text) {
        return row(page.getView(), text);
    }
}
