/*
 * A code and label pair that Gson reads from the Civilite block of a customer record.
 */
package com.obrazo.android.veolia.io.model;

import com.google.gson.annotations.SerializedName;

public class CiviliteModel {
    @SerializedName(value = "Code")
    public String code;
    @SerializedName(value = "Libelle")
    public String label;
}
