package app.ui;

/**
 * Static int arrays of resource values, shared by all callers.
 */
public final class Styleables {
    // **********************************************************************
    // Styleables
    // **********************************************************************

    public static final int[] STATE_PRIMARY_ATTRS = {2130968702, 2130968703, 2130968704, 2130968705};

    public static final int[] STATE_SECONDARY_ATTRS = {
            2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659
    };

    public static final int[] STATE_TERTIARY_ATTRS = {2130968714, 2130968715, 2130968716};

    public static final int[] STATE_QUATERNARY_ATTRS = {2130968825};

    public static final int[] STATE_QUINARY_ATTRS = {2130968841, 2130968842};

    public static final int[] STATE_SENARY_ATTRS = {2130968877};

    public static final int[] STATE_SEPTENARY_ATTRS = {2130968987, 2130968988};

    public static final int[] STATE_OCTONARY_ATTRS = {2130969026};

    public static final int[] STATE_NONARY_ATTRS = {2130969032, 2130969033, 2130969034};

    public static final int[] STATE_DENARY_ATTRS = {2130969036, 2130969037};

    public static final int[] STATE_UNDENARY_ATTRS = {2130969179};

    public static final int[] STATE_DUODENARY_ATTRS = {2130969311, 2130969312, 2130969313};

    public static final int[] STATE_TREDENARY_ATTRS = {2130969324};

    public static final int[] STATE_QUATTORDENARY_ATTRS = {2130969309, 2130969310};

    public static final int[] STATE_QUINDENARY_ATTRS = {2130969450, 2130969451, 2130969452, 2130969453};
}
