/*
 * Wraps the news item returned under Result, nesting actu and then actualite down to a title and
 * link. Each level is null when its key is missing, so callers must check every step.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class ActuResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public Result result;

    static public class Result {
        @SerializedName(value = "actu")
        public Actu actu;

        public static class Actu {
            @SerializedName(value = "actualite")
            public Actualite actualite;

            public static class Actualite {
                @SerializedName(value = "titre")
                public String title;

                @SerializedName(value = "lien")
                public String url;
            }
        }
    }
}
