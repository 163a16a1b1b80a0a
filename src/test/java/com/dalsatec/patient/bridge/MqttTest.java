/*
 * Tests that messages published to the MQTT broker reach the screens that subscribe to them.
 * publish plays the server, with a short-lived client that sends a retained message. On the main
 * screen, a quest message on the user's own topic must start QuestFinishDialog, and a
 * plan_completed message must be forwarded to Flutter unchanged. In the chat, a chat_surplus
 * message must update the remaining-message notice, and closing the screen must drop the chat's
 * client from the broker.
 */
package com.dalsatec.patient.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dalsatec.patient.DalsatecApplication;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.dev.TestBackend;
import com.dalsatec.patient.im.ChatP2PPatientActivity;
import com.dalsatec.patient.ui.MainActivity2;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.view.QuestFinishDialog;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Messages the server publishes over MQTT reach the screens that subscribe to them. */
public class MqttTest extends AppTest {

    /** Publishes as the server does; retained, so a subscription made a moment later still gets it. */
    static void publish(String topic, String json) throws Exception {
        // Each call gets a fresh client id built from System.nanoTime, which keeps publishes
        // apart. The broker address comes from the mqtt.url system property.
        MqttClient server = new MqttClient(System.getProperty("mqtt.url"), "server-" + System.nanoTime(), new MemoryPersistence());
        server.connect();
        // QoS 2 asks for exactly-once delivery. The final true marks the message retained, so the
        // broker also hands it to subscribers that connect later.
        server.publish(topic, json.getBytes(StandardCharsets.UTF_8), 2, true);
        server.disconnect();
        server.close();
    }

    @Test
    public void theMainScreenShowsAPushedQuestAndHandsPlanCompletionToFlutter() throws Exception {
        consentGiven();
        UserInfo me = signIn("13900001101");
        // the exact-alarm permissions the main screen asks for on Android 13+
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM, "android.permission.USE_EXACT_ALARM");
        start(MainActivity2.class);
        int mark = FlutterPage.received();

        // The topic ends with the signed-in user's id, so only that user's subscription receives
        // the quest.
        publish("user_info_push/" + me.getId(), "{\"msgClass\":\"mission_complete\",\"title\":\"任务完成\",\"content\":\"获得10积分\"}");
        // The main screen reacts by requesting QuestFinishDialog. Starting it from that intent
        // puts its title and content on screen.
        start(QuestFinishDialog.class, startedActivity(QuestFinishDialog.class));
        assertTrue(Screen.texts().containsAll(java.util.List.of("任务完成", "获得10积分")));
        Screen.screenshot("mqtt-quest-dialog");

        publish("plan_completed", "{\"planId\":5,\"itemId\":6,\"subItemId\":7,\"userId\":" + me.getId() + "}");
        waitUntil(() -> FlutterPage.receivedValue(mark, "sendMQTTMessageResult") != null);
        Map<String, Object> value = FlutterPage.receivedValue(mark, "sendMQTTMessageResult");
        // The plan message reaches Flutter as the same JSON string that was published, byte for
        // byte.
        assertEquals("{\"planId\":5,\"itemId\":6,\"subItemId\":7,\"userId\":" + me.getId() + "}", value.get("message"));
    }

    @Test
    public void theChatScreenShowsTheRemainingChatsPublishedForItsConversation() throws Exception {
        consentGiven();
        DalsatecApplication.mApp.setPolicyGrant(true);
        UserInfo me = signIn("13900001102");
        flutterOpens("patient/chatPage", Map.of("accId", "hkd_1", "isGroup", false, "isDoctor", true));
        start(ChatP2PPatientActivity.class, startedActivity(ChatP2PPatientActivity.class));

        publish("chat_surplus", "{\"chatSurplus\":7,\"doctorId\":1,\"patientId\":" + me.getId() + ",\"timestamp\":2}");
        waitUntil(() -> Screen.texts().contains("剩余可发送消息：7条"));
        Screen.screenshot("mqtt-chat-remaining");

        // leaving the chat closes its connection
        String clientId = AccountManager.getInstance().getUserToken();
        assertTrue(brokerClients().contains(clientId));
        closeScreens();
        waitUntil(() -> !brokerClients().contains(clientId));
    }

    @SuppressWarnings("unchecked")
    private static List<String> brokerClients() {
        // Asks the test backend for the broker's connected client ids; the cast expects a list of
        // strings.
        return (List<String>) TestBackend.broker("clients");
    }
}
