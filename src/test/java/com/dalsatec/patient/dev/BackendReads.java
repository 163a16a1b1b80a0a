package com.dalsatec.patient.dev;

import com.dalsatec.patient.util.AccountManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Reads what the stand-in backend keeps, as the signed-in user, over HTTP (GET, JSON envelope). */
public final class BackendReads {

    private BackendReads() {
    }

    /** The body of the JSON envelope GET path answers with. */
    public static com.google.gson.JsonElement body(String path) throws Exception {
        return com.google.gson.JsonParser.parseString(get(path)).getAsJsonObject().get("body");
    }

    /** The record with the id in the page or list of records GET path answers with. */
    public static com.google.gson.JsonObject record(String path, long id) throws Exception {
        com.google.gson.JsonElement body = body(path);
        com.google.gson.JsonArray list = body.isJsonArray() ? body.getAsJsonArray() : body.getAsJsonObject().getAsJsonArray("data");
        for (com.google.gson.JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no record " + id + " in " + body);
    }

    /** A POST of the JSON body as the signed-in user, as a page of the app (a Flutter one) sends it. */
    public static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", AccountManager.getInstance().getUserToken());
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) throw new AssertionError(path + ": " + c.getResponseCode());
    }

    /** The response text of GET path (relative to the backend URL, query included). */
    public static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start() + path).openConnection();
        c.setRequestProperty("Authorization", AccountManager.getInstance().getUserToken());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
