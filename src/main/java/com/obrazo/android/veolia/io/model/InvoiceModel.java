/*
 * One invoice as Gson reads it, with its number, subscription, date, consumed volume, amounts
 * including tax and outstanding, edition number and indicator.
 */
package com.obrazo.android.veolia.io.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceModel {
    @SerializedName(value = "NumeroFacture")
    public int invoiceNumber;
    @SerializedName(value = "NumeroAbonnement")
    public String subscriptionNumber;
    @SerializedName(value = "DateFacturation")
    public String date;
    @SerializedName(value = "VolumeConsomme")
    public int quantity;
    @SerializedName(value = "MontantTTC")
    public float amountTTC;
    @SerializedName(value = "MontantTTCSolde")
    public float amountTTCSolde;
    @SerializedName(value = "NumeroEdition")
    public String editionNumber;
    @SerializedName(value = "IndicateurDematerialisation")
    public String indicator;

    /**
     * Transient, so Gson skips it and it starts false on every parsed invoice.
     */
    public transient boolean isSelected;
}
