package com.dalsatec.patient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.base.util.SpUtils;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;

import org.junit.Test;

/** The start: the launcher, the privacy consent, and the way on to the login screen. */
public class StartTest extends AppTest {

    @Test
    public void firstStartAsksForConsentAndThenOpensTheLoginScreen() throws Exception {
        Activity launcher = start(Launcher2Activity.class);
        assertTrue(Screen.texts().contains("OK"));
        assertFalse((Boolean) SpUtils.getInstance().getData("is_first_open_app", false));

        clickText("OK");
        assertTrue((Boolean) SpUtils.getInstance().getData("is_first_open_app", false));
        // one-key login has no SIM here, so the launcher falls back to the login screen
        idleFor(3000);
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertFalse(launcher.isFinishing() && Screen.texts().contains("OK"));
    }

    @Test
    public void refusingConsentLeavesTheApp() {
        Activity launcher = start(Launcher2Activity.class);
        clickText("Cancel");
        assertTrue(launcher.isFinishing());
        assertFalse((Boolean) SpUtils.getInstance().getData("is_first_open_app", false));
    }
}
