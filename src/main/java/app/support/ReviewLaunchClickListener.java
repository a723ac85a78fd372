/*
 * Click handler for the review dialog's main button, holding the review info obtained earlier by
 * ReviewRequestListener.
 */
package app.support;

import android.app.Activity;
import android.view.View;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewLaunchClickListener implements View.OnClickListener {
    public final ReviewManager reviewManager;
    public final Activity activity;
    public final ReviewInfo reviewInfo;
    public final DialogBuilder dialog;

    public ReviewLaunchClickListener(ReviewManager reviewManager, Activity activity, ReviewInfo reviewInfo, DialogBuilder dialog) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.reviewInfo = reviewInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The flow's outcome goes to a listener that ignores it, and the dialog is dismissed right
        // after launching, without waiting for the flow to finish.
        reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(NoOpCompleteListener.INSTANCE);
        dialog.dismiss();
    }
}
