/*
 * The static block fills ROUTES through on() when the class loads, ending with Trade.register(),
 * and serve then answers a path by stripping its leading slashes, looking up the route and running
 * it under the class lock, so handlers never run at the same time. A RuntimeException thrown by a
 * handler becomes a 99999 envelope. Rows live in the Store fields and are changed in place by the
 * write routes, while list answers are mostly built from deep copies that carry per-viewer flags
 * in the reserve fields, so those flags never reach the stored rows.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static server.Store.s;

/**
 * Stand-in for the app's backend at http://api1.example: the route table (path -> handler over
 * the in-memory stores) for users and login (with the SMS gateway stand-in), projects, forum
 * posts, resources, UI works, rooms (shops), comments, praise/collect, notices, adverts, the
 * personal space, upload tokens and the chat pushes. Money routes (orders, bills, purse, courses,
 * group buys, Alipay order strings) are in Trade. Answers are the envelope {result,msg,data}:
 * 10000 success, 11111 nothing found (paged answers then carry an empty page), 88888 SMS sent,
 * 11112 no password yet.
 */
final class Api {
    interface Route {
        JsonObject serve(Req r);
    }

    /** One call: its query parameters and its JSON body (null when empty). */
    static final class Req {
        final Map<String, String> q;
        final JsonElement body;

        Req(Map<String, String> q, JsonElement body) {
            this.q = q;
            this.body = body;
        }

        String q(String name) {
            return q.get(name);
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    static final Gson G = new Gson();
    static final Random RND = new Random();
    static final Map<String, Route> ROUTES = new HashMap<>();

    // one store per resource (API.md section 3)
    static final Store users = new Store(), follows = new Store(), certs = new Store(), news = new Store(),
            marks = new Store(), comments = new Store(), notices = new Store(), forums = new Store(),
            owns = new Store(), ownApplies = new Store(), uis = new Store(), rooms = new Store(),
            roomImgs = new Store(), roomCerts = new Store(), adverts = new Store(), listTypes = new Store(),
            listRecords = new Store(), likes = new Store(), messages = new Store("num"),
            albums = new Store("num"), pushes = new Store();
    static final Map<String, String> smsCodes = new HashMap<>();
    static final Set<String> uploadTokens = new HashSet<>();
    static final Map<String, byte[]> files = new HashMap<>();

    private static final String[] COUNTERS = {"readNum", "praiseNum", "collectNum", "commentNum"};

    /** Answers one API call as JSON text, or null when no route has that path. */
    static synchronized String serve(String path, Map<String, String> q, JsonElement body) {
        Route route = ROUTES.get(path.replaceAll("^/+", ""));
        if (route == null) return null;
        try {
            return G.toJson(route.serve(new Req(q, body)));
        } catch (RuntimeException e) {
            return G.toJson(fail(99999, "服务器错误：" + e));
        }
    }

    static void on(String path, Route route) {
        ROUTES.put(path, route);
    }

    static {
        // ---------- login, registration, passwords (SMS gateway stand-in) ----------
        on("user/sendSms", r -> {
            String phone = r.q("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return fail(10001, "手机号码格式错误");
            String code = String.format("%06d", RND.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return env(88888, "验证码已发送", null);
        });
        on("user/userLoginByPhone", r -> {
            String phone = r.q("phone");
            if (r.q("smsCode") == null || !r.q("smsCode").equals(smsCodes.get(phone))) return fail(10001, "验证码错误");
            smsCodes.remove(phone);
            JsonObject u = users.one("phone", phone);
            return ok(obj("user", u != null ? u : register(phone)));
        });
        on("user/userLoginByPassword", r -> {
            JsonObject u = users.one("phone", r.q("phone"));
            if (u == null) return none("用户不存在");
            if (s(u, "password") == null) return env(11112, "请先设置密码", null);
            if (!s(u, "password").equals(r.q("password"))) return fail(10001, "密码错误");
            return ok(obj("user", u));
        });
        on("user/userSetPassword", r -> setPassword(users.one("accessToken", r.q("accessToken")), r.q("password")));
        on("user/userUpDatePassword", r -> setPassword(users.one("phone", r.q("phone")), r.q("password")));
        on("user/verifyToken", r -> users.one("accessToken", r.q("accessToken")) != null ? ok(null) : none("登录已失效"));

        // ---------- users, follows, certification ----------
        on("user/attentionByUser", r -> follow(r, true));
        on("user/cancelAttentByUser", r -> follow(r, false));
        on("user/queryAtentByUserIdList", r -> page(r, people(follows.all("userId", r.q("userId")), "attentId", r.q("userId"))));
        on("user/queryUserByAtentIdList", r -> page(r, people(follows.all("attentId", r.q("userId")), "userId", r.q("userId"))));
        on("user/createUserInfo", r -> {
            JsonObject u = users.one("accessToken", s(r.obj(), "accessToken"));
            if (u == null) return none("登录已失效");
            merge(u, r.obj(), "accessToken", "userId", "phone", "password", "rongToken", "usesCertify");
            return ok(null);
        });
        on("user/findUserDetail", Api::userDetail);
        on("user/queryUserDetail", Api::userDetail);
        // searches answer 10000 with an empty list when nothing matches: the search screen shows "暂无数据" for that
        on("user/queryUserByLike", r -> ok(obj("simple", slice(r, views(users.where(u -> has(u, "userName", r.q("text"))))))));
        on("user/queryUserByWinByGet", r -> page(r, views(users.where(u ->
                eq(u, "userType", r.q("stauts")) && has(u, "cityName", r.q("text"))))));
        on("user/certifyByUser", r -> {
            JsonObject b = r.obj(), u = users.one("userId", s(b, "userId"));
            if (u == null) return none("用户不存在");
            JsonObject c = certs.one("userId", s(b, "userId"));
            if (c == null) c = certs.add(new JsonObject());
            merge(c, b);
            if (r.q("type") != null) c.addProperty("type", Integer.parseInt(r.q("type")));
            if (c.has("type")) u.add("usesCertify", c.get("type"));
            return ok(null);
        });
        on("user/queryCertifyByUser", r -> {
            JsonObject c = certs.one("userId", r.q("userId"));
            return c == null ? none("暂未认证") : ok(obj("userCertify", c));
        });

        // ---------- adverts / banners ----------
        on("dynamic/findFirstOne", r -> ok(adverts.all("status", "0")));
        on("advert/findProject", r -> ok(adverts.where(a -> eq(a, "status", r.q("status"))
                && (empty(r.q("_id")) || eq(a, "projectId", r.q("_id"))))));
        on("advert/findStatus", r -> ok(adverts.all("status", r.q("status"))));
        on("advert/addAdImg", r -> {
            adverts.add(obj("projectId", r.q("_id"), "projectLogo", r.q("img"), "url", r.q("url"),
                    "projectName", r.q("title"), "status", r.q("status"), "creatTime", now()));
            return ok(null);
        });

        // ---------- projects (news) ----------
        on("news/createNewsResources", r -> create(news, r, COUNTERS));
        on("news/queryNewsByNewsPage", r -> page(r, ranked(news.where(p -> true), "newsPushDetail")));
        on("news/queryNewsById", r -> {
            JsonObject p = news.get(r.q("id"));
            if (p == null) return none("项目不存在");
            p = p.deepCopy();
            p.addProperty("reserveC", String.valueOf(marked("praise", r.q("userId"), "0", s(p, "newsId"))));
            p.addProperty("reserveD", String.valueOf(marked("collect", r.q("userId"), "0", s(p, "newsId"))));
            return ok(obj("newsResources", p, "user", user(s(p, "userId"))));
        });
        on("news/queryNewsResourcesByUserId", r -> listOf("newsResources", news.all("userId", r.q("userId"))));
        on("news/queryNewsByToUserId", r -> listOf("newsResources", news.all("userId", r.q("userId"))));
        on("news/addNewsReadByProject", r -> bump(news.get(r.q("id")), "readNum", 1));
        on("news/orderByNewsResources", r -> set(news.get(r.q("id")), "newsPushNum", r.q("pushNum")));
        on("news/updateNewsOrderPushDetail", r -> set(news.get(r.q("id")), "newsPushDetail", r.q("pushNum")));
        on("news/queryNewsWinByPageForGet", r -> page(r, news.where(p -> !eq(p, "newsStatus", "0")
                && has(users.one("userId", s(p, "userId")), "cityName", r.q("text")))));
        on("news/queryNewsByPraise", r -> marksPage(r, "praise"));
        on("news/queryNewsByCollect", r -> marksPage(r, "collect"));
        on("news/queryNewsResourcesByLikeForProject", r -> ok(obj("simple", slice(r, news.where(p -> has(p, "projectName", r.q("projectName")))))));
        on("news/queryNewsByProgress", r -> page(r, ranked(news.all("projectProgress", r.q("progress")), "newsPushNum")));
        on("news/queryNewsWinPage", r -> page(r, news.where(p -> !eq(p, "newsStatus", "0"))));
        on("news/deleteNewsResources", r -> del(news, r.q("id")));

        // ---------- forum posts (zone oneself) ----------
        on("zone/queryZoneOneselfByOrder", r -> page(r, praised(forums.where(f ->
                r.q("status") == null || eq(f, "forumStatus", r.q("status"))), r.q("userId"))));
        on("zone/createZoneOneself", r -> create(forums, r, COUNTERS));
        on("zone/deleteZoneOneself", r -> del(forums, r.q("id")));
        on("zone/queryOneselfById", r -> {
            JsonObject f = forums.get(r.q("id"));
            if (f == null) return none("帖子不存在");
            return ok(obj("zoneOneself", praised(Collections.singletonList(f), r.q("userId")).get(0), "user", user(s(f, "userId"))));
        });
        on("zone/queryZoneOneselfByUserIdPage", r -> {
            JsonObject simple = slice(r, praised(forums.all("userId", r.q("userId")), r.q("myUserId")));
            return found(simple, obj("simple", simple, "user", user(r.q("userId"))));
        });
        on("user/findSimple", r -> {
            Set<String> followed = new HashSet<>();
            for (JsonObject f : follows.all("userId", r.q("userId"))) followed.add(s(f, "attentId"));
            JsonObject simple = slice(r, praised(forums.where(f -> followed.contains(s(f, "userId"))), r.q("userId")));
            return found(simple, simple);
        });

        // ---------- resources (zone own) and UI works (zone ui) ----------
        on("zone/queryOwnListOrderBy", r -> page(r, owns.all("ownVertify", r.q("status"))));
        on("zone/queryZoneOweByPage", r -> page(r, owns.where(o -> true)));
        on("zone/queryUserByOwnForPage", r -> page(r, owns.all("userId", r.q("userId"))));
        on("zone/queryZoneOwnByUser", r -> ok(obj("status", ownApplies.one("userId", r.q("userId")) != null)));
        on("zone/createZoneOwnByVertify", r -> create(ownApplies, r));
        on("zone/queryZoneOwnById", r -> {
            JsonObject o = owns.get(r.q("Id"));
            return o == null ? none("资源不存在") : ok(obj("own", o));
        });
        on("zone/createZoneOwn", r -> create(owns, r, COUNTERS));
        on("zone/deleteZoneOwn", r -> del(owns, r.q("id")));
        on("zone/createZoneUi", r -> create(uis, r, COUNTERS));
        on("zone/queryUiByPush", r -> page(r, ranked(uis.where(u -> true), "uiPushNum")));
        on("zone/queryNewsResourcesByUserId", r -> listOf("newsResources", uis.all("userId", r.q("userId"))));
        on("zone/addZoneUiByNum", r -> bump(uis.get(r.q("id")), "readNum", 1));
        on("zone/deleteZoneUi", r -> del(uis, r.q("id")));
        on("zone/orderByUi", r -> set(uis.get(r.q("id")), "uiPushNum", r.q("pushNum")));
        on("zone/queryUiByVertifyForAdmin", r -> page(r, ranked(uis.all("uiVertify", r.q("uiVertify")), "uiPushNum")));

        // ---------- rooms (shops); public listings show approved (roomStatus "2") on-shelf rooms ----------
        on("room/updateRoomStatusByUser", r -> {
            JsonObject room = rooms.get(r.q("id"));
            if (room != null && !eq(room, "userId", r.q("userId"))) return fail(10001, "无权操作此店铺");
            return set(room, "roomAdmin", r.q("adminStatus"));
        });
        on("room/updateStatusByRoom", r -> {
            JsonObject room = rooms.get(r.q("id"));
            if (room != null) room.addProperty("roomCertifyDetail", r.q("roomCertifyDetail"));
            if (room != null) room.addProperty("roomCertifyTime", now());
            return set(room, "roomStatus", r.q("status"));
        });
        on("room/deleteRoomById", r -> del(rooms, r.q("id")));
        on("room/updateRoomDetail", r -> {
            JsonObject b = r.obj(), room = rooms.get(s(b, "id"));
            if (room == null) room = rooms.one("roomId", s(b, "roomId"));
            if (room == null) room = newRoom(s(b, "userId"));
            merge(room, b, "id", "roomId");
            return ok(null);
        });
        on("room/findAdmin", r -> {
            List<JsonObject> mine = rooms.where(o -> eq(o, "userId", r.q("userId")) && !eq(o, "roomStatus", "0"));
            return env(mine.isEmpty() ? 11111 : 10000, mine.isEmpty() ? "暂无数据" : "成功", obj("simple", obj("roomDetails", mine)));
        });
        on("room/queryRoomDetailByUserIdForPage", r -> page(r, rooms.all("userId", r.q("userId"))));
        on("room/queryIdByRoomDetail", r -> {
            JsonObject room = rooms.get(r.q("id"));
            return room == null ? none("店铺不存在") : ok(obj("room", collected(Collections.singletonList(room), r.q("userId")).get(0)));
        });
        on("room/queryRoomIdByRoomImg", r -> ok(obj("roomImg", roomImgs.one("roomId", r.q("roomId")))));
        on("room/queryRoomByCityPushForPage", r -> page(r, collected(ranked(shops(null), "cityPush"), r.q("userId"))));
        on("room/queryRoomByAddressPushForPage", r -> page(r, collected(ranked(shops(r.q("text")), "addressPush"), r.q("userId"))));
        on("room/queryRoomAddressByLikeForPage", r -> page(r, collected(ranked(shops(r.q("text")), "cityPush"), r.q("userId"))));
        // the discover search box: text is a place or a shop's name
        on("room/queryByLikeNoForPage", r -> page(r, collected(ranked(rooms.where(o -> shown(o)
                && (has(o, "roomAddress", r.q("text")) || has(o, "roomHeading", r.q("text")))), "cityPush"), r.q("userId"))));
        on("room/updateRoomByAddressPush", r -> set(rooms.get(r.q("id")), "addressPush", r.q("num")));
        on("room/updateRoomByCityPush", r -> set(rooms.get(r.q("id")), "cityPush", r.q("num")));
        on("room/getRoomIdByRoomDetail", r -> users.one("userId", r.q("userId")) == null ? none("用户不存在")
                : ok(obj("room", newRoom(r.q("userId")))));
        on("room/updateRoomImg", r -> {
            JsonObject img = roomImgs.one("roomId", s(r.obj(), "roomId"));
            merge(img != null ? img : roomImgs.add(new JsonObject()), r.obj(), "id");
            return ok(null);
        });
        on("room/createRoomCertify", r -> {
            JsonObject c = roomCerts.one("userId", s(r.obj(), "userId"));
            merge(c != null ? c : roomCerts.add(new JsonObject()), r.obj(), "id");
            return ok(obj("status", true));
        });
        on("room/queryUserIdByRoomCertify", r -> ok(obj("status", roomCerts.one("userId", r.q("userId")) != null)));
        on("room/addRoomReadByDetail", r -> bump(rooms.get(r.q("id")), "roomReadNum", 1));
        on("room/queryCollectByRoomForUserIdPage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : marks.where(m -> eq(m, "kind", "collect") && eq(m, "type", "4") && eq(m, "userId", r.q("userId")))) {
                JsonObject room = rooms.one("roomId", s(m, "commonId"));
                if (room != null) out.add(room);
            }
            return page(r, collected(out, r.q("userId")));
        });

        // ---------- comments, praise / collect, notices, pushes ----------
        on("common/createComment", r -> {
            create(comments, r);
            return bumpComment(s(r.obj(), "comId"), 1);
        });
        on("common/queryCommentByComIdForPage", r -> page(r, comments.all("comId", r.q("comId"))));
        on("common/deleteCommentById", r -> {
            JsonObject c = comments.get(r.q("id"));
            if (!comments.remove(c)) return none("评论不存在");
            return bumpComment(s(c, "comId"), -1);
        });
        on("common/clickCollect", r -> toggle("collect", r.obj()));
        on("common/clickPraise", r -> toggle("praise", r.obj()));
        on("common/queryNotifyByAllForPage", r -> page(r, notices.all("notifyUserId", r.q("userId"))));
        on("common/queryNotifyByTypeForPage", r -> page(r, notices.where(n ->
                eq(n, "notifyUserId", r.q("userId")) && eq(n, "notifyType", r.q("notifyType")))));
        on("common/queryNotifyByTypeForUserPage", r -> page(r, notices.where(n ->
                eq(n, "userId", r.q("userId")) && eq(n, "notifyType", r.q("notifyType")))));
        on("common/createNotify", r -> {
            if (!r.obj().has("notifyRead")) r.obj().addProperty("notifyRead", 0);
            return create(notices, r);
        });
        // the red dot of a notice type: 10000 when the user had unread notices of it (now marked read), else 11111
        on("common/findRed", r -> {
            List<JsonObject> unread = notices.where(n -> eq(n, "notifyUserId", r.q("userId"))
                    && eq(n, "notifyType", r.q("type")) && !eq(n, "notifyRead", "1"));
            for (JsonObject n : unread) n.addProperty("notifyRead", 1);
            return unread.isEmpty() ? none("暂无未读消息") : ok(null);
        });
        on("common/pushMessageByUser", r -> {
            if (users.one("userId", r.q("notifyUserId")) == null) return none("用户不存在");
            JsonArray words = new JsonArray();
            words.add(r.q("message"));
            pushes.add(obj("to", r.q("notifyUserId"), "senderUserId", r.q("userId"), "conversationType", "SYSTEM",
                    "words", words, "content", r.q("pushContent")));
            return ok(null);
        });
        // chat stand-in (RongCloud) -> server
        on("rong/connect", r -> {
            JsonObject u = users.one("rongToken", r.q("token"));
            return u == null ? none("token无效") : ok(obj("userId", s(u, "userId")));
        });
        on("rong/pull", r -> {
            JsonObject u = users.one("rongToken", r.q("token"));
            if (u == null) return none("token无效");
            List<JsonObject> mine = pushes.all("to", s(u, "userId"));
            Collections.reverse(mine);
            JsonArray out = new JsonArray();
            for (JsonObject p : mine) {
                pushes.remove(p);
                out.add(obj("senderUserId", s(p, "senderUserId"), "conversationType", s(p, "conversationType"),
                        "words", p.get("words"), "content", s(p, "content")));
            }
            return ok(out);
        });
        // upload tokens (Qiniu stand-in -> img.example/upload)
        on("common/qiNiuToken", r -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            uploadTokens.add(token);
            return ok(obj("qiNiuToken", token));
        });

        // ---------- personal space: ranking lists, messages, album ----------
        on("windowSwitch/addListType", r -> {
            if (users.one("userId", r.q("userId")) == null) return none("用户不存在");
            listTypes.add(obj("userId", r.q("userId"), "listTypeName", "新榜单", "listTypeUptime", date(),
                    "businessId", r.q("userId"), "color", ""));
            return ok(null);
        });
        on("windowSwitch/deleteListType", r -> {
            clearList(r.q("id"));
            return del(listTypes, r.q("id"));
        });
        on("windowSwitch/selectListTypeList", r -> ok(oldest(listTypes.all("userId", r.q("userId")))));
        on("windowSwitch/upDataListTypeName", r -> {
            JsonObject t = listTypes.get(r.q("id"));
            if (t != null) t.addProperty("listTypeUptime", date());
            return set(t, "listTypeName", r.q("name"));
        });
        on("windowSwitch/deleteList", r -> {
            likes.removeIf(l -> eq(l, "listId", r.q("listId")));
            return del(listRecords, r.q("listId"));
        });
        on("windowSwitch/like", r -> {
            JsonObject rec = listRecords.get(r.q("listId"));
            if (rec == null) return none("记录不存在");
            List<JsonObject> mine = likes.where(l -> eq(l, "listId", r.q("listId")) && eq(l, "userId", r.q("userId")));
            if (mine.isEmpty()) likes.add(obj("listId", r.q("listId"), "userId", r.q("userId")));
            else likes.remove(mine.get(0));
            rec.addProperty("good", likes.all("listId", r.q("listId")).size());
            return ok(null);
        });
        on("windowSwitch/selectListByUserIdAndListTypeId", r -> {
            JsonObject t = listTypes.get(r.q("listTypeId"));
            if (t == null) return none("榜单不存在");
            List<JsonObject> recs = records(r.q("listTypeId"));
            for (JsonObject rec : recs)
                rec.addProperty("isLike", likes.where(l -> eq(l, "listId", s(rec, "id")) && eq(l, "userId", r.q("userId"))).isEmpty() ? 0 : 1);
            return ok(obj("listType", t, "listRecords", recs));
        });
        on("windowSwitch/selectSpaceByUserId", r -> ok(spacesOf(r.q("id"))));
        on("windowSwitch/openClose", r -> {
            JsonObject u = users.one("userId", r.q("userId"));
            if (u == null || r.q("key") == null) return none("用户不存在");
            StringBuilder field = new StringBuilder();
            for (String part : r.q("key").split("_"))
                field.append(field.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
            u.addProperty(field.toString(), Integer.parseInt(r.q("value")));
            return ok(null);
        });
        on("billboardController/createMessage", r -> {
            messages.add(params(r, "createTime", now()));
            return ok(null);
        });
        on("billboardController/findBusImage", r -> ok(albums.all("userId", r.q("userId"))));
        on("billboardController/findMessageAlone", r -> {
            JsonObject m = messages.get(r.q("num"));
            return m == null ? none("消息不存在") : ok(m);
        });
        on("billboardController/delMessage", r -> delOwn(messages, r));
        on("billboardController/delNineImg", r -> delOwn(albums, r));
        on("billboardController/insertNineImg", r -> {
            albums.add(params(r, "createTime", date()));
            return ok(null);
        });
        on("billboardController/findRankingAlone", r -> {
            String uid = r.q("userId");
            List<JsonObject> shop = rooms.where(o -> eq(o, "userId", uid) && shown(o));
            JsonArray merchant = new JsonArray(), mesTop = new JsonArray();
            for (JsonObject t : oldest(listTypes.all("userId", uid))) {
                List<JsonObject> recs = records(s(t, "id"));
                JsonObject top = recs.isEmpty() ? new JsonObject() : recs.get(0);
                merchant.add(obj("listTypes", t, "listRecords", obj("id", t.get("id"),
                        "image", str(s(top, "image")), "title", str(s(top, "title")))));
            }
            for (JsonObject m : messages.all("userId", uid))
                mesTop.add(obj("num", m.get("num"), "coverLogo", s(m, "coverLogo"), "userId", uid));
            return ok(obj("img", shop.isEmpty() ? "" : str(s(shop.get(0), "roomFirstImg")),
                    "title", str(s(users.one("userId", uid), "isTitle")), "merchant", merchant, "mesTop", mesTop));
        });
        on("billboardController/delListName", r -> {
            clearList(r.q("num"));
            return ok(null);
        });
        on("billboardController/upRankingImg", r -> set(listRecords.get(r.q("id")), "image", r.q("image")));
        on("billboardController/upUserTitle", r -> set(users.one("userId", r.q("userId")), "isTitle", r.q("title")));
        on("billboardController/insertRankingUser", r -> {
            if (listTypes.get(r.q("type")) == null) return none("榜单不存在");
            listRecords.add(obj("listTypeId", r.q("type"), "title", r.q("name"), "image", "", "good", 0));
            return ok(null);
        });

        Trade.register();
    }

    // ---------------- the few routes with logic of their own ----------------

    static JsonObject register(String phone) {
        JsonObject u = users.add(obj("phone", phone, "userName", "用户" + phone.substring(phone.length() - 4),
                "headImg", "", "accessToken", UUID.randomUUID().toString().replace("-", ""),
                "rongToken", UUID.randomUUID().toString().replace("-", ""), "sex", 0, "age", 0,
                "usesCertify", 0, "isOpenSpace", 0, "isOpenAlbum", 0, "isList", 0, "isImage", 0, "userType", 0));
        u.addProperty("userId", String.valueOf(100000 + u.get("id").getAsInt()));
        return u;
    }

    static JsonObject setPassword(JsonObject u, String password) {
        if (u == null || empty(password)) return env(11111, "用户不存在", false);
        u.addProperty("password", password);
        return ok(true);
    }

    static JsonObject follow(Req r, boolean on) {
        JsonObject me = users.one("accessToken", r.q("accessToken"));
        if (me == null) return none("登录已失效");
        if (users.one("userId", r.q("attentId")) == null) return none("用户不存在");
        String uid = s(me, "userId");
        follows.removeIf(f -> eq(f, "userId", uid) && eq(f, "attentId", r.q("attentId")));
        if (on) follows.add(obj("userId", uid, "attentId", r.q("attentId"), "createTime", now()));
        return ok(null);
    }

    static boolean follows(String who, String whom) {
        return !follows.where(f -> eq(f, "userId", who) && eq(f, "attentId", whom)).isEmpty();
    }

    /** The users a list of follow links points at, with reserveC = whether viewer follows each. */
    static List<JsonObject> people(List<JsonObject> links, String key, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : links) {
            JsonObject u = user(s(l, key));
            u.addProperty("reserveC", String.valueOf(follows(viewer, s(l, key))));
            out.add(u);
        }
        return out;
    }

    static JsonObject userDetail(Req r) {
        String to = r.q("toUserId");
        if (users.one("userId", to) == null) return none("用户不存在");
        JsonObject u = user(to);
        if (to.equals(r.q("userId"))) u.add("accessToken", users.one("userId", to).get("accessToken"));
        return ok(obj("user", u, "toUserIdFower", follows.all("userId", to).size(),
                "toUserIdAttent", follows.all("attentId", to).size(), "guangzhu", follows(r.q("userId"), to) ? 1 : 0,
                "exist", listTypes.one("userId", to) != null || messages.one("userId", to) != null
                        || !spacesOf(to).isEmpty() ? 1 : 0));
    }

    /** The spaces (list owners) whose ranking lists name this user. */
    static List<JsonObject> spacesOf(String userId) {
        String name = s(users.one("userId", userId), "userName");
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject rec : listRecords.all("title", name)) {
            String owner = s(listTypes.get(s(rec, "listTypeId")), "userId");
            JsonObject u = users.one("userId", owner);
            if (u != null) out.put(owner, obj("userId", owner, "userName", s(u, "userName"), "headImg", s(u, "headImg")));
        }
        return new ArrayList<>(out.values());
    }

    /** A list's records, best first (most likes), with their ranking 1, 2, 3 ... (copies). */
    static List<JsonObject> records(String listTypeId) {
        List<JsonObject> recs = oldest(listRecords.all("listTypeId", listTypeId));
        recs.sort((a, b) -> b.get("good").getAsInt() - a.get("good").getAsInt());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : recs) {
            JsonObject c = rec.deepCopy();
            c.addProperty("ranking", out.size() + 1);
            out.add(c);
        }
        return out;
    }

    static void clearList(String listTypeId) {
        for (JsonObject rec : listRecords.all("listTypeId", listTypeId)) {
            likes.removeIf(l -> eq(l, "listId", s(rec, "id")));
            listRecords.remove(rec);
        }
    }

    static JsonObject newRoom(String userId) {
        JsonObject u = users.one("userId", userId);
        JsonObject room = rooms.add(obj("userId", userId, "userName", s(u, "userName"), "userImg", s(u, "headImg"),
                "userPhone", s(u, "phone"), "roomStatus", "0", "roomAdmin", "0", "roomReadNum", "0",
                "roomCollNum", "0", "roomComNum", "0", "roomPraNum", "0", "roomCreateTime", now()));
        room.addProperty("roomId", String.valueOf(System.currentTimeMillis() * 1000 + room.get("id").getAsInt() % 1000));
        return room;
    }

    /** Approved (roomStatus "2") and on the shelf (roomAdmin not "1"): what customers see. */
    static boolean shown(JsonObject room) {
        return eq(room, "roomStatus", "2") && !eq(room, "roomAdmin", "1");
    }

    /** The rooms customers see whose address contains text (any when text is empty). */
    static List<JsonObject> shops(String text) {
        return rooms.where(o -> shown(o) && has(o, "roomAddress", text));
    }

    /** Copies with reserveA = whether viewer collected the room. */
    static List<JsonObject> collected(List<JsonObject> list, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            JsonObject c = o.deepCopy();
            c.addProperty("reserveA", String.valueOf(marked("collect", viewer, "4", s(o, "roomId"))));
            out.add(c);
        }
        return out;
    }

    /** Copies with reserveC = whether viewer praised the forum post. */
    static List<JsonObject> praised(List<JsonObject> list, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : list) {
            JsonObject c = f.deepCopy();
            c.addProperty("reserveC", String.valueOf(marked("praise", viewer, "5", s(f, "forumId"))));
            out.add(c);
        }
        return out;
    }

    /** Copies sorted by the rank field, highest first (stable: newest first among equals), reserveD = rank. */
    static List<JsonObject> ranked(List<JsonObject> list, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            JsonObject c = o.deepCopy();
            c.addProperty("reserveD", s(o, field) == null ? "0" : s(o, field));
            out.add(c);
        }
        out.sort((a, b) -> Double.compare(num(s(b, field)), num(s(a, field))));
        return out;
    }

    static boolean marked(String kind, String userId, String type, String commonId) {
        return !marks.where(m -> eq(m, "kind", kind) && eq(m, "userId", userId) && eq(m, "type", type)
                && eq(m, "commonId", commonId)).isEmpty();
    }

    /** clickPraise / clickCollect: adds the mark if absent, removes it if present; counts on the target. */
    static JsonObject toggle(String kind, JsonObject b) {
        String type = s(b, "type"), commonId = s(b, "commonId");
        JsonObject target = "0".equals(type) ? news.one("newsId", commonId) : "4".equals(type) ? rooms.one("roomId", commonId)
                : "5".equals(type) ? forums.one("forumId", commonId) : null;
        if (target == null) return none("内容不存在");
        String counter = "4".equals(type) ? ("praise".equals(kind) ? "roomPraNum" : "roomCollNum")
                : ("praise".equals(kind) ? "praiseNum" : "collectNum");
        List<JsonObject> mine = marks.where(m -> eq(m, "kind", kind) && eq(m, "userId", s(b, "userId"))
                && eq(m, "type", type) && eq(m, "commonId", commonId));
        if (mine.isEmpty()) {
            JsonObject m = b.deepCopy();
            m.addProperty("kind", kind);
            m.addProperty("createTime", now());
            marks.add(m);
            bump(target, counter, 1);
            return ok(null);
        }
        marks.remove(mine.get(0));
        bump(target, counter, -1);
        return ok(null);
    }

    /** Projects praised or collected by userId, newest mark first, with the marks in comPraiseList. */
    static JsonObject marksPage(Req r, String kind) {
        List<JsonObject> hits = new ArrayList<>(), when = new ArrayList<>();
        for (JsonObject m : marks.where(m -> eq(m, "kind", kind) && eq(m, "type", "0") && eq(m, "userId", r.q("userId")))) {
            JsonObject p = news.one("newsId", s(m, "commonId"));
            if (p == null) continue;
            hits.add(p);
            when.add(obj("commonId", s(m, "commonId"), "createTime", s(m, "createTime")));
        }
        JsonObject simple = slice(r, hits);
        int from = from(r, hits.size());
        simple.add("comPraiseList", G.toJsonTree(when.subList(from, from + simple.getAsJsonArray("list").size())));
        return found(simple, obj("simple", simple));
    }

    /** A comment on a room (comId = roomId) or a forum post (comId = forumId or id) counts there. */
    static JsonObject bumpComment(String comId, int by) {
        JsonObject room = rooms.one("roomId", comId);
        if (room != null) bump(room, "roomComNum", by);
        JsonObject forum = forums.one("forumId", comId);
        if (forum == null) forum = forums.get(comId);
        if (forum != null) bump(forum, "commentNum", by);
        return ok(null);
    }

    static JsonObject delOwn(Store st, Req r) {
        JsonObject row = st.get(r.q("num"));
        if (row == null || !eq(row, "userId", r.q("userId"))) return none("内容不存在");
        st.remove(row);
        return ok(null);
    }

    // ---------------- generic store operations ----------------

    /** Stores the body as a new row; the counters named that the body leaves out start at "0". */
    static JsonObject create(Store st, Req r, String... counters) {
        JsonObject row = r.obj().deepCopy();
        for (String c : counters) if (!row.has(c)) row.addProperty(c, "0");
        st.add(row);
        return ok(null);
    }

    static JsonObject del(Store st, String id) {
        return st.remove(st.get(id)) ? ok(null) : none("内容不存在");
    }

    static JsonObject set(JsonObject row, String field, String value) {
        if (row == null) return none("内容不存在");
        row.addProperty(field, value);
        return ok(null);
    }

    /** Adds by to a counter kept as a string ("0", "1" ...), never below zero. */
    static JsonObject bump(JsonObject row, String field, int by) {
        if (row == null) return none("内容不存在");
        row.addProperty(field, String.valueOf(Math.max(0, (int) num(s(row, field)) + by)));
        return ok(null);
    }

    /** Copies the body's fields onto row, except the ones named. */
    static void merge(JsonObject row, JsonObject body, String... except) {
        Set<String> skip = new HashSet<>(Arrays.asList(except));
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (!skip.contains(e.getKey())) row.add(e.getKey(), e.getValue());
    }

    /** The query parameters as a row, plus extra key/value pairs. */
    static JsonObject params(Req r, Object... extra) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : r.q.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return merged(o, obj(extra));
    }

    private static JsonObject merged(JsonObject a, JsonObject b) {
        merge(a, b);
        return a;
    }

    /** {key: [rows]}, result 11111 when there are none. */
    static JsonObject listOf(String key, List<JsonObject> rows) {
        return env(rows.isEmpty() ? 11111 : 10000, rows.isEmpty() ? "暂无数据" : "成功", obj(key, rows));
    }

    static int from(Req r, int total) {
        int pageNum = (int) num(r.q("pageNum")), pageSize = (int) num(r.q("pageSize"));
        return pageSize <= 0 ? 0 : Math.min(total, Math.max(0, pageNum - 1) * pageSize);
    }

    /** One page {list, userList (index-aligned owners), hasNextPage}; all rows when no pageSize is sent. */
    static JsonObject slice(Req r, List<JsonObject> rows) {
        int pageSize = (int) num(r.q("pageSize")), from = from(r, rows.size());
        int to = pageSize <= 0 ? rows.size() : Math.min(rows.size(), from + pageSize);
        List<JsonObject> part = rows.subList(from, to), owners = new ArrayList<>();
        for (JsonObject row : part) owners.add(user(s(row, "userId")));
        return obj("list", part, "userList", owners, "hasNextPage", to < rows.size());
    }

    /** {simple: page}; an empty page answers 11111 with the empty page shape. */
    static JsonObject page(Req r, List<JsonObject> rows) {
        JsonObject simple = slice(r, rows);
        return found(simple, obj("simple", simple));
    }

    /** data with 10000, or with 11111 when the page's list is empty. */
    static JsonObject found(JsonObject simple, JsonObject data) {
        boolean empty = simple.getAsJsonArray("list").size() == 0;
        return env(empty ? 11111 : 10000, empty ? "暂无数据" : "成功", data);
    }

    /** A user as others see it (no password or tokens); a bare {userId} if unknown. */
    static JsonObject user(String userId) {
        JsonObject u = users.one("userId", userId);
        if (u == null) return obj("userId", userId);
        JsonObject c = u.deepCopy();
        c.remove("password");
        c.remove("accessToken");
        c.remove("rongToken");
        return c;
    }

    static List<JsonObject> views(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : list) out.add(user(s(u, "userId")));
        return out;
    }

    static List<JsonObject> oldest(List<JsonObject> newestFirst) {
        List<JsonObject> out = new ArrayList<>(newestFirst);
        Collections.reverse(out);
        return out;
    }

    // ---------------- envelope and small helpers ----------------

    static JsonObject env(int result, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        o.add("data", tree(data));
        return o;
    }

    static JsonObject ok(Object data) {
        return env(10000, "成功", data);
    }

    static JsonObject none(String msg) {
        return env(11111, msg, null);
    }

    static JsonObject fail(int result, String msg) {
        return env(result, msg, null);
    }

    static JsonElement tree(Object o) {
        return o == null ? JsonNull.INSTANCE : o instanceof JsonElement ? (JsonElement) o : G.toJsonTree(o);
    }

    /** A JSON object from key, value, key, value ... */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static boolean eq(JsonObject o, String field, String value) {
        return value != null && value.equals(s(o, field));
    }

    /** Whether the field contains text; an empty text matches everything. */
    static boolean has(JsonObject o, String field, String text) {
        return empty(text) || (s(o, field) != null && s(o, field).contains(text));
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static String date() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
