/*
 * Holds one chosen java.time.Month as a UtilityBase value.
 */
package com.raltevo.android.vhbuildertools.credit;

import java.time.Month;

public final class MonthSelection extends UtilityBase {
    public final Month month;

    public MonthSelection(Month month) {
        super();
        this.month = month;
    }
}
