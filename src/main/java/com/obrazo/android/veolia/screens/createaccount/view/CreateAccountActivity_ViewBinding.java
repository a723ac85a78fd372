/*
 * Binds the account creation form's four input fields and its terms controls to a
 * CreateAccountActivity. Required views are looked up by id and cast to their widget type. A
 * missing id or a wrong type raises an exception that names the field or method. The terms label
 * and the help icon get debounced click listeners. The terms switch is not kept as a field; it
 * only forwards its checked-state changes to the activity.
 */
package com.obrazo.android.veolia.screens.createaccount.view;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class CreateAccountActivity_ViewBinding implements Unbinder {
  public CreateAccountActivity_ViewBinding(CreateAccountActivity target, View source) {
    target.emailInput = Utils.castView(Utils.findRequiredView(source, R.id.email_input, "field 'emailInput'"), R.id.email_input, "field 'emailInput'", InputTextView.class);
    target.contractInput = Utils.castView(Utils.findRequiredView(source, R.id.contract_input, "field 'contractInput'"), R.id.contract_input, "field 'contractInput'", InputTextView.class);
    target.invoiceInput = Utils.castView(Utils.findRequiredView(source, R.id.invoice_input, "field 'invoiceInput'"), R.id.invoice_input, "field 'invoiceInput'", InputTextView.class);
    target.dateInput = Utils.castView(Utils.findRequiredView(source, R.id.date_input, "field 'dateInput'"), R.id.date_input, "field 'dateInput'", InputTextView.class);
    View view;
    // The label is both stored as a field and made clickable, so the message names both members in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.switch_label, "field 'switchLabel' and method 'onCGUClicked'");
    target.switchLabel = Utils.castView(view, R.id.switch_label, "field 'switchLabel'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCGUClicked();
      }
    });
    // The switch gets no field, only a listener, and the cast assumes the view is a
    // CompoundButton; any other widget type fails here with a ClassCastException.
    view = Utils.findRequiredView(source, R.id.switcher, "method 'onTermsCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Check changes are not debounced. Every toggle reaches the activity with the button and
        // its new checked state, for example false after unchecking.
        target.onTermsCheckedChanged(p0, p1);
      }
    });
    // The help icon is also bound only for its click, so the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.help_icon, "method 'onHelpIconClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // No bindings are released
  }
}
