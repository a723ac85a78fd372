/*
 * A list of title and URL pages read from a top-level pages key, with no BaseResponse envelope.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.model.TitleURLModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityWaterResponse {
    @SerializedName(value = "pages")
    public List<TitleURLModel> pages;
}
