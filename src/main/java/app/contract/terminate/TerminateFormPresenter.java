/*
 * Checks the termination form and sends it to the server. submitTermination validates each field,
 * shows or hides the matching error message on the TerminateContractActivity, and sends a
 * TerminateBody only when every check passes. The request goes out through activity.executeTask
 * with a TerminateCallback that holds the same inputs. The terminated and resiliable flags are
 * copied into each request body, and the proposal listeners set resiliable to true before they
 * resubmit.
 */
package app.contract.terminate;

import android.view.View;

import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.contract.ContractActions;
import app.contract.ContractView;
import app.network.ApiClient;
import app.ui2.BaseActivity;
import app.util.SecurePrefs;

import com.obrazo.android.veolia.io.body.TerminateBody;
import com.obrazo.android.veolia.screens.terminatecontract.view.TerminateContractActivity;

public class TerminateFormPresenter implements ContractActions {

    public boolean terminated;

    public boolean resiliable;

    public BaseActivity activity;

    public ContractView view;

    public TerminateFormPresenter(BaseActivity activity, ContractView view) {
        this.activity = activity;
        this.view = view;

        this.terminated = false;
        this.resiliable = false;
    }

    /**
     * This uses a minimum of three characters, so "Rue" passes and "12" fails. The input must be
     * non-null, because length() is called on it directly.
     */
    public final boolean isLongEnough(String input) {
        return input.length() >= 3;
    }

    public void submitTermination(String quantityInput, String countryInput, String addressInput,
                                  String complementInput, String cityInput, String zipInput,
                                  String dateInput) {

        // The quantity only has to be non-empty here, and quantityInput must be non-null. Country
        // must be exactly two characters, with null treated as invalid, and the complement is not
        // checked at all.
        boolean isQuantityValid = quantityInput.length() > 0;
        boolean isCountryValid = countryInput != null && countryInput.length() == 2;
        boolean isAddressValid = isLongEnough(addressInput);
        boolean isCityValid = isLongEnough(cityInput);
        boolean isZipValid = isLongEnough(zipInput);
        boolean isDateValid = isLongEnough(dateInput);

        if (!isQuantityValid || !isCountryValid || !isAddressValid || !isCityValid || !isZipValid || !isDateValid) {

            // Each error message is set to either VISIBLE or GONE, so errors left over from an
            // earlier attempt are cleared on fields that now pass.
            AnalyticsHelper.getInstance(activity)
                    .logEvent("alert_form_erreur", "type_erreur", "front");

            // Show the right error msg
            ((TerminateContractActivity) view).reportQuantityInput.errorMessage.setVisibility(!isQuantityValid ? View.VISIBLE : View.GONE);
            ((TerminateContractActivity) view).countryInput.errorMessage.setVisibility(!isCountryValid ? View.VISIBLE : View.GONE);
            ((TerminateContractActivity) view).addressInput.errorMessage.setVisibility(!isAddressValid ? View.VISIBLE : View.GONE);
            ((TerminateContractActivity) view).cityInput.errorMessage.setVisibility(!isCityValid ? View.VISIBLE : View.GONE);
            ((TerminateContractActivity) view).postCodeInput.errorMessage.setVisibility(!isZipValid ? View.VISIBLE : View.GONE);
            ((TerminateContractActivity) view).dateInput.errorMessage.setVisibility(!isDateValid ? View.VISIBLE : View.GONE);

        } else {

            activity.toggleProgress(null, true);

            // A non-empty but non-numeric quantity, such as "1a", makes parseInt throw
            // NumberFormatException after the progress indicator is already shown. "12" becomes
            // 12.
            int quantity = Integer.parseInt(quantityInput);
            String subNumber = ContractCache.getInstance().getContract().subscriptionNumber;
            // The identifier comes from SecurePrefs with null as its default, and the subscription
            // number comes from the cached contract, so that contract must already be loaded.
            String identifier = SecurePrefs.getInstance(activity).prefs.getString("identifier_pref_key", null);

            activity.executeTask(ApiClient.service
                    .terminateContract(new TerminateBody(terminated, resiliable, quantity,
                            identifier, subNumber, countryInput,
                            addressInput, complementInput, cityInput,
                            zipInput, dateInput)), new TerminateCallback(this, quantityInput, countryInput,
                    addressInput, complementInput, cityInput, zipInput,
                    dateInput));
        }
    }
}
