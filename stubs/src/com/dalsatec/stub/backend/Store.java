package com.dalsatec.stub.backend;

import static com.dalsatec.stub.backend.BackendServer.fill;
import static com.dalsatec.stub.backend.BackendServer.l;
import static com.dalsatec.stub.backend.BackendServer.objs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * In-memory state: named collections of JSON objects, tokens, SMS codes, and the read-only
 * catalogue. Callers hold the lock ({@code synchronized (store)}); the server does so per request.
 */
final class Store {
    final JsonObject cat;
    final String catalogSource;
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    private final Map<String, List<JsonObject>> cols = new HashMap<>();
    private long seq = 10000;

    /**
     * Catalogue: the given path, else -Dbackend.catalog, else stubs/backend/catalog.json in the
     * working directory or one of its parents. "${BASE}" in it becomes the server's base URL.
     */
    Store(Path catalog, String baseUrl) throws IOException {
        Path p = catalog;
        if (p == null && System.getProperty("backend.catalog") != null) p = Paths.get(System.getProperty("backend.catalog"));
        for (Path dir = Paths.get("").toAbsolutePath(); p == null && dir != null; dir = dir.getParent()) {
            Path c = dir.resolve("stubs/backend/catalog.json");
            if (Files.isRegularFile(c)) p = c;
        }
        if (p != null && Files.isRegularFile(p)) {
            String text = Files.readString(p, StandardCharsets.UTF_8).replace("${BASE}", baseUrl);
            cat = BackendServer.parse(text).getAsJsonObject();
            catalogSource = p.toString();
        } else {
            cat = new JsonObject();
            catalogSource = "(none found: empty catalogue)";
            System.err.println("[backend] catalog.json not found; serving an empty catalogue");
        }
        JsonObject defaults = cat.has("defaults") ? cat.getAsJsonObject("defaults") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
            for (JsonObject x : cat(e.getKey())) fill(x, e.getValue().getAsJsonObject());
        }
    }

    synchronized long nextId() {
        return ++seq;
    }

    /** Catalogue array by key (live objects: copy before changing). */
    List<JsonObject> cat(String key) {
        JsonElement e = cat.get(key);
        return e != null && e.isJsonArray() ? objs(e.getAsJsonArray()) : List.of();
    }

    JsonObject catObj(String key) {
        JsonElement e = cat.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonObject catById(String key, long id) {
        return cat(key).stream().filter(x -> l(x, "id") == id).findFirst().orElse(null);
    }

    /** Default fields for a kind of record ("defaults" in the catalogue). */
    JsonObject defaults(String kind) {
        JsonObject d = catObj("defaults");
        return d.has(kind) ? d.getAsJsonObject(kind) : new JsonObject();
    }

    List<JsonObject> all(String col) {
        return cols.computeIfAbsent(col, k -> new ArrayList<>());
    }

    List<JsonObject> where(String col, Predicate<JsonObject> p) {
        return all(col).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject first(String col, Predicate<JsonObject> p) {
        return all(col).stream().filter(p).findFirst().orElse(null);
    }

    JsonObject byId(String col, long id) {
        return first(col, x -> l(x, "id") == id);
    }

    int count(String col, Predicate<JsonObject> p) {
        return (int) all(col).stream().filter(p).count();
    }

    /** Adds a record, giving it an id and gmtCreate/gmtUpdate if it has none. */
    JsonObject add(String col, JsonObject x) {
        if (!x.has("id") || x.get("id").isJsonNull()) x.addProperty("id", nextId());
        if (!x.has("gmtCreate")) x.addProperty("gmtCreate", BackendServer.now());
        if (!x.has("gmtUpdate")) x.addProperty("gmtUpdate", BackendServer.now());
        all(col).add(x);
        return x;
    }

    int remove(String col, Predicate<JsonObject> p) {
        List<JsonObject> list = all(col);
        int before = list.size();
        list.removeIf(p);
        return before - list.size();
    }
}
