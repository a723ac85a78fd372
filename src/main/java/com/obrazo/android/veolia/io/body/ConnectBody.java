/*
 * Gson request body for a login call, with login, pass and bio fields that are set once in the
 * constructor and read only by serialization.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class ConnectBody {
    @SerializedName("bio")
    private String bio;

    @SerializedName("login")
    private String login;

    @SerializedName("pass")
    private String pass;

    public ConnectBody(String bio, String login, String pass) {
        this.bio = bio;
        this.login = login;
        this.pass = pass;
    }
}
