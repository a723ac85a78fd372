/*
 * Models the consumption summary found at Result.SyntheseConso: title, unit, the telereleve flag,
 * recent readings, the full reading list, alert settings and alert history. The recent readings
 * reuse the nested type from DashboardResponse, so both responses parse that block the same way.
 */
package com.obrazo.android.veolia.io.response;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.io.model.AlertModel;
import com.obrazo.android.veolia.io.model.AlertParentModel;
import com.obrazo.android.veolia.io.model.StatementModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssumptionDetailResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public Result result;

    static public class Result {
        @SerializedName(value = "SyntheseConso")
        public AssumptionDetail assumptionDetail;

        public static class AssumptionDetail {
            @SerializedName(value = "Titre")
            public String title;
            @SerializedName(value = "unite")
            public String unit;
            /**
             * Primitive, so it is false when the key is absent.
             */
            @SerializedName(value = "telereleve")
            public boolean statementEnabled;
            @SerializedName(value = "DerniersReleves")
            public List<DashboardResponse.Result.TableauDeBord.DerniersReleves> lastStatements;
            @SerializedName(value = "Releves")
            public List<StatementModel> statements;
            @SerializedName(value = "Alertes")
            public AlertParentModel alertes;
            @SerializedName(value = "HistoAlertes")
            public List<AlertModel> histoAlerts;

            /**
             * True when alertes exists and holds at least one of the two alert kinds. A null
             * alertes, or both kinds null, gives false.
             */
            public boolean alertsPresent() {
                return alertes != null && (alertes.dailyAlert != null || alertes.monthlyAlert != null);
            }
        }
    }
}
