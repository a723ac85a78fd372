/*
 * Move-in form screen that binds a captcha component and a city selector component, then creates a
 * ContractHolder with this activity as both arguments. The title, button label and body layout all
 * come from string and layout resources through the BaseTitleActivity overrides.
 */
package com.obrazo.android.veolia.screens.movein.view;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui2.BaseTitleActivity;
import app.base.ActivityContract;
import app.base.holder.ContractHolder;

import com.obrazo.android.veolia.ui.components.CapchaComponent;
import com.obrazo.android.veolia.ui.components.CitySelectorComponent;
import com.obrazo.veolia.med.R;

public class MoveInActivity extends BaseTitleActivity implements ActivityContract {

  @BindView(R.id.capcha_component) public CapchaComponent capchaComponent;
  @BindView(R.id.city_selector_component) public CitySelectorComponent citySelectorComponent;
  public ContractHolder presenter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this, getWindow().getDecorView());
    // The holder is built only after binding, so the components are already set if it reads them
    // through the view.
    presenter = new ContractHolder(this, this);
  }

  @Override public void onButtonClick() {

  }

  @Override public String getButtonLabel() {
    return getString(R.string.button_move_in_activity);
  }

  @Override public String getTitleText() {
    return getString(R.string.title_move_in_activity);
  }

  /**
   * This layout must contain both component ids, or the binding in onCreate throws.
   */
  @Override public int getBodyLayoutResId() {
    return R.layout.activity_move_in;
  }
}
