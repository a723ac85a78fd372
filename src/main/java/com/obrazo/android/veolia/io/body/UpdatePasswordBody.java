/*
 * Gson request body for a password change: the client number with the current and new passwords,
 * written exactly as given.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class UpdatePasswordBody {
    @SerializedName("numeroClient")
    private String clientNumber;
    @SerializedName("ancienPassword")
    private String currentPassword;
    @SerializedName("nouveauPassword")
    private String newPassword;

    public UpdatePasswordBody(String clientNumber, String currentPassword, String newPassword) {
        this.clientNumber = clientNumber;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
