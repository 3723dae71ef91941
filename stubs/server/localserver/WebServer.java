/*
 * Stand-in for the outside web services the app fetches by URL (the realtime-bus city list, the
 * subway city list and the street-view lookup), which can't be reached here. It is an HTTP proxy
 * on loopback: startShared() points Java's standard http.proxyHost/http.proxyPort at it, so the
 * app's own URLs stay as they are. Its answers come from the data file web-data.json beside it.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class WebServer {
    public static final int PORT = 18091;
    /** How far, in Mercator metres, a lookup may be from a panorama to get its id. */
    static final double PANORAMA_RADIUS = 200;
    private static WebServer running;

    /** The data served; tests may change it. */
    public JsonObject data;
    private HttpServer server;

    public WebServer() throws IOException {
        File file = new File("stubs/server/web-data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The running proxy, started on the first call, with the proxy properties set to it. */
    public static synchronized WebServer startShared() throws IOException {
        if (running == null) {
            WebServer s = new WebServer();
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            s.server.createContext("/", s::handle);
            s.server.start();
            running = s;
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(PORT));
        return running;
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() == null ? exchange.getRequestHeaders().getFirst("Host") : uri.getHost();
        String path = uri.getPath();
        Map<String, String> query = new LinkedHashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        Object answer = null;
        if ("web.chelaile.net.cn".equals(host) && path.equals("/cdatasource/citylist")) {
            JsonObject body = new JsonObject();
            body.addProperty("status", "OK");
            JsonObject inner = new JsonObject();
            inner.add("allRealtimeCity", data.get("realtimeCities"));
            body.add("data", inner);
            answer = body;
        } else if ("webapi.amap.com".equals(host) && path.equals("/subway/data/citylist.json")) {
            JsonObject body = new JsonObject();
            body.add("citylist", data.get("subwayCities"));
            answer = body;
        } else if ("sv.map.baidu.com".equals(host) && "qsdata".equals(query.get("qt"))) {
            answer = panorama(Double.parseDouble(query.get("x")), Double.parseDouble(query.get("y")));
        }
        byte[] out = (answer == null ? "" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The nearest panorama within the radius, as {"content":[{"ID":...}]}; an empty content elsewhere. */
    private JsonObject panorama(double x, double y) {
        JsonArray content = new JsonArray();
        JsonObject best = null;
        double bestDistance = PANORAMA_RADIUS;
        for (JsonElement e : data.getAsJsonArray("panoramas")) {
            JsonObject p = e.getAsJsonObject();
            double d = Math.hypot(p.get("x").getAsDouble() - x, p.get("y").getAsDouble() - y);
            if (d <= bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        if (best != null) {
            JsonObject item = new JsonObject();
            item.add("ID", best.get("id"));
            content.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("content", content);
        return body;
    }
}
