/*
 * Captures a full contact-update form and the proposal dialog at construction, so a later tap can
 * close the dialog and, when allowed, resubmit those exact values through the presenter. Every
 * field is final, so the values sent are the ones passed when the dialog was built, not later
 * edits to the form.
 */
package app.updateinfo.presenter;

import android.app.Dialog;
import android.view.View;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

/**
 * Secondary button of the address-proposal dialog; confirmed is hasAddress from
 * UpdateInfoPresenter.
 */
public final class ProposalCancelListener implements View.OnClickListener {
    public final UpdateInfoPresenter presenter;
    public final DialogBuilder dialog;
    /**
     * Fixed at construction, so the branch taken in onClick never changes for this dialog.
     */
    public final boolean confirmed;
    public final String country;
    public final String address;
    public final String addressMore;
    public final String postCode;
    public final String email;
    public final String phone1;
    public final String phone2;
    public final String city;

    public ProposalCancelListener(UpdateInfoPresenter presenter, DialogBuilder dialog, boolean confirmed,
                                  String country, String address, String addressMore, String postCode,
                                  String email, String phone1, String phone2, String city) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.confirmed = confirmed;
        this.country = country;
        this.address = address;
        this.addressMore = addressMore;
        this.postCode = postCode;
        this.email = email;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.city = city;
    }

    @Override
    public final void onClick(View v) {
        // The local shadows the field of the same name; the qualified this reads the field.
        Dialog dialog = ProposalCancelListener.this.dialog;
        // Dismissed first so the dialog closes whether or not a request follows.
        dialog.dismiss();
        // Skipping the proposal resends the typed address with ForceQAS set, only when a proposal
        // existed; otherwise the dialog just closes and the form stays open for correction.
        if (confirmed) {
            // The leading true is the ForceQAS flag; the typed address, not a proposed one, goes
            // to the server.
            presenter.submitUpdate(true, country, address, addressMore, postCode, email, phone1,
                    phone2, city);
        }
    }
}
