/*
 * Checks the My tab of MainActivity2 for a newly signed-in patient. It shows the profile,
 * counters, level and shortcuts, the level card opens a Flutter page, and the daily quest tip
 * opens once and then stays away for the rest of the day. openMain starts the activity without
 * waiting for the backend, so waitFor polls while the looper clock moves on. drainStarted empties
 * the queue of started activities, so the next one read comes from the tap under test.
 */
package com.dalsatec.patient.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.base.util.SpUtils;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.MainActivity2;
import com.dalsatec.patient.ui.fragment.MyFragment;
import com.dalsatec.patient.util.DateUtil;
import com.dalsatec.patient.view.QuestTipDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The My tab: profile, counters, level, shortcuts, the workbench grid and the daily quest tip. */
public class MyTabTest extends AppTest {

    @Test
    public void myTabShowsProfileCountersLevelAndWorkbench() throws Exception {
        consentGiven();
        UserInfo me = signIn("13900000821");
        MainActivity2 main = openMain();
        main.findViewById(R.id.mine).performClick();
        View my = myTab(main);
        // The nickname comes from the sign-in result, and the other texts are a new account's
        // level, points and shortcut labels.
        waitFor(() -> texts(my).containsAll(List.of(me.getNickName(), "Lv 1", "积分 0", "我的订单", "健康档案", "健康评估")));
        assertEquals("0", ((TextView) my.findViewById(R.id.fans_count)).getText().toString());
        // The first child of the tv_days group holds the day counter, which reads 1 for a new
        // account.
        assertEquals("1", ((TextView) ((android.view.ViewGroup) my.findViewById(R.id.tv_days)).getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
        idleFor(200);
        idleFor(200);
        Screen.screenshot("my");

        // a shortcut: the level card opens the level page
        drainStarted();
        my.findViewById(R.id.my_level_card_container).performClick();
        // The Flutter page is named by the flutterboost.url extra of the started intent.
        assertEquals("patient/my_level_page", nextStartedActivity().getStringExtra("flutterboost.url"));
    }

    @Test
    public void theDailyQuestTipShowsOnceADay() throws Exception {
        consentGiven();
        signIn("13900000822");
        MainActivity2 main = openMain();
        // Draining first makes the tip the first activity started after the tab click.
        drainStarted();
        main.findViewById(R.id.mine).performClick();
        Intent tip = nextStartedActivity();
        assertEquals(QuestTipDialog.class.getName(), tip.getComponent().getClassName());
        // Robolectric only records a started activity, so the dialog is launched here with the
        // same intent.
        Activity dialog = start(QuestTipDialog.class, tip);
        assertTrue(Screen.texts().contains("每日任务"));
        clickText("今日不再提示");
        assertTrue(dialog.isFinishing());
        // Choosing not to be reminded again today stores today's date in yyyy-MM-dd form, which is
        // what keeps the tip away.
        assertEquals(DateUtil.INSTANCE.getCurrentDate("yyyy-MM-dd"), SpUtils.getInstance().getData("is_daily_quest_tip", ""));

        // the same day, coming back to the tab shows no tip
        main.findViewById(R.id.main).performClick();
        main.findViewById(R.id.mine).performClick();
        // An empty list shows that going back to the tab started nothing at all.
        assertEquals(List.of(), drainStarted());
    }

    /** The main screen, for a user who closed the health-manager card on an earlier start. */
    private static MainActivity2 openMain() {
        // Unlike the main screen test's helper, this one neither signs in nor waits for the Home
        // tab.
        com.android.base.util.SpUtils.getInstance().putData("show_patient_health_manager_dialog", false);
        return start(MainActivity2.class, new Intent("com.dalsatec.patient.main")
                .setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));
    }

    /** Takes the activities asked for so far off the list (the main screen opens some on its start). */
    private static List<Intent> drainStarted() {
        List<Intent> started = new ArrayList<>();
        // Reads nextStartedActivity until it returns null, which leaves the queue empty.
        for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) started.add(i);
        return started;
    }

    private static View myTab(MainActivity2 main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) return f.requireView();
        throw new AssertionError("no My tab");
    }

    /** Waits for the condition while the main looper's clock runs on, so frames (layout) come. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll moves the clock on 16 ms, about one frame, before the condition is
            // checked.
            idleFor(16);
            return condition.getAsBoolean();
        });
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // GONE and INVISIBLE subtrees are skipped entirely, so hidden labels never match.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return out;
    }
}
