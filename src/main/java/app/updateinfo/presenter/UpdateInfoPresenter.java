/*
 * Sends the customer's edited contact details and reacts to the server's answer. submitUpdate
 * clears field errors, starts progress, builds an UpdateInfosBody with the stored identifier and
 * posts it. On success the returned customer replaces the cached one, a toast and a review request
 * follow, and the screen closes with RESULT_OK. On an error whose status is -3, it opens a dialog
 * built around the server's address proposal, or its absence, and hands every form value to
 * ProposalConfirmListener and ProposalCancelListener. Any other error only logs an analytics
 * event. isLongEnough needs a non-null text and passes 3 or more characters, e.g. "abc" passes and
 * "ab" fails.
 */
package app.updateinfo.presenter;

import android.app.Activity;
import android.view.View;

import app.analytics.AnalyticsHelper;
import app.cache.CustomerCache;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.support.ReviewHelper;
import app.ui2.BaseActivity;
import app.updateinfo.UpdateInfoContract;
import app.updateinfo.UpdateInfoView;
import app.util.SecurePrefs;

import com.obrazo.android.veolia.io.body.UpdateInfosBody;
import com.obrazo.android.veolia.io.response.CustomerResponse;
import com.obrazo.android.veolia.screens.updateinfo.view.UpdateInfoActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

public class UpdateInfoPresenter implements UpdateInfoContract {

    public BaseActivity activity;
    /**
     * Must be an UpdateInfoActivity, because submitUpdate casts it to reset the field errors.
     */
    public UpdateInfoView view;

    public UpdateInfoPresenter(BaseActivity activity, UpdateInfoView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * submit update request
     * @param force ForceQAS flag, set when resending from the address dialog
     * @param country country code
     * @param address address
     * @param addressMore address complement
     * @param postCode post code
     * @param email email
     * @param phone1 main phone
     * @param phone2 second phone
     * @param city city
     */
    public final void submitUpdate(boolean force,
                             String country,
                             String address,
                             String addressMore,
                             String postCode,
                             String email,
                             String phone1,
                             String phone2,
                             String city) {

        // mark all fields as valid
        ((UpdateInfoActivity) view).showFieldErrors(false, false,
                false, false, false, false);

        // start progress
        activity.toggleProgress(null, true);

        // update customer info and retrieve optional address proposal
        String id = SecurePrefs.getInstance(activity).prefs.getString("identifier_pref_key", null);
        // The identifier comes from the secure preferences key "identifier_pref_key" and is null
        // if none was stored. It is sent twice: inside the body and as the updateCustomer id
        // argument.
        UpdateInfosBody body = new UpdateInfosBody(force,
                id,
                country,
                address,
                addressMore,
                postCode,
                email,
                phone1,
                phone2,
                city);

        // execute call
        activity.executeTask(ApiClient
                        .service
                        .updateCustomer(id, body),
                new ApiCallback<CustomerResponse>() {
                    // Progress stops before the status check, so it ends on both the address
                    // branch and the generic-error branch. The body is read without a null check,
                    // so an error reply must still carry a parsed CustomerResponse.
                    @Override
                    public void onError(Response<CustomerResponse> response) {

                        // stop progress
                        activity.toggleProgress(null, false);

                        // retrieve response
                        CustomerResponse customerResponse = response.body();

                        // check if the address was rejected
                        if (customerResponse.status == -3) {

                            // track event
                            AnalyticsHelper
                                    .getInstance(activity)
                                    .logEvent("alert_form_erreur", "type_erreur", "adresse");

                            // retrieve address proposal
                            String proposal = customerResponse.result.addressProposal;

                            // check if address proposal exists
                            boolean hasAddress = proposal != null;

                            // open alert dialog
                            DialogBuilder dialog = new DialogBuilder(activity);

                            // set title text
                            dialog.title.setText(customerResponse.description);
                            // The server's description field supplies the title text, and the
                            // title view is made visible to show it.
                            dialog.title.setVisibility(View.VISIBLE);

                            // set message within dialog
                            String message;
                            if (hasAddress) {
                                // When a proposal exists, it is the only argument passed to
                                // String.format. Otherwise a fixed resource string is used with no
                                // formatting.
                                message = String.format(activity.getString(R.string.proposal_present_label_update_info_activity), proposal);
                            } else {
                                message = activity.getString(R.string.proposal_missing_label_update_info_activity);
                            }
                            dialog.setMessageText(message);

                            // set button label
                            int idx = hasAddress ? R.string.proposal_present_button_1_update_info_activity
                                    : R.string.proposal_missing_button_1_update_info_activity;
                            // The message and both button labels all switch on the same hasAddress
                            // flag, so the dialog shows one of two matching text sets.
                            String label = activity.getString(idx);
                            dialog.button.setLabelValue(label);
                            dialog.roundButtonCorners(activity);

                            // set second button label
                            idx = hasAddress ? R.string.proposal_present_button_2_update_info_activity
                                    : R.string.proposal_missing_button_2_update_info_activity;
                            String secondLabel = activity.getString(idx);
                            // The two listeners set next receive the presenter, the dialog,
                            // hasAddress and every submitted field. The constructors take them in
                            // different orders: the confirm listener takes country before
                            // hasAddress and also the proposal, while the cancel listener takes
                            // hasAddress first.
                            dialog.setSecondButtonLabel(secondLabel);

                            // set first button listener
                            dialog.button.setOnClickListener(new
                                    ProposalConfirmListener(UpdateInfoPresenter.this, dialog, country, hasAddress, proposal, address, addressMore, postCode, email, phone1, phone2, city));

                            // set second button listener
                            dialog.button2.setOnClickListener(new
                                    ProposalCancelListener(UpdateInfoPresenter.this, dialog, hasAddress, country, address, addressMore, postCode, email, phone1, phone2, city));

                            // show alert dialog
                            dialog.show();
                        } else {

                            // track event
                            AnalyticsHelper
                                    .getInstance(activity)
                                    .logEvent("alert_form_erreur", "type_erreur", "serveur");
                        }
                    }

                    // The body's result.customer is saved to CustomerCache, so screens that read
                    // that cache, such as the account presenter, see the updated details.
                    @Override
                    public void onSuccess(Response<CustomerResponse> response) {

                        // track event
                        AnalyticsHelper.getInstance(activity).firebaseAnalytics.logEvent("send_form_ok", null);

                        // retrieve response
                        CustomerResponse customerResponse = response.body();

                        // save customer in cache
                        CustomerCache.getInstance().saveCustomer(activity, customerResponse.result.customer);

                        // show toast
                        activity.showToast(activity.getString(R.string.profil_updated_update_password_activity));

                        // request review
                        ReviewHelper.getInstance().requestReview(activity);

                        // stop progress
                        activity.toggleProgress(null, false);

                        // The result is set before finish() so the caller receives RESULT_OK when
                        // this screen closes.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                });
    }

    /**
     * checks that a text has at least 3 characters
     * @param text text
     * @return boolean
     */
    public final boolean isLongEnough(String text) { return text.length() >= 3; }

}
