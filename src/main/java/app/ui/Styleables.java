package app.ui;

import com.obrazo.veolia.med.R;

/**
 * Static int arrays of resource values, shared by all callers.
 */
public final class Styleables {
    // **********************************************************************
    // Styleables
    // **********************************************************************

    public static final int[] STATE_PRIMARY_ATTRS = {R.attr.bannerBackgroundColor, R.attr.bannerImage, R.attr.bannerLabel, R.attr.bannerTextColor};

    public static final int[] STATE_SECONDARY_ATTRS = {
            R.attr.buttonColor, R.attr.buttonHeight, R.attr.buttonRounded, R.attr.buttonActive, R.attr.buttonTextColor, R.attr.buttonLabel
    };

    public static final int[] STATE_TERTIARY_ATTRS = {R.attr.choiceLabel, R.attr.choiceCornerPosition, R.attr.choiceValid};

    public static final int[] STATE_QUATERNARY_ATTRS = {R.attr.cityExplanation};

    public static final int[] STATE_QUINARY_ATTRS = {R.attr.dropDownLabel, R.attr.dropDownSublabel};

    public static final int[] STATE_SENARY_ATTRS = {R.attr.eInvoiceExplanation};

    public static final int[] STATE_SEPTENARY_ATTRS = {R.attr.infosTitle, R.attr.infosWrapValue};

    public static final int[] STATE_OCTONARY_ATTRS = {R.attr.inputTitle};

    public static final int[] STATE_NONARY_ATTRS = {R.attr.rowLabelColor, R.attr.rowLabel, R.attr.rowDivider};

    public static final int[] STATE_DENARY_ATTRS = {R.attr.arrowLabelColor, R.attr.arrowLabel};

    public static final int[] STATE_UNDENARY_ATTRS = {R.attr.menuLabel};

    public static final int[] STATE_DUODENARY_ATTRS = {R.attr.sectionBackgroundColor, R.attr.sectionIcon, R.attr.sectionTitle};

    public static final int[] STATE_TREDENARY_ATTRS = {R.attr.selectorHint};

    public static final int[] STATE_QUATTORDENARY_ATTRS = {R.attr.subtitleRightLabel, R.attr.subtitleText};

    public static final int[] STATE_QUINDENARY_ATTRS = {R.attr.vignetteBackgroundColor, R.attr.vignetteImage, R.attr.vignetteLabel, R.attr.vignetteLabelColor};
}
