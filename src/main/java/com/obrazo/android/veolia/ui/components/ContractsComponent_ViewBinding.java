/*
 * Connects a ContractsComponent to the views inside its inflated layout. Each required child is
 * looked up by id under source, cast to its field's type and stored on the target, and three of
 * them get click listeners that call back into the target. All work happens once in the
 * constructor, in field order, so a step that fails leaves every later field unset.
 */
package com.obrazo.android.veolia.ui.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.veolia.med.R;

public class ContractsComponent_ViewBinding implements Unbinder {
  /**
   * findRequiredView throws IllegalStateException when an id is absent from source, and castView
   * throws when the found view is not of the requested class; the quoted description strings name
   * the failing field or method in those messages.
   */
  public ContractsComponent_ViewBinding(final ContractsComponent target, View source) {
    View view;
    target.startHeaderIcon = Utils.castView(Utils.findRequiredView(source, R.id.start_header_icon, "field 'startHeaderIcon'"), R.id.start_header_icon, "field 'startHeaderIcon'", ImageView.class);
    target.endHeaderIcon = Utils.castView(Utils.findRequiredView(source, R.id.end_header_icon, "field 'endHeaderIcon'"), R.id.end_header_icon, "field 'endHeaderIcon'", ImageView.class);
    target.headerTitle = Utils.castView(Utils.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'", AppCompatTextView.class);
    target.contractNumber = Utils.castView(Utils.findRequiredView(source, R.id.contract_number, "field 'contractNumber'"), R.id.contract_number, "field 'contractNumber'", AppCompatTextView.class);
    target.contractAddress = Utils.castView(Utils.findRequiredView(source, R.id.contract_address, "field 'contractAddress'"), R.id.contract_address, "field 'contractAddress'", AppCompatTextView.class);
    target.contractStatus = Utils.castView(Utils.findRequiredView(source, R.id.contract_status, "field 'contractStatus'"), R.id.contract_status, "field 'contractStatus'", AppCompatTextView.class);
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.scroll_container, "field 'container'"), R.id.scroll_container, "field 'container'", ViewGroup.class);
    target.bottomSheetLayout = Utils.castView(Utils.findRequiredView(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'"), R.id.bottom_sheet_layout, "field 'bottomSheetLayout'", ViewGroup.class);
    target.contractRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.contracts_recycler_view, "field 'contractRecyclerView'"), R.id.contracts_recycler_view, "field 'contractRecyclerView'", RecyclerView.class);
    // The overlay is stored as a plain View with no cast, and the same reference then receives the
    // listener, so one lookup serves both the field and onOverlayClicked.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_overlay, "field 'bottomSheetOverlay' and method 'onOverlayClicked'");
    target.bottomSheetOverlay = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap reaches onOverlayClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverlayClicked();
      }
    });
    target.motionLayout = Utils.castView(Utils.findRequiredView(source, R.id.motion_layout, "field 'motionLayout'"), R.id.motion_layout, "field 'motionLayout'", MotionLayout.class);
    // The header is found once: the cast result goes into motionInnerHeader and the uncast
    // reference gets the listener, so the field and the click handler always refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.contract_selector_header, "field 'motionInnerHeader' and method 'onContractSelectorClicked'");
    target.motionInnerHeader = Utils.castView(view, R.id.contract_selector_header, "field 'motionInnerHeader'", MotionLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContractSelectorClicked();
      }
    });
    target.chevronImage = Utils.castView(Utils.findRequiredView(source, R.id.chevron_image, "field 'chevronImage'"), R.id.chevron_image, "field 'chevronImage'", ViewGroup.class);
    // The chevron is looked up only to attach onChevronClicked; no field keeps it, unlike
    // chevronImage above.
    view = Utils.findRequiredView(source, R.id.chevron, "method 'onChevronClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChevronClicked();
      }
    });
  }

  /**
   * Nothing is cleared here, so the target's fields and the listeners set above stay attached
   * after unbind.
   */
  @Override
  public void unbind() {
  }
}
