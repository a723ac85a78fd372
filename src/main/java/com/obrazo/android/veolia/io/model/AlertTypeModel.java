/*
 * Describes one alert kind: its configured threshold, unit and id in the nested Alert, plus the
 * list of past triggers as AlertModel entries.
 */
package com.obrazo.android.veolia.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertTypeModel {

    @SerializedName(value = "HistoAlertes")
    public List<AlertModel> alertHisto;

    @SerializedName(value = "Alerte")
    public Alert alert;

    static public class Alert {
        @SerializedName(value = "seuil")
        public String seuil;

        @SerializedName(value = "unite")
        public String unit;

        @SerializedName(value = "id")
        public String id;
    }
}
