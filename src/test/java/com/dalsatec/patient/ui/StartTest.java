/*
 * Follows the first launch. Launcher2Activity shows the consent dialog, and the backend records a
 * launch event at once. Only after the consent is tapped is is_first_open_app stored, is
 * IMKitClient given the application context, and is WeChat's broadcast receiver registered.
 * Refusing finishes the launcher and leaves the flag unset. launchEvents counts launches in the
 * raw stub/events body, and the first test also reads the parsed events for their clientType.
 */
package com.dalsatec.patient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.android.base.util.SpUtils;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.BackendReads;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.dev.TestBackend;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The start: the launcher, the privacy consent, and the way on to the login screen. */
public class StartTest extends AppTest {

    @Test
    public void firstStartAsksForConsentStartsTheSdksOnlyThenAndOpensTheLoginScreen() throws Exception {
        // Counted before the launcher starts, so only the event this launch adds is compared.
        int launches = launchEvents();
        Activity launcher = start(Launcher2Activity.class);
        assertTrue(Screen.texts().contains("确定"));
        assertFalse((Boolean) SpUtils.getInstance().getData("is_first_open_app", false));
        // the launch is counted at once; IM and WeChat wait for the consent
        waitUntil(() -> launchEvents() == launches + 1);
        String clientType = null;
        // The loop keeps the clientType of the last launch event in the list.
        for (com.google.gson.JsonElement event : BackendReads.body("stub/events").getAsJsonArray()) {
            if (event.getAsJsonObject().get("event").getAsString().endsWith("patient/event/launch")) {
                clientType = event.getAsJsonObject().get("clientType").getAsString();
            }
        }
        assertEquals("0", clientType); // 0 - Android
        // Before consent the IM kit must not yet hold the application context.
        assertNotSame(RuntimeEnvironment.getApplication(), IMKitClient.getApplicationContext());
        assertFalse(weChatRegistered());

        clickText("确定");
        assertTrue((Boolean) SpUtils.getInstance().getData("is_first_open_app", false));
        assertSame(RuntimeEnvironment.getApplication(), IMKitClient.getApplicationContext());
        assertTrue(weChatRegistered());
        // one-key login has no SIM here, so the launcher falls back to the login screen
        idleFor(3000);
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The launcher must not be finishing while the consent dialog's text is still shown.
        assertFalse(launcher.isFinishing() && Screen.texts().contains("确定"));
    }

    @Test
    public void refusingConsentLeavesTheApp() {
        Activity launcher = start(Launcher2Activity.class);
        clickText("取消");
        assertTrue(launcher.isFinishing());
        assertFalse((Boolean) SpUtils.getInstance().getData("is_first_open_app", false));
    }

    /** WeChat registration listens for WeChat's refresh broadcast. */
    private static boolean weChatRegistered() {
        // True when any registered receiver's filter has WeChat's refresh action.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.getIntentFilter().hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /** The launch statistics the backend has kept. */
    private static int launchEvents() {
        try (InputStream in = new URL(TestBackend.start() + "stub/events").openStream()) {
            // The count is the number of pieces minus one. The -1 limit keeps a trailing empty
            // piece: a body ending in the marker splits into two pieces and counts 1, where the
            // default limit would drop the empty piece and count 0.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).split("patient/event/launch", -1).length - 1;
        } catch (java.io.IOException e) {
            // Wrapped unchecked so the method can sit inside the waitUntil lambda.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
