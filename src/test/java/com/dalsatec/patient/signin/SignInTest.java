/*
 * Drives the sign-in screens under Robolectric against the test backend. Each test starts a
 * screen, types into its views and taps them. It then checks the next started intent, the latest
 * toast, and what AccountManager and IMKitClient hold. The static helpers idle the main looper
 * after every change, so work posted by a text change or a toast runs before the next assertion.
 * UpdateTest reaches waitForStart through this class.
 */
package com.dalsatec.patient.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.base.net.retrofit.HttpHelper;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.LoginBody;
import com.dalsatec.patient.bean.LoginReq;
import com.dalsatec.patient.constant.H5Constants;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.dev.TestBackend;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.ui.BindPhoneActivity;
import com.dalsatec.patient.ui.InputCodeActivity;
import com.dalsatec.patient.ui.Launcher2Activity;
import com.dalsatec.patient.ui.LoginActivity;
import com.dalsatec.patient.ui.SelectDiseaseActivity;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.WXLoginData;
import com.dalsatec.patient.util.WxLogin;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Signing in on the login screen: SMS code, WeChat, binding a phone, the agreement pages. */
public class SignInTest extends AppTest {

    /**
     * Package-visible so other sign-in tests can reuse it; the idle after setText lets anything
     * the text change posted run before the caller taps the next view.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** Types the code into the code boxes (their EditText lies over the boxes). */
    static void typeCode(Activity screen, String code) {
        // The code is not typed into the verification_code view itself but into the EditText that
        // editTextIn finds inside it, because that EditText carries the input for the boxes drawn
        // over it.
        View boxes = screen.findViewById(R.id.verification_code);
        EditText input = editTextIn(boxes);
        input.setText(code);
        ShadowLooper.idleMainLooper();
    }

    /** The text of the last toast shown, whether plain (Toast.makeText) or with its own view (MyToast). */
    static String latestToast() {
        // Idling first makes a toast posted by the last tap visible to ShadowToast before it is
        // read; returns null when no toast has been shown.
        ShadowLooper.idleMainLooper();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with its own view keeps its words in that view's TextViews, so they are gathered
        // and joined with single spaces; a view holding an icon and one TextView gives just that
        // TextView's text.
        if (toast.getView() != null) {
            java.util.List<String> texts = new java.util.ArrayList<>();
            collectTexts(toast.getView(), texts);
            if (!texts.isEmpty()) return String.join(" ", texts);
        }
        // Reached for a plain toast, or for a custom view that holds no non-empty text.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Walks the tree depth-first in child-index order, adding a view's own text before its
     * children's and skipping TextViews whose text is empty.
     */
    private static void collectTexts(View view, java.util.List<String> texts) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void waitForToast(String text) {
        // Polls until the toast text matches; a null from latestToast simply compares unequal.
        // Used where the toast follows a backend answer rather than the tap itself.
        waitUntil(() -> text.equals(latestToast()));
    }

    @Test
    public void newPatientLogsInWithTheSmsCodeAndIsAskedForHisDisease() throws Exception {
        consentGiven();
        Activity login = start(LoginActivity.class);
        Screen.screenshot("login");
        type(login, R.id.et_phone, "13900000501");
        touch(login.findViewById(R.id.checkbox));
        touch(login.findViewById(R.id.btn_get_code));
        Intent next = waitForStart();
        assertEquals(InputCodeActivity.class.getName(), next.getComponent().getClassName());
        // The code screen is built from the very intent the login screen sent, so whatever extras
        // the login screen put on it reach InputCodeActivity.
        Activity input = start(InputCodeActivity.class, next);
        // Reads from the backend the code it issued for this number, so the test types the real
        // one.
        typeCode(input, TestBackend.smsCode("13900000501"));
        Screen.screenshot("input-code");
        touch(input.findViewById(R.id.btn_next));
        Intent afterLogin = waitForStart();

        // A finished sign-in must store the user, sign the IM client in with the user's imAccId,
        // and finish both the code screen and the login screen.
        assertTrue(AccountManager.getInstance().isLogin());
        assertEquals("13900000501", AccountManager.getInstance().getCurrentUser().getPhone());
        assertEquals(AccountManager.getInstance().getCurrentUser().getImAccId(), IMKitClient.account());
        assertEquals(SelectDiseaseActivity.class.getName(), afterLogin.getComponent().getClassName());
        assertTrue(input.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aBadPhoneMissingAgreementAndAWrongOrEmptyCodeAreRefused() throws Exception {
        consentGiven();
        Activity login = start(LoginActivity.class);
        // The checkbox is ticked here but the phone field is empty, so the number check is what
        // refuses.
        touch(login.findViewById(R.id.checkbox));
        touch(login.findViewById(R.id.btn_get_code));
        assertEquals("请输入正确号码", latestToast());
        // Ten digits starting with 2 fail the phone check, so no screen starts and the backend
        // issued no code; smsCode's answer then contains "null".
        type(login, R.id.et_phone, "2390000050");
        touch(login.findViewById(R.id.btn_get_code));
        assertNull("a number that is not a phone asks for no code", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(TestBackend.smsCode("2390000050").contains("null"));

        type(login, R.id.et_phone, "13900000502");
        // This second touch unticks the agreement ticked at 112, so a valid number is refused for
        // the missing consent instead.
        touch(login.findViewById(R.id.checkbox));
        touch(login.findViewById(R.id.btn_get_code));
        assertEquals("请同意服务条款", latestToast());
        assertTrue(TestBackend.smsCode("13900000502").contains("null"));

        touch(login.findViewById(R.id.checkbox));
        touch(login.findViewById(R.id.btn_get_code));
        Activity input = start(InputCodeActivity.class, waitForStart());
        // Tapping next with the code boxes still empty gives the enter-the-code toast, not a
        // backend call.
        touch(input.findViewById(R.id.btn_next));
        waitForToast("请输入验证码");
        // Picks a code sure to differ from the issued one: "1111" when the backend sent "0000",
        // otherwise "0000".
        typeCode(input, TestBackend.smsCode("13900000502").equals("0000") ? "1111" : "0000");
        touch(input.findViewById(R.id.btn_next));
        waitForToast("验证码错误");
        assertFalse(AccountManager.getInstance().isLogin());
        assertFalse(input.isFinishing());
    }

    @Test
    public void aPatientWhoChoseHisDiseaseGoesStraightToTheMainScreen() throws Exception {
        consentGiven();
        Activity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "13800000000");
        touch(login.findViewById(R.id.checkbox));
        touch(login.findViewById(R.id.btn_get_code));
        Activity input = start(InputCodeActivity.class, waitForStart());
        typeCode(input, TestBackend.smsCode("13800000000"));
        touch(input.findViewById(R.id.btn_next));
        // The backend's account for 13800000000 has already chosen a disease, so the next start is
        // the main action instead of SelectDiseaseActivity.
        assertEquals("com.dalsatec.patient.main", waitForStart().getAction());
        assertEquals("1", AccountManager.getInstance().getCurrentUser().getIsChoiceDisease());
    }

    @Test
    public void oneKeyLoginWithTheSimsNumberSignsInWithoutACode() throws Exception {
        consentGiven();
        // The carrier answer gives a masked number and tokens. The finally block clears it so
        // later tests see no SIM even when an assertion here fails.
        QuickLogin.setCarrierAnswer("138****0000", "yd-token", "carrier-access-token");
        try {
            start(Launcher2Activity.class);
            idleFor(3000);
            assertEquals("com.dalsatec.patient.main", waitForStart().getAction());
        } finally {
            QuickLogin.setCarrierAnswer(null, null, null);
        }
        // The masked 138****0000 ends as the full number, so the phone comes from the backend's
        // answer to the tokens, not from the masked string.
        assertEquals("13800000000", AccountManager.getInstance().getCurrentUser().getPhone());
        assertEquals(AccountManager.getInstance().getCurrentUser().getImAccId(), IMKitClient.account());
    }

    @Test
    public void weChatLoginSaysThatWeChatIsNotInstalled() {
        consentGiven();
        Activity login = start(LoginActivity.class);
        touch(login.findViewById(R.id.iv_wechat));
        // The agreement is checked before WeChat itself: with the box unticked the terms toast
        // comes first.
        assertEquals("请同意服务条款", latestToast());
        touch(login.findViewById(R.id.checkbox));
        touch(login.findViewById(R.id.iv_wechat));
        assertEquals("未检测到微信应用", latestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWeChatUserBindsHisPhoneAndIsThenKnownByHisWeChatAccount() throws Exception {
        consentGiven();
        // what LoginActivity holds when WeChat login answers with an account that has no phone
        WxLogin.INSTANCE.holdData(new WXLoginData("微信用户", "http://127.0.0.1/avatar.png", "wx-open-503", "patient"));
        Activity bind = start(BindPhoneActivity.class);
        Screen.screenshot("bind-phone");
        type(bind, R.id.et_phone, "13900000503");
        touch(bind.findViewById(R.id.btn_get_code));
        Intent codeScreen = waitForStart();
        // The "from" extra tells the code screen that it serves phone binding rather than plain
        // login.
        assertEquals("BindPhoneActivity", codeScreen.getStringExtra("from"));
        Activity input = start(InputCodeActivity.class, codeScreen);
        typeCode(input, TestBackend.smsCode("13900000503"));
        touch(input.findViewById(R.id.btn_next));

        assertEquals(SelectDiseaseActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertEquals("13900000503", AccountManager.getInstance().getCurrentUser().getPhone());
        // Binding clears the WeChat data held for it.
        assertNull(WxLogin.INSTANCE.getWxData());
        // Logs in again by open id only, straight through the Retrofit Api with blockingFirst.
        // Getting the bound phone and the WeChat nickname back shows that binding tied the open id
        // to the phone account.
        LoginReq weixin = new LoginReq();
        weixin.setLoginType("weixin");
        weixin.setUserType("patient");
        weixin.setOpenId("wx-open-503");
        LoginBody again = HttpHelper.getInstance().getService(Api.class).login(weixin).blockingFirst();
        assertEquals("13900000503", again.getBody().getPhone());
        assertEquals("微信用户", again.getBody().getNickName());
    }

    @Test
    public void theAgreementLinksOpenTheUserAgreementAndPrivacyPolicy() throws Exception {
        consentGiven();
        start(LoginActivity.class);
        clickText("《用户协议》");
        Activity page = followNextActivity();
        // The last text on the opened page must carry "url=" plus the user-agreement address; the
        // full text list is the failure message.
        assertTrue(Screen.texts().toString(), Screen.texts().get(Screen.texts().size() - 1).contains("url=" + H5Constants.INSTANCE.getH5User()));
        // Finishing the page brings clickText back to the login screen for the second link.
        page.finish();
        clickText("《隐私协议》");
        followNextActivity();
        assertTrue(Screen.texts().toString(), Screen.texts().get(Screen.texts().size() - 1).contains("url=" + H5Constants.INSTANCE.getH5Agreement()));
        // Fetches the privacy address itself, so the link is also known to serve a non-empty page.
        try (java.io.InputStream in = new java.net.URL(H5Constants.INSTANCE.getH5Agreement()).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).length() > 0);
        }
    }
}
