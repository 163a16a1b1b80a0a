/*
 * Shows a centred popup that charts one health target's recent records for the current user and
 * lets them add a new one. onCreate binds the views, wires the chart selection readout and two
 * buttons, then calls getRecordList, which fetches the records and feeds them to a
 * LineChartManager held in mChartManager. The mark button opens an input popup chosen by targetId,
 * and that popup's dismissal calls getRecordList again, so the chart is rebuilt after each entry
 * attempt. The first record and targetId decide whether the data is drawn as one series or as two
 * series built from each record's sub list.
 */
package com.dalsatec.patient.view.chart;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.HealthRecord;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.DateUtil;
import com.dalsatec.patient.view.OneInputDialog;
import com.dalsatec.patient.view.SleepDialog;
import com.dalsatec.patient.view.TwoInputDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.netease.yunxin.kit.chatkit.ui.common.ScreenUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Line1Dialog extends CenterPopupView {

    /**
     * The views below are looked up in onCreate and stay null until the layout from
     * getImplLayoutId is inflated.
     */
    TextView tv_name;
    QMUIRoundButton tv_tips;
    TextView tv_mark_name;
    TextView tv_value;
    TextView tv_unit;
    TextView tv_date;
    LineChart chart;
    /**
     * Created on the first successful load and reused by single-series loads; two-series loads
     * replace it on every load.
     */
    LineChartManager mChartManager;
    /**
     * Numeric id as text; it picks the input popup, the chart branch and the y-axis maximum, and
     * is parsed with Integer.valueOf when the detail page is opened.
     */
    String targetId;

    public Line1Dialog(Context context, String targetId) {
        super(context);
        this.targetId = targetId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_name = findViewById(R.id.tv_name);
        tv_tips = findViewById(R.id.tv_tips);
        tv_mark_name = findViewById(R.id.tv_mark_name);
        tv_value = findViewById(R.id.tv_value);
        tv_unit = findViewById(R.id.tv_unit);
        tv_date = findViewById(R.id.tv_date);
        QMUIRoundButton btn_more = findViewById(R.id.btn_more);
        QMUIRoundLinearLayout btn_mark = findViewById(R.id.btn_mark);

        chart = findViewById(R.id.lineChart);

        // Tapping a point shows that point's record. Every entry added through LineChartManager
        // carries a HealthRecord.DataDTO as entry data, including the copies made for two-series
        // charts, so the cast holds for both chart kinds.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                HealthRecord.DataDTO data = (HealthRecord.DataDTO) e.getData();
                // Concatenating with an empty string prints a null value as the text null instead
                // of throwing.
                tv_value.setText(data.getTargetValue() + "");
                tv_unit.setText(data.getTargetUnit() + "");
                tv_date.setText(data.getRecordDate() + "");
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // Opens the Flutter detail page for this target with the current user's id and today's
        // date as yyyyMMdd; if the router returns no route for the path, the tap does nothing.
        btn_more.setOnClickListener(v -> {
            String targetRouter = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/healthIndexDetailPage");
            if (targetRouter != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("userId", AccountManager.getInstance().getUserIdInt());
                params.put("date", DateUtil.INSTANCE.getCurrentDate("yyyyMMdd"));
                // targetId must be numeric text here, or Integer.valueOf throws a
                // NumberFormatException.
                params.put("targetId", Integer.valueOf(this.targetId));
                MyFlutterBoostRouter.INSTANCE.openOptions(targetRouter, params);
            }
        });

        // Chooses the input popup by targetId: 1, 11 and 12 use two inputs, 6 and 10 use one
        // input, 9 uses the sleep popup, and any other id leaves the tap without effect. Each
        // popup is 9/10 of the screen width, for example 972 px on a 1080 px screen, and cannot be
        // dragged.
        btn_mark.setOnClickListener(v -> {
            int screenWidth = ScreenUtil.getScreenWidth(getContext());
            switch (this.targetId) {
                case "1":
                case "11":
                case "12": {
                    new XPopup.Builder(getContext())
                            .enableDrag(false)
                            .maxWidth(screenWidth)
                            .popupWidth(screenWidth * 9 / 10)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    getRecordList();
                                }
                            })
                            .asCustom(new TwoInputDialog(this.getContext(), this.targetId))
                            .show();
                    break;
                }
                case "6":
                case "10": {
                    new XPopup.Builder(getContext())
                            .enableDrag(false)
                            .maxWidth(screenWidth)
                            .popupWidth(screenWidth * 9 / 10)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    getRecordList();
                                }
                            })
                            .asCustom(new OneInputDialog(this.getContext(), this.targetId))
                            .show();
                    break;
                }
                case "9": {
                    new XPopup.Builder(getContext())
                            .enableDrag(false)
                            .maxWidth(screenWidth)
                            .popupWidth(screenWidth * 9 / 10)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    getRecordList();
                                }
                            })
                            .asCustom(new SleepDialog(this.getContext(), this.targetId))
                            .show();
                    break;
                }
                default:
                break;
            }
        });

        // Initial load; it runs after the views are bound because the response callbacks write to
        // them.
        getRecordList();
    }

    /**
     * Requests the user's records for targetId with date type 1. A null or empty body closes this
     * popup and shows the no-data toast. Otherwise the first record fills the header and picks how
     * the chart is drawn.
     */
    private void getRecordList() {
        String userId = AccountManager.getInstance().getUserId();
        HttpHelper.getInstance().getService(Api.class)
                .getRecordListByDateType(userId, targetId, 1)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<List<HealthRecord.DataDTO>>>() {
                    @Override
                    public void onSuccess(ResBody<List<HealthRecord.DataDTO>> data, String tag, String message) {
                        if (data == null || CollectionUtils.isEmpty(data.getBody())) {
                            Line1Dialog.this.dismiss();
                            ToastUtil.showToast("未查询到数据");
                            return;
                        }
                        List<HealthRecord.DataDTO> dataList = data.getBody();
                        if (!CollectionUtils.isEmpty(dataList)) {
                            // The first record alone supplies the title, status badge, label and
                            // unit, and its sub list alone decides the branch below.
                            final HealthRecord.DataDTO dataDTO = dataList.get(0);
                            tv_name.setText(dataDTO.getTargetName());
                            setDescColor(tv_tips, dataDTO.getHealthScoreDesc());
                            tv_mark_name.setText(dataDTO.getTargetName());
                            // A null or empty unit becomes an empty string before it reaches the
                            // chart manager and its marker.
                            String unit = "";
                            if (!TextUtils.isEmpty(dataDTO.getTargetUnit())) {
                                unit = dataDTO.getTargetUnit();
                            }
                            // Single series from the top-level values. An existing manager is
                            // reset with initLineDataSet instead of being rebuilt, which drops the
                            // old points and date labels.
                            if (CollectionUtils.isEmpty(dataDTO.getSubList())) {
                                if (mChartManager == null) {
                                    mChartManager = new LineChartManager(getContext(), chart, dataDTO.getTargetName(), getContext().getColor(R.color.color_05B68C), unit, Line1Dialog.this.targetId);
                                } else {
                                    mChartManager.initLineDataSet(getContext(), dataDTO.getTargetName(), getContext().getColor(R.color.color_05B68C));
                                }
                                // Points go in list order at x = 0, 1, 2 and so on, and each
                                // addEntry call stores the matching label at the same index.
                                for (HealthRecord.DataDTO item : dataList) {
                                    String xAsis;
                                    try {
                                        // Turns the yyyyMMdd record date into the MM-dd axis
                                        // label; a date that does not parse makes the callback
                                        // throw a RuntimeException.
                                        xAsis = new SimpleDateFormat("MM-dd").format(new SimpleDateFormat("yyyyMMdd").parse(item.getRecordDate().toString()));
                                    } catch (ParseException e) {
                                        throw new RuntimeException(e);
                                    }
                                    // The value passes through its string form, so it must be
                                    // numeric text. The record itself is stored as entry data for
                                    // the selection readout.
                                    mChartManager.addEntry(Float.valueOf(item.getTargetValue() + ""), xAsis, item);
                                }
                                // Installs the label formatter only after all points and labels
                                // are in.
                                mChartManager.setXAxis();
                            } else {
                                // Target 1 keeps a single series from the top-level values even
                                // when its records carry sub lists.
                                if ("1".equals(Line1Dialog.this.targetId)) {
                                    if (mChartManager == null) {
                                        mChartManager = new LineChartManager(getContext(), chart, dataDTO.getTargetName(), getContext().getColor(R.color.color_05B68C), unit, Line1Dialog.this.targetId);
                                    } else {
                                        mChartManager.initLineDataSet(getContext(), dataDTO.getTargetName(), getContext().getColor(R.color.color_05B68C));
                                    }
                                    for (HealthRecord.DataDTO item : dataList) {
                                        String xAsis;
                                        try {
                                            xAsis = new SimpleDateFormat("MM-dd").format(new SimpleDateFormat("yyyyMMdd").parse(item.getRecordDate().toString()));
                                        } catch (ParseException e) {
                                            throw new RuntimeException(e);
                                        }
                                        mChartManager.addEntry(Float.valueOf(item.getTargetValue() + ""), xAsis, item);
                                    }
                                    mChartManager.setXAxis();
                                } else {
                                    // Dropping the manager makes the loop below build a fresh
                                    // two-series manager, with an empty set list, on every load.
                                    mChartManager = null;
                                    for (HealthRecord.DataDTO item : dataList) {
                                        List<HealthRecord.DataDTO> mList = new ArrayList<>();

                                        // Each record must carry at least two sub values; the
                                        // first feeds the first series and the second feeds the
                                        // second series.
                                        HealthRecord.DataDTO.SubListDTO dto2 = item.getSubList().get(0);
                                        HealthRecord.DataDTO.SubListDTO dto3 = item.getSubList().get(1);
                                        // The two-series manager is built on each load from the
                                        // first record's sub names and dto2's unit. Later records
                                        // reuse it.
                                        if (mChartManager == null) {
                                            String unit2 = dto2.getTargetUnit();
                                            List<String> names = new ArrayList<>();
                                            names.add(dto2.getTargetName());
                                            names.add(dto3.getTargetName());
                                            List<Integer> colors = new ArrayList<>();
                                            colors.add(getContext().getColor(R.color.color_05B68C));
                                            colors.add(getContext().getColor(R.color.color_FFFF9200));
                                            mChartManager = new LineChartManager(getContext(), chart, names, colors, unit2, Line1Dialog.this.targetId);
                                        }
                                        // Sub values are copied into plain DataDTO objects, so the
                                        // selection listener can read them with the same cast it
                                        // uses for single-series points.
                                        HealthRecord.DataDTO dataDTO2 = new HealthRecord.DataDTO();
                                        dataDTO2.setTargetName(dto2.getTargetName());
                                        dataDTO2.setRecordDate(dto2.getRecordDate());
                                        dataDTO2.setRecordTime(dto2.getRecordTime());
                                        dataDTO2.setTargetValue(dto2.getTargetValue());
                                        dataDTO2.setTargetUnit(dto2.getTargetUnit());

                                        HealthRecord.DataDTO dataDT3 = new HealthRecord.DataDTO();
                                        dataDT3.setTargetName(dto3.getTargetName());
                                        dataDT3.setRecordDate(dto3.getRecordDate());
                                        dataDT3.setRecordTime(dto3.getRecordTime());
                                        dataDT3.setTargetValue(dto3.getTargetValue());
                                        dataDT3.setTargetUnit(dto3.getTargetUnit());
                                        mList.add(dataDTO2);
                                        mList.add(dataDT3);
                                        String xAsis;
                                        try {
                                            xAsis = new SimpleDateFormat("MM-dd").format(new SimpleDateFormat("yyyyMMdd").parse(item.getRecordDate().toString()));
                                        } catch (ParseException e) {
                                            throw new RuntimeException(e);
                                        }
                                        // Both values of a record share one x index; addEntryObj
                                        // explains how that index is counted.
                                        mChartManager.addEntryObj(mList, xAsis);
                                    }
                                    mChartManager.setXAxis();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        // A failed request only shows the toast and leaves the popup and any
                        // earlier chart in place.
                        ToastUtil.showToast("未查询到数据");
                    }
                });
    }

    /**
     * A null description hides the badge with INVISIBLE, which keeps its space in the layout. "异常"
     * and "正常" each get their own background and text colour pair, and any other text gets the
     * color_1FFF9200 and color_FF9200 pair.
     */
    private void setDescColor(QMUIRoundButton tv_tips, String descStr) {
        if (descStr == null) {
            tv_tips.setVisibility(View.INVISIBLE);
            return;
        }
        tv_tips.setVisibility(View.VISIBLE);
        tv_tips.setText(descStr);
        switch (descStr) {
            case "异常":
                tv_tips.setBackgroundColor(ContextCompat.getColor(tv_tips.getContext(), R.color.color_1FFF3B30));
                tv_tips.setTextColor(ContextCompat.getColor(tv_tips.getContext(), R.color.color_ff3b30));
                break;
            case "正常":
                tv_tips.setBackgroundColor(ContextCompat.getColor(tv_tips.getContext(), R.color.color_2934C759));
                tv_tips.setTextColor(ContextCompat.getColor(tv_tips.getContext(), R.color.color_05B68C));
                break;
            default:
                tv_tips.setBackgroundColor(ContextCompat.getColor(tv_tips.getContext(), R.color.color_1FFF9200));
                tv_tips.setTextColor(ContextCompat.getColor(tv_tips.getContext(), R.color.color_FF9200));
                break;
        }
    }

    /**
     * XPopup inflates this layout as the popup content before onCreate runs, which is why the view
     * lookups are done there.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_line;
    }
}
