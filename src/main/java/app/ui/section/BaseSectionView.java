/*
 * Builds a section: it inflates a shared layout with a title group, two arrow buttons and a
 * container, and puts the subclass's view, from getSectionView(), into that container. This all
 * happens inside the constructor, so a subclass's getSectionView() runs before that subclass's own
 * field initializers and constructor body. setTitleValue shows the title group, and
 * setButtonAction binds the first button and shows it. bindButton can also bind secondButton; it
 * moves each button's arrow so that it sits against the bottom of its label.
 */
package app.ui.section;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import app.support.DrawableHelper;
import app.ui2.BaseFrameLayout;

import com.obrazo.android.veolia.ui.views.ButtonArrowView;
import com.obrazo.android.veolia.ui.views.LabeledArrowView;
import com.obrazo.veolia.med.R;

/**
 * Component affichant un titre et des CTA.
 */
public abstract class BaseSectionView extends BaseFrameLayout {

  public TextView title;
  public ButtonArrowView button;
  public ButtonArrowView secondButton;
  public Group titleGroup;

  public BaseSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Passing this as the root attaches the layout to this view, so the findViewById calls below
    // resolve its children; the subclass view is then added to section_container.
    inflate(context, R.layout.view_base_section, this);

    ((ViewGroup) findViewById(R.id.section_container)).addView(getSectionView());
    title = findViewById(R.id.title);
    button = findViewById(R.id.section_button);
    secondButton = findViewById(R.id.section_button_2);
    titleGroup = findViewById(R.id.title_group);
    ImageView imageArrow = findViewById(R.id.image_arrow);
  }

  /**
   * Called once, from the constructor. It must return a view with no parent yet, because
   * ViewGroup.addView throws when the child is already attached.
   */
  public abstract View getSectionView();

  public void setTitleValue(String titleValue) {
    title.setText(titleValue);
    // The title stays as the layout defines it until a value is set.
    titleGroup.setVisibility(VISIBLE);
  }

  public void setButtonAction(String label, OnClickListener listener) {
    bindButton(button, label, listener);
    setButtonVisible(true);
  }

  /**
   * The arrow's constraints are copied from its parent, its top link is removed, its bottom is
   * tied to the label's bottom with a dp2 margin, and the result is applied back.
   */
  public final void bindButton(ButtonArrowView button, String label, OnClickListener listener) {
    button.setLabelValue(label);
    button.setOnClickListener(listener);

    //Floatting effect
    LabeledArrowView arrow = button.labeledArrowView;
    ConstraintSet constraintSet = new ConstraintSet();
    // The arrow's parent must be a ConstraintLayout holding both R.id.arrow and R.id.label, or the
    // cast or the constraint ids fail.
    ConstraintLayout parentLayout = (ConstraintLayout) (arrow.arrow.getParent());
    constraintSet.clone(parentLayout);
    constraintSet.clear(R.id.arrow,
        ConstraintSet.TOP);
    constraintSet.connect(R.id.arrow,
        ConstraintSet.BOTTOM,
        R.id.label,
        ConstraintSet.BOTTOM);
    int floatDpValue = arrow.getDimensionSize(
        R.dimen.dp2
    );
    // getDimensionSize gives pixels, so the dp2 margin scales with screen density.
    constraintSet.getConstraint(R.id.arrow).layout.bottomMargin = floatDpValue;
    constraintSet.applyTo(parentLayout);
    parentLayout.requestLayout();
  }

  public void startActivityIntent(Intent intent) {
    getContext().startActivity(intent);
  }

  public void setButtonVisible(boolean visible) {
    button.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setRippleForeground(int color) {
    float cornerRadiusTop = getDimensionSize(R.dimen.default_corner_radius);
    float cornerRadiusBottom = getDimensionSize(R.dimen.default_corner_radius_opposite);
    // The ripple uses the colour darkened by 0.6, and the radii are passed in the order bottom,
    // top, bottom, top.
    setForeground(
        DrawableHelper.getInstance().createRippleDrawable(
            DrawableHelper.getInstance().darken(color, 0.6f), cornerRadiusBottom, cornerRadiusTop, cornerRadiusBottom,
            cornerRadiusTop));
  }
}
