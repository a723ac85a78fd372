/*
 * Binds ChoiceBoxView's check icon and label from the source view by id.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class ChoiceBoxView_ViewBinding implements Unbinder {
    public ChoiceBoxView_ViewBinding(ChoiceBoxView view, View source) {
        // A missing id, or a view of another type, makes the lookup throw IllegalStateException
        // naming the field.
        view.validIcon = Utils.castView(Utils.findRequiredView(source, R.id.valid_icon, "field 'validIcon'"), R.id.valid_icon, "field 'validIcon'", ImageView.class);
        view.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
