/*
 * Keeps a CombinedChart together with its left, right and x axes, fetched once in the constructor
 * so later chart setup can reach them without asking the chart again.
 */
package com.dalsatec.patient.view.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public class CombinedChartManager {
    private CombinedChart mCombinedChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    private Context mContext;


    //构造器
    public CombinedChartManager(Context context, CombinedChart mCombinedChart) {
        // The context and chart are stored as given, and the three axis objects are the chart's
        // own instances.
        this.mContext = context;
        this.mCombinedChart = mCombinedChart;
        leftAxis = mCombinedChart.getAxisLeft();
        rightAxis = mCombinedChart.getAxisRight();
        xAxis = mCombinedChart.getXAxis();
    }

}
