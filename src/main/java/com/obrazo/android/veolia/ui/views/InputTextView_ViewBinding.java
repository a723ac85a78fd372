/*
 * Resolves the six views that InputTextView binds with ButterKnife from the source view and stores
 * them in the target's public fields. Each lookup fails with a message naming the field when its
 * id is missing.
 */
package com.obrazo.android.veolia.ui.views;

import androidx.appcompat.widget.AppCompatEditText;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class InputTextView_ViewBinding implements Unbinder {
  public InputTextView_ViewBinding(InputTextView target, View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", AppCompatTextView.class);
    target.input = Utils.castView(Utils.findRequiredView(source, R.id.input, "field 'input'"), R.id.input, "field 'input'", AppCompatEditText.class);
    target.errorMessage = Utils.castView(Utils.findRequiredView(source, R.id.error_message, "field 'errorMessage'"), R.id.error_message, "field 'errorMessage'", AppCompatTextView.class);
    // clickableInput is a plain View, so it is assigned without a cast check.
    target.clickableInput = Utils.findRequiredView(source, R.id.clickable_input, "field 'clickableInput'");
    target.picto = Utils.castView(Utils.findRequiredView(source, R.id.picto, "field 'picto'"), R.id.picto, "field 'picto'", ImageView.class);
    target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", Spinner.class);
  }

  /**
   * Leaves every field set; unbinding here clears nothing.
   */
  @Override
  public void unbind() {
  }
}
