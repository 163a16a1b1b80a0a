/*
 * Wraps one HTTP exchange for the stub backend's handlers. The constructor reads the whole body
 * once and merges query, urlencoded form and non-file multipart fields into params. A body
 * starting with { or [ is kept as parsed JSON. p and its typed wrappers l, i and bool look in
 * params first and fall back to the top level of that JSON object, so a query value wins over a
 * JSON field of the same name. The caller is the user mapped from the Authorization token in the
 * store's token map, and me and uid throw a 401 ApiError when no such user exists.
 */
package com.dalsatec.stub.backend;

import static com.dalsatec.stub.backend.BackendServer.l;
import static com.dalsatec.stub.backend.BackendServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One request: query + form + JSON body merged behind {@link #p}, multipart parts, the caller. */
final class Req {
    final BackendServer srv;
    final String method;
    final String path;
    final String rawQuery;
    final List<String> vars = new ArrayList<>();
    final Map<String, List<String>> params;
    final List<Part> parts = new ArrayList<>();
    final JsonElement json;
    private final String auth;

    record Part(String name, String filename, String contentType, byte[] data) { }

    Req(BackendServer srv, HttpExchange ex, String path) throws IOException {
        this.srv = srv;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = path;
        this.rawQuery = ex.getRequestURI().getRawQuery();
        this.params = BackendServer.form(rawQuery);
        String a = ex.getRequestHeaders().getFirst("Authorization");
        if (a != null && a.regionMatches(true, 0, "Bearer ", 0, 7)) a = a.substring(7);
        this.auth = a == null || a.isBlank() ? null : a.trim();
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        JsonElement js = null;
        if (ct.startsWith("multipart/")) {
            multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            for (Part p : parts) {
                if (p.filename() == null) params.computeIfAbsent(p.name(), k -> new ArrayList<>()).add(new String(p.data(), StandardCharsets.UTF_8));
            }
        } else if (ct.contains("x-www-form-urlencoded")) {
            BackendServer.form(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) js = BackendServer.parse(text);
        }
        this.json = js;
    }

    /** The token sent in Authorization, or null. */
    String token() {
        return auth;
    }

    JsonObject tokenUser() {
        Long id = auth == null ? null : srv.db.tokens.get(auth);
        return id == null ? null : srv.db.byId("users", id);
    }

    /** The caller: the token's user. */
    JsonObject me() {
        JsonObject u = tokenUser();
        if (u == null) throw new BackendServer.ApiError(401, 401, "请先登录");
        return u;
    }

    long uid() {
        return BackendServer.l(me(), "id");
    }

    /** JSON body as an object (empty object if none). */
    JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** A parameter from the query, the form or the top level of the JSON body. */
    String p(String k) {
        List<String> v = params.get(k);
        if (v != null && !v.isEmpty()) return v.get(0);
        return s(body(), k);
    }

    String p(String k, String def) {
        String v = p(k);
        return v == null || v.isEmpty() ? def : v;
    }

    long l(String k, long def) {
        try {
            String v = p(k);
            return v == null || v.isBlank() ? def : (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int i(String k, int def) {
        return (int) l(k, def);
    }

    Boolean bool(String k) {
        String v = p(k);
        return v == null ? null : "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** All values of a key: repeated query keys, comma lists, or a JSON array. */
    List<String> all(String k) {
        List<String> out = new ArrayList<>();
        List<String> v = params.get(k);
        if (v != null) for (String x : v) for (String y : x.split(",")) if (!y.isBlank()) out.add(y.trim());
        JsonElement e = body().get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        else if (e != null && e.isJsonPrimitive()) for (String y : e.getAsString().split(",")) if (!y.isBlank()) out.add(y.trim());
        return out;
    }

    /** The first path variable ({...} in the route). */
    String var() {
        return vars.isEmpty() ? null : vars.get(0);
    }

    private void multipart(byte[] body, String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) boundary = piece.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, filename, type, data));
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int k = 0; k < needle.length; k++) if (hay[i + k] != needle[k]) continue outer;
            return i;
        }
        return -1;
    }
}
