/*
 * Wraps the invoice list under Result.Factures. Each entry is an InvoiceModel whose transient
 * isSelected starts false.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.io.model.InvoiceModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceHistoryResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public Result result;

    static public class Result {
        @SerializedName(value = "Factures")
        public List<InvoiceModel> invoices;
    }
}
