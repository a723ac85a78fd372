/*
 * Resolves the subtitle, right label and help icon of a SubTitleUnderlineView from the source view
 * and stores them in its public fields.
 */
package com.obrazo.android.veolia.ui.views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class SubTitleUnderlineView_ViewBinding implements Unbinder {
  public SubTitleUnderlineView_ViewBinding(SubTitleUnderlineView target, View source) {
    target.subTitle = Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'subTitle'"), R.id.subtitle, "field 'subTitle'", AppCompatTextView.class);
    target.rightLabel = Utils.castView(Utils.findRequiredView(source, R.id.right_label, "field 'rightLabel'"), R.id.right_label, "field 'rightLabel'", AppCompatTextView.class);
    // The help icon's id is help_icon_subtitle; the layout must contain it or binding throws.
    target.helpIcon = Utils.castView(Utils.findRequiredView(source, R.id.help_icon_subtitle, "field 'helpIcon'"), R.id.help_icon_subtitle, "field 'helpIcon'", ImageView.class);
  }

  /**
   * Nothing is released.
   */
  @Override
  public void unbind() {
  }
}
