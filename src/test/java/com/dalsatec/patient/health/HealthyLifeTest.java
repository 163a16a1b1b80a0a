/*
 * Drives the healthy-life screen against the test backend as a signed-in user. Each test gives
 * consent, signs in with its own phone number so its backend state stays apart, starts
 * HealthyLifeActivity, and waits for texts the backend supplies. The first test checks each entry
 * point by the intent it starts, and checks that child columns still appear after the activity is
 * rebuilt. The second test edits the chosen columns in TabMenuActivity, reads the kept lists back
 * over HTTP, and checks that a new visit builds its tabs from them. The helpers climb from a text
 * view to the clickable chip or list row that holds it.
 */
package com.dalsatec.patient.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.BackendReads;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.health.HealthyLifeActivity;
import com.dalsatec.patient.ui.health.TabMenuActivity;
import com.dalsatec.patient.ui.webView.WebViewActivity;

import org.junit.Test;

/** Healthy life: banner, self-test, AI assistant, column article tabs, and choosing the columns. */
public class HealthyLifeTest extends AppTest {

    /**
     * An article title from the column list. The first test waits for it before asserting, then
     * opens it and expects article id 101 in the page parameters.
     */
    private static final String ARTICLE = "高血压患者的日常饮食";

    @Test
    public void healthyLifeShowsBannerEntriesAndColumnArticles() throws Exception {
        // Consent must be given before sign-in so the privacy step does not stop the flow. The
        // phone number is used by no other test, which keeps this account's columns separate.
        consentGiven();
        signIn("13900000801");
        Activity life = start(HealthyLifeActivity.class);
        // Tabs and lists load asynchronously, so the checks wait until the article text is on
        // screen.
        waitUntil(() -> Screen.texts().contains(ARTICLE));
        assertTrue(Screen.texts().containsAll(java.util.List.of("推荐", "心血管", "内分泌", "健康生活")));
        assertEquals(View.VISIBLE, life.findViewById(R.id.banner).getVisibility());
        Screen.screenshot("healthy-life");

        // the AI assistant opens the public web page of the robot in Flutter
        life.findViewById(R.id.qc2).performClick();
        // The assistant opens the Flutter container. The page is named by the flutterboost.url
        // extra, and the robot address travels in the params.
        Intent flutter = nextStartedActivity();
        assertEquals("patient/public_webView_page", flutter.getStringExtra("flutterboost.url"));
        assertTrue(flutter.getStringExtra("flutterboost.url_params").contains("h5/robot"));
        // the self-test is the native web page
        life.findViewById(R.id.qc1).performClick();
        Intent selfTest = nextStartedActivity();
        // The self-test does not go through Flutter: it starts WebViewActivity directly, with the
        // address in the URL extra.
        assertEquals(WebViewActivity.class.getName(), selfTest.getComponent().getClassName());
        assertTrue(selfTest.getStringExtra("URL").endsWith("h5/healthAssessment"));

        // an article opens in the public web page
        row(ARTICLE).performClick();
        Intent article = nextStartedActivity();
        assertEquals("patient/public_webView_page", article.getStringExtra("flutterboost.url"));
        // The article id and the patient type are carried as query parameters in the params
        // string.
        assertTrue(article.getStringExtra("flutterboost.url_params").contains("h5/articleDetail?id=101&type=patient"));

        // a column with child columns shows them, also once the screen is rebuilt (rotation)
        ((com.google.android.material.tabs.TabLayout) life.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 is a column with child columns; a child's name appearing shows that the child list
        // has loaded.
        waitUntil(() -> Screen.texts().contains("高血压"));
        // recreate() rebuilds the activity as a rotation does, and get() returns the new instance.
        // From here on, `life` is no longer the activity on screen.
        Activity rebuilt = (Activity) started.get(0).recreate().get();
        waitUntil(() -> Screen.texts().contains("心血管"));
        ((com.google.android.material.tabs.TabLayout) rebuilt.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting the same tab on the rebuilt activity must load and show the child columns
        // again.
        waitUntil(() -> Screen.texts().contains("高血压"));
    }

    @Test
    public void choosingColumnsChangesTheTabsAndTheBackendKeepsThem() throws Exception {
        consentGiven();
        signIn("13900000802");
        Activity life = start(HealthyLifeActivity.class);
        // Waiting for a default tab title makes sure the tab row exists before the menu is opened.
        waitUntil(() -> Screen.texts().contains("内分泌"));

        // The add-tab control opens the column chooser as its own activity, taken from the started
        // intents.
        life.findViewById(R.id.tv_add_tab).performClick();
        Activity menu = followNextActivity();
        assertTrue(menu instanceof TabMenuActivity);
        // At first every column is chosen, so the list of remaining columns shows its empty note.
        waitUntil(() -> findText("没有更多栏目了") != null);
        // Each tap moves a chip between the chosen list and the remaining list. Taking out 心血管 and
        // 内分泌 fills the remaining list, so the empty note goes away.
        clickIn(menu, "心血管");
        clickIn(menu, "内分泌");
        waitUntil(() -> findText("没有更多栏目了") == null);
        Screen.screenshot("healthy-life-columns");
        // Tapping 心血管 again puts it back at the end of the chosen list, and the expected order
        // below depends on that.
        clickIn(menu, "心血管");
        clickIn(menu, "确定");
        // The backend is read only after the menu has finished, so the confirmed choice has
        // already been sent.
        waitUntil(menu::isFinishing);

        com.google.gson.JsonObject kept = BackendReads.body("patient/column/getColumnList?plant=PatientHealthy").getAsJsonObject();
        // The ids follow from the taps and the tabs checked below: 健康生活 (3) stays, 心血管 (1) comes
        // back last, and 内分泌 (2) is left among the rest.
        assertEquals(java.util.List.of(3, 1), ids(kept, "myColumn"));
        assertEquals(java.util.List.of(2), ids(kept, "allColumn"));
        // a new visit shows the kept columns as tabs
        Activity again = start(HealthyLifeActivity.class);
        // Tabs are built after the column list arrives, so the count is awaited first. 推荐 is a
        // fixed tab that is not in myColumn, which is why 2 kept columns give 3 tabs.
        waitUntil(() -> tabs(again).size() == 3);
        assertEquals(java.util.List.of("推荐", "健康生活", "心血管"), tabs(again));
    }

    /**
     * Returns the ids in the backend's order, because the assertions compare the lists exactly.
     */
    private static java.util.List<Integer> ids(com.google.gson.JsonObject columns, String list) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        columns.getAsJsonArray(list).forEach(c -> ids.add(c.getAsJsonObject().get("columnId").getAsInt()));
        return ids;
    }

    private static java.util.List<String> tabs(Activity life) {
        com.google.android.material.tabs.TabLayout tabs = life.findViewById(R.id.tabLayout);
        java.util.List<String> titles = new java.util.ArrayList<>();
        // String.valueOf turns a tab without text into "null" instead of failing.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    /** Clicks the view showing the text in the activity's own window (the sheet over the screen). */
    private static void clickIn(Activity activity, String text) {
        // Only the menu activity's own decor view is searched, so the same text on the screen
        // beneath the sheet is not matched.
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + activity);
        // the chips are FlowItemViews holding the text; the chip takes the click
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // Idles the main looper so the chip's move is applied before the next lookup or check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The list row (a RecyclerView child) that shows the text. */
    private static View row(String text) {
        View view = findText(text);
        // The failure message lists the screen texts to show what was found instead.
        if (view == null) throw new AssertionError("no row \"" + text + "\": " + Screen.texts());
        ViewParent parent = view.getParent();
        // Stops at the view whose parent is the RecyclerView, which is the row's item view. The
        // text must lie inside that item and cannot be the item itself.
        while (!(parent.getParent() instanceof RecyclerView)) {
            view = (View) parent;
            parent = parent.getParent();
        }
        return (View) parent;
    }
}
