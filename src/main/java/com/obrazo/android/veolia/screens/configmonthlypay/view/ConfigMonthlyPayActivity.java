/*
 * First screen of a monthly payment setup: a subtitle with a help icon and two drop-downs, one of
 * days and one of persons, whose choices come from string-array resources. onCreate binds the
 * views, builds a MonthlyPayHolder and fills the drop-downs. The bottom button opens
 * EstimationMonthlyActivity and passes no selection in the intent.
 */
package com.obrazo.android.veolia.screens.configmonthlypay.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui2.BaseTitleActivity;

import app.ui.monthlypay.MonthlyPayCallbacks;
import app.ui.monthlypay.presenter.MonthlyPayHolder;
import app.ui.monthlypay.view.MonthlyPayClickListener;

import com.obrazo.android.veolia.screens.estimationmonthly.view.EstimationMonthlyActivity;
import com.obrazo.android.veolia.ui.views.DropDownView;
import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class ConfigMonthlyPayActivity extends BaseTitleActivity implements MonthlyPayCallbacks {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.subtitle_monthly)
    public SubTitleUnderlineView subtitle;

    @BindView(R.id.day_dropdown)
    public DropDownView dayDropDown;

    @BindView(R.id.person_dropdown)
    public DropDownView personDropDown;

    public MonthlyPayHolder presenter;

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_config_monthly_pay;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_config_montly_pay_activity);
    }

    @Override
    public String getButtonLabel() {
        // The button label resource is a format string, and it is filled with the literal "1/4".
        return String.format(getString(R.string.button_config_montly_pay_activity), "1/4");
    }

    @Override
    public void onButtonClick() {
        this.startActivity(new Intent(this, EstimationMonthlyActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.presenter = new MonthlyPayHolder(this, this);

        // These calls use fields that the ButterKnife call above assigns, so they must stay after
        // it or they would meet null fields.
        this.subtitle.setHelpIconAction(MonthlyPayClickListener.INSTANCE);
        this.dayDropDown.setChoices(this.getResources().getStringArray(R.array.days));
        this.personDropDown.setChoices(this.getResources().getStringArray(R.array.persons));
    }
}
