/*
 * Opens the doctor home, switches to the patients tab and checks the by-time list. The patient's
 * row carries the today label along with his sex, age and phone, and tapping it opens the Flutter
 * patient-details page with his user id. The by-group list is then expanded at its ungrouped
 * section so that it shows the same patient. Last, the search box opens the Flutter search page.
 */
package com.dalsatec.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.doctor.dev.DoctorAppTest;
import com.dalsatec.doctor.ui.fragment.AllPatientFragment;
import com.dalsatec.patient.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** 患者: the doctor's patients by time and by group; a patient opens the patient's page. */
public class AllPatientTest extends DoctorAppTest {

    @Test
    public void doctorFindsHisPatientByTimeAndByGroup() throws Exception {
        DoctorMainActivity home = openHome("13900000001");
        showTab(home, R.id.patient);
        View patients = tabView(home, AllPatientFragment.class);
        RecyclerView byTime = patients.findViewById(R.id.recycler_view_all);
        waitUntil(() -> rowWithText(byTime, "陈晓") != null);
        View row = rowWithText(byTime, "陈晓");
        // All three texts must lie in one row, which the identity checks against the same view
        // make sure of.
        assertTrue(rowWithText(byTime, "今天") == row && rowWithText(byTime, "男 | 58岁 | 13800000000") == row);

        row.performClick();
        Intent details = nextStartedActivity();
        assertEquals("doctor/patientDetailsPage", flutterPage(details));
        assertTrue(flutterParams(details).contains("userId=5"));

        ((TabLayout) patients.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        RecyclerView byGroup = patients.findViewById(R.id.recycler_view_group);
        waitUntil(() -> byGroup.isShown() && rowWithText(byGroup, "未分组") != null);
        rowWithText(byGroup, "未分组").findViewById(R.id.layout_group).performClick();
        waitUntil(() -> rowWithText(byGroup, "陈晓") != null && rowWithText(byGroup, "陈晓").isShown());

        patients.findViewById(R.id.search_container).performClick();
        assertEquals("doctor/patient_search_page", flutterPage(nextStartedActivity()));
    }
}
