/*
 * Receives the result of the review info request made by ReviewHelper. On success it builds a
 * two-button dialog, where the first button launches the review flow and the second opens the
 * contact screen. It then shows the dialog and stores the flag that keeps ReviewHelper from asking
 * again.
 */
package app.support;

import android.app.Activity;

import app.util.SecurePrefs;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Objects;

public final class ReviewRequestListener implements OnCompleteListener {
    public final ReviewHelper helper;
    public final Activity activity;
    public final ReviewManager reviewManager;

    public ReviewRequestListener(ReviewHelper helper, Activity activity, ReviewManager reviewManager) {
        this.helper = helper;
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(Task task) {
        ReviewHelper helper = this.helper;
        Activity activity = this.activity;
        ReviewManager reviewManager = this.reviewManager;
        // Throws NullPointerException before any dialog work when no helper was given.
        Objects.requireNonNull(helper);
        // On failure nothing is shown and the flag stays unset, so a later requestReview call
        // tries again.
        if (task.isSuccessful()) {
            // the prompt is only offered once, whatever the user picks
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            DialogBuilder dialog = new DialogBuilder(activity);
            dialog.setTitleText(activity.getString(R.string.title_in_app_review_dashboard_activity));
            dialog.setMessageText(activity.getString(R.string.explanation_in_app_review_dashboard_activity));
            dialog.button.setLabelValue(activity.getString(R.string.positive_in_app_review_dashboard_activity));
            dialog.setSecondButtonLabel(activity.getString(R.string.negative_in_app_review_dashboard_activity));
            // Both button listeners hold the dialog so each can dismiss it after its action.
            ReviewLaunchClickListener launchReviewListener = new ReviewLaunchClickListener(reviewManager, activity, reviewInfo, dialog);
            dialog.button.setOnClickListener(launchReviewListener);
            ContactClickListener contactActivityListener = new ContactClickListener(activity, dialog);
            dialog.button2.setOnClickListener(contactActivityListener);
            dialog.show();
            // commit writes the flag synchronously, before this callback returns.
            SecurePrefs.getInstance(activity).getEditor()
                    .putBoolean("in_app_review_shown", true).commit();
        }
    }
}
