/*
 * Drives the patient's main screen under Robolectric. Each test signs in its own phone number
 * through openMainController, which records consent, clears the health-manager card flag, signs
 * in, launches MainActivity2 by its action and waits until Home shows the patient. The tests then
 * click the bottom tabs, move the activity through pause, stop and resume with the controller, and
 * advance the looper clock with idleFor so that posted work and timers run. Backend data read
 * through BackendReads gives the expected values: the notice count for the badge and the recorded
 * events for returns to the front.
 */
package com.dalsatec.patient.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.android.base.util.SpUtils;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.MainActivity2;
import com.dalsatec.patient.ui.circle.PatientCircleFragment;
import com.dalsatec.patient.ui.fragment.MessagePatientFragment;
import com.dalsatec.patient.ui.fragment.MyFragment;
import com.dalsatec.patient.ui.home.HomeFragment;
import com.dalsatec.patient.ui.plan.TreatmentPlanFragment;
import com.dalsatec.patient.view.PatientImproveDialogActivity;

import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsatec.patient.dev.BackendReads;
import com.dalsatec.patient.util.AccountManager;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The patient's main screen: the five tabs, the unread badge, scroll to top, leaving, statistics, the file prompt. */
public class MainScreenTest extends AppTest {

    /** Signs a patient in and opens the main screen as the launcher does (action com.dalsatec.patient.main). */
    static MainActivity2 openMain(String phone) throws Exception {
        // Returns the activity from the controller, which is already resumed and showing the
        // patient's name.
        return openMainController(phone).get();
    }

    static ActivityController<MainActivity2> openMainController(String phone) throws Exception {
        // Consent and the card flag are both set before setup(), so the activity sees them on its
        // first start.
        consentGiven();
        // the health manager's card was dismissed on an earlier start
        SpUtils.getInstance().putData("show_patient_health_manager_dialog", false);
        signIn(phone);
        Intent intent = new Intent("com.dalsatec.patient.main");
        // The package restricts the action intent to this app, so only its own MainActivity2 can
        // answer it.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so the tabs are laid out
        // when it returns.
        ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class, intent).setup();
        started.add(main);
        // the Home tab shows the patient's name once the backend has answered
        waitUntil(() -> findText("用户" + phone.substring(phone.length() - 4)) != null);
        return main;
    }

    /**
     * Returns the first pager page that is RESUMED and has a tag of the form f0, f1 and so on, or
     * null. A null result makes callers fail on getClass().
     */
    private static Fragment resumedTab(MainActivity2 main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // the pager's pages (tags f0..f4); PermissionX adds a fragment of its own
            if (String.valueOf(f.getTag()).matches("f\\d+") && f.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) return f;
        }
        return null;
    }

    @Test
    public void theFiveTabsOpenTheirPages() throws Exception {
        MainActivity2 main = openMain("13900000611");
        assertTrue(resumedTab(main) instanceof HomeFragment);
        // Each row pairs a bottom-tab view id with the fragment class it should resume. The last
        // row returns to Home, so a tab visited before must resume again.
        Object[][] tabs = {{R.id.message, MessagePatientFragment.class}, {R.id.plan, TreatmentPlanFragment.class},
                {R.id.friend, PatientCircleFragment.class}, {R.id.mine, MyFragment.class}, {R.id.main, HomeFragment.class}};
        for (Object[] tab : tabs) {
            main.findViewById((Integer) tab[0]).performClick();
            // 100 ms of looper time lets the pager's fragment transaction and lifecycle moves run
            // before the check.
            idleFor(100);
            assertEquals(tab[1], resumedTab(main).getClass());
            assertTrue(resumedTab(main).getView().isShown());
        }
    }

    @Test
    public void theMessageTabBadgeCountsUnreadNoticesAndChats() throws Exception {
        ActivityController<MainActivity2> screen = openMainController("13900000612");
        MainActivity2 main = screen.get();
        // The regex replaces the whole body with the digits after "sumCount":, so {"sumCount":3}
        // gives 3. If the key is missing, the string stays unchanged and parseInt throws.
        int notices = Integer.parseInt(BackendReads.get("patient/userMessage/patientIndex").replaceAll(".*\"sumCount\":(\\d+).*", "$1"));
        assertTrue(notices > 0);
        QBadgeView badge = badge(main);
        // The badge is set after the unread counts arrive, so the test polls instead of reading it
        // once.
        waitUntil(() -> badge.getBadgeNumber() == notices);

        // a doctor writes while the patient is elsewhere; back on the main screen the chat counts too
        screen.pause().stop();
        // The message goes to the current user's own IM account as a one-to-one chat. It is
        // delivered while the screen is stopped.
        NimStore.deliver("hkd_1", AccountManager.getInstance().getCurrentUser().getImAccId(), SessionTypeEnum.P2P, "记得按时吃药");
        idleFor(100);
        screen.restart().start().resume();
        // On resume the badge must add the one unread chat to the unchanged notice count.
        waitUntil(() -> badge.getBadgeNumber() == notices + 1);
    }

    /**
     * Looks only at direct children of the message tab view and raises an AssertionError when no
     * QBadgeView is attached there.
     */
    private static QBadgeView badge(MainActivity2 main) {
        ViewGroup item = main.findViewById(R.id.message);
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i) instanceof QBadgeView) return (QBadgeView) item.getChildAt(i);
        }
        throw new AssertionError("no badge on the message tab");
    }

    @Test
    public void theScrollTopButtonShowsOnTheFoldedHomeAndUnfoldsIt() throws Exception {
        MainActivity2 main = openMain("13900000613");
        View button = main.findViewById(R.id.img_scroll_top);
        AppBarLayout header = main.findViewById(R.id.appBarLayout);
        assertFalse(button.isShown());

        // Collapses the header without animation, which should bring up the scroll-top button.
        header.setExpanded(false, false);
        waitUntil(button::isShown);
        main.findViewById(R.id.message).performClick();
        idleFor(100);
        // The button belongs to the Home tab only, so switching to Messages hides it and returning
        // shows it again.
        assertFalse(button.isShown());
        main.findViewById(R.id.main).performClick();
        idleFor(100);
        assertTrue(button.isShown());

        button.performClick();
        // One second of clock time lets the expand and scroll settle before the header position is
        // read.
        idleFor(1000);
        // A header top of 0 means it is fully expanded again.
        assertEquals(0, header.getTop());
        assertFalse(button.isShown());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        MainActivity2 main = openMain("13900000614");
        main.onBackPressed();
        idleFor(100);
        assertFalse(main.isFinishing());
        assertEquals("再按一次返回退出程序", lastToast());
        // The second press comes with no clock advance, which keeps it well inside the two-second
        // window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Idles the main looper first so a posted toast is shown before it is read. Returns null when
     * there is no toast. For a custom-view toast it joins every non-empty TextView text, depth
     * first, with spaces.
     */
    public static String lastToast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        return String.join(" ", texts);
    }

    /**
     * Walks the view tree depth first, in child order, adding each non-empty TextView's text.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void comingBackToTheFrontIsCounted() throws Exception {
        ActivityController<MainActivity2> screen = openMainController("13900000615");
        int before = fronts();
        screen.pause().stop();
        screen.restart().start().resume();
        waitUntil(() -> fronts() > before);
    }

    /** The app-in-front events the backend keeps for the main screen. */
    private static int fronts() {
        try {
            String events = BackendReads.get("stub/events");
            // The -1 limit keeps trailing empty pieces, so the piece count minus one is the number
            // of matches even at the end. For example "x M y M" splits into three pieces, giving
            // 2.
            return events.split("\"actionUrl\":\"ui.MainActivity2\"", -1).length - 1;
        } catch (Exception e) {
            // The checked exception is wrapped so this can be called from the waitUntil lambda.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aMinuteInThePatientWithoutAHealthFileIsAskedToCompleteIt() throws Exception {
        openMain("13900000616");
        // Reading the queue here drains it, so the later read sees only activities started during
        // the minute.
        List<String> started = startedActivities();
        assertFalse(started.contains(PatientImproveDialogActivity.class.getName()));
        idleFor(60_000);
        assertTrue(startedActivities().contains(PatientImproveDialogActivity.class.getName()));
    }

    private static List<String> startedActivities() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = nextStartedActivity()) != null; ) {
            // Explicit intents are recorded by class name, and implicit ones by action.
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }
}
