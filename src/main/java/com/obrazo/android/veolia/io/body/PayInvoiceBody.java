/*
 * Gson request body holding invoice ids and an amount, both as single strings, so the caller
 * decides how the list and the amount are formatted.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class PayInvoiceBody {
    @SerializedName("factures")
    private String invoicesIds;
    @SerializedName("montant")
    private String amount;

    public PayInvoiceBody(String invoicesIds, String amount) {
        this.invoicesIds = invoicesIds;
        this.amount = amount;
    }
}
