/*
 * Finds the input and title views of a SelectorView in the source view, casting input to
 * AppCompatAutoCompleteTextView and title to AppCompatTextView. It throws when either id is
 * missing or the view has another type.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class SelectorView_ViewBinding implements Unbinder {
  public SelectorView_ViewBinding(SelectorView target, View source) {
    target.input = Utils.castView(Utils.findRequiredView(source, R.id.input, "field 'input'"), R.id.input, "field 'input'", AppCompatAutoCompleteTextView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", AppCompatTextView.class);
  }

  /**
   * Leaves both fields bound.
   */
  @Override
  public void unbind() {
  }
}
