/*
 * Binds the views of BankInfoActivity for ButterKnife. The constructor finds each view by id in
 * the source view, casts it to its field type and stores it on the activity. The update button
 * also gets a click listener that calls onUpdateBankInfoClicked. unbind clears every field and the
 * listener, and may run only once.
 */
package com.obrazo.android.veolia.screens.bankinfos.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.ButtonArrowView;
import com.obrazo.android.veolia.ui.views.InfosLabelsView;
import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class BankInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  private BankInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View updateInfoButton;

  public BankInfoActivity_ViewBinding(BankInfoActivity target, View source) {
    this.target = target;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'nameLabel'", InfosLabelsView.class);
    target.bicLabel = Utils.findRequiredViewAsType(source, R.id.bic_label, "field 'bicLabel'", InfosLabelsView.class);
    target.ibanLabel = Utils.findRequiredViewAsType(source, R.id.iban_label, "field 'ibanLabel'", InfosLabelsView.class);
    target.socialReason = Utils.findRequiredViewAsType(source, R.id.social_reason, "field 'socialReason'", InfosLabelsView.class);
    target.icsLabel = Utils.findRequiredViewAsType(source, R.id.ics_label, "field 'icsLabel'", InfosLabelsView.class);
    target.refLabel = Utils.findRequiredViewAsType(source, R.id.ref_label, "field 'refLabel'", InfosLabelsView.class);
    // Found as a plain View first because the same view serves as both the field and the click
    // source.
    View view = Utils.findRequiredView(source, R.id.update_info_button, "field 'updateInfo' and method 'onUpdateBankInfoClicked'");
    target.updateInfo = Utils.castView(view, R.id.update_info_button, "field 'updateInfo'", ButtonArrowView.class);
    updateInfoButton = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so two update screens are not started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateBankInfoClicked();
      }
    });
    target.subtitle2 = Utils.findRequiredViewAsType(source, R.id.subtitle_2, "field 'subtitle2'", SubTitleUnderlineView.class);
  }

  @Override
  public void unbind() {
    BankInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.nameLabel = null;
    target.bicLabel = null;
    target.ibanLabel = null;
    target.socialReason = null;
    target.icsLabel = null;
    target.refLabel = null;
    target.updateInfo = null;
    target.subtitle2 = null;
    updateInfoButton.setOnClickListener(null);
    updateInfoButton = null;
  }
}
