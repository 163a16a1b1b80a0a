/*
 * Hosts PlanFragment alone in a plain AppCompatActivity, added to android.R.id.content with
 * commitNow. The test then switches its pages by tapping their titles and checks each child page's
 * view for the current month and the backend's records. page finds a child page by its fragment
 * class.
 */
package com.dalsatec.patient.plan;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.plan.DailyRecordFragment;
import com.dalsatec.patient.ui.plan.DiagnoseRecordFragment;
import com.dalsatec.patient.ui.plan.PlanFragment;
import com.dalsatec.patient.ui.plan.TargetRecordFragment;
import com.dalsatec.patient.util.DateUtil;

import org.junit.Test;

/** The deprecated PlanFragment (no screen hosts it any more) still shows its pages. */
public class PlanFragmentTest extends PlanAppTest {

    /**
     * Returns the view of the first child fragment of that type, which is null until its view is
     * created. Raises an AssertionError if no such fragment exists.
     */
    static View page(PlanFragment plan, Class<? extends Fragment> type) {
        for (Fragment f : plan.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theDeprecatedPlanPagesShowTheirCalendarsAndRecords() throws Exception {
        signedInPatient("13900007201");
        AppCompatActivity host = start(AppCompatActivity.class);
        PlanFragment plan = new PlanFragment();
        // commitNow attaches the fragment synchronously, so its child pages exist before the first
        // lookup.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plan).commitNow();
        // The month formatted the way the calendars head their pages, in the form yyyy年MM月.
        String month = DateUtil.INSTANCE.getCurrentDate("yyyy年MM月");

        // the daily-record calendar
        waitUntil(() -> find(page(plan, DailyRecordFragment.class), month) != null);
        Screen.screenshot("plan-fragment-daily");
        // the visit records: appointments, consultations, check-ins
        tap("咨询记录");
        // The consultation records load from the backend, so the test waits for a doctor's name
        // before checking the appointment row.
        waitUntil(() -> find(page(plan, DiagnoseRecordFragment.class), "王建国") != null);
        assertNotNull(find(page(plan, DiagnoseRecordFragment.class), "挂号预约"));
        // the indicator calendar and the day's indicators
        tap("指标记录");
        waitUntil(() -> find(page(plan, TargetRecordFragment.class), "睡眠时长") != null);
        // The indicator page shows the same current-month header as the daily calendar.
        assertNotNull(find(page(plan, TargetRecordFragment.class), month));
        Screen.screenshot("plan-fragment-target");
    }
}
