// Stand-in for the chart library (com.github.mikephil.charting), which no registry serves: only
// what this project calls. Turns a set's bars into rectangles in chart values, four floats a
// bar (left, top, right, bottom), ready to be mapped to pixels in place.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public final float[] buffer;
    protected int index;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int dataSetIndex;
    protected boolean inverted;
    protected float barWidth = 1f;

    /** size: four floats for each bar the buffer can hold. */
    public BarBuffer(int size) {
        buffer = new float[size];
    }

    /** phaseX: the share of the bars fed; phaseY: the share of their height. */
    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        dataSetIndex = index;
    }

    /** On an inverted axis top and bottom trade places. */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Each bar is barWidth wide, centred on its x, from 0 to its value. */
    public void feed(IBarDataSet data) {
        index = 0;
        int count = Math.min((int) Math.ceil(data.getEntryCount() * phaseX), buffer.length / 4);
        float half = barWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry entry = data.getEntryForIndex(i);
            // Stacked entries come out here as one bar of their y. The library splits them into
            // one rectangle per stacked value.
            float y = entry.getY() * phaseY;
            float top = Math.max(y, 0f);
            float bottom = Math.min(y, 0f);
            if (inverted) {
                float swap = top;
                top = bottom;
                bottom = swap;
            }
            buffer[index++] = entry.getX() - half;
            buffer[index++] = top;
            buffer[index++] = entry.getX() + half;
            buffer[index++] = bottom;
        }
    }

    /** The number of floats the last feed wrote. */
    public int size() {
        return index;
    }
}
