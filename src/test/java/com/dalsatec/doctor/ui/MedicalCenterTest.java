/*
 * Tests the doctor app's medical-center tab through the shared DoctorAppTest helpers. Each test
 * signs in through openHome, switches to the tab and polls with waitUntil until the loaded views
 * or the backend data match. The first test checks the banner and the four column tabs. It then
 * deselects one column in the my-columns dialog and confirms that both the backend's column list
 * and the tab strip drop to three. Last, it opens a column's page and the two tiles. The second
 * test checks that a column's child columns still show after the activity is recreated.
 */
package com.dalsatec.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.doctor.dev.DoctorAppTest;
import com.dalsatec.doctor.ui.fragment.MedicalCenterFragment;
import com.dalsatec.patient.R;
import com.dalsatec.patient.constant.H5Constants;
import com.dalsatec.patient.dev.Screen;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** 医学中心: banner, the column tabs and their articles, choosing my columns, the tiles. */
public class MedicalCenterTest extends DoctorAppTest {

    /**
     * An article title that the test waits for, to know that a column's articles have loaded.
     */
    private static final String GUIDE = "2024 糖尿病诊疗指南要点";

    @Test
    public void medicalCenterShowsColumnsAndSavesTheColumnsTheDoctorKeeps() throws Exception {
        DoctorMainActivity home = openHome("13900000003");
        showTab(home, R.id.medical_center);
        View center = tabView(home, MedicalCenterFragment.class);
        View banner = center.findViewById(R.id.banner);
        TabLayout tabs = center.findViewById(R.id.tab_layout);
        // The count of 4 is the number of columns before one is removed; after the removal below
        // it must be 3.
        waitUntil(() -> banner.getVisibility() == View.VISIBLE && tabs.getTabCount() == 4
                && Screen.texts().contains(GUIDE));
        Screen.screenshot("doctor-medical-center");

        // "前沿研究" leaves my columns
        center.findViewById(R.id.more_topic).performClick();
        ViewGroup mine = inTopWindow(R.id.my_topic_Container);
        waitUntil(() -> rowWithText(mine, "前沿研究") != null);
        rowWithText(mine, "前沿研究").performClick();
        inTopWindow(R.id.tv_ok).performClick();
        // Polls the backend rather than the screen, so the assertions below run only once the
        // saved list has come back with column 102 as its first entry.
        waitUntil(() -> backendGet("doctor/column/getColumnList?plant=Doctor_center").contains("\"allColumn\":[{\"columnId\":102"));
        assertEquals(3, tabs.getTabCount());
        // Checks which column now sits third, so the order of the remaining tabs is fixed as well
        // as their count.
        assertEquals("病例分享", tabs.getTabAt(2).getText());

        // a column's own page lists that column's articles
        tabs.getTabAt(1).view.performClick();
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child. The holder for
        // position 1 can be null until that page is laid out, which is why the check sits inside
        // waitUntil.
        RecyclerView pages = (RecyclerView) ((ViewGroup) center.findViewById(R.id.view_pager2)).getChildAt(0);
        waitUntil(() -> pages.findViewHolderForAdapterPosition(1) != null && rowWithText(
                pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_view), GUIDE) != null);

        center.findViewById(R.id.img_assistant).performClick();
        // Each tile click should start a Flutter container. nextStartedActivity takes the intent
        // it started, and flutterPage reads the route from that intent.
        assertEquals("doctor/medication_assistant_index_page", flutterPage(nextStartedActivity()));
        center.findViewById(R.id.img_guide).performClick();
        Intent guide = nextStartedActivity();
        assertEquals("doctor/public_webView_page", flutterPage(guide));
        assertTrue(flutterParams(guide).contains(H5Constants.INSTANCE.getH5ClinicalGuidelines()));
    }

    @Test
    public void aColumnWithChildColumnsShowsThemAlsoOnceTheScreenIsRebuilt() throws Exception {
        showTab(openHome("13900000002"), R.id.medical_center);
        waitUntil(() -> findText("前沿研究") != null);
        tapText("前沿研究");
        waitUntil(() -> findText("肿瘤研究") != null);
        // rotation: the pager's pages come back from the saved state
        DoctorMainActivity home = (DoctorMainActivity) started.get(0).recreate().get();
        showTab(home, R.id.medical_center);
        waitUntil(() -> findText("前沿研究") != null);
        tapText("前沿研究");
        waitUntil(() -> findText("肿瘤研究") != null);
    }
}
