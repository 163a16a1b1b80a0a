/*
 * Follows a newly signed-in doctor through the interest-tag picker. Two tags are tapped, and the
 * finish button's label counts them. Finishing starts the doctor home by its action. The tags the
 * backend then keeps are read back through the repository with a blocking coroutine call, and the
 * selected ones must be exactly the two tapped, in that order.
 */
package com.dalsatec.doctor.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dalsatec.patient.bean.InterestTag;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.repo.TagRepository;
import com.dalsatec.patient.ui.SelectTagActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** After his first login a doctor picks the topics he is interested in. */
public class ChooseTagsTest extends AppTest {

    @Test
    public void aNewDoctorPicksHisInterestTagsAndEntersTheApp() throws Exception {
        consentGiven();
        signIn("13900000521");
        start(SelectTagActivity.class);
        waitUntil(() -> Screen.texts().contains("营养膳食"));
        tapTag("高血压");
        tapTag("营养膳食");
        assertEquals(true, Screen.texts().contains("选择完毕（2）"));
        Screen.screenshot("doctor-choose-tags");

        tapTag("选择完毕（2）");
        // The next activity is not started at once, so the test waits until one is queued before
        // taking it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.dalsatec.doctor.main", nextStartedActivity().getAction());
        // runBlocking turns the suspending repository call into a plain value. The lambda hands
        // its continuation to the call as the last argument.
        List<InterestTag> kept = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> new TagRepository().getUserTagListUrl("INTEREST_TAG", done));
        assertEquals(List.of("高血压", "营养膳食"),
                kept.stream().filter(InterestTag::getSelected).map(InterestTag::getTagLabel).collect(Collectors.toList()));
    }

    /** A tap on a label goes to the first clickable view under the finger: the tag around the label. */
    private static void tapTag(String label) {
        android.view.View v = findText(label);
        while (!v.isClickable()) v = (android.view.View) v.getParent();
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
