/*
 * Handles the second button of the address-proposal dialog from TerminateCallback. It always
 * closes the dialog. It resubmits the termination with the user's own address only when confirmed
 * is true, which TerminateCallback sets to whether the server offered a proposal.
 */
package app.contract.terminate;

import android.view.View;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

public final class ProposalSkipListener implements View.OnClickListener {
    public final boolean confirmed;
    public final DialogBuilder dialog;
    public final TerminateFormPresenter presenter;
    public final String quantity;
    public final String country;
    public final String address;
    public final String complement;
    public final String city;
    public final String postCode;
    public final String date;

    public ProposalSkipListener(TerminateFormPresenter presenter, DialogBuilder dialog, boolean confirmed,
                         String quantity, String country, String address, String complement,
                         String city, String postCode, String date) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.confirmed = confirmed;
        this.quantity = quantity;
        this.country = country;
        this.address = address;
        this.complement = complement;
        this.city = city;
        this.postCode = postCode;
        this.date = date;
    }

    /**
     * With a proposal, this button keeps the typed address and sends it again with resiliable set
     * to true. Without a proposal it only dismisses the dialog, leaving the form open for
     * correction.
     */
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        if (confirmed) {
            presenter.resiliable = true;
            presenter.submitTermination(quantity, country, address, complement, city, postCode,
                    date);
        }
    }
}
