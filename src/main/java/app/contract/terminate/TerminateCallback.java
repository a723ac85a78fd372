/*
 * Receives the result of a termination request sent by TerminateFormPresenter. On success it marks
 * the cached contract as terminated, reports the outcome and closes the screen with RESULT_OK. On
 * error it branches on the server status code. A -4 opens a dialog about collecting consumption, a
 * -3 opens an address-proposal dialog, and any other code is only logged. The form inputs are kept
 * so the proposal listeners can resubmit the same values.
 */
package app.contract.terminate;

import android.app.Activity;
import android.view.View;

import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.terminatecontract.listeners.DialogDismissListener;
import app.terminatecontract.listeners.TerminateContractSubmitListener;
import app.network.ApiCallback;

import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.io.response.ResultStringResponse;
import com.obrazo.android.veolia.screens.terminatecontract.view.TerminateContractActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

public class TerminateCallback extends ApiCallback<ResultStringResponse> {

    public final TerminateFormPresenter presenter;
    /**
     * These are the raw form strings of the request, copied into ProposalConfirmListener and
     * ProposalSkipListener so a resubmission repeats the exact values.
     */
    public final String quantityInput, countryInput, addressInput, complementInput, cityInput,
            zipInput, dateInput;

    public TerminateCallback(TerminateFormPresenter presenter, String quantityInput, String countryInput, String addressInput, String complementInput, String cityInput, String zipInput, String dateInput) {
        this.presenter = presenter;
        this.quantityInput = quantityInput;
        this.countryInput = countryInput;
        this.addressInput = addressInput;
        this.complementInput = complementInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.dateInput = dateInput;
    }

    /**
     * The progress indicator is hidden before the switch, so every status ends the loading state.
     * The switch reads response.body().status, so this path expects the error response to carry a
     * parsed body.
     */
    @Override
    public void onError(Response<ResultStringResponse> response) {
        presenter.activity.toggleProgress(null, false);
        switch (response.body().status) {
            case -4: {
                // Consumption must be collected before termination
                TerminateContractActivity activity = (TerminateContractActivity) presenter.view;
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitleText(activity.getString(R.string.title_confirm_dialog_collect_comsumption_activity));
                builder.message.setText(response.body().description);
                builder.message.setVisibility(View.VISIBLE);
                builder.button.setLabelValue(
                        activity.getString(R.string.proceed_button_confirm_dialog_collect_comsumption_activity));
                builder.setSecondButtonLabel(
                        activity.getString(R.string.correct_button_confirm_dialog_collect_comsumption_activity));
                // The first button goes on through TerminateContractSubmitListener, while the
                // second only dismisses the dialog.
                builder.button.setOnClickListener(new TerminateContractSubmitListener(activity, builder));
                builder.button2.setOnClickListener(new DialogDismissListener(builder));
                builder.show();
                break;
            }
            case -3: {
                AnalyticsHelper.getInstance(presenter.activity)
                        .logEvent("alert_form_erreur", "type_erreur", "adresse");
                // The server may propose a corrected address
                String description = response.body().description;
                // This reads result.resultString, so a -3 body must include result. A null string
                // means the server offered no corrected address, and hasProposal then picks the
                // "missing" texts and listener behaviour.
                String proposal = response.body().result.resultString;
                boolean hasProposal = proposal != null;
                DialogBuilder builder = new DialogBuilder(presenter.activity);
                builder.title.setText(description);
                builder.title.setVisibility(View.VISIBLE);
                builder.setMessageText(hasProposal
                        ? String.format(presenter.activity.getString(R.string.proposal_present_label_update_info_activity), proposal)
                        : presenter.activity.getString(R.string.proposal_missing_label_update_info_activity));
                builder.button.setLabelValue(presenter.activity.getString(hasProposal
                        ? R.string.proposal_present_button_1_update_info_activity
                        : R.string.proposal_missing_button_1_update_info_activity));
                builder.roundButtonCorners(presenter.activity);
                builder.setSecondButtonLabel(presenter.activity.getString(hasProposal
                        ? R.string.proposal_present_button_2_update_info_activity
                        : R.string.proposal_missing_button_2_update_info_activity));
                // This passes hasProposal as useAlternate and the proposal as the preferred
                // address, so confirming sends the proposal when there is one and the typed
                // address otherwise.
                builder.button.setOnClickListener(new ProposalConfirmListener(presenter, builder,
                        quantityInput, countryInput, hasProposal, proposal, addressInput,
                        complementInput, cityInput, zipInput, dateInput));
                // This passes hasProposal as confirmed, so the second button resubmits the typed
                // address only when a proposal was shown, and otherwise just closes.
                builder.button2.setOnClickListener(new ProposalSkipListener(presenter, builder,
                        hasProposal, quantityInput, countryInput, addressInput, complementInput,
                        cityInput, zipInput, dateInput));
                builder.show();
                break;
            }
            // Any other status, for example -1, only logs a server error. No dialog is shown, and
            // the form stays as the user left it.
            default:
                AnalyticsHelper.getInstance(presenter.activity)
                        .logEvent("alert_form_erreur", "type_erreur", "serveur");
                break;
        }
    }

    @Override
    public void onSuccess(Response<ResultStringResponse> response) {
        // This logs directly through the firebaseAnalytics instance with no parameters, unlike the
        // error events, which go through logEvent with a type.
        AnalyticsHelper.getInstance(presenter.activity)
                .firebaseAnalytics.logEvent("send_form_ok", null);
        // The cached contract object is changed in place, so other screens that read ContractCache
        // see it as terminated and no longer resiliable without a reload.
        ContractResponse.Result.AbonnementSimplifie contract = ContractCache.getInstance().contract;
        contract.isTerminated = true;
        contract.isResiliable = false;
        presenter.activity.showToast(
                presenter.activity.getString(R.string.contract_terminated_terminate_contract_activity));
        presenter.activity.toggleProgress(null, false);
        // RESULT_OK is set before finish so the calling activity gets the success result.
        presenter.activity.setResult(Activity.RESULT_OK);
        presenter.activity.finish();
    }
}
