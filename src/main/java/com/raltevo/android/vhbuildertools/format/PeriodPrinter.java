/*
 * Prints a period into a StringBuffer for a locale; PeriodFormatter calls calculatePrintedLength
 * first to size the buffer, then printTo.
 */
package com.raltevo.android.vhbuildertools.format;

import java.util.Locale;

import com.raltevo.android.vhbuildertools.time.PeriodValue;

public interface PeriodPrinter {
    void printTo(
            StringBuffer buf, PeriodValue period, Locale locale);

    int calculatePrintedLength(
            PeriodValue period, Locale locale);

    int calculateFieldLength(
            PeriodValue period, int limit, Locale locale);
}
