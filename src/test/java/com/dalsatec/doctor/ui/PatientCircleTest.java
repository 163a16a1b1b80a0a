/*
 * Opens the native patient-circle screen the way a Flutter page does, through flutterOpensNative,
 * for a signed-in doctor. It then checks the second tab, the publish button that hands off to a
 * Flutter page, and the back button.
 */
package com.dalsatec.doctor.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dalsatec.doctor.dev.DoctorAppTest;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.Screen;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.Map;

/** The patient circle as a doctor sees it: the community and the hot topics, and posting. */
public class PatientCircleTest extends DoctorAppTest {

    @Test
    public void doctorBrowsesThePatientCircleAndStartsAPost() throws Exception {
        signInDoctor("13900000002");
        Activity circle = flutterOpensNative("doctor/patientCircle", Map.of());
        waitUntil(() -> Screen.texts().contains("高血压圈"));
        Screen.screenshot("doctor-patient-circle");

        ((TabLayout) circle.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // Tab and pager indexes match, so clicking tab 1 must move the pager to item 1.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) circle.findViewById(R.id.view_pager2)).getCurrentItem());

        circle.findViewById(R.id.fab_add).performClick();
        assertEquals("doctor/patient_circle_publish_page", flutterPage(nextStartedActivity()));
        circle.findViewById(R.id.iv_back).performClick();
        // The back button finishes this screen itself rather than starting another one.
        assertEquals(true, circle.isFinishing());
    }
}
