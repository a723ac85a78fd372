/*
 * Collects an account holder name, IBAN and BIC, checks each against a minimum length, and then
 * either stores them for a subscription step or sends them to the server as a payment update.
 * onCreate must run before onButtonClick, because it binds the three input views and creates the
 * BankFormValidator that onButtonClick casts presenter back to. BillingInfoCache's edit mode
 * chooses the branch. Outside edit mode, the cached subscription type picks the next screen to
 * start; in edit mode, BankInfoUpdateCallback handles the request result. Intent extras can
 * override the title and button text.
 */
package com.obrazo.android.veolia.screens.updatebankinfo.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.analytics.AnalyticsHelper;
import app.cache.BillingInfoCache;
import app.cache.ContractCache;
import app.network.ApiClient;
import app.bank.form.FormState;
import app.bank.form.Validatable;
import app.bank.update.BankFormValidator;
import app.bank.update.BankInfoUpdateCallback;
import app.support.IntentFactory;
import app.ui2.BaseActivity;
import app.ui2.BaseTitleActivity;

import com.obrazo.android.veolia.io.body.UpdatePaymentBody;
import com.obrazo.android.veolia.io.model.BankInfoModel;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class UpdateBankInfoActivity extends BaseTitleActivity implements FormState {

  @BindView(R.id.name_input) public InputTextView name;
  @BindView(R.id.iban_input) public InputTextView iban;
  @BindView(R.id.bic_input) public InputTextView bic;
  /**
   * Declared as Validatable, but both methods cast it to BankFormValidator, so assigning any other
   * implementation would fail with a ClassCastException.
   */
  public Validatable presenter;

  @Override public int getBodyLayoutResId() {
    return R.layout.activity_update_bank_info;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must happen before the validator is built, since the lines below reach the name,
    // iban and bic views through validator.formState and would find them null otherwise.
    ButterKnife.bind(this, getWindow().getDecorView());
    presenter = new BankFormValidator(this, this);
    BankFormValidator validator = (BankFormValidator) presenter;
    AnalyticsHelper analytics = AnalyticsHelper.getInstance(validator.activity);
    analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "modifier_coordonnees_bancaires", null);
    // This cast only works because the validator was constructed with this activity, so view is
    // this same screen.
    UpdateBankInfoActivity view = (UpdateBankInfoActivity) validator.formState;
    String errorMessage = view.getString(R.string.input_generic_error_update_password_activity);
    // All three fields share one error text.
    view.name.input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    view.name.errorMessage.setText(errorMessage);
    view.bic.input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    view.bic.errorMessage.setText(errorMessage);
    view.iban.input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    view.iban.errorMessage.setText(errorMessage);
  }

  @Override public String getTitleText() {
    // An absent extra returns null and falls back to the default string resource, so a caller sets
    // "title_intent" only when it wants a custom title.
    String title = getIntent().getStringExtra("title_intent");
    if (title != null) {
      return title;
    } else {
      return getString(R.string.title_update_bank_info_activity);
    }
  }

  @Override public String getButtonLabel() {
    String button = getIntent().getStringExtra("button_label_intent");
    if (button != null) {
      return button;
    } else {
      return getString(R.string.button_update_bank_info_activity);
    }
  }

  @Override public void onButtonClick() {
    String nameText = name.getText();
    String ibanText = iban.getText();
    String bicText = bic.getText();
    BankFormValidator validator = (BankFormValidator) presenter;
    // All three checks run before any branching, so every flag is known when the else branch
    // decides which error messages to show.
    boolean nameValid = validator.hasMinLength(nameText, 3);
    boolean ibanValid = validator.hasMinLength(ibanText, 23);
    boolean bicValid = validator.hasMinLength(bicText, 3);
    if (nameValid && ibanValid && bicValid) {
      // Not in edit mode means the bank details are part of a subscription flow and are only kept
      // locally, with no network call.
      if (!BillingInfoCache.getInstance().isEditMode()) {
        // Subscription flow: keep the bank details and move on to the next step
        BillingInfoCache.getInstance().bankInfo = new BankInfoModel();
        BankInfoModel bankInfo = BillingInfoCache.getInstance().bankInfo;
        bankInfo.name = nameText;
        bankInfo.iban = ibanText;
        bankInfo.bic = bicText;
        BillingInfoCache.getInstance().bankInfo = bankInfo;
        String subscriptionType = BillingInfoCache.getInstance().subscriptionType;
        // A Java switch on a null String throws NullPointerException. An unrecognised type reaches
        // default, starts nothing and leaves the user here with the details already cached.
        switch (subscriptionType) {
          case "transfert_subscription_type":
            // Both cases open the same subscribe intent and differ only in title; "2/2" is
            // formatted into the shared button label string.
            validator.activity.startActivity(IntentFactory.getInstance().createSubscribeIntent(validator.activity,
                validator.activity.getString(R.string.title_debit_type_activity),
                String.format(validator.activity.getString(R.string.button_3_3_subscribe_activity), "2/2")));
            break;
          case "mensu_subscription_type":
            validator.activity.startActivity(IntentFactory.getInstance().createSubscribeIntent(validator.activity,
                validator.activity.getString(R.string.title_estimation_montly_activity),
                String.format(validator.activity.getString(R.string.button_3_3_subscribe_activity), "2/2")));
            break;
          default:
            break;
        }
      } else {
        // Progress is turned on before the request is queued.
        validator.activity.toggleProgress(null, true);
        BaseActivity activity = validator.activity;
        String subscriptionNumber = ContractCache.getInstance().getContract().subscriptionNumber;
        // The request body pairs the cached contract's subscription number with the three
        // submitted bank values.
        UpdatePaymentBody.ModePaiement.ReferenceBancaire bancaire =
            new UpdatePaymentBody.ModePaiement.ReferenceBancaire(nameText, ibanText, bicText);
        // The callback gets the validator and the same three strings that were sent.
        activity.executeTask(ApiClient.service.updatePayment(new UpdatePaymentBody(subscriptionNumber, bancaire)),
            new BankInfoUpdateCallback(validator, nameText, ibanText, bicText));
      }
    } else {
      // The failure is logged before the error messages are updated.
      AnalyticsHelper.getInstance(validator.activity).logEvent("alert_form_erreur", "type_erreur", "front");
      // Valid fields are hidden too, so errors from an
      // earlier attempt are cleared.
      name.errorMessage.setVisibility(!nameValid ? View.VISIBLE : View.GONE);
      iban.errorMessage.setVisibility(!ibanValid ? View.VISIBLE : View.GONE);
      bic.errorMessage.setVisibility(!bicValid ? View.VISIBLE : View.GONE);
    }
  }
}
