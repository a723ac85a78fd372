/*
 * Connects DebitTypeActivity's annotated fields and click handlers to the views in its layout. The
 * constructor finds each required view in source, casts it to the field's type, and stores it in
 * the activity's public fields. It also attaches debounced click listeners to both selectors,
 * which call onSelector1Clicked or onSelector2Clicked. unbind reverses all of this and may be
 * called only once.
 */
package com.obrazo.android.veolia.screens.debittype.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.android.veolia.ui.components.EFactureComponent;
import com.obrazo.android.veolia.ui.views.ChoiceBoxView;
import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class DebitTypeActivity_ViewBinding implements Unbinder {
    private DebitTypeActivity target;

    private View selector1View;

    private View selector2View;

    public DebitTypeActivity_ViewBinding(DebitTypeActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from source, and the quoted description
        // names the field in that error.
        target.subtitle = Utils.castView(Utils.findRequiredView(source, R.id.select_component, "field 'subtitle'"), R.id.select_component, "field 'subtitle'", SubTitleUnderlineView.class);
        target.eFactureComponent = Utils.castView(Utils.findRequiredView(source, R.id.efacture_component, "field 'eFactureComponent'"), R.id.efacture_component, "field 'eFactureComponent'", EFactureComponent.class);
        // A single lookup serves both the selector1 field and its click handler, so the
        // description names both.
        View view = Utils.findRequiredView(source, R.id.selector_1, "field 'selector1' and method 'onSelector1Clicked'");
        target.selector1 = Utils.castView(view, R.id.selector_1, "field 'selector1'", ChoiceBoxView.class);
        // The raw view is kept so that unbind can still detach its listener after target.selector1
        // has been nulled.
        selector1View = view;
        // The debouncing listener filters rapid repeated clicks, so a double tap does not switch
        // the mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSelector1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.selector_2, "field 'selector2' and method 'onSelector2Clicked'");
        target.selector2 = Utils.castView(view, R.id.selector_2, "field 'selector2'", ChoiceBoxView.class);
        selector2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSelector2Clicked();
            }
        });
    }

    @Override
    public void unbind() {
        DebitTypeActivity target = this.target;
        // target doubles as the bound flag, so a second unbind fails here instead of dereferencing
        // the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.subtitle = null;
        target.eFactureComponent = null;
        target.selector1 = null;
        target.selector2 = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        selector1View.setOnClickListener(null);
        selector1View = null;
        selector2View.setOnClickListener(null);
        selector2View = null;
    }
}
