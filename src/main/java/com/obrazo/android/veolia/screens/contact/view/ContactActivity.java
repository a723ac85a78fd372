/*
 * A contact form that collects identity, city, contract, email, phone, a reason, a message, a
 * captcha and an optional picture, then sends them to the server. onCreate sets up each input and
 * fills the reason spinner with a prompt entry. For logged-in users it hides the identity fields
 * and fills them from the customer and contract caches, then it requests the reason list. Pictures
 * come from a gallery-or-camera dialog, arrive in onActivityResult and load through the
 * presenter's ImageLoadTask, which onStop cancels. onButtonClick validates the form, shows error
 * labels and submits a ContactBody built from the fields and the presenter's reason code and
 * encoded file.
 */
package com.obrazo.android.veolia.screens.contact.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.cache.CustomerCache;
import app.contact.dialog.AttachmentClickListener;
import app.contact.dialog.CameraClickListener;
import app.network.ApiClient;
import app.support.AuthTokenHelper;
import app.ui2.BaseTitleActivity;
import app.util.AttachmentSaver;
import app.util.InputValidator;

import app.ui.contact.ContactCallbacks;
import app.ui.contact.presenter.ContactAttachmentHandler;
import app.ui.contact.presenter.ContactReasonsCallback;
import app.ui.contact.presenter.ContactSendCallback;

import com.obrazo.android.veolia.io.body.ContactBody;
import com.obrazo.android.veolia.io.model.CustomerModel;
import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.ui.components.CapchaComponent;
import com.obrazo.android.veolia.ui.components.CitySelectorComponent;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.android.veolia.ui.views.ButtonArrowView;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactActivity extends BaseTitleActivity implements ContactCallbacks, AdapterView.OnItemSelectedListener {

    @BindView(R.id.add_attachment)
    public ButtonArrowView addAttachment;

    @BindView(R.id.contact_explanation)
    public AppCompatTextView explanation;
    @BindView(R.id.email)
    public InputTextView email;
    @BindView(R.id.phone)
    public InputTextView phone;
    @BindView(R.id.reasons)
    public InputTextView reasons;
    @BindView(R.id.message)
    public InputTextView message;
    @BindView(R.id.address)
    public InputTextView address;
    @BindView(R.id.contract)
    public InputTextView contract;
    @BindView(R.id.name)
    public InputTextView name;
    @BindView(R.id.firstname)
    public InputTextView firstname;
    @BindView(R.id.city_selector_component)
    public CitySelectorComponent citySelectorComponent;
    @BindView(R.id.captcha_component)
    public CapchaComponent captchaComponent;

    /**
     * Holds the state this activity reads and writes: reasonCode, reasons, fileType, encodedFile,
     * tempFile and attachmentTask.
     */
    public ContactAttachmentHandler presenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns another result code, and nothing changes.
        if (resultCode == RESULT_OK) {
            // 9362 returns the chosen file as a Uri, 3190 uses the presenter's temp file
            if( data != null && requestCode == 9362 ) {
                Uri uri = data.getData();
                // AttachmentSaver first copies the chosen content to a cache file, and the task
                // loads that file. The task is stored so that onStop can cancel it.
                try {
                    (presenter.attachmentTask = presenter.new ImageLoadTask()).execute(new File[]{new File(AttachmentSaver.getInstance().saveAttachmentToCache(presenter.activity, uri))});
                } catch (IOException e) {
                    // If the copy fails, the error is only printed and no load task starts.
                    e.printStackTrace();
                }
            } else if (requestCode == 3190) {
                // A null tempFile means no capture was prepared, and the result is then ignored.
                if (presenter.tempFile != null) {
                    (presenter.attachmentTask = presenter.new ImageLoadTask()).execute(new File[]{presenter.tempFile});
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult( final int requestCode,  final String[] permissions,  final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request 10090 is handled, and only its first result is checked. A denied or empty
        // result, which Android gives when the request is interrupted, starts no capture.
        if ( requestCode == 10090
                && grantResults.length != 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED )
            this.presenter.capturePhoto();
    }

    @Override

    public int getBodyLayoutResId() {
        return R.layout.activity_contact;
    }

    @Override
    public String getTitleText() {
        return this.getString(R.string.title_contact_activity);
    }

    @Override
    public String getButtonLabel() {
        return this.getString(R.string.button_contact_activity);
    }

    @Override
    public void onButtonClick() {
        // The event is logged on every tap, before validation, so failed attempts are counted too.
        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("tap_valider_form", null);
        String nameText = this.name.getText();
        String firstnameText = this.firstname.getText();
        String addressText = this.address.getText();
        String cityText = this.citySelectorComponent.getText();
        String phoneText = this.phone.getText();
        String contractText = this.contract.getText();
        String emailText = this.email.getText();
        String messageText = this.message.getText();
        String captchaValue = this.captchaComponent.getValue();
        ((ContactActivity) presenter.view).showErrors(false, false, false, false, false, false, false);

        // A logged-in user only has to fill in the message and the reason
        boolean loggedIn = AuthTokenHelper.getInstance().isLoggedIn(presenter.activity);
        boolean nameValid = loggedIn || presenter.hasMinLength(nameText, 3);
        boolean firstnameValid = loggedIn || presenter.hasMinLength(firstnameText, 3);
        // The city needs both typed text and a city picked in the selector: typing a full city
        // name without choosing it from the list keeps cityValid false.
        boolean cityValid = loggedIn || (presenter.hasMinLength(cityText, 3)
                && ((ContactActivity) presenter.view).citySelectorComponent.getCitySelected() != null);
        boolean emailValid = loggedIn || InputValidator.getInstance().isEmail(emailText);
        boolean messageValid = presenter.hasMinLength(messageText, 10);
        boolean captchaValid = loggedIn || presenter.hasMinLength(captchaValue, 1);
        String reasonCode = presenter.reasonCode;
        // reasonCode stays null until onItemSelected receives a position past the prompt, so
        // submitting without a choice shows the reason error.
        boolean reasonValid = reasonCode != null;

        if (nameValid && firstnameValid && cityValid && emailValid && messageValid && captchaValid && reasonValid) {
            // The attachment fields are read at send time, so the picture loaded most recently is
            // the one sent.
            String attachmentType = presenter.fileType;
            String attachmentData = presenter.encodedFile;
            presenter.activity.toggleProgress(null, true);
            // For a logged-in user the hidden fields still hold the text that onCreate filled in
            // from the caches, and that text goes into the body.
            presenter.activity.executeTask(ApiClient.service.submitContact(new ContactBody(nameText, firstnameText, addressText,
                    cityText, phoneText, contractText, emailText, messageText, captchaValue, attachmentType,
                    attachmentData, reasonCode)), new ContactSendCallback(presenter));
        } else {
            ((ContactActivity) presenter.view).showErrors(!nameValid, !firstnameValid, !cityValid, !emailValid,
                    !messageValid, !captchaValid, !reasonValid);
        }
    }

    /**
     * Replaces the spinner's adapter with one built on the given labels and shows the spinner.
     * Positions follow this list, so its first entry must be the prompt for the shift in
     * onItemSelected to match reasons.
     */
    public void populateReasons(List<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(reasons.getContext(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reasons.spinner.setAdapter(adapter);
        reasons.spinner.setVisibility(View.VISIBLE);
        // Once laid out, a spinner reports its initial selection, position 0. onItemSelected
        // ignores that position, so no reason is set by it.
        reasons.spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the prompt, so picking it leaves the previous reasonCode in place.
        // reasons needs one entry per spinner item after the prompt.
        if (position != 0) {
            // A valid choice hides the reason error at once, without waiting for the next submit.
            this.reasons.setErrorVisible(false);
            // Position 0 is the prompt entry, so the reason list is shifted by one
            presenter.reasonCode = presenter.reasons.get(position - 1).code;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Each true flag shows that field's error label, and each false flag hides it. Every field is
     * set on each call, so no earlier state remains.
     */
    public void showErrors(boolean name, boolean firstname, boolean city, boolean email, boolean message, boolean captcha, boolean reason) {

        this.email.errorMessage.setVisibility(email ? View.VISIBLE : View.GONE);
        this.reasons.errorMessage.setVisibility(reason ? View.VISIBLE : View.GONE);
        this.name.errorMessage.setVisibility(name ? View.VISIBLE : View.GONE);
        this.firstname.errorMessage.setVisibility(firstname ? View.VISIBLE : View.GONE);
        this.message.errorMessage.setVisibility(message ? View.VISIBLE : View.GONE);
        this.citySelectorComponent.errorMessage.setVisibility(city ? View.VISIBLE : View.GONE);
        // The test is written the other way round here, but the mapping is the same: true shows
        // the label.
        this.captchaComponent.getInput().errorMessage.setVisibility(!captcha ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.message.input.setInputType(EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
        // With horizontal scrolling off, long lines wrap inside the field.
        this.message.input.setHorizontallyScrolling(false);
        // setLines fixes the height at five lines; the min and max calls that follow then let the
        // field grow from five up to ten lines.
        this.message.input.setLines(5);
        this.message.input.setMinLines(5);
        this.message.input.setMaxLines(10);
        this.presenter = new ContactAttachmentHandler(this, this);

        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("contact", null);
        ContactActivity contactView = (ContactActivity) presenter.view;

        CitySelectorComponent citySelector = contactView.citySelectorComponent;
        // The selector's own explanation and subtitle are hidden and its title replaced, so only
        // the selector and its error message show.
        citySelector.errorMessage.setText(contactView.getString(R.string.city_error_input_contact_activity));
        String cityLabel = contactView.getString(R.string.city_label_input_contact_activity);
        citySelector.explanation.setVisibility(View.GONE);
        citySelector.subtitle.setVisibility(View.GONE);
        citySelector.selectorView.setTitle(cityLabel);
        citySelector.selectorView.setHint(null);

        InputTextView emailInput = contactView.email;
        emailInput.input.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        emailInput.errorMessage.setText(contactView.getString(R.string.email_error_input_contact_activity));

        InputTextView nameInput = contactView.name;
        nameInput.input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        nameInput.errorMessage.setText(contactView.getString(R.string.name_error_input_contact_activity));

        InputTextView firstnameInput = contactView.firstname;
        firstnameInput.input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        firstnameInput.errorMessage.setText(contactView.getString(R.string.firstname_error_input_contact_activity));

        InputTextView messageInput = contactView.message;
        messageInput.input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        messageInput.errorMessage.setText(contactView.getString(R.string.message_error_input_contact_activity));

        InputTextView reasonsInput = contactView.reasons;
        // The reason's text box is disabled, so the spinner is the only way to choose a reason.
        reasonsInput.input.setEnabled(false);
        reasonsInput.errorMessage.setText(contactView.getString(R.string.message_error_input_contact_activity));

        contactView.phone.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputTextView contractInput = contactView.contract;
        contractInput.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The contract number takes digits only, seven at most.
        contractInput.setMaxLength(7);
        contactView.address.input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        InputTextView captchaInput = contactView.captchaComponent.getInput();
        captchaInput.errorMessage.setText(contactView.getString(R.string.captcha_error_fetch_invoice_activity));
        contactView.addAttachment.setIconRes(R.drawable.ic_attachment);
        // The prompt is copied into an ArrayList, so the list behind the adapter is not the
        // fixed-size singleton.
        contactView.populateReasons(new ArrayList<>(Collections.singletonList(contactView.getString(R.string.reason_prompt_spinner_contact_activity))));

        if (AuthTokenHelper.getInstance().isLoggedIn(presenter.activity)) {
            // Logged-in users get their identity filled in from the cached customer
            ContactActivity loggedInView = (ContactActivity) presenter.view;
            loggedInView.citySelectorComponent.setVisibility(View.GONE);
            loggedInView.name.setVisibility(View.GONE);
            loggedInView.firstname.setVisibility(View.GONE);
            loggedInView.address.setVisibility(View.GONE);
            loggedInView.email.setVisibility(View.GONE);
            loggedInView.phone.setVisibility(View.GONE);
            loggedInView.captchaComponent.setVisibility(View.GONE);
            // The contract number is filled from the current contract even when the field ends up
            // hidden, so it is still sent.
            loggedInView.contract.input.setText(ContractCache.getInstance().getContract().subscriptionNumber);
            List<ContractResponse.Result.AbonnementSimplifie> contracts = ContractCache.getInstance().contracts;
            // The contract field stays visible only when the cache holds two or more contracts:
            // one contract hides it, three leave it shown.
            if (contracts == null || contracts.size() <= 1) {
                loggedInView.contract.setVisibility(View.GONE);
            }
            CustomerModel model = CustomerCache.getInstance().getCustomer();
            loggedInView.email.input.setText(model.email);
            loggedInView.name.input.setText(model.name);
            loggedInView.firstname.input.setText(model.firstname);
            // Post code and city are joined by " - ", so 12345 and X give "12345 - X". No city
            // object gets selected, and the logged-in validation does not need one.
            loggedInView.citySelectorComponent.setText(model.postCode + " - " + model.city);
        }
        // Only logged-in users see the progress indicator while the reasons load; for others the
        // request starts without it.
        if (AuthTokenHelper.getInstance().isLoggedIn(presenter.activity)) {
            presenter.activity.toggleProgress(null, true);
        }
        // Reasons are requested for every user, and ContactReasonsCallback receives the presenter
        // to handle the reply.
        presenter.activity.executeTask(ApiClient.service.getContactReasons(), new ContactReasonsCallback(presenter));
    }

    @OnClick(R.id.add_attachment)
    public void onAddAttachmentClicked() {
        // The first button, labelled for the gallery, goes to AttachmentClickListener and the
        // second, labelled for the camera, to CameraClickListener. Both receive the dialog.
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleText(getString(R.string.title_dialog_attachment_contact_activity));
        builder.setMessageText(getString(R.string.explanation_dialog_attachment_contact_activity));
        builder.button.setLabelValue(getString(R.string.gallery_button_dialog_attachment_contact_activity));
        builder.setSecondButtonLabel(getString(R.string.camera_button_dialog_attachment_contact_activity));
        AttachmentClickListener galleryListener = new AttachmentClickListener(this, builder);
        builder.button.setOnClickListener(galleryListener);
        CameraClickListener cameraListener = new CameraClickListener(this, builder);
        builder.button2.setOnClickListener(cameraListener);
        builder.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // cancel(true) stops a running load, interrupting its thread if needed, and the indicator
        // is then hidden. On a task that has already finished, cancel just returns false, so
        // stopping again is harmless.
        AsyncTask attachmentTask = presenter.attachmentTask;
        if (attachmentTask != null) {
            attachmentTask.cancel(true);
            presenter.activity.toggleProgress(null, false);
        }
    }
}
