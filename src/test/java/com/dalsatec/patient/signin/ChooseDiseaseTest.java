/*
 * Signs in a new patient, fills both fields of the disease screen through its pickers and checks
 * the screen's texts in order. Tapping enter must start the main screen and set the choice flag to
 * "1", both in the local account and in the user info the backend returns. wheels walks the
 * dialog's view tree to find its pickers.
 */
package com.dalsatec.patient.signin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.repo.UserRepository;
import com.dalsatec.patient.ui.SelectDiseaseActivity;
import com.dalsatec.patient.util.AccountManager;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** After the first login a patient chooses his disease direction and the date of diagnosis. */
public class ChooseDiseaseTest extends AppTest {

    @Test
    public void aNewPatientChoosesHisDiseaseAndDiagnosisDateAndEntersTheApp() throws Exception {
        consentGiven();
        UserInfo me = signIn("13900000511");
        Activity screen = start(SelectDiseaseActivity.class);

        screen.findViewById(R.id.tv_disease_name).performClick();
        waitUntil(() -> Screen.texts().contains("选择疾病"));
        // the second wheel lists the diseases of the department on the first: 心血管疾病 → 冠心病
        wheels(findText("选择疾病").getRootView(), new ArrayList<>()).get(1).setValue(1);
        clickText("确定");
        screen.findViewById(R.id.tv_disease_time).performClick();
        waitUntil(() -> Screen.texts().contains("确定"));
        Screen.screenshot("choose-disease-date");
        // Confirming without turning the wheels takes the day the picker opened on, which the next
        // wait expects to be today.
        clickText("确定");
        String today = LocalDate.now().toString();
        waitUntil(() -> Screen.texts().contains(today));
        // Title, the department and disease joined by a space, the date as yyyy-MM-dd, and the
        // button, with nothing else on screen.
        assertEquals(List.of("选择疾病方向", "心血管疾病 冠心病", today, "进入"), Screen.texts());

        clickText("进入");
        assertEquals("com.dalsatec.patient.main", SignInTest.waitForStart().getAction());
        assertEquals("1", AccountManager.getInstance().getCurrentUser().getIsChoiceDisease());
        // runBlocking runs the suspending call with done as its continuation, so the test waits
        // here for the backend's answer.
        UserInfo kept = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> new UserRepository().getUserInfo(me.getId(), done));
        assertEquals("1", kept.getIsChoiceDisease());
    }

    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        // Depth-first, and the inside of a NumberPicker is not searched.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
