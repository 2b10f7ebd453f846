/*
 * Holds one chosen java.time.Year as a UtilityBase value.
 */
package com.raltevo.android.vhbuildertools.credit;

import java.time.Year;

public final class YearSelection extends UtilityBase {
    public final Year year;

    public YearSelection(Year year) {
        super();
        this.year = year;
    }
}
