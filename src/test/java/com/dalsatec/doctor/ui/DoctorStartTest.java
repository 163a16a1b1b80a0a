/*
 * Starts the launcher for a doctor who is already signed in and follows it to the doctor home. It
 * checks that the workbench shows his name, the patient-management entry and an article. It also
 * checks that IM is logged in with the account from sign-in, that this account is stored under
 * "im-account", and that today's patient count is one.
 */
package com.dalsatec.doctor.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.android.base.util.SpUtils;
import com.dalsatec.patient.DalsatecApplication;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.Launcher2Activity;
import com.dalsatec.patient.util.AccountManager;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

import org.junit.Test;

/** The doctor program's start: a signed-in doctor lands on the doctor home, IM logged in. */
public class DoctorStartTest extends AppTest {

    @Test
    public void signedInDoctorStartsOnTheWorkbenchWithHisProfileAndIm() throws Exception {
        consentGiven();
        DalsatecApplication.mApp.setPolicyGrant(true);
        String imAccount = signIn("13900000001").getImAccId();

        start(Launcher2Activity.class);
        // Three seconds of looper time are run so the launcher gets to start its next screen
        // before the test follows it.
        idleFor(3000);
        DoctorMainActivity home = (DoctorMainActivity) followNextActivity();
        waitUntil(() -> Screen.texts().contains("王建国") && Screen.texts().contains("患者管理")
                && Screen.texts().stream().anyMatch(t -> t.startsWith("高血压患者的日常饮食")));
        Screen.screenshot("doctor-workbench");

        assertEquals(imAccount, IMKitClient.account());
        assertEquals(imAccount, SpUtils.getInstance().getData("im-account", ""));
        assertEquals("王建国", AccountManager.getInstance().getCurrentUser().getName());
        // today's patients: the appointment of today with this doctor
        assertEquals("1", ((TextView) home.findViewById(R.id.today_patient_count)).getText().toString());
    }
}
