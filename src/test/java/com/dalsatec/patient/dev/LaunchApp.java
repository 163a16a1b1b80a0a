package com.dalsatec.patient.dev;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dalsatec.patient.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program the way a user does: the Application from the manifest, then the launcher
 * Activity from the icon's intent; the user agrees to the privacy terms, signs in on the login
 * screen with the SMS code the backend sends (the demo account of the program), and reaches the
 * home screen. Each screen's texts are printed and screenshots written to target/screenshots.
 * Run by `mvn -Plaunch process-test-classes` (add -Pdoctor for the doctor program).
 */
public class LaunchApp extends AppTest {

    public static void main(String[] args) {
        TestBackend.start();
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        TestBackend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String program = app.getPackageName();
        System.out.println("package: " + program);
        System.out.println("Application: " + app.getClass().getName());
        Intent icon = app.getPackageManager().getLaunchIntentForPackage(program);
        Activity launcher = start(Class.forName(icon.getComponent().getClassName()).asSubclass(Activity.class), icon);
        show(launcher, "launch-" + program);

        clickText("确定");
        idleFor(3000);
        Activity login = followNextActivity();
        show(login, "login-" + program);
        String phone = program.endsWith("doctor") ? "13900000001" : "13800000000";
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        touch(login.findViewById(R.id.checkbox));
        touch(login.findViewById(R.id.btn_get_code));
        Activity input = follow(waitForStart());
        editTextIn(input.findViewById(R.id.verification_code)).setText(TestBackend.smsCode(phone));
        touch(input.findViewById(R.id.btn_next));
        Activity home = follow(waitForStart());
        idleFor(2000);
        waitUntil(() -> true);
        show(home, "home-" + program);
    }

    private static void show(Activity screen, String name) throws Exception {
        System.out.println("Activity: " + screen.getClass().getName());
        System.out.println("Texts on screen: " + Screen.texts());
        System.out.println("Screenshot: " + Screen.screenshot(name).getAbsolutePath());
    }
}
