/*
 * Holds one customer record as Gson reads it: personal and company names, postal address, email,
 * two phone numbers, nested country and Civilite objects, and the customer's subscriptions.
 */
package com.obrazo.android.veolia.io.model;

import com.obrazo.android.veolia.io.response.ContractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerModel {

    @SerializedName(value = "Nom")
    public String name;

    @SerializedName(value = "Prenom")
    public String firstname;

    @SerializedName(value = "Adresse")
    public String address;

    @SerializedName(value = "ComplementAdresse")
    public String addressMore;

    @SerializedName(value = "Ville")
    public String city;

    @SerializedName(value = "CodePostal")
    public String postCode;

    @SerializedName(value = "AdresseMail")
    public String email;

    @SerializedName(value = "Pays")
    public CountryModel country;

    /**
     * The keys name the formatted variants of the numbers, so no formatting happens in this class.
     */
    @SerializedName(value = "FormatedNumeroTelephone1")
    public String phone1;

    @SerializedName(value = "FormatedNumeroTelephone2")
    public String phone2;

    @SerializedName(value = "Numero")
    public String number;

    @SerializedName(value = "BureauDistributeur")
    public String distributorOffice;

    @SerializedName(value = "RaisonSociale")
    public String fullname;

    @SerializedName(value = "Civilite")
    public CiviliteModel civil;

    /**
     * Reuses the subscription type from ContractResponse, so any change to that nested class also
     * changes how this list is parsed.
     */
    @SerializedName(value = "AbonnementSimplifie")
    public List<ContractResponse.Result.AbonnementSimplifie> subscription;
}
