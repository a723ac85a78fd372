/*
 * Passes a picked list row to the SelectorView's listener as its position and displayed text.
 */
package app.ui.charts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obrazo.android.veolia.ui.views.SelectorView;

public final class SelectorItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectorView selectorView;

    public SelectorItemClickListener(SelectorView selectorView) {
        this.selectorView = selectorView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before the callback, even when no listener is set.
        selectorView.suppressSearch = true;
        if (selectorView.listener != null) {
            // Each row view must be a TextView whose text is a String, or these casts throw.
            selectorView.listener.onSelected(position, (String) ((TextView) view).getText());
        }
    }
}
