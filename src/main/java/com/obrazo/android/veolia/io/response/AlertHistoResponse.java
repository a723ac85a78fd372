/*
 * Maps Result straight onto AssumptionDetail, without the SyntheseConso level that
 * AssumptionDetailResponse goes through.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class AlertHistoResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public AssumptionDetailResponse.Result.AssumptionDetail result;
}
