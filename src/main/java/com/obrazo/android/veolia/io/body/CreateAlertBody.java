/*
 * Gson request body for creating an alert: a monthly flag, the subscription number, and a nested
 * object that wraps a threshold string.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class CreateAlertBody {
    @SerializedName("TypeMensuelle")
    private boolean typeMonthly;
    @SerializedName("numeroAbonnement")
    private String contractId;
    @SerializedName("alerte")
    private Alert alert;

    public CreateAlertBody(boolean typeMonthly, String contractId, String alert) {
        this.typeMonthly = typeMonthly;
        this.contractId = contractId;
        // The string is wrapped so that it serializes as {"alerte":{"seuil":...}}, not as a bare
        // value.
        this.alert = new Alert(alert);
    }

    public static class Alert {
        @SerializedName("seuil")
        private String seuil;

        public Alert(String seuil) {
            this.seuil = seuil;
        }
    }
}
