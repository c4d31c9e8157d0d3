// Stand-in for the app's backend (the ApiService endpoints the app calls, the weather query, the attribution and
// analytics reports): a small HTTP server on the loopback interface. Users and their tokens are made at visitor
// login and kept in memory (the token travels as a cookie the app's cookie jar keeps); complaints and reports are
// stored and counted (an answer report with its user, whose answer counters are computed from them); log-off removes
// the user; configuration is read from the JSON files in stubs/backend/data; the weather is that of the place asked,
// from the per-place table in queryCurrent.json, and a place the table lacks gets the service's error answer.
// Sign-in services (WeChat, Alipay) are refused and the pay endpoints answer unpaid.
// Replies use the app's envelope; the app's own interceptors read the body as Base64 text of gzip data, and its
// native cipher is a pass-through, so that is what is sent. The app's success code is a hidden string, which this
// project's StringDecoder answers as "#808080": the server answers that code for success.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

public final class BackendServer {
    public static final String OK = "#808080";
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Path data;
    private final AtomicInteger ids = new AtomicInteger(10000);
    /** token → user (the userInfoVo the app reads). */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Complaints / suggestions received, with the id of the user who sent them. */
    public final List<Map<String, String>> complaints = Collections.synchronizedList(new ArrayList<>());
    /** Reports received (ad, risk, behaviour, answer, attribution, analytics): "path" plus the parameters. */
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private static BackendServer shared;

    /** One server for the whole run (tests), started on first use; its URL becomes the backend.url setting. */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start(0, Paths.get(System.getProperty("backend.data", "stubs/backend/data")));
            System.setProperty("backend.url", shared.url());
        }
        return shared;
    }

    /** Starts on a free loopback port (port 0) or the given one. */
    public static BackendServer start(int port, Path data) throws IOException {
        return new BackendServer(port, data);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Reports received on paths ending with the given name. */
    public long reportCount(String name) {
        synchronized (reports) {
            return reports.stream().filter(r -> r.get("path").endsWith(name)).count();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port, Paths.get(System.getProperty("backend.data", "stubs/backend/data")));
        System.out.println("backend.url=" + s.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            String token = cookie(ex, "token");
            if (path.startsWith("yoyo-earn/") || path.startsWith("user/")) {
                send(ex, 200, gzip(GSON.toJson(app(ex, path, q, token))));
            } else if (path.startsWith("weather/")) {
                JsonObject env = weather(body);
                env.add("code", env.remove("respStatus"));
                send(ex, 200, gzip(GSON.toJson(env)));
            } else if (path.startsWith("yy-monitor/")) {
                report(path, q);
                JsonObject result = new JsonObject();
                result.addProperty("systemTime", System.currentTimeMillis());
                result.addProperty("matchReport", false);
                JsonObject env = new JsonObject();
                env.addProperty("resp_status", OK);
                env.addProperty("encrypt_compress_resp_data", gzip(GSON.toJson(result)));
                send(ex, 200, GSON.toJson(env));
            } else if (path.equals("datacenter/report/eventReport")) {
                report(path, q);
                send(ex, 200, gzip("{}"));
            } else if (path.equals("datacenter/thinkingData/checkSwitch")) {
                send(ex, 200, GSON.toJson(file("checkSwitch")));
            } else {
                send(ex, 404, "");
            }
        } catch (Exception e) {
            send(ex, 500, String.valueOf(e));
        }
    }

    private JsonObject app(HttpExchange ex, String path, Map<String, String> q, String token) throws IOException {
        JsonObject user = token == null ? null : users.get(token);
        String name = path.substring(path.lastIndexOf('/') + 1);
        switch (path) {
            case "yoyo-earn/account/visitorLogin": {
                String newToken = UUID.randomUUID().toString();
                JsonObject vo = new JsonObject();
                vo.addProperty("id", ids.incrementAndGet());
                vo.addProperty("token", newToken);
                vo.addProperty("nickName", "");
                vo.addProperty("isNewUser", true);
                users.put(newToken, vo);
                ex.getResponseHeaders().add("Set-Cookie", "token=" + newToken + "; Path=/; Max-Age=31536000");
                JsonObject login = new JsonObject();
                login.add("userInfoVo", vo);
                login.addProperty("userLevel", 0);
                login.addProperty("userRightAnswer", 0);
                login.addProperty("userTotalAnswer", 0);
                login.addProperty("cutOffTime", 0);
                return envelope(OK, "", login);
            }
            case "yoyo-earn/account/getUserInfo": {
                if (user == null) return envelope("401", "not logged in", JsonNull.INSTANCE);
                JsonObject info = file("getUserInfo").getAsJsonObject();
                info.add("userInfoVo", user);
                return envelope(OK, "", info);
            }
            case "yoyo-earn/account/cancellation":
                if (user == null) return envelope("401", "not logged in", JsonNull.INSTANCE);
                users.remove(token);
                ex.getResponseHeaders().add("Set-Cookie", "token=; Path=/; Max-Age=0");
                return envelope(OK, "", new JsonObject());
            case "yoyo-earn/account/bindWx":
            case "yoyo-earn/account/wxLogin":
            case "yoyo-earn/account/bindAliPay":
            case "yoyo-earn/account/getAliSignature":
                return envelope("403", "sign-in service not available", JsonNull.INSTANCE);
            case "yoyo-earn/router/tradeAppPay":
            case "yoyo-earn/router/sdkCirclePaySign":
                report(path, q);
                return envelope("402", "unpaid: no payment service", JsonNull.INSTANCE);
            case "yoyo-earn/alipay/signStatusQuery": {
                JsonObject status = new JsonObject();
                status.addProperty("signStatus", false);
                return envelope(OK, "", status);
            }
            case "yoyo-earn/config/getAnswerExtractConfig": {
                if (user == null) return envelope("401", "not logged in", JsonNull.INSTANCE);
                return envelope(OK, "", answerCounters(user.get("id").getAsString()));
            }
            case "yoyo-earn/report/submitSuggestion": {
                Map<String, String> c = new LinkedHashMap<>(q);
                c.put("userId", user == null ? "" : user.get("id").getAsString());
                complaints.add(c);
                return envelope(OK, "", new JsonPrimitive(true));
            }
            default:
                if (path.startsWith("yoyo-earn/report/") || path.equals("yoyo-earn/answer/report")
                        || path.equals("yoyo-earn/router/submitTradeStatus")) {
                    if (user != null) q.put("userId", user.get("id").getAsString());
                    report(path, q);
                    return envelope(OK, "", new JsonObject());
                }
                JsonElement config = file(name);
                return config == null ? envelope("404", "not served: " + path, JsonNull.INSTANCE)
                        : envelope(OK, "", config);
        }
    }

    /** The counters of the answers this user reported: all of them and the right ones. */
    private JsonObject answerCounters(String userId) {
        int total = 0, right = 0;
        synchronized (reports) {
            for (Map<String, String> r : reports) {
                if (!r.get("path").equals("yoyo-earn/answer/report") || !userId.equals(r.get("userId"))) continue;
                total++;
                if ("1".equals(r.get("answerResults"))) right++;
            }
        }
        JsonObject counters = new JsonObject();
        counters.addProperty("userTotalAnswer", total);
        counters.addProperty("userRightAnswer", right);
        return counters;
    }

    /** The weather query's body holds one field, the place id (its name is a hidden string): that place's entry. */
    private JsonObject weather(byte[] body) throws IOException {
        JsonElement request = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        String place = null;
        if (request != null && request.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : request.getAsJsonObject().entrySet()) place = e.getValue().getAsString();
        }
        JsonElement weather = place == null ? null : file("queryCurrent").getAsJsonObject().get(place);
        return weather == null ? envelope("404", "unknown place: " + place, JsonNull.INSTANCE) : envelope(OK, "", weather);
    }

    private void report(String path, Map<String, String> q) {
        Map<String, String> r = new LinkedHashMap<>(q);
        r.put("path", path);
        reports.add(r);
    }

    private JsonElement file(String name) throws IOException {
        Path p = data.resolve(name + ".json");
        if (!Files.isRegularFile(p)) return null;
        return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
    }

    private static JsonObject envelope(String status, String info, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("respStatus", status);
        env.addProperty("respInfo", info);
        env.add("respData", data);
        env.addProperty("timeStamp", System.currentTimeMillis());
        return env;
    }

    /** Base64 text of the gzip-compressed UTF-8 text. */
    public static String gzip(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers) {
            for (String c : h.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name) && !kv[1].isEmpty()) return kv[1];
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
