/*
 * Ends a session in two ways and checks that each leads back to the launcher. First the stub
 * backend expires the token before the main screen opens; then a second user's main screen
 * receives the Flutter account-cancel event. assertBackAtTheStart checks that the launcher was
 * started, that the main screen is finishing, and that both the app account and the IM account are
 * signed out.
 */
package com.dalsatec.patient.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsatec.patient.DalsatecApplication;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.TestBackend;
import com.dalsatec.patient.ui.Launcher2Activity;
import com.dalsatec.patient.ui.MainActivity2;
import com.dalsatec.patient.util.AccountManager;
import com.idlefish.flutterboost.FlutterBoost;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/** A session that ends on the server (token expired, account cancelled) sends the user back to the start. */
public class ForcedLogoutTest extends AppTest {

    private static MainActivity2 openMain() {
        return start(MainActivity2.class, new Intent("com.dalsatec.patient.main")
                .setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));
    }

    private static void assertBackAtTheStart(MainActivity2 main) {
        assertEquals(Launcher2Activity.class.getName(), SignInTest.waitForStart().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(AccountManager.getInstance().isLogin());
        assertNull(IMKitClient.account());
    }

    @Test
    public void anExpiredTokenOrACancelledAccountSendsTheUserBackToTheStart() throws Exception {
        consentGiven();
        DalsatecApplication.mApp.setPolicyGrant(true);
        signIn("13900000531");
        String token = AccountManager.getInstance().getUserToken();
        // The stub call expires the token on the test backend; reading the body to its end lets
        // the request finish before the main screen starts.
        try (InputStream in = new URL(TestBackend.start() + "stub/expireToken?token=" + token).openStream()) {
            in.readAllBytes();
        }
        // the main screen's first requests meet HTTP 401
        assertBackAtTheStart(openMain());

        // A fresh sign-in gives the second case a valid session of its own.
        signIn("13900000532");
        MainActivity2 main = openMain();
        // The wait lets the main screen's start-up work run, so the permission request is in the
        // queue when it is drained below.
        idleFor(1000);
        while (nextStartedActivity() != null) { } // the main screen's permission request
        // the Flutter settings page reports that the user cancelled his account
        FlutterBoost.instance().sendEventToNative("eventFromFlutter",
                Map.of("event", "eventFromFlutter", "data", Map.of("method", "accountCancel", "value", Map.of())));
        // Same checks as after the expired token, on the main screen opened for this user.
        assertBackAtTheStart(main);
    }
}
