/*
 * Reads a single title and URL pair from a top-level page key.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.model.TitleURLModel;
import com.google.gson.annotations.SerializedName;

public class CyroLixResponse {
    @SerializedName("page")
    public TitleURLModel page;
}
