/*
 * Gson request body carrying a client number, a subscription number, an integer index and a force
 * flag. The fields are set only in the constructor and exist just to be serialized.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class AutoCollectBody {
    @SerializedName("NumeroClient")
    private String clientNumber;
    /**
     * The JSON keys mix capitalized and lowercase names, so each must be kept exactly as written.
     */
    @SerializedName("numeroAbonnement")
    private String contractNumber;
    @SerializedName("index")
    private int index;
    @SerializedName("ForceIndex")
    private boolean force;

    public AutoCollectBody(String clientNumber, String contractNumber, int index, boolean force) {
        this.clientNumber = clientNumber;
        this.contractNumber = contractNumber;
        this.index = index;
        this.force = force;
    }
}
