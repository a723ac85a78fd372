/*
 * Builds a new Material date picker on each click, wires its confirm button to DatePickedListener,
 * and shows it over the account form.
 */
package app.form.datepicker;

import android.view.View;

import com.obrazo.android.veolia.screens.createaccount.view.CreateAccountActivity;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Objects;

public final class DatePickerClickListener implements View.OnClickListener {
    public final CreateAccountActivity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().build();
        picker.addOnPositiveButtonClickListener(new DatePickedListener(activity));
        // The DATE_PICKER tag names the dialog fragment in the activity's fragment manager.
        picker.show(activity.getSupportFragmentManager(), "DATE_PICKER");
    }

    public DatePickerClickListener(CreateAccountActivity createAccountActivity) {
        this.activity = createAccountActivity;
    }
}
