/*
 * Gives the invoice tests their shared ways through the app. row forces a layout so that a
 * RecyclerView has child views to click. openSummary signs in, waits for the dashboard, optionally
 * switches to another contract, and opens the summary. It returns only once the summary's price is
 * filled.
 */
package app.invoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.screens.invoice.view.InvoiceActivity;
import com.obrazo.veolia.med.R;

import testing.TestHost;

/** Ways through the app shared by the invoice tests. */
final class Screens {
    private Screens() {
    }

    /** A row of a list, laid out as on a phone screen. */
    static View row(RecyclerView list, int index) {
        // Under Robolectric a list is not laid out by itself, so measuring it at 1080 by 4000
        // pixels and laying it out creates its rows. getChildAt returns null for an index past the
        // rows that fit or exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(index);
    }

    /** Signs in, picks the contract of that row of the dashboard's list and opens its invoice summary. */
    static InvoiceActivity openSummary(int contractRow) {
        return openSummary(TestHost.login(), contractRow);
    }

    static InvoiceActivity openSummary(DashboardActivity dashboard, int contractRow) {
        TestHost.idleUntil(() -> dashboard.amountSection.button.isShown());
        // Row 0 is the contract already shown, so only other rows are clicked. The dashboard then
        // reloads, hence the second wait.
        if (contractRow > 0) {
            row(dashboard.contractsComponent.contractRecyclerView, contractRow).findViewById(R.id.row_container).performClick();
            TestHost.idleUntil(() -> dashboard.amountSection.button.isShown());
        }
        dashboard.amountSection.button.performClick();
        InvoiceActivity summary = TestHost.next(InvoiceActivity.class);
        // A non-empty price shows the detail answer has been applied, so callers get a filled
        // screen.
        TestHost.idleUntil(() -> summary.amountSection.priceText.length() > 0);
        return summary;
    }
}
