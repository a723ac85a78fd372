/*
 * Holds one alert history entry as Gson reads it: the measured value, threshold, unit, and index
 * date and hour, all kept as raw strings and never parsed here.
 */
package com.obrazo.android.veolia.io.model;

import com.google.gson.annotations.SerializedName;

public class AlertModel {
    @SerializedName(value = "mesure")
    public String measured;
    @SerializedName(value = "seuil")
    public String threshold;
    @SerializedName(value = "unite")
    public String unit;
    @SerializedName(value = "dateIndex")
    public String date;
    @SerializedName(value = "heureIndex")
    public String indexHour;
}
