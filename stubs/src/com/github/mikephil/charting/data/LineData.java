/* Stand-in for MPAndroidChart's LineData, which no registry serves: the line series of a chart and
 * their combined x/y bounds. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private float xMin, xMax;
    private final float[] yMin = new float[2];
    private final float[] yMax = new float[2];

    public LineData() {
        this(null);
    }

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    public void addDataSet(ILineDataSet set) {
        if (set == null) return;
        dataSets.add(set);
        notifyDataChanged();
    }

    /** Adds the entry to the data set at the given index; an unknown index is ignored. */
    public void addEntry(Entry e, int dataSetIndex) {
        if (dataSetIndex < 0 || dataSetIndex >= dataSets.size()) return;
        if (dataSets.get(dataSetIndex).addEntry(e)) notifyDataChanged();
    }

    /** Recomputes the bounds over every entry. */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (int a = 0; a < 2; a++) {
            yMin[a] = Float.MAX_VALUE;
            yMax[a] = -Float.MAX_VALUE;
        }
        for (ILineDataSet set : dataSets) {
            int a = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? 0 : 1;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin[a] = Math.min(yMin[a], e.getY());
                yMax[a] = Math.max(yMax[a], e.getY());
            }
        }
    }

    public List<ILineDataSet> getDataSets() { return dataSets; }

    public int getDataSetCount() { return dataSets.size(); }

    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getEntryCount() {
        int n = 0;
        for (ILineDataSet set : dataSets) n += set.getEntryCount();
        return n;
    }

    public float getXMin() { return xMin; }

    public float getXMax() { return xMax; }

    /** Lowest y on the given axis, or Float.MAX_VALUE when no entry uses it. */
    public float getYMin(YAxis.AxisDependency axis) { return yMin[axis == YAxis.AxisDependency.LEFT ? 0 : 1]; }

    /** Highest y on the given axis, or -Float.MAX_VALUE when no entry uses it. */
    public float getYMax(YAxis.AxisDependency axis) { return yMax[axis == YAxis.AxisDependency.LEFT ? 0 : 1]; }
}
