/*
 * Captures the form values and both address versions when the proposal dialog is built, then on
 * confirm closes the dialog and resubmits through the presenter, choosing which address to send.
 * Fields are final, so the request always uses the values captured at construction.
 */
package app.updateinfo.presenter;

import android.app.Dialog;
import android.view.View;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

/**
 * Confirm button of the address-proposal dialog. UpdateInfoPresenter passes hasAddress as
 * useProposal, the proposed address as address and the typed address as typedAddress.
 */
public final class ProposalConfirmListener implements View.OnClickListener {
    public final UpdateInfoPresenter presenter;
    public final DialogBuilder dialog;
    public final String country;
    /**
     * Selects address when true and typedAddress when false; every other field is sent unchanged
     * in both cases.
     */
    public final boolean useProposal;
    public final String address;
    /**
     * Used only as the fallback, when useProposal is false.
     */
    public final String typedAddress;
    public final String addressMore;
    public final String postCode;
    public final String email;
    public final String phone1;
    public final String phone2;
    public final String city;

    public ProposalConfirmListener(UpdateInfoPresenter presenter, DialogBuilder dialog, String country,
                                   boolean useProposal, String address, String typedAddress,
                                   String addressMore, String postCode, String email, String phone1,
                                   String phone2, String city) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.country = country;
        this.useProposal = useProposal;
        this.address = address;
        this.typedAddress = typedAddress;
        this.addressMore = addressMore;
        this.postCode = postCode;
        this.email = email;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.city = city;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = ProposalConfirmListener.this.dialog;
        // Dismissed before the request is made, so the dialog closes however the submission turns
        // out.
        dialog.dismiss();
        // Resent with ForceQAS set. With a proposal, the proposed address replaces the typed one;
        // with no proposal, the typed address is sent again unchanged.
        presenter.submitUpdate(true, country, useProposal ? address : typedAddress, addressMore,
                postCode, email, phone1, phone2, city);
    }
}
