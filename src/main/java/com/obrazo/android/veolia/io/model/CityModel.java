/*
 * Represents a commune returned by the city lookup, with Gson filling the code, post code, name,
 * territory and indicator fields.
 */
package com.obrazo.android.veolia.io.model;

import com.google.gson.annotations.SerializedName;

public class CityModel {

    @SerializedName(value = "CodeCommune")
    public int cityCode;

    @SerializedName(value = "CodePostal")
    public String postCode;

    @SerializedName(value = "LibelleCommune")
    public String city;

    @SerializedName(value = "Territoire")
    public String territory;

    @SerializedName(value = "IndicateurTypeTraite")
    public String indicator;

    /**
     * Transient, so Gson neither reads nor writes these fields. They are set only through the
     * second constructor or by direct assignment.
     */
    public transient boolean isSelected;
    public transient String position;

    /**
     * Leaves territory, indicator and the transient fields at null or false.
     */
    public CityModel(int cityCode, String postCode, String city) {
        this.cityCode = cityCode;
        this.postCode = postCode;
        this.city = city;
    }

    public CityModel(int cityCode, String postCode, String city, boolean isSelected, String position) {
        this.cityCode = cityCode;
        this.postCode = postCode;
        this.city = city;
        this.isSelected = isSelected;
        this.position = position;
    }
}
