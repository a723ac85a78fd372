/*
 * Handles the billing history API reply by filling the history screen's list with the returned
 * operations. On success it reads the operation list from the response body and installs a new
 * adapter on the activity's recycler view. Both success and error then hide the progress
 * indicator, so the screen never stays in a loading state.
 */
package app.ui.billinghistory.presenter;

import app.network.ApiCallback;
import app.ui.list.OperationAdapter;

import com.obrazo.android.veolia.io.model.OperationModel;
import com.obrazo.android.veolia.io.response.OperationResponse;
import com.obrazo.android.veolia.screens.billinghistory.view.BillingHistoryActivity;

import retrofit2.Response;

import java.util.List;

public class BillingHistoryCallback extends ApiCallback<OperationResponse> {
 public final BillingPresenterImpl presenter;

 public BillingHistoryCallback(BillingPresenterImpl presenter)
 {
  this.presenter = presenter;
 }

 @Override
 public void onSuccess(Response<OperationResponse> response)
 {
  OperationResponse body = response.body();
  List<OperationModel> operations = body.result.operations;

  // The presenter's view is cast to the concrete activity, so the presenter must have been built
  // with a BillingHistoryActivity as its view.
  BillingHistoryActivity act = (BillingHistoryActivity)presenter.view;
  // A fresh adapter replaces any earlier one, so each reply shows only the latest operations.
  act.recyclerView
   .setAdapter(new OperationAdapter(act, operations));

  presenter.activity.toggleProgress(null, false);
 }
 @Override
 public void onError(Response<OperationResponse> __)
 {
  presenter.activity.toggleProgress(null, false);
 }
}
