/*
 * Gson request body that pairs an email address with a contract number, sent under the lowercase
 * keys email and contrat.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class EmailContractBody {
    @SerializedName("email")
    private String email;
    @SerializedName("contrat")
    private String contrat;

    public EmailContractBody(String email, String contrat) {
        this.email = email;
        this.contrat = contrat;
    }
}
