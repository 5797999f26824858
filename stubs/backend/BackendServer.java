// Stand-in for the app's remote backend: an in-memory HTTP server on loopback that does the real work.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<Map<String, Object>> PLANS = Arrays.asList(
            map("id", "vip_month", "name", "月卡", "price", "19.9"), map("id", "vip_year", "name", "年卡", "price", "99"));

    public final Map<String, Map<String, Object>> usersByToken = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** The backend's copy of the app's sign key. */
    public volatile String signKey = "phcle-sign-key";
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;
    private int counter;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            Map<String, String> params = new LinkedHashMap<>();
            String raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Instance parse(): JsonParser.parseString is missing from Gson 2.8.5, which retrofit 2.9.0 brings.
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(raw).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().getAsString());
            }
            String sign = params.remove("sign");
            if (!"POST".equals(exchange.getRequestMethod()) || sign == null
                    || !sign.equals(sign(params))) {
                status = 403;
                body = reply(403, "bad sign", null);
            } else {
                body = route(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("token"), params);
            }
        } catch (Exception e) {
            status = 500;
            body = reply(500, String.valueOf(e), null);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private String route(String path, String token, Map<String, String> params) {
        synchronized (usersByToken) {
            switch (path) {
                case "/user/login":
                    return reply(200, "ok", login(params.get("deviceId")));
                case "/member/list":
                    return reply(200, "ok", PLANS);
                case "/feedback":
                    feedbacks.add(params);
                    return reply(200, "ok", null);
                case "/event/report":
                    events.add(params);
                    return reply(200, "ok", null);
                default:
                    break;
            }
            Map<String, Object> user = token == null ? null : usersByToken.get(token);
            if (user == null) {
                return reply(400, "token invalid", null);
            }
            List<Map<String, Object>> orders = (List<Map<String, Object>>) user.get("orders");
            switch (path) {
                case "/user/info":
                    return reply(200, "ok", summary(user));
                case "/user/bindPhone":
                    user.put("phone", params.get("phone"));
                    return reply(200, "ok", summary(user));
                case "/order/create":
                    for (Map<String, Object> plan : PLANS) {
                        if (plan.get("id").equals(params.get("planId"))) {
                            String orderNo = "NO" + (++counter);
                            orders.add(map("orderNo", orderNo, "amount", plan.get("price"), "status", 0,
                                    "planId", plan.get("id")));
                            return reply(200, "ok", orderNo);
                        }
                    }
                    return reply(404, "no such plan", null);
                case "/order/history":
                    return reply(200, "ok", map("data", orders, "channelText", "支付宝", "reasonList",
                            Arrays.asList(map("reason", "不想用了"), map("reason", "误购买"))));
                default:
                    return reply(404, "no such route", null);
            }
        }
    }

    /**
     * MD5 over the sorted key=value pairs, then the sign key.
     */
    private String sign(Map<String, String> params) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest((sb + "key=" + signKey).getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /**
     * Finds the user of the device, or makes one; answers its id, token and member state.
     */
    public Map<String, Object> login(String deviceId) {
        synchronized (usersByToken) {
            for (Map<String, Object> u : usersByToken.values()) {
                if (u.get("deviceId") != null && u.get("deviceId").equals(deviceId)) {
                    return summary(u);
                }
            }
            Map<String, Object> created = map("id", "u" + (++counter), "token", UUID.randomUUID().toString(),
                    "isVip", 0, "deviceId", deviceId, "orders", new ArrayList<Map<String, Object>>());
            usersByToken.put((String) created.get("token"), created);
            return summary(created);
        }
    }

    private static Map<String, Object> summary(Map<String, Object> user) {
        return map("id", user.get("id"), "token", user.get("token"), "isVip", user.get("isVip"));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String reply(int code, String msg, Object data) {
        return GSON.toJson(map("code", code, "msg", msg, "data", data));
    }
}
