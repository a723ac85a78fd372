/*
 * Wraps the customer record under Result.Client. A sibling resultJson string is kept raw in
 * addressProposal, and any parsing of it is left to the caller.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.io.model.CustomerModel;
import com.google.gson.annotations.SerializedName;

public class CustomerResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public Result result;

    static public class Result {
        @SerializedName(value = "Client")
        public CustomerModel customer;

        @SerializedName(value = "resultJson")
        public String addressProposal;
    }
}
