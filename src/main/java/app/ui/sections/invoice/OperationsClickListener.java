/*
 * On a tap, logs a "tap_toutes_operations" analytics event, then opens the activity built by
 * IntentFactory.createBillingHistoryIntent.
 */
package app.ui.sections.invoice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsHelper;
import app.support.IntentFactory;

import com.obrazo.android.veolia.ui.sections.invoice.OperationsSection;

public final class OperationsClickListener implements View.OnClickListener {
    public final OperationsSection operationsSection;

    public OperationsClickListener(OperationsSection operationsSection) {
        this.operationsSection = operationsSection;
    }

    @Override
    public void onClick(View v) {
        // The section's context serves every step: it must be an Activity for this cast, and it
        // also builds and starts the intent.
        AnalyticsHelper.getInstance((Activity) operationsSection.getContext())
                .firebaseAnalytics
                .logEvent("tap_toutes_operations", null);

        Intent operationsIntent = IntentFactory.getInstance().createBillingHistoryIntent(operationsSection.getContext());
        operationsSection.getContext().startActivity(operationsIntent);
    }
}
