/*
 * Shows a form for the customer's postal address, email and phone numbers, prefilled from
 * CustomerCache and ContractCache, and passes valid input to UpdateInfoPresenter. onCreate binds
 * the views, creates the presenter, sets input types and the shared error text, and then copies
 * cached customer fields into the inputs. onButtonClick reads the fields back and requires a
 * two-character country code and five fields that pass isLongEnough. It then either submits or
 * shows per-field errors. addressMore and secondaryPhone are read and submitted but never checked.
 * Two help icons open dialogs through ButterKnife click bindings.
 */
package com.obrazo.android.veolia.screens.updateinfo.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.cache.CustomerCache;
import app.updateinfo.UpdateInfoContract;
import app.updateinfo.UpdateInfoView;
import app.updateinfo.presenter.UpdateInfoPresenter;
import app.ui2.BaseTitleActivity;

import com.obrazo.android.veolia.io.model.CustomerModel;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.android.veolia.ui.views.CountrySelectorComponent;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class UpdateInfoActivity extends BaseTitleActivity implements UpdateInfoView {

  @BindView(R.id.client_name) public AppCompatTextView clientName;
  @BindView(R.id.client_name_2) public AppCompatTextView clientName2;
  @BindView(R.id.country_input) public CountrySelectorComponent country;
  @BindView(R.id.address_input) public InputTextView address;
  @BindView(R.id.address_more_input) public InputTextView addressMore;
  @BindView(R.id.post_code_input) public InputTextView postCode;
  @BindView(R.id.city_input) public InputTextView city;
  @BindView(R.id.email_input) public InputTextView email;
  @BindView(R.id.main_phone_input) public InputTextView mainPhone;
  @BindView(R.id.secondary_phone_input) public InputTextView secondaryPhone;
  /**
   * Declared as the contract type, but the methods below cast it to UpdateInfoPresenter, so only
   * that implementation works here.
   */
  public UpdateInfoContract presenter;

  @Override public int getBodyLayoutResId() {
    return R.layout.activity_update_info;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this, getWindow().getDecorView());
    presenter = new UpdateInfoPresenter(this, this);
    UpdateInfoPresenter infoPresenter = (UpdateInfoPresenter) presenter;
    AnalyticsHelper analytics = AnalyticsHelper.getInstance(infoPresenter.activity);
    analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "modifier_infos", null);
    // The presenter was built with this activity, so view here and activity further down are both
    // this screen.
    UpdateInfoActivity view = (UpdateInfoActivity) infoPresenter.view;
    String errorMessage = view.getString(R.string.input_generic_error_update_info_activity);
    view.country.errorMessage.setText(errorMessage);
    // addressMore and secondaryPhone get no error text because they are never validated.
    view.address.input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    view.address.errorMessage.setText(errorMessage);
    view.addressMore.input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    // City is set to capitalise every character, while the address fields capitalise words.
    view.city.input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    view.city.errorMessage.setText(errorMessage);
    view.email.input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    view.email.errorMessage.setText(errorMessage);
    // Post code and both phone fields use the number class, so the keyboard offers digits.
    view.postCode.input.setInputType(InputType.TYPE_CLASS_NUMBER);
    view.postCode.errorMessage.setText(errorMessage);
    view.mainPhone.input.setInputType(InputType.TYPE_CLASS_NUMBER);
    view.mainPhone.errorMessage.setText(errorMessage);
    view.secondaryPhone.input.setInputType(InputType.TYPE_CLASS_NUMBER);

    // Fill the form with the cached customer data
    CustomerModel customer = CustomerCache.getInstance().getCustomer();
    UpdateInfoActivity activity = (UpdateInfoActivity) infoPresenter.view;
    // Builds the displayed name as civility code, a space, then full name. When civil or its code
    // is null, only the full name is shown, with no leading space.
    StringBuilder builder = new StringBuilder();
    if (customer.civil != null && customer.civil.code != null) {
      builder.append(customer.civil.code).append(" ");
    }
    builder.append(customer.fullname);
    // The header shows two names: the contract's name above and the composed customer name below.
    activity.clientName.setText(ContractCache.getInstance().getContract().name);
    activity.clientName2.setText(builder.toString());
    // The city input is filled from distributorOffice, not from a separate city field.
    activity.city.input.setText(customer.distributorOffice);
    if (customer.country != null) {
      // The stored code is upper-cased before it is selected, so a stored "fr" selects and shows
      // "FR". When country is null, the selector keeps its default.
      String countryCode = customer.country.country.toUpperCase();
      activity.country.setCountrySelected(countryCode);
      activity.country.setText(countryCode);
    }
    activity.address.input.setText(customer.address);
    activity.addressMore.input.setText(customer.addressMore);
    activity.postCode.input.setText(customer.postCode);
    activity.email.input.setText(customer.email);
    activity.mainPhone.input.setText(customer.phone1);
    activity.secondaryPhone.input.setText(customer.phone2);
  }

  @Override public String getTitleText() {
    return getString(R.string.title_update_info_activity);
  }

  @Override public String getButtonLabel() {
    return getString(R.string.button_update_info_activity);
  }

  @Override public void onButtonClick() {
    AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_valider_form", null);
    // No selection gives null, which then fails countryValid.
    String countryCode = country.getCountrySelected() != null ? country.getCountrySelected().code : null;
    String addressText = address.getText();
    String addressMoreText = addressMore.getText();
    String postCodeText = postCode.getText();
    String cityText = city.getText();
    String emailText = email.getText();
    String mainPhoneText = mainPhone.getText();
    String secondaryPhoneText = secondaryPhone.getText();
    UpdateInfoPresenter infoPresenter = (UpdateInfoPresenter) presenter;
    // The country needs exactly two characters: "FR" passes, while "FRA", "" or null fail. The
    // other required fields all use the presenter's isLongEnough.
    boolean countryValid = countryCode != null && countryCode.length() == 2;
    boolean addressValid = infoPresenter.isLongEnough(addressText);
    boolean postCodeValid = infoPresenter.isLongEnough(postCodeText);
    boolean cityValid = infoPresenter.isLongEnough(cityText);
    boolean emailValid = infoPresenter.isLongEnough(emailText);
    boolean mainPhoneValid = infoPresenter.isLongEnough(mainPhoneText);
    if (countryValid && addressValid && postCodeValid && cityValid && emailValid && mainPhoneValid) {
      // The argument order differs from the form order, with city last. Keep it matched to
      // submitUpdate's parameters.
      infoPresenter.submitUpdate(false, countryCode, addressText, addressMoreText, postCodeText, emailText,
          mainPhoneText, secondaryPhoneText, cityText);
    } else {
      // The failure is logged under the same event name as the bank details form.
      AnalyticsHelper.getInstance(infoPresenter.activity).logEvent("alert_form_erreur", "type_erreur", "front");
      ((UpdateInfoActivity) infoPresenter.view).showFieldErrors(!countryValid, !addressValid, !postCodeValid,
          !cityValid, !emailValid, !mainPhoneValid);
    }
  }

  /**
   * Each argument means "invalid": true shows that field's error and false hides it, which also
   * clears errors left from an earlier attempt. The caller therefore passes negated validity
   * flags, in this parameter order.
   */
  public void showFieldErrors(boolean country, boolean address, boolean postCode, boolean city, boolean email, boolean main) {
    this.country.errorMessage.setVisibility(country ? View.VISIBLE : View.GONE);
    this.address.errorMessage.setVisibility(address ? View.VISIBLE : View.GONE);
    this.postCode.errorMessage.setVisibility(postCode ? View.VISIBLE : View.GONE);
    this.city.errorMessage.setVisibility(city ? View.VISIBLE : View.GONE);
    this.email.errorMessage.setVisibility(email ? View.VISIBLE : View.GONE);
    this.mainPhone.errorMessage.setVisibility(main ? View.VISIBLE : View.GONE);
  }

  /**
   * Both help dialogs share one message string and differ only in their titles.
   */
  @OnClick(R.id.help_icon_2) public void onHelpIcon2Clicked() {
    DialogBuilder dialog = new DialogBuilder(this);
    dialog.setTitleText(getString(R.string.title_help_2_dialog_update_password_activity));
    dialog.setMessageText(getString(R.string.message_help_dialog_update_password_activity));
    dialog.show();
  }

  @OnClick(R.id.help_icon) public void onHelpIconClicked() {
    DialogBuilder dialog = new DialogBuilder(this);
    dialog.setTitleText(getString(R.string.title_help_dialog_update_password_activity));
    dialog.setMessageText(getString(R.string.message_help_dialog_update_password_activity));
    dialog.show();
  }
}
