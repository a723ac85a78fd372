/*
 * Attaches UpdateBankInfoActivity's three input fields to the views with the matching ids under
 * the given root, and clears them again on unbind. findRequiredView and castView throw if an id is
 * missing or its view has another type. unbind can succeed only once, because it drops target
 * before clearing the fields.
 */
package com.obrazo.android.veolia.screens.updatebankinfo.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class UpdateBankInfoActivity_ViewBinding implements Unbinder {
  private UpdateBankInfoActivity target;

  public UpdateBankInfoActivity_ViewBinding(UpdateBankInfoActivity target, View source) {
    this.target = target;
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name_input, "field 'name'"), R.id.name_input, "field 'name'", InputTextView.class);
    target.iban = Utils.castView(Utils.findRequiredView(source, R.id.iban_input, "field 'iban'"), R.id.iban_input, "field 'iban'", InputTextView.class);
    target.bic = Utils.castView(Utils.findRequiredView(source, R.id.bic_input, "field 'bic'"), R.id.bic_input, "field 'bic'", InputTextView.class);
  }

  @Override
  public void unbind() {
    UpdateBankInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the IllegalStateException above.
    this.target = null;
    target.name = null;
    target.iban = null;
    target.bic = null;
  }
}
