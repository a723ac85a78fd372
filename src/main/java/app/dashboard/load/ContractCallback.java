/*
 * Handles the contracts response in the dashboard load chain. When at least one subscription comes
 * back, it tags the analytics user, caches the list and the first subscription as the current
 * contract, refreshes the activity, and only then starts the dashboard load. An absent or empty
 * subscription list ends the chain with no further call.
 */
package app.dashboard.load;

import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.network.ApiCallback;

import com.obrazo.android.veolia.io.response.ContractResponse;

import retrofit2.Response;

import java.util.List;

public class ContractCallback extends ApiCallback<ContractResponse> {
    public final DashboardLoader loader;
    /**
     * Customer number passed on by CustomerCallback. It is used both as the analytics user id and
     * as the clienID user property.
     */
    public final String userId;


    @Override
    public void onError(Response<ContractResponse> response) {
    }

    @Override
    public void onSuccess(Response<ContractResponse> contractResponse) {
        if (contractResponse
                .body()
                .result
                .subscriptions != null) {
            if (contractResponse
                    .body()
                    .result
                    .subscriptions
                    .size() > 0) {
                AnalyticsHelper analyticsHelper = AnalyticsHelper
                        .getInstance(loader.activity);

                List<ContractResponse.Result.AbonnementSimplifie> subscriptions =
                        contractResponse.body().result.subscriptions;

                // Becomes true when any subscription has statementIndicator set, and the loop
                // stops at the first match. For example, two subscriptions with one flagged give
                // telereleve oui and type_contrat multi. A single unflagged subscription gives non
                // and mono.
                boolean hasTelereleve = false;
                for (ContractResponse.Result.AbonnementSimplifie subscription : subscriptions) {
                    if (subscription.statementIndicator) {
                        hasTelereleve = true;
                        break;
                    }
                }
                boolean multiContract = contractResponse
                        .body()
                        .result
                        .subscriptions
                        .size() > 1;

                analyticsHelper.firebaseAnalytics.setUserId(userId);
                analyticsHelper.firebaseAnalytics.setUserProperty("telereleve", hasTelereleve ? "oui" : "non");
                analyticsHelper.firebaseAnalytics.setUserProperty("type_contrat", multiContract ? "multi" : "mono");
                analyticsHelper.firebaseAnalytics.setUserProperty("clienID", userId);

                // The cache is filled before loader.load(), because load reads the cached
                // contract's subscription number to request the dashboard.
                ContractCache contractCache = ContractCache
                        .getInstance();
                contractCache.saveContract(loader.activity,
                        (contractCache.contracts = subscriptions).get(0));

                loader
                        .activity
                        .refreshContract();

                loader.load();
            }
        }
    }

    public ContractCallback(final DashboardLoader loader,
                            final String userId) {
        this.loader = loader;
        this.userId = userId;
    }
}
