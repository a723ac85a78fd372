/*
 * Handles the contact reasons API reply by storing the reasons on the attachment handler and
 * filling the form's reason spinner. A successful reply gives a list of labels with a prompt
 * first, followed by each reason's label in order. The progress indicator is hidden on any reply
 * or failure, but only while the user is logged in.
 */
package app.ui.contact.presenter;

import app.support.AuthTokenHelper;
import app.ui.contact.ContactCallbacks;

import com.obrazo.android.veolia.io.response.ContactReasonsResponse;
import com.obrazo.android.veolia.screens.contact.view.ContactActivity;
import com.obrazo.veolia.med.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class ContactReasonsCallback implements Callback<ContactReasonsResponse> {
  public final ContactAttachmentHandler parent;

  public ContactReasonsCallback(ContactAttachmentHandler parent)
  {
    this.parent = parent;
  }

  @Override
  public void onResponse
  (
    Call<ContactReasonsResponse> __,
    Response<ContactReasonsResponse> response
  )
  {
    if(response.isSuccessful())
    {
      ContactCallbacks view = parent.view;
      ContactReasonsResponse body = response.body();

      parent.reasons = body.reasons;

      // Because the prompt sits first, the label at index i+1 belongs to reasons.get(i); for
      // example index 1 shows the first reason.
      ArrayList<String> reasonsString = new ArrayList<>();
      reasonsString.add(parent.activity.getString(R.string.reason_prompt_spinner_contact_activity));
      for(int i = 0; i < parent.reasons.size(); ++i)
      {
        reasonsString.add(parent.reasons.get(i).label);
      }

      ((ContactActivity)view).populateReasons(reasonsString);
    }

    // The progress is hidden after any response, successful or not, as long as the user is logged
    // in.
    if(AuthTokenHelper.getInstance().isLoggedIn(parent.activity))
    {
      parent.activity.toggleProgress(null, false);
    }
  }
  @Override
  public void onFailure(Call __, Throwable ___)
  {
    if(AuthTokenHelper.getInstance().isLoggedIn(parent.activity))
    {
      parent.activity.toggleProgress(null, false);
    }
  }
}
