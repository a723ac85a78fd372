/*
 * A country entry with its code, label, phone indicator and flag value, all kept as the strings
 * Gson reads.
 */
package com.obrazo.android.veolia.io.model;

import com.google.gson.annotations.SerializedName;

public class CountryModel {
    @SerializedName(value = "Code")
    public String code;
    @SerializedName(value = "Libelle")
    public String country;
    @SerializedName(value = "IndicatifTelephonique")
    public String phoneIndicator;
    @SerializedName(value = "Flag")
    public String flag;
}
