/*
 * Confirms contract termination from the dialog. It marks the activity's presenter as terminated
 * and submits the report quantity, country code, address lines, city, post code and date read from
 * the activity's inputs. Then it closes the dialog.
 */
package app.terminatecontract.listeners;

import android.app.Dialog;
import android.view.View;

import app.contract.terminate.TerminateFormPresenter;

import com.obrazo.android.veolia.screens.terminatecontract.view.TerminateContractActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

public final class TerminateContractSubmitListener implements View.OnClickListener {
  public final TerminateContractActivity activity;
  public final DialogBuilder dialog;

  public TerminateContractSubmitListener(TerminateContractActivity activity, DialogBuilder dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    TerminateContractActivity terminateContractActivity = this.activity;
    Dialog dialog = this.dialog;
    ((TerminateFormPresenter) terminateContractActivity.presenter).terminated = true;
    ((TerminateFormPresenter) terminateContractActivity.presenter).submitTermination(terminateContractActivity.reportQuantityInput.getText(), terminateContractActivity.countryInput.getCountrySelected() != null ? terminateContractActivity.countryInput.getCountrySelected().code : "", terminateContractActivity.addressInput.getText(), terminateContractActivity.addressMoreInput.getText(), terminateContractActivity.cityInput.getText(), terminateContractActivity.postCodeInput.getText(), terminateContractActivity.dateInput.getText());
    // The dialog closes only after the submission call returns.
    dialog.dismiss();
  }
}
