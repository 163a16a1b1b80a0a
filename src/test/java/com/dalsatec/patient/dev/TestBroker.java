package com.dalsatec.patient.dev;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.util.Properties;

/**
 * The MQTT broker (Moquette, in this JVM, in memory) that the app connects to through its setting
 * mqtt.url. Started once per JVM by {@link TestBackend#start()}, outside Robolectric's class loader.
 */
public final class TestBroker {

    private static Server server;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "0");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(p));
        server = broker;
        // the bound port is recorded by a listener on the bind, a moment after startServer returns
        long end = System.currentTimeMillis() + 10_000;
        while (broker.getPort() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        System.setProperty("mqtt.url", "tcp://127.0.0.1:" + broker.getPort());
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stopServer();
            server = null;
            System.clearProperty("mqtt.url");
        }
    }
}
