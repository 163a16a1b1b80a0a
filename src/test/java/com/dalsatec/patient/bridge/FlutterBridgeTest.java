/*
 * Tests both directions of the native–Flutter bridge in the patient app. From the mine tab, grid
 * items must start a FlutterBoost container with the right route or a WebViewActivity with the
 * right URL. Calls made as if from a Flutter page must start the P2P chat with the given account,
 * and switch the running main screen to the plan tab. clickItem is shared with the payment tests.
 */
package com.dalsatec.patient.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalsatec.patient.DalsatecApplication;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.im.ChatP2PPatientActivity;
import com.dalsatec.patient.ui.MainActivity2;
import com.dalsatec.patient.ui.webView.WebViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** Native screens open Flutter pages, and Flutter pages open native pages and call native methods. */
public class FlutterBridgeTest extends AppTest {

    /** Clicks the clickable view that holds the given text (a grid or list item). */
    static void clickItem(String text) {
        waitUntil(() -> findText(text) != null);
        // Walks up from the text view to the first ancestor that has a click listener, since the
        // text itself is usually not what receives the click.
        View v = findText(text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Runs the main looper's queued tasks, so the click's effects, such as a started activity,
        // are visible to the caller's next line.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myPageOpensFlutterAndWebPagesAndAFlutterPageOpensChatsAndSwitchesTheMainTab() throws Exception {
        consentGiven();
        DalsatecApplication.mApp.setPolicyGrant(true);
        signIn("13900001201");
        MainActivity2 main = start(MainActivity2.class);
        main.findViewById(R.id.mine).performClick();

        clickItem("我的订单");
        // startedActivity returns the intent the click sent to the FlutterBoost container.
        // Starting that container puts the page's text on screen, which begins with its route.
        Intent flutter = startedActivity(FlutterBoostActivity.class);
        android.app.Activity page = start(FlutterBoostActivity.class, flutter);
        assertTrue(Screen.texts().stream().anyMatch(t -> t.startsWith("Flutter页面：patient/my_order_list_page")));
        page.onBackPressed();

        clickItem("健康评估");
        // The health assessment opens natively in a web view; only the end of its URL is checked.
        assertTrue(startedActivity(WebViewActivity.class).getStringExtra("URL").endsWith("h5/healthAssessment"));

        // on the Flutter page: the patient opens a chat with a doctor, then goes to the plan tab
        flutterOpens("patient/chatPage", Map.of("accId", "hkd_1", "isGroup", false, "isDoctor", true));
        Intent chat = startedActivity(ChatP2PPatientActivity.class);
        // The map passed from Flutter is mapped onto the chat's extras: accId becomes account_id
        // and isDoctor becomes is_doctor.
        assertEquals("hkd_1", chat.getStringExtra("account_id"));
        assertTrue(chat.getBooleanExtra("is_doctor", false));

        // selectTabbar sends an intent with the main action, and the MainActivity2 already running
        // switches its bottom navigation to the plan tab.
        flutterCalls("patient/selectTabbar", Map.of());
        Intent mainAgain = nextStartedActivity();
        assertEquals("com.dalsatec.patient.main", mainAgain.getAction());
        waitUntil(() -> ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).getSelectedItemId() == R.id.plan);
    }
}
