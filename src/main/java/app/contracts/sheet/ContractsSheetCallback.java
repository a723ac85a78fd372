package app.contracts.sheet;

import android.view.View;

import com.obrazo.android.veolia.ui.components.ContractsComponent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ContractsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ContractsComponent component;

    public ContractsSheetCallback(ContractsComponent contractsComponent) {
        this.component = contractsComponent;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onSlide(View view, float slideOffset) {
        // Offset 0 is collapsed, 1 expanded and -1 hidden, so the overlay is opaque when
        // expanded, as it is clickable then, and clear when collapsed or hidden; e.g. 0.25 gives
        // alpha 0.25.
        float alpha = Math.max(0.0f, slideOffset);
        // A NaN offset falls back to full opacity.
        if (Float.isNaN(alpha)) {
            alpha = 1.0f;
        }
        this.component.bottomSheetOverlay.setAlpha(alpha);
        this.component.bottomSheetOverlay.setVisibility(View.VISIBLE);
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onStateChanged(View view, int newState) {
        // The overlay only intercepts touches while the sheet is expanded
        this.component.bottomSheetOverlay.setClickable(newState == BottomSheetBehavior.STATE_EXPANDED);
        this.component.bottomSheetOverlay.setFocusable(newState == BottomSheetBehavior.STATE_EXPANDED);
    }
}
