/*
 * Reads the contact reasons, each a label and a code, from a top-level motifs key without the
 * BaseResponse envelope.
 */
package com.obrazo.android.veolia.io.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactReasonsResponse {
    @SerializedName("motifs")
    public List<Reasons> reasons;

    static public class Reasons {
        @SerializedName(value = "label")
        public String label;
        @SerializedName(value = "code")
        public String code;
    }
}
