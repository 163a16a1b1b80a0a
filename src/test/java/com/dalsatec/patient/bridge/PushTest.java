package com.dalsatec.patient.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsatec.patient.DalsatecApplication;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.Launcher2Activity;
import com.dalsatec.patient.ui.MainActivity2;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Push: the device's aliases follow the signed-in user, and a tapped notification opens its page. */
public class PushTest extends AppTest {

    @Test
    public void theAliasesFollowTheUserAndATappedNotificationOpensItsPage() throws Exception {
        consentGiven();
        DalsatecApplication.mApp.setPolicyGrant(true);
        UserInfo me = signIn("13900001301");
        PushAgent push = PushAgent.getInstance(RuntimeEnvironment.getApplication());

        // the app starts with the stored sign-in and goes on to the main screen
        start(Launcher2Activity.class);
        idleFor(3000);
        Intent main = nextStartedActivity();
        assertEquals("com.dalsatec.patient.main", main.getAction());
        assertEquals(Map.of("userId", String.valueOf(me.getId()), "userType", "patient"), push.aliases());
        start(MainActivity2.class, main.setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));

        UMessage doctorNotice = new UMessage(new JSONObject()
                .put("after_open", "go_activity").put("activity", "patient://p/doctorDetailPage?doctorId=1"));
        waitUntil(() -> { // push starts on its own thread after consent
            push.openNotification(doctorNotice);
            return !Screen.texts().isEmpty();
        });
        start(FlutterBoostActivity.class, startedActivity(FlutterBoostActivity.class));
        assertTrue(Screen.texts().stream().anyMatch(t -> t.startsWith("Flutter页面：patient/doctor_detail_page\n参数：{doctorId=1}")));
        // a notice whose query ends with a separator opens its page as well
        push.openNotification(new UMessage(new JSONObject()
                .put("after_open", "go_activity").put("activity", "patient://p/doctorDetailPage?doctorId=2&")));
        start(FlutterBoostActivity.class, startedActivity(FlutterBoostActivity.class));
        assertTrue(Screen.texts().stream().anyMatch(t -> t.startsWith("Flutter页面：patient/doctor_detail_page\n参数：{doctorId=2}")));

        // the account is cancelled on a Flutter page: signed out, the aliases go
        flutterCalls("accountCancel", Map.of());
        assertEquals(Map.of(), push.aliases());
        assertEquals(Launcher2Activity.class.getName(), startedActivity(Launcher2Activity.class).getComponent().getClassName());
    }
}
