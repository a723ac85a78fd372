/*
 * Handles the first button of the address-proposal dialog that TerminateCallback shows after a -3
 * error. It carries every form value of the rejected request. On click it closes the dialog, sets
 * the presenter's resiliable flag and sends the termination again through
 * TerminateFormPresenter.submitTermination. The address it sends is chosen from the two it holds.
 */
package app.contract.terminate;

import android.view.View;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

public final class ProposalConfirmListener implements View.OnClickListener {
    public final String date;
    public final String postCode;
    public final String city;
    public final String complement;
    public final String alternateAddress;
    public final String address;
    public final boolean useAlternate;
    public final TerminateFormPresenter presenter;
    public final DialogBuilder dialog;
    public final String quantity;
    public final String country;

    public ProposalConfirmListener(TerminateFormPresenter presenter, DialogBuilder dialog,
                            String quantity, String country, boolean useAlternate, String address,
                            String alternateAddress, String complement, String city,
                            String postCode, String date) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.quantity = quantity;
        this.country = country;
        this.useAlternate = useAlternate;
        this.address = address;
        this.alternateAddress = alternateAddress;
        this.complement = complement;
        this.city = city;
        this.postCode = postCode;
        this.date = date;
    }

    /**
     * TerminateCallback passes hasProposal as useAlternate, the server proposal as address and the
     * user's input as alternateAddress. So with a proposal the corrected address is sent, and
     * without one the typed address is sent again. resiliable is set before the call because
     * submitTermination copies it into the new TerminateBody.
     */
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        presenter.resiliable = true;
        presenter.submitTermination(quantity, country, useAlternate ? address : alternateAddress,
                complement, city, postCode, date);
    }
}
