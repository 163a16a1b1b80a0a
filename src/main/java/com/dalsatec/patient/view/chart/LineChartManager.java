/*
 * Wraps an MPAndroidChart LineChart to draw one or more series of daily health values with MM-dd
 * labels. A constructor stores the chart and its axes, styles the chart in initLineChart and
 * creates empty data sets. Callers then push points with addEntry for one series or addEntryObj
 * for several, and finish with setXAxis to map x indexes to labels. Each point's x is its position
 * in arrival order and xDateString holds the label for that index, so the two must be filled
 * together. The remaining public methods adjust the y range, limit lines and description of an
 * existing chart.
 */
package com.dalsatec.patient.view.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.HealthRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LineChartManager {

    /**
     * Shown by the marker view; it must be set before initLineChart builds the marker.
     */
    private String unit;
    private LineChart lineChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    private LineData lineData;
    /**
     * The series that addEntry fills. In the multi-series case it is left pointing at the last
     * created set, whose entry count addEntryObj uses as the shared x index.
     */
    private LineDataSet lineDataSet;
    /**
     * Multi-series sets in legend order; they are only appended to, never cleared.
     */
    private List<ILineDataSet> lineDataSets = new ArrayList<>();
    private SimpleDateFormat df = new SimpleDateFormat("MM-dd");
    /**
     * Collects a formatted current time for each added point; nothing in this class reads it.
     */
    private List<String> timeList = new ArrayList<String>();
    private int transparentColor;
    /**
     * Axis labels by x index, read at draw time by the formatter that setXAxis installs.
     */
    private ArrayList<String> xDateString = new ArrayList<>();
    private String targetId;

    /**
     * unit and targetId are assigned before initLineChart because it passes unit to the marker and
     * switches on targetId for the y maximum; a null targetId would make that switch throw.
     */
    public LineChartManager(Context context, LineChart mLineChart, String name, int color, String unit, String targetId) {
        this.lineChart = mLineChart;
        this.unit = unit;
        this.targetId = targetId;
        leftAxis = mLineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        transparentColor = ContextCompat.getColor(context, R.color.transparent);
        initLineChart(context);
        initLineDataSet(context, name, color);
    }

    public LineChartManager(Context context, LineChart mLineChart, List<String> names, List<Integer> colors, String unit, String targetId) {
        this.lineChart = mLineChart;
        this.unit = unit;
        this.targetId = targetId;
        leftAxis = mLineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        transparentColor = ContextCompat.getColor(context, R.color.transparent);
        initLineChart(context);
        initLineDataSet(names, colors);
    }

    private void initLineChart(Context context) {

        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(true);

        // One x unit per record with up to seven labels; setSpaceMax(2) leaves two empty units
        // after the last point.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(7);
        xAxis.mAxisMaximum = 7;
        xAxis.setSpaceMax(2);

        // The y range runs from 0 to a maximum chosen per target, and both y axes are hidden, so
        // values are scaled against this range without any visible axis.
        leftAxis.setAxisMaximum(getAxisMax(this.targetId));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);
        // An empty no-data text keeps the chart blank while the request is still pending.
        lineChart.setNoDataText("");


        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        XYMarkerView markerView = new XYMarkerView(context, unit);
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);

        // Zoom is off and only horizontal drag is allowed, so the user scrolls sideways through
        // older points instead of zooming.
        lineChart.setScaleEnabled(false);
        lineChart.setDragDecelerationEnabled(false);

        lineChart.setDragYEnabled(false);
        lineChart.setDragXEnabled(true);


        lineChart.setPinchZoom(false);
        lineChart.animateX(500);

    }

    /**
     * Creates a new single series that is not yet attached and installs an empty LineData,
     * dropping any previous points and labels; the set joins the data only when addEntry adds its
     * first point. The transparent highlight colour means a tap shows the marker without a visible
     * highlight line.
     */
    public void initLineDataSet(Context context, String name, int color) {
        lineDataSet = new LineDataSet(null, name);
        lineDataSet.setLineWidth(3f);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setHighLightColor(transparentColor);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_green);
        lineDataSet.setFillDrawable(drawable);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineData = new LineData();
        lineChart.setData(lineData);
        lineChart.invalidate();
        xDateString.clear();
    }


    /**
     * Builds one set per name with the colour at the same index, so colorChild needs at least as
     * many entries as names. The sets go into lineDataSets but not into the empty LineData
     * installed here; addEntryObj wraps them on its first call.
     */
    public void initLineDataSet(List<String> names, List<Integer> colorChild) {
        for (int i = 0; i < names.size(); i++) {
            lineDataSet = new LineDataSet(null, names.get(i));
            lineDataSet.setColor(colorChild.get(i));
            lineDataSet.setLineWidth(1.5f);
            lineDataSet.setCircleRadius(1.5f);
            lineDataSet.setColor(colorChild.get(i));
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setCircleColor(colorChild.get(i));
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setHighLightColor(transparentColor);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineDataSet.setValueTextSize(10f);
            lineDataSets.add(lineDataSet);
        }
        lineData = new LineData();
        lineChart.setData(lineData);
        lineChart.invalidate();
        xDateString.clear();
    }


    /**
     * 往LineChar中添加数据
     *
     * @param newVal
     */
    public void addEntry(float newVal, String date, Object obj) {
        // The first point attaches the series to the data. Each point's x is the series' current
        // entry count, so with three points already in place the next one lands at x = 3 and its
        // label at xDateString index 3.
        if (lineDataSet.getEntryCount() == 0) {
            lineData.addDataSet(lineDataSet);
        }
        lineChart.setData(lineData);
        timeList.add(df.format(System.currentTimeMillis()));
        xDateString.add(date);
        Entry entry = new Entry(lineDataSet.getEntryCount(), newVal, obj);
        lineData.addEntry(entry, 0);
        // After the chart is notified, the view scrolls so its left edge sits at the total entry
        // count minus 5; with 8 points that is x = 3, which keeps the newest points in view.
        lineData.notifyDataChanged();
        // let the chart know it's data has changed
        lineChart.notifyDataSetChanged();
        // this automatically refreshes the chart (calls invalidate())
        lineChart.moveViewToX(lineData.getEntryCount() - 5);
    }

    /**
     * Zooms in one step and installs a formatter that casts each axis value to an int index into
     * xDateString. A value of 2.0 gives the third label, and indexes outside the list, such as the
     * spare space past the last point, get an empty label.
     */
    public void setXAxis() {
        lineChart.zoomIn();
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int) value; // 强制转换为 int 索引
                if (index >= 0 && index < xDateString.size()) {
                    return xDateString.get(index);
                } else {
                    return "";
                }
            }
        });
    }

    public void addEntryObj(List<HealthRecord.DataDTO> list, String date) {
        Log.d("TAG", "addEntryObj: " + list.get(0).getRecordDate());
        // On the first call the sets are wrapped in a new LineData. Each list item goes to the
        // series at the same index, so the list must not hold more items than there are sets.
        if (lineDataSets.get(0).getEntryCount() == 0) {
            lineData = new LineData(lineDataSets);
            lineChart.setData(lineData);
        }
        // timeList is emptied once it holds more than 11 times.
        if (timeList.size() > 11) {
            timeList.clear();
        }
        timeList.add(df.format(System.currentTimeMillis()));
        // All items of one call share the x value of the last set's count before that set receives
        // its point. With two sets, the first call puts both points at x = 0 and the second call
        // at x = 1, matching the label added after the loop.
        for (int i = 0; i < list.size(); i++) {
            Entry entry = new Entry(lineDataSet.getEntryCount(), Float.valueOf(list.get(i).getTargetValue() + ""), list.get(i));
            lineData.addEntry(entry, i);
            lineData.notifyDataChanged();
            // let the chart know it's data has changed
            lineChart.notifyDataSetChanged();
            // At most six x units are visible. The scroll target counts entries across all series,
            // so after two sets get three points each it is 6 minus 5, which is x = 1.
            lineChart.setVisibleXRangeMaximum(6);
            // this automatically refreshes the chart (calls invalidate())
            lineChart.moveViewToX(lineData.getEntryCount() - 5);
        }
        // The label is added once per call, after every series has its point, so there is exactly
        // one label per x index.
        xDateString.add(date);
    }

    /**
     * 设置Y轴范围
     */
    public void setYAxis(float max, float min, int labelCount) {
        // An inverted range is ignored. Both axes get the same range and the label count, without
        // forcing it, even though initLineChart hides both axes.
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * 设置高限制线
     *
     * @param high
     * @param name
     */
    public void setHightLimitLine(float high, String name, int color) {
        // A null name falls back to the default text. Lines are appended to the left axis, so
        // repeated calls stack several lines.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 设置低限制线
     *
     * @param low
     * @param name
     */
    public void setLowLimitLine(int low, String name) {
        // Works like the high line, but it takes an int value and keeps the library's default
        // colours.
        if (name == null) {
            name = "低限制线";
        }
        LimitLine lowLimit = new LimitLine(low, name);
        lowLimit.setLineWidth(4f);
        lowLimit.setTextSize(10f);
        leftAxis.addLimitLine(lowLimit);
        lineChart.invalidate();
    }

    /**
     * 设置描述信息
     *
     * @param str
     */
    public void setDescription(String str) {
        // A new Description is enabled by default, so this shows the text that initLineChart had
        // switched off.
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }


    /**
     * Per-target y maximum: 6 gives 200, 9 gives 48, 10 gives 50000, 11 gives 50, 12 gives 300,
     * and any other id, including 1, gives 100.
     */
    private float getAxisMax(String targetId) {
        switch (targetId) {
            case "6":
                return 200f;
            case "9":
                return 48f;
            case "10":
                return 50000f;
            case "11":
                return 50f;
            case "12":
                return 300f;
            default:
                return 100f;
        }
    }
}
