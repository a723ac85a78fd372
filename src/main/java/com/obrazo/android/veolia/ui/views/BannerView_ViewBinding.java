/*
 * Looks up BannerView's label text view and banner image by id in the source view and stores them
 * in its public fields.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class BannerView_ViewBinding implements Unbinder {
    public BannerView_ViewBinding(BannerView view, View source) {
        // Throws IllegalStateException, naming the field, if either id is absent or the view has
        // another type.
        view.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", AppCompatTextView.class);
        view.imageBanner = Utils.castView(Utils.findRequiredView(source, R.id.image_banner, "field 'imageBanner'"), R.id.image_banner, "field 'imageBanner'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
