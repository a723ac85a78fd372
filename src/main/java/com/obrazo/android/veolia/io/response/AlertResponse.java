/*
 * Maps the Result block onto AlertParentModel, which holds the daily and monthly alert data.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.io.model.AlertParentModel;
import com.google.gson.annotations.SerializedName;

public class AlertResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public AlertParentModel result;
}
