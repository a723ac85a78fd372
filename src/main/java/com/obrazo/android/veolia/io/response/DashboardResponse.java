/*
 * Models the dashboard block at Result.TableauDeBord: the balance as a string, payment and
 * collection flags, a section title, a block type, recent consumption entries, alert settings and
 * a news item. Result, TableauDeBord and DerniersReleves are inner classes rather than static
 * ones, and AssumptionDetailResponse also reuses DerniersReleves.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.io.model.AlertParentModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public Result result;

    public class Result {
        @SerializedName(value = "TableauDeBord")
        public TableauDeBord dashboard;

        public class TableauDeBord {
            @SerializedName(value = "Solde")
            public String amount;

            /**
             * Primitive flags like this one read false when their keys are absent.
             */
            @SerializedName(value = "PaiementSolde")
            public boolean paiementSolde;

            @SerializedName(value = "PhraseTableau")
            public String consoSectionTitle;

            @SerializedName(value = "BlocPub")
            public String blocType;

            @SerializedName(value = "RelevePub")
            public boolean autoCollect;

            @SerializedName(value = "DerniersReleves")
            public List<DerniersReleves> historyDatas;

            public class DerniersReleves {
                @SerializedName(value = "unite")
                public String unit;

                @SerializedName(value = "label")
                public String label;

                /**
                 * A float, so a missing conso key gives 0.
                 */
                @SerializedName(value = "conso")
                public float quantity;
            }

            @SerializedName(value = "Alertes")
            public AlertParentModel alerts;

            @SerializedName(value = "Actu")
            public ActuResponse.Result.Actu actu;

            /**
             * Same rule as in AssumptionDetail: true only when alerts exists and at least one of
             * dailyAlert or monthlyAlert is non-null.
             */
            public boolean alertsPresent() {
                return alerts != null && (alerts.dailyAlert != null || alerts.monthlyAlert != null);
            }
        }
    }
}
