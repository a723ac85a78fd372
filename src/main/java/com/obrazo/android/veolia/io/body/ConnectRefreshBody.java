/*
 * Gson request body that sends a refresh token under the lowercase key refreshToken.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class ConnectRefreshBody {
    @SerializedName("refreshToken")
    public String refreshToken;

    public ConnectRefreshBody(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
