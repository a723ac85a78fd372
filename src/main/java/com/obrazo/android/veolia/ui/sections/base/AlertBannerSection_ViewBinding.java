/*
 * Generated ButterKnife binder for AlertBannerSection that resolves the title, arrow and info
 * pictogram from the source view and clears them on unbind. A missing id or a wrong view class
 * throws at construction. Because the first unbind nulls target, calling unbind a second time
 * throws IllegalStateException.
 */
package com.obrazo.android.veolia.ui.sections.base;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class AlertBannerSection_ViewBinding implements Unbinder {
  private AlertBannerSection target;

  public AlertBannerSection_ViewBinding(AlertBannerSection target, View source) {
    this.target = target;
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title_banner_alert, "field 'title'"), R.id.title_banner_alert, "field 'title'", AppCompatTextView.class);
    target.arrow = Utils.castView(Utils.findRequiredView(source, R.id.image_arrow, "field 'arrow'"), R.id.image_arrow, "field 'arrow'", ImageView.class);
    target.pictoInfo = Utils.castView(Utils.findRequiredView(source, R.id.picto_info, "field 'pictoInfo'"), R.id.picto_info, "field 'pictoInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlertBannerSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.arrow = null;
    target.pictoInfo = null;
  }
}
