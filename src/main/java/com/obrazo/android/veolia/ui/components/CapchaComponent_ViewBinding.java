/*
 * Connects CapchaComponent's image and input fields to their views by id, and routes clicks on the
 * refresh icon to onRefreshClicked. A lookup fails with an exception naming the field or method if
 * a view is missing or has the wrong type. Unbind clears the two fields but leaves the refresh
 * click listener attached to its view.
 */
package com.obrazo.android.veolia.ui.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class CapchaComponent_ViewBinding implements Unbinder {

    private CapchaComponent target;

    public CapchaComponent_ViewBinding(final CapchaComponent target, View source) {
        this.target = target;

        target.capchaImage = Utils.castView(
            Utils.findRequiredView(source, R.id.capcha_image, "field 'capchaImage'"), R.id.capcha_image,
            "field 'capchaImage'", ImageView.class
        );

        target.capchaInput = Utils.castView(
            Utils.findRequiredView(source, R.id.captcha_input, "field 'capchaInput'"), R.id.captcha_input,
            "field 'capchaInput'", InputTextView.class
        );

        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap starts only one reload.
        Utils.findRequiredView(source, R.id.refresh_icon, "method 'onRefreshClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRefreshClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CapchaComponent target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.capchaImage = null;
        target.capchaInput = null;
    }
}
