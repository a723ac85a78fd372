/*
 * Wires IdentifyActivity to its layout. Each of the ten bound fields is found by id and cast to
 * its view type, and each of the eleven click handlers is attached through a debouncing listener
 * that drops rapid repeat clicks. A view that is both a field and a click target is looked up once
 * into the shared local view, cast into its field, then given its listener, so both refer to the
 * same view. Views that only handle clicks, such as the connect and create buttons, are never
 * stored on the activity.
 */
package com.obrazo.android.veolia.screens.identify.view;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.sections.base.AlertBannerSection;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.android.veolia.ui.views.LabeledArrowRow;
import com.obrazo.veolia.med.R;

public class IdentifyActivity_ViewBinding implements Unbinder {
  public IdentifyActivity_ViewBinding(final IdentifyActivity target, View source) {
    View view;
    // The description names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.forgot_password_label, "field 'forgotPassword' and method 'onForgotPasswordClicked'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password_label, "field 'forgotPassword'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClicked();
      }
    });
    // view is reassigned for each id, and each listener is attached right after its own lookup,
    // before the variable moves on.
    view = Utils.findRequiredView(source, R.id.contact_label, "field 'contactLabel' and method 'onContactClicked'");
    target.contactLabel = Utils.castView(view, R.id.contact_label, "field 'contactLabel'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_label, "field 'legalLabel' and method 'onLegalLabelClicked'");
    target.legalLabel = Utils.castView(view, R.id.legal_label, "field 'legalLabel'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegalLabelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rgpd_label, "field 'rgpdLabel' and method 'onRGPDClicked'");
    target.rgpdLabel = Utils.castView(view, R.id.rgpd_label, "field 'rgpdLabel'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRGPDClicked();
      }
    });
    // The two inputs are fields only; no clicks are handled on them here.
    target.identifierInput = Utils.castView(Utils.findRequiredView(source, R.id.identifier_input, "field 'identifierInput'"),
        R.id.identifier_input, "field 'identifierInput'", InputTextView.class);
    target.passwordInput = Utils.castView(Utils.findRequiredView(source, R.id.password_input, "field 'passwordInput'"),
        R.id.password_input, "field 'passwordInput'", InputTextView.class);
    // onCreate changes payInvoiceRow's divider and meetingRow's visibility, so these casts must
    // succeed before that code runs.
    view = Utils.findRequiredView(source, R.id.row_3_infos, "field 'payInvoiceRow' and method 'onPayInvoiceClicked'");
    target.payInvoiceRow = Utils.castView(view, R.id.row_3_infos, "field 'payInvoiceRow'", LabeledArrowRow.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayInvoiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.row_4_infos, "field 'meetingRow' and method 'onMeetingClicked'");
    target.meetingRow = Utils.castView(view, R.id.row_4_infos, "field 'meetingRow'", LabeledArrowRow.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMeetingClicked();
      }
    });
    // The alert banner and switch are fields only; the activity sets their listeners and
    // visibility itself.
    target.alertBannerSection = Utils.castView(Utils.findRequiredView(source, R.id.alert_banner_section, "field 'alertBannerSection'"),
        R.id.alert_banner_section, "field 'alertBannerSection'", AlertBannerSection.class);
    target.rememberMeSwitch = Utils.castView(Utils.findRequiredView(source, R.id.switcher, "field 'rememberMeSwitch'"),
        R.id.switcher, "field 'rememberMeSwitch'", Switch.class);
    // Connect, create, help and the first two info rows handle clicks only, so their views are not
    // kept after the listener is set.
    view = Utils.findRequiredView(source, R.id.connect_button, "method 'onConnectClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConnectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_button, "method 'onCreateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_icon, "method 'onHelpIconClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.row_2_infos, "method 'onMoveInClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoveInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.row_1_infos, "method 'onCityWaterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCityWaterClicked();
      }
    });
  }

  /**
   * unbind does nothing, so the activity keeps every view reference and listener after it is
   * called.
   */
  @Override
  public void unbind() {
    // Nothing to release
  }
}
