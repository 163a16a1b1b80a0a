/*
 * Exercises the two native pickers that a Flutter page opens for patient 5: one sets the doctor's
 * group for the patient, the other his labels. Each test creates an entry in a dialog over the
 * picker and switches to the second tab, where custom entries are listed. It ticks the new row,
 * confirms, and then asks the app's Api service which group or label the backend now marks as
 * selected. The label picker is reached through the check-in notice, whose 设置标签 button finishes
 * the notice and starts the picker.
 */
package com.dalsatec.doctor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.base.net.retrofit.HttpHelper;
import com.dalsatec.doctor.bean.GroupBean;
import com.dalsatec.doctor.bean.TagBean;
import com.dalsatec.doctor.dev.DoctorAppTest;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.net.Api;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.Map;

/** Sorting a patient: into one of the doctor's groups, and under the doctor's labels. */
public class PatientGroupAndTagTest extends DoctorAppTest {

    @Test
    public void doctorCreatesAGroupAndMovesThePatientIntoIt() throws Exception {
        signInDoctor("13900000002");
        Activity choose = flutterOpensNative("doctor/chooseGroup", Map.of("patientId", 5));
        // The default tab's header count appearing shows that the picker's data has loaded.
        waitUntil(() -> Screen.texts().contains("默认分组(1)"));

        clickText("新建分组");
        ((EditText) inTopWindow(R.id.et_group_name)).setText("随访组");
        // The dialog lives in its own window, so its field and button are looked up in the topmost
        // window rather than in the activity.
        inTopWindow(R.id.tv_ok).performClick();
        ((TabLayout) choose.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        RecyclerView custom = choose.findViewById(R.id.recyclerView_self);
        // The test waits for a row rather than for the text, since the new group appears only
        // after the custom list reloads.
        waitUntil(() -> rowWithText(custom, "随访组") != null);
        assertTrue(Screen.texts().contains("自定义分组(1)"));

        rowWithText(custom, "随访组").findViewById(R.id.check_box).performClick();
        clickText("确定");
        waitUntil(choose::isFinishing);
        // The result is read back through the same service the app uses, blocking on the first
        // emission, so the check reflects what the backend stored.
        GroupBean chosen = api().querySelectedGroup("5").blockingFirst().getBody().stream()
                .filter(GroupBean::isSelected).findFirst().orElseThrow();
        assertEquals("随访组", chosen.getGroupName());
    }

    @Test
    public void checkInNoticeLeadsToLabellingThePatient() throws Exception {
        signInDoctor("13900000002");
        Activity notice = flutterOpensNative("doctor/patientCheckIn", Map.of("patientId", "5", "patientName", "陈晓"));
        assertTrue(Screen.texts().contains("已成功添加陈晓"));
        clickText("设置标签");
        assertTrue(notice.isFinishing());
        Activity choose = followNextActivity();
        waitUntil(() -> Screen.texts().contains("默认标签(0)"));

        clickText("新建标签");
        ((EditText) inTopWindow(R.id.et_group_name)).setText("高危");
        inTopWindow(R.id.tv_ok).performClick();
        ((TabLayout) choose.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        RecyclerView custom = choose.findViewById(R.id.recyclerView_self);
        // the dialog's own field shows the name too: wait for the reloaded list's row
        waitUntil(() -> rowWithText(custom, "高危") != null);
        rowWithText(custom, "高危").findViewById(R.id.check_box).performClick();
        assertTrue(Screen.texts().contains("已选择(1)"));
        Screen.screenshot("doctor-choose-tag");

        // the chosen labels in the sheet: untick the one there, then tick it again in the list
        choose.findViewById(R.id.layoutSelectedTag).performClick();
        RecyclerView sheet = inTopWindow(R.id.recycler_selected);
        // The sheet's first row is the one label just ticked. Tapping it unticks it, and the
        // sheet's ok brings the count back to zero.
        sheet.getChildAt(0).performClick();
        inTopWindow(R.id.ok).performClick();
        assertTrue(Screen.texts().contains("已选择(0)"));
        waitUntil(() -> rowWithText(custom, "高危") != null);
        rowWithText(custom, "高危").findViewById(R.id.check_box).performClick();

        clickText("确定");
        waitUntil(choose::isFinishing);
        TagBean label = api().querySelectedLabel("5").blockingFirst().getBody().get(0);
        assertEquals("高危", label.getLabelName());
        assertTrue(label.getIsSelected());
    }

    private static Api api() {
        return HttpHelper.getInstance().getService(Api.class);
    }
}
