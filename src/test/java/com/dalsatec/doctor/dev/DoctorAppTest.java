package com.dalsatec.doctor.dev;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsatec.doctor.ui.DoctorMainActivity;
import com.dalsatec.patient.DalsatecApplication;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.dev.AppTest;

import org.robolectric.shadows.ShadowLooper;

/** Base of the doctor program's tests: a signed-in doctor and the doctor home. */
public abstract class DoctorAppTest extends AppTest {

    /** The consent given earlier, the doctor signed in (IM too), the doctor home opened by its action. */
    protected static DoctorMainActivity openHome(String phone) throws Exception {
        signInDoctor(phone);
        return start(DoctorMainActivity.class, new Intent("com.dalsatec.doctor.main"));
    }

    protected static void signInDoctor(String phone) throws Exception {
        consentGiven();
        DalsatecApplication.mApp.setPolicyGrant(true);
        UserInfo doctor = signIn(phone);
        flutterSendsNewToken(doctor.getStatus() != UserInfo.Status.Unauthorized);
    }

    /**
     * What the Flutter side does once it holds the session (no Dart runs here): it tells native
     * code the token and whether the doctor's qualification is approved ("sendNewToken",
     * beAuthed 1/0), the flag the doctor-auth gate reads.
     */
    protected static void flutterSendsNewToken(boolean authenticated) {
        java.util.Map<String, Object> value = new java.util.HashMap<>();
        value.put("refreshToken", com.dalsatec.patient.util.AccountManager.getInstance().getUserToken());
        value.put("beAuthed", authenticated ? 1.0 : 0.0);
        flutterCalls("sendNewToken", value);
    }

    /** The IM account of a user, as the backend hands it out (read with the signed-in user's token). */
    protected static String imAccount(long userId) {
        return backendGet("user/user/userInfo?userId=" + userId).replaceAll(".*\"imAccId\":\"([^\"]+)\".*", "$1");
    }

    /** What the backend answers the signed-in user for a GET (JSON text), to see what it keeps. */
    protected static String backendGet(String path) {
        try {
            return com.dalsatec.patient.dev.BackendReads.get(path);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts JSON to the backend as the signed-in user (what a Flutter page of the app would post). */
    protected static void backendPost(String path, String json) throws Exception {
        com.dalsatec.patient.dev.BackendReads.post(path, json);
    }

    /** A Flutter page of the program opens a native page (FlutterBoost's pushNativeRoute); the screen it starts. */
    protected static android.app.Activity flutterOpensNative(String pageName, java.util.Map<String, Object> arguments) throws ClassNotFoundException {
        flutterOpens(pageName, arguments);
        return followNextActivity();
    }

    /** Taps a bottom-navigation tab of the home (its menu item id). */
    protected static void showTab(DoctorMainActivity home, int itemId) {
        home.findViewById(itemId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The parameters a Flutter page is opened with, as text ("flutterboost.url_params"). */
    protected static String flutterParams(Intent intent) {
        return intent == null ? null : intent.getStringExtra("flutterboost.url_params");
    }

    /** Taps the text the user sees where its clickable parent takes the tap (tabs, tiles). */
    protected static void tapText(String text) {
        View view = findText(text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on screen: " + com.dalsatec.patient.dev.Screen.texts());
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of a tab of the home (its fragment), to find its views by id. */
    protected static View tabView(DoctorMainActivity home, Class<? extends androidx.fragment.app.Fragment> tab) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.requireView();
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The Flutter page an intent opens ("flutterboost.url"), or null for a native page. */
    protected static String flutterPage(Intent intent) {
        return intent == null ? null : intent.getStringExtra("flutterboost.url");
    }

    /** The view with the id in the topmost window (a dialog or popup over the screen). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T inTopWindow(int id) {
        java.util.List<View> windows = com.dalsatec.patient.dev.Screen.windows();
        return (T) windows.get(windows.size() - 1).findViewById(id);
    }

    /** The child of a list or container that shows the text, or null. */
    protected static View rowWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) return row;
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
