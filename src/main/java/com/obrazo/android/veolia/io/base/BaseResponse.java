/*
 * Gson model for the common response envelope: code, status, description, an id, and the access
 * and refresh tokens, each read from a capitalized JSON key.
 */
package com.obrazo.android.veolia.io.base;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("Code")
    public int code;
    @SerializedName("Description")
    public String description;
    @SerializedName("Id")
    public String id;
    @SerializedName("RefreshToken")
    public String refreshToken;
    @SerializedName("Status")
    public int status;
    @SerializedName("Token")
    public String token;
}
