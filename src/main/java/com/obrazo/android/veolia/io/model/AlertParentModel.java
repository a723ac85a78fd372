/*
 * Groups the daily and monthly alert blocks; Gson leaves either field null when its key is absent
 * from the JSON.
 */
package com.obrazo.android.veolia.io.model;

import com.google.gson.annotations.SerializedName;

public class AlertParentModel {
    @SerializedName(value = "AlerteJournaliereActive")
    public AlertTypeModel dailyAlert;

    @SerializedName(value = "AlerteMensuelleActive")
    public AlertTypeModel monthlyAlert;
}
