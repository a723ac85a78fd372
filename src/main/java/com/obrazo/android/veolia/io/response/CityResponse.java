/*
 * Wraps the list of communes found under Result.Communes. Each entry is parsed into a CityModel
 * with its transient selection fields left unset.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.io.model.CityModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public Result result;

    static public class Result {
        @SerializedName(value = "Communes")
        public List<CityModel> cities;
    }
}
