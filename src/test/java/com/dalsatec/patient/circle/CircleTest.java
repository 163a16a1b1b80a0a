package com.dalsatec.patient.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.BackendReads;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.MainActivity2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Circle tab: circles, the group teaser, the forum feed, hot topics, search and publish. */
public class CircleTest extends AppTest {

    /** The forum post of 李敏 in the 糖尿病圈 (202), as its summary shows in the feed. */
    private static final String POST = "可以吃，但要注意种类和分量。";

    @Test
    public void circleTabShowsTheCirclesTheGroupsAndTheFeedAndKeepsLikesFavouritesAndFollows() throws Exception {
        consentGiven();
        signIn("13900000811");
        MainActivity2 main = openMain();
        // the patient joins the diabetes group on the Message tab, so its circle becomes one of his
        main.findViewById(R.id.message).performClick();
        View groups = tab(main, com.dalsatec.patient.ui.fragment.MessagePatientFragment.class);
        clickTab(groups, "群聊");
        waitFor(() -> find(groups, "糖尿病病友群") != null);
        row(groups, "糖尿病病友群").findViewById(R.id.button_add).performClick();
        waitFor(() -> row(groups, "糖尿病病友群").findViewById(R.id.button_add).getVisibility() != View.VISIBLE);

        main.findViewById(R.id.friend).performClick();
        View circle = tab(main, com.dalsatec.patient.ui.circle.PatientCircleFragment.class);
        waitFor(() -> texts(circle).containsAll(java.util.List.of("高血压圈", "糖尿病圈", "我的圈子", POST))
                && texts(circle).stream().anyMatch(t -> t.matches("\\d+人已加入 · \\d+篇内容"))
                && texts(circle).stream().anyMatch(t -> t.matches("\\d+人正在病友群畅聊")));
        idleFor(200);
        idleFor(200);
        Screen.screenshot("circle");

        // counts include what other users did; this user's like and favourite add one each
        int likes = count(row(circle, POST), R.id.tv_heart), favourites = count(row(circle, POST), R.id.tv_star);
        row(circle, POST).findViewById(R.id.img_heart).performClick();
        waitFor(() -> count(row(circle, POST), R.id.tv_heart) == likes + 1);
        row(circle, POST).findViewById(R.id.img_star).performClick();
        waitFor(() -> count(row(circle, POST), R.id.tv_star) == favourites + 1);
        row(circle, POST).findViewById(R.id.follow_bg).performClick();
        waitFor(() -> "Followed".equals(kept().get("followEnum").getAsString())); // the author, 李敏
        com.google.gson.JsonObject kept = kept();
        assertTrue(kept.get("isLike").getAsBoolean());
        assertTrue(kept.get("isFavorite").getAsBoolean());

        // search and publishing are Flutter pages
        while (nextStartedActivity() != null) { } // what the main screen opened on its start
        circle.findViewById(R.id.card_search).performClick();
        assertEquals("patient/search_index_page", nextStartedActivity().getStringExtra("flutterboost.url"));
        circle.findViewById(R.id.fab_add).performClick();
        assertEquals("patient/patient_circle_publish_page", nextStartedActivity().getStringExtra("flutterboost.url"));
    }

    @Test
    public void theFeedIsReloadedOnReturnAlsoAfterTheScreenIsRebuilt() throws Exception {
        consentGiven();
        signIn("13900000813");
        openMain().findViewById(R.id.friend).performClick();
        // rotation: the pager's pages come back from the saved state
        MainActivity2 main = (MainActivity2) started.get(0).recreate().get();
        main.findViewById(R.id.friend).performClick();
        View circle = tab(main, com.dalsatec.patient.ui.circle.PatientCircleFragment.class);
        waitFor(() -> texts(circle).contains(POST));

        // the post is liked on its Flutter page; back on the tab the feed shows it
        int likes = count(row(circle, POST), R.id.tv_heart);
        BackendReads.post("patient/forumArticleLike/doLikeFlag", "{\"commentId\":202,\"doLikeFlag\":true}");
        started.get(0).pause().resume();
        waitFor(() -> count(row(circle, POST), R.id.tv_heart) == likes + 1);
    }

    @Test
    public void hotTopicsAreRankedOnTheTopicSquare() throws Exception {
        consentGiven();
        signIn("13900000812");
        MainActivity2 main = openMain();
        main.findViewById(R.id.friend).performClick();
        View circle = tab(main, com.dalsatec.patient.ui.circle.PatientCircleFragment.class);
        clickTab(circle, "话题热搜");
        waitFor(() -> texts(circle).containsAll(java.util.List.of("1", "#控压小妙招#", "2", "#我的运动打卡#", "3", "#医生说#")));
        Screen.screenshot("circle-topics");
    }

    /** The main screen, for a user who closed the health-manager card on an earlier start. */
    private static MainActivity2 openMain() {
        com.android.base.util.SpUtils.getInstance().putData("show_patient_health_manager_dialog", false);
        return start(MainActivity2.class, new Intent("com.dalsatec.patient.main")
                .setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));
    }

    /** Waits for the condition while the main looper's clock runs on, so frames (layout of new pages) come. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        waitUntil(() -> {
            idleFor(16);
            return condition.getAsBoolean();
        });
    }

    /** The post as the backend keeps it for this user. */
    private static com.google.gson.JsonObject kept() {
        try {
            return BackendReads.record("patient/article/getRecommendArticle", 202);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int count(View row, int id) {
        return Integer.parseInt(((TextView) row.findViewById(id)).getText().toString());
    }

    /** A tab's page in the main screen (all five tabs stay laid out). */
    private static View tab(MainActivity2 main, Class<?> page) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) return f.requireView();
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** Selects the tab whose title shows the text, as a tap on it does. */
    private static void clickTab(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no tab \"" + text + "\": " + Screen.texts());
        while (!(view instanceof com.google.android.material.tabs.TabLayout.TabView)) view = (View) view.getParent();
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The list row (a RecyclerView child) that shows the text. */
    private static View row(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no row \"" + text + "\": " + Screen.texts());
        ViewParent parent = view.getParent();
        while (!(parent.getParent() instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        return (View) parent;
    }
}
