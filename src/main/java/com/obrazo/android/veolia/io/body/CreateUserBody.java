/*
 * Gson request body for creating an account from an email, a contract number, and an invoice
 * number with its date. All values are passed through unchanged, in whatever format the caller
 * gives.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class CreateUserBody {
    @SerializedName("email")
    private String email;
    @SerializedName("contrat")
    private String contrat;
    @SerializedName("NumeroFacture")
    private String invoice;
    @SerializedName("dateFacture")
    private String date;

    public CreateUserBody(String email, String contrat, String invoice, String date) {
        this.email = email;
        this.contrat = contrat;
        this.invoice = invoice;
        this.date = date;
    }
}
