package com.dalsatec.stub.backend;

import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

/**
 * What the server pushes over MQTT, to the broker the setting mqtt.url names (none set: nothing
 * is pushed). A class of its own, so the server also runs without the MQTT client on its class path.
 */
final class Push {

    static void send(String topic, JsonObject message) {
        String broker = System.getProperty("mqtt.url");
        if (broker == null) return;
        try {
            MqttClient client = new MqttClient(broker, "backend-" + System.nanoTime(), new MemoryPersistence());
            client.connect();
            client.publish(topic, BackendServer.GSON.toJson(message).getBytes(StandardCharsets.UTF_8), 2, false);
            client.disconnect();
            client.close();
        } catch (Exception e) {
            System.out.println("[backend] MQTT push to " + topic + " failed: " + e);
        }
    }
}
