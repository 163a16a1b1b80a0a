package com.dalsatec.patient.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.TestBackend;
import com.dalsatec.patient.ui.webView.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The native web page for self-assessments and questionnaires, and the token it hands out. */
public class WebViewTest extends AppTest {

    @Test
    public void theTokenGoesToPagesOfTheSameOriginOnly() throws Exception {
        consentGiven();
        UserInfo me = signIn("13900000831");
        String page = TestBackend.start() + "h5/healthAssessment";
        WebViewActivity web = start(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", page));
        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(page, shadow.getLastLoadedUrl());

        // the page asks the "android" bridge for the token and gets it through sendToken
        askForToken(shadow);
        assertEquals("javascript:sendToken('" + me.getToken() + "')", shadow.getLastLoadedUrl());

        // a page of another site, reached in the same view, asks in vain
        view.loadUrl("http://other.example/steal.html");
        askForToken(shadow);
        assertEquals("http://other.example/steal.html", shadow.getLastLoadedUrl());
    }

    /** What the page's script does: android.postMessage(...), answered on the UI thread. */
    private static void askForToken(ShadowWebView shadow) throws Exception {
        Object bridge = shadow.getJavascriptInterface("android");
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, "getToken");
        idleFor(100);
    }
}
