/*
 * Gson request body for a monthly request keyed by a date string and a subscription number.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class MonthlyAssumptionBody {
    @SerializedName("moisReleve")
    private String date;
    @SerializedName("numeroAbonnement")
    private String contratId;
    @SerializedName("unite")
    private String unit;

    public MonthlyAssumptionBody(String date, String contratId) {
        this.date = date;
        this.contratId = contratId;
        // unite is always sent as the string "1"; no constructor argument can change it.
        this.unit = "1";
    }
}
