/*
 * Assigns the contact screen's views to fields on a ContactActivity, and wires its one click
 * handler. Every view is required, so each lookup in the source view fails with an exception
 * naming the field if its id is absent. Each view is then cast to the widget type the field
 * expects. The work is done once, in the constructor, and unbind releases nothing. The fields and
 * the attachment listener therefore stay attached for as long as the activity holds the views.
 */
package com.obrazo.android.veolia.screens.contact.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.components.CapchaComponent;
import com.obrazo.android.veolia.ui.components.CitySelectorComponent;
import com.obrazo.android.veolia.ui.views.ButtonArrowView;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class ContactActivity_ViewBinding implements Unbinder {
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    // The description string only feeds the exception message, so a missing id or a wrong widget
    // type reports 'captchaComponent' rather than a bare id.
    target.captchaComponent = Utils.castView(Utils.findRequiredView(source, R.id.captcha_component, "field 'captchaComponent'"), R.id.captcha_component, "field 'captchaComponent'", CapchaComponent.class);
    target.citySelectorComponent = Utils.castView(Utils.findRequiredView(source, R.id.city_selector_component, "field 'citySelectorComponent'"), R.id.city_selector_component, "field 'citySelectorComponent'", CitySelectorComponent.class);
    target.explanation = Utils.castView(Utils.findRequiredView(source, R.id.contact_explanation, "field 'explanation'"), R.id.contact_explanation, "field 'explanation'", AppCompatTextView.class);
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", InputTextView.class);
    target.reasons = Utils.castView(Utils.findRequiredView(source, R.id.reasons, "field 'reasons'"), R.id.reasons, "field 'reasons'", InputTextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", InputTextView.class);
    target.firstname = Utils.castView(Utils.findRequiredView(source, R.id.firstname, "field 'firstname'"), R.id.firstname, "field 'firstname'", InputTextView.class);
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", InputTextView.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", InputTextView.class);
    target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'", InputTextView.class);
    target.contract = Utils.castView(Utils.findRequiredView(source, R.id.contract, "field 'contract'"), R.id.contract, "field 'contract'", InputTextView.class);
    // Views that carry both a field and a listener are looked up once into this local, so the
    // field and the listener refer to the same view.
    View view;
    view = Utils.findRequiredView(source, R.id.add_attachment, "field 'addAttachment' and method 'onAddAttachmentClicked'");
    target.addAttachment = Utils.castView(view, R.id.add_attachment, "field 'addAttachment'", ButtonArrowView.class);
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap opens the attachment flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target is captured by the listener, so the activity stays reachable from the view
        // for as long as the listener is set.
        target.onAddAttachmentClicked();
      }
    });
  }

  /**
   * Nothing is nulled or detached here, so the activity fields keep their views and the click
   * listener stays active after this call.
   */
  @Override
  public void unbind() {
    // No bindings are released
  }
}
