/*
 * Generated ButterKnife binder for DialogBuilder. The constructor resolves each @BindView field
 * from the source view and attaches the close icon click, and unbind reverses both. The binder
 * keeps the target and the close icon view so that unbind can clear them; after one unbind it
 * cannot be used again.
 */
package com.obrazo.android.veolia.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.ButtonArrowView;
import com.obrazo.veolia.med.R;

public class DialogBuilder_ViewBinding implements Unbinder {
  private DialogBuilder target;

  private View closeIconView;

  public DialogBuilder_ViewBinding(final DialogBuilder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when an id is absent, and castView throws when
    // a view is not of the declared class. A layout that renames or retypes a view therefore fails
    // at construction.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", AppCompatTextView.class);
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", AppCompatTextView.class);
    target.button = Utils.castView(Utils.findRequiredView(source, R.id.button_arrow, "field 'button'"), R.id.button_arrow, "field 'button'", ButtonArrowView.class);
    target.button2 = Utils.castView(Utils.findRequiredView(source, R.id.button_arrow_2, "field 'button2'"), R.id.button_arrow_2, "field 'button2'", ButtonArrowView.class);
    target.bannerImage = Utils.castView(Utils.findRequiredView(source, R.id.banner_image, "field 'bannerImage'"), R.id.banner_image, "field 'bannerImage'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.button_divider, "field 'divider'");
    View view;
    // The close icon view is kept here as well as on the target, because unbind nulls the target
    // field but still needs the view to remove its listener.
    target.closeIcon = view = Utils.findRequiredView(source, R.id.close_icon, "field 'closeIcon' and method 'onCLoseClicked'");
    closeIconView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding the click to
    // onCLoseClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLoseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogBuilder target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.button = null;
    target.button2 = null;
    target.bannerImage = null;
    target.divider = null;
    target.closeIcon = null;

    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
