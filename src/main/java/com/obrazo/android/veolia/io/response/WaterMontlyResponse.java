/*
 * Holds readings under Result.Releves together with their total consumption, unit and total unit.
 * unit and totalUnit come from separate keys, so the total can carry its own unit string.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.io.model.StatementModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WaterMontlyResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public Result result;

    static public class Result {
        @SerializedName(value = "Releves")
        public List<StatementModel> statements;
        /**
         * Defaults to 0 when totalConsommation is absent.
         */
        @SerializedName(value = "totalConsommation")
        public float total;
        @SerializedName(value = "unite")
        public String unit;
        @SerializedName(value = "totalUnite")
        public String totalUnit;
    }
}
