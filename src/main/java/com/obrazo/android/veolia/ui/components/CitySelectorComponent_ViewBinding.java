/*
 * Connects CitySelectorComponent's explanation, error, subtitle and selector views by id, and
 * makes a click on the selector view call onSelectorClicked. Missing or wrongly typed views fail
 * the lookup with an exception naming the field. Unbind nulls the four fields, leaves the click
 * listener in place, and throws if called a second time.
 */
package com.obrazo.android.veolia.ui.components;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.SelectorView;
import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class CitySelectorComponent_ViewBinding implements Unbinder {
    private CitySelectorComponent target;

    public CitySelectorComponent_ViewBinding(final CitySelectorComponent target, View source) {
        this.target = target;
        target.explanation = Utils.castView(
            Utils.findRequiredView(source, R.id.explanation, "field 'explanation'"), R.id.explanation, "field 'explanation'",
            AppCompatTextView.class
        );

        target.errorMessage = Utils.castView(
            Utils.findRequiredView(source, R.id.error_message, "field 'errorMessage'"), R.id.error_message, "field 'errorMessage'",
            AppCompatTextView.class
        );

        target.subtitle = Utils.castView(
            Utils.findRequiredView(source, R.id.selector_subtitle, "field 'subtitle'"), R.id.selector_subtitle, "field 'subtitle'",
            SubTitleUnderlineView.class
        );

        // One lookup serves both the field and the click listener, so the description names both
        // uses and a missing view reports either need.
        View view = Utils.findRequiredView(source, R.id.selector_view, "field 'selectorView' and method 'onSelectorClicked'");
        target.selectorView = Utils.castView(view, R.id.selector_view, "field 'selectorView'", SelectorView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener uses the final constructor parameter, not this.target, so it still
                // reaches the component after unbind.
                target.onSelectorClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CitySelectorComponent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.explanation = null;
        target.errorMessage = null;
        target.subtitle = null;
        target.selectorView = null;
    }
}
