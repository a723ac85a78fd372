/*
 * Gson request body for updating a client's contact details and address, with a force flag sent as
 * ForceQAS. The constructor copies its values through unchanged, except for the second phone
 * number.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class UpdateInfosBody {
    @SerializedName("ForceQAS")
    private boolean force;
    @SerializedName("NumeroClient")
    private String clientNumber;
    @SerializedName("CodePays")
    private String country;
    @SerializedName("Adresse")
    private String address;
    @SerializedName("ComplementAdresse")
    private String moreAddress;
    @SerializedName("CodePostal")
    private String postCode;
    @SerializedName("AdresseMail")
    private String email;
    @SerializedName("NumeroTelephone1")
    private String phone1;
    /**
     * Filled from the constructor's fax parameter, not from a parameter named phone2.
     */
    @SerializedName("NumeroTelephone2")
    private String phone2;
    @SerializedName("BureauDistributeur")
    private String distributorOffice;

    public UpdateInfosBody(boolean force, String clientNumber, String country, String address, String moreAddress, String postCode, String email, String phone1, String fax, String distributorOffice) {
        this.force = force;
        this.clientNumber = clientNumber;
        this.country = country;
        this.address = address;
        this.moreAddress = moreAddress;
        this.postCode = postCode;
        this.email = email;
        this.phone1 = phone1;
        // Blank input becomes null: null, "" and "   " all give null, so with Gson's default null
        // handling NumeroTelephone2 is left out rather than sent empty. A value such as " 12 " is
        // kept untrimmed.
        this.phone2 = (fax == null || fax.trim().isEmpty()) ? null : fax;
        this.distributorOffice = distributorOffice;
    }
}
