package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.s;

/**
 * Stand-in for the app's backend at http://api1.example and its image host http://img.example,
 * with the outside services behind them (SMS gateway, upload storage, Alipay's payment notice,
 * chat pushes). The JVM's http.proxyHost/http.proxyPort send both hosts here, so requests arrive
 * as proxy-style absolute URIs (plain relative paths work too, for curl by hand). img.example:
 * POST /upload?key=&token= stores a file (200 {key,hash}, 401 {"error":"bad token"}) and GET
 * /<key> serves it (query ignored, 404 if absent). Any other host: the API (Api, Trade), always
 * HTTP 200 with the envelope {result,msg,data}. Data lives in memory for the life of the JVM.
 */
public final class StubServer {
    private static HttpServer server;
    private static final List<String> ACCESS_LOG = new ArrayList<>();

    private StubServer() {
    }

    /** Starts the server in this JVM (port 0 = a free port) and returns its port; again: the same port. */
    public static synchronized int start(int port) {
        if (server != null) {
            int bound = server.getAddress().getPort();
            if (port == 0 || port == bound) return bound;
            throw new IllegalStateException("stub server already listening on port " + bound);
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        server.createContext("/", StubServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server listening on port " + port);
    }

    // ---------------- the operators' part (no app screen; used by tests and the launcher) ----------------

    /** The access log: each API request line (path and query) that the server has received. */
    public static List<String> accessLog() {
        synchronized (ACCESS_LOG) {
            return new ArrayList<>(ACCESS_LOG);
        }
    }

    /** The last SMS code sent to the phone and not yet used, or null. */
    public static String smsCode(String phone) {
        synchronized (Api.class) {
            return Api.smsCodes.get(phone);
        }
    }

    /** Staff approve the user's pending certification: 7 (personal) becomes 4, 8 (enterprise) 5. */
    public static boolean approveCertification(String userId) {
        return reviewCertification(userId, true);
    }

    /** Staff turn the user's pending certification down: it becomes 2 (未通过). */
    public static boolean rejectCertification(String userId) {
        return reviewCertification(userId, false);
    }

    private static boolean reviewCertification(String userId, boolean approved) {
        synchronized (Api.class) {
            JsonObject c = Api.certs.one("userId", userId), u = Api.users.one("userId", userId);
            String type = s(c, "type");
            if (u == null || !("7".equals(type) || "8".equals(type))) return false;
            c.addProperty("type", !approved ? 2 : "7".equals(type) ? 4 : 5);
            u.add("usesCertify", c.get("type"));
            return true;
        }
    }

    /**
     * Staff approve shops in review (roomStatus "1" becomes "2", so customers' listings show them
     * while on the shelf). key = the room's roomId or id, or its owner's userId (all their rooms in
     * review). Returns how many were approved.
     */
    public static int approveRoom(String key) {
        synchronized (Api.class) {
            int n = 0;
            for (JsonObject room : Api.rooms.where(o -> Api.eq(o, "roomStatus", "1")
                    && (Api.eq(o, "roomId", key) || Api.eq(o, "id", key) || Api.eq(o, "userId", key)))) {
                room.addProperty("roomStatus", "2");
                room.addProperty("roomCertifyTime", Api.now());
                n++;
            }
            return n;
        }
    }

    /**
     * Alipay's asynchronous payment notice to the backend for out_trade_no (or for the whole
     * order string the server handed out): the waiting course or group-buy deal becomes a
     * purchase, or the order becomes paid. False if nothing was waiting under that number.
     */
    public static boolean alipayNotify(String outTradeNoOrOrderString) {
        synchronized (Api.class) {
            return Trade.paid(outTradeNoOrOrderString);
        }
    }

    // ---------------- transport ----------------

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "");
            byte[] body = readAll(ex.getRequestBody());
            if ("img.example".equals(host)) image(ex, uri, body);
            else api(ex, uri, body);
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, URI uri, byte[] body) throws IOException {
        JsonElement json = null;
        try {
            if (body.length > 0) json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        } catch (JsonSyntaxException e) {
            json = null;
        }
        synchronized (ACCESS_LOG) {
            ACCESS_LOG.add(uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        }
        Map<String, String> q = query(uri.getRawQuery());
        // secrets (passwords, tokens) come as form fields in the body: read like query parameters
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded"))
            q.putAll(query(new String(body, StandardCharsets.UTF_8)));
        String answer = Api.serve(uri.getRawPath(), q, json);
        if (answer == null) send(ex, 404, "{\"result\":404,\"msg\":\"no such route\",\"data\":null}");
        else send(ex, 200, answer);
    }

    private static void image(HttpExchange ex, URI uri, byte[] body) throws IOException {
        String path = uri.getRawPath();
        if ("POST".equals(ex.getRequestMethod()) && "/upload".equals(path)) {
            Map<String, String> q = query(uri.getRawQuery());
            String key = q.get("key");
            synchronized (Api.class) {
                if (!Api.uploadTokens.contains(q.get("token")) || Api.empty(key)) {
                    send(ex, 401, "{\"error\":\"bad token\"}");
                    return;
                }
                Api.files.put(key, body);
            }
            send(ex, 200, Api.G.toJson(Api.obj("key", key, "hash", sha1(body))));
            return;
        }
        String key = Trade.decode(path.replaceAll("^/+", ""));
        byte[] file;
        synchronized (Api.class) {
            file = Api.files.get(key);
        }
        if (file == null) {
            send(ex, 404, "{\"error\":\"not found\"}");
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.sendResponseHeaders(200, file.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(file);
        }
    }

    /** Query parameters, percent-decoded ('+' stays '+', as OkHttp sends it). */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            q.put(Trade.decode((i < 0 ? kv : kv.substring(0, i)).replace("+", "%2B")),
                    i < 0 ? "" : Trade.decode(kv.substring(i + 1).replace("+", "%2B")));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
