// Stand-in for the chart library (com.github.mikephil.charting), which no registry serves: only
// what this project calls. A bar gradient from its start colour to its end colour.
package com.github.mikephil.charting.model;

public class GradientColor {
    private int startColor;
    private int endColor;

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
