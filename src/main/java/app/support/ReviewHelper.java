/*
 * Starts the one-time in-app review prompt. When the stored shown flag is still false, it asks the
 * Play review manager for review info; ReviewRequestListener receives the result, shows the dialog
 * and sets the flag.
 */
package app.support;

import android.app.Activity;

import app.util.SecurePrefs;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class ReviewHelper {
    public static ReviewHelper instance;

    public void requestReview(Activity activity) {
        // the review prompt is only offered once; a stored flag marks it as shown
        if (!SecurePrefs.getInstance(activity).prefs.getBoolean("in_app_review_shown", false)) {
            ReviewManager reviewManager = ReviewManagerFactory.create(activity);
            // The request runs asynchronously, so this method returns before any dialog appears.
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(this, activity, reviewManager));
        }
    }

    public static ReviewHelper getInstance() {
        if (instance == null) {
            instance = new ReviewHelper();
        }
        return instance;
    }
}
