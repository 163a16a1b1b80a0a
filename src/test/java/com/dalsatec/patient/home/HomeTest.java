/*
 * Exercises the Home tab of MainActivity2 against the test backend. openHome prepares a patient
 * who has passed the real-name check and is bound to a doctor, then waits until the indicator
 * strip and the dose count are drawn. Most tests start there, each with its own phone number so
 * their records stay apart. The package-private static helpers find views by text or by id in the
 * topmost window, enter values in dialogs, and read values off the strip. Results are checked both
 * on screen and by reading the backend over HTTP, and opened pages are identified by draining the
 * recorded start intents.
 */
package com.dalsatec.patient.home;

import static com.dalsatec.patient.main.MainScreenTest.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.util.SpUtils;
import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.AppTest;
import com.dalsatec.patient.dev.BackendReads;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.AllMenuActivity;
import com.dalsatec.patient.ui.MainActivity2;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.viewModel.MainViewModel;
import com.dalsatec.util.live.LiveDetectRepository;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The Home tab: the dashboard, recording indicators, today's medication and visits, the shortcuts. */
public class HomeTest extends AppTest {

    /**
     * A patient who has passed the real-name check (so Home shows the indicator strip) and has
     * scanned doctor 1's QR code (so the doctor's drug plan and treatment plan are his), on Home.
     */
    static MainActivity2 openHome(String phone) throws Exception {
        consentGiven();
        // The stored flag is set before sign-in and before Home starts, so it is already in place
        // when Home first reads it.
        SpUtils.getInstance().putData("show_patient_health_manager_dialog", false);
        signIn(phone);
        // Calls the suspend function from Java: runBlocking passes the continuation as the last
        // argument and blocks until the real-name check returns, so Home later loads the checked
        // state.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new LiveDetectRepository()
                .getLiveDetectWithIdCard(Map.of("cardNo", "110101199001011234", "name", "张三"), cont));
        // The scan handler gets the full backend address, as a scanned code would carry it. It
        // reports through LiveData, and the Pair's first value is true on success.
        LiveData<Pair<Boolean, String>> scan = new MainViewModel().handleFindDoctorCapture(
                System.getProperty("backend.url") + "patient/scan-code/findDoctor?doctorId=1");
        waitUntil(() -> scan.getValue() != null && scan.getValue().getFirst());
        MainActivity2 main = start(MainActivity2.class, new Intent("com.dalsatec.patient.main")
                .setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));
        // "BMI" marks the indicator strip and "/3次" marks the day's dose count, so both the
        // real-name state and the doctor's drug plan have loaded.
        waitUntil(() -> findText("BMI") != null && findText("/3次") != null);
        return main;
    }

    @Test
    public void homeShowsTheDashboardTheBackendKeeps() throws Exception {
        MainActivity2 main = openHome("13900000621");
        // Waits for a name the backend supplies before checking the other items, which load
        // separately.
        waitUntil(() -> findText("王建国") != null);
        // The rumour text is read from the backend rather than fixed, so the check follows
        // whatever the backend serves.
        String rumour = BackendReads.body("patient/refuteRumor/getRefuteRumorToday").getAsJsonObject().get("content").getAsString();
        // name, indicator strip, reminder counts (3 doses of doctor 1's two drugs), rumour of the day, doctors, feed tabs
        for (String text : new String[] {"用户0621", "BMI", "身高", "体重", "心率", "睡眠时长", "/3次",
                rumour, "李敏", "推荐", "关注"}) {
            // The text doubles as the failure message, so a failing run names the missing item.
            assertNotNull(text, findText(text));
        }
        Screen.screenshot("home-dashboard");
        RecyclerView strip = main.findViewById(R.id.mornList);
        // Only cards in view are laid out. Scrolling to position 5 brings the later indicators in,
        // and the short idle lets the RecyclerView lay them out.
        strip.scrollToPosition(5);
        idleFor(100);
        for (String text : new String[] {"步数", "血糖", "空腹血糖", "餐后血糖", "血压", "舒张压", "收缩压"}) {
            assertNotNull(text, findText(text));
        }

        // a recommended doctor and the rumour of the day open their pages
        openedPage();
        tap("李敏");
        Intent doctor = lastStarted();
        assertEquals("patient/doctor_detail_page", doctor.getStringExtra("flutterboost.url"));
        // The pattern accepts doctorId, then any non-word separators, then 2 as a whole number. So
        // "doctorId":2 and doctorId=2 both match, but doctorId=21 does not.
        assertTrue(doctor.getStringExtra("flutterboost.url_params"), doctor.getStringExtra("flutterboost.url_params").matches(".*doctorId\\W+2\\b.*"));
        tap(rumour);
        assertEquals("patient/daily_refute_rumour", openedPage());
    }

    /** Taps the card (the nearest clickable view) that shows the text. */
    static void tap(String text) {
        // The text view itself usually has no listener. The walk climbs to the nearest ancestor
        // that has one; if none has, the click goes to the topmost ancestor that is a View.
        View view = findText(text);
        assertNotNull("no \"" + text + "\" on screen: " + Screen.texts(), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The short idle lets work posted by the click run before the caller checks anything.
        idleFor(100);
    }

    /** The view with the id in the topmost window that has one (a dialog over the screen first). */
    static <T extends View> T onTop(int id) {
        List<View> windows = Screen.windows();
        // Searches from the top window down, so a dialog's field wins over a view with the same id
        // on the screen beneath. isShown() also requires every ancestor to be visible.
        for (int i = windows.size() - 1; i >= 0; i--) {
            T view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        throw new AssertionError("no view " + id + " on screen: " + Screen.texts());
    }

    static void type(int id, String text) {
        // The generic cast is checked on this assignment, so an id whose view is not an EditText
        // fails here with a ClassCastException.
        EditText field = onTop(id);
        field.setText(text);
    }

    static void ok() {
        // Confirms whichever dialog is on top, because onTop finds its button first.
        onTop(R.id.btn_ok).performClick();
    }

    /** Closes the dialog with its cancel button and waits for Home to reload (it rebuilds the strip). */
    static void cancel(MainActivity2 main) {
        RecyclerView strip = main.findViewById(R.id.mornList);
        // After the dialog closes, Home rebuilds the strip with a new adapter. The != comparison
        // checks identity, so any new adapter marks the reload, even one with the same content.
        Object before = strip.getAdapter();
        onTop(R.id.btn_cancel).performClick();
        waitUntil(() -> strip.getAdapter() != before);
    }

    /** Scrolls Home's indicator strip (rebuilt at its start after each load) until the card shows. */
    static void showCard(MainActivity2 main, String indicator) {
        RecyclerView strip = main.findViewById(R.id.mornList);
        waitUntil(() -> {
            // Scrolls on every poll, because a reload rebuilds the strip at its start and undoes
            // an earlier scroll. getItemCount() - 1 is the last position.
            strip.scrollToPosition(strip.getAdapter().getItemCount() - 1);
            idleFor(50);
            return findText(indicator) != null;
        });
    }

    /** The value shown on Home's strip card of an indicator, on its first or second value line. */
    static String stripValue(MainActivity2 main, String indicator, int line) {
        RecyclerView strip = main.findViewById(R.id.mornList);
        // If the indicator's name is not shown, one scroll to the end is tried first.
        if (findText(indicator) == null) {
            strip.scrollToPosition(strip.getAdapter().getItemCount() - 1);
            idleFor(100);
        }
        for (int i = 0; i < strip.getChildCount(); i++) {
            View card = strip.getChildAt(i);
            // contentEquals compares the shown CharSequence, which may be styled, without
            // converting it to a String.
            if (indicator.contentEquals(((TextView) card.findViewById(R.id.name)).getText())) {
                return ((TextView) card.findViewById(line == 1 ? R.id.value1 : R.id.value2)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void indicatorValuesAreRecordedFromHome() throws Exception {
        MainActivity2 main = openHome("13900000622");

        tap("心率");
        assertNotNull(findText("心率信息"));
        // 72 is in range and is the only recorded indicator, so the score below is 100.
        type(R.id.editText, "72");
        ok();
        waitUntil(() -> "72".equals(stripValue(main, "心率", 1)));
        assertEquals("100", ((TextView) main.findViewById(R.id.score_tv)).getText().toString());

        tap("BMI");
        assertNotNull(findText("BMI信息"));
        type(R.id.editText_1, "170");
        type(R.id.editText_2, "95");
        ok();
        waitUntil(() -> "170".equals(stripValue(main, "BMI", 1)) && "95".equals(stripValue(main, "BMI", 2)));
        // weight 95 kg is outside 40-90: one of two recorded indicators is abnormal
        assertEquals("80", ((TextView) main.findViewById(R.id.score_tv)).getText().toString());

        tap("睡眠时长");
        // by default asleep yesterday 23:00 and up today 07:00
        assertNotNull(findText("睡眠时长 8小时0分钟"));
        // Confirming without edits records the default sleep, and the card shows the whole hours,
        // 8.
        ok();
        waitUntil(() -> "8".equals(stripValue(main, "睡眠时长", 1)));

        // The blood-pressure card is past the first cards in view, so the strip is scrolled to it
        // before the tap.
        showCard(main, "血压");
        tap("血压");
        type(R.id.editText_1, "80");
        type(R.id.editText_2, "125");
        ok();
        waitUntil(() -> "80".equals(stripValue(main, "血压", 1)) && "125".equals(stripValue(main, "血压", 2)));
        tap("血糖");
        type(R.id.editText_1, "5.6");
        type(R.id.editText_2, "7.0");
        ok();
        // Only the first glucose value is awaited; the second, 7.0, is checked in the backend
        // record below.
        waitUntil(() -> "5.6".equals(stripValue(main, "血糖", 1)));
        Screen.screenshot("home-recorded");

        String day = BackendReads.get("patient/body/dayRecord");
        // The day record is matched as raw JSON text, one targetValue per indicator. Of the
        // two-value indicators, the first blood-pressure and glucose values and the BMI weight are
        // not among the strings checked.
        for (String kept : new String[] {"\"targetValue\":\"72\"", "\"targetValue\":\"170\"", "\"targetValue\":\"8\"",
                "\"targetValue\":\"125\"", "\"targetValue\":\"7.0\""}) {
            assertTrue(kept, day.contains(kept));
        }
    }

    @Test
    public void emptyOrOutOfRangeValuesAreRefused() throws Exception {
        MainActivity2 main = openHome("13900000623");
        tap("心率");
        // Confirming an empty field gives a toast and leaves the dialog open, so the same dialog
        // takes the next try.
        ok();
        assertEquals("请输入信息", lastToast());
        type(R.id.editText, "200");
        ok();
        // 200 is above the heart-rate limit of 160 named in the toast.
        assertEquals("请输入心率范围0~160", lastToast());
        // Each refused dialog is cancelled, and the Home reload is awaited before the next card is
        // tapped.
        cancel(main);

        tap("BMI");
        // A height of 301 exceeds the limit of 300 shared by height and weight.
        type(R.id.editText_1, "301");
        type(R.id.editText_2, "60");
        ok();
        assertEquals("身高体重不能超过300", lastToast());
        Screen.screenshot("home-bmi-refused");
        cancel(main);

        showCard(main, "血压");
        tap("血压");
        type(R.id.editText_1, "80");
        // A second blood-pressure value of 300 exceeds the limit of 290.
        type(R.id.editText_2, "300");
        ok();
        assertEquals("血压不能超过290", lastToast());
        cancel(main);

        showCard(main, "血糖");
        tap("血糖");
        // A first glucose value of 41 exceeds the limit of 40.
        type(R.id.editText_1, "41");
        type(R.id.editText_2, "6");
        ok();
        assertEquals("血糖不能超过40", lastToast());
        cancel(main);

        // The pause gives any stray save time to reach the backend before the record is checked.
        idleFor(500);
        // nothing was recorded
        assertFalse(BackendReads.get("patient/body/dayRecord").matches(".*\"targetValue\":\"[0-9].*"));
    }

    /** The feed row (the list item) that shows the text. */
    static View row(String text) {
        View view = findText(text);
        // Climbs until the parent is the RecyclerView, so the result is the feed item that holds
        // the text.
        assertNotNull("no \"" + text + "\" on screen", view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    static String textOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Post 202 as the backend keeps it for the signed-in user. */
    private static String kept202() {
        try {
            // Keeps the response from the "id":202 entry to its end. If the post is absent,
            // indexOf gives -1, substring throws, and the error surfaces as the
            // IllegalStateException below.
            String kept = BackendReads.get("patient/article/getRecommendArticle?current=1&size=20");
            return kept.substring(kept.indexOf("\"id\":202"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theFeedLikesFavouritesAndFollowsAndTheFollowingTabShowsTheFollowed() throws Exception {
        MainActivity2 main = openHome("13900000624");
        String post = "可以吃，但要注意种类和分量。"; // 李敏's forum post 202, 9 likes
        waitUntil(() -> findText(post) != null);

        // Post 202 starts with 9 likes, so one like shows 10.
        row(post).findViewById(R.id.img_heart).performClick();
        waitUntil(() -> "10".equals(textOf(row(post), R.id.tv_heart)));
        row(post).findViewById(R.id.img_star).performClick();
        // The favourite count starts at 0, so one tap shows 1.
        waitUntil(() -> "1".equals(textOf(row(post), R.id.tv_star)));
        row(post).findViewById(R.id.follow_bg).performClick();
        // The follow has no count on the row, so the backend's copy of post 202 is polled until
        // all three flags are kept.
        waitUntil(() -> {
            String item = kept202();
            return item.contains("\"isLike\":true") && item.contains("\"isFavorite\":true") && item.contains("\"followEnum\":\"Followed\"");
        });
        // the whole feed fits one page: at its end the list says there is no more
        RecyclerView feed = (RecyclerView) row(post).getParent();
        // Scrolls to the last item so the list's end note is laid out.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        waitUntil(() -> findText("— 没有更多了 —") != null);

        // "f0" is the tag the pager gives the fragment of its first page, which is Home.
        View home = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Waits for a post the following tab lists, which shows that the tab has loaded.
        waitUntil(() -> findText("糖尿病患者如何监测血糖") != null);
        // The search is limited to Home's own view.
        assertNotNull(find(home, post));
        assertNull(find(home, "高血压患者的日常饮食")); // 王建国's, not followed
        ((AppBarLayout) home.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        // Collapses the app bar without animation, and the short idle applies it so the screenshot
        // shows more of the list.
        idleFor(100);
        Screen.screenshot("home-following");
    }

    @Test
    public void pullingDownReloadsTheFeedAlsoAfterTheScreenIsRebuilt() throws Exception {
        // This test skips openHome: the feed needs neither the real-name check nor the doctor
        // binding.
        consentGiven();
        SpUtils.getInstance().putData("show_patient_health_manager_dialog", false);
        signIn("13900000630");
        start(MainActivity2.class, new Intent("com.dalsatec.patient.main").setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));
        String post = "可以吃，但要注意种类和分量。";
        waitUntil(() -> findText(post) != null);
        // rotation: the pager's pages come back from the saved state
        MainActivity2 main = (MainActivity2) started.get(0).recreate().get();
        // The rebuilt activity must show the feed again from the restored pager pages.
        waitUntil(() -> findText(post) != null);

        // liked on its Flutter page; a pull on Home shows it
        int likes = Integer.parseInt(textOf(row(post), R.id.tv_heart));
        // The like goes straight to the backend, as a Flutter page sends it, so Home's list stays
        // stale until it is refreshed.
        BackendReads.post("patient/forumArticleLike/doLikeFlag", "{\"commentId\":202,\"doLikeFlag\":true}");
        // The refresh layout belongs to the restored Home fragment, which is found again by its
        // pager tag.
        pullToRefresh(main.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.refreshLayout));
        // One more like than before is expected; for example, 9 becomes 10.
        waitUntil(() -> String.valueOf(likes + 1).equals(textOf(row(post), R.id.tv_heart)));
    }

    static String homeText(MainActivity2 main, int id) {
        // Looks only inside Home's fragment view, so ids that also occur in other pages are not
        // matched.
        View home = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysMedicationIsTickedTakenAndUntakenFromHome() throws Exception {
        MainActivity2 main = openHome("13900000625");
        String amlodipine = "苯磺酸氨氯地平片5mg";
        // Opens today's medication dialog from its card.
        tap("用药提醒");
        waitUntil(() -> findText(amlodipine) != null);
        // The two dose times of the plan are listed.
        assertNotNull(findText("08:00"));
        assertNotNull(findText("18:00"));
        Screen.screenshot("home-medication");

        // Ticking one dose closes the dialog and raises the taken count to 1.
        row(amlodipine).findViewById(R.id.iv_is_drug).performClick();
        waitUntil(() -> findText("今日用药") == null && "1".equals(homeText(main, R.id.count_time_tv)));
        // [^}]* keeps the match inside one JSON object, so the status must belong to the same drug
        // entry as the name. The name is matched without the strength the row shows.
        assertTrue(BackendReads.get("patient/patient-daily-record/searchDrugPlan").matches(
                ".*\"drugName\":\"苯磺酸氨氯地平片\"[^}]*\"status\":\"已完成\".*"));

        tap("用药提醒");
        waitUntil(() -> findText(amlodipine) != null);
        // Reopened, the ticked dose shows as done; ticking it again takes it back and the count
        // returns to 0.
        assertEquals("已完成", textOf(row(amlodipine), R.id.tv_is_drug));
        row(amlodipine).findViewById(R.id.iv_is_drug).performClick();
        waitUntil(() -> findText("今日用药") == null && "0".equals(homeText(main, R.id.count_time_tv)));

        tap("用药提醒");
        waitUntil(() -> findText(amlodipine) != null);
        // Marking all doses taken makes the count 3 of 3.
        clickText("全部已服");
        waitUntil(() -> "3".equals(homeText(main, R.id.count_time_tv)));
        assertEquals("/3次", homeText(main, R.id.count_day_tv));
    }

    @Test
    public void todaysFollowUpVisitsAreShownFromHome() throws Exception {
        openHome("13900000626");
        tap("复诊提醒");
        // The follow-up dialog's note and title come from the doctor's plan.
        waitUntil(() -> findText("请于下周复查血压和血脂。") != null);
        assertNotNull(findText("高血压复查"));
        clickText("我知道了");
        // Checked right after the click, with no wait.
        assertNull(findText("请于下周复查血压和血脂。"));
    }

    @Test
    public void aPatientWithoutADoctorHasNoReminders() throws Exception {
        consentGiven();
        SpUtils.getInstance().putData("show_patient_health_manager_dialog", false);
        signIn("13900000629");
        MainActivity2 main = start(MainActivity2.class, new Intent("com.dalsatec.patient.main")
                .setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));
        // no doctor has set him drugs, plans or a follow-up visit
        waitUntil(() -> "/0次".equals(homeText(main, R.id.count_day_tv)));
        assertEquals(View.GONE, main.findViewById(R.id.reminder_layout).getVisibility());
    }

    static Intent lastStarted() {
        // Drains every recorded start intent and returns the one taken last, or null when there is
        // none. Afterwards nothing is left recorded.
        Intent last = null;
        for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) last = i;
        return last;
    }

    /** The page the app opened last: a Flutter page's url, or else the Activity class. */
    static String openedPage() {
        String page = null;
        // Drains in the same way. For each intent it prefers the Flutter route, then the class
        // name relative to the package (for example ".ui.AllMenuActivity"), then the action.
        for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) {
            page = i.getStringExtra("flutterboost.url") != null ? i.getStringExtra("flutterboost.url")
                    : i.getComponent() != null ? i.getComponent().getShortClassName() : i.getAction();
        }
        return page;
    }

    @Test
    public void theShortcutsTheAllFeaturesScreenAndTheQuickRecordMenuOpenTheirPages() throws Exception {
        openHome("13900000627");
        // Discards the starts recorded during setup, so each check below sees only its own tap.
        openedPage();
        tap("找医生");
        assertEquals("patient/doctor_search_page", openedPage());
        tap("健康生活");
        assertEquals(".ui.health.HealthyLifeActivity", openedPage());
        tap("药品推荐");
        assertEquals("patient/drug_recommend_list_page", openedPage());
        tap("全部功能");
        assertEquals(".ui.AllMenuActivity", openedPage());

        // The tap above only recorded the start, so the screen is started here to look inside it.
        start(AllMenuActivity.class);
        for (String item : new String[] {"饮食禁忌", "临床招募", "医疗器械", "积分商城", "每日好运", "希望树"}) {
            assertNotNull(item, findText(item));
        }
        Screen.screenshot("home-all-features");
        tap("养生运动");
        assertEquals("patient/health_exercise_index_page", openedPage());
        tap("希望树");
        assertEquals("patient/my_hope_tree_page", openedPage());
    }

    @Test
    public void theQuickRecordMenuRecordsTheMoodAndRestartsAMedicationReminder() throws Exception {
        openHome("13900000628");
        tap("记录");
        // The quick-record menu is checked once its items show and the account's drug-history flag
        // is set.
        waitUntil(() -> findText("积分商城") != null && AccountManager.getInstance().isMyDrugHistory());
        Screen.screenshot("home-quick-record");
        tap("记心情");
        // The mood icon lies in the dialog on top of Home.
        onTop(R.id.img_mood4).performClick();
        // The mood is saved asynchronously, so the month record is polled until it holds mood 4.
        waitUntil(() -> {
            try {
                return BackendReads.get("patient/patient-daily-record/dailyRecordByMonth").contains("\"mood\":\"4\"");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // Drains earlier starts so that only the reminder page's start is read below.
        openedPage();
        tap("记录");
        tap("记用药");
        tap("重新开启用药提醒");
        assertEquals("patient/plan_eat_medicine_page", openedPage());
    }
}
