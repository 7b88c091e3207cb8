/*
 * Handles the money routes of an in-memory backend. register() binds each route name to a handler
 * that reads the request's parameters or JSON body and updates the shared Store tables and the
 * deals map. Course and group-buy purchases wait in deals under a generated trade number. They
 * move into purchases only when paid() receives that number or the order string carrying it.
 * Orders are paid either through order/updatePayStatus or through paid() with "ORDER" plus the
 * order id. Wallet figures and course quotes are computed afresh from purchases, withdrawals and
 * the group-buy tiers on each call rather than kept as stored balances.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Api.*;
import static server.Store.s;

/**
 * Stand-in for the app's backend at http://api1.example: the money routes. Orders, bills and the
 * purse (office rent and resource purchases, paid when the app reports Alipay's answer to
 * order/updatePayStatus); courses, group buys ("拼团"), purchases, the merchant wallet and
 * withdrawals (MCUp1/*). Course and group-buy deals answer an Alipay order string and wait as
 * pending until Alipay's payment notice reaches the backend (StubServer.alipayNotify stands in for
 * that notice); only then do they count as purchases.
 */
final class Trade {
    static final Store orders = new Store(), bills = new Store(), purses = new Store(), withdrawals = new Store(),
            curricula = new Store(), bookings = new Store(), purchases = new Store();
    /** out_trade_no -> purchase waiting for Alipay's payment notice. */
    static final Map<String, JsonObject> deals = new HashMap<>();
    private static long tradeSeq;

    static void register() {
        // ---------- orders, bills, purse ----------
        on("order/getOrder", r -> users.one("userId", r.q("userId")) == null ? none("用户不存在")
                : ok(obj("appOrder", orders.add(obj("userId", r.q("userId"), "orderUserId", r.q("orderUserId"),
                "orderType", r.q("orderType"), "payStatus", "0", "creatTime", date())))));
        on("order/createOrder", r -> {
            JsonObject o = orders.get(s(r.obj(), "id"));
            if (o == null) return none("订单不存在");
            if (!eq(o, "payStatus", "0")) return fail(10001, "订单已支付");
            merge(o, r.obj(), "id", "payStatus", "creatTime");
            return ok(null);
        });
        on("order/deleteOrder", r -> del(orders, r.q("id")));
        on("order/updatePayStatus", r -> {
            JsonObject o = orders.get(r.q("id")), b = r.obj();
            if (o == null) return none("订单不存在");
            boolean paid = eq(o, "payStatus", "0") && "10000".equals(s(b, "code"));
            if (paid) payOrder(o, s(b, "trade_no"));
            return ok(obj("code", paid));
        });
        on("order/pay", r -> {
            JsonObject o = orders.get(r.q("id"));
            if (o == null || !eq(o, "payStatus", "0")) return ok(obj("sign", "orderRecurByPay"));
            return ok(obj("sign", alipay("ORDER" + s(o, "id"), s(o, "orderBuyMoney"), s(o, "orderName"))));
        });
        on("order/queryBillListByUserId", r -> page(r, bills.all("userId", r.q("userId"))));
        on("order/queryBillById", r -> {
            JsonObject b = bills.get(r.q("id"));
            return b == null ? none("账单不存在") : ok(obj("appDetailBill", b));
        });
        on("order/queryOrderById", r -> {
            JsonObject o = orders.get(r.q("id"));
            return o == null ? none("订单不存在") : ok(obj("appOrder", o));
        });
        on("order/queryOrderByUserId", r -> page(r, orders.where(o -> o.has("orderName")
                && (eq(o, "userId", r.q("userId")) || eq(o, "orderUserId", r.q("userId"))))));
        on("order/queryPurseByUserId", r -> users.one("userId", r.q("userId")) == null ? none("用户不存在")
                : ok(obj("appPurse", purse(r.q("userId")))));
        on("order/vertifyPurseBySafe", r -> ok(obj("code", users.one("userId", r.q("userId")) != null)));
        on("order/userByWithdrawMoney", r -> {
            JsonObject purse = purses.one("userId", r.q("userId"));
            double money = num(r.q("money")), have = num(s(purse, "purseMoney"));
            if (purse == null || money <= 0 || money > have) return fail(10001, "余额不足");
            purse.addProperty("purseMoney", money(have - money));
            withdrawals.add(obj("userId", r.q("userId"), "from", "purse", "money", money(money),
                    "aliPayAccount", r.q("payNum"), "name", r.q("payName"), "createTime", date()));
            bills.add(obj("userId", r.q("userId"), "orderId", "0", "billMoney", money(money), "tradeNo", tradeNo(),
                    "createTime", date(), "reserveD", "3"));
            return ok(null);
        });

        // ---------- courses ----------
        on("MCUp1/addCurriculum", r -> rooms.one("roomId", r.q("roomId")) == null ? none("店铺不存在")
                : ok(curricula.add(obj("roomId", r.q("roomId"), "user_id", r.q("userId"), "curriculum_name", r.q("name"),
                "money", r.q("money"), "type", r.q("type")))));
        on("MCUp1/upCurriculum", r -> {
            JsonObject c = curricula.get(r.q("id"));
            if (c == null) return none("课程不存在");
            merge(c, obj("curriculum_name", r.q("name"), "money", r.q("money"), "type", r.q("type")));
            return ok(null);
        });
        on("MCUp1/getCurriculumList", r -> ok(obj("curriculumList", oldest(curricula.all("roomId", r.q("roomId"))))));
        // the app reads data as an object: the room with its new moneyFace (1 = 面议)
        on("MCUp1/setInterview", r -> {
            JsonObject room = rooms.one("roomId", r.q("roomId"));
            if (room == null) return none("店铺不存在");
            room.addProperty("moneyFace", r.q("type"));
            return ok(room);
        });
        on("MCUp1/isBuy", r -> ok(purchases.where(p -> eq(p, "user_id", r.q("userId")) && eq(p, "roomId", r.q("roomId"))
                && eq(p, "curriculum_id", r.q("curriculumId"))).size()));
        on("MCUp1/courseDeals", r -> {
            JsonObject c = curricula.get(r.q("bookingId"));
            if (c == null || !eq(c, "roomId", r.q("roomId"))) return none("课程不存在");
            JsonObject q = quote(c, !joined(r.q("userId"), r.q("roomId")).isEmpty());
            return ok(deal(r.q("userId"), r.q("roomId"), s(c, "id"), money(num(s(q, "money"))), s(c, "money"),
                    num(s(q, "discountMoney")), s(q.getAsJsonObject("discount"), "discount"), s(c, "curriculum_name")));
        });
        on("MCUp1/getDiscount", r -> {
            JsonObject c = curricula.get(r.q("curriculumId"));
            return c == null || !eq(c, "roomId", r.q("roomId")) ? none("课程不存在") : ok(quote(c, true));
        });

        // ---------- group buys ----------
        on("MCUp1/getGroupBooking", r -> {
            if (users.one("userId", r.q("userId")) == null) return none("用户不存在");
            JsonObject b = bookings.one("user_id", r.q("userId"));
            if (b == null) b = bookings.add(obj("user_id", r.q("userId"), "groupBookingList", new JsonArray()));
            return ok(obj("data", b));
        });
        on("MCUp1/saveGroupBooking", r -> {
            JsonObject req = new JsonParser().parse(r.q("request")).getAsJsonObject(), b = bookings.get(s(req, "id"));
            if (b == null) return none("拼团不存在");
            JsonArray tiers = new JsonArray();
            if (req.has("groupBookingList"))
                for (JsonElement e : req.getAsJsonArray("groupBookingList")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!t.has("digit") || !t.has("discount")) continue;
                    t.add("group_booking_id", b.get("id"));
                    t.addProperty("sort", tiers.size());
                    tiers.add(t);
                }
            if (tiers.size() == 0 || !req.has("money")) return fail(10001, "请设置拼团人数、折扣和价格");
            b.add("money", req.get("money"));
            b.add("groupBookingList", tiers);
            b.addProperty("start_time", day(r.q("start")) + " 00:00:00");
            b.addProperty("end_time", day(r.q("end")) + " 23:59:59");
            return ok(null);
        });
        on("MCUp1/isPurchase", r -> ok(groupOf(r.q("userId")) != null ? 1 : 0));
        on("MCUp1/isJoin", r -> ok(joined(r.q("userId"), r.q("roomId")).size()));
        on("MCUp1/purchaseCount", r -> ok(groupCount(r.q("roomId"))));
        on("MCUp1/PaySpellGroup", r -> {
            JsonObject room = rooms.one("roomId", r.q("roomId")), b = groupOf(s(room, "userId"));
            if (room == null || b == null) return none("该商家未设置拼团抢购");
            if (!joined(r.q("userId"), r.q("roomId")).isEmpty()) return fail(10001, "您已参加拼团");
            String money = money(b.get("money").getAsDouble());
            return ok(deal(r.q("userId"), r.q("roomId"), null, money, "0", 0, "10", r.q("name")));
        });

        // ---------- merchant wallet ----------
        on("MCUp1/getUserWallet", r -> ok(wallet(r.q("userId"))));
        on("MCUp1/tradingRecord", r -> ok(records(purchases.all("seller_id", r.q("userId")))));
        on("MCUp1/getUserOrder", r -> ok(records(purchases.all("user_id", r.q("userId")))));
        on("MCUp1/generateWithdrawalOrders", r -> {
            double money = num(r.q("money"));
            if (money <= 0 || money > wallet(r.q("userId")).get("money").getAsDouble()) return fail(10001, "余额不足");
            withdrawals.add(obj("userId", r.q("userId"), "from", "wallet", "money", money(money), "name", r.q("name"),
                    "aliPayAccount", r.q("aliPayAccount"), "phone", r.q("phone"), "createTime", date()));
            return ok(null);
        });
    }

    /** A paid order: buyer's expense bill, seller's income bill, seller's purse grows. */
    static void payOrder(JsonObject o, String tradeNo) {
        String money = money(num(s(o, "orderBuyMoney"))), no = tradeNo != null ? tradeNo : tradeNo();
        o.addProperty("payStatus", "1");
        bills.add(obj("userId", s(o, "userId"), "orderId", s(o, "id"), "billMoney", money, "tradeNo", no,
                "createTime", date(), "reserveD", "0"));
        bills.add(obj("userId", s(o, "orderUserId"), "orderId", s(o, "id"), "billMoney", money, "tradeNo", no,
                "createTime", date(), "reserveD", "2"));
        JsonObject purse = purse(s(o, "orderUserId"));
        purse.addProperty("purseMoney", money(num(s(purse, "purseMoney")) + num(money)));
    }

    static JsonObject purse(String userId) {
        JsonObject p = purses.one("userId", userId);
        return p != null ? p : purses.add(obj("userId", userId, "purseMoney", "0.00", "purseType", 0,
                "orderCommission", "0", "createTime", date()));
    }

    /** The owner's group buy if it has a price and tiers and today is within its dates, else null. */
    static JsonObject groupOf(String ownerId) {
        JsonObject b = bookings.one("user_id", ownerId);
        if (b == null || !b.has("money") || b.getAsJsonArray("groupBookingList").size() == 0) return null;
        String now = date();
        return now.compareTo(s(b, "start_time")) >= 0 && now.compareTo(s(b, "end_time")) <= 0 ? b : null;
    }

    /** The user's paid group-buy joins in the room (purchases without a course). */
    static List<JsonObject> joined(String userId, String roomId) {
        return purchases.where(p -> eq(p, "user_id", userId) && eq(p, "roomId", roomId) && s(p, "curriculum_id") == null);
    }

    static int groupCount(String roomId) {
        return purchases.where(p -> eq(p, "roomId", roomId) && s(p, "curriculum_id") == null).size();
    }

    /**
     * The price of a course: for group-buy members the list price times the discount of the highest
     * tier the room's joined count has reached (10 = no discount).
     */
    static JsonObject quote(JsonObject course, boolean member) {
        double price = num(s(course, "money")), discount = 10;
        JsonObject b = member ? groupOf(s(rooms.one("roomId", s(course, "roomId")), "userId")) : null;
        if (b != null) {
            int count = groupCount(s(course, "roomId")), best = -1;
            for (JsonElement e : b.getAsJsonArray("groupBookingList")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("digit").getAsInt() <= count && t.get("digit").getAsInt() > best) {
                    best = t.get("digit").getAsInt();
                    discount = t.get("discount").getAsDouble();
                }
            }
        }
        double pay = cents(price * discount / 10);
        return obj("money", pay, "discountMoney", cents(price - pay), "discount", obj("discount", discount));
    }

    /** A purchase waiting for Alipay; answers the Alipay order string that carries its number. */
    static String deal(String userId, String roomId, String curriculumId, String money, String curriculumMoney,
                       double discount, String percentage, String subject) {
        String no = tradeNo();
        deals.put(no, obj("user_id", userId, "roomId", roomId, "curriculum_id", curriculumId, "order", no,
                "money", money, "curriculum_money", curriculumMoney, "discount", discount, "percentage", percentage,
                "seller_id", s(rooms.one("roomId", roomId), "userId")));
        return alipay(no, money, subject);
    }

    /**
     * Alipay's payment notice for out_trade_no (or for the order string carrying it): a pending
     * deal becomes a purchase, an order ("ORDER<id>") becomes paid. False if nothing was waiting.
     */
    static boolean paid(String outTradeNoOrOrderString) {
        String no = outTradeNoOrOrderString;
        for (String kv : no.split("&"))
            if (kv.startsWith("biz_content="))
                no = s(new JsonParser().parse(decode(kv.substring(12))).getAsJsonObject(), "out_trade_no");
        JsonObject deal = deals.remove(no);
        if (deal != null) {
            deal.addProperty("create_time", date());
            purchases.add(deal);
            return true;
        }
        JsonObject o = no != null && no.startsWith("ORDER") ? orders.get(no.substring(5)) : null;
        if (o == null || !eq(o, "payStatus", "0")) return false;
        payOrder(o, tradeNo());
        return true;
    }

    static String alipay(String outTradeNo, String amount, String subject) {
        JsonObject biz = obj("out_trade_no", outTradeNo, "total_amount", amount, "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m");
        // A real Alipay app-pay order string also carries sign_type and a sign made with the
        // merchant's private key. This one has neither, and its app_id is the fixed text "stub".
        return "app_id=stub&biz_content=" + encode(biz.toString()) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&timestamp=" + encode(date()) + "&version=1.0";
    }

    static JsonObject wallet(String userId) {
        double course = 0, group = 0, out = 0;
        for (JsonObject p : purchases.all("seller_id", userId)) {
            if (s(p, "curriculum_id") == null) group += num(s(p, "money"));
            else course += num(s(p, "money"));
        }
        for (JsonObject w : withdrawals.where(w -> eq(w, "userId", userId) && eq(w, "from", "wallet"))) out += num(s(w, "money"));
        JsonObject u = users.one("userId", userId);
        return obj("id", u == null ? 0 : u.get("id"), "user_id", userId, "money", cents(course + group - out),
                "withdraw_deposit", cents(out), "count_money", cents(course + group), "divide_into", 0,
                "curriculum_divide_into", 0, "group_divide_into", 0, "curriculum_money", cents(course),
                "group_money", cents(group));
    }

    /** Purchases as {purchase, curriculum, user (buyer), room}. */
    static List<JsonObject> records(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list)
            out.add(obj("purchase", p, "curriculum", curricula.get(s(p, "curriculum_id")), "user", user(s(p, "user_id")),
                    "room", rooms.one("roomId", s(p, "roomId"))));
        return out;
    }

    static String tradeNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++tradeSeq % 10000);
    }

    static double cents(double m) {
        return Math.round(m * 100) / 100.0;
    }

    static String money(double m) {
        return String.format(Locale.ROOT, "%.2f", m);
    }

    /** "2024-1-5" -> "2024-01-05". */
    static String day(String ymd) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-M-d").parse(ymd));
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误: " + ymd);
        }
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
