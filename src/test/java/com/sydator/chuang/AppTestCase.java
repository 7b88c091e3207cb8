package com.sydator.chuang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.BizOfficeService;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.QuickLoginPresenter;
import com.sydator.chuang.presenter.view_interface.View_QuickLogin;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import rx.subscriptions.CompositeSubscription;
import server.StubServer;

/**
 * Base of the app's tests: the app runs in Robolectric against the backend stand-in; calls go out on RxJava's io
 * threads and come back on the main looper, so tests wait by idling the main looper until a condition holds.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = HostGeocoder.class)
public abstract class AppTestCase {

    /**
     * ButterKnife drops every tap until the main looper runs the re-enable that the last tap posted; a test that
     * ended before that would leave taps off for the next one.
     */
    @Before
    public void tapsOn() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Idles the main looper until the condition holds (20 s at most). */
    protected static void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Lets the main looper's clock run on, e.g. through a splash delay or a countdown. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets the calls in flight answer: half a second at least, and until the app's HTTP client runs none. */
    protected static void settle() {
        final long until = System.currentTimeMillis() + 500;
        await("the server's answers", () -> System.currentTimeMillis() > until && appHttpClient().dispatcher().runningCallsCount() == 0);
    }

    private static OkHttpClient appHttpClient() throws ReflectiveOperationException {
        return (OkHttpClient) ((Retrofit) retrofitField().get(RetrofitHelper.getInstance())).callFactory();
    }

    /** RetrofitHelper's Retrofit, which the app's services are made from. */
    private static Field retrofitField() throws NoSuchFieldException {
        Field retrofit = RetrofitHelper.class.getDeclaredField("mRetrofit");
        retrofit.setAccessible(true);
        return retrofit;
    }

    /** Runs the steps with every call of the app failing as it does when the network is down. */
    protected static void offline(Runnable steps) {
        try {
            Field retrofit = retrofitField();
            Retrofit online = (Retrofit) retrofit.get(RetrofitHelper.getInstance());
            OkHttpClient down = ((OkHttpClient) online.callFactory()).newBuilder().addInterceptor(chain -> {
                throw new IOException("network is down");
            }).build();
            retrofit.set(RetrofitHelper.getInstance(), online.newBuilder().client(down).build());
            try {
                steps.run();
            } finally {
                retrofit.set(RetrofitHelper.getInstance(), online);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the toast with this text. */
    protected static void awaitToast(final String text) {
        await("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Builds and shows the activity that the intent names, as the host does for a started activity. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A open(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <A extends Activity> A open(Class<A> cls) {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Every text the view tree shows, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Logs in (or registers) the phone by SMS code through the app's own presenter; returns its user id. */
    protected static String loginAs(String phone) {
        final AtomicBoolean sent = new AtomicBoolean(), done = new AtomicBoolean();
        View_QuickLogin view = new View_QuickLogin() {
            @Override public void setLoginClickable(boolean clickable) { done.set(true); }
            @Override public void setVerifyClickable(boolean clickable) { }
            @Override public void toMainActivity() { done.set(true); }
            @Override public void toSetPassword() { }
            @Override public void toast(String msg) { }
            @Override public void startTimer() { sent.set(true); }
        };
        QuickLoginPresenter presenter = new QuickLoginPresenter(RuntimeEnvironment.getApplication(), view, new CompositeSubscription());
        presenter.getVerifyCode(phone);
        await("SMS code", sent::get);
        presenter.login(phone, StubServer.smsCode(phone));
        await("login", done::get);
        return (String) com.sydator.chuang.util.SPUtils.get(RuntimeEnvironment.getApplication(), "USER_ID", "");
    }

    /** A shop that the server holds for the owner, reviewed and on the shelf, made through the app's own service. */
    protected static OfficeDetailBaseBean createShop(String ownerId, String heading, String address) {
        BizOfficeService service = RetrofitHelper.getInstance().createReq(BizOfficeService.class);
        OfficeDetailBaseBean room = service.getOfficeId(ownerId).toBlocking().first().getData().getRoom();
        room.setRoomHeading(heading);
        room.setRoomAddress(address);
        room.setRoomStatus("1");
        service.updateOffice(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(room))).toBlocking().first();
        StubServer.approveRoom(room.getRoomId());
        return room;
    }

    /** The host knows where the device is: location permission granted, a GPS fix, and the geocoder's address. */
    protected static void locateAt(String province, String city, String district) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.66);
        fix.setLongitude(121.42);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        HostGeocoder.answer(province, city, district, province + city + district + "中山路1号");
    }

    /** A small PNG in the app's cache folder, as the host's picker would hand it over. */
    protected static File imageFile(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Answers the picker that the activity (or one of its fragments) started for a result with these files. */
    protected static void answerPicker(Activity activity, File... files) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) fail("no picker was started");
        Intent data = new Intent();
        data.setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("pick", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            data.setClipData(clip);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
    }
}
