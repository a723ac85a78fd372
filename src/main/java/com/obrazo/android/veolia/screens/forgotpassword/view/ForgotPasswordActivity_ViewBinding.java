/*
 * Connects ForgotPasswordActivity to its layout. It finds the email and contract views by id,
 * casts them to InputTextView and stores them in the activity's fields. Clicks on the help icon go
 * to onHelpIconClicked through a debouncing listener that drops rapid repeat clicks.
 */
package com.obrazo.android.veolia.screens.forgotpassword.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    // findRequiredView fails with the quoted field description if this id is missing from the
    // layout.
    target.emailInput = Utils.castView(Utils.findRequiredView(source, R.id.email_input, "field 'emailInput'"),
        R.id.email_input, "field 'emailInput'", InputTextView.class);
    target.contractInput = Utils.castView(Utils.findRequiredView(source, R.id.contract_input, "field 'contractInput'"),
        R.id.contract_input, "field 'contractInput'", InputTextView.class);
    View view = Utils.findRequiredView(source, R.id.help_icon, "method 'onHelpIconClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing to release
  }
}
