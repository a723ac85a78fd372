// Stand-in for the chart library (com.github.mikephil.charting), which no registry serves: only
// what this project calls. One bar: its position x and its height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y, null);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
