/*
 * Assigns the five views of the create-alert form to CreateAlertActivity's fields by id, casting
 * each one to the field's type. unbind drops the activity reference and nulls those fields. No
 * click listeners are attached, so there is nothing else to detach.
 */
package com.obrazo.android.veolia.screens.alerts.create.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.android.veolia.ui.views.SubTitleUnderlineView;
import com.obrazo.veolia.med.R;

public class CreateAlertActivity_ViewBinding implements Unbinder {
   private CreateAlertActivity target;

   public CreateAlertActivity_ViewBinding(CreateAlertActivity target, View source) {
      this.target = target;

      // Each line fails with its description if the id is absent, or if the view found is not of
      // the expected class.
      target.subtitle = Utils.castView(Utils.findRequiredView(source, R.id.subtitle_alert, "field 'subtitle'"), R.id.subtitle_alert, "field 'subtitle'", SubTitleUnderlineView.class);
      target.explanation = Utils.castView(Utils.findRequiredView(source, R.id.explanation, "field 'explanation'"), R.id.explanation, "field 'explanation'", AppCompatTextView.class);
      target.limit = Utils.castView(Utils.findRequiredView(source, R.id.limit, "field 'limit'"), R.id.limit, "field 'limit'", AppCompatTextView.class);
      target.inputUnit = Utils.castView(Utils.findRequiredView(source, R.id.input_unit, "field 'inputUnit'"), R.id.input_unit, "field 'inputUnit'", AppCompatTextView.class);
      target.quantityInput = Utils.castView(Utils.findRequiredView(source, R.id.quantity_input, "field 'quantityInput'"), R.id.quantity_input, "field 'quantityInput'", InputTextView.class);
   }

   @Override
   public void unbind() {
      // The activity reference is cleared before its fields are nulled, so these views are no
      // longer held through this object.
      CreateAlertActivity target = this.target;
      this.target = null;
      target.subtitle = null;
      target.explanation = null;
      target.limit = null;
      target.inputUnit = null;
      target.quantityInput = null;
   }
}
