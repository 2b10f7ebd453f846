/*
 * Holds two shared number formats built with Locale.ROOT symbols, so the decimal separator is a
 * period; preciseFormat prints exactly six fraction digits.
 */
package com.raltevo.android.vhbuildertools.location;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class DecimalFormats {
    public static final DecimalFormat preciseFormat = new DecimalFormat(".000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
    public static final DecimalFormat roundedDownFormat;

    static {
        DecimalFormat decimalFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        roundedDownFormat = decimalFormat;
        // DOWN truncates instead of rounding, so 2.999 becomes "2.99" rather than "3".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
    }
}
