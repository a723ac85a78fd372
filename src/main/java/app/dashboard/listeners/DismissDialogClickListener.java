/*
 * On click, dismisses the given dialog and then asks ReviewHelper to request a review for the
 * dashboard activity.
 */
package app.dashboard.listeners;

import android.view.View;

import app.support.ReviewHelper;

import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

import java.util.Objects;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final DashboardActivity activity;
    public final DialogBuilder dialog;

    public DismissDialogClickListener(DashboardActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A null activity throws NullPointerException here, before the dialog is dismissed.
        Objects.requireNonNull(activity);
        dialog.dismiss();
        ReviewHelper.getInstance().requestReview(activity);
    }
}
