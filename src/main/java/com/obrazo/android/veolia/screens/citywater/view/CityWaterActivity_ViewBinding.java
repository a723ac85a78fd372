/*
 * Looks up the pager and the tab layout by id in the given view and assigns them to the activity's
 * fields. findRequiredView throws if an id is missing, and castView throws if the view has another
 * type, so a layout without these views fails when it is bound. unbind leaves the fields as they
 * are.
 */
package com.obrazo.android.veolia.screens.citywater.view;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;
import com.google.android.material.tabs.TabLayout;

public class CityWaterActivity_ViewBinding implements Unbinder {
    public CityWaterActivity_ViewBinding(CityWaterActivity cityWaterActivity, View view) {
        cityWaterActivity.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        cityWaterActivity.tabLayout = Utils.castView(Utils.findRequiredView(view, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
    }
}
