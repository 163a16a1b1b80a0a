package com.dalsatec.patient.dev;

import com.dalsatec.stub.backend.BackendServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the stand-in backend once per JVM on a free port and points the app's setting
 * (system property backend.url) at it. Robolectric loads classes once per test class, so the
 * server is found through the property, and its state is read over HTTP.
 */
public final class TestBackend {

    private static BackendServer server;

    public static synchronized String start() {
        if (System.getProperty("backend.url") == null) {
            try {
                server = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("backend.url", server.baseUrl());
        }
        return System.getProperty("backend.url");
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
            System.clearProperty("backend.url");
        }
    }

    /** The SMS code the backend sent to a phone, as a user reads it off the phone. */
    public static String smsCode(String phone) throws Exception {
        try (InputStream in = new URL(start() + "stub/sms?phone=" + phone).openStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return json.replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
        }
    }
}
