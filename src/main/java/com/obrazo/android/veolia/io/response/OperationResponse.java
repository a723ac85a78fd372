/*
 * Wraps the account operations listed under Result.Operations, using the same OperationModel type
 * that the invoice summary also carries.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.io.model.OperationModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public Result result;

    static public class Result {
        @SerializedName(value = "Operations")
        public List<OperationModel> operations;
    }
}
