package com.sydator.chuang.merchant;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydator.chuang.AppTestCase;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.QueryUserCertifyBaseBean;
import com.sydator.chuang.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.StubServer;

/** The merchant's way in (a business-certified user, the console) and the screens' dialogs and lists. */
public abstract class MerchantTestCase extends AppTestCase {

    /** Logs the phone in; its business certification (type 8) is approved by the operator. Returns the user id. */
    static String certifiedMerchant(String phone) {
        String userId = loginAs(phone);
        QueryUserCertifyBaseBean cert = new QueryUserCertifyBaseBean();
        cert.setUserId(userId);
        cert.setUserName("商户" + phone.substring(7));
        cert.setType(8);
        RetrofitHelper.getInstance().createReq(UserInfoService.class).certifyByUser(RequestBody.create(
                MediaType.parse("application/json"), new Gson().toJson(cert)), "8").toBlocking().first();
        StubServer.approveCertification(userId);
        return userId;
    }

    /** Main screen, 我的 tab, 我的资料, 商家功能 (shown for business certifications): the merchant console. */
    static Activity console() {
        final MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.btn_personal).performClick();
        await("我的资料 tab", () -> texts(main).contains("我的资料"));
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        await("商家功能", () -> main.findViewById(R.id.ll_contact_us) != null && main.findViewById(R.id.ll_contact_us).isShown());
        return tap(main, R.id.ll_contact_us);
    }

    /** The app's own shop service, to see what the server holds. */
    static BizOfficeService rooms() {
        return RetrofitHelper.getInstance().createReq(BizOfficeService.class);
    }

    /** A shop of the owner's as the app's service saves it: heading and room status ("0" draft, "1" under review). */
    static OfficeDetailBaseBean shop(String owner, String heading, String status) {
        OfficeDetailBaseBean room = rooms().getOfficeId(owner).toBlocking().first().getData().getRoom();
        room.setRoomHeading(heading);
        room.setRoomStatus(status);
        return save(room);
    }

    static OfficeDetailBaseBean save(OfficeDetailBaseBean room) {
        rooms().updateOffice(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(room))).toBlocking().first();
        return room;
    }

    /** How many shops customers find with the text (the discover search: approved and on the shelf). */
    static int listed(String text) {
        return rooms().queryByLikeNoForPage(text, "", null).toBlocking().first().getData().getSimple().getList().size();
    }

    static OfficeDetailBaseBean room(String viewer, int id) {
        return rooms().queryOfficeById(viewer, id).toBlocking().first().getData().getRoom();
    }

    /** The file the image host serves under the key. */
    static byte[] served(String key) throws Exception {
        try (InputStream in = new URL("http://img.example/" + key).openStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Clicks after the looper ran what earlier clicks posted. */
    static void click(Activity activity, int viewId) {
        idleFor(0);
        activity.findViewById(viewId).performClick();
    }

    static void type(Activity activity, int viewId, String text) {
        ((EditText) activity.findViewById(viewId)).setText(text);
    }

    static <A extends Activity> A tap(Activity from, int viewId) {
        click(from, viewId);
        return opened(from);
    }

    /** Opens the next screen of the app that was started (other intents, e.g. permission requests, pass). */
    static <A extends Activity> A opened(Activity from) {
        final Intent[] next = new Intent[1];
        await("a started screen", () -> {
            do next[0] = nextStarted(from); while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        return open(next[0]);
    }

    /** Row i of the list, laid out as on screen. */
    static View row(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    /** Types into the screen's input dialog and confirms. */
    static void input(FragmentActivity activity, String text) {
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogInput");
        View root = dialog.getDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et_input)).setText(text);
        root.findViewById(R.id.btn_input_confirm).performClick();
    }

    static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Picks the entry with this text in the latest dialog. */
    static void choose(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) fail("no '" + text + "' in " + dialogTexts());
        view.performClick();
        idleFor(0);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
