/*
 * Finds ButtonArrowView's labeled arrow view and button container by id in the source view and
 * stores them in its fields.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class ButtonArrowView_ViewBinding implements Unbinder {
    public ButtonArrowView_ViewBinding(ButtonArrowView view, View source) {
        view.labeledArrowView = Utils.castView(Utils.findRequiredView(source, R.id.labeled_view, "field 'labeledArrowView'"), R.id.labeled_view, "field 'labeledArrowView'", LabeledArrowView.class);
        // The container is kept as a plain View, so only its presence is checked, not its type.
        view.buttonContainer = Utils.findRequiredView(source, R.id.button_container, "field 'buttonContainer'");
    }

    @Override
    public void unbind() {
    }
}
