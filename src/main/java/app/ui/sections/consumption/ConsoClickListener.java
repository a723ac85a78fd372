/*
 * Opens the screen built by IntentFactory.createInvoiceIntent when the ConsoSection is tapped,
 * starting it from that section's own context.
 */
package app.ui.sections.consumption;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.support.IntentFactory;

import com.obrazo.android.veolia.ui.sections.assumption.ConsoSection;

public final class ConsoClickListener implements View.OnClickListener {
    public final ConsoSection section;

    public ConsoClickListener(ConsoSection section) {
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        // This one context both builds the intent and starts it.
        Context context = section.getContext();
        Intent detailsIntent = IntentFactory.getInstance().createInvoiceIntent(context);
        context.startActivity(detailsIntent);
    }
}
