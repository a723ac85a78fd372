package app.assumption.collect.listener;

import android.view.View;

import app.collect.view.CollectPresenter;
import app.collect.request.CollectPresenterImpl;

import com.obrazo.android.veolia.screens.assumption.collect.view.CollectConsumptionActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

/**
 * Submits the typed count to the presenter and closes the dialog
 */
public final class ConfirmInputListener implements View.OnClickListener {

    public final CollectConsumptionActivity activity;
    public final DialogBuilder dialog;

    public ConfirmInputListener(CollectConsumptionActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final CollectPresenter presenter = activity.presenter;
        final int count;
        try {
            count = Integer.parseInt(activity.collectInput.getText());
        } catch (NumberFormatException e) {
            // The field was emptied or changed since the submit: it shows its error, nothing is
            // submitted and the dialog closes so the count can be typed again.
            activity.collectInput.setErrorVisible(true);
            dialog.dismiss();
            return;
        }
        ((CollectPresenterImpl) presenter).submitCollect(count, true);
        // Dismissing comes after submitCollect, so the dialog stays open if submitting throws.
        dialog.dismiss();
    }
}
