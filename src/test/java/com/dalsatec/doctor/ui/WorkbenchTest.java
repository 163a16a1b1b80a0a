/*
 * Tests the doctor workbench feeds, where backend changes made behind the screen's back must
 * appear after a pull or a tab switch. One test recreates the activity and checks that a pull
 * still reloads the feed and shows a like added through the backend. The other likes and
 * favourites a post from the feed, confirms both flags on the backend, and opens the forwarded
 * article. It then follows an author and checks the 关注 page, then the menu entries. feedOf digs
 * the per-page RecyclerView out of the ViewPager2.
 */
package com.dalsatec.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.doctor.dev.DoctorAppTest;
import com.dalsatec.doctor.ui.fragment.WorkbenchFragment;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.Screen;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** 工作台: the menu, the authorized accounts, and the 推荐 / 关注 article feeds. */
public class WorkbenchTest extends DoctorAppTest {

    private static final String GUIDE = "2024 糖尿病诊疗指南要点";
    /**
     * A post in the feed. The requests below address it as article 105.
     */
    private static final String POST = "推荐大家读一读这份指南";

    @Test
    public void pullingDownReloadsTheFeedAlsoAfterTheScreenIsRebuilt() throws Exception {
        RecyclerView before = tabView(openHome("13900000002"), WorkbenchFragment.class).findViewById(R.id.recycler_view);
        waitUntil(() -> rowWithText(before, POST) != null);
        // rotation: the pager's pages come back from the saved state
        DoctorMainActivity home = (DoctorMainActivity) started.get(0).recreate().get();
        View bench = tabView(home, WorkbenchFragment.class);
        RecyclerView feed = bench.findViewById(R.id.recycler_view);
        waitUntil(() -> rowWithText(feed, POST) != null);

        // liked on its Flutter page; a pull on the workbench shows it
        int likes = Integer.parseInt(((TextView) rowWithText(feed, POST).findViewById(R.id.tv_heart)).getText().toString());
        backendPost("doctor/like/doLikeFlag", "{\"articleId\":105,\"doLikeFlag\":true}");
        pullToRefresh(bench.findViewById(R.id.refreshLayout));
        // contentEquals compares the String with the TextView's CharSequence. waitUntil retries
        // while the refresh is in flight.
        waitUntil(() -> String.valueOf(likes + 1).contentEquals(((TextView) rowWithText(feed, POST).findViewById(R.id.tv_heart)).getText()));
    }

    @Test
    public void doctorLikesFavouritesAndForwardsFromTheFeedAndFollowsAuthors() throws Exception {
        DoctorMainActivity home = openHome("13900000001");
        View bench = tabView(home, WorkbenchFragment.class);
        RecyclerView feed = bench.findViewById(R.id.recycler_view);
        waitUntil(() -> rowWithText(feed, GUIDE) != null);

        // a post of the feed: like and favourite it, then open the article it forwards
        rowWithText(feed, POST).findViewById(R.id.img_heart).performClick();
        // Expecting "1" relies on this user's feed showing no likes on the post before the tap.
        waitUntil(() -> "1".contentEquals(((TextView) rowWithText(feed, POST).findViewById(R.id.tv_heart)).getText()));
        rowWithText(feed, POST).findViewById(R.id.img_star).performClick();
        waitUntil(() -> "1".contentEquals(((TextView) rowWithText(feed, POST).findViewById(R.id.tv_star)).getText()));
        String kept = backendGet("doctor/article/getRecommendArticle?plateType=DoctorWorkbench&current=1&size=20");
        // Cuts the backend JSON from article 105 up to its next followEnum key, so the flag check
        // looks only at that article's fields. If the article is absent, indexOf gives -1 and
        // substring throws.
        String post = kept.substring(kept.indexOf("\"id\":105,")).split("\"followEnum\"")[0];
        assertTrue(post, post.contains("\"isLike\":true,\"isFavorite\":true"));

        rowWithText(feed, POST).findViewById(R.id.layout_forward).performClick();
        Intent forwarded = nextStartedActivity();
        assertEquals("doctor/public_webView_page", flutterPage(forwarded));
        // The id of the forwarded article, 104, must reach the web page's parameters together with
        // type=doctor.
        assertTrue(flutterParams(forwarded), flutterParams(forwarded).contains("104&type=doctor"));

        // 关注: articles of the authors the doctor follows (followed on the author's Flutter page)
        backendPost("doctor/follow/connectDo", "{\"targetId\":3,\"status\":true}");
        ((TabLayout) bench.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        // The page for tab 1 exists only after the tab switch lays it out, so feedOf may give null
        // at first.
        waitUntil(() -> feedOf(bench, 1) != null && rowWithText(feedOf(bench, 1), POST) != null);
        // The adapter has one row more than the articles it lists, hence the -1. Exactly one
        // article from followed authors must remain.
        assertEquals(1, feedOf(bench, 1).getAdapter().getItemCount() - 1);

        // the menu and the authorized-account switcher
        tapText("患者管理");
        assertEquals("doctor/patientManagePage", flutterPage(nextStartedActivity()));
        tapText("切换授权账号");
        assertEquals("doctor/setting_change_auth_login", flutterPage(nextStartedActivity()));
    }

    /**
     * Returns the inner RecyclerView of pager page `page`, or null while the pager has no holder
     * for that position, for example before the page is first shown.
     */
    private static RecyclerView feedOf(View bench, int page) {
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) bench.findViewById(R.id.view_pager2)).getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(page);
        return holder == null ? null : holder.itemView.findViewById(R.id.recycler_view);
    }
}
