/*
 * Stand-in for the app's own API server, which can't be had here: a small HTTP server on loopback
 * that answers the twelve CommonApiService calls in the {code, message, data} envelope from its
 * own in-memory state. Sign-in is plain (names and passwords kept as given) and billing is plain:
 * every order stays PENDING; nothing here marks one paid.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {
    /** The port the manifest's API_BASE_URL names. */
    public static final int PORT = 18090;
    private static ApiServer running;

    public static class User {
        public String userId;
        public String password;
        public final List<Map<String, Object>> features = new ArrayList<>();
    }

    public static class Product {
        public String sku;
        public String name;
        public double price;
        public int months;
    }

    public static class Order {
        public String orderNo;
        public String sku;
        public String userId;
        public String payStatus = "PENDING";
        public boolean merged;
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> configs = new ConcurrentHashMap<>();
    public final List<Product> products = new ArrayList<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Gson gson = new Gson();
    private HttpServer server;

    public ApiServer() {
        configs.put("vipDes", "开通会员，畅享全部功能");
        configs.put("wxappId", "wx-local");
        configs.put("disableAlipay", "false");
        addProduct("vip_1m", "1个月会员", 19.9, 1);
        addProduct("vip_12m", "12个月会员", 68, 12);
        addProduct("vip_life", "永久会员", 128, 0);
    }

    private void addProduct(String sku, String name, double price, int months) {
        Product p = new Product();
        p.sku = sku;
        p.name = name;
        p.price = price;
        p.months = months;
        products.add(p);
    }

    /** The running server, started on the first call. */
    public static synchronized ApiServer startShared() throws IOException {
        if (running == null) {
            ApiServer s = new ApiServer();
            s.start(PORT);
            running = s;
        }
        return running;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets the users and orders made so far. */
    public void reset() {
        users.clear();
        orders.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            String text = buf.toString("UTF-8");
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        User user = findUser(exchange.getRequestHeaders().getFirst("userId"));
        Map<String, Object> answer;
        try {
            answer = answer(path, body, user);
        } catch (RuntimeException e) {
            answer = envelope(500, String.valueOf(e.getMessage()), null);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private User findUser(String userId) {
        if (userId == null) {
            return null;
        }
        for (User u : users.values()) {
            if (userId.equals(u.userId)) {
                return u;
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(0, "成功", data);
    }

    private Map<String, Object> answer(String path, JsonObject body, User user) {
        switch (path) {
            case "user/register": {
                String name = text(body, "userName");
                if (name.isEmpty() || text(body, "password").isEmpty()) {
                    return envelope(1, "用户名和密码不能为空", null);
                }
                if (users.containsKey(name)) {
                    return envelope(1, "用户已存在", null);
                }
                User u = new User();
                u.userId = String.valueOf(ids.incrementAndGet());
                u.password = text(body, "password");
                users.put(name, u);
                return ok(null);
            }
            case "user/login": {
                User u = users.get(text(body, "userName"));
                if (u == null || !u.password.equals(text(body, "password"))) {
                    return envelope(1, "用户名或密码错误", null);
                }
                Map<String, Object> login = new LinkedHashMap<>();
                login.put("userId", u.userId);
                login.put("configs", configs);
                login.put("userFeatures", u.features);
                return ok(login);
            }
            case "configs":
                return ok(configs);
            case "product/list":
            case "product/rewards":
                return ok(productList());
            case "dashang/list": {
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("total", 0);
                page.put("list", new ArrayList<>());
                return ok(page);
            }
            case "order/confirm": {
                Product p = product(text(body, "sku"));
                if (p == null) {
                    return envelope(1, "商品不存在", null);
                }
                Order o = new Order();
                o.orderNo = "NO" + ids.incrementAndGet();
                o.sku = p.sku;
                o.userId = user == null ? null : user.userId;
                orders.put(o.orderNo, o);
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("orderNo", o.orderNo);
                // payInfo is only a query string built from the order number, price and name; no
                // payment service is reached to make it.
                vo.put("payInfo", "out_trade_no=" + o.orderNo + "&total_amount=" + p.price + "&subject=" + p.name);
                return ok(vo);
            }
            case "order/status": {
                Order o = orders.get(text(body, "orderNo"));
                if (o == null) {
                    return envelope(1, "订单不存在", null);
                }
                if ("PAID".equals(o.payStatus) && !o.merged && o.userId != null) {
                    grant(findUser(o.userId), o);
                }
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("payStatus", o.payStatus);
                return ok(vo);
            }
            default:
                break;
        }
        if (user == null) {
            return envelope(900, "请先登录", null);
        }
        switch (path) {
            case "user/deleteUserBySelf":
                if (!user.password.equals(text(body, "password"))) {
                    return envelope(1, "密码错误", null);
                }
                users.values().remove(user);
                return ok(null);
            case "user/addOldVip":
                return envelope(1, "没有旧会员记录", null);
            case "user/features":
                return ok(user.features);
            case "user/mergeFeatureFromOrder": {
                Order o = orders.get(text(body, "orderNo"));
                // An order merged by another user is not this user's to merge.
                if (o == null || o.merged && !user.userId.equals(o.userId)) {
                    return envelope(1, "订单不存在", null);
                }
                if (!"PAID".equals(o.payStatus)) {
                    return envelope(1, "订单未支付", null);
                }
                if (!o.merged) {
                    grant(user, o);
                }
                return ok(user.features);
            }
            default:
                return envelope(404, "未知接口", null);
        }
    }

    private Product product(String sku) {
        for (Product p : products) {
            if (p.sku.equals(sku)) {
                return p;
            }
        }
        return null;
    }

    private List<Map<String, Object>> productList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product p : products) {
            Map<String, Object> feature = new LinkedHashMap<>();
            feature.put("limitAmount", false);
            feature.put("amountDesc", "");
            feature.put("limitExpireTime", p.months > 0);
            List<Object> features = new ArrayList<>();
            features.add(feature);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sku", p.sku);
            m.put("name", p.name);
            m.put("price", p.price);
            m.put("productFeatures", features);
            list.add(m);
        }
        return list;
    }

    /** Gives the user the feature an order bought: its months from now, or for good. */
    private void grant(User user, Order order) {
        if (user == null) {
            return;
        }
        Product p = product(order.sku);
        Map<String, Object> feature = new LinkedHashMap<>();
        feature.put("feature", "BEIDOU");
        feature.put("limitExpireTime", p.months > 0);
        if (p.months > 0) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, p.months);
            feature.put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(c.getTime()));
        }
        feature.put("limitAmount", false);
        user.features.clear();
        user.features.add(feature);
        order.userId = user.userId;
        order.merged = true;
    }
}
