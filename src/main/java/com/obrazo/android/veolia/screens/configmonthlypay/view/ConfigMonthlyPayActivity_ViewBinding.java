/*
 * Finds the subtitle and both drop-downs by id in the given view and assigns them to the
 * activity's fields. findRequiredView throws if an id is missing, and castView throws if the view
 * found is not a SubTitleUnderlineView or a DropDownView. A layout change that drops or retypes
 * one of these views therefore fails at bind time, not later. unbind does nothing.
 */
package com.obrazo.android.veolia.screens.configmonthlypay.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.DropDownView;
import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class ConfigMonthlyPayActivity_ViewBinding implements Unbinder {
    public ConfigMonthlyPayActivity_ViewBinding(ConfigMonthlyPayActivity configMonthlyPayActivity, View view) {
        configMonthlyPayActivity.subtitle = Utils.castView(Utils.findRequiredView(view, R.id.subtitle_monthly, "field 'subtitle'"), R.id.subtitle_monthly, "field 'subtitle'", SubTitleUnderlineView.class);
        configMonthlyPayActivity.dayDropDown = Utils.castView(Utils.findRequiredView(view, R.id.day_dropdown, "field 'dayDropDown'"), R.id.day_dropdown, "field 'dayDropDown'", DropDownView.class);
        configMonthlyPayActivity.personDropDown = Utils.castView(Utils.findRequiredView(view, R.id.person_dropdown, "field 'personDropDown'"), R.id.person_dropdown, "field 'personDropDown'", DropDownView.class);
    }

    @Override
    public void unbind() {
    }
}
