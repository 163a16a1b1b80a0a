/*
 * Drives the doctor's chat with patient 5 against the backend. It puts the patient under the
 * doctor's management and opens the chat. It then checks that the record tab's two counts match
 * what the backend reports for the patient, and that a tile there opens the appointment-history
 * Flutter page. Finally it takes the patient out of management through the confirmation dialog and
 * checks that the backend no longer reports him as managed.
 */
package com.dalsatec.doctor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalsatec.doctor.dev.DoctorAppTest;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** In the chat with a patient: the record summary tab, and taking the patient out of management. */
public class PatientChatSideTest extends DoctorAppTest {

    @Test
    public void recordTabCountsThePatientsRecordsAndTheDoctorCanStopManagingHim() throws Exception {
        signInDoctor("13900000002");
        // The patient is added first so the chat has a managed patient whom the last step can
        // remove.
        backendPost("doctor/patientDoctor/addPatientToManage?patientId=5", "{}");
        Activity chat = start(ChatP2PDoctorToPatientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatP2PDoctorToPatientActivity.class)
                        .putExtra("account_id", imAccount(5)).putExtra("patientId", 5));

        chat.findViewById(R.id.menu_record).performClick();
        String records = backendGet("patient/patient/getPatientRecordDetail?patientId=5");
        // The expected text comes from the backend's own detail JSON: the regex keeps the digits
        // after the named recordType's num. A body with num 3 gives "3条", which is the form the
        // tab shows.
        String appointments = records.replaceAll(".*\"recordType\":\"预约记录\",\"num\":(\\d+).*", "$1") + "条";
        String consults = records.replaceAll(".*\"recordType\":\"在线咨询记录\",\"num\":(\\d+).*", "$1") + "条";
        waitUntil(() -> appointments.contentEquals(((TextView) chat.findViewById(R.id.tv_group_count)).getText()));
        assertEquals(consults, ((TextView) chat.findViewById(R.id.tv_tag_count)).getText().toString());
        chat.findViewById(R.id.ll2).performClick();
        assertEquals("doctor/appointment_history_page", flutterPage(nextStartedActivity()));

        chat.findViewById(R.id.iv_more).performClick();
        clickText("确定");
        waitUntil(chat::isFinishing);
        assertTrue(backendGet("doctor/patientDoctor/isTreatmentPlanAdd?patientId=5").contains("\"body\":false"));
        assertTrue(!Screen.texts().contains("确定将该患者移出管理吗？"));
    }
}
