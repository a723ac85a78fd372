/*
 * Gson request body for a termination request: two force flags, an integer index, client and
 * subscription numbers, a postal address and a date. Every value comes from the single constructor
 * and is sent unchanged.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class TerminateBody {
    @SerializedName("ForceIndex")
    private boolean forceIndex;
    /**
     * Serialized under the key ForceQAS.
     */
    @SerializedName("ForceQAS")
    private boolean forceAddress;
    @SerializedName("index")
    private int index;
    @SerializedName("NumeroClient")
    private String clientId;
    @SerializedName("numeroAbonnement")
    private String contractId;
    @SerializedName("CodePays")
    private String countryCode;
    @SerializedName("Adresse")
    private String address;
    @SerializedName("ComplementAdresse")
    private String moreAddress;
    @SerializedName("BureauDistributeur")
    private String city;
    @SerializedName("CodePostal")
    private String postCode;
    @SerializedName("date")
    private String date;

    /**
     * The parameters are positional, and countryCode, address, moreAddress, city, postCode and
     * date are consecutive Strings, so swapping two of them still compiles without any warning.
     * city fills the BureauDistributeur key.
     */
    public TerminateBody(boolean forceIndex, boolean forceAddress, int index, String clientId, String contractId, String countryCode, String address, String moreAddress, String city, String postCode, String date) {
        this.forceIndex = forceIndex;
        this.forceAddress = forceAddress;
        this.index = index;
        this.clientId = clientId;
        this.contractId = contractId;
        this.countryCode = countryCode;
        this.address = address;
        this.moreAddress = moreAddress;
        this.city = city;
        this.postCode = postCode;
        this.date = date;
    }
}
