package com.dalsatec.patient.plan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.android.base.util.SpUtils;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.viewModel.MainViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Pair;

/** What the plan and report-folder tests share: a signed-in patient, taps as a finger does, the backend's state. */
abstract class PlanAppTest extends AppTest {

    /** Signs a patient in (the health-manager card was dismissed on an earlier start). */
    static void signedInPatient(String phone) throws Exception {
        consentGiven();
        SpUtils.getInstance().putData("show_patient_health_manager_dialog", false);
        signIn(phone);
    }

    /** Scans a doctor's QR code as the main screen does; the doctor's plans and drugs become the patient's. */
    static void scanDoctorQr(long doctorId) {
        LiveData<Pair<Boolean, String>> result = new MainViewModel().handleFindDoctorCapture(
                System.getProperty("backend.url") + "patient/scan-code/findDoctor?doctorId=" + doctorId);
        waitUntil(() -> result.getValue() != null && result.getValue().getFirst());
    }

    /** What the backend keeps, read with the signed-in user's token: the body of the answer. */
    static JsonElement backend(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + path).openConnection();
        c.setRequestProperty("Authorization", AccountManager.getInstance().getUserToken());
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            return answer.get("body");
        }
    }

    interface Check {
        boolean holds() throws Exception;
    }

    /** Waits until what the backend keeps meets the check. */
    static void waitForBackend(Check check) {
        waitUntil(() -> {
            try {
                return check.holds();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The visible view showing the text, in the topmost window that has one (or under root). */
    static View onScreen(String text) {
        List<View> windows = Screen.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps a text as a finger does, in the topmost window showing it. */
    static void tap(String text) {
        View view = onScreen(text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on screen: " + Screen.texts());
        tap(view);
    }

    /** The touch goes to the nearest clickable view under the finger. */
    static void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void longPress(View view) {
        while (!view.isLongClickable()) view = (View) view.getParent();
        view.performLongClick();
        ShadowLooper.idleMainLooper();
    }

    /** The Flutter page the app opened last (the stand-in engine shows an Activity naming it). */
    static String openedFlutterPage() {
        String page = null;
        for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) {
            if (i.getStringExtra("flutterboost.url") != null) page = i.getStringExtra("flutterboost.url");
        }
        return page;
    }
}
