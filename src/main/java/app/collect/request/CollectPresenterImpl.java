/*
 * Sends a consumption reading for the cached customer and subscription, handles the server's
 * answer, and switches a camera torch. submitCollect posts the reading. On success it sets
 * RESULT_OK and shows a success dialog; an error with status -4 shows a confirm dialog whose
 * buttons lead to ConfirmInputListener and DismissClickListener. toggleAutoCollect flips the
 * enabled flag once camera permission is granted, and updateIcon applies that state to the torch
 * and the header icon. activityView must be a CollectConsumptionActivity, because several paths
 * cast to it.
 */
package app.collect.request;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.cache.ContractCache;
import app.cache.CustomerCache;
import app.collect.view.CollectActivityView;
import app.collect.view.CollectPresenter;
import app.assumption.collect.listener.CancelClickListener;
import app.assumption.collect.listener.ConfirmInputListener;
import app.assumption.collect.listener.DismissClickListener;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.support.CameraPermissionHelper;
import app.ui2.BaseActivity;

import com.obrazo.android.veolia.io.body.AutoCollectBody;
import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.io.response.ResultStringResponse;
import com.obrazo.android.veolia.screens.assumption.collect.view.CollectConsumptionActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import retrofit2.Response;

public class CollectPresenterImpl implements CollectPresenter {

    public BaseActivity activity;
    public CollectActivityView activityView;
    public ContractResponse.Result.AbonnementSimplifie subscription;
    /**
     * Torch state, flipped by toggleAutoCollect; false when the presenter is constructed.
     */
    public boolean enabled;

    public CollectPresenterImpl(BaseActivity activity, CollectActivityView activityView) {
        this.activity = activity;
        this.activityView = activityView;
        // The subscription is captured once here, so submitCollect does not see a later change to
        // the cached contract.
        subscription = ContractCache.getInstance().getContract();
    }

    /**
     * consumption and force go into AutoCollectBody unchanged, together with the cached customer
     * number read at call time.
     */
    public void submitCollect(int consumption, boolean force) {
        activity.toggleProgress(null, true);
        activity.executeTask(ApiClient.service.submitAutoReading
                (new AutoCollectBody(CustomerCache.getInstance().getCustomer().number, subscription.subscriptionNumber, consumption, force)), new ApiCallback<ResultStringResponse>() {
            @Override
            public void onSuccess(Response<ResultStringResponse> response) {
                activity.toggleProgress(null, false);
                // RESULT_OK is set before the dialog is shown and does not depend on the button
                // press.
                activity.setResult(Activity.RESULT_OK);

                CollectConsumptionActivity collectActivity = (CollectConsumptionActivity) activityView;
                DialogBuilder dialogBuilder = new DialogBuilder(collectActivity);
                dialogBuilder.setTitleText(collectActivity.getString(R.string.title_success_dialog_collect_comsumption_activity));
                dialogBuilder.setMessageText(collectActivity.getString(R.string.explanation_success_dialog_collect_comsumption_activity));
                dialogBuilder.button.setLabelValue(collectActivity.getString(R.string.button_success_dialog_collect_comsumption_activity));
                dialogBuilder.button.setOnClickListener(new CancelClickListener(collectActivity));
                dialogBuilder.show();
            }

            @Override
            public void onError(Response<ResultStringResponse> response) {
                activity.toggleProgress(null, false);

                // Only status -4 gets a dialog; any other error only hides the progress indicator.
                if (response.body().status == -4) {
                    CollectConsumptionActivity collectActivity = (CollectConsumptionActivity) activityView;
                    DialogBuilder dialogBuilder = new DialogBuilder(collectActivity);
                    dialogBuilder.setTitleText(collectActivity.getString(R.string.title_confirm_dialog_collect_comsumption_activity));
                    // The message text comes from the server's description and is made visible
                    // explicitly, rather than through setMessageText.
                    dialogBuilder.message.setText(response.body().description);
                    dialogBuilder.message.setVisibility(View.VISIBLE);
                    dialogBuilder.button.setLabelValue(collectActivity.getString(R.string.proceed_button_confirm_dialog_collect_comsumption_activity));
                    dialogBuilder.setSecondButtonLabel(collectActivity.getString(R.string.correct_button_confirm_dialog_collect_comsumption_activity));
                    dialogBuilder.button.setOnClickListener(new ConfirmInputListener(collectActivity, dialogBuilder));
                    dialogBuilder.button2.setOnClickListener(new DismissClickListener(dialogBuilder));
                    dialogBuilder.show();
                }
            }
        });
    }

    //Toggle auto submit
    public void toggleAutoCollect() {
        // If requestCameraPermission returns false, enabled is left unchanged and neither the
        // torch nor the icon is touched.
        if (!CameraPermissionHelper.getInstance().requestCameraPermission(activity)) {
            return;
        }

        // enabled starts false, so the first permitted call turns it true and shows ic_torch_on.
        enabled = !enabled;
        updateIcon(enabled);
    }

    /**
     * Takes the state as an argument and never changes enabled itself, so callers can apply any
     * state to the torch and the icon.
     */
    public final void updateIcon(boolean enabled) {
        CameraPermissionHelper helper = CameraPermissionHelper.getInstance();
        // The torch is switched only once the camera is bound; the icon changes regardless.
        if (helper.camera != null) {
            helper.camera.getCameraControl().enableTorch(enabled);
        }
        // The icon always follows the requested state, even when no camera is bound.
        int id = enabled ? R.drawable.ic_torch_on : R.drawable.ic_torch_off;
        CollectConsumptionActivity collectActivity = (CollectConsumptionActivity) activityView;
        ImageView icon = collectActivity.rightHeaderIcon;
        icon.setImageDrawable(collectActivity.getDrawable(id));
    }
}
