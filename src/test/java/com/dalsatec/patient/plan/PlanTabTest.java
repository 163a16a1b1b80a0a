/*
 * Checks the Plan tab of MainActivity2 against the test backend. Each test signs in its own phone
 * number, may scan a doctor's QR code to take on the doctor's plan and drugs, then opens the tab
 * and taps as a finger does. After each tap, todayPlanStatuses, foodStatus, drugStatuses and
 * todayValue reread the backend with the user's token, and waitForBackend polls them until the
 * stored state matches. openPlanTab must run first, because planTab, inPlan and scrollTo all read
 * the main field it sets.
 */
package com.dalsatec.patient.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.dalsatec.patient.R;
import com.dalsatec.patient.dev.Screen;
import com.dalsatec.patient.ui.MainActivity2;
import com.dalsatec.patient.ui.plan.ReportFolderActivity;
import com.dalsatec.patient.ui.plan.TreatmentPlanFragment;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.DateUtil;
import com.dalsatec.patient.view.PlanCompletedDialog;
import com.google.gson.JsonElement;
import com.idlefish.flutterboost.FlutterBoost;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Plan tab: today's plan, the medication card, the day's records and the shortcuts. */
public class PlanTabTest extends PlanAppTest {

    /**
     * Set by openPlanTab, and null until then.
     */
    private MainActivity2 main;

    void openPlanTab() {
        main = start(MainActivity2.class, new Intent("com.dalsatec.patient.main")
                .setClass(RuntimeEnvironment.getApplication(), MainActivity2.class));
        // Starts the main screen by explicit class, then switches to the Plan tab.
        main.findViewById(R.id.plan).performClick();
    }

    /** The Plan tab's own view (the other tabs stay attached beside it). */
    View planTab() {
        // The other tabs' fragments stay in the manager too, so the lookup is by the
        // TreatmentPlanFragment type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TreatmentPlanFragment) return f.getView();
        }
        throw new AssertionError("no Plan tab");
    }

    /**
     * Searches only the Plan tab's view, so the same text on another tab is never matched.
     */
    View inPlan(String text) {
        return find(planTab(), text);
    }

    /**
     * Finds the nearest NestedScrollView above the target, then sums the tops of the target and
     * each ancestor below that scroll view. For example, a target 40 px into a layout that sits
     * 300 px down scrolls to 340.
     */
    void scrollTo(int id) {
        View target = planTab().findViewById(id);
        View parent = target;
        while (!(parent instanceof NestedScrollView)) parent = (View) parent.getParent();
        int top = 0;
        for (View v = target; v != parent; v = (View) v.getParent()) top += v.getTop();
        ((NestedScrollView) parent).scrollTo(0, top);
    }

    /**
     * Joins every item's status across all of today's plans with single spaces. Three open items
     * give 未完成 未完成 未完成.
     */
    static String todayPlanStatuses() throws Exception {
        StringBuilder statuses = new StringBuilder();
        for (JsonElement plan : backend("patient/patient-daily-record/listTodayPlan").getAsJsonArray()) {
            for (JsonElement item : plan.getAsJsonObject().getAsJsonArray("items")) {
                statuses.append(item.getAsJsonObject().get("status").getAsString()).append(' ');
            }
        }
        return statuses.toString().trim();
    }

    /**
     * Reads the status of the first food in the third item of the first plan.
     */
    static String foodStatus() throws Exception {
        return backend("patient/patient-daily-record/listTodayPlan").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("items")
                .get(2).getAsJsonObject().getAsJsonArray("foods").get(0).getAsJsonObject().get("status").getAsString();
    }

    /** The status of each of the day's drug reminders at a time, in the order of the card. */
    static String drugStatuses(String time) throws Exception {
        // Reads the hour slots of the first drug plan and joins the statuses of every reminder
        // whose time equals the given time. It returns an empty string when no slot matches.
        StringBuilder statuses = new StringBuilder();
        for (JsonElement hour : backend("patient/patient-daily-record/searchDrugPlan").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("hourVOS")) {
            if (!hour.getAsJsonObject().get("time").getAsString().equals(time)) continue;
            for (JsonElement vo : hour.getAsJsonObject().getAsJsonArray("vos")) {
                statuses.append(vo.getAsJsonObject().get("status").getAsString()).append(' ');
            }
        }
        return statuses.toString().trim();
    }

    /** Today's value of an indicator (3 weight, under BMI; 9 sleep; 10 steps) as the backend keeps it. */
    static String todayValue(int targetId) throws Exception {
        // The date is given as yyyyMMdd. A record's subList is checked first, which is how weight
        // is found under BMI, and then the record's own targetId. A JSON null value gives null,
        // and an indicator that is absent gives null too.
        for (JsonElement item : backend("patient/body/dayRecord?date=" + DateUtil.INSTANCE.getCurrentDate("yyyyMMdd")).getAsJsonArray()) {
            JsonObject record = item.getAsJsonObject();
            if (record.get("subList").isJsonArray()) {
                for (JsonElement sub : record.getAsJsonArray("subList")) {
                    if (sub.getAsJsonObject().get("targetId").getAsInt() == targetId) return sub.getAsJsonObject().get("targetValue").getAsString();
                }
            }
            if (record.get("targetId").getAsInt() == targetId) return record.get("targetValue").isJsonNull() ? null : record.get("targetValue").getAsString();
        }
        return null;
    }

    @Test
    public void aPatientTicksPlanItemsAndFinishesTheDayOnThePlanTab() throws Exception {
        signedInPatient("13900007001");
        // Doctor 1's plan and drug course become this patient's.
        scanDoctorQr(1);
        // the exact-alarm permissions the main screen asks for before it subscribes to the server's pushes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM, "android.permission.USE_EXACT_ALARM");
        openPlanTab();
        waitUntil(() -> inPlan("高血压管理计划") != null);
        assertEquals("未完成 未完成 未完成", todayPlanStatuses());
        scrollTo(R.id.recyclerViewPlan);
        Screen.screenshot("plan-tab");

        // the first item's tick, then the third item's food (a sub-item), which opens the food's page
        int sent = FlutterBoost.instance().sentEvents().size();
        // The tick box sits beside the item's label, under the label's parent.
        tap(((View) inPlan("• 执行计划 (1)").getParent()).findViewById(R.id.layout_check));
        waitForBackend(() -> todayPlanStatuses().equals("已完成 未完成 未完成"));
        // the server's push of the tick reaches the main screen, which hands it on to Flutter
        waitUntil(() -> FlutterBoost.instance().sentEvents().subList(sent, FlutterBoost.instance().sentEvents().size()).toString().contains("sendMQTTMessageResult"));
        // Drops one queued activity start before the food tap.
        nextStartedActivity();
        tap(inPlan("燕麦"));
        assertEquals("patient/food_bank_detail_page", openedFlutterPage());
        waitForBackend(() -> foodStatus().equals("已完成"));

        // finishing the day: every item done, the button turns to "completed", and the server's free consultation is offered
        tap(planTab().findViewById(R.id.fab_finish));
        waitForBackend(() -> todayPlanStatuses().equals("已完成 已完成 已完成"));
        // The button shows done when its background drawable was created from ic_float_completed.
        waitUntil(() -> shadowOf(planTab().findViewById(R.id.fab_finish).getBackground()).getCreatedFromResId() == R.mipmap.ic_float_completed);
        // The dialog was only recorded as started, so it is launched here from its own intent.
        start(PlanCompletedDialog.class, startedActivity(PlanCompletedDialog.class));
        Screen.screenshot("plan-completed-dialog");
        tap("去问诊");
        assertEquals("patient/doctor_search_page", openedFlutterPage());
    }

    @Test
    public void withoutAPlanOrTodaysDrugsThePlanTabShowsArticlesAndOffersToAddOrRestartAReminder() throws Exception {
        signedInPatient("13900007002");
        // doctor 2 has no plan, and his drug course for this patient has ended
        scanDoctorQr(2);
        openPlanTab();
        waitUntil(() -> inPlan("高血压患者的日常饮食") != null);
        // With no plan, the news list shows while the plan list, the finish button and the period
        // card stay hidden.
        assertEquals(View.VISIBLE, planTab().findViewById(R.id.layout_news).getVisibility());
        assertEquals(View.GONE, planTab().findViewById(R.id.recyclerViewPlan).getVisibility());
        assertEquals(View.GONE, planTab().findViewById(R.id.fab_finish).getVisibility());
        assertEquals(View.GONE, planTab().findViewById(R.id.layoutMenstruation).getVisibility());

        // The account's drug-history flag must be set before the tap, so the sheet offers to
        // restart the reminder.
        waitUntil(() -> AccountManager.getInstance().isMyDrugHistory());
        nextStartedActivity();
        tap(inPlan("+ 添加用药提醒"));
        tap("重新开启用药提醒");
        assertEquals("patient/plan_eat_medicine_page", openedFlutterPage());
        tap(inPlan("+ 添加用药提醒"));
        tap("新建用药提醒");
        assertEquals("patient/plan_record_reminder", openedFlutterPage());
    }

    @Test
    public void theMedicationCardShowsEachTimeSlotAndMarksADrugTakenAndUntaken() throws Exception {
        signedInPatient("13900007003");
        scanDoctorQr(1);
        openPlanTab();
        waitUntil(() -> inPlan("18:00") != null);
        assertNotNull(inPlan("苯磺酸氨氯地平片"));

        // the 18:00 slot: only the drug taken then, with its taboo on a tap
        tap(inPlan("18:00"));
        assertNull(inPlan("苯磺酸氨氯地平片"));
        tap(inPlan("严重肾功能不全者禁用"));
        assertTrue(Screen.texts().contains("随餐服用"));
        tap("我知道了");

        // marking it taken in the slot's sheet, and untaken again
        tap(inPlan("查看全部 / 标记服药"));
        assertEquals("18:00用药", ((TextView) onScreen("18:00用药")).getText().toString());
        // The tick box is two levels above the drug's name, in the row that holds layout_check1.
        tap(((View) onScreen("盐酸二甲双胍片").getParent().getParent()).findViewById(R.id.layout_check1));
        waitForBackend(() -> drugStatuses("18:00").equals("已完成"));
        // Closes the sheet through the close button in the sheet's own window.
        tap(onScreen("18:00用药").getRootView().findViewById(R.id.img_close));
        waitUntil(() -> inPlan("已服用") != null);

        tap(inPlan("查看全部 / 标记服药"));
        // After the drug is taken, the sheet's untaken list is empty, and the drug is found again
        // to untake it.
        waitUntil(() -> onScreen("暂无未服用药品") != null);
        tap(((View) onScreen("盐酸二甲双胍片").getParent().getParent()).findViewById(R.id.layout_check1));
        waitForBackend(() -> drugStatuses("18:00").equals("未完成"));
        // The 08:00 reminders were never touched and stay open.
        assertEquals("未完成 未完成", drugStatuses("08:00"));
    }

    @Test
    public void moodSleepStepsAndWeightAreRecordedFromThePlanTab() throws Exception {
        signedInPatient("13900007004");
        openPlanTab();
        waitUntil(() -> inPlan("今日心情如何?") != null);

        tap(inPlan("今日心情如何?"));
        // Choosing the third mood icon stores a mood of 3 for today.
        tap(onScreen("今日心情如何?").getRootView().findViewById(R.id.img_mood3));
        waitUntil(() -> inPlan("今日心情") != null);
        JsonObject record = backend("patient/patient-daily-record/recordInfoByDate?date=" + DateUtil.INSTANCE.getCurrentDate("yyyy-MM-dd"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("3", record.get("mood").getAsString());
        assertEquals(View.VISIBLE, planTab().findViewById(R.id.imgTodayMood).getVisibility());

        // sleep: the sheet's default night, 23:00 to 07:00
        tap(inPlan("今日睡眠"));
        // The sheet's default night, from 23:00 to 07:00, is 8 hours and 0 minutes, which is saved
        // as a sleep value of 8.
        assertTrue(Screen.texts().contains("睡眠时长 8小时0分钟"));
        tap("确定");
        waitUntil(() -> inPlan("8") != null);
        assertEquals("8", todayValue(9));

        tap(inPlan("今日运动"));
        ((EditText) onScreen("运动步数").getRootView().findViewById(R.id.editText)).setText("8000");
        tap("确定");
        waitUntil(() -> inPlan("8000") != null);
        assertEquals("8000", todayValue(10));

        tap(inPlan("今日体重"));
        ((EditText) onScreen("体重").getRootView().findViewById(R.id.edit_text)).setText("65");
        tap("确定");
        waitUntil(() -> inPlan("65") != null);
        // Weight is indicator 3, kept under the BMI record's subList.
        assertEquals("65", todayValue(3));
        Screen.screenshot("plan-tab-records");
    }

    @Test
    public void theShortcutsOpenTheirPages() throws Exception {
        signedInPatient("13900007005");
        openPlanTab();
        waitUntil(() -> inPlan("今日不适") != null);
        // Drops one queued activity start before the shortcut taps, as the first test does before
        // its food tap.
        nextStartedActivity();

        tap(inPlan("今日不适"));
        assertEquals("patient/plan_symptom_record_page", openedFlutterPage());
        tap(inPlan("记录经期"));
        assertEquals("patient/menses_settings_page", openedFlutterPage());
        tap(inPlan("记录指标"));
        assertEquals("patient/target_record_page", openedFlutterPage());
        tap(inPlan("我的医生"));
        assertEquals("patient/my_doctor_list_page", openedFlutterPage());
        tap(planTab().findViewById(R.id.imgCalendar));
        assertEquals("patient/full_date_page", openedFlutterPage());
        tap(inPlan("上传报告"));
        // Uploading a report opens a native activity rather than a Flutter page, so the activity's
        // class is checked.
        assertEquals(ReportFolderActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
