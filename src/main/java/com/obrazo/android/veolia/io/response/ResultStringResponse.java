/*
 * Wraps a single string from Result.resultJson, kept as raw text for the caller to interpret.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class ResultStringResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public Result result;

    static public class Result {
        @SerializedName(value = "resultJson")
        public String resultString;
    }
}
