/*
 * Binds the vignette view's image and label fields from its source view; each must exist with the
 * expected type, or ButterKnife throws while constructing.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class VignetteView_ViewBinding implements Unbinder {
    public VignetteView_ViewBinding(VignetteView view, View source) {
        view.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        view.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", AppCompatTextView.class);
    }

    /**
     * Does nothing, so the bound fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
