/*
 * Stand-in for the app's backend server, which can't be had here: a small working HTTP server
 * on loopback (the JDK's com.sun.net.httpserver and Gson). Its state is seeded from seed.json and
 * every endpoint computes its answer from the request and that state. Answers come in the
 * envelope that the app's ResponseEntity reads; routes behind login check the token that
 * RequestEntity sends.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.Backend [-Dexec.args=PORT]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.Executors;

public class Backend {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public interface Handler {
        void handle(Call call) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    /** The state: what seed.json holds, changed by the requests. */
    public JsonObject data;
    /** Login tokens to the resident's UID. */
    public final Map<String, String> tokens = new HashMap<>();

    public Backend(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::dispatch);
        AccountApi.register(this);
        HealthCardApi.register(this);
        SignApi.register(this);
        OrderApi.register(this);
        AppointmentApi.register(this);
        CertificationApi.register(this);
        HomeApi.register(this);
        MeApi.register(this);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getAddress() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed data, with no one logged in; "{in24h}" in it is the time a day from now. */
    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            String seed = new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace("{in24h}",
                    time(86400000L));
            data = JsonParser.parseString(seed).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
    }

    /** A route that anyone may call. */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route behind login: the token names the resident. */
    public void secured(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    public JsonArray array(String key) {
        return data.getAsJsonArray(key);
    }

    public JsonObject find(String key, String field, String value) {
        for (JsonElement e : array(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public List<JsonObject> findAll(String key, String field, String value) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : array(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                all.add(o);
            }
        }
        return all;
    }

    public String issueToken(JsonObject resident) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, resident.get("UID").getAsString());
        return token;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String[] parts = path.split("/");
        Call call = null;
        try {
            for (Route route : routes) {
                Map<String, String> params = match(route, exchange.getRequestMethod(), parts);
                if (params == null) {
                    continue;
                }
                call = new Call(this, exchange, params);
                if (route.auth && call.resident == null) {
                    call.fail(401, "登录已失效，请重新登录");
                    return;
                }
                synchronized (this) {
                    route.handler.handle(call);
                }
                if (!call.answered) {
                    call.ok(null);
                }
                return;
            }
            call = new Call(this, exchange, new HashMap<String, String>());
            call.fail(404, "没有这个接口：" + path);
        } catch (Exception e) {
            e.printStackTrace();
            if (call != null && !call.answered) {
                call.fail(500, "服务器错误：" + e);
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> match(Route route, String method, String[] parts) {
        if (!route.method.equals(method) || route.parts.length != parts.length) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String p = route.parts[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), decode(parts[i]));
            } else if (!p.equalsIgnoreCase(parts[i])) {
                return null;
            }
        }
        return params;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** One request: its parameters, its body, the resident its token names, and the answer. */
    public static class Call {
        public final Backend backend;
        public final Map<String, String> params;
        public final JsonObject resident;
        private final HttpExchange exchange;
        private String body;
        boolean answered;

        Call(Backend backend, HttpExchange exchange, Map<String, String> params) {
            this.backend = backend;
            this.exchange = exchange;
            this.params = params;
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String uid = auth != null && auth.startsWith("Bearer ") ? backend.tokens.get(auth.substring(7)) : null;
            resident = uid == null ? null : backend.find("residents", "UID", uid);
        }

        /** A path or query parameter, "" when absent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public String body() throws IOException {
            if (body == null) {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                body = out.toString("UTF-8");
            }
            return body;
        }

        public JsonObject json() throws IOException {
            String b = body();
            return b.isEmpty() ? new JsonObject() : JsonParser.parseString(b).getAsJsonObject();
        }

        /** A string field of the JSON body, "" when absent or null. */
        public String field(String name) throws IOException {
            return str(json(), name);
        }

        public void ok(Object rstData) throws IOException {
            answer(200, true, rstData, "", "");
        }

        public void ok(Object rstData, String rstMsg) throws IOException {
            answer(200, true, rstData, rstMsg, "");
        }

        public void fail(String errorMsg) throws IOException {
            answer(200, false, null, "", errorMsg);
        }

        public void fail(int status, String errorMsg) throws IOException {
            answer(status, false, null, "", errorMsg);
        }

        /** A page of HTML, for the addresses that the app opens in its web view. */
        public void html(String html) throws IOException {
            answered = true;
            send(200, "text/html; charset=utf-8", html);
        }

        private void answer(int status, boolean ok, Object rstData, String rstMsg, String errorMsg) throws IOException {
            answered = true;
            JsonObject envelope = new JsonObject();
            envelope.addProperty("IsOK", ok);
            envelope.add("RstData", GSON.toJsonTree(rstData));
            envelope.addProperty("RstMsg", rstMsg);
            envelope.addProperty("ErrorMsg", errorMsg);
            send(status, "application/json; charset=utf-8", GSON.toJson(envelope));
        }

        private void send(int status, String type, String text) throws IOException {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** The time this many milliseconds from now, as the app's dates are written. */
    public static String time(long millisFromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + millisFromNow));
    }

    /** A string field, "" when absent or null. */
    public static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
