/*
 * Holds the attribute-id arrays that custom views and components use for their styled attributes,
 * one public constant array per widget. Each array is a plain list of attribute resource ids. When
 * such an array is passed to Android's obtainStyledAttributes, the value at index i of the
 * returned TypedArray belongs to the id at index i, so the order of entries carries meaning.
 */
package app.ui;

import com.obrazo.veolia.med.R;

/**
 * Final and made only of static arrays, so it holds no instance state.
 */
public final class Styleables {
    // **********************************************************************
    // Styleables
    // **********************************************************************

    public static final int[] BANNER_VIEW_ATTRS = {R.attr.bannerBackgroundColor, R.attr.bannerImage, R.attr.bannerLabel, R.attr.bannerTextColor};

    /**
     * Six entries at indices 0 to 5; adding or moving one shifts every later index.
     */
    public static final int[] BUTTON_ARROW_VIEW_ATTRS = {
            R.attr.buttonColor, R.attr.buttonHeight, R.attr.buttonRounded, R.attr.buttonActive, R.attr.buttonTextColor, R.attr.buttonLabel
    };

    public static final int[] CHOICE_BOX_VIEW_ATTRS = {R.attr.choiceLabel, R.attr.choiceCornerPosition, R.attr.choiceValid};

    public static final int[] CITY_SELECTOR_COMPONENT_ATTRS = {R.attr.cityExplanation};

    public static final int[] DROP_DOWN_VIEW_ATTRS = {R.attr.dropDownLabel, R.attr.dropDownSublabel};

    public static final int[] E_FACTURE_COMPONENT_ATTRS = {R.attr.eInvoiceExplanation};

    public static final int[] INFOS_LABELS_VIEW_ATTRS = {R.attr.infosTitle, R.attr.infosWrapValue};

    public static final int[] INPUT_TEXT_VIEW_ATTRS = {R.attr.inputTitle};

    public static final int[] LABELED_ARROW_ROW_ATTRS = {R.attr.rowLabelColor, R.attr.rowLabel, R.attr.rowDivider};

    public static final int[] LABELED_ARROW_VIEW_ATTRS = {R.attr.arrowLabelColor, R.attr.arrowLabel};

    public static final int[] MENU_ROW_ATTRS = {R.attr.menuLabel};

    public static final int[] SECTION_TITLE_VIEW_ATTRS = {R.attr.sectionBackgroundColor, R.attr.sectionIcon, R.attr.sectionTitle};

    public static final int[] SELECTOR_VIEW_ATTRS = {R.attr.selectorHint};

    public static final int[] SUBTITLE_UNDERLINE_VIEW_ATTRS = {R.attr.subtitleRightLabel, R.attr.subtitleText};

    public static final int[] VIGNETTE_VIEW_ATTRS = {R.attr.vignetteBackgroundColor, R.attr.vignetteImage, R.attr.vignetteLabel, R.attr.vignetteLabelColor};
}
