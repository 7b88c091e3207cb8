package com.sydator.chuang.profile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydator.chuang.AppTestCase;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.SpaceService;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.QueryUserCertifyBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.StubServer;

/** The 我的 tab and its sub-tabs, the screens' dialogs, and users made through the app's own services; a tall screen. */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class ProfileTestCase extends AppTestCase {

    protected static UserInfoService users() {
        return RetrofitHelper.getInstance().createReq(UserInfoService.class);
    }

    protected static SpaceService space() {
        return RetrofitHelper.getInstance().createReq(SpaceService.class);
    }

    /** Logs the phone in and has its business certification approved by the operator (type 5); returns its id. */
    protected static String merchant(String phone) {
        String userId = loginAs(phone);
        QueryUserCertifyBaseBean cert = new QueryUserCertifyBaseBean();
        cert.setUserId(userId);
        cert.setUserName("学堂" + phone.substring(9));
        users().certifyByUser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(cert)), "8").toBlocking().first();
        StubServer.approveCertification(userId);
        return userId;
    }

    /** The access token of the user logged in last. */
    protected static String token() {
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "");
    }

    /** Turns the user's space switches on (is_open_space, is_open_album, is_list, is_image). */
    protected static void switchOn(String userId, String... keys) {
        for (String key : keys) space().openClose(userId, key, 1).toBlocking().first();
    }

    protected static List<String> tabs(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    /** The user's ranking lists as the server holds them: name -> id. */
    protected static Map<String, Integer> lists(String userId) {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (Object t : (List<?>) space().selectListTypeList(userId).toBlocking().first().getData()) {
            out.put((String) ((Map<?, ?>) t).get("listTypeName"), ((Number) ((Map<?, ?>) t).get("id")).intValue());
        }
        return out;
    }

    /** A new ranking list of the user's with this name and students; returns its id. */
    protected static int list(String userId, String name, String... students) {
        space().addListType(userId).toBlocking().first();
        int id = lists(userId).get("新榜单");
        space().upDataListTypeName(id, name).toBlocking().first();
        for (String student : students) space().insertRankingUser(student, id).toBlocking().first();
        return id;
    }

    /** The user as the server now holds it. */
    protected static QueryUserDetailBaseBean held(String userId) {
        return users().queryUserDetail(userId, userId).toBlocking().first().getData().getUser();
    }

    /** The main screen, built as the host does, on its 我的 tab. */
    protected static ActivityController<MainActivity> meTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.btn_personal);
        await("我的资料 tab", () -> texts(main.get()).contains("我的资料"));
        return main;
    }

    /** Back on the main screen from a screen it started: its result first, then resume, as the host does. */
    protected static void back(ActivityController<MainActivity> main) {
        main.pause();
        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        if (started != null) shadowOf(main.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        main.resume();
    }

    /** Selects the tab with this title. */
    protected static void subTab(Activity activity, String title) {
        int i = tabs(activity).indexOf(title);
        if (i < 0) fail("no tab " + title + " in " + tabs(activity));
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(i).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view as a user does (ButterKnife lets one click through per looper turn). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the view and opens the activity it started. */
    protected static <A extends Activity> A tap(Activity from, View view) {
        click(view);
        Intent next = nextStarted(from);
        if (next == null) fail("nothing started");
        return open(next);
    }

    protected static <A extends Activity> A tap(Activity from, int viewId) {
        return tap(from, from.findViewById(viewId));
    }

    /** Types into the screen's open input dialog and confirms it. */
    protected static void input(FragmentActivity activity, String text) {
        View root = dialog(activity, "dialogInput");
        ((EditText) root.findViewById(R.id.et_input)).setText(text);
        click(root.findViewById(R.id.btn_input_confirm));
    }

    /** Confirms the screen's open alert. */
    protected static void confirm(FragmentActivity activity) {
        click(dialog(activity, "dialogAlert").findViewById(R.id.btn_confirm));
    }

    protected static View dialog(FragmentActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null || dialog.getDialog() == null) fail("no " + tag);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** The view with this id in the innermost row that shows this text; with id 0, the list's row itself. */
    protected static View inRow(ViewGroup list, String text, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i), found = id == 0 ? row : find(row, text, id);
            if (found != null && texts(row).contains(text)) return found;
        }
        fail("no row " + text + " in " + texts(list));
        return null;
    }

    private static View find(View view, String text, int id) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, id);
            if (found != null) return found;
        }
        return view instanceof ViewGroup && texts(view).contains(text) ? view.findViewById(id) : null;
    }

    /** The list (R.id.recyclerView) of the screen's shown fragment of this class, nested ones included. */
    protected static RecyclerView listOf(FragmentActivity activity, Class<? extends Fragment> type) {
        return listOf(activity.getSupportFragmentManager(), type);
    }

    private static RecyclerView listOf(FragmentManager manager, Class<? extends Fragment> type) {
        RecyclerView list = null;
        for (Fragment f : manager.getFragments()) {
            if (list != null || f.getView() == null) continue;
            list = type.isInstance(f) ? f.getView().findViewById(R.id.recyclerView) : listOf(f.getChildFragmentManager(), type);
        }
        return list;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
