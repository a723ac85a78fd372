package com.obrazo.android.veolia.screens.subscribe.view;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;

import b.b.c_2;

import butterknife.Unbinder;

import com.obrazo.veolia.med.R;

/**
 * Binds checkboxLabel and forwards every check change of the checkbox to onGenderSelected.
 */
public class SubscribeActivity_ViewBinding implements Unbinder
{

    public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source)
    {
        target.checkboxLabel = c_2.a(c_2.b(source, R.id.checkbox_label, "field 'checkboxLabel'"), R.id.checkbox_label, "field 'checkboxLabel'", AppCompatTextView.class);
        View view;
        // The view with id R.id.checkox must be a CompoundButton, or the cast below throws
        // ClassCastException.
        view = c_2.b(source, R.id.checkox, "method 'onGenderSelected'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked)
            {
                target.onGenderSelected(button, isChecked);
            }
        });
    }
}
