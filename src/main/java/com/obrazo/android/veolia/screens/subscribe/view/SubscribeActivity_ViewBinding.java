/*
 * ButterKnife.bind in SubscribeActivity.onCreate creates this binding with the activity and its
 * decor view. unbind undoes both bindings and leaves the binding unusable afterwards.
 */
package com.obrazo.android.veolia.screens.subscribe.view;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.veolia.med.R;

/**
 * Binds checkboxLabel and forwards every check change of the checkbox to onTermsCheckedChanged.
 */
public class SubscribeActivity_ViewBinding implements Unbinder
{
    private SubscribeActivity target;

    /**
     * Kept so that unbind can remove the listener it installed.
     */
    private View checkbox;

    public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source)
    {
        this.target = target;
        target.checkboxLabel = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_label, "field 'checkboxLabel'"), R.id.checkbox_label, "field 'checkboxLabel'", AppCompatTextView.class);
        View view;
        // findRequiredView throws if no view with R.id.checkox exists in source, and the cast
        // below needs that view to be a CompoundButton.
        view = Utils.findRequiredView(source, R.id.checkox, "method 'onTermsCheckedChanged'");
        checkbox = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked)
            {
                target.onTermsCheckedChanged(button, isChecked);
            }
        });
    }

    @Override
    public void unbind()
    {
        SubscribeActivity target = this.target;
        // A second unbind fails here; target is cleared before the fields so any repeat call is
        // caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.checkboxLabel = null;
        ((CompoundButton) checkbox).setOnCheckedChangeListener(null);
        checkbox = null;
    }
}
