/*
 * One account operation: its label, booking date and amounts. The total, credit and debit are kept
 * as separate floats, and each defaults to 0 when its key is absent.
 */
package com.obrazo.android.veolia.io.model;

import com.google.gson.annotations.SerializedName;

public class OperationModel {
    @SerializedName(value = "LibelleTypeEcritureWeb")
    public String label;
    @SerializedName(value = "DateComptabilisation")
    public String date;
    @SerializedName(value = "Montant")
    public float amount;
    @SerializedName(value = "MontantCreditTtc")
    public float amountCredit;
    @SerializedName(value = "MontantDebitTtc")
    public float amountDebit;
}
