/*
 * One meter reading with its aggregate type, consumption type, date, float consumption and index
 * value.
 */
package com.obrazo.android.veolia.io.model;

import com.google.gson.annotations.SerializedName;

public class StatementModel {
    @SerializedName(value = "TypeAgregat")
    public String aggregateType;
    @SerializedName(value = "TypeConsommation")
    public String assumptionType;
    @SerializedName(value = "DateReleve")
    public String date;
    @SerializedName(value = "Consommation")
    public float consumption;
    @SerializedName(value = "ValeurIndex")
    public String indexValue;

    public String unit;

    /**
     * True only when aggregateType is exactly "R". A null value or any other value, such as "r",
     * gives false.
     */
    public boolean isReelType() {
        return aggregateType != null && aggregateType.equals("R");
    }
}
