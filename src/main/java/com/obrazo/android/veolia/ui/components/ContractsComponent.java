/*
 * Contract header widget that shows the selected contract's number, address and status, and opens
 * a bottom-sheet list of contracts when the header is tapped. An outer MotionLayout drives the
 * animation and copies its progress to the inner header MotionLayout. toggleContractList opens or
 * hides the bottom sheet: opening is skipped when the contract cache holds at most one contract,
 * while closing always goes through. The setters return this, so a caller can chain header icon,
 * contract info and content calls. Screen content goes into the scroll container rather than
 * directly into the component.
 */
package com.obrazo.android.veolia.ui.components;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.AnalyticsHelper;
import app.ui2.BaseFrameLayout;
import app.cache.ContractCache;
import app.contracts.ContractsAdapter;
import app.support.DrawableHelper;
import app.contracts.sheet.ContractsSheetCallback;
import app.ui.widgets.ItemSpacingDecoration;

import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.veolia.med.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

public class ContractsComponent extends BaseFrameLayout implements MotionLayout.TransitionListener, ContractsAdapter.ContractSelectionListener {

    @BindView(R.id.motion_layout) public MotionLayout motionLayout;
    @BindView(R.id.contract_selector_header) public MotionLayout motionInnerHeader;
    @BindView(R.id.start_header_icon) public ImageView startHeaderIcon;
    @BindView(R.id.end_header_icon) public ImageView endHeaderIcon;
    @BindView(R.id.header_title) public AppCompatTextView headerTitle;
    @BindView(R.id.chevron_image) public ViewGroup chevronImage;
    @BindView(R.id.contract_number) public AppCompatTextView contractNumber;
    @BindView(R.id.contract_address) public AppCompatTextView contractAddress;
    @BindView(R.id.contract_status) public AppCompatTextView contractStatus;
    @BindView(R.id.bottom_sheet_layout) public ViewGroup bottomSheetLayout;
    @BindView(R.id.bottom_sheet_overlay) public View bottomSheetOverlay;
    @BindView(R.id.contracts_recycler_view) public RecyclerView contractRecyclerView;
    @BindView(R.id.scroll_container) public ViewGroup container;

    /**
     * Created from bottomSheetLayout in the constructor; toggleContractList switches it between
     * EXPANDED and HIDDEN.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    public ContractsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate this view
        inflate(context, R.layout.component_contracts, this);

        // Must precede every use of the bound views below, which are null until this call.
        ButterKnife.bind(this, this);

        // Listener on events (we bind the motion layout to the inner motion layout)
        motionLayout.setTransitionListener(this);

        // Setup list on botton sheet
        contractRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The gap between list items comes from the dp8 dimension resource.
        contractRecyclerView.addItemDecoration(new ItemSpacingDecoration(getDimensionSize(R.dimen.dp8)));

        // Setup buttom sheet
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.addBottomSheetCallback(new ContractsSheetCallback(this));

        // View.setForeground is only available from API level 23 (M), so on older devices the
        // header has no ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final float cornerRadius = getDimensionSize(R.dimen.default_corner_radius);
            ViewGroup selectorHeader = findViewById(R.id.contract_selector_header);

            // Ripple color is the primary color passed through darken with 0.7; two of the four
            // corner arguments get the radius and the other two are 0.
            selectorHeader.setForeground(
                DrawableHelper.getInstance().createRippleDrawable(
                    DrawableHelper.getInstance().darken(ContextCompat.getColor(getContext(), R.color.colorPrimary), 0.7f),
                    0.0f,
                    cornerRadius,
                    0.0f,
                    cornerRadius
                )
            );
        }

        // Starts hidden; because the close path always runs, this also logs a close_liste_contrats
        // event during construction.
        toggleContractList(false);
    }

    public ContractsComponent setStartHeaderIcon(int resId, OnClickListener listener) {
        startHeaderIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
        startHeaderIcon.setOnClickListener(listener);
        startHeaderIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public String getContractNumberContent() {
        // Returns the trimmed contract id that setContractInfo stored as the tag, not the
        // displayed number text; returns an empty string before any info is set.
        return contractNumber.getTag() != null ? contractNumber.getTag().toString().trim() : "";
    }

    public ContractsComponent setContractInfo(String contractId, String contractNumberText, String addressText, boolean showStatus) {
        // The id lives in the tag, so the visible text can hold a formatted number while
        // getContractNumberContent still returns the id.
        contractNumber.setTag(contractId);
        contractNumber.setText(contractNumberText);
        contractAddress.setText(addressText);
        contractStatus.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        return this;
    }

    public ContractsComponent addContent(int layoutResId) {
        // Inflated with a null parent, so the inflated root's layout parameters are ignored and
        // the container applies its own defaults.
        container.addView(LayoutInflater.from(getContext()).inflate(layoutResId, null));
        return this;
    }

    public ContractsComponent setContainerVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public void toggleContractList(boolean shouldOpen) {
        // Starts true so a null or single-item cache both count as one contract.
        boolean onlyHasOneContract = true;

        if (shouldOpen) {
            // The tap event is logged even when the open request is then skipped.
            AnalyticsHelper.getInstance((Activity) getContext()).firebaseAnalytics.logEvent("tap_contrats", null);
        }

        List<ContractResponse.Result.AbonnementSimplifie> contracts = ContractCache.getInstance().contracts;
        // Example: with one cached contract, shouldOpen true returns early with no further
        // logging; with three, it records the list screen, logs the open and expands the sheet.
        if (contracts != null && contracts.size() > 1) {
            onlyHasOneContract = false;
        }

        if (shouldOpen && onlyHasOneContract) {
            // Do nothing
            return;
        }

        // Analytics here in case we didn't do nothing
        AnalyticsHelper analytics = AnalyticsHelper.getInstance((Activity) getContext());
        if (shouldOpen) {
            analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "liste_multi_contrats", null);
            AnalyticsHelper.getInstance((Activity) getContext()).firebaseAnalytics.logEvent("open_liste_contrats", null);
        } else {
            analytics.firebaseAnalytics.logEvent("close_liste_contrats", null);
        }

        // shouldOpen true maps to STATE_EXPANDED and false to STATE_HIDDEN.
        int state = shouldOpen ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN;
        bottomSheetBehavior.setState(state);
    }

    /* Override methods */

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        // Each step of the outer transition copies its progress to the inner header, keeping both
        // animations in step.
        motionInnerHeader.setProgress(progress);
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }

    /* OnClick methods */

    @OnClick
    public void onContractSelectorClicked() {
        // With zero or one cached contract this only logs the tap and leaves the sheet as it is.
        toggleContractList(true);
    }

    @OnClick
    public void onChevronClicked() {
        // Closing is never skipped, whatever the contract count.
        toggleContractList(false);
    }

    @OnClick
    public void onOverlayClicked() {
        // Tapping the overlay closes the sheet the same way as the chevron.
        toggleContractList(false);
    }
}
