/*
 * Formats chart values as volumes with one decimal in the device locale, so 12.345 becomes "12.3
 * m³", or "12,3 m³" in a French locale.
 */
package app.util;

import android.content.Context;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

public class VolumeValueFormatter extends ValueFormatter {
    public String unit = "m³";

    public VolumeValueFormatter(Context context) {
    }

    @Override
    public String getFormattedValue(float value) {
        try {
            return String.format(Locale.getDefault(), "%.1f", value) + " " + unit;
        } catch (Exception e) {
            e.printStackTrace();
            // Any formatting failure shows "-" instead of a number.
            return "-";
        }
    }
}
