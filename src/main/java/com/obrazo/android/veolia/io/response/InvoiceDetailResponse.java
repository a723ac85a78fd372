/*
 * Models the invoice summary at Result.SyntheseFacture: balance, payment flag and mode label, bank
 * reference details, invoices, operations and a pub string. The balance is a float here, while
 * DashboardResponse keeps its Solde as a string.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.io.model.BankInfoModel;
import com.obrazo.android.veolia.io.model.InvoiceModel;
import com.obrazo.android.veolia.io.model.OperationModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceDetailResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public Result result;

    static public class Result {
        @SerializedName(value = "SyntheseFacture")
        public InvoiceDetail invoiceDetail;

        public static class InvoiceDetail {
            @SerializedName(value = "solde")
            public float amount;
            /**
             * False when PaiementSolde is absent.
             */
            @SerializedName(value = "PaiementSolde")
            public boolean showPayButton;
            @SerializedName(value = "ModePaiement")
            public String paymentLabel;
            /**
             * BankInfoModel is Parcelable, so this block can be passed to another component
             * without the rest of the response.
             */
            @SerializedName(value = "ReferenceBancaire")
            public BankInfoModel bankInfo;
            @SerializedName(value = "Factures")
            public List<InvoiceModel> invoices;
            @SerializedName(value = "Operations")
            public List<OperationModel> operations;
            @SerializedName(value = "pub")
            public String pub;
        }
    }
}
