package com.dalsatec.patient.dev;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.net.InetAddress;
import java.net.ServerSocket;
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
        int port;
        // a free port taken first: Moquette's own port 0 is recorded on its bind thread, racing getPort()
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(p));
        server = broker;
        System.setProperty("mqtt.url", "tcp://127.0.0.1:" + port);
    }

    /** The client ids connected now. */
    public static synchronized java.util.List<String> clients() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        server.listConnectedClients().forEach(c -> ids.add(c.getClientID()));
        return ids;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stopServer();
            server = null;
            System.clearProperty("mqtt.url");
        }
    }
}
