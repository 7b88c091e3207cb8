package com.sydator.chuang.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sydator.chuang.AppTestCase;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.MCUp1;
import com.sydator.chuang.data.RetrofitService.PayService;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.ui.activity.BizOrderManage2Activity;
import com.sydator.chuang.ui.activity.MainActivity;

import org.robolectric.annotation.Config;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.StubServer;

/**
 * Money set up through the app's own services: certified merchants, courses bought and paid, paid orders. A tall
 * screen shows the lists whole.
 */
@Config(qualifiers = "h1200dp")
abstract class MoneyTestCase extends AppTestCase {
    static final MCUp1 MC = RetrofitHelper.getInstance().createReq(MCUp1.class);
    static final PayService PAY = RetrofitHelper.getInstance().createReq(PayService.class);

    static RequestBody json(Object bean) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
    }

    /** Logs the phone in and has its enterprise certification (type 8) approved, so it becomes type 5. */
    static String merchant(String phone) {
        String id = loginAs(phone);
        JsonObject cert = new JsonObject();
        cert.addProperty("userId", id);
        cert.addProperty("userName", "商家" + phone.substring(7));
        RetrofitHelper.getInstance().createReq(UserInfoService.class).certifyByUser(json(cert), "8").toBlocking().first();
        StubServer.approveCertification(id);
        return id;
    }

    /** A course of the room; returns its id. */
    static String course(String roomId, String ownerId, String name, String money) {
        Map<?, ?> c = (Map<?, ?>) MC.addCurriculum(roomId, ownerId, name, money, "0").toBlocking().first().getData();
        return String.valueOf(((Number) c.get("id")).intValue());
    }

    /** The buyer's course deal, paid: Alipay's notice reaches the backend. */
    static void buyCourse(String buyerId, String roomId, String courseId, String money, String name) {
        String orderString = (String) MC.courseDeals(buyerId, roomId, money, name, courseId).toBlocking().first().getData();
        StubServer.alipayNotify(orderString);
    }

    /** An order of the buyer with the seller, filled in and (if paid) paid through Alipay's notice; returns it. */
    static OrderBaseBean order(String buyerId, String sellerId, String name, String money, boolean paid) {
        OrderBaseBean o = PAY.getOrderId(buyerId, sellerId, "0").toBlocking().first().getData().getAppOrder();
        o.setOrderName(name);
        o.setOrderDetail(name + "，按月付");
        o.setOrderMoney(money);
        o.setOrderBuyMoney(money);
        PAY.createOrder(json(o)).toBlocking().first();
        if (paid) StubServer.alipayNotify("ORDER" + o.getId());
        return o;
    }

    /** Me tab, 我的资料: the main screen once the certification state is shown. */
    static MainActivity meTab() {
        final MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_personal);
        await("the certification state", () -> texts(main).contains("我的账户")
                && texts(main.findViewById(R.id.tv_if_certify)).size() > 0);
        return main;
    }

    /** Me tab, 我的资料, 我的账户: the screen the entry opens for the logged-in user. */
    static Activity myAccount() {
        MainActivity main = meTab();
        click(main, R.id.ll_my_account);
        return open(started(main, BizOrderManage2Activity.class));
    }

    /** Waits until a screen of the class is started (other starts, such as permission requests, are passed over). */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        final Intent[] found = new Intent[1];
        await(cls.getSimpleName() + " started", () -> {
            for (Intent i; found[0] == null && (i = nextStarted(from)) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the view and lets the main looper run what the tap posted (ButterKnife re-enables clicks there). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleFor(0);
    }
}
