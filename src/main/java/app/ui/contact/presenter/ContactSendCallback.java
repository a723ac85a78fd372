/*
 * Handles the reply to sending the contact form. On success it hides progress, shows a
 * confirmation toast and closes the screen. On error it logs an analytics event, hides progress
 * and leaves the form open.
 */
package app.ui.contact.presenter;

import app.analytics.AnalyticsHelper;
import app.network.ApiCallback;

import com.obrazo.android.veolia.io.response.ResultStringResponse;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

public class ContactSendCallback extends ApiCallback<ResultStringResponse> {
  public final ContactAttachmentHandler parent;

  public ContactSendCallback(ContactAttachmentHandler parent)
  {
    this.parent = parent;
  }

  @Override
  public void onSuccess(Response<ResultStringResponse> __)
  {
    parent.activity.toggleProgress(null, false);
    parent.activity.showToast(parent.activity.getString(R.string.success_contact_input_contact_activity));
    // Closing the activity ends the contact screen, so nothing may touch its views after this.
    parent.activity.finish();
  }
  @Override
  public void onError(Response<ResultStringResponse> __)
  {
    // Logs the event with no parameters, then ends the loading state.
    AnalyticsHelper
     .getInstance(parent.activity)
     .firebaseAnalytics
     .logEvent("alert_form_erreurs", null);

    parent.activity.toggleProgress(null, false);
  }
}
