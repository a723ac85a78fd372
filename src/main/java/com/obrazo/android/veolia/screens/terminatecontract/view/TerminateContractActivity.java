/*
 * Form screen for terminating the cached contract. onCreate builds a TerminateFormPresenter with
 * the activity as both arguments and logs the screen. When ContractCache holds a contract, it also
 * sets input types and error texts, wires a bounded date picker to the date input and shows the
 * contract's name, number and address. It then pre-fills country, address, extra address, postcode
 * and city from the cached customer, whether or not a contract was found. The two help icons log
 * an event and open a dialog, and the action button sends every field's text to the presenter.
 */
package com.obrazo.android.veolia.screens.terminatecontract.view;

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
import app.contract.ContractActions;
import app.contract.ContractView;
import app.terminatecontract.listeners.DatePickerOpener;
import app.contract.terminate.TerminateFormPresenter;
import app.ui2.BaseTitleActivity;

import com.obrazo.android.veolia.io.model.CountryModel;
import com.obrazo.android.veolia.io.model.CustomerModel;
import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.android.veolia.ui.views.CountrySelectorComponent;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.ArrayList;

public class TerminateContractActivity extends BaseTitleActivity implements ContractView
{

    @BindView(R.id.contract_number)
    public AppCompatTextView contractNumber;
    @BindView(R.id.contract_name)
    public AppCompatTextView contractName;
    @BindView(R.id.contract_address)
    public AppCompatTextView contractAddress;
    @BindView(R.id.post_code_input)
    public InputTextView postCodeInput;
    @BindView(R.id.country_input)
    public CountrySelectorComponent countryInput;
    @BindView(R.id.city_input)
    public InputTextView cityInput;
    @BindView(R.id.address_input)
    public InputTextView addressInput;
    @BindView(R.id.more_address_input)
    public InputTextView addressMoreInput;
    @BindView(R.id.report_quantity_input)
    public InputTextView reportQuantityInput;
    @BindView(R.id.date_input)
    public InputTextView dateInput;

    public ContractActions presenter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
        // The view and activity fields read from the presenter below are this activity, since it
        // is passed for both arguments, so the casts to TerminateContractActivity hold.
        TerminateFormPresenter terminatePresenter = (TerminateFormPresenter) (presenter = new TerminateFormPresenter(this, this));
        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(terminatePresenter.activity);
        analyticsHelper.firebaseAnalytics.setCurrentScreen(analyticsHelper.activity, "resilier_contrat", null);
        // getContract can return null here, which the check below handles.
        ContractResponse.Result.AbonnementSimplifie contract = ContractCache.getInstance().getContract();
        // With no cached contract, this code sets no input types or error texts and gives the date
        // input no click listener, so no date picker opens.
        if (contract != null)
        {
            TerminateContractActivity activity = (TerminateContractActivity) terminatePresenter.view;
            // One generic message is reused for every input that gets an error text;
            // addressMoreInput is the only input given none.
            String inputErrorMessage = activity.getString(R.string.input_generic_error_update_info_activity);

            // TYPE_CLASS_NUMBER brings up a numeric keyboard for the postcode and quantity inputs.
            activity.postCodeInput.input.setInputType(InputType.TYPE_CLASS_NUMBER);
            activity.postCodeInput.errorMessage.setText(inputErrorMessage);

            activity.reportQuantityInput.input.setInputType(InputType.TYPE_CLASS_NUMBER);
            activity.reportQuantityInput.errorMessage.setText(inputErrorMessage);

            activity.addressInput.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            activity.addressInput.errorMessage.setText(inputErrorMessage);

            activity.addressMoreInput.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

            // City text is capitalised letter by letter, while address text is capitalised at the
            // start of each word.
            activity.cityInput.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            activity.cityInput.errorMessage.setText(inputErrorMessage);

            activity.countryInput.errorMessage.setText(inputErrorMessage);

            // One picker instance is built here and handed to DatePickerOpener.
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            CalendarConstraints.Builder calendarConstraintsBuilder = new CalendarConstraints.Builder();
            ArrayList<CalendarConstraints.DateValidator> validators = new ArrayList<>();
            // Only dates up to six days before or after now can be picked
            validators.add(DateValidatorPointBackward.before(System.currentTimeMillis() + 518400000L));
            validators.add(DateValidatorPointForward.from(System.currentTimeMillis() - 518400000L));
            MaterialDatePicker<Long> datePicker = builder.setCalendarConstraints(
                    calendarConstraintsBuilder.setValidator(CompositeDateValidator.allOf(validators)).build()).build();

            activity.dateInput.errorMessage.setText(inputErrorMessage);

            // DatePickerOpener holds the activity and the picker built above. clickableInput, made
            // visible below, is the view that takes the tap.
            DatePickerOpener datePickerOpener = new DatePickerOpener(activity, datePicker);
            activity.dateInput.clickableInput.setOnClickListener(datePickerOpener);
            activity.dateInput.clickableInput.setVisibility(View.VISIBLE);

            ContractView contractView = terminatePresenter.view;
            String name = contract.name;
            // The placeholder resource receives subscriptionNumber as its single format argument.
            String contractNumberWithPlaceholder = String.format(
                    terminatePresenter.activity.getString(R.string.contract_number_placeholder_activity),
                    contract.subscriptionNumber);
            String address = contract.formatAddress();
            TerminateContractActivity contractActivity = (TerminateContractActivity) contractView;
            contractActivity.contractName.setText(name);
            contractActivity.contractNumber.setText(contractNumberWithPlaceholder);
            contractActivity.contractAddress.setText(address);
        }
        ContractView customerView = terminatePresenter.view;
        // customer must not be null, since its fields are read directly; a null country leaves the
        // country selector untouched.
        CustomerModel customer = CustomerCache.getInstance().getCustomer();
        TerminateContractActivity customerActivity = (TerminateContractActivity) customerView;
        CountryModel country = customer.country;
        if (country != null)
        {
            // Example: a stored country "fr" becomes "FR" for both the selection and the shown
            // text.
            String countryCode = country.country.toUpperCase();
            customerActivity.countryInput.setCountrySelected(countryCode);
            customerActivity.countryInput.setText(countryCode);
        }
        customerActivity.addressInput.input.setText(customer.address);
        customerActivity.addressMoreInput.input.setText(customer.addressMore);
        customerActivity.postCodeInput.input.setText(customer.postCode);
        // The city input is filled from distributorOffice.
        customerActivity.cityInput.input.setText(customer.distributorOffice);
    }

    public static final int DEFAULT_STATE = 0;

    @Override
    public int getBodyLayoutResId()
    {
        return R.layout.activity_terminate_contract;
    }

    @Override
    public String getTitleText()
    {
        return getString(R.string.title_terminate_contract_activity);
    }

    @OnClick(R.id.report_help_icon)
    public void onReportHelpIconClicked()
    {
        // Logs tap_info_releve before showing a dialog whose only content set here is a banner
        // image.
        AnalyticsHelper.getInstance(this).firebaseAnalytics.
                logEvent("tap_info_releve", null);
        DialogBuilder builder = new DialogBuilder(this);
        builder.setBannerImageResource(R.drawable.releve_dialog_image);
        builder.show();
    }

    @OnClick(R.id.date_help_icon)
    public void onDateHelpIconClicked()
    {
        AnalyticsHelper.getInstance(this).firebaseAnalytics.
                logEvent("tap_info_date", null);
        DialogBuilder builder = new DialogBuilder(this);
        // Unlike the report help dialog, this one shows a message string instead of an image.
        builder.setMessageText(getString(R.string.index_message_dialog_terminate_contract_activity));
        builder.show();
    }

    @Override
    public String getButtonLabel()
    {
        // The label comes from a string resource, unlike SubscribeActivity, which reads its label
        // from the intent.
        return getString(R.string.button_terminate_contract_activity);
    }

    /**
     * Arguments reach submitTermination by position: quantity, country code, address, extra
     * address, city, postcode, date. With no country selected, an empty string is sent in place of
     * the code. The cast holds because onCreate assigns a TerminateFormPresenter.
     */
    @Override
    public void onButtonClick()
    {
        // Logs the same tap_valider_form event as the subscribe screen's button.
        AnalyticsHelper.getInstance(this).firebaseAnalytics.
                logEvent("tap_valider_form", null);
        ((TerminateFormPresenter) presenter).submitTermination(this.reportQuantityInput.getText(),
                countryInput.getCountrySelected() != null ?
                        countryInput.getCountrySelected().code :
                        "",
                this.addressInput.getText(),
                this.addressMoreInput.getText(),
                this.cityInput.getText(),
                this.postCodeInput.getText(),
                this.dateInput.getText());
    }
}
