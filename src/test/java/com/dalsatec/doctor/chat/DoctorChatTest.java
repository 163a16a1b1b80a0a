/*
 * Robolectric tests of the doctor program's chats. Each test signs in a doctor, opens a chat page
 * through its router key and drives it with clicks, typed text and simulated Flutter calls.
 * Messages from others are injected with NimStore.deliver or deliverCustom, and sent messages are
 * read back with NimStore.messagesOf and last(). waitUntil holds each step until the screen or the
 * store shows the expected state, and saved server state is checked through backendGet and the
 * helpers at the end.
 */
package com.dalsatec.doctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsatec.doctor.dev.DoctorAppTest;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.dev.TestBackend;
import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.doctor.MessageBottomLayoutDoctor;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The doctor's chats: with a patient, with another doctor, in a doctor team; the cards drawn in them. */
public class DoctorChatTest extends DoctorAppTest {

    @Test
    public void doctorChatsWithAPatientSendsAKnowledgeCardAndGrantsFreeMessages() throws Exception {
        // Each test signs up its own patient with its own phone number, so no chat history is
        // shared between tests.
        JSONObject patient = newPatient("13600000201");
        String acc = patient.getString("imAccId");
        signInDoctor("13900000001");
        // The message is delivered before the page opens, which also checks that the chat shows
        // existing history when it loads.
        NimStore.deliver(acc, "hkd_1", SessionTypeEnum.P2P, "王医生您好，最近血压偏高");

        Activity chat = openRoute("imkit://chat/doctor_to_patient/p2pChat.page", "account_id", acc, "patientId", patient.getInt("id"));
        waitUntil(() -> Screen.texts().contains("王医生您好，最近血压偏高"));

        ((EditText) chat.findViewById(R.id.chat_message_input_et)).setText("先按时服药，一周后复查");
        chat.findViewById(R.id.buttonSend).performClick();
        // Waits on the stored message rather than the screen, so the check proves the send reached
        // the store.
        waitUntil(() -> "先按时服药，一周后复查".equals(last(NimStore.messagesOf(acc, "hkd_1")).getContent()));

        input(chat).getViewBinding().ivMore.performClick();
        tapText("患教知识");
        // The action starts a Flutter page, and flutterPage reads that page's route from the
        // started intent.
        assertEquals("doctor/teachingknowledge_page", flutterPage(nextStartedActivity()));
        Map<String, Object> article = new HashMap<>();
        article.put("title", "高血压患者的日常饮食");
        article.put("summary", "少盐、多蔬果、控制总热量");
        article.put("id", 1);
        // Simulates the Flutter page returning the chosen article through this channel method, as
        // the page would after a pick.
        flutterCalls("sendPatientKnowledge", article);
        waitUntil(() -> last(NimStore.messagesOf(acc, "hkd_1")).getMsgType() == MsgTypeEnum.custom);
        // The card's content is read from the message's JSON attachment rather than from the drawn
        // view.
        JSONObject card = new JSONObject(last(NimStore.messagesOf(acc, "hkd_1")).getAttachStr());
        assertEquals(1008, card.getInt("messageType"));
        assertEquals("高血压患者的日常饮食", card.getString("title"));

        TextView left = chat.findViewById(R.id.tv_self_msg);
        // The counter shows 2 before the grant, and granting 3 must raise it to 5 (2 + 3) both on
        // screen and in the backend answer below.
        waitUntil(() -> "2".contentEquals(left.getText()));
        tapText("赠送次数");
        ((EditText) inTopWindow(R.id.et_count)).setText("3");
        tapText("确定");
        waitUntil(() -> Screen.texts().contains("温馨提示: 您赠送了免费3条消息"));
        assertEquals("5", left.getText().toString());
        // Checks the backend's count as well, so a grant that is only drawn and never saved fails
        // the test.
        assertTrue(backendGet("doctor/consultation-room/getConsultNumber/" + patient.getInt("id")).contains("\"body\":5"));
        Screen.screenshot("doctor-chat-with-patient");
    }

    @Test
    public void aScaleTheDoctorSendsReachesThePatientAsTheServersCard() throws Exception {
        JSONObject patient = newPatient("13600000207");
        String acc = patient.getString("imAccId");
        signInDoctor("13900000001");
        openRoute("imkit://chat/doctor_to_patient/p2pChat.page", "account_id", acc, "patientId", patient.getInt("id"));
        Map<String, Object> scale = new HashMap<>();
        scale.put("name", "血压自评量表");
        // The qaUrl points at the local test backend.
        scale.put("qaUrl", TestBackend.start() + "h5/qa/1");
        scale.put("id", 1);
        flutterCalls("sendScale", scale);
        waitUntil(() -> last(NimStore.messagesOf(acc, "hkd_1")) != null && last(NimStore.messagesOf(acc, "hkd_1")).getMsgType() == MsgTypeEnum.custom);
        JSONObject card = new JSONObject(last(NimStore.messagesOf(acc, "hkd_1")).getAttachStr());
        assertEquals(1007, card.getInt("messageType"));
        assertEquals("血压自评量表", card.getString("title"));
        assertEquals(1, card.getInt("evaId"));
        assertEquals(1, card.getLong("doctorId"));
        // For uuid and evaChannel only presence is checked, not their values.
        assertTrue(card.getString("uuid").length() > 0 && card.getString("evaChannel").length() > 0);
        waitUntil(() -> Screen.texts().contains("血压自评量表"));
        Screen.screenshot("doctor-sends-scale");

        // a questionnaire the catalogue lists comes as its card; one it does not list is refused
        int before = NimStore.messagesOf(acc, "hkd_1").size();
        // Both calls are made before waiting. Once the count has grown, idleFor(500) leaves time
        // for a late second message, and the count must have grown by exactly one, so the unlisted
        // id 99 must have sent nothing.
        flutterCalls("sendQuestionnaire", Map.of("name", "不存在的问卷", "qaUrl", "", "id", 99));
        flutterCalls("sendQuestionnaire", Map.of("name", "生活方式问卷", "qaUrl", TestBackend.start() + "h5/qa/2", "id", 2));
        waitUntil(() -> NimStore.messagesOf(acc, "hkd_1").size() > before);
        idleFor(500);
        assertEquals(before + 1, NimStore.messagesOf(acc, "hkd_1").size());
        card = new JSONObject(last(NimStore.messagesOf(acc, "hkd_1")).getAttachStr());
        assertEquals(1005, card.getInt("messageType"));
        assertEquals("生活方式问卷", card.getString("title"));
    }

    @Test
    public void doctorsChatAndShareAPatientCard() throws Exception {
        signInDoctor("13900000001");
        // The doctor-to-doctor route takes only the peer's account and no patientId.
        Activity chat = openRoute("imkit://chat/doctor_to_doctor/p2pChat.page", "account_id", "hkd_2");
        waitUntil(() -> Screen.texts().contains("李敏"));
        ((EditText) chat.findViewById(R.id.chat_message_input_et)).setText("李主任，有个糖尿病患者想请您会诊");
        chat.findViewById(R.id.buttonSend).performClick();
        waitUntil(() -> "李主任，有个糖尿病患者想请您会诊".equals(last(NimStore.messagesOf("hkd_2", "hkd_1")).getContent()));

        input(chat).getViewBinding().ivMore.performClick();
        input(chat).getViewBinding().chatMessageActionsPanel.setCurrentItem(1, false); // swipe to the second page
        tapText("发送患者");
        Intent select = nextStartedActivity();
        assertEquals("doctor/chat_select_patient_page", flutterPage(select));
        // The first argument of assertTrue is the failure message, so the actual params are
        // printed when doctorId=2 is missing.
        assertTrue(flutterParams(select), flutterParams(select).contains("doctorId=2"));

        // the colleague shares a patient back: the card names the patient and opens nothing of its own
        NimStore.deliverCustom("hkd_2", "hkd_1", SessionTypeEnum.P2P,
                "{\"messageType\":1011,\"title\":\"李敏分享了1位患者\",\"content\":\"陈晓 男 58岁 2型糖尿病\",\"patients\":[{\"avatarUrl\":\"\"}]}");
        waitUntil(() -> Screen.texts().containsAll(List.of("李敏分享了1位患者", "陈晓 男 58岁 2型糖尿病")));
        Screen.screenshot("doctor-to-doctor-chat");
    }

    @Test
    public void doctorsMentionEachOtherInTheirTeamAndTheOwnerRenamesIt() throws Exception {
        signInDoctor("13900000001");
        Activity team = openRoute("imkit://chat/doctor_with_doctor/teamChat.page", "team_teamId", "100003");
        waitUntil(() -> Screen.texts().contains("心内科医生团队"));

        EditText text = team.findViewById(R.id.chat_message_input_et);
        text.setText("@");
        // Typing @ opens the member picker as an AlertDialog, and ShadowAlertDialog returns the
        // latest dialog that was shown.
        AlertDialog members = ShadowAlertDialog.getLatestAlertDialog();
        ListView names = members.getListView();
        // Clicks every item whose text matches; picking a member puts the mention text into the
        // input.
        for (int i = 0; i < names.getCount(); i++) {
            if ("李医生".equals(names.getItemAtPosition(i))) shadowOf(members).clickOnItem(i);
        }
        text.append("请看一下5床的血糖");
        team.findViewById(R.id.buttonSend).performClick();
        waitUntil(() -> last(NimStore.messagesOf("hkd_2", "100003")) != null);
        IMMessage sent = last(NimStore.messagesOf("hkd_2", "100003"));
        assertEquals("@李医生 请看一下5床的血糖", sent.getContent());
        // The mention is carried in the remote extension's aitAccounts list as the picked member's
        // account, not as the name.
        assertEquals(List.of("hkd_2"), sent.getRemoteExtension().get("aitAccounts"));
        NimStore.deliver("hkd_3", "100003", SessionTypeEnum.Team, "收到，我来跟进随访");
        waitUntil(() -> Screen.texts().contains("收到，我来跟进随访"));
        Screen.screenshot("doctor-team-chat");

        ((com.netease.yunxin.kit.chatkit.ui.doctor.ChatViewDoctorTeam) team.findViewById(R.id.chatView)).getTitleBarMore().performClick();
        Activity settings = followNextActivity();
        waitUntil(() -> Screen.texts().containsAll(List.of("心内科医生团队", "解散团队")));
        settings.findViewById(R.id.ll_team_name).performClick();
        // The rename dialog uses a field with the id et_search.
        EditText name = inTopWindow(R.id.et_search);
        name.setText("心内科会诊团队");
        tapText("确定");
        waitUntil(() -> "心内科会诊团队".contentEquals(((TextView) settings.findViewById(R.id.tv_team_name)).getText()));
        // refreshTeam reads the team back from the store, so the new name must have been saved and
        // not only drawn.
        assertEquals("心内科会诊团队", NimStore.refreshTeam("100003").getName());
    }

    @Test
    public void cardsInTheDoctorsChatAreDrawnAndAnOrderIsCancelledFromItsCard() throws Exception {
        JSONObject patient = newPatient("13600000202");
        String acc = patient.getString("imAccId");
        int pid = patient.getInt("id");
        signInDoctor("13900000001");
        // The appointment is created in state order first, so that the card delivered below can
        // carry its real id and the later cancel can be matched against it.
        int appointmentId = appointment(pid, "order").getInt("id");
        // All the cards are delivered before the page opens; each one is later recognised by texts
        // it should draw.
        NimStore.deliverCustom(acc, "hkd_1", SessionTypeEnum.P2P, "{\"messageType\":1004,\"title\":\"患者扫码报到\",\"from\":\"用户0202\","
                + "\"diseaseName\":\"高血压\",\"diseaseDesc\":\"头晕两周\"}");
        NimStore.deliverCustom(acc, "hkd_1", SessionTypeEnum.P2P, "{\"messageType\":1002,\"title\":\"图文问诊\",\"type\":\"在线咨询\","
                + "\"desc\":\"血压160/100，头晕\",\"from\":\"用户0202 男 45岁\",\"imgUrls\":[]}");
        NimStore.deliverCustom(acc, "hkd_1", SessionTypeEnum.P2P, "{\"messageType\":1014,\"summary\":\"有患者想向您咨询，开通在线咨询后即可接诊\"}");
        NimStore.deliverCustom(acc, "hkd_1", SessionTypeEnum.P2P, "{\"messageType\":1501,\"patientName\":\"用户0202\",\"patientId\":" + pid
                + ",\"doctorId\":1,\"patientPhone\":\"13600000202\",\"patientGender\":\"male\",\"patientAge\":\"45\",\"patientAvatarUrl\":\"\","
                + "\"advices\":[{\"adviceType\":\"after_treatment\",\"adviceId\":7,\"recordTime\":\"2026-12-01\"}]}");
        NimStore.deliverCustom(acc, "hkd_1", SessionTypeEnum.P2P, "{\"messageType\":1007,\"title\":\"血压自评量表\",\"status\":\"finish\"}");
        NimStore.deliverCustom(acc, "hkd_1", SessionTypeEnum.P2P, "{\"messageType\":1003,\"title\":\"预约挂号\",\"from\":\"用户0202\","
                + "\"gender\":\"男\",\"age\":45,\"outpatientServiceType\":\"专家门诊\",\"visitDate\":\"今天 上午\",\"appointmentCode\":\"GH0202\","
                + "\"appointmentId\":" + appointmentId + ",\"status\":\"order\"}");

        Activity chat = openRoute("imkit://chat/doctor_to_patient/p2pChat.page", "account_id", acc, "patientId", pid);
        // The first expected text joins the card's gender, age and phone with bars.
        waitUntil(() -> Screen.texts().containsAll(List.of("男 | 45岁 | 13600000202", "诊后建议",
                "血压自评量表", "已完成", "预约挂号", "专家门诊", "GH0202", "取消预约")));
        Screen.screenshot("doctor-chat-cards");
        // The link on the advice card must start the read-only advice page.
        tapText("查看 ›");
        assertEquals("doctor/after_advice_readonly_page", flutterPage(nextStartedActivity()));
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.messageView);
        // Scrolls to the top so that the first cards are laid out and their texts can be found.
        list.scrollToPosition(0);
        waitUntil(() -> Screen.texts().containsAll(List.of("患者扫码报到", "高血压", "头晕两周", "图文问诊", "血压160/100，头晕")));
        list.scrollToPosition(2); // the online-consultation card
        waitUntil(() -> Screen.texts().containsAll(List.of("有患者想向您咨询，开通在线咨询后即可接诊", "去开通 ›")));
        tapText("去开通 ›");
        assertEquals("doctor/online_consultation_page", flutterPage(nextStartedActivity()));
        // Scrolls to the last row, the appointment card, before the cancel button is tapped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> Screen.texts().contains("取消预约"));

        tapText("取消预约");
        ((EditText) inTopWindow(R.id.editText)).setText("医生临时停诊");
        tapText("确定");
        // appointment() returns null until the backend lists an appointment with status cancel for
        // this patient.
        waitUntil(() -> appointment(pid, "cancel") != null);
        assertEquals(appointmentId, appointment(pid, "cancel").getInt("id"));
        // The reason typed into the dialog must be stored as the appointment's withdrawalReason.
        assertEquals("医生临时停诊", appointment(pid, "cancel").getString("withdrawalReason"));
    }

    @Test
    public void adviceCardsWhoseContentIsPlainTextAreDrawn() throws Exception {
        JSONObject patient = newPatient("13600000203");
        String acc = patient.getString("imAccId");
        int pid = patient.getInt("id");
        signInDoctor("13900000001");
        // Here each content is a plain string instead of an object; the test passes when every
        // card still draws its heading.
        NimStore.deliverCustom(acc, "hkd_1", SessionTypeEnum.P2P, "{\"messageType\":1302,\"patientId\":" + pid + ",\"content\":\"按时复诊\"}");
        NimStore.deliverCustom(acc, "hkd_1", SessionTypeEnum.P2P, "{\"messageType\":1305,\"patientId\":" + pid + ",\"content\":\"多喝水\"}");
        NimStore.deliverCustom(acc, "hkd_1", SessionTypeEnum.P2P, "{\"messageType\":1301,\"patientId\":" + pid + ",\"content\":\"放松心情\"}");

        openRoute("imkit://chat/doctor_to_patient/p2pChat.page", "account_id", acc, "patientId", pid);
        waitUntil(() -> Screen.texts().containsAll(List.of("诊后建议", "常规建议", "心理疏导")));
    }

    /** The patient's first appointment in the given state, as the backend keeps it, or null. */
    static JSONObject appointment(int patientId, String status) {
        try {
            // Reads body.data from the backend's appointment list and returns the first entry
            // whose status matches. A JSONException is rethrown unchecked so that the helper can
            // be called inside waitUntil lambdas.
            org.json.JSONArray list = new JSONObject(backendGet("patient/patient-appointment/appointmentRecord?patientId=" + patientId))
                    .getJSONObject("body").getJSONArray("data");
            for (int i = 0; i < list.length(); i++) {
                if (status.equals(list.getJSONObject(i).getString("status"))) return list.getJSONObject(i);
            }
            return null;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static MessageBottomLayoutDoctor input(Activity chat) {
        // findViewById is generic, so the result is cast to the doctor input bar by the return
        // type.
        return chat.findViewById(R.id.inputView);
    }

    /** Opens a chat page through its route, as the conversation list and the Flutter pages do. */
    static Activity openRoute(String route, Object... params) throws Exception {
        XKitRouter.RouterOptions options = XKitRouter.withKey(route).withContext(RuntimeEnvironment.getApplication());
        // Params must come as key, value pairs: even indexes are keys and odd indexes are values.
        for (int i = 0; i < params.length; i += 2) options.withParam((String) params[i], params[i + 1]);
        // Fails with the route as the message if navigate reports false; otherwise the page that
        // was started is followed and returned.
        assertTrue(route, options.navigate());
        return followNextActivity();
    }

    /** A patient who signed up in the patient program (on another phone): the backend's answer to the login. */
    static JSONObject newPatient(String phone) throws Exception {
        String base = TestBackend.start();
        // Requests a login code first, then logs in as userType patient with the code that
        // TestBackend.smsCode gives for that phone.
        new URL(base + "user/sms/sendLoginVerify?phone=" + phone).openStream().close();
        HttpURLConnection c = (HttpURLConnection) new URL(base + "user/sys/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("phone", phone).put("verifyCode", TestBackend.smsCode(phone)).put("loginType", "verify_code")
                    .put("userType", "patient").toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // Returns only the body of the login answer, which the tests read for imAccId and id.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("body");
        }
    }

    static IMMessage last(List<IMMessage> list) {
        // Returns null for an empty list, so wait conditions can check for null before the first
        // message arrives.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
