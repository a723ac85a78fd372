/*
 * On a tap, logs a "tap_toutes_factures" analytics event and then opens the activity built by
 * IntentFactory.createAllInvoicesIntent.
 */
package app.ui.sections.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsHelper;
import app.support.IntentFactory;

import com.obrazo.android.veolia.ui.sections.invoice.InvoicesSection;

public final class InvoicesClickListener implements View.OnClickListener {
    public final InvoicesSection invoicesSection;
    public final Context context;

    public InvoicesClickListener(InvoicesSection invoicesSection, Context context) {
        this.invoicesSection = invoicesSection;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Analytics uses the section's context, which must be an Activity or the cast throws,
        // while the intent is built and started from the context given to the constructor.
        AnalyticsHelper.getInstance((Activity) invoicesSection.getContext())
                .firebaseAnalytics
                .logEvent("tap_toutes_factures", null);

        Intent invoicesIntent = IntentFactory.getInstance().createAllInvoicesIntent(context);
        context.startActivity(invoicesIntent);
    }
}
