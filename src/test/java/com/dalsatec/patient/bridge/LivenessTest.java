/*
 * Tests the real-name check end to end. A Flutter call opens LiveDetectionActivity with an ID
 * number and a name. The passed verdict must come back to Flutter as a
 * sendPersonCertificationResult event, the check screen must close, and the backend must mark the
 * user as authenticated.
 */
package com.dalsatec.patient.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.BackendReads;
import com.dalsatec.util.live.LiveDetectionActivity;

import org.junit.Test;

import java.util.Map;

/** The real-name check: a Flutter page opens the liveness check with the ID card, and gets the verdict. */
public class LivenessTest extends AppTest {

    @Test
    public void aPassedFaceCheckWithAPlausibleIdCardIsReportedToFlutterAndKeptByTheServer() throws Exception {
        consentGiven();
        signIn("13900001401");
        // mark is the number of events sent to Flutter so far. receivedValue looks only at events
        // after it, so anything sent earlier in the test is ignored.
        int mark = FlutterPage.received();

        flutterOpens("patient/liveDector", Map.of("idCard", "11010119900307123X", "name", "张三"));
        // The check starts from the exact intent the Flutter call produced, so its extras are the
        // ones passed above.
        LiveDetectionActivity check = start(LiveDetectionActivity.class, startedActivity(LiveDetectionActivity.class));

        waitUntil(() -> FlutterPage.receivedValue(mark, "sendPersonCertificationResult") != null);
        // The whole result map is compared, so any extra or renamed key fails.
        assertEquals(Map.of("isPass", true, "errMessage", "认证通过"), FlutterPage.receivedValue(mark, "sendPersonCertificationResult"));
        assertTrue(check.isFinishing());
        // Reads the user's profile from the backend to prove the pass was stored on the server,
        // not only reported to the page.
        assertTrue(BackendReads.get("user/user/userInfo").contains("\"isAuthentication\":true"));
    }
}
