package com.dalsatec.patient.dev;

import com.dalsatec.stub.backend.BackendServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the stand-in backend and the MQTT broker once per JVM on free ports and points the app's
 * settings (system properties backend.url, mqtt.url) at them. Robolectric loads classes once per
 * test class, so the servers are found through the properties, and their state is read over the
 * network.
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
        if (System.getProperty("mqtt.url") == null) {
            broker("start");
        }
        return System.getProperty("backend.url");
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
            System.clearProperty("backend.url");
        }
        broker("stop");
    }

    /**
     * Calls a method of the MQTT broker, which runs beside the backend, loaded outside Robolectric's
     * instrumenting class loader.
     */
    public static Object broker(String method) {
        try {
            return ClassLoader.getSystemClassLoader().loadClass("com.dalsatec.patient.dev.TestBroker").getMethod(method).invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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
