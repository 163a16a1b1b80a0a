package com.dalsatec.patient.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.AddBody;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.databinding.DialogSleepBinding;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.DateUtil;
import com.dalsatec.patient.util.MyToast;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Centered popup recording last night's sleep for the sleep index (target "9"). The user sets the
 * time of falling asleep (by default yesterday 23:00) and of getting up (by default today 07:00)
 * with a day wheel and hour/minute wheels; the sleep length in hours, one decimal, is recorded for
 * date (the day of getting up). With hasValue the day's record is edited, otherwise one is added.
 */
public class SleepDialog extends CenterPopupView {

    private static final int COLOR_SELECTED = 0xFF05B68C;
    private static final int COLOR_NORMAL = 0xFF1F2635;
    private static final List<String> DAYS = Arrays.asList("昨天", "今天");

    private final String targetId;
    private final String date;
    private final boolean hasValue;
    private final boolean showHistory;

    private DialogSleepBinding binding;
    /** Minutes from yesterday 00:00; index 0 is falling asleep, 1 is getting up. */
    private final int[] times = {23 * 60, 24 * 60 + 7 * 60};
    /** Which of the two times the wheels edit. */
    private int editing = 0;

    /**
     * Records today's sleep as a new record, without the history link.
     */
    public SleepDialog(@NonNull Context context, String targetId) {
        this(context, targetId, DateUtil.INSTANCE.getCurrentDate("yyyyMMdd"), false, false);
    }

    /**
     * @param date        the day of getting up, as yyyyMMdd
     * @param hasValue    whether that day already has a sleep record, which is then edited
     * @param showHistory whether to show the link to the sleep history page
     */
    public SleepDialog(@NonNull Context context, String targetId, String date, boolean hasValue, boolean showHistory) {
        super(context);
        this.targetId = targetId;
        this.date = date;
        this.hasValue = hasValue;
        this.showHistory = showHistory;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sleep;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogSleepBinding.bind(getPopupImplView());
        binding.tvName.setText("睡眠时长");

        List<String> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) hours.add(String.format(Locale.ROOT, "%02d", h));
        List<String> minutes = new ArrayList<>();
        for (int m = 0; m < 60; m++) minutes.add(String.format(Locale.ROOT, "%02d", m));
        binding.wheelView1.setItems(DAYS);
        binding.wheelViewHour.setItems(hours);
        binding.wheelViewMinute.setItems(minutes);

        binding.wheelView1.setOnWheelViewListener((index, item) -> setEditedTime(index, hourOf(times[editing]), minuteOf(times[editing])));
        binding.wheelViewHour.setOnWheelViewListener((index, item) -> setEditedTime(dayOf(times[editing]), index, minuteOf(times[editing])));
        binding.wheelViewMinute.setOnWheelViewListener((index, item) -> setEditedTime(dayOf(times[editing]), hourOf(times[editing]), index));

        binding.llYesterday.setOnClickListener(v -> edit(0));
        binding.llToday.setOnClickListener(v -> edit(1));
        edit(0);

        binding.tvHistory.setVisibility(showHistory ? View.VISIBLE : View.GONE);
        binding.tvHistory.setOnClickListener(v -> openHistory());
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnOk.setOnClickListener(v -> submit());
    }

    private static int dayOf(int time) {
        return time / (24 * 60);
    }

    private static int hourOf(int time) {
        return time % (24 * 60) / 60;
    }

    private static int minuteOf(int time) {
        return time % 60;
    }

    /** Points the wheels at one of the two times and highlights it. */
    private void edit(int which) {
        editing = which;
        int time = times[which];
        binding.wheelView1.setSeletion(dayOf(time));
        binding.wheelViewHour.setSeletion(hourOf(time));
        binding.wheelViewMinute.setSeletion(minuteOf(time));
        refresh();
    }

    private void setEditedTime(int day, int hour, int minute) {
        times[editing] = day * 24 * 60 + hour * 60 + minute;
        refresh();
    }

    private void refresh() {
        binding.tvTimeYesterday.setText(label(times[0]));
        binding.tvTimeToday.setText(label(times[1]));
        binding.tvTimeYesterday.setTextColor(editing == 0 ? COLOR_SELECTED : COLOR_NORMAL);
        binding.tvTimeToday.setTextColor(editing == 1 ? COLOR_SELECTED : COLOR_NORMAL);
        int length = times[1] - times[0];
        if (length <= 0) {
            binding.tvTips.setText("起床时间需晚于入睡时间");
        } else {
            binding.tvTips.setText(String.format(Locale.ROOT, "睡眠时长 %d小时%d分钟", length / 60, length % 60));
        }
    }

    private static String label(int time) {
        return String.format(Locale.ROOT, "%s %02d:%02d", DAYS.get(dayOf(time)), hourOf(time), minuteOf(time));
    }

    /** Sleep length in hours with one decimal, without a trailing ".0": 450 minutes give "7.5". */
    static String hoursText(int minutes) {
        return new BigDecimal(minutes).divide(new BigDecimal(60), 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    private void submit() {
        int length = times[1] - times[0];
        if (length <= 0) {
            ToastUtil.showToast("起床时间需晚于入睡时间");
            return;
        }
        AddBody body = new AddBody();
        body.setUserId(AccountManager.getInstance().getUserId());
        body.setDate(date);
        AddBody.Target target = new AddBody.Target();
        target.setTargetId(targetId);
        target.setRecord(hoursText(length));
        List<AddBody.Target> list = new ArrayList<>();
        list.add(target);
        body.setTargetList(list);
        Api api = HttpHelper.getInstance().getService(Api.class);
        (hasValue ? api.editBody(body) : api.addBody(body))
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody data, String msg, String code) {
                        MyToast.INSTANCE.showToast4j("记录成功");
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e, String code) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }

    private void openHistory() {
        String page = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/healthIndexDetailPage");
        if (page == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountManager.getInstance().getUserIdInt());
        map.put("date", date);
        map.put("targetId", Integer.valueOf(targetId));
        map.put("targetName", "睡眠");
        MyFlutterBoostRouter.INSTANCE.openOptions(page, map);
    }
}
