/*
 * Gson request body that nests all payment data under ModePaiement, which in turn holds the bank
 * details under ReferenceBancaire. The two constructors differ only in how much of ModePaiement
 * they fill.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class UpdatePaymentBody {
    @SerializedName("ModePaiement")
    private ModePaiement modePaiement;

    /**
     * Bank-only form: day stays 0, paymentCode stays null and efactureEnabled stays false. The
     * primitive fields still appear in the JSON as 0 and false, even though the caller never set
     * them.
     */
    public UpdatePaymentBody(String contrat, ModePaiement.ReferenceBancaire bank) {
        this.modePaiement = new ModePaiement(contrat, bank);
    }

    /**
     * Full form: mode is stored as CodeModePaiement and isEfacture as setDematerialisation.
     */
    public UpdatePaymentBody(String contrat, ModePaiement.ReferenceBancaire bank, String mode, int day, boolean isEfacture) {
        this.modePaiement = new ModePaiement(contrat, bank, mode, day, isEfacture);
    }

    public static class ModePaiement {
        @SerializedName("NumeroAbonnement")
        private String contractId;
        @SerializedName("ReferenceBancaire")
        private ReferenceBancaire referenceBancaire;
        @SerializedName("JourDePrelevement")
        private int day;
        @SerializedName("CodeModePaiement")
        private String paymentCode;
        @SerializedName("setDematerialisation")
        private boolean efactureEnabled;

        /**
         * Account holder name, IBAN and BIC, stored as given with no checks.
         */
        public static class ReferenceBancaire {
            @SerializedName("Titulaire")
            private String name;
            @SerializedName("CodeIban")
            private String iban;
            @SerializedName("CodeBic")
            private String bic;

            public ReferenceBancaire(String name, String iban, String bic) {
                this.name = name;
                this.iban = iban;
                this.bic = bic;
            }
        }

        /**
         * Leaves the primitives at their defaults, which Gson still writes, unlike the null
         * paymentCode.
         */
        public ModePaiement(String contractId, ReferenceBancaire referenceBancaire) {
            this.contractId = contractId;
            this.referenceBancaire = referenceBancaire;
        }

        public ModePaiement(String contractId, ReferenceBancaire referenceBancaire, String paymentCode, int day, boolean efactureEnabled) {
            this.day = day;
            this.contractId = contractId;
            this.paymentCode = paymentCode;
            this.efactureEnabled = efactureEnabled;
            this.referenceBancaire = referenceBancaire;
        }
    }
}
