package app.terminatecontract.listeners;

import com.obrazo.android.veolia.screens.terminatecontract.view.TerminateContractActivity;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
  public final TerminateContractActivity activity;

  public DateSelectionListener(TerminateContractActivity activity) {
    this.activity = activity;
  }

  @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
  public final void onPositiveButtonClick(Object obj) {
    TerminateContractActivity terminateContractActivity = this.activity;
    // The picker reports the chosen day as a Long of epoch milliseconds; any other selection type
    // would throw ClassCastException here.
    Long l = (Long) obj;
    InputTextView inputTextView = terminateContractActivity.dateInput;
    // Written as two-digit day and month with a four-digit year, using the device's default time
    // zone.
    inputTextView.input.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(l.longValue())));
  }
}
