package com.dalsatec.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's REST backend: one HTTP server (JDK httpserver + Gson), state in memory.
 *
 * <p>Both client stacks get the same envelope {@code {"code":200,"msg":"success","body":...}}: the
 * coroutine/Gson stack reads it as ApiCommonResponse, the Rx/FastJson stack as ResBody/LoginBody.
 * Business errors keep HTTP 200 and carry another code plus a msg. A token this server did not
 * issue gets HTTP 401 (the app's token-expiry path).
 *
 * <p>Start: {@code java -cp <classes>:gson.jar com.dalsatec.stub.backend.BackendServer [port]}
 * (default 18080), or in-process with {@link #start(int)}; port 0 picks a free port.
 * System properties: backend.catalog (path of catalog.json), backend.smsCode (fixed SMS code),
 * backend.bind (listen address, default 127.0.0.1), backend.log (true: log requests).
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 18080;
    private static volatile BackendServer last;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Store db;
    final Map<String, Upload> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    private final boolean log = Boolean.getBoolean("backend.log");

    record Upload(String name, String contentType, byte[] data) { }

    record Route(Set<String> methods, Pattern pattern, boolean open, Handler handler) { }

    /** What a route does; the returned object becomes the envelope's body. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-enveloped answer (files, H5 pages). */
    record Raw(int status, String contentType, byte[] data) { }

    /** A refused call: {@code http} is the HTTP status, {@code code}/{@code msg} go in the envelope. */
    static final class ApiError extends RuntimeException {
        final int http;
        final int code;

        ApiError(int http, int code, String msg) {
            super(msg);
            this.http = http;
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer s = start(port);
        System.out.println("backend stand-in on " + s.baseUrl() + " (catalog: " + s.db.catalogSource + ")");
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts a server; {@code catalog} null means the default lookup (see {@link Store}). */
    public static BackendServer start(int port, Path catalog) throws IOException {
        BackendServer s = new BackendServer(port, catalog);
        s.http.start();
        last = s;
        return s;
    }

    private BackendServer(int port, Path catalog) throws IOException {
        String bind = System.getProperty("backend.bind", "127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(bind), port), 64);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        db = new Store(catalog, baseUrl());
        new Routes(this);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:&lt;port&gt;/ (with the trailing slash the app's base URL needs). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (last == this) last = null;
    }

    // ---- view for other stand-ins (IM): copies, safe to keep ----

    /** The most recently started server, or null. */
    public static BackendServer current() {
        return last;
    }

    /** All users (patients and doctors) with id, phone, userType, nickName, imAccId, imToken... */
    public List<JsonObject> users() {
        synchronized (db) {
            return db.all("users").stream().map(JsonObject::deepCopy).collect(Collectors.toList());
        }
    }

    /** The user with this IM account id, or null. */
    public JsonObject userByImAccId(String accId) {
        synchronized (db) {
            JsonObject u = db.first("users", x -> accId != null && accId.equals(s(x, "imAccId")));
            return u == null ? null : u.deepCopy();
        }
    }

    public JsonObject userById(long id) {
        synchronized (db) {
            JsonObject u = db.byId("users", id);
            return u == null ? null : u.deepCopy();
        }
    }

    /** Chat groups: tid, tname, icon, owner (accid), isCircle, members [{accid, nick, userId...}]. */
    public List<JsonObject> teams() {
        synchronized (db) {
            return db.all("teams").stream().map(JsonObject::deepCopy).collect(Collectors.toList());
        }
    }

    /** The SMS code last sent to this phone and not yet used, or null. */
    public String smsCode(String phone) {
        synchronized (db) {
            return db.sms.get(phone);
        }
    }

    /** Static shortcuts over {@link #current()}. */
    public static List<JsonObject> accounts() {
        BackendServer s = last;
        return s == null ? List.of() : s.users();
    }

    public static JsonObject account(String imAccId) {
        BackendServer s = last;
        return s == null ? null : s.userByImAccId(imAccId);
    }

    // ---- routing ----

    /** Registers a route that needs a valid token (or, without one, acts as the last login). */
    void r(String methods, String path, Handler h) {
        add(methods, path, false, h);
    }

    /** Registers a route that ignores the token (login, SMS, statistics, files...). */
    void pub(String methods, String path, Handler h) {
        add(methods, path, true, h);
    }

    private void add(String methods, String path, boolean open, Handler h) {
        String rx = path.replaceAll("\\{[^/]+}", "([^/]+)");
        routes.add(new Route(Set.of(methods.split("\\|")), Pattern.compile(rx), open, h));
    }

    static String norm(String p) {
        p = p.trim().replaceAll("/+", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.trim();
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = norm(ex.getRequestURI().getPath());
        int http = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            Req r = new Req(this, ex, path);
            Route route = null;
            for (Route x : routes) {
                if (!x.methods().contains(method) && !(method.equals("HEAD") && x.methods().contains("GET"))) continue;
                Matcher m = x.pattern().matcher(path);
                if (m.matches()) {
                    route = x;
                    for (int i = 1; i <= m.groupCount(); i++) r.vars.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
                    break;
                }
            }
            if (route == null) {
                if (method.equals("GET") && path.startsWith("h5/")) route = new Route(Set.of(), null, true, BackendServer::h5);
                else throw new ApiError(404, 404, "no such endpoint: " + method + " /" + path);
            }
            Object body;
            synchronized (db) {
                if (!route.open() && r.token() != null && r.tokenUser() == null) {
                    throw new ApiError(401, 401, "登录已过期，请重新登录");
                }
                if (!route.open()) r.me(); // 401 when no caller can be resolved
                body = route.handler().handle(r);
                // A write with nothing to return answers body=true: ApiCommonResponse types body as non-null.
                if (body == null && !method.equals("GET")) body = Boolean.TRUE;
                out = body instanceof Raw ? null : GSON.toJson(envelope(200, "success", body)).getBytes(StandardCharsets.UTF_8);
            }
            if (body instanceof Raw raw) {
                http = raw.status();
                type = raw.contentType();
                out = raw.data();
            }
        } catch (ApiError e) {
            http = e.http;
            out = GSON.toJson(envelope(e.code, e.getMessage(), null)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception | StackOverflowError e) {
            http = 200;
            out = GSON.toJson(envelope(500, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8);
            if (log) e.printStackTrace();
        }
        if (log) System.err.println("[backend] " + method + " /" + path + " -> " + http + " " + (type.startsWith("application/json") ? new String(out, StandardCharsets.UTF_8) : type));
        ex.getResponseHeaders().set("Content-Type", type);
        if (method.equals("HEAD")) {
            ex.sendResponseHeaders(http, -1);
        } else {
            ex.sendResponseHeaders(http, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    static JsonObject envelope(int code, String msg, Object body) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("msg", msg);
        e.add("body", j(body));
        return e;
    }

    /** GET /h5/... : a tiny page naming the path, so WebView pages load. */
    static Object h5(Req r) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(r.path) + "</title></head>"
                + "<body><h1>H5页面</h1><p id=\"path\">/" + esc(r.path) + "</p><p id=\"query\">"
                + esc(r.rawQuery == null ? "" : r.rawQuery) + "</p></body></html>";
        return new Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 1x1 PNG, served for catalogue image URLs under /static/. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mM48ewOAAUEAoufc6WAAAAAAElFTkSuQmCC");

    // ---- JSON and date helpers (used by Routes and Store) ----

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Iterable<?> it) {
            JsonArray a = new JsonArray();
            for (Object x : it) a.add(j(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** Object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject x = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) x.add((String) kv[i], j(kv[i + 1]));
        return x;
    }

    static String s(JsonObject x, String k) {
        JsonElement e = x == null ? null : x.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject x, String k, String def) {
        String v = s(x, k);
        return v == null ? def : v;
    }

    static long l(JsonObject x, String k) {
        String v = s(x, k);
        try {
            return v == null ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject x, String k) {
        return "true".equals(s(x, k)) || "1".equals(s(x, k));
    }

    static JsonArray arr(JsonObject x, String k) {
        JsonElement e = x == null ? null : x.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    /** Copies keys of {@code from} that {@code into} lacks (or has as null). */
    static JsonObject fill(JsonObject into, JsonObject from) {
        if (from != null) for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement cur = into.get(e.getKey());
            if (cur == null || cur.isJsonNull()) into.add(e.getKey(), e.getValue().deepCopy());
        }
        return into;
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    /** Any date text ("2024-05-01", "20240501", "2024-05-01 08:00:00") as yyyyMMdd; null if none. */
    static String day(String text) {
        if (text == null) return null;
        String d = text.replaceAll("[^0-9]", "");
        return d.length() >= 8 ? d.substring(0, 8) : null;
    }

    static String dashed(String yyyyMMdd) {
        return yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6, 8);
    }

    static LocalDate date(String yyyyMMdd) {
        return LocalDate.parse(yyyyMMdd, DAY);
    }

    static ApiError fail(int code, String msg) {
        return new ApiError(200, code, msg);
    }

    static Map<String, List<String>> form(String text) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return m;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }
}
