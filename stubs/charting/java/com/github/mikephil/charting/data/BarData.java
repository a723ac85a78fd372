// Stand-in for the chart library (com.github.mikephil.charting), which no registry serves: only
// what this project calls. The bar sets of a chart, the width of their bars (in x units) and the
// range of their values.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;
    private float valueTextSize = 10f;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<IBarDataSet>();
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Kept only: the stand-in draws no value texts. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** The label of each set, in order. */
    public List<String> getDataSetLabels() {
        List<String> labels = new ArrayList<>();
        for (IBarDataSet set : dataSets) {
            labels.add(set.getLabel());
        }
        return labels;
    }

    public int getEntryCount() {
        int count = 0;
        for (IBarDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return extreme(true, false);
    }

    public float getXMax() {
        return extreme(true, true);
    }

    public float getYMin() {
        return extreme(false, false);
    }

    public float getYMax() {
        return extreme(false, true);
    }

    /**
     * Scans every entry on each call, so edits to the entry lists show at once; the library caches
     * these extremes and recomputes them only on notifyDataChanged.
     */
    private float extreme(boolean onX, boolean max) {
        float result = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float value = onX ? entry.getX() : entry.getY();
                result = max ? Math.max(result, value) : Math.min(result, value);
            }
        }
        return result;
    }
}
