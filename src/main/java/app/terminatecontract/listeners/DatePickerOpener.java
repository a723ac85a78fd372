/*
 * Opens the terminate-contract date picker on click. Each click attaches a DateSelectionListener
 * for the activity, which writes the chosen date into the activity's date field. It then shows the
 * picker through the activity's support fragment manager.
 */
package app.terminatecontract.listeners;

import android.view.View;

import com.obrazo.android.veolia.screens.terminatecontract.view.TerminateContractActivity;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Objects;

/**
 * Click handler holding the dialog that it dismisses.
 */
public final class DatePickerOpener implements View.OnClickListener {
  public final TerminateContractActivity activity;
  public final MaterialDatePicker datePicker;

  public DatePickerOpener(TerminateContractActivity activity, MaterialDatePicker datePicker) {
    this.activity = activity;
    this.datePicker = datePicker;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    TerminateContractActivity terminateContractActivity = this.activity;
    MaterialDatePicker materialDatePicker = this.datePicker;
    // A null activity fails here, before the picker is touched.
    Objects.requireNonNull(terminateContractActivity);
    materialDatePicker.addOnPositiveButtonClickListener(new DateSelectionListener(terminateContractActivity));
    // The fragment is added under the tag "DATE_PICKER" in the activity's fragment manager.
    materialDatePicker.show(terminateContractActivity.getSupportFragmentManager(), "DATE_PICKER");
  }
}
