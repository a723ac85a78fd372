/*
 * Shows the contract number, name and address from the presenter's subscription above a
 * number-only input, and submits the entered count through the presenter when the screen's button
 * is pressed. onCreate builds the presenter before anything else reads it, because the camera
 * setup and the contract texts use its activity and subscription fields. The back camera is bound
 * with one image-capture use case to that activity's lifecycle. The provider and camera are stored
 * on the shared CameraPermissionHelper singleton, where onStop later finds the provider to unbind
 * it. A granted result for permission request 10090 toggles the presenter's auto collect.
 */
package com.obrazo.android.veolia.screens.assumption.collect.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.ui2.BaseActivity;
import app.ui2.BaseTitleActivity;
import app.collect.view.CollectActivityView;
import app.collect.view.CollectPresenter;
import app.assumption.collect.listener.SubmitClickListener;
import app.collect.request.CollectPresenterImpl;
import app.support.CameraPermissionHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

import java.util.concurrent.ExecutionException;

public class CollectConsumptionActivity extends BaseTitleActivity implements CollectActivityView {
    public static final int REQUEST_CODE = 9854;

    public CollectPresenter presenter;

    @BindView(R.id.contract_infos)
    public AppCompatTextView contractInfos;

    @BindView(R.id.contract_address)
    public AppCompatTextView contractAddress;

    @BindView(R.id.collect_input)
    public InputTextView collectInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind runs after super.onCreate, so every id bound here must already be in
        // the window's views or the binding throws.
        ButterKnife.bind(this, getWindow().getDecorView());

        presenter = new CollectPresenterImpl(this, this);
        // Cast because view, subscription, enabled and the calls below exist only on the
        // implementation.
        CollectPresenterImpl presenterImpl = (CollectPresenterImpl) presenter;

        /**
         * Bind a camera use case to the activity's lifecycle
         */
        CameraPermissionHelper helper = CameraPermissionHelper.getInstance();
        BaseActivity activity = presenterImpl.activity;
        try {
            // get() blocks until the provider is ready. If it throws, neither
            // helper.callback nor helper.client is assigned here, and onCreate continues.
            ProcessCameraProvider cameraProvider = helper.cameraProvider = ProcessCameraProvider.getInstance(activity).get();
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            // bindToLifecycle takes the use cases as varargs, so a one-element array passes the
            // single ImageCapture use case.
            UseCase[] useCases = new UseCase[1];
            ImageCapture.Builder useCaseBuilder = new ImageCapture.Builder();
            useCases[0] = useCaseBuilder.build();
            // Binding to the activity's lifecycle lets CameraX open and close the camera as that
            // activity starts and stops; the returned Camera is kept on the singleton.
            helper.camera = cameraProvider.bindToLifecycle(activity, cameraSelector, useCases);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        /**
         * Display the header icon if camera is available
         */
        if (CameraPermissionHelper.getInstance().isAvailable()) {
            // Availability is checked only once, at creation; nothing in this class adds or
            // removes the icon later.
            setRightHeaderIcon(R.drawable.ic_torch_off, new SubmitClickListener(this));
        }

        // With string concatenation a null subscription field prints as the text null; the result
        // is two lines, label plus number, then name.
        contractInfos.setText(presenterImpl.activity.getString(R.string.contract_label_collect_comsumption_activity)
                + presenterImpl.subscription.subscriptionNumber
                + "\n" + presenterImpl.subscription.name);
        // Two lines: the street address, then the postcode and city separated by one space.
        contractAddress.setText(presenterImpl.subscription.address
                + "\n" + presenterImpl.subscription.postCode + " " + presenterImpl.subscription.city);

        // A number keyboard keeps letters out but not values too large for an int, which
        // onButtonClick still rejects.
        collectInput.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        collectInput.errorMessage.setText(getString(R.string.input_generic_error_update_info_activity));
    }

    @Override
    public void onStop() {
        super.onStop();
        CollectPresenterImpl presenterImpl = (CollectPresenterImpl) presenter;
        final CameraPermissionHelper helper = CameraPermissionHelper.getInstance();
        // The presenter is disabled and the provider unbound only when requestCameraPermission
        // returns true for the presenter's activity.
        if (helper.requestCameraPermission(presenterImpl.activity)) {
            // Clearing enabled and the icon together keeps the header icon in step with the
            // stopped camera.
            presenterImpl.enabled = false;
            presenterImpl.updateIcon(false);

            // Unbind every use case from every lifecycle camera
            ProcessCameraProvider cameraProvider = CameraPermissionHelper.getInstance().cameraProvider;
            cameraProvider.unbindAll();
        }
    }

    @OnClick(R.id.help_icon)
    public void onHelpIconClicked() {
        // Each tap builds and shows a new dialog carrying the help banner image.
        DialogBuilder builder = new DialogBuilder(this);
        builder.setBannerImageResource(R.drawable.releve_dialog_image);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant counts only when this code matches the one used where the camera permission is
        // requested; other codes fall through with no effect.
        if (requestCode == 10090) {
            // Android delivers an empty grantResults array when the request is cancelled, which is
            // treated as a denial here; only the first result is checked.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ((CollectPresenterImpl) presenter).toggleAutoCollect();
            }
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_collect_comsumption_activity);
    }

    @Override
    public String getButtonLabel() {
        return getString(R.string.button_collect_comsumption_activity);
    }

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_collect_consumption;
    }

    @Override
    public void onButtonClick() {
        // Empty input, or more digits than an int holds, shows the error and submits nothing;
        // otherwise the error is hidden and the value is submitted as an int.
        if (collectInput.getText().isEmpty()) {
            collectInput.setErrorVisible(true);
        } else {
            try {
                // For example 2147483647 (Integer.MAX_VALUE) parses and is submitted, while
                // 2147483648 throws and shows the error.
                int count = Integer.parseInt(collectInput.getText());
                collectInput.setErrorVisible(false);
                ((CollectPresenterImpl) presenter).submitCollect(count, false);
            } catch (NumberFormatException e) {
                collectInput.setErrorVisible(true);
            }
        }
    }

}
