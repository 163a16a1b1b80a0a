/*
 * Tests the patient's chat screens against NimStore and the test backend. NimStore's deliver and
 * deliverCustom put incoming messages into conversations before or while a screen is open.
 * messagesOf, members and refreshTeam let a test check what the screens sent or changed. Most
 * tests sign in through signedIn, start a chat or the main screen with explicit extras, and poll
 * with waitUntil. The helpers at the end find rows, dialog inputs and team members, and call the
 * backend as the signed-in user.
 */
package com.dalsatec.patient.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.base.util.SpUtils;
import com.dalsatec.patient.DalsatecApplication;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.dev.TestBackend;
import com.dalsatec.patient.im.ChatP2PPatientActivity;
import com.dalsatec.patient.im.ChatTeamPatientActivity;
import com.dalsatec.patient.ui.MainActivity2;
import com.dalsatec.patient.util.AccountManager;
import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * The patient's chats: the message tab's conversations and groups, a chat with a doctor (text, pictures, cards,
 * the consultation quota, common phrases), the health manager, a team chat and its settings.
 */
public class PatientChatTest extends AppTest {

    /**
     * Gives consent and sets the policy grant before signing in. The returned user's IM account id
     * is the key used with NimStore.
     */
    private UserInfo signedIn(String phone) throws Exception {
        consentGiven();
        DalsatecApplication.mApp.setPolicyGrant(true);
        return signIn(phone);
    }

    /** Clicks the clickable view that holds the given text (a list row, a tab). */
    static void clickRow(String text) {
        View v = findText(text);
        // Fails with every text on screen listed, which makes a missing row easy to track down.
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen: " + Screen.texts());
        while (!v.hasOnClickListeners() && !v.isClickable()) v = (View) v.getParent();
        // Unlike clickItem, this stops at a view that is clickable even without a listener, and it
        // does not wait. Callers wait for text that loads asynchronously before calling it.
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void messageTabListsTheDoctorsMessageAndOpensTheChat() throws Exception {
        UserInfo me = signedIn("13700000101");
        // A message from hkd_1 is delivered before the screen starts, so the conversation list has
        // content on its first load.
        NimStore.deliver("hkd_1", me.getImAccId(), SessionTypeEnum.P2P, "您好，请按时服药");
        SpUtils.getInstance().putData("show_patient_health_manager_dialog", false);

        MainActivity2 main = start(MainActivity2.class, new Intent("com.dalsatec.patient.main").setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));
        main.findViewById(R.id.message).performClick();
        waitUntil(() -> Screen.texts().contains("您好，请按时服药"));
        Screen.screenshot("patient-message-tab");
        assertTrue(Screen.texts().contains("王建国"));
        // a message that arrives while the tab is open shows there
        NimStore.deliver("hkd_1", me.getImAccId(), SessionTypeEnum.P2P, "明天记得复查");
        waitUntil(() -> Screen.texts().contains("明天记得复查"));

        // Tapping the newest message opens the chat with that doctor; the extras name the account
        // and flag it as a doctor.
        clickRow("明天记得复查");
        Intent chat = nextStartedActivity();
        assertEquals(ChatP2PPatientActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("hkd_1", chat.getStringExtra("account_id"));
        assertTrue(chat.getBooleanExtra("is_doctor", false));
    }

    @Test
    public void patientChatsWithADoctorInTextAndPictures() throws Exception {
        UserInfo me = signedIn("13700000102");
        String acc = me.getImAccId();
        NimStore.deliver("hkd_1", acc, SessionTypeEnum.P2P, "今天血压怎么样？");

        ChatP2PPatientActivity chat = start(ChatP2PPatientActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatP2PPatientActivity.class)
                .putExtra("account_id", "hkd_1").putExtra("is_doctor", true));
        waitUntil(() -> Screen.texts().contains("今天血压怎么样？"));

        ((EditText) chat.findViewById(R.id.chat_message_input_et)).setText("早上130/85");
        clickText("发送");
        waitUntil(() -> Screen.texts().contains("早上130/85"));
        // Checks the store as well as the screen, so the message was actually sent and not only
        // drawn.
        assertEquals("早上130/85", last(NimStore.messagesOf("hkd_1", acc)).getContent());

        NimStore.deliver("hkd_1", acc, SessionTypeEnum.P2P, "控制得不错，继续保持");
        waitUntil(() -> Screen.texts().contains("控制得不错，继续保持"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bp.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap b = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.rgb(5, 182, 140));
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.iv_more).performClick();
        clickText("相册");
        // The album option starts a picker for a result. The test answers with RESULT_OK and the
        // photo's file Uri, as a picker does after a choice.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The send is confirmed when the newest stored message in the conversation becomes an
        // image.
        waitUntil(() -> last(NimStore.messagesOf("hkd_1", acc)).getMsgType() == MsgTypeEnum.image);
        Screen.screenshot("patient-chat-with-doctor");
    }

    @Test
    public void doctorsCardsAreDrawnFromTheirJsonAndTheirTapsOpenTheirPages() throws Exception {
        UserInfo me = signedIn("13700000103");
        String acc = me.getImAccId();
        // Each custom message names its card kind in messageType, and the chat draws the card from
        // it. For example, 1008 is drawn with its title and summary, and its articalId of 11 is
        // used when tapped.
        NimStore.deliverCustom("hkd_1", acc, SessionTypeEnum.P2P,
                "{\"messageType\":1008,\"title\":\"高血压患者的日常饮食\",\"summary\":\"少盐、多蔬果\",\"articalId\":11}");
        NimStore.deliverCustom("hkd_1", acc, SessionTypeEnum.P2P,
                "{\"messageType\":1006,\"title\":\"高血压管理计划\",\"taskNumber\":3,\"taskTimes\":30,\"plainId\":2}");
        NimStore.deliverCustom("hkd_1", acc, SessionTypeEnum.P2P,
                "{\"messageType\":1009,\"drugName\":\"苯磺酸氨氯地平片\",\"company\":\"辉瑞制药\",\"drugId\":7,\"drugType\":\"west\"}");
        NimStore.deliverCustom("hkd_1", acc, SessionTypeEnum.P2P,
                "{\"messageType\":1012,\"patientMsg\":\"请每天记录血压\",\"targetIds\":[1,2],\"isAdded\":false,\"scheduleConfigRequest\":{}}");

        start(ChatP2PPatientActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatP2PPatientActivity.class)
                .putExtra("account_id", "hkd_1").putExtra("is_doctor", true));
        waitUntil(() -> Screen.texts().containsAll(List.of("高血压患者的日常饮食", "少盐、多蔬果", "高血压管理计划", "苯磺酸氨氯地平片", "请每天记录血压", "一键添加")));
        Screen.screenshot("patient-chat-cards");

        clickRow("高血压患者的日常饮食");
        Intent article = nextStartedActivity();
        assertEquals("patient/public_webView_page", article.getStringExtra("flutterboost.url"));
        // The card's articalId of 11 must reach the web page's parameters with type=doctor.
        assertTrue(article.getStringExtra("flutterboost.url_params"), article.getStringExtra("flutterboost.url_params").contains("11&type=doctor"));
        clickRow("高血压管理计划");
        Intent plan = nextStartedActivity();
        assertEquals("patient/plan_template_detail_page", plan.getStringExtra("flutterboost.url"));
        // The plainId of 2 in the 1006 card's JSON becomes planId=2 in the plan page's parameters.
        assertTrue(plan.getStringExtra("flutterboost.url_params").contains("planId=2"));

        // Tapping the 1012 card adds its schedule. The card then offers 去填写, and the stored
        // message records Added as true in its local extension.
        clickRow("请每天记录血压");
        waitUntil(() -> Screen.texts().contains("去填写"));
        IMMessage card = last(NimStore.messagesOf(acc, "hkd_1"));
        assertEquals(Boolean.TRUE, card.getLocalExtension().get("Added"));
    }

    @Test
    public void patientJoinsAGroupFromTheMessageTabAndChatsInIt() throws Exception {
        signedIn("13700000104");
        SpUtils.getInstance().putData("show_patient_health_manager_dialog", false);
        MainActivity2 main = start(MainActivity2.class, new Intent("com.dalsatec.patient.main").setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));
        main.findViewById(R.id.message).performClick();
        clickRow("群聊");
        waitUntil(() -> findText("糖尿病病友群") != null);
        // row() climbs to the list item, so this group's join button is clicked and not another
        // row's.
        row("糖尿病病友群").findViewById(R.id.button_add).performClick();
        // Joining is confirmed when the button turns GONE.
        waitUntil(() -> row("糖尿病病友群").findViewById(R.id.button_add).getVisibility() == View.GONE);
        Screen.screenshot("patient-groups");

        clickRow("糖尿病病友群");
        // followNextActivity starts the activity the tap asked for and returns it, so the cast
        // expects a team chat.
        ChatTeamPatientActivity team = (ChatTeamPatientActivity) followNextActivity();
        waitUntil(() -> Screen.texts().contains("糖尿病病友群"));
        ((EditText) team.findViewById(R.id.chat_message_input_et)).setText("大家好，我是新来的");
        clickText("发送");
        waitUntil(() -> Screen.texts().contains("大家好，我是新来的"));
        // The sent text must be stored under hkd_2 and the group id 100002.
        assertEquals("大家好，我是新来的", last(NimStore.messagesOf("hkd_2", "100002")).getContent());
        NimStore.deliver("hkd_2", "100002", SessionTypeEnum.Team, "欢迎加入，有问题随时问");
        waitUntil(() -> Screen.texts().contains("欢迎加入，有问题随时问"));
        Screen.screenshot("patient-team-chat");
    }

    @Test
    public void theGroupsPageRefreshesOnAPullAlsoAfterTheScreenIsRebuilt() throws Exception {
        signedIn("13700000109");
        SpUtils.getInstance().putData("show_patient_health_manager_dialog", false);
        start(MainActivity2.class, new Intent("com.dalsatec.patient.main").setClass(RuntimeEnvironment.getApplication(), MainActivity2.class))
                .findViewById(R.id.message).performClick();
        clickRow("群聊");
        waitUntil(() -> findText("糖尿病病友群") != null);
        // rotation: the pager's pages come back from the saved state
        MainActivity2 main = (MainActivity2) started.get(0).recreate().get();
        waitUntil(() -> findText("糖尿病病友群") != null);

        // Joins through the backend without the page knowing, so only a pull can show the group as
        // joined.
        joinTeam("100002");
        // The message fragment is looked up in the recreated activity, since the one from before
        // the rebuild is no longer shown.
        View messages = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dalsatec.patient.ui.fragment.MessagePatientFragment).findFirst().get().getView();
        pullToRefresh(messages.findViewById(R.id.refreshLayout));
        waitUntil(() -> row("糖尿病病友群").findViewById(R.id.button_add).getVisibility() == View.GONE);
    }

    @Test
    public void teamSettingsChangeWhatTheBackendKeeps() throws Exception {
        UserInfo me = signedIn("13700000105");
        joinTeam("100001");
        ChatTeamPatientActivity team = start(ChatTeamPatientActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatTeamPatientActivity.class)
                .putExtra("team_teamId", "100001"));
        waitUntil(() -> Screen.texts().contains("高血压病友群"));
        ((com.netease.yunxin.kit.chatkit.ui.view.ChatViewPatient) team.findViewById(R.id.chatView)).getTitleBarMore().performClick();
        Activity settings = followNextActivity();
        waitUntil(() -> Screen.texts().containsAll(List.of("高血压病友群", "王医生", "退出群聊")));

        // The nickname input is in a dialog window, not in the settings activity, so findEditable
        // searches all windows.
        clickRow("我在本群的昵称");
        ((EditText) findEditable()).setText("老陈");
        clickText("确定");
        waitUntil(() -> "老陈".contentEquals(((TextView) settings.findViewById(R.id.tv_my_name)).getText()));
        // member() refreshes the team first, so the nickname is read as the store now keeps it.
        assertEquals("老陈", member("100001", me.getImAccId()).getTeamNick());

        clickText("查看全部 ›");
        Activity members = followNextActivity();
        waitUntil(() -> Screen.texts().containsAll(List.of("王医生", "主任医师", "市第一人民医院 心血管内科")));
        ((EditText) members.findViewById(R.id.et_search)).setText("小陈");
        androidx.recyclerview.widget.RecyclerView list = members.findViewById(R.id.rvMemberList);
        // Searching filters the member list down to the single match.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("小陈", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        members.finish();

        settings.findViewById(R.id.switch_view_mute).performClick();
        // refreshTeam reloads the team on each poll until its notify type turns to Mute.
        waitUntil(() -> NimStore.refreshTeam("100001").getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute);
        Screen.screenshot("patient-team-settings");

        clickText("退出群聊");
        clickText("确定");
        // After leaving, member() returns null because the account is no longer among the team's
        // members.
        waitUntil(() -> member("100001", me.getImAccId()) == null);
    }

    @Test
    public void commonPhrasesArePickedIntoTheChatAndNewOnesAdded() throws Exception {
        UserInfo me = signedIn("13700000106");
        start(ChatP2PPatientActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatP2PPatientActivity.class)
                .putExtra("account_id", "hkd_1").putExtra("is_doctor", true));
        clickText("常用语");
        waitUntil(() -> findText("好的，谢谢医生！") != null);
        clickRow("好的，谢谢医生！");
        // last() is null until the picked phrase is stored, which makes this condition safe to
        // poll.
        waitUntil(() -> last(NimStore.messagesOf("hkd_1", me.getImAccId())) != null);
        assertEquals("好的，谢谢医生！", last(NimStore.messagesOf("hkd_1", me.getImAccId())).getContent());

        clickText("常用语");
        waitUntil(() -> findText("管理") != null);
        clickText("管理");
        Activity manage = followNextActivity();
        waitUntil(() -> findText("请问需要复查吗？") != null);
        clickText("添加常用语");
        Activity add = followNextActivity();
        ((EditText) add.findViewById(R.id.edit_text)).setText("血压药可以饭后吃吗？");
        clickText("保存");
        // Waiting for the add screen to finish makes sure the save completed before the manage
        // screen is closed.
        waitUntil(add::isFinishing);
        manage.finish(); // back to the chat

        clickText("常用语");
        waitUntil(() -> findText("血压药可以饭后吃吗？") != null);
    }

    @Test
    public void withNoConsultationLeftThePatientUsesTheFreeOneAndIsThenAskedToBuy() throws Exception {
        UserInfo me = signedIn("13700000107");
        ChatP2PPatientActivity chat = start(ChatP2PPatientActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatP2PPatientActivity.class)
                .putExtra("account_id", "hkd_2").putExtra("is_doctor", true));
        // This patient starts with one free consultation with hkd_2.
        waitUntil(() -> Screen.texts().contains("剩余可免费咨询次数：1次"));
        clickText("立即使用");
        idleFor(500);

        send(chat, "李医生您好，想咨询血糖");
        waitUntil(() -> last(NimStore.messagesOf("hkd_2", me.getImAccId())) != null);
        send(chat, "还有一个问题");
        waitUntil(() -> Screen.texts().contains("您的咨询次数已使用完毕，如需继续与该医生沟通，请前往购买"));
        // The second message is held back: the store keeps exactly one, and the used-up notice
        // appears instead.
        assertEquals(1, NimStore.messagesOf("hkd_2", me.getImAccId()).size());
        Screen.screenshot("patient-consult-used-up");

        clickText("去购买");
        Intent detail = nextStartedActivity();
        assertEquals("patient/doctor_detail_page", detail.getStringExtra("flutterboost.url"));
        // Buying leads to hkd_2's doctor page, addressed as doctorId=2.
        assertTrue(detail.getStringExtra("flutterboost.url_params").contains("doctorId=2"));
    }

    @Test
    public void patientUnbindsTheHealthManagerFromTheirChat() throws Exception {
        signedIn("13700000108");
        backend("GET", "patient/scan-code/findDoctor?doctorId=3"); // the patient scanned the manager's code
        start(ChatP2PPatientActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatP2PPatientActivity.class)
                .putExtra("account_id", "hkd_3").putExtra("is_manager", true));
        waitUntil(() -> Screen.texts().containsAll(List.of("张管理师", "健康管理师", "解除绑定")));
        clickText("解除绑定");
        clickText("确定解除");
        waitUntil(() -> findText("解除绑定") == null);
        // After unbinding, the backend answers false in body.
        assertTrue(backend("GET", "patient/cm/is_my_manager?doctorId=3").contains("\"body\":false"));
    }

    /**
     * Types into the chat input and taps send without waiting, so callers wait on the store or the
     * screen afterwards.
     */
    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_message_input_et)).setText(text);
        clickText("发送");
    }

    /**
     * Refreshes the team before reading it, so the result reflects the latest state. It returns
     * null when the account is not a member.
     */
    private static TeamMember member(String tid, String account) {
        NimStore.refreshTeam(tid);
        for (TeamMember m : NimStore.members(tid)) if (m.getAccount().equals(account)) return m;
        return null;
    }

    /** The signed-in user joins a group through the backend (the way the group page's "join" does). */
    private static void joinTeam(String tid) throws Exception {
        // The tid goes into the query string as it is, so it must be a plain id.
        backend("POST", "patient/userChatGroupMember/add?tid=" + tid);
    }

    /** A call to the backend as the signed-in user; returns the answer. */
    private static String backend(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start() + path).openConnection();
        c.setRequestMethod(method);
        // Sends the signed-in user's token as the Authorization header, so this only works after
        // sign-in.
        c.setRequestProperty("Authorization", AccountManager.getInstance().getCurrentUser().getToken());
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The EditText of the topmost window that has one. */
    private static View findEditable() {
        // Windows are searched from the last to the first, the last being topmost, so a dialog's
        // input wins over one in the activity beneath it.
        List<View> windows = Screen.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View e = editable(windows.get(i));
            if (e != null) return e;
        }
        throw new AssertionError("no input on screen");
    }

    private static View editable(View v) {
        // A depth-first search that visits children from last to first and returns the first shown
        // EditText. Hidden inputs are skipped.
        if (v instanceof EditText && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) for (int i = ((android.view.ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
            View e = editable(((android.view.ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** The list row (the child of the RecyclerView) that shows the text. */
    static View row(String text) {
        // Climbs until the direct parent is a RecyclerView, so the text must be on screen inside a
        // list.
        View v = findText(text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static IMMessage last(List<IMMessage> list) {
        // Returns null for an empty list, so conditions such as last(...) != null can be polled
        // before any message exists.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
