/*
 * Writes the date confirmed in the Material date picker into the account form's date input as
 * text.
 */
package app.form.datepicker;

import com.obrazo.android.veolia.screens.createaccount.view.CreateAccountActivity;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DatePickedListener implements MaterialPickerOnPositiveButtonClickListener {
    public final CreateAccountActivity activity;

    @Override
    public final void onPositiveButtonClick(Object selection) {
        // The picker's selection is the chosen day as milliseconds since the epoch.
        Long millis = (Long) selection;
        InputTextView dateInput = activity.dateInput;
        // The date is written as day/month/four-digit-year, with two-digit day and month, in UTC,
        // where the picker gives the chosen day's midnight.
        SimpleDateFormat utc = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // Formatting in the device zone would shift a UTC midnight to the previous day in zones
        // behind UTC. In UTC, a selection of 0 ms prints as 01/01/1970.
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = utc.format(new Date(millis));
        dateInput.input.setText(date);
    }

    public DatePickedListener(CreateAccountActivity createAccountActivity) {
        this.activity = createAccountActivity;
    }
}
