/*
 * Receives the date confirmed in the material date picker as a Long of epoch milliseconds. It
 * formats that value as day/month/year in UTC and writes it into the text input of the activity's
 * date field. DatePickerOpener registers it before showing the picker.
 */
package app.terminatecontract.listeners;

import com.obrazo.android.veolia.screens.terminatecontract.view.TerminateContractActivity;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
  public final TerminateContractActivity activity;

  public DateSelectionListener(TerminateContractActivity activity) {
    this.activity = activity;
  }

  @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
  public final void onPositiveButtonClick(Object obj) {
    TerminateContractActivity terminateContractActivity = this.activity;
    // Unboxing a null selection below would throw NullPointerException.
    Long selection = (Long) obj;
    InputTextView inputTextView = terminateContractActivity.dateInput;
    // Written as two-digit day and month with a four-digit year, in UTC, where the picker gives
    // the chosen day's midnight.
    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    // For example, selection 0 becomes "01/01/1970", and 86400000 becomes "02/01/1970".
    inputTextView.input.setText(format.format(new Date(selection.longValue())));
  }
}
