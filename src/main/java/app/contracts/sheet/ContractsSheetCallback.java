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
    public void onSlide(View view, float f) {
        // Offset 0 is collapsed, 1 expanded and -1 hidden, so the overlay is opaque when
        // expanded, as it is clickable then, and clear when collapsed or hidden; e.g. 0.25 gives
        // alpha 0.25.
        float abs = Math.max(0.0f, f);
        ContractsComponent contractsComponent = this.component;
        // A NaN offset falls back to full opacity.
        if (Float.isNaN(abs)) {
            abs = 1.0f;
        }
        contractsComponent.bottomSheetOverlay.setAlpha(abs);
        // 0 is View.VISIBLE, applied on every slide.
        this.component.bottomSheetOverlay.setVisibility(0);
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onStateChanged(View view, int i) {
        // The overlay only intercepts touches while the sheet is expanded
        this.component.bottomSheetOverlay.setClickable(i == 3);
        // State 3 is STATE_EXPANDED.
        this.component.bottomSheetOverlay.setFocusable(i == 3);
    }
}
