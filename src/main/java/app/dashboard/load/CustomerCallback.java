/*
 * First step of the dashboard load. It caches the customer, tags crash reports with the customer
 * number, then requests contracts using the persisted identifier and hands the response to
 * ContractCallback. On a failure other than 401 it shows an error toast and reports the failure.
 */
package app.dashboard.load;

import app.cache.CustomerCache;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.util.ActionTracker;
import app.util.SecurePrefs;

import com.obrazo.android.veolia.io.model.CustomerModel;
import com.obrazo.android.veolia.io.response.CustomerResponse;
import com.obrazo.veolia.med.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import retrofit2.Response;

public class CustomerCallback extends ApiCallback<CustomerResponse> {
    public final DashboardLoader loader;

    @Override
    public void onError(Response<CustomerResponse> response) {
        // A 401 ends here silently, with no toast and no failure report.
        if (response.raw().code() == 401) {
            return;
        }
        loader.activity.showToast(loader.activity.getString(R.string.no_contract_error_dashboard_activity));
        ActionTracker.getInstance()
                .handleFailure(loader.activity);
    }

    @Override
    public void onSuccess(Response<CustomerResponse> customerResponse) {
        CustomerModel customer = customerResponse.body().result.customer;
        CustomerCache
                .getInstance()
                .saveCustomer(loader.activity, customer);
        //on log l'id user pour les logs firebase crashlytics
        FirebaseCrashlytics.getInstance().setUserId(customer.number);
        // The identifier comes from SecurePrefs and is null if it was never stored.
        // customer.number is passed on to ContractCallback for the analytics tags.
        loader.activity.executeTask(
                ApiClient.service.getContracts(
                        //récupérer l'identifiant persisté
                        SecurePrefs.getInstance(loader.activity).prefs.getString("identifier_pref_key", null)
                ),
                new ContractCallback(loader, customer.number));

    }

    public CustomerCallback(final DashboardLoader loader) {
        this.loader = loader;
    }
}
